package com.evledex.util.track;

import java.util.Map;

/**
 * Desc: 跟踪动作
 */
public interface ActionTracker extends UserTracker {
    /**
     * Every action tracker must also implement UserTracker, but Tracker sends trackRegister and
     * setUser only to userTrackers, so those calls reach it only if it is added there too.
     */
    String CLIENT_LAUNCH = "client_launch";
    String CLIENT_ACTIVE = "client_active";
    String CLIENT_CLOSE = "client_close";
    String USER_REGIST = "user_regist";
    String USER_PAY = "user_pay";
    String CRASH_LOG = "crash_log";

    /**
     * 跟踪事件数据
     *
     * @param type 事件类型，eg. client_launch,client_active,client_close,user_regist,user_pay,crash_log
     * @param data 携带的数据
     */
    void trackEvent(String type, Map<String, Object> data);

    /**
     * 标记前、后台
     */
    void setForeground(boolean foreground);

    /**
     * 设置用户Id
     *
     * @param id 用户的id
     */
    void setUserId(String id);

    /**
     * 程序退到后台执行
     */
    void pause();

    /**
     * 恢复前台执行
     */
    void resume();

    /**
     * 立即上传跟踪的数据
     */
    void flush();
}
