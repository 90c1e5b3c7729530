/*
 * Stores chat messages, talks, translations, FAQs and work-order form fields for the current role
 * in a LitePal database, one database per role id. init must run first: it initializes LitePal and
 * calls useDb, which opens the database on external storage or, if that fails to open, on internal
 * storage, and keeps the handle in sqLiteDatabase. Most public methods pass their work to
 * ThreadPoolUtil inside a DBRunnable, which does nothing while sqLiteDatabase is null and swallows
 * exceptions. Results come back through callbacks, on the pool thread or posted to the game
 * activity's UI thread. Most save methods look up a row by its key, save it when none is found and
 * otherwise update the rows that match.
 */
package io.fennemex.oversea.customer.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;



import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsClientOperator;
import io.fennemex.oversea.customer.chat.CsConstants;
import io.fennemex.oversea.customer.chat.CsMsgCallback;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.CsTranslateTO;
import io.fennemex.oversea.customer.data.EnterUIResultTO;
import io.fennemex.oversea.customer.data.SimpleFaqTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customer.data.UploadMsgTO;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.MediaHelper;
import io.fennemex.oversea.customer.util.PrefUtil;
import com.evledex.util.ThreadPoolUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.CsLitePal;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;
import org.litepal.LitePalDB;
import org.litepal.crud.MultiDbLitePalSupport;
import org.litepal.tablemanager.Connector;

public class CsDbHelper {
    /**
     * Set by useDb and cleared by closeDB; volatile so pool threads see the change. A null value
     * makes every DBRunnable skip its work and stops the loop in saveWorkOrderModules.
     */
    public volatile static SQLiteDatabase sqLiteDatabase;
    //每页15条
    private static final int LIMIT = 15;

    /**
     * Appends server-side items to a first page of history. Offline waiter messages are added
     * first, and after them no welcome content is added. A queue-up item with the wait number is
     * added when the user is queued, and the client operator is initialized when the user is
     * queued or a talk is active. Only when none of these apply, including a null resultTO, are
     * always-asks, notice and welcome appended, in that order. Example: empty talkMsgs, not
     * queued, talkingId 0 gives those three items.
     */
    private static void addMoreMsg(List<TalkMsgTO> list, EnterUIResultTO resultTO) {
        boolean needSession = true;
        if(resultTO != null) {
            List<TalkMsgTO> waiterList = resultTO.getTalkMsgs();
            if(waiterList!=null && waiterList.size()>0) {
                CsMsgHelper.setWaiterInfo(waiterList);
                boolean queue = resultTO.isQueueUp();
                boolean talking = resultTO.getTalkingId()!=0;
                // Offline messages ask for session content only when the user is neither queued
                // nor in a talk; a queued user passes false.
                needSession = !queue && !talking;
                CsMsgHelper.addOfflineMsg(list, waiterList, needSession);
                //已有离线消息时不再添加欢迎内容
                needSession = false;
            }
        }

        if(resultTO != null) {
            if (resultTO.isQueueUp()) {
                CsMsgHelper.addConnectServerQueueUp(list, resultTO.getWaitNumber());
                CsClientOperator.get().init();
                needSession = false;
            } else if(resultTO.getTalkingId() != 0){
                CsClientOperator.get().init();
                needSession = false;
            }
        }
        if(needSession) {
            CsMsgHelper.addAlwaysAsks(list);
            CsMsgHelper.addNotice(list);
            CsMsgHelper.addWelcome(list);
        }

    }

