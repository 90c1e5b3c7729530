/*
 * Drives the customer-service chat screen. It owns the message list `items`, which is shared with
 * the RecyclerView adapter and the CsMsgHelper insert helpers, and turns user actions and server
 * push events into list updates, local database saves and network calls. The first load runs
 * lazyLoad, then autoRefresh, then loadData. That path enters the server session once while the
 * list is empty, then pages history from CsDbHelper and prepends it. Outgoing text, image, video
 * and FAQ messages all follow one shape: build a TalkMsgTO and packet, stamp the send time and
 * key, insert and save the row, then send it. The send goes through the chat client when
 * CsMsgHelper.isTalking() is true and over HTTP otherwise, and the outcome is written back as a
 * status on the row and in the database.
 */
package io.fennemex.oversea.customer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.HistoryOrderAdapter;
import io.fennemex.oversea.customer.adapter.SubmitOrderImageAdapter;
import io.fennemex.oversea.customer.adapter.talk.HolderFactory;
import io.fennemex.oversea.customer.adapter.talk.MsgAdapter;
import io.fennemex.oversea.customer.chat.CsClientOperator;
import io.fennemex.oversea.customer.chat.CsConstants;
import io.fennemex.oversea.customer.chat.CsMsgCallback;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.chat.CsPacket;
import io.fennemex.oversea.customer.chat.CsServerPushEvent;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.CheckNewMsgTO;
import io.fennemex.oversea.customer.data.ConnectServerResultTO;
import io.fennemex.oversea.customer.data.EmojiInfo;
import io.fennemex.oversea.customer.data.EnterUIResultTO;
import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.data.GameOrderTO;
import io.fennemex.oversea.customer.data.LoginResultTO;
import io.fennemex.oversea.customer.data.SearchResultTO;
import io.fennemex.oversea.customer.data.SendFileMsgResultTO;
import io.fennemex.oversea.customer.data.SimpleFaqTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customer.data.UploadFileResultTO;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.db.CsDbHelper;
import io.fennemex.oversea.customer.download.FileUtils;
import io.fennemex.oversea.customer.fragment.base.CsSdkBaseFragment;
import io.fennemex.oversea.customer.fragment.base.IDialogFragmentContainer;
import io.fennemex.oversea.customer.request.MultipartRequest;
import io.fennemex.oversea.customer.util.BitmapCompressUtil;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsToastUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.GsonUtil;
import io.fennemex.oversea.customer.util.MediaHelper;
import io.fennemex.oversea.customer.util.Resource;
import com.evledex.util.ThreadPoolUtil;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CloseServerTipsDialog;
import io.fennemex.oversea.customer.widget.CopyPopupWindow;
import io.fennemex.oversea.customer.widget.CsMainView;
import io.fennemex.oversea.customer.widget.helper.CsUiHelper;
import io.fennemex.oversea.customer.widget.helper.OrderHelper;
import io.fennemex.oversea.customer.widget.helper.QuickHelper;
import io.fennemex.oversea.customer.widget.helper.ReplyDetailHelper;
import io.fennemex.oversea.customer.widget.helper.ServerProgressHelper;
import io.fennemex.oversea.customer.widget.helper.SubmitOrderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Implements many callback interfaces, so that the UI helper, adapter holders, media picker, order
 * picker, quick-word bar, work-order form and the chat client's push events all call back into
 * this one object. It registers itself with them in initListener, initList, initQuick,
 * checkMediaHelper and the various show methods.
 */
