package com.evledex.util;

import com.evledex.SygApp;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNet;
import com.evledex.nets.SygNetService;
import com.evledex.tos.BaseResultTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CheckNewMsgTO;
import com.evledex.tos.box.MessageEntryListTO;
import com.evledex.tos.box.MessageEntryTO;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 消息未读状态。msg/checkNew 给出是否有新消息，消息中心的分类列表给出每类未读数；
 * 标记已读、删除成功后同步本地计数。每次变化都发送 MessageCountChangedEvent。
 */
public class MessageManager {

    public static class MessageCountChangedEvent {
        public final boolean hasUnread;

        public MessageCountChangedEvent(boolean hasUnread) {
            this.hasUnread = hasUnread;
        }
    }

    /** 最近一次的状态，从不为 null */
    public static MessageCountChangedEvent lastCountChangedEvent = new MessageCountChangedEvent(false);
    private static MessageManager instance;
    /** 最近一次拉到的分类列表，与消息中心显示的是同一批对象 */
    private List<MessageEntryTO> entries;

    public static synchronized MessageManager getInstance() {
        if (instance == null) instance = new MessageManager();
        return instance;
    }

    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        checkNew();
    }

    public boolean hasUnreadMessages() {
        return lastCountChangedEvent.hasUnread;
    }

    private void update(boolean unread) {
        lastCountChangedEvent = new MessageCountChangedEvent(unread);
        EventBus.getDefault().post(lastCountChangedEvent);
    }

    /**
     * 未登录时直接视为无未读。
     */
    public void checkNew() {
        if (!AccountManager.isLoggedIn(SygApp.getInstance())) {
            entries = null;
            update(false);
            return;
        }
        SygNetService.checkNewMessages(new BaseObserver<ResponseTO<CheckNewMsgTO>>(null) {
            @Override
            public void onNext(ResponseTO<CheckNewMsgTO> to) {
                if (to != null && to.isSuccess() && to.getData() != null) update(to.getData().hasNewMsg());
            }

            @Override
            public void onError(Throwable e) {
                LOG.logException("checkNew", e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        checkNew();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        checkNew();
    }

    private int unreadSum() {
        int sum = 0;
        if (entries != null) {
            for (MessageEntryTO e : entries) sum += Math.max(0, e.getNum());
        }
        return sum;
    }

    /**
     * 把 msgType 类的未读数减 delta（delta < 0 表示清零），再按总数更新状态。
     */
    private void reduce(int msgType, int delta) {
        if (entries != null) {
            for (MessageEntryTO e : entries) {
                if (e.getMsgType() != null && e.getMsgType().type == msgType) {
                    e.setNum(delta < 0 ? 0 : Math.max(0, e.getNum() - delta));
                }
            }
            update(unreadSum() > 0);
        } else {
            checkNew();
        }
    }

    /**
     * Forwards to cb on the same owner class (so disposeObserversFor still cancels it), running
     * onSuccess first when the response code is 200.
     */
    private static <T extends BaseResultTO> BaseObserver<T> wrap(final BaseObserver<T> cb, final Runnable onSuccess) {
        BaseObserver<T> o = new BaseObserver<T>(null) {
            @Override
            public void onNext(T to) {
                if (to != null && to.isSuccess()) onSuccess.run();
                cb.onNext(to);
            }

            @Override
            public void onError(Throwable e) {
                cb.onError(e);
            }
        };
        o.setClazz(cb.getClazz());
        return o;
    }

    public void getMessageEntries(final BaseObserver<ResponseTO<MessageEntryListTO>> cb) {
        BaseObserver<ResponseTO<MessageEntryListTO>> o = new BaseObserver<ResponseTO<MessageEntryListTO>>(null) {
            @Override
            public void onNext(ResponseTO<MessageEntryListTO> to) {
                if (to != null && to.isSuccess() && to.getData() != null) {
                    entries = to.getData().getDataList();
                    update(unreadSum() > 0);
                }
                cb.onNext(to);
            }

            @Override
            public void onError(Throwable e) {
                cb.onError(e);
            }
        };
        o.setClazz(cb.getClazz());
        SygNetService.loadMessageEntries(o);
    }

    public void markRead(final int msgType, long messageId, BaseObserver<ResponseTO> cb) {
        SygNetService.markMessageRead(messageId, wrap(cb, new Runnable() {
            @Override
            public void run() {
                reduce(msgType, 1);
            }
        }));
    }

    public void markAllRead(final int msgType, BaseObserver<ResponseTO> cb) {
        SygNetService.execute(SygNet.getApi().markMessagesReadByType(msgType), wrap(cb, new Runnable() {
            @Override
            public void run() {
                reduce(msgType, -1);
            }
        }));
    }

    /**
     * 删除未读消息（readStatus == 0）时该类未读数减一。
     */
    public void deleteMessage(final int msgType, long messageId, final int readStatus, BaseObserver<ResponseTO> cb) {
        SygNetService.execute(SygNet.getApi().deleteMessageById(messageId), wrap(cb, new Runnable() {
            @Override
            public void run() {
                if (readStatus == 0) reduce(msgType, 1);
            }
        }));
    }
}