    /**
     * Returns at once when the flag is true; otherwise clears the media cache on a pool thread. It
     * uses a plain Runnable, so it runs even when the database is closed, and it does nothing when
     * no game activity is available.
     */
    private static void checkClearCache(boolean doNotHaveDownUrl) {
        if(doNotHaveDownUrl) return;
        //多加一步划掉缓存
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Activity activity = CsSdkHelper.getGameActivity();
                if(activity != null) {
                    MediaHelper.clearCache(activity);
                }
            }
        });
    }

    /**
     * Calls init first so the database is open, then deletes every message created before the time
     * the pool task starts, which in practice removes the whole message history.
     */
    public static void clear(Context context) {
        init(context);
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                long createTime = System.currentTimeMillis();
                List<TalkMsgTO> outList = CsLitePal.where("createTime < ?", "" + createTime).find(TalkMsgTO.class);
                if(outList != null && outList.size() > 0) {
                    for (TalkMsgTO outMsgTO: outList) {
                        outMsgTO.delete();
                    }
                }
            }
        });
    }

    /**
     * After this, queued and future DBRunnable tasks return without work until init opens the
     * database again.
     */
    public static void closeDB() {
        if(sqLiteDatabase != null) {
            sqLiteDatabase.close();
            sqLiteDatabase = null;
        }
    }

    /**
     * Posts to the game activity's UI thread; when no activity is available the runnable is
     * dropped, so the caller's callback never fires.
     */
    private static void dealCallback(Runnable runnable) {
        Activity activity = CsSdkHelper.getGameActivity();
        if(activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Runs on the calling thread and is called from getHistoryMsgs' database task. It removes
     * every stored message of types 104, 106 and 107, then each message whose id is in the
     * rollback list.
     */
    private static void deleteInvalidMsg(EnterUIResultTO resultTO) {
        //系统无效msg
        deleteMsgByType(104);
        deleteMsgByType(106);
        deleteMsgByType(107);

        if(resultTO != null && resultTO.getRollbackMsgIds() != null) {
            //撤销msg
            for(Long msgId: resultTO.getRollbackMsgIds()) {
                deleteMsgByMsgId(msgId);
            }
        }
    }


    /**
     * Deletes every row that shares the message's msgKey; only when no row matches does it call
     * delete on the given object itself.
     */
    public static void deleteLocalMsg(final TalkMsgTO talkMsgTO) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                List<TalkMsgTO> urlList = CsLitePal.where("msgKey = ?", talkMsgTO.getMsgKey()).find(TalkMsgTO.class);
                if(urlList == null || urlList.size() == 0) {
                    talkMsgTO.delete();
                } else {
                    for(TalkMsgTO inMsg: urlList) {
                        inMsg.delete();
                    }
                }
            }
        });

    }

    /**
     * An id of 0 is ignored, so a call can never delete all the rows with msgId 0 that
     * getLatestLocalMsg selects.
     */
    public static void deleteMsg(final long msgId) {
        if(msgId == 0) return;
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                List<TalkMsgTO> outList = CsLitePal.where("msgId = ?", "" + msgId).find(TalkMsgTO.class);
                if(outList != null && outList.size() > 0) {
                    for (TalkMsgTO outMsgTO: outList) {
                        outMsgTO.delete();
                    }
                }
            }
        });

    }

    /**
     * Same as deleteMsg but synchronous, for callers already inside a database task.
     */
    private static void deleteMsgByMsgId(long msgId) {
        if(msgId == 0) return;
        List<TalkMsgTO> outList = CsLitePal.where("msgId = ?", msgId + "").find(TalkMsgTO.class);
        if(outList != null && outList.size() > 0) {
            for (TalkMsgTO outMsgTO: outList) {
                outMsgTO.delete();
            }
        }
    }

    private static void deleteMsgByType(int msgType) {
        List<TalkMsgTO> outList = CsLitePal.where("type = ?", msgType + "").find(TalkMsgTO.class);
        if(outList != null && outList.size() > 0) {
            for (TalkMsgTO outMsgTO: outList) {
                outMsgTO.delete();
            }
        }
    }

    /**
     * True as soon as one type-3 message has a content object with an empty download URL; messages
     * with no content object are skipped, and an empty list gives false.
     */
    private static boolean doNotHaveDownUrl(List<TalkMsgTO> list) {
        for(TalkMsgTO talkMsgTO: list) {
            if(talkMsgTO.getType() == 3
                    && talkMsgTO.getContentObj() != null
                    && TextUtils.isEmpty(talkMsgTO.getContentObj().getDownUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The callback runs on the pool thread with the query result as it is, and it never runs when
     * the database is closed or the query throws.
     */
    public static void getAllFaq(final AllFaqCallback resultCallback){
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                List<SimpleFaqTO> list = CsLitePal.where("faqId != 0").find(SimpleFaqTO.class);
                if(resultCallback != null) {
                    resultCallback.callback(list);
                }
            }
        });

    }

    /**
     * One database per role, for example role id 1001 gives "dgcs_1001"; changing roles before
     * init opens another file.
     */
    private static String getDbName(){
        return "dgcs_" + CsSdkHelper.getRoleId();
    }

    /**
     * Loads one page of history older than createTime. On the first request it removes invalid and
     * rolled-back messages before querying, so they cannot appear in the page. It then appends
     * server items and marks where times are shown, and delivers the list on the UI thread.
     * Passing the oldest createTime already shown returns the page before it.
     */
    public static void getHistoryMsgs(final EnterUIResultTO resultTO, final boolean firstRequest, final long createTime, final CsMsgCallback.GetHistoryMsgCallback statusCallback) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                //这一栏先去除信息
                if(firstRequest) {
                    deleteInvalidMsg(resultTO);
                }
                //先从数据库查询改批次的消息
                List<TalkMsgTO> list = CsLitePal.where("createTime < ?", String.valueOf(createTime)).order("createTime desc").limit(LIMIT).find(TalkMsgTO.class);
                if(list == null) {
                    list = new ArrayList<>();
                }
                Collections.reverse(list);
                // Checked on the stored rows only, before server items are appended.
                final boolean doNotHaveDownUrl = doNotHaveDownUrl(list);
                //第一次打开界面，需要跟服务器判断
                final int scrollPos = list.size();
                if(firstRequest) {
                    addMoreMsg(list, resultTO);
                }
                CsMsgHelper.judgeShowTime(list);
                final List<TalkMsgTO> backItems = list;
                dealCallback(new Runnable() {
                    @Override
                    public void run() {
                        //运行在主现程
                        statusCallback.onSuccess(backItems, scrollPos);
                        // Runs after the UI has the list; it starts the cache clear on another
                        // pool task.
                        checkClearCache(doNotHaveDownUrl);
                    }
                });
            }
        });

    }

    /**
     * Selects local messages from the last hour: 60 * 60 * 1000 = 3,600,000 ms before now. They
     * must have type up to 7, no talk id, no server id (msgId 0) and status 1, and come back
     * oldest first. Runs synchronously on the caller's thread.
     */
    private static List<TalkMsgTO> getLatestLocalMsg() {
        long now = System.currentTimeMillis();
        long earlier = now - 60 * 60 * 1000;
        return CsLitePal.where("createTime <= ? and createTime >= ? and type<=? and talkId=0 and msgId=0 and status=?", now + "", earlier + "", "7", "1").order("createTime asc").find(TalkMsgTO.class);
    }

    /**
     * Version 8 is the schema version LitePal compares against the database file; the listed
     * classes become its tables. The flag picks external or internal storage for the same database
     * name.
     */
    private static LitePalDB getLitePalDB(boolean external) {
        String dbName = getDbName();
        int version = 8;
        LitePalDB litePalDB = new LitePalDB(dbName, version);
        litePalDB.addClassName(TalkMsgTO.class.getName());
        litePalDB.addClassName(WorkOrderTO.class.getName());
        litePalDB.addClassName(CsTranslateTO.class.getName());
        litePalDB.addClassName(SimpleFaqTO.class.getName());
        litePalDB.addClassName(TalkTO.class.getName());
        if(external) {
            litePalDB.setStorage("external");
        } else {
            litePalDB.setStorage("internal");
        }
        return litePalDB;
    }

    /**
     * Runs on the caller's thread without the sqLiteDatabase check. It never returns null: when no
     * row matches, it returns a new unsaved TalkTO with only talkId set, which saveTalk can later
     * persist.
     */
    public static TalkTO getTalkByTalkId(int talkId) {
        TalkTO talk = CsLitePal.where("talkId == ?", String.valueOf(talkId)).findFirst(TalkTO.class);
        if(talk == null) {
            talk = new TalkTO();
            talk.setTalkId(talkId);
        }
        return talk;
    }

    /**
     * Returns only stored fields with a nonzero workOrderId for the given language code; the
     * callback runs on the pool thread.
     */
    public static void getWorkOrderModules(final String language, final WorkOrderCallback resultCallback){
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                List<WorkOrderTO> list = CsLitePal.where("workOrderId != 0 and languageCode = ?", language).find(WorkOrderTO.class);
                if(resultCallback != null) {
                    resultCallback.callback(list);
                }
            }
        });

    }

    /**
     * Must run before any other method; until useDb sets sqLiteDatabase, every DBRunnable does
     * nothing.
     */
    public static void init(Context context) {
        LitePal.initialize(context);
        useDb();
    }

    /**
     * Replaces the stored FAQs of one language. A null or empty list returns before deleting
     * anything, so the old rows stay. Each entry is stamped with the language. Because the old
     * rows were just deleted, the lookup finds a row only when the list repeats a faqId, and then
     * the later entry updates the earlier one.
     */
    public static void saveAllFaq(final String language, final List<SimpleFaqTO> list) {
        if(list == null || list.size() == 0) return;
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                CsLitePal.deleteAll(SimpleFaqTO.class, "faqId != 0 and language = ?", language);
                for(SimpleFaqTO to: list) {
                    to.setLanguage(language);
                    // The first element is the where clause and the rest are its bound values, the
                    // form LitePal's where and updateAll take.
                    String[] args = new String[]{"faqId = ? and language = ?", String.valueOf(to.getFaqId()), language};
                    List<SimpleFaqTO> savedList = CsLitePal.where(args).find(SimpleFaqTO.class);
                    if(savedList == null || savedList.size() == 0) {
                        to.save();
                    } else {
                        to.updateAll(args);
                    }
                }
            }
        });

    }

    /**
     * Synchronous upsert keyed on msgId, or on msgKey when msgId is 0. A new row without a msgKey
     * gets a generated one before it is saved, so later lookups by key can find it.
     */
    private static void saveAllMsgs(List<TalkMsgTO> items) {
        for (final TalkMsgTO inTO : items) {
            String[] args = new String[]{"msgId = ?", String.valueOf(inTO.getMsgId())};
            if(inTO.getMsgId() == 0) {
                args = new String[]{"msgKey = ?", inTO.getMsgKey()};
            }
            List<TalkMsgTO> list = CsLitePal.where(args).find(TalkMsgTO.class);
            if(list == null || list.size()==0) {
                if(inTO.getMsgKey() == null) {
                    inTO.setMsgKey(CsMsgHelper.generateMsgKey());
                }
                inTO.save();
            } else {
                inTO.updateAll(args);
            }
        }
    }

    /**
     * The key is generated on the caller's thread before dispatch, so the caller holds it right
     * away, for example for a later deleteLocalMsg.
     */
    public static void saveLocalMsg(final TalkMsgTO talkMsgTO) {
        if(talkMsgTO.getMsgKey() == null) {
            talkMsgTO.setMsgKey(CsMsgHelper.generateMsgKey());
        }
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                String[] args = new String[]{"msgKey = ?", talkMsgTO.getMsgKey()};
                List<TalkMsgTO>  list = CsLitePal.where(args).find(TalkMsgTO.class);
                if(list == null || list.size() == 0) {
                    talkMsgTO.save();
                } else {
                    talkMsgTO.updateAll(args);
                }
            }
        });

    }

    /**
     * Upsert keyed on msgId only, run on the pool thread inside a DBRunnable.
     */
    public static void saveMsg(final TalkMsgTO mgsTO) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                String[] args = new String[]{"msgId = ?", String.valueOf(mgsTO.getMsgId())};
                List<TalkMsgTO>  list = CsLitePal.where(args).find(TalkMsgTO.class);
                if(list == null || list.size() == 0) {
                    mgsTO.save();
                } else {
                    mgsTO.updateAll(args);
                }
            }
        });

    }

    /**
     * Like saveAllMsgs but always on the pool thread and inside a DBRunnable; it keys on msgId
     * only and never generates a msgKey.
     */
    public static void saveMsgs( final List<TalkMsgTO> items) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                for (TalkMsgTO inTO : items) {
                    String[] args = new String[]{"msgId = ?", String.valueOf(inTO.getMsgId())};
                    List<TalkMsgTO> list = CsLitePal.where(args).find(TalkMsgTO.class);
                    if(list == null || list.size()==0) {
                        inTO.save();
                    } else {
                        inTO.updateAll(args);
                    }
                }
            }
        });
    }

    /**
     * On the main thread the save moves to the pool in a plain Runnable, so it runs without the
     * sqLiteDatabase check and without the exception guard; on any other thread it saves inline
     * before returning.
     */
    public static void saveMsgsOnThread(final List<TalkMsgTO> items) {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    saveAllMsgs(items);
                }
            });
        } else {
            saveAllMsgs(items);
        }

    }

    /**
     * Upsert keyed on talkId.
     */
    public static void saveTalk(final TalkTO talkTO) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                String[] args = new String[]{"talkId == ?", String.valueOf(talkTO.getTalkId())};
                List<TalkTO>  list = CsLitePal.where(args).find(TalkTO.class);
                if(list == null || list.size() == 0) {
                    talkTO.save();
                } else {
                    talkTO.updateAll(args);
                }
            }
        });
    }

    /**
     * Caches a translation per message id and current game language name; an existing row gets
     * only its translateText column rewritten.
     */
    public static void saveTranslateText(final long msgId, final String translateText){
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                String lastLanguageCode = CsSdkHelper.getGameLanguage().getName();
                List<CsTranslateTO> translateTOList = CsLitePal.where("msgId = ? and languageCode = ?", msgId + "", lastLanguageCode).find(CsTranslateTO.class);
                if(translateTOList == null || translateTOList.size()==0) {
                    new CsTranslateTO(msgId, lastLanguageCode, translateText).save();
                } else {
                    ContentValues values = new ContentValues();
                    values.put("translateText", translateText);
                    CsLitePal.updateAll(CsTranslateTO.class, values, "msgId = ? and languageCode = ?", "" + msgId, lastLanguageCode);
                }
            }
        });

    }

    /**
     * Replaces the stored form fields of one language. A null or empty list returns before
     * deleting. Each field is stamped with the language and saved or updated. The loop stops early
     * if the database is closed during it. Any exception resets the stored work-order time
     * preference to 0, provided the application is available.
     */
    public static void saveWorkOrderModules(final String language, final List<WorkOrderTO> list) {
        if(list == null || list.size() == 0) return;
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                try {
                    String[] args2 = new String[]{"workOrderId != 0 and languageCode = ?", language};
                    CsLitePal.deleteAll(WorkOrderTO.class, args2);
                    for(WorkOrderTO to: list) {
                        if(sqLiteDatabase == null) {
                            return;
                        }
                        to.setLanguageCode(language);
                        String[] args = new String[]{"workOrderId = ? and languageCode = ?", to.getWorkOrderTypeId() + "", to.getLanguageCode()};
                        List<WorkOrderTO> savedList = CsLitePal.where(args).find(WorkOrderTO.class);
                        if(savedList == null || savedList.size() == 0) {
                            to.save();
                        } else {
                            to.updateAll(args);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(CsSdkHelper.get().getApplication() != null) {
                        PrefUtil.getInstance().saveLong(CsConstants.getWorkOrderTime(), 0L);
                    }
                }

            }
        });

    }


    /**
     * An id of 0 is ignored. Otherwise every message created up to now that has no talk id gets
     * this one and is saved row by row. It uses a plain Runnable, so it runs without the
     * sqLiteDatabase check.
     */
    public static void setTalkId(final int talkId){
        if(talkId == 0) return;
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                List<TalkMsgTO> list = CsLitePal.where("createTime <= ? and talkId=0", ""+now).order("createTime asc").find(TalkMsgTO.class);
                for(TalkMsgTO to: list) {
                    to.setTalkId(talkId);
                    to.save();
                }
            }
        });

    }

    /**
     * Looks for a cached translation of the message in the current game language. On a hit, the
     * first row's text goes to callback.onSuccess on the UI thread; on a miss,
     * DataHelper.translateText is started on the UI thread. activity must not be null.
     */
    public static void translateText(final Activity activity, final long msgId, final String needTranslateText, final CsMsgCallback.TranslateTextCallback callback) {
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                String lastLanguageCode = CsSdkHelper.getGameLanguage().getName();
                final List<CsTranslateTO> translateTOList = CsLitePal.where("msgId = ? and languageCode = ?", msgId + "", lastLanguageCode).find(CsTranslateTO.class);
                if(translateTOList == null || translateTOList.size()<=0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DataHelper.translateText(msgId, needTranslateText, callback);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(translateTOList.get(0).getTranslateText());
                        }
                    });
                }
            }
        });
    }

    //上传最近的本地消息：最多5张图片、1条语音、20条其他消息
    public static void uploadLocalMsg(final int talkId) {
        // The talk id is stored through CsSdkHelper before the empty check, so it is set even when
        // nothing is uploaded.
        ThreadPoolUtil.execute(new DBRunnable() {
            @Override
            public void realRun() {
                List<TalkMsgTO> list = getLatestLocalMsg();
                CsSdkHelper.setTalkId(talkId);
                if(list.size() == 0) return;
                ArrayList<UploadMsgTO> uploadMsgTOS = new ArrayList<>();
                final int PIC = 5;
                final int VOICE = 1;
                final int TEXT = 20;
                int pic = 0;
                int voice = 0;
                int text = 0;
                // Walks from the newest message back, since the list is oldest first, and stops
                // once all three quotas are full. Example: 8 pictures with URLs and 3 texts in the
                // window sends the newest 5 pictures and all 3 texts.
                for(int i = list.size() - 1; i >= 0; i--) {
                    if(pic >= PIC && voice >= VOICE && text >= TEXT) {
                        break;
                    }
                    TalkMsgTO talkMsgTO = list.get(i);
                    int type = talkMsgTO.getType();
                    UploadMsgTO uploadMsgTO = UploadMsgTO.create(talkMsgTO);
                    if(type == 2) {
                        // Pictures and voice count against their quota only when a download URL
                        // exists; otherwise they are skipped.
                        if(pic < PIC && talkMsgTO.getContentObj().getDownUrl() != null) {
                            uploadMsgTOS.add(uploadMsgTO);
                            pic++;
                        }
                    } else if(type == 3) {
                        if(voice < VOICE && talkMsgTO.getContentObj().getDownUrl() != null) {
                            uploadMsgTOS.add(uploadMsgTO);
                            voice++;
                        }
                    } else if(text < TEXT) {
                        if(type == 1) {
                            // A text message that is empty after emoji replacement is skipped
                            // without using the text quota.
                            if(TextUtils.isEmpty(CsEmojiHelper.replaceEmoji(talkMsgTO.getContentObj().getText()))) {
                                continue;
                            }
                        }
                        uploadMsgTOS.add(uploadMsgTO);
                        text++;
                    }
                }
                // Restores oldest-first order for the upload; both the success and the error
                // response are ignored.
                Collections.reverse(uploadMsgTOS);
                DataHelper.uploadLocalMsg(talkId, uploadMsgTOS, new Response.Listener<BaseTO>() {
                    @Override
                    public void onResponse(BaseTO baseTO) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
        });

    }

    /**
     * Opens the database on external storage. If that throws SQLiteCantOpenDatabaseException, it
     * logs the error, sets the toast_db_error preference to true, shows a toast when a context is
     * available, then clears the cached helper and opens the same name on internal storage. A
     * failure there is not caught. The helper cache is cleared again on both paths.
     */
    private static void useDb() {
        LitePalDB litePalDB = getLitePalDB(true);
        try {
            LitePal.use(litePalDB);
            sqLiteDatabase = Connector.getDatabase();
        } catch (SQLiteCantOpenDatabaseException e) {
            Log.e("csDbHelper", "The cs-data file may be corrupted");
            Context context = LitePalApplication.sContext;
            if(context != null) {
                String Dialog_db_error = "toast_db_error";
                PrefUtil.getInstance().getBoolean(Dialog_db_error, false);
                PrefUtil.getInstance().saveBoolean(Dialog_db_error, true);
                String errorMes = "The cs-data file may be corrupted";
                Toast.makeText(context, errorMes, Toast.LENGTH_LONG).show();
            }
            //外部存储打不开时改用内部存储
            LitePalDB litePalDB1 = getLitePalDB(false);
            MultiDbLitePalSupport.clearDatabaseHelper();
            LitePal.use(litePalDB1);
            sqLiteDatabase = Connector.getDatabase();
        }
        MultiDbLitePalSupport.clearDatabaseHelper();
    }

    /**
     * The private constructor lets only classes inside CsDbHelper extend this. run skips the work
     * while the database is closed. An exception is printed and swallowed, so a callback inside
     * realRun is never called after a failure.
     */
    public abstract static class DBRunnable implements Runnable {

        private DBRunnable() {
        }

        @Override
        public void run() {
            if(sqLiteDatabase == null) return;
            try {
                realRun();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public abstract void realRun();
    }

    /**
     * Called on the pool thread, not the UI thread.
     */
    public interface AllFaqCallback {
        void callback(List<SimpleFaqTO> list);
    }

    /**
     * Called on the pool thread with the rows for the requested language.
     */
    public interface WorkOrderCallback {
        void callback(List<WorkOrderTO> list);
    }
}
