/*
 * Maps chat messages to list view types and builds the matching holder for each type. getItemType
 * reads the message's type and adds BASE_SELF_TYPE for self-sent text, picture, video and
 * game-order messages. createHolder is then called with that view type and inflates the layout and
 * holder for it, so any offset added in getItemType must be undone in createHolder's default
 * branch. The nested interfaces hold shared constants: click codes passed through
 * IHolderClickListener, message types, message statuses and directions.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

public class HolderFactory {

    private static final int BASE_CUSTOMER_TYPE=100;
    /**
     * Offset added to a self-sent message's type so it gets its own view type; self-sent text (1)
     * becomes 1001, above every message type defined here, the largest of which is 117.
     */
    private static final int BASE_SELF_TYPE=1000;

    /**
     * Callback that holders use to report taps; clickType is one of the constants below, position
     * is the position given at bind time, and extra carries holder-specific data or null.
     */
    public interface IHolderClickListener{
        int CLICK_TYPE_FAQ_MORE = 1;
        @Deprecated
        int CLICK_TYPE_RECONNECT_CUSTOMER = 2;
        int CLICK_TYPE_TEXT_BUTTON = 3;
        int CLICK_TYPE_FAQ_ITEM = 4;
        int CLICK_TYPE_ZAN_FAQ = 5;
        int CLICK_TYPE_CAI_FAQ = 6;
        int CLICK_TYPE_TALK_COMMEND = 7;
        int CLICK_TYPE_NOTICE_FEEDBACK = 8;
        int CLICK_TYPE_RESEND_MSG = 9;
        int CLICK_TYPE_TRANSLATE = 10;
        int LONG_CLICK_POP = 20;

        void onHolderClicked(View v, int clickType, TalkMsgTO item, int position, Object extra);
    }

    /**
     * Values returned by TalkMsgTO.getType and, through getItemType, used as view types; the
     * values 1 to 4 are also matched after the self-send offset is removed.
     */
    public interface MsgType{
        int TYPE_FAQ = 5;
        int TYPE_WORK_ORDER_INFO = 7;
        int TYPE_ALWAYS_ASK = 101;
        int TYPE_NOTICE = 102;
        int TYPE_FAQ_RECOMMEND = 103;
        /**
         * 开始连接客服
         */
        int TYPE_CONNECT_CUSTOMER_SERVER = 104;
        /**
         * 连接客服失败
         */
        int TYPE_CONNECT_CUSTOMER_SERVER_FAILED = 105;
        /**
         * 客服排队中
         */
        int TYPE_CONNECT_CUSTOMER_SERVER_QUEUE_UP_TIPS = 106;
        /**
         * 客服排队时间
         */
        int TYPE_CONNECT_CUSTOMER_SERVER_QUEUE_UP_TIME = 107;
        /**
         * 暂无客服在线
         */
        int TYPE_NO_CUSTOMER_SERVER = 108;
        /**
         * 已连接到客服
         */
        int TYPE_CONNECT_CUSTOMER_SERVER_SUCCESS = 109;
        /**
         * 与客服会话结束
         */
        int TYPE_TALK_OVER_TIPS = 110;
        /**
         * 对本次客服进行评价
         */
        int TYPE_TALK_OVER_COMMEND = 111;
        /**
         * 搜索无结果
         */
        int TYPE_SEARCH_NO_RESULT = 112;
        /**
         * 特殊消息
         */
        int TYPE_SPECIAL_TEXT = 113;
        /**
         * 离线消息分割线
         */
        int TYPE_OFFLINE_MSG_DIVIDER = 114;
        /**
         * 离线消息提示语
         */
        int TYPE_OFFLINE_MSG_TIPS = 115;
        /**
         * 客服下班提示语
         */
        int TYPE_CLOSE_SERVER_TIPS = 116;
        /**
         * 仅文字消息
         */
        int TYPE_FAQ_TEXT = 117;

        int TYPE_TEXT = 1;
        int TYPE_PIC = 2;
        int TYPE_VIDEO = 3;
        int TYPE_GAME_ORDER = 4;
        int TYPE_WORK_ORDER = 6;

    }

    /**
     * LeftImageHolder reuses SENDING and FAILED to draw download progress and failure on incoming
     * pictures.
     */
    public interface MsgStatus{
        int NORMAL = 1;
        int WITH_DRAW = 2;
        int SENDING = 21;
        int FAILED = 22;
    }

    public interface MsgOrientation{
        int TO_PLAYER = 1;
        int TO_SERVER = 2;
    }

    /**
     * Inflates the layout for a view type from getItemType without attaching it to parent, and
     * wraps it in the matching holder; several prompt and notice types share TextButtonHolder.
     */
    public static BaseHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        BaseHolder holder;
        switch (type){
            // Text-only FAQ answers use the right-side text bubble even though they are not
            // shifted as self-sent.
            case MsgType.TYPE_FAQ_TEXT://仅文字消息
                holder=new RightTextHolder(inflater.inflate(Resource.layout.dgcs_item_right_text, parent, false));
                break;
            case MsgType.TYPE_FAQ:
                holder=new FaqHolder(inflater.inflate(Resource.layout.dgcs_item_faq, parent, false));
                break;
            case MsgType.TYPE_PIC:
                holder=new LeftImageHolder(inflater.inflate(Resource.layout.dgcs_item_left_pic, parent, false));
                break;
            case MsgType.TYPE_VIDEO:
                holder=new LeftVideoHolder(inflater.inflate(Resource.layout.dgcs_item_left_video, parent, false));
                break;
            case MsgType.TYPE_WORK_ORDER_INFO:
                holder=new WorkOrderInfoHolder(inflater.inflate(Resource.layout.dgcs_item_work_order_info, parent, false));
                break;
            case MsgType.TYPE_ALWAYS_ASK:
                holder=new AlwaysAskHolder(inflater.inflate(Resource.layout.dgcs_item_always_ask, parent, false));
                break;
            case MsgType.TYPE_FAQ_RECOMMEND:
                holder=new FaqRecommendHolder(inflater.inflate(Resource.layout.dgcs_item_faq_recommend, parent, false));
                break;
            case MsgType.TYPE_WORK_ORDER:
            case MsgType.TYPE_CONNECT_CUSTOMER_SERVER_FAILED:
            case MsgType.TYPE_NO_CUSTOMER_SERVER:
            case MsgType.TYPE_SEARCH_NO_RESULT:
                holder=new TextButtonHolder(inflater.inflate(Resource.layout.dgcs_item_text_button, parent, false));
                break;
            case MsgType.TYPE_TALK_OVER_COMMEND:
                holder=new TalkCommendHolder(inflater.inflate(Resource.layout.dgcs_item_talk_commend, parent, false));
                break;
            case MsgType.TYPE_OFFLINE_MSG_DIVIDER:
                holder=new OfflineMsgDividerHolder(inflater.inflate(Resource.layout.dgcs_item_offline_msg_divider, parent, false));
                break;
            case MsgType.TYPE_OFFLINE_MSG_TIPS:
                holder=new TextButtonHolder(inflater.inflate(Resource.layout.dgcs_item_text_button, parent, false));
                break;
            case MsgType.TYPE_CLOSE_SERVER_TIPS:
            case MsgType.TYPE_CONNECT_CUSTOMER_SERVER_QUEUE_UP_TIME:
                holder=new TextButtonHolder(inflater.inflate(Resource.layout.dgcs_item_text_button, parent, false));
                break;
            case MsgType.TYPE_NOTICE:
                holder=new NoticeHolder(inflater.inflate(Resource.layout.dgcs_item_notice, parent, false));
                break;
            case MsgType.TYPE_CONNECT_CUSTOMER_SERVER_SUCCESS:
                holder=new CustomerInfoHolder(inflater.inflate(Resource.layout.dgcs_item_customer_info, parent, false));
                break;

            // Reached for every type without its own case, including incoming plain text (1) and
            // game orders (4), and for shifted self-sent types. Example: a self-sent video, type
            // 3, arrives as 1003, is not below 1000, and 1003-1000=3 selects RightVideoHolder;
            // incoming text, type 1, is below 1000 and gets LeftTextHolder.
            default:
                if (type<BASE_SELF_TYPE){
                    holder=new LeftTextHolder(inflater.inflate(Resource.layout.dgcs_item_left_text, parent, false));
                }else{
                    switch (type-BASE_SELF_TYPE){
                        case MsgType.TYPE_TEXT:
                            holder=new RightTextHolder(inflater.inflate(Resource.layout.dgcs_item_right_text, parent, false));
                            break;
                        case MsgType.TYPE_PIC:
                            holder=new RightImageHolder(inflater.inflate(Resource.layout.dgcs_item_right_pic, parent, false));
                            break;
                        case MsgType.TYPE_VIDEO:
                            holder=new RightVideoHolder(inflater.inflate(Resource.layout.dgcs_item_right_video, parent, false));
                            break;
                        case MsgType.TYPE_GAME_ORDER:
                            holder=new RightOrderHolder(inflater.inflate(Resource.layout.dgcs_item_right_order, parent, false));
                            break;
                        // Reached only when a raw type is already 1000 or more, since getItemType
                        // shifts only types 1 to 4; such items fall back to the left text bubble.
                        default:
                            holder=new LeftTextHolder(inflater.inflate(Resource.layout.dgcs_item_left_text, parent, false));
                            break;
                    }
                }

                break;
        }
        return holder;
    }

    /**
     * Only self-sent types 1 to 4 are shifted, so every other type, self-sent or not, is returned
     * unchanged and routed by its own case in createHolder.
     */
    public static int getItemType(TalkMsgTO item) {
        int type = item.getType();
        if (item.selfSend()){
            switch (type){
                case MsgType.TYPE_TEXT:
                case MsgType.TYPE_PIC:
                case MsgType.TYPE_VIDEO:
                case MsgType.TYPE_GAME_ORDER:
                    type+=BASE_SELF_TYPE;
                    break;
            }
        }
        return type;
    }
}
