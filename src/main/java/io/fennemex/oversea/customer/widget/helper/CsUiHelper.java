/*
 * Binds the chat screen views found under a root view, sets up the text input, emoji panel and
 * multi-function panel, and passes user actions to two callback interfaces set by the host. The
 * constructor order matters: initView looks up the views, initEditView attaches input listeners,
 * and initFuncView inflates the panels into funcLayout. initListener then needs the function
 * TextViews created by initMultiFuncView, and initKeyboardHelper comes last to receive the views
 * plus this. Keyboard and panel switching is handed to KeyboardChangeHelper, which calls back here
 * for panel heights, icon changes and send clicks. After onDestroy, keyboardChangeHelper is null,
 * so isShow, reset, sdkReopen and onConfigurationChanged must not be called.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.data.EmojiInfo;
import io.fennemex.oversea.customer.data.SimpleFaqTO;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.util.keyboardhelper.GetLayoutHeightCallback;
import io.fennemex.oversea.customer.util.keyboardhelper.IconChangeCallback;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardChangeHelper;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import io.fennemex.oversea.customer.util.keyboardhelper.SendTextCallback;
import io.fennemex.oversea.customer.widget.CsEditText;
import io.fennemex.oversea.customer.widget.CsFuncLayout;
import io.fennemex.oversea.customer.widget.OnBackKeyClickListener;

import java.util.Iterator;
import java.util.List;

public class CsUiHelper implements View.OnClickListener, GetLayoutHeightCallback, IconChangeCallback, SendTextCallback, OnBackKeyClickListener {

    /**
     * Message code for the delayed return of the title from the input tips text to the normal
     * title.
     */
    private final int MSG_WAITER_INPUT_TIPS = 1001;
    /**
     * 内容布局
     */
    private View layoutContent;
    /**
     * 标题
     */
    private TextView tvTitle;
    private ImageView imgEmoji;
    private ImageView imgFunc;
    private RecyclerView chatList;
    private CsEditText edChatInput;
    private CsFuncLayout funcLayout;
    /**
     * 未读消息提醒
     */
    private View newMsgTips;
    private LayoutInflater mInflater;
    private Context context;
    private View root;
    private Handler handler;
    private KeyboardChangeHelper keyboardChangeHelper;
    private ISendMsg sendMsgCallback;
    private MultiFuncClickListener multiFuncClickListener;
    /**
     * faq提示
     */
    private TextView tvFaqTips;
    //—————————————————————————————————————————————————————————————————————// multi_func view
    private TextView tvFuncPic;
    private TextView tvFuncVideo;
    private TextView tvFuncOrder;

    /**
     * Resolves the layout inflater before the init steps, since both panel inits inflate with it.
     */
    public CsUiHelper(Context context, View root) {
        this.context = context;
        this.root = root;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
        initEditView();
        initFuncView();
        initListener();
        initKeyboardHelper();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int resId) {
        return (T) root.findViewById(resId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEditView() {
        // While the keyboard is hidden, a touch opens it and is consumed so the field does no
        // other handling; once the keyboard is showing, returning false lets normal touch editing
        // through.
        edChatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!keyboardChangeHelper.isShowKeyboard()) {
                    KeyboardHeightUtil.showKeyboard(edChatInput);
                    return true;
                }

                return false;
            }
        });

        edChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text, including clearing it, runs the FAQ title matching
                // again.
                showFaqTips();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        edChatInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME send action, or on a hardware Enter key-down; an Enter key-up,
                // a null event with another action, or any other key returns false so the default
                // handling runs.
                if (actionId != EditorInfo.IME_ACTION_SEND &&
                        (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN))
                    return false;

                sendMsg();
                return true;
            }
        });
        edChatInput.setOnBackKeyClickListener(this);
        edChatInput.setHintTextColor(Resource.color.dgcs_chat_input_hint_text());
        edChatInput.setHint(Resource.string.dgcs_chat_input_tips());
    }

    /**
     * The emoji panel is added to funcLayout under 1, and the function panel under 2.
     */
    private void initEmoticonFuncView() {
        View emoticonView = mInflater.inflate(Resource.layout.dgcs_layout_func_emoji, null);
        funcLayout.addView(1, emoticonView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView vpEmoticon = emoticonView.findViewById(Resource.id.dgcs_emoji_layout_content);
        LinearLayout llGroupContainer = emoticonView.findViewById(Resource.id.dgcs_emoji_layout_type_content);

        CsEmojiHelper emojiHelper = new CsEmojiHelper(context, vpEmoticon, llGroupContainer);
        emojiHelper.setOnEmojiClickListener(new CsEmojiHelper.OnEmojiClickListener() {
            @Override
            public void onEmojiClicked(EmojiInfo info) {
                // Type 0 emojis are added into the input by name; any other type is sent at once
                // through the callback, and is dropped when no callback is set.
                if (info.getType() == 0) {
                    String key = info.getName();
                    edChatInput.appendEmoji(key);
                } else {
                    if (sendMsgCallback != null) {
                        sendMsgCallback.sendEmoji(info);
                    }
                }
            }
        });
        emojiHelper.initEmojiPager();
    }

    /**
     * Must run before initListener, which attaches clicks to the TextViews created here.
     */
    private void initFuncView() {
        initMultiFuncView();
        initEmoticonFuncView();
    }

    private void initKeyboardHelper() {
        //Initialize the KeyboardChangeHelper
        keyboardChangeHelper = new KeyboardChangeHelper(CsSdkHelper.getGameActivity(), layoutContent, chatList, edChatInput, funcLayout,
                imgEmoji, imgFunc, this, this, this);
    }

    private void initListener() {
        // The progress image, the three function entries and the FAQ tip all share onClick, which
        // tells them apart by view id.
        findViewById(Resource.id.dgcs_main_img_server_progress).setOnClickListener(this);
        tvFuncPic.setOnClickListener(this);
        tvFuncVideo.setOnClickListener(this);
        tvFuncOrder.setOnClickListener(this);
        tvFaqTips.setOnClickListener(this);
    }

    private void initMultiFuncView() {
        View multiFuncView = mInflater.inflate(Resource.layout.dgcs_layout_func, null);
        funcLayout.addView(2, multiFuncView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        tvFuncPic = multiFuncView.findViewById(Resource.id.dgcs_multi_func_tv_pic);
        tvFuncVideo = multiFuncView.findViewById(Resource.id.dgcs_multi_func_tv_video);
        tvFuncOrder = multiFuncView.findViewById(Resource.id.dgcs_multi_func_tv_order);

        setDrawableTop(tvFuncPic, Resource.drawable.dgcs_icon_tupian());
        setDrawableTop(tvFuncVideo, Resource.drawable.dgcs_icon_shipin());
        setDrawableTop(tvFuncOrder, Resource.drawable.dgcs_icon_dingdan());
    }

    private void initView() {
        layoutContent = findViewById(Resource.id.dgcs_main_fragment_layout_content);
        tvTitle = findViewById(Resource.id.dgcs_main_fragment_tv_title);
        imgEmoji = findViewById(Resource.id.dgcs_main_img_emoji);
        imgFunc = findViewById(Resource.id.dgcs_main_img_func);
        chatList = findViewById(Resource.id.dgcs_main_fragment_list);
        edChatInput = findViewById(Resource.id.dgcs_main_chat_input);
        funcLayout = findViewById(Resource.id.dgcs_main_layout_func);
        newMsgTips = findViewById(Resource.id.dgcs_new_msg_tips);
        tvFaqTips = findViewById(Resource.id.dgcs_faq_tips);
    }

    /**
     * The null check lets this run before setTitleInputMsgTips has created the handler.
     */
    private void removeHandlerMsg() {
        if (handler == null) return;

        if (handler.hasMessages(MSG_WAITER_INPUT_TIPS)) {
            handler.removeMessages(MSG_WAITER_INPUT_TIPS);
        }
    }

    /**
     * Empty input is ignored; the field is cleared only when a callback took the text, so with no
     * callback the text stays. Text is always sent with type 0.
     */
    private void sendMsg() {
        String content = edChatInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (sendMsgCallback != null) {
            sendMsgCallback.sendMsg(content, 0);
            edChatInput.setText("");
        }
    }

    private void setDrawableTop(TextView tv, Drawable drawable) {
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // intrinsic width and height first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Shows the first FAQ title that contains the typed text, ignoring case, and keeps the matched
     * entry in the tip's tag for onClick. For example, typing "pa" while the titles include
     * "Payment failed" shows that title with the typed part highlighted.
     */
    private void showFaqTips() {
        String lg = CsSdkHelper.getGameLanguage().getName();
        // Suggestions appear only for the "zh" and "tw" game languages; any other language hides
        // the tip.
        boolean show = "zh".equals(lg) || "tw".equals(lg);
        if (!show) {
            tvFaqTips.setVisibility(View.GONE);
            return;
        }
        // 对话中不显示
        if (CsMsgHelper.isTalking()) return;

        String key = edChatInput.getText().toString();
        // One character or less hides the tip but keeps the old tag; onClick can still read it,
        // though the tip is gone.
        if (key.length() <= 1) {
            tvFaqTips.setVisibility(View.GONE);
            return;
        }

        List<SimpleFaqTO> questions = CsSdkHelper.get().getAllFaqTitle();
        // With no FAQ list, the tag is cleared as well, so a stale match cannot be sent.
        if (questions == null) {
            tvFaqTips.setVisibility(View.GONE);
            tvFaqTips.setTag(null);
            return;
        }
        String lowerKey = key.toLowerCase();
        SimpleFaqTO find = null;
        for (SimpleFaqTO question : questions) {
            if (question.getName().toLowerCase().contains(lowerKey)) {
                find = question;
                break;
            }
        }

        if (find != null) {
            tvFaqTips.setVisibility(View.VISIBLE);
            tvFaqTips.setText(find.getName());
            tvFaqTips.setTag(find);
            CsUtil.setHighLightText(tvFaqTips, key);
        } else {
            tvFaqTips.setTag(null);
            tvFaqTips.setVisibility(View.GONE);
        }
    }

    @Override
    public int getEmojiHeight() {
        // Portrait gives 196 dip and landscape 142 dip, each plus funcLayout's bottom margin, for
        // the emoji panel height reported to KeyboardChangeHelper.
        int h;
        if (CsUtil.isPortrait(context)) {
            h = Util.dip2px(context, 196) + funcLayout.getBottomMargin();
        } else {
            h = Util.dip2px(context, 142) + funcLayout.getBottomMargin();
        }
        return h;
    }

    @Override
    public int getMoreFuncHeight() {
        // The function panel uses 98 dip in portrait and 94 dip in landscape, plus the same bottom
        // margin.
        int h;
        if (CsUtil.isPortrait(context)) {
            h = Util.dip2px(context, 98) + funcLayout.getBottomMargin();
        } else {
            h = Util.dip2px(context, 94) + funcLayout.getBottomMargin();
        }
        return h;
    }

    public void hasNewMsg(boolean has) {
        newMsgTips.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    public boolean isShow() {
        return keyboardChangeHelper.isShow();
    }

    @Override
    public void onBackKeyClick() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Resource.id.dgcs_multi_func_tv_pic) {
            if (multiFuncClickListener != null) {
                multiFuncClickListener.choosePic();
            }
        } else if (id == Resource.id.dgcs_multi_func_tv_video) {
            if (multiFuncClickListener != null) {
                multiFuncClickListener.chooseVideo();
            }
        } else if (id == Resource.id.dgcs_multi_func_tv_order) {
            if (multiFuncClickListener != null) {
                multiFuncClickListener.chooseOrder();
            }
        } else if (id == Resource.id.dgcs_main_img_server_progress) {
            // Any open keyboard or panel is closed before the progress screen is opened.
            reset();
            if (multiFuncClickListener != null) {
                multiFuncClickListener.openServerProgress();
            }
        } else if (id == Resource.id.dgcs_faq_tips) {
            // The tag is set by showFaqTips; clearing the input below fires onTextChanged, which
            // runs showFaqTips again with an empty key and keeps the tip hidden.
            Object tag = tvFaqTips.getTag();
            if (tag instanceof SimpleFaqTO) {
                SimpleFaqTO faq = (SimpleFaqTO) tag;
                tvFaqTips.setVisibility(View.GONE);
                edChatInput.setText("");
                if (sendMsgCallback != null) {
                    sendMsgCallback.sendFaq(faq);
                }
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        keyboardChangeHelper.onConfigurationChanged();
    }

    /**
     * Drops references to the context, views and callbacks, cancels any pending title revert and
     * tears down the keyboard helper.
     */
    public void onDestroy() {
        context = null;
        root = null;
        mInflater = null;
        multiFuncClickListener = null;
        sendMsgCallback = null;

        if (handler != null) {
            removeHandlerMsg();
            handler = null;
        }

        if (keyboardChangeHelper != null) {
            keyboardChangeHelper.onDestroy();
            keyboardChangeHelper = null;
        }
    }

    public void reset() {
        // Only asks the keyboard helper to reset when it reports that something is shown.
        boolean isShow = keyboardChangeHelper.isShow();
        if (!isShow) return;

        keyboardChangeHelper.reset();
    }

    public void sdkReopen() {
        // Recomputes the list height and registers the keyboard helper again as a keyboard change
        // listener when the SDK screen reopens.
        keyboardChangeHelper.initListHeight();
        if (keyboardChangeHelper != null) {
            KeyboardHeightUtil.addKeyboardChangeListener(keyboardChangeHelper);
        }
    }

    @Override
    public void sendMsgClicked() {
        sendMsg();
    }

    public void setMultiFuncClickListener(MultiFuncClickListener listener) {
        multiFuncClickListener = listener;
    }

    public void setSendMsgCallback(ISendMsg sendMsgCallback) {
        this.sendMsgCallback = sendMsgCallback;
    }

    @SuppressLint("HandlerLeak")
    public void setTitleInputMsgTips() {
        // Shows the input tips title, then puts the normal title back 5000 ms later through the
        // handler.
        tvTitle.setText(Resource.string.dgcs_input_msg_tips());

        if (handler == null) {
            // Created once with the calling thread's looper and reused by later calls.
            handler = new Handler(new Handler.Callback() {
                @Override public boolean handleMessage(@NonNull Message msg) {
                    if (msg.what == MSG_WAITER_INPUT_TIPS) {
                        setTitleTips();
                    }
                    return true;
                }
            });
        }
        // Clearing the pending message restarts the timer; for example, calls at 0 s and 3 s put
        // the title back at 8 s, not 5 s.
        removeHandlerMsg();
        handler.sendEmptyMessageDelayed(MSG_WAITER_INPUT_TIPS, 5000);
    }

    public void setTitleTips() {
        // Cancels any pending revert, so a delayed message cannot fire after the title is set
        // directly.
        removeHandlerMsg();
        tvTitle.setText(Resource.string.dgcs_main_fragment_title());
    }

    @Override
    public void showEmojiIcon() {
        imgEmoji.setImageDrawable(Resource.drawable.dgcs_icon_emoji());
    }

    @Override
    public void showKeyboardIcon() {
        imgEmoji.setImageDrawable(Resource.drawable.dgcs_icon_keyborad());
    }

    @Override
    public void showSendOrExpandIcon() {
        // The function button shows the send icon while the input has text, and the expand icon
        // otherwise.
        if (keyboardChangeHelper.hasText()) {
            imgFunc.setImageDrawable(Resource.drawable.dgcs_icon_fasong());
        } else {
            imgFunc.setImageDrawable(Resource.drawable.dgcs_icon_tianjiaq());
        }
    }

    /**
     * Implemented by the host to send text, non-text emojis and chosen FAQ entries.
     */
    public interface ISendMsg {
        /**
         * 发送消息回调
         *
         * @param content 发送的文字
         * @param type    消息类型
         */
        void sendMsg(String content, int type);

        void sendEmoji(EmojiInfo emoji);

        void sendFaq(SimpleFaqTO faq);
    }

    /**
     * Implemented by the host to react to the function panel entries and the progress image.
     */
    public interface MultiFuncClickListener {
        void choosePic();

        void chooseVideo();

        void chooseOrder();

        void openServerProgress();

        void closeServer();
    }
}
