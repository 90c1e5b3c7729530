/*
 * Groups the result callbacks for sending a chat message, loading history and translating text;
 * each has one success and one failure method. Both send outcomes carry the msgKey, so the result
 * can be matched to the message sent.
 */
package io.fennemex.oversea.customer.chat;

import io.fennemex.oversea.customer.data.TalkMsgTO;

import java.util.List;

public interface CsMsgCallback {
    interface ChatMsgCallback {
        void onSuccess(String msgKey, long msgId);

        void onFailed(String msgKey, int errorCode, String errorMsg);
    }

    interface GetHistoryMsgCallback {
        /** @param itemPos 加载后要滚到的位置 */
        void onSuccess(List<TalkMsgTO> msgs, int itemPos);

        void onFailed();
    }

    interface TranslateTextCallback {
        void onSuccess(String translateText);

        void onFailure();
    }
}
