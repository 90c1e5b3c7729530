/*
 * Field-less marker event with an empty constructor; only its type carries meaning.
 */
package com.evledex.tos.events;

public class DownloadStatusChangeEvent {

    public DownloadStatusChangeEvent() {
    }
}
