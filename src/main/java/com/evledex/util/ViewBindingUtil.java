/*
 * Creates a ViewBinding for an object from the binding type given to its generic superclass.
 * getBindingClass reads the first type argument of the object's direct superclass.
 * inflateWithClass then calls that class's static inflate(LayoutInflater) through reflection. A
 * missing type argument or any reflective failure yields null.
 */
package com.evledex.util;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

/**
 * 帮助带泛型参数的基类获取ViewBinding的inflate方法
 */
public class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateBinding(@NonNull Object o, LayoutInflater inflater) {
        Class<? extends ViewBinding> cls = getBindingClass(o);
        if (cls == null) {
            return null;
        }
        return inflateWithClass(cls, inflater);
    }

    public static <VB extends ViewBinding> VB inflateWithClass(Class<? extends ViewBinding> cls,
                                                                    LayoutInflater inflater) {
        try {
            Method method = cls.getMethod("inflate", LayoutInflater.class);
            return (VB) method.invoke(cls, inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Class<? extends ViewBinding> getBindingClass(Object o) {
        Type superCls = o.getClass().getGenericSuperclass();
        if (superCls != null) {
            // The direct superclass must be parameterized with the binding class as its first
            // argument, as in a class that directly extends Base<MyBinding>.
            Type[] types = ((ParameterizedType) superCls).getActualTypeArguments();
            if (types.length == 0) {
                return null;
            } else {
                Type type = types[0];
                return (Class) type;
            }
        }
        return null;
    }
}
