package com.evledex.tos.events;

/**
 * 更新事件
 */
public class UpdateEvent {
}
