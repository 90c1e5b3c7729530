package com.dorrevik.antiaddiction;

/**
 * The unit of leisure and the delivering thread are not set here.
 */
public interface StatusListener {

    /**
     * 用户状态变更
     *
     * @param age 年龄
     */
    void onStatusChanged(int age);

    /**
     * 剩余游戏时长变更
     *
     * @param leisure 剩余游戏时长
     */
    void onTimeChanged(long leisure);
}
