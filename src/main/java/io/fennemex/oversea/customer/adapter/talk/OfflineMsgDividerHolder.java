/*
 * Divider row for offline messages: binding changes nothing, and the holder reports hasTime as
 * false.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;

import io.fennemex.oversea.customer.data.TalkMsgTO;

class OfflineMsgDividerHolder extends BaseHolder {

    public OfflineMsgDividerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TalkMsgTO item, int pos) {

    }

    @Override
    public boolean hasTime() {
        return false;
    }
}
