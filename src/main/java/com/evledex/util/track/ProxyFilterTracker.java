/*
 * Wraps a UserTracker in a dynamic proxy that can drop calls. A method whose name is a key of
 * EVENT_IDS runs on the delegate only while Tracker.isActivateType accepts its id. Every other
 * method is forwarded unchanged.
 */
package com.evledex.util.track;

import android.util.ArrayMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * 根据统计类型动态创建
 */
class ProxyFilterTracker implements InvocationHandler {

    public static final Map<String, Integer> EVENT_IDS = new ArrayMap<>();

    static {
        //对应类型打开才能够执行回调
        EVENT_IDS.put("activeApp", 1);
        EVENT_IDS.put("regist", 2);
        EVENT_IDS.put("payed", 3);
        EVENT_IDS.put("openNextDay", 4);
    }

    public final UserTracker delegate;

    public ProxyFilterTracker(UserTracker delegate) {
        this.delegate = delegate;
    }

    public static UserTracker createProxy(UserTracker delegate) {
        return (UserTracker) Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                delegate.getClass().getInterfaces(), new ProxyFilterTracker(delegate));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        String methodName = method.getName();
        Integer trackId = EVENT_IDS.get(methodName);
        // A blocked call returns null without touching the delegate; setUser, for example, is not
        // a key and always passes, while a method named payed waits on type 3.
        if (trackId == null || Tracker.isActivateType(trackId)) {
            result = method.invoke(delegate, args);
        }
        return result;
    }
}