public class CsMainFragment extends CsSdkBaseFragment implements View.OnClickListener,
        CsUiHelper.MultiFuncClickListener, SwipeRefreshLayout.OnRefreshListener, CsUiHelper.ISendMsg,
        SubmitOrderImageAdapter.SubmitOrderImageClickListener, MediaHelper.ISendMedia,
        HistoryOrderAdapter.ISendOrder, MediaHelper.ILoadFirstFrame, HolderFactory.IHolderClickListener,
        QuickHelper.OnQuickWordClickListener, CsServerPushEvent, SubmitOrderHelper.ISubmitOrder {

    /**
     * 是否第一次执行
     */
    private boolean isFirstLoad = true;

    /**
     * Created in initView and set to null in onDestroyView. Methods such as reset, reOpen and
     * onConfigurationChanged call it without a null check, so they must only run while the view
     * exists.
     */
    private CsUiHelper csUiHelper;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MsgAdapter adapter;
    private View imgOrientation;
    private ImageView imgClose;
    /**
     * Passed by reference to MsgAdapter in initList, so it must never be reassigned. Each direct
     * change made here is paired with a notify call on the adapter (range insert, data-set change
     * or item change).
     */
    private List<TalkMsgTO> items;

    /**
     * mediaHelper is created lazily by checkMediaHelper. orderHelper, replyDetailHelper,
     * submitOrderHelper and serverProgressHelper get a new instance each time their screen is
     * shown. onDestroyView calls onDestroy on whichever instances are held and clears the fields.
     */
    private MediaHelper mediaHelper;
    private QuickHelper quickHelper;
    private ReplyDetailHelper replyDetailHelper;
    private SubmitOrderHelper submitOrderHelper;
    private OrderHelper orderHelper;
    private ServerProgressHelper serverProgressHelper;
    
    /**
     * Set to true when connectServer starts its request, and cleared on its response, on its
     * error, and in onTalkClosed. While it is true, another connectServer call only shows the
     * connecting toast.
     */
    private boolean isServerConnecting;
    /**
     * Built on the first closeServer call and reused after that, keeping the callback that was
     * attached at creation.
     */
    private CloseServerTipsDialog closeServerTipsDialog;
    /**
     * Built once and reused. showCopyPop replaces its click listener on every call, so the copy
     * action always targets the message most recently long-pressed.
     */
    private CopyPopupWindow copyPopupWindow;

    public CsMainFragment(IDialogFragmentContainer dialogParent) {
        super(dialogParent);
    }

    /**
     * Delegates creation and attachment to CsUtil.attach, passing this class and the container id
     * inside the given activity.
     */
    public static CsMainFragment attach(Activity activity, int parentId) {
        return CsUtil.attach(activity, parentId, CsMainFragment.class);
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false makes inflate return the layout's own root instead of container; container
        // only supplies the layout params.
        return inflater.inflate(Resource.layout.dgcs_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView has to run before initListener. initListener sets listeners on imgOrientation
        // and imgClose and registers callbacks on csUiHelper, and initView is what creates all
        // three.
        initView();
        initListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation, showHideClose recomputes the close button, which is visible only in
        // portrait, and the list is scrolled back to its end for the new layout.
        csUiHelper.onConfigurationChanged(newConfig);
        showHideClose();
        CsMsgHelper.scrollToEnd(recyclerView);
    }

    /**
     * 第一次执行初始化数据加载
     */
    public void lazyLoad() {
        // Only the first call triggers autoRefresh; every later call does nothing. Reopening the
        // screen goes through reOpen instead.
        if (isFirstLoad) {
            autoRefresh();
            isFirstLoad = false;
        }
    }

    /**
     * 再次打开初始化
     */
    public void reOpen() {
        // Called before the adapter check, so the UI helper is reset even when the list was never
        // built. If adapter is null, nothing else happens.
        csUiHelper.sdkReopen();
        if (adapter == null) {
            return;
        }

        CsSdkHelper.get().readWaiterMsgAnyWay();

        CsSdkHelper.get().getOfflineMsgs();

        // When messages already exist, the loop walks backwards to the newest item with a non-zero
        // message id. Example with ids [5, 7, 0, 0]: the first previous() returns the last item
        // again (id 0), then item 2 (id 0), then item 1 (id 7), and the loop stops there.
        if (items.size() > 0) {
            TalkMsgTO last = items.get(items.size() - 1);
            long id = last.getMsgId();
            ListIterator<TalkMsgTO> iterator = items.listIterator(items.size());
            while (true) {
                // Ends at the first non-zero id or when the list runs out. If every id is 0, id
                // stays 0 and nothing is marked read.
                if (id != 0 || !iterator.hasPrevious()) {
                    break;
                }
                last = iterator.previous();
                id = last.getMsgId();
            }
            // The server is told through markRead, and the local copy is flagged read and saved so
            // the database agrees with the server.
            if (id != 0 && last.getIsRead() == 0) {
                CsClientOperator.get().markRead(id);
                last.setIsRead(1);
                CsDbHelper.saveMsg(last);
            }
            performAutoSend();
            // The early return means the greeting rows below are only ever added to an empty list.
            return;
        }
        // count records how many of the three helpers reported adding a row, so that one range
        // notification covers all of them. The start index items.size() - count assumes each
        // helper appends at the end. Example: on an empty list where only the notice and welcome
        // are added, size is 2 and count is 2, giving the range 0..1.
        int count = 0;
        if (CsMsgHelper.addAlwaysAsks(items)) {
            count++;
        }
        if (CsMsgHelper.addNotice(items)) {
            count++;
        }
        if (CsMsgHelper.addWelcome(items)) {
            count++;
        }
        if (count > 0) {
            adapter.notifyItemRangeInserted(items.size() - count, count);
        }
        performAutoSend();
    }

    private void initView() {
        csUiHelper = new CsUiHelper(mContext, rootView);

        imgClose = rootView.findViewById(Resource.id.dgcs_main_fragment_image_close);
        imgOrientation = rootView.findViewById(Resource.id.dgcs_main_fragment_image_orientation);

        // CsSdkHelper.get() can be null here; in that case the orientation button stays hidden.
        if (CsSdkHelper.get() != null && CsSdkHelper.get().isShowOrientation()) {
            imgOrientation.setVisibility(View.VISIBLE);
        } else {
            imgOrientation.setVisibility(View.GONE);
        }

        // Applies the SDK's stored notch height to the header before the first layout.
        dealHeaderHeight();

        showHideClose();

        // initList has to come before initQuick, because QuickHelper is given refreshLayout and
        // that field is only assigned inside initList.
        initList();

        initQuick();

        if (CsSdkHelper.get() != null) {
            // Shows any new-message state the SDK already holds, so the badge is right without
            // waiting for the next check.
            hasNewMsg(CsSdkHelper.get().getCheckNewMsgTO());
        }
    }

    private void initListener() {
        // Undone in onDestroyView through removeServerPushEvent.
        CsClientOperator.get().addServerPushEvent(this);
        csUiHelper.setMultiFuncClickListener(this);
        csUiHelper.setSendMsgCallback(this);
        imgOrientation.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // setLoadFirstFrame is called on the MediaHelper class, not on an instance, so this
        // registration does not depend on mediaHelper having been created.
        MediaHelper.setLoadFirstFrame(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        refreshLayout = rootView.findViewById(Resource.id.dgcs_main_fragment_refresh);
        refreshLayout.setColorSchemeColors(Resource.color.dgcs_theme_bg());
        refreshLayout.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(Resource.id.dgcs_main_fragment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CsUtil.removeRecycleViewChangeItemAnim(recyclerView);

        // The adapter receives this exact list object. All later inserts and removals act on it in
        // place.
        items = new ArrayList<>();
        adapter = new MsgAdapter(mContext, items);
        adapter.setHolderClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initQuick() {
        View root = rootView.findViewById(Resource.id.dgcs_main_fragment_layout_quick);
        RecyclerView quickList = rootView.findViewById(Resource.id.dgcs_main_fragment_quick_list);
        // refreshLayout is handed to QuickHelper, so it must already be assigned at this point.
        quickHelper = new QuickHelper(mContext, root, quickList, refreshLayout);
        quickHelper.setOnQuickWordClickListener(this);
        quickHelper.setMultiFuncClickListener(this);
    }

    private void showHideClose() {
        imgClose.setVisibility(CsUtil.isPortrait(mContext) ? View.VISIBLE : View.GONE);
    }

    public void autoRefresh() {
        // Posted to the view's queue, so the spinner is turned on and loading begins only after
        // refreshLayout has been laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Skips setRefreshing if a pull gesture has already turned the spinner on.
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }
                loadData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull gesture reuses loadData. On an empty list it enters the session again; otherwise
        // it loads the next older page from the database.
        loadData();
    }

    /**
     * Only first-page loads pass true. The quick bar therefore switches to horizontal and the
     * configured auto-send fires after the initial history load, not after paging back.
     */
    private void closeRefresh(boolean autoSend) {
        refreshLayout.setRefreshing(false);
        if (autoSend) {
            quickHelper.setQuickHorizontal(true);
            performAutoSend();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Resource.id.dgcs_main_fragment_image_close) {
            CsMainView.close(false, true);
        } else if (id == Resource.id.dgcs_main_fragment_image_orientation) {
            CsMainView.changeOrientation();
        }
    }

    /**
     * 切换刘海高度
     *
     * @param height 屏幕运行区域与视图边缘之间附加高度
     */
    public void changeBangsHeight(int height) {
        View v = rootView.findViewById(Resource.id.dgcs_main_fragment_layout_header);
        ViewGroup.MarginLayoutParams vl = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        vl.topMargin = height;
        // The edited params are assigned back with setLayoutParams so the view requests a new
        // layout; changing the margin field alone does not trigger one.
        v.setLayoutParams(vl);

        ImageView img = rootView.findViewById(Resource.id.dgcs_main_fragment_img_logo);
        ViewGroup.MarginLayoutParams il = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        il.topMargin = height + Util.dip2px(getContext(), 32);
        img.setLayoutParams(il);
    }

    /**
     * 设置刘海高度
     */
    private void dealHeaderHeight() {
        // Without the SDK helper, the layout's default margins are kept.
        if (CsSdkHelper.get() == null) {
            return;
        }
        changeBangsHeight(CsSdkHelper.get().getBangsHeight());
    }

    /**
     * 是否打开软键盘
     *
     * @return true:打开中；false:未打开
     */
    public boolean isSoftOpen() {
        // Returns false once onDestroyView has cleared csUiHelper.
        if (csUiHelper != null) {
            return csUiHelper.isShow();
        }
        return false;
    }

    /**
     * 重置视图
     */
    public void reset() {
        csUiHelper.reset();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // An empty list means nothing has been shown yet, so the server session is entered first.
        // Both the success and the error path continue into getHistory as the first page; the
        // error path passes no server data. A non-empty list means the user pulled to load older
        // messages from the database.
        if (items.size() == 0) {
            DataHelper.enterUI(new Response.Listener<BaseTO<EnterUIResultTO>>() {
                @Override
                public void onResponse(BaseTO<EnterUIResultTO> response) {
                    EnterUIResultTO result = response.getData();
                    // A non-zero talking id means a conversation is already running. Locally
                    // stored messages are uploaded for that talk, and a minimal talk record with
                    // the waiter's avatar and nickname is saved.
                    if (result != null && result.getTalkingId() != 0) {
                        CsDbHelper.uploadLocalMsg(result.getTalkingId());
                        CsDbHelper.saveTalk(TalkTO.createSimpleTalk(result.getTalkingId(), result.getWaiterAvatar(),
                                result.getWaiterNickName()));
                    }

                    // Marks only the newest server message as read, and skips it when its id is 0.
                    if (result != null) {
                        List<TalkMsgTO> msgs = result.getTalkMsgs();
                        if (msgs != null && !msgs.isEmpty()) {
                            TalkMsgTO last = msgs.get(msgs.size() - 1);
                            if (last.getMsgId() != 0) {
                                CsClientOperator.get().markRead(last.getMsgId());
                            }
                        }
                    }

                    getHistory(true, result);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getHistory(true, null);
                }
            });
        } else {
            getHistory(false, null);
        }
    }

    /**
     * 从数据库获取信息
     *
     * @param isFirstPage 是否第一页
     * @param enterUIResultTO 开启页面的数据
     */
    private void getHistory(final boolean isFirstPage, final EnterUIResultTO enterUIResultTO) {

        // getLastItemTime(items) supplies the paging anchor taken from the current list. The first
        // page starts from an empty list.
        CsDbHelper.getHistoryMsgs(enterUIResultTO, isFirstPage, CsMsgHelper.getLastItemTime(items), new CsMsgCallback.GetHistoryMsgCallback() {
            @Override
            public void onSuccess(List<TalkMsgTO> msgs, int itemPos) {
                // Results are prepended at index 0 because every page holds messages older than
                // those already shown.
                items.addAll(0, msgs);
                if (isFirstPage) {
                    // The first page refreshes the whole list, because every row is new, and then
                    // positions the view.
                    adapter.notifyDataSetChanged();
                    // 接入中时，不弹出quicksearch
                    if (enterUIResultTO != null && enterUIResultTO.getTalkingId() != 0) {
                        if (quickHelper != null) {
                            quickHelper.closeQuick();
                        }
                    }
                    // An itemPos at or beyond the end scrolls to the last row, 0 leaves the scroll
                    // position as it is, and any value in between scrolls to that row. Example
                    // with 30 items: itemPos 12 scrolls to row 12, and itemPos 30 scrolls to the
                    // end.
                    if (itemPos >= items.size() ) {
                        CsMsgHelper.scrollToEnd(recyclerView);
                    } else {
                        if (itemPos != 0) {
                            CsMsgHelper.scrollToPos(recyclerView, itemPos);
                        }
                    }
                    CsSdkHelper.get().readWaiterMsgAnyWay();
                } else {
                    // Older pages are inserted as a range at the top, so the rows already bound
                    // are not rebound.
                    adapter.notifyItemRangeInserted(0, msgs.size());
                }
                // Runs on both success and failure so the spinner always stops. Only a first-page
                // load goes on to auto-send.
                closeRefresh(isFirstPage);
            }

            @Override
            public void onFailed() {
                closeRefresh(isFirstPage);
            }
        });
    }

    /**
     * 执行自动发送配置的词语
     */
    private void performAutoSend() {
        // Only the first element of the configured pair is used; it is sent as text with search
        // type 0.
        Pair autoSend = CsSdkHelper.get().getAutoSend();
        if (autoSend == null) {
            return;
        }
        sendMsg((String) autoSend.first, 0);
    }

    @Override
    public void onTalkClosed(int closeType) {
        if (closeType != 0 && !CsMsgHelper.hasSameTalkCommendMsg(items)) {
            CsMsgHelper.insertCloseMsg(recyclerView, items);
            CsClientOperator.get().onDestroy();
        }

        csUiHelper.setTitleTips();

        if (quickHelper != null) {
            quickHelper.closeQuickSend();
        }
        CsSdkHelper.get().checkNewMsgForever();

        CsClientOperator.get().cancelQueue();
        CsMsgHelper.cancelQueue(adapter, items);
        
        isServerConnecting = false;
    }

    @Override
    public void closeTalkRemind(int talkId) {
        CsMsgHelper.insertCloseTalkRemind(recyclerView, items);
    }

    @Override
    public void onNewMsg(List<TalkMsgTO> talkMsgs) {
        // Empty batches are ignored.
        if (talkMsgs.size() > 0) {
            CsMsgHelper.insertMsgs(recyclerView, talkMsgs);
            // While the chat view is closed, the SDK's new-message callback fires and nothing is
            // marked read. While it is open, only the last message's id in the batch is marked
            // read.
            if (CsMainView.isClosed()) {
                CsSdkHelper.get().newMsgCallback(true);
            } else {
                CsClientOperator.get().markRead(talkMsgs.get(talkMsgs.size() - 1).getMsgId());
            }

            // A talk id of 0 means no talk was known yet. The first message's talk id is used to
            // upload locally stored messages, and the quick panel is closed.
            if (CsSdkHelper.getTalkId() == 0) {
                CsDbHelper.uploadLocalMsg(talkMsgs.get(0).getTalkId());
                if (quickHelper != null) {
                    quickHelper.closeQuick();
                }
            }
        }
    }

    @Override
    public void queueWaitNumber(int queueNum) {
        CsMsgHelper.updateQueueUpTime(adapter, items, queueNum);
    }

    public void connectSuccess(CsPacket packet) {
        // Acts only when the body holds the talkMsgs key. The cast assumes the value is a List of
        // TalkMsgTO.
        if (packet.getBody().containsKey(CsConstants.talkMsgs)) {
            List<TalkMsgTO> talkMsgs = (List<TalkMsgTO>) packet.getBody().get(CsConstants.talkMsgs);
            if (talkMsgs != null && talkMsgs.size() > 0) {
                // addOfflineMsg returns how many rows it appended, and those are notified as a
                // range at the end. Example: 40 items after 3 were added gives a range starting at
                // 37 with count 3.
                int newCount = CsMsgHelper.addOfflineMsg(items, talkMsgs, false);
                if (newCount > 0) {
                    adapter.notifyItemRangeInserted(items.size() - newCount, newCount);
                    CsMsgHelper.scrollToEnd(recyclerView);
                }
            }
        }
    }

    public void connectFailed() {
    }

    public void hasNewMsg(CheckNewMsgTO result) {
        // Called from initView and from outside. Both a missing UI helper and a null result are
        // ignored.
        if (csUiHelper != null && result != null) {
            csUiHelper.hasNewMsg(result.hasNewOrderMsg());
        }
    }
    
    public void addOfflineMsgs(TalkMsgTO.TalkMsgListTO talkMsgListTO) {
        // Does nothing before initList has created the adapter. The third argument is true only
        // when no talk id is set, and the whole list is redrawn afterwards because the helper's
        // changes are not reported as a range.
        if (adapter == null) {
            return;
        }
        CsMsgHelper.addOfflineMsg(items, talkMsgListTO.getTalkMsgs(), CsSdkHelper.getTalkId() == 0);
        adapter.notifyDataSetChanged();
        CsMsgHelper.scrollToEnd(recyclerView);
    }

    @Override
    public void chooseVideo() {
        if (checkMediaHelper()) {
            mediaHelper.chooseVideo(this);
        }
    }

    @Override
    public void choosePic() {
        if (checkMediaHelper()) {
            mediaHelper.choosePic(this);
        }
    }

    @Override
    public void notFoundOrderClicked() {
        // Sends the localized text with search type 0, through the same path as typed text.
        sendMsg(Resource.string.dgcs_not_found_order_msg(), 0);
    }

    @Override
    public void chooseOrder() {
        // The input area is reset before the order dialog opens. A new OrderHelper replaces the
        // field each time, and show gets an empty string.
        if (isSoftOpen()) {
            csUiHelper.reset();
        }
        // 选择历史订单
        orderHelper = new OrderHelper(mContext);
        orderHelper.setSendOrder(this);
        orderHelper.show("");
    }

    @Override
    public void chooseSubmitImage(int position) {
        if (checkMediaHelper()) {
            mediaHelper.chooseSubmitPic(this);
        }
    }

    /**
     * Creates the media helper on first use and registers this fragment as its media callback
     * again on every call. It returns false only if MediaHelper.create() yields null, and in that
     * case the picker actions do nothing.
     */
    private boolean checkMediaHelper() {
        if (mediaHelper == null) {
            mediaHelper = MediaHelper.create();
        }
        if (mediaHelper != null) {
            mediaHelper.setSendMediaCallback(this);
        }
        return mediaHelper != null;
    }

    @Override
    public void sendPic(Uri previewUri, String path, int width, int height) {
        File file = new File(path);
        long size = file.length();
        // Zero-length files are dropped with no row inserted and no message shown.
        if (size == 0) {
            return;
        }
        // When the login result sets an upload limit, size becomes that limit converted by
        // CsUtil.getByteSize. Larger files are rejected with a toast, and otherwise the limit
        // becomes the compression target. Example: if the limit converts to 2,000,000 bytes and
        // the file is 3,000,000 bytes, only the toast appears. Without a limit, size stays the
        // file's own length.
        if (CsSdkHelper.get() != null
                && CsSdkHelper.get().getLoginResult() != null
                && CsSdkHelper.get().getLoginResult().getUploadFileLimit() != null) {
            int limitValue = CsSdkHelper.get().getLoginResult().getUploadFileLimit().getImageLimit();
            // 配置了上限时，按上限大小压缩
            size = CsUtil.getByteSize(limitValue);

            if (file.length() > size) {
                CsToastUtil.showToast(getContext(), String.format(
                        Resource.string.dgcs_upload_image_file_limit(), limitValue));
                return;
            }
        }

        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setLocalUrl(path);
        contentObj.setLocalUri(previewUri.toString());
        contentObj.setWidth(width);
        contentObj.setHeight(height);

        // Type 2 is the image type that resendMsg and uploadLocalFile also test for. The packet is
        // built before setSendTimeAndMsgKey, which receives both item and packet. The row is
        // inserted and saved before the upload starts, so progress and status updates have a row
        // to change.
        TalkMsgTO item = CsMsgHelper.createSendTalkMsg(2, contentObj);
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        CsMsgHelper.setSendTimeAndMsgKey(items, item, packet);

        CsMsgHelper.insertMsg(recyclerView, item);
        CsDbHelper.saveLocalMsg(item);

        sendPic(item, packet, file, size, width, height);
    }

    @Override
    public void sendVideo(Uri previewUri, String path, String firstFrame, int width,
                          int height) {
        File file = new File(path);
        if (CsSdkHelper.get() != null
                && CsSdkHelper.get().getLoginResult() != null
                && CsSdkHelper.get().getLoginResult().getUploadFileLimit() != null) {
            int limitValue = CsSdkHelper.get().getLoginResult().getUploadFileLimit().getVideoLimit();
            long limitSize = CsUtil.getByteSize(limitValue);

            if (file.length() > limitSize) {
                CsToastUtil.showToast(getContext(), String.format(
                        Resource.string.dgcs_upload_video_file_limit(), limitValue));
                return;
            }
        }

        TalkMsgContentTO contentObj = new TalkMsgContentTO();
        contentObj.setLocalUrl(path);
        contentObj.setLocalUri(previewUri.toString());
        contentObj.setWidth(width);
        contentObj.setHeight(height);
        contentObj.setFirstFramePath(firstFrame);

        TalkMsgTO item = CsMsgHelper.createSendTalkMsg(3, contentObj);
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        CsMsgHelper.setSendTimeAndMsgKey(items, item, packet);

        CsMsgHelper.insertMsg(recyclerView, item);
        CsDbHelper.saveLocalMsg(item);

        uploadLocalFile(item, packet, 3, file, width, height);
    }

    @Override
    public void sendEmoji(EmojiInfo emoji) {
    }

    @Override
    public void sendOrder(GameOrderTO order, int source) {
        // The order row is always inserted. It is also sent over the chat client, but only while a
        // talk is active.
        TalkMsgTO send = CsMsgHelper.insertSendOrderMsg(recyclerView, items, order);
        if (CsMsgHelper.isTalking()) {
            sendTalkMsg(send);
        }
    }

    @Override
    public void sendFaq(SimpleFaqTO simpleFaq) {
        TalkMsgContentTO content = new TalkMsgContentTO();
        content.setText(simpleFaq.getName());
        content.setFaqId(simpleFaq.getFaqId());

        TalkMsgTO item = CsMsgHelper.createSendTalkMsg(117, content);
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        CsMsgHelper.setSendTimeAndMsgKey(items, item, packet);

        CsMsgHelper.insertMsg(recyclerView, item);
        CsDbHelper.saveLocalMsg(item);

        searchFaq(item, simpleFaq.getFaqId());
    }

    @Override
    public void waiterInput(int times) {
        csUiHelper.setTitleInputMsgTips();
    }

    @Override
    public void sendMsg(String text, int searchType) {
        TalkMsgContentTO content = new TalkMsgContentTO();
        content.setText(text);

        TalkMsgTO item = CsMsgHelper.createSendTalkMsg(1, content);
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        CsMsgHelper.setSendTimeAndMsgKey(items, item, packet);

        CsMsgHelper.insertMsg(recyclerView, item);
        CsDbHelper.saveLocalMsg(item);

        sendText(item, packet, searchType);
    }

    /**
     * Translation states: 4 while the request runs, 2 with a result, 3 after a failure. If the
     * text is empty once CsEmojiHelper.replaceEmoji has run, no request is made; the original text
     * is copied in and the state goes straight to 2.
     */
    private void translateText(final TalkMsgTO item, final int itemPos) {
        final TalkMsgContentTO contentObj = item.getContentObj();
        final String text = CsEmojiHelper.replaceEmoji(contentObj.getText());
        if (TextUtils.isEmpty(text)) {
            contentObj.setTranslateText(contentObj.getText());
            contentObj.setTranslateState(2);
            adapter.notifyItemChanged(itemPos);
            return;
        }
        contentObj.setTranslateState(4);
        adapter.notifyItemChanged(itemPos);
        CsDbHelper.translateText(getActivity(), item.getMsgId(), text, new CsMsgCallback.TranslateTextCallback() {
            @Override
            public void onSuccess(String translateText) {
                contentObj.setTranslateText(translateText);
                contentObj.setTranslateState(2);
                CsMsgHelper.notifyItem(recyclerView, item);
                // If the translated row is still the last one when the answer arrives, scrolling
                // is posted so it runs after the updated row has been laid out.
                if (itemPos == items.size() - 1) {
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            CsMsgHelper.scrollToEnd(recyclerView);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                contentObj.setTranslateState(3);
                CsMsgHelper.notifyItem(recyclerView, item);
            }
        });
    }

    /**
     * GIFs are uploaded unchanged. Any other image is compressed on a ThreadPoolUtil worker at
     * quality 50 toward size bytes. If compression returns null or the activity is gone, the
     * method returns and the row keeps its current status. The suffix test is case-sensitive, so a
     * name ending in .GIF takes the compression path.
     */
    private void sendPic(final TalkMsgTO item, final CsPacket packet, final File file, final long size,
                         final int width, final int height) {
        final String path = file.getAbsolutePath();
        if (!path.endsWith(".gif")) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    final String newPath = BitmapCompressUtil.compressByQuality(mContext, path, 50, size);
                    if (newPath == null) {
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // uploadLocalFile updates RecyclerView rows, so it is moved back to the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadLocalFile(item, packet, 2, new File(newPath), width, height);
                        }
                    });
                }
            });
        } else {
            uploadLocalFile(item, packet, 2, file, width, height);
        }
    }

    private void sendText(TalkMsgTO item, CsPacket packet, int searchType) {
        // While a talk is active, text goes straight to the agent through the chat client.
        // Otherwise it becomes an FAQ search.
        if (CsMsgHelper.isTalking()) {
            sendTextPacket(item, packet);
            return;
        }

        String content = CsEmojiHelper.replaceEmoji(item.getContentObj().getText());
        // Text that is empty after replaceEmoji gets status 1 and the emoji reply without any
        // request.
        if (TextUtils.isEmpty(content)) {
            item.setStatus(1);
            CsMsgHelper.notifyItem(recyclerView, item);
            CsDbHelper.saveLocalMsg(item);
            CsMsgHelper.insertEmojiReply(recyclerView);
            return;
        }
        // interceptAutoSendKeyword may rewrite the query. Only the search uses the rewritten text;
        // the row keeps what was typed.
        content = CsSdkHelper.get().interceptAutoSendKeyword(content);
        DataHelper.search(searchType, content, new Response.Listener<BaseTO<SearchResultTO>>() {
            @Override
            public void onResponse(BaseTO<SearchResultTO> response) {
                // Any response sets status 1 and saves the row. Code 414 inserts the emoji reply;
                // other responses insert the result list, or nothing when the data or its list is
                // null. Network errors set status 22.
                item.setStatus(1);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
                if (response.getCode() == 414) {
                    CsMsgHelper.insertEmojiReply(recyclerView);
                } else {
                    SearchResultTO searchResultTO = response.getData();
                    if (searchResultTO == null || searchResultTO.getResultList() == null) {
                        return;
                    }
                    List<FaqTO> faqs = searchResultTO.getResultList();
                    CsMsgHelper.insertSearch(recyclerView, faqs);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                item.setStatus(22);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
            }
        });
    }

    private void sendTextPacket(final TalkMsgTO item, CsPacket packet) {
        // Success sets status 1 and failure sets status 22, and both persist the row so the state
        // survives a reload.
        CsClientOperator.get().sendMsg(item, packet, new CsMsgCallback.ChatMsgCallback() {
            @Override
            public void onSuccess(String msgKey, long msgId) {
                item.setStatus(1);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
            }

            @Override
            public void onFailed(String msgKey, int errorCode, String errorMsg) {
                item.setStatus(22);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
            }
        });
    }

    private void sendTalkMsg(final TalkMsgTO item) {
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        // The item takes its key from the freshly built packet here, whereas the other send paths
        // call setSendTimeAndMsgKey.
        item.setMsgKey(packet.getHead().getMsgKey());
        CsClientOperator.get().sendMsg(item, packet, new CsMsgCallback.ChatMsgCallback() {
            @Override
            public void onSuccess(String msgKey, long msgId) {

            }

            @Override
            public void onFailed(String msgKey, int errorCode, String errorMsg) {

            }
        });
    }

    private void searchFaq(final TalkMsgTO item, final int faqId) {
        DataHelper.getFaqDetail(faqId, new Response.Listener<BaseTO<FaqTO.FaqResultTO>>() {
            @Override
            public void onResponse(BaseTO<FaqTO.FaqResultTO> response) {
                // Status 1 is set only when the response succeeds and carries FAQ detail; that
                // single FAQ is then inserted as a search reply. Any other response, and any
                // network error, sets status 22, and the row is saved in every case.
                if (response.isSusucess() && response.getData() != null && response.getData().getFaqDetail() != null) {
                    item.setStatus(1);
                    CsMsgHelper.notifyItem(recyclerView, item);
                    CsDbHelper.saveLocalMsg(item);

                    FaqTO faq = response.getData().getFaqDetail();
                    List<FaqTO> faqs = new ArrayList<>();
                    faqs.add(faq);
                    CsMsgHelper.insertSearch(recyclerView, faqs);
                } else {
                    item.setStatus(22);
                    CsMsgHelper.notifyItem(recyclerView, item);
                    CsDbHelper.saveLocalMsg(item);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                item.setStatus(22);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
            }
        });
    }

    @Override
    public void rollbackMsg(int type, long talkId) {
        // Removes the message matching talkId from items and the adapter through
        // CsMsgHelper.removeMsg.
        CsMsgHelper.removeMsg(adapter, items, talkId);
    }

    @Override
    public void openServerProgress() {
        // The input area is reset first, and a new progress helper is built on every call.
        if (isSoftOpen()) {
            csUiHelper.reset();
        }
        serverProgressHelper = new ServerProgressHelper(mContext);
        serverProgressHelper.show(null);
    }

    @Override
    public void closeServer() {
        if (closeServerTipsDialog == null) {
            closeServerTipsDialog = new CloseServerTipsDialog(getContext());
            // On confirmation, the current talk is closed through the chat client and then the
            // local close handling in onTalkClosed runs.
            closeServerTipsDialog.setCallback(new CloseServerTipsDialog.ICloseServerCallback() {
                @Override
                public void serverClosed() {
                    CsClientOperator.get().closeTalk(CsSdkHelper.getTalkId());
                    onTalkClosed(CsSdkHelper.getTalkId());
                }
            });
        }
        closeServerTipsDialog.show();
    }

    @Override
    public void newTalk(TalkTO item) {
        // A talk started by a server push goes through the same steps as a direct connect in
        // connectServer: upload local messages, save the talk, insert the success row, close the
        // quick panel.
        CsDbHelper.uploadLocalMsg(item.getTalkId());
        CsDbHelper.saveTalk(item);
        CsMsgHelper.insertConnectServerSuccess(recyclerView, item.getWaiterName(), item.getWaiterAvatar());
        if (quickHelper != null) {
            quickHelper.closeQuick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The helpers are destroyed and their fields cleared, so later null checks see the
        // fragment as torn down. This covers isSoftOpen, the quickHelper guards and the
        // submitOrderHelper checks in the upload callbacks.
        if (CsClientOperator.get() != null) {
            CsClientOperator.get().removeServerPushEvent(this);
        }

        if (csUiHelper != null) {
            csUiHelper.onDestroy();
            csUiHelper = null;
        }
        if (quickHelper != null) {
            quickHelper.onDestroy();
            quickHelper = null;
        }
        if (mediaHelper != null) {
            mediaHelper.onDestroy();
            mediaHelper = null;
        }
        if (orderHelper != null) {
            orderHelper.onDestroy();
            orderHelper = null;
        }
        if (replyDetailHelper != null) {
            replyDetailHelper.onDestroy();
            replyDetailHelper = null;
        }
        if (submitOrderHelper != null) {
            submitOrderHelper.onDestroy();
            submitOrderHelper = null;
        }
        if (serverProgressHelper != null) {
            serverProgressHelper.onDestroy();
            serverProgressHelper = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In landscape, KeyboardHeightUtil is told about the configuration change before the
        // result is dispatched.
        if (!CsUtil.isPortrait(mContext)) {
            KeyboardHeightUtil.onConfigurationChanged();
        }

        // 工单提交界面的选择结果
        if (requestCode == 1002) {
            // Every other request code goes to mediaHelper, which stays null until a picker has
            // been opened.
            if (submitOrderHelper != null) {
                submitOrderHelper.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (mediaHelper != null) {
                mediaHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void loadFirstFrame(String path, String videoPath, int position) {
        // position indexes items directly, so it must still point at the same row when the
        // asynchronous frame load finishes.
        TalkMsgTO msg = items.get(position);
        TalkMsgContentTO contentObj = msg.getContentObj();
        contentObj.setFirstFramePath(path);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onHolderClicked(View v, int viewType, final TalkMsgTO item, final int itemPos, Object extra) {
        final TalkMsgContentTO contentObj = item.getContentObj();
        // Dispatches on the holder's view type. Values that are not listed do nothing.
        switch (viewType) {
            case 1:
                // Rebuilds an FaqTO from the message's stored title, content and FAQ id, then
                // opens the detail dialog.
                if (contentObj != null) {
                    FaqTO faqTO = new FaqTO();
                    faqTO.setTitle(contentObj.getLocalTitle());
                    faqTO.setContent(contentObj.getContent());
                    faqTO.setFaqId(contentObj.getFaqId());

                    showReplyDetail(faqTO);
                }
                break;
            case 4:
                // The FAQ to show comes from extra and is used only when extra is an FaqTO.
                if (extra instanceof FaqTO) {
                    FaqTO faqTO = (FaqTO) extra;
                    showReplyDetail(faqTO);
                }
                break;
            case 3:
                // View type 3 switches again on the message type. 103, 105, 112 and 115 start a
                // connection; 107 cancels the queue on the client and in the list, then opens the
                // work-order form with talk id 0; 6 and 108 open the form with the message's own
                // talk id.
                switch (item.getType()) {
                    case 103:
                    case 105:
                    case 112:
                    case 115:
                        connectServer();
                        break;
                    case 107:
                        CsClientOperator.get().cancelQueue();
                        CsMsgHelper.cancelQueue(adapter, items);
                        if (contentObj != null) {
                            showSubmitOrder(contentObj.getWorkOrderTypeId(), 0);
                        }
                        break;

                    case 6:
                    case 108:
                        if (contentObj != null) {
                            showSubmitOrder(contentObj.getWorkOrderTypeId(), contentObj.getTalkId());
                        }
                        break;
                }
                break;
            case 5:
                // A rating can be given only once, because a non-null evaluate status blocks
                // further clicks. View type 5 sends 1 and view type 6 sends 2 as goodOrBad.
                if (contentObj != null && contentObj.getEvaluateStatus() == null) {
                    evaluateFaq(v, contentObj.getFaqId(), contentObj.getUuid(), 1, itemPos);
                }
                break;
            case 6:
                if (contentObj != null && contentObj.getEvaluateStatus() == null) {
                    evaluateFaq(v, contentObj.getFaqId(), contentObj.getUuid(), 2, itemPos);
                }
                break;
            case 7:
                // extra is passed on as the rating value.
                evaluateServer(item, itemPos, extra);
                break;
            case 8:
                if (contentObj != null && contentObj.getNotice() != null) {
                    showSubmitOrder(contentObj.getNotice().getWorkOrderTypeId(), 0);
                }
                break;
            case 9:
                resendMsg(item, itemPos, contentObj);
                break;
            case 10:
                translateText(item, itemPos);
                break;
            case 20:
                showCopyPop(v, item);
                break;
        }
    }

    private void evaluateFaq(View v, int faqId, String uuid, int goodOrBad, final int itemPos) {
        // Works on items.get(itemPos), not on the clicked item object. The rating is applied
        // locally first: the status is set and the content JSON is regenerated so the saved row
        // matches contentObj. Only then is the request sent, and the local state does not depend
        // on its outcome.
        TalkMsgTO item = items.get(itemPos);
        item.getContentObj().setEvaluateStatus(goodOrBad);
        item.setContent(GsonUtil.toJson(item.getContentObj()));
        adapter.notifyItemChanged(itemPos);
        CsDbHelper.saveLocalMsg(item);

        DataHelper.faqEvaluate(faqId, uuid, goodOrBad, new Response.Listener<BaseTO>() {
            @Override
            public void onResponse(BaseTO response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void submitWorkOrder(final long uiToken,
                                final int workOrderTypeId,
                                final Integer talkId,
                                final List<SubmitOrderHelper.SubmitOrderType> submitOrderTypes,
                                final List<WorkOrderTO> modules) {
        // Submission runs in two stages. Pictures are uploaded first, and their URL map is then
        // passed with the form to submitData. uiToken ties each callback to the form that started
        // it, so a failure is shown only while submitOrderHelper exists, reports the same token
        // and is not closed. A late callback therefore cannot write into a newer or closed form.
        CsMsgHelper.uploadPic(submitOrderTypes, modules, new SubmitOrderHelper.IUploadCallback() {
            @Override
            public void uploadSuccess(Map<String, String> uploadPicUrls, String feedContentJson) {
                submitData(uiToken, uploadPicUrls, workOrderTypeId, talkId, submitOrderTypes, modules);
            }

            @Override
            public void uploadFailed(String m) {
                if (submitOrderHelper != null && submitOrderHelper.isSameUi(uiToken) && !submitOrderHelper.isClose()) {
                    submitOrderHelper.addFailed(m);
                }
            }
        });
    }

    public void submitOrderSuccess(String feedback) {
        // Inserts the submitted order row and a feedback row. The order row is also sent to the
        // agent while a talk is active, and then new-message checking is started.
        TalkMsgTO msg = CsMsgHelper.insertSubmitOrder(recyclerView, items, feedback);
        CsMsgHelper.insertSubmitOrderFeedback(recyclerView);
        if (CsMsgHelper.isTalking()) {
            sendTalkMsg(msg);
        }
        CsSdkHelper.get().checkNewMsgForever();
    }

    private void submitData(final long uiToken,
                            Map<String, String> picUrlMap,
                            final int workOrderTypeId,
                            final Integer talkId,
                            final List<SubmitOrderHelper.SubmitOrderType> submitOrderTypes,
                            final List<WorkOrderTO> modules) {
        CsMsgHelper.submitData(workOrderTypeId, talkId, submitOrderTypes, modules, picUrlMap, new SubmitOrderHelper.IUploadCallback() {
            @Override
            public void uploadSuccess(Map<String, String> map, String result) {
                // The success row is inserted even if the form was replaced or closed meanwhile.
                // Only closing the form and clearing its data depend on the token.
                submitOrderSuccess(result);

                if (submitOrderHelper != null && submitOrderHelper.isSameUi(uiToken) && !submitOrderHelper.isClose()) {
                    submitOrderHelper.close();
                    SubmitOrderHelper.clearDataAndViews(submitOrderTypes, modules);
                }
            }

            @Override
            public void uploadFailed(String m) {
                if (submitOrderHelper != null && submitOrderHelper.isSameUi(uiToken) && !submitOrderHelper.isClose()) {
                    submitOrderHelper.addFailed(m);
                }
            }
        });
    }

    private void evaluateServer(final TalkMsgTO item, final int itemPos, Object rating) {
        // extra is cast to Integer as the rating. The rating is stored in the content JSON and
        // saved before the request, and a successful response shows a toast.
        Integer finalRating = (Integer) rating;
        TalkMsgContentTO contentObj = item.getContentObj();
        contentObj.setRating(finalRating);
        item.setContent(GsonUtil.toJson(contentObj));
        CsDbHelper.saveLocalMsg(item);
        DataHelper.evaluateServer(item.getTalkId(), finalRating, new Response.Listener<BaseTO>() {
            @Override
            public void onResponse(BaseTO response) {
                if (response.isSusucess()) {
                    CsToastUtil.showToast(getContext(), Resource.string.dgcs_evaluate_server_success());
                }
            }
        });
        // Posted, so the row is redrawn after the current click dispatch has returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(itemPos);
            }
        });
    }

    @Override
    public void onQuickWordClicked(View view, LoginResultTO.QuickWordTO quickWord, int position) {
        // The quick word's FAQ id is passed as the search type for sendMsg.
        sendMsg(quickWord.getName(), quickWord.getFaqId());
    }

    private void uploadLocalFile(final TalkMsgTO item, final CsPacket packet, final int type, final File file,
                                 final int width, final int height) {
        // During a talk the file goes to the agent through sendFileMsg; otherwise it is uploaded
        // over HTTP.
        if (CsMsgHelper.isTalking()) {
            sendFileMsg(item, packet, type, file, width, height);
            return;
        }

        DataHelper.uploadLocalFile(file, type, item.getMsgKey(), width, height, new MultipartRequest.UploadProgressListener() {
            @Override
            public void uploadProgressChanged(float pro) {
                // Progress sets status 21 and a whole percentage, for example pro 0.426 becomes
                // (int) 42.6 = 42. The redraw is posted so it runs on the UI thread.
                item.setStatus(21);
                item.getContentObj().setProgress((int) (pro * 100));
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        CsMsgHelper.notifyItem(recyclerView, item);
                    }
                });
            }
        }, new Response.Listener<BaseTO<UploadFileResultTO>>() {
            @Override
            public void onResponse(BaseTO<UploadFileResultTO> response) {
                // For images, CsUtil.deleteCompressImageFile is called with the local path on
                // every response, before success is checked.
                if (type == 2) {
                    CsUtil.deleteCompressImageFile(item.getContentObj().getLocalUrl());
                }
                // On success the local file is deleted (images through CsUtil, videos through
                // FileUtils), the download URL is stored and the content JSON regenerated before
                // saving, and an automatic reply row is inserted. Code 301 also sets status 1 but
                // records no URL, and every other outcome sets status 22.
                if (response != null && response.isSusucess() && response.getData() != null) {
                    if (type == 2) {
                        CsUtil.deleteImageFile(item.getContentObj().getLocalUrl());
                    } else if (type == 3) {
                        FileUtils.deleteFile(new File(item.getContentObj().getLocalUrl()));
                    }
                    item.setStatus(1);
                    TalkMsgContentTO content = item.getContentObj();
                    content.setDownUrl(response.getData().getFileInfo().getDownUrl());
                    item.setContent(GsonUtil.toJson(content));
                    CsMsgHelper.notifyItem(recyclerView, item);
                    CsDbHelper.saveLocalMsg(item);
                    CsMsgHelper.insertUnknownReply(recyclerView);
                } else {
                    if (response != null && response.getCode() == 301) {
                        item.setStatus(1);
                    } else {
                        item.setStatus(22);
                    }
                    CsMsgHelper.notifyItem(recyclerView, item);
                    CsDbHelper.saveLocalMsg(item);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (type == 2) {
                    CsUtil.deleteCompressImageFile(item.getContentObj().getLocalUrl());
                }
                item.setStatus(22);
                CsMsgHelper.notifyItem(recyclerView, item);
                CsDbHelper.saveLocalMsg(item);
            }
        });
    }

    private void sendFileMsg(final TalkMsgTO item, CsPacket packet, final int type, final File file,
                             final int width, final int height) {
        // Handles progress and status the same way as uploadLocalFile. The download URL here comes
        // from the response's contentObj, only the compressed image is deleted, and no reply row
        // is inserted.
        DataHelper.sendFileMsg(file, type, item.getMsgKey(), width, height,
                new MultipartRequest.UploadProgressListener() {
                    @Override
                    public void uploadProgressChanged(float pro) {
                        item.setStatus(21);
                        item.getContentObj().setProgress((int) (pro * 100));
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                CsMsgHelper.notifyItem(recyclerView, item);
                            }
                        });
                    }
                }, new Response.Listener<BaseTO<SendFileMsgResultTO>>() {
                    @Override
                    public void onResponse(BaseTO<SendFileMsgResultTO> response) {
                        if (type == 2) {
                            CsUtil.deleteCompressImageFile(item.getContentObj().getLocalUrl());
                        }
                        if (response.isSusucess() && response.getData() != null) {
                            item.setStatus(1);
                            TalkMsgContentTO content = item.getContentObj();
                            content.setDownUrl(response.getData().getContentObj().getDownUrl());
                            item.setContent(GsonUtil.toJson(content));
                            CsMsgHelper.notifyItem(recyclerView, item);
                            CsDbHelper.saveLocalMsg(item);
                        } else {
                            if (response.getCode() == 301) {
                                item.setStatus(1);
                            } else {
                                item.setStatus(22);
                            }
                            CsMsgHelper.notifyItem(recyclerView, item);
                            CsDbHelper.saveLocalMsg(item);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        item.setStatus(22);
                        CsMsgHelper.notifyItem(recyclerView, item);
                        CsDbHelper.saveLocalMsg(item);
                    }
                });
    }

    private void resendMsg(TalkMsgTO item, final int itemPos, TalkMsgContentTO contentObj) {
        // Status 21 is shown right away. A fresh packet is built and setSendTimeAndMsgKey runs
        // again, then the row is saved and redrawn before the retry starts.
        item.setStatus(21);
        CsPacket packet = CsMsgHelper.getChatPacket(item);
        CsMsgHelper.setSendTimeAndMsgKey(items, item, packet);
        CsDbHelper.saveLocalMsg(item);
        adapter.notifyItemChanged(itemPos);

        // Routes by message type to the same paths as the first send: 1 as text with search type
        // 0, 2 as an image recompressed toward its current file length, 3 as a direct upload, 117
        // as an FAQ lookup. Any other type stays at status 21.
        int type = item.getType();
        if (type == 1) {
            sendText(item, packet, 0);
        } else if (type == 2) {
            if (contentObj != null) {
                File file = new File(contentObj.getLocalUrl());
                sendPic(item, packet, file, file.length(), contentObj.getWidth(), contentObj.getHeight());
            }
        } else if (type == 3) {
            if (contentObj != null) {
                uploadLocalFile(item, packet, 3, new File(contentObj.getLocalUrl()),
                        contentObj.getWidth(), contentObj.getHeight());
            }
        } else if (type == 117) {
            if (contentObj != null) {
                searchFaq(item, contentObj.getFaqId());
            }
        }

    }

    /**
     * 弹出帮助文档详情
     *
     * @param simpleFaq 常见问题或推荐问题详情
     */
    private void showReplyDetail(FaqTO simpleFaq) {
        // Resets the input area, then opens a new detail dialog. Its contact button closes the
        // bottom sheet and starts a server connection.
        if (isSoftOpen()) {
            csUiHelper.reset();
        }

        replyDetailHelper = new ReplyDetailHelper(mContext);
        replyDetailHelper.show(simpleFaq);
        replyDetailHelper.setContactCustomerClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CsMainView.closeBottomSheet();
                connectServer();
            }
        });
    }

    /**
     * 弹出工单提交界面
     *
     * @param workOrderTypeId 工单类型id
     * @param talkId          会话id
     */
    private void showSubmitOrder(Integer workOrderTypeId, Integer talkId) {
        // Builds a new form on every call, sets the talk id (0 when the form was not opened from a
        // talk) and turns on the work-order id check before showing it.
        if (isSoftOpen()) {
            csUiHelper.reset();
        }

        submitOrderHelper = new SubmitOrderHelper(mContext, this);
        submitOrderHelper.setSubmitOrderCallback(this);
        submitOrderHelper.setTalkId(talkId);
        submitOrderHelper.setCheckWorkOrderId(true);
        submitOrderHelper.show(workOrderTypeId);
    }

    private void connectServer() {
        // Refuses with a toast when a talk is already active, or when a request or a queue is
        // already running.
        if (CsMsgHelper.isTalking()) {
            CsToastUtil.showToast(mContext, Resource.string.dgcs_server_connected());
            return;
        }

        if (isServerConnecting || CsMsgHelper.isQueueUp()) {
            CsToastUtil.showToast(mContext, Resource.string.dgcs_server_connecting());
            return;
        }
        // The flag and the connecting row are set before the request, so repeated taps are
        // rejected while it is in flight.
        isServerConnecting = true;
        CsMsgHelper.insertConnectingServer(recyclerView, items);
        DataHelper.connectServer(new Response.Listener<BaseTO<ConnectServerResultTO>>() {
            @Override
            public void onResponse(BaseTO<ConnectServerResultTO> response) {
                isServerConnecting = false;

                boolean result = false;
                if (response.isSusucess() && response.getData() != null) {
                    ConnectServerResultTO resultTO = response.getData();
                    // A queued result inserts the queue row and counts as success unless it is
                    // forbidden. A direct result counts as success even when the talk id is 0;
                    // only a non-zero id saves the talk, inserts the success row and closes the
                    // quick panel.
                    if (resultTO.isQueueUp()) {
                        CsMsgHelper.insertConnectServerQueueUp(recyclerView, items, resultTO);
                        if (!resultTO.isForbid()) {
                            result = true;
                        }
                    } else {
                        if (resultTO.getTalkId() != 0) {
                            CsDbHelper.uploadLocalMsg(resultTO.getTalkId());
                            CsDbHelper.saveTalk(TalkTO.
                                    createSimpleTalk(resultTO.getTalkId(), resultTO.getWaiterAvatar(),
                                            resultTO.getWaiterNickName()));
                            CsMsgHelper.insertConnectServerSuccess(recyclerView,
                                    resultTO.getWaiterNickName(), resultTO.getWaiterAvatar());
                            if (quickHelper != null) {
                                quickHelper.closeQuick();
                            }
                        }
                        result = true;
                    }
                } else {
                    // Code 311 inserts the no-server row, and every other failure inserts the
                    // generic failure row.
                    if (response.getCode() == 311) {
                        CsMsgHelper.insertNoServer(recyclerView);
                    } else {
                        CsMsgHelper.insertConnectServerFailed(recyclerView);
                    }
                }

                // The chat client is initialized only after a successful or queued result;
                // failures and network errors leave it untouched.
                if (result) {
                    CsClientOperator.get().init();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isServerConnecting = false;
                CsMsgHelper.insertConnectServerFailed(recyclerView);
            }
        });
    }
    
    private void showCopyPop(View v, final TalkMsgTO item) {
        if (copyPopupWindow == null) {
            copyPopupWindow = new CopyPopupWindow(mContext);
        }
        // The listener is replaced on every show, so the popup copies the text of the item it was
        // opened for. Nothing is copied when the item has no content object.
        copyPopupWindow.setCopyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPopupWindow.dismiss();
                final TalkMsgContentTO contentObj = item.getContentObj();
                if (contentObj != null) {
                    CsUtil.copyText(mContext, contentObj.getText());
                }
            }
        });
        copyPopupWindow.show(v);
    }
}
