/*
 * Wraps one ZoneDetailWrapperTO, stored as given, for subscribers that redraw from it.
 */
package com.evledex.tos.events;

import com.evledex.tos.box.ZoneDetailWrapperTO;

/**
 * 刷新游戏详情
 */
public class ResDetailRefreshEvent {

    public ZoneDetailWrapperTO detail;

    public ResDetailRefreshEvent(ZoneDetailWrapperTO detail) {
        this.detail = detail;
    }
}
