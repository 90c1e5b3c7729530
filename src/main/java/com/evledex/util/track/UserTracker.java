package com.evledex.util.track;

/**
 * Desc:用户相关的跟踪器
 */
public interface UserTracker {
    /**
     * 跟踪用户注册
     *
     * @param userId      用户的id
     * @param displayName 用户显示的名称
     * @param mediaSource 用户的来源
     */
    void trackRegister(String userId, String displayName, String mediaSource);

    /**
     * 设置用户的id
     *
     * @param userId 用户的id
     */
    void setUser(String userId);
}
