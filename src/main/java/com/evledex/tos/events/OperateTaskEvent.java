/*
 * Progress event for a named task, built only through its two factories because the constructor is
 * private. ofStart sets type to TYPE_START and leaves progress at 0, while ofProgress sets
 * TYPE_PROGRESS and stores the given progress value. Subscribers tell the two kinds apart by
 * comparing type with the bit-flag constants 1 and 2.
 */
package com.evledex.tos.events;

public class OperateTaskEvent {

    public static final int TYPE_START = 0b1;
    public static final int TYPE_PROGRESS = 0b10;

    public static final int STATE_START = 0b1;
    public static final int STATE_PROGRESS = 0b10;

    public int type;
    public String taskName;
    public int progress;

    private OperateTaskEvent() {
    }

    public static OperateTaskEvent ofStart(String taskName) {
        OperateTaskEvent operateTaskEvent = new OperateTaskEvent();
        operateTaskEvent.type = TYPE_START;
        operateTaskEvent.taskName = taskName;
        return operateTaskEvent;
    }

    public static OperateTaskEvent ofProgress(String taskName, int progress) {
        OperateTaskEvent operateTaskEvent = new OperateTaskEvent();
        operateTaskEvent.type = TYPE_PROGRESS;
        operateTaskEvent.taskName = taskName;
        operateTaskEvent.progress = progress;
        return operateTaskEvent;
    }

}
