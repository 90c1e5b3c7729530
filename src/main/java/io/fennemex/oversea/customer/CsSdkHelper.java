/*
 * Acts as the process-wide entry point of a customer-service chat SDK embedded in a game. init
 * stores the caller's ids, language, activity and role info, then sets up helper modules. It runs
 * UriHelper.init on a pool thread and posts the login request back to the UI thread. The login
 * result supplies a token plus version codes, URLs and update times. These decide whether resource
 * zips, emoji, server strings, work-order modules and FAQ titles are reused from preferences and
 * the database or fetched again, and whether new-message polling starts. Opening, closing,
 * back-key handling and notch height are passed on to CsMainView, and destroy undoes init and
 * drops the singleton.
 */
package io.fennemex.oversea.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import io.fennemex.oversea.customer.chat.CsClientOperator;
import io.fennemex.oversea.customer.chat.CsConstants;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.CheckNewMsgTO;
import io.fennemex.oversea.customer.data.ClientResourceTO;
import io.fennemex.oversea.customer.data.LoginResultTO;
import io.fennemex.oversea.customer.data.SimpleFaqTO;
import io.fennemex.oversea.customer.data.StringConfig;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.data.WorkOrderTypeTO;
import io.fennemex.oversea.customer.db.CsDbHelper;
import io.fennemex.oversea.customer.download.DownloadFile;
import io.fennemex.oversea.customer.download.FileDownloader;
import io.fennemex.oversea.customer.download.IDownloadListener;
import io.fennemex.oversea.customer.fragment.skin.BaseSkinAttr;
import io.fennemex.oversea.customer.fragment.skin.CsSdkSkinAttrFactory;
import io.fennemex.oversea.customer.request.GsonRequest;
import io.fennemex.oversea.customer.request.RequestManager;
import io.fennemex.oversea.customer.uploadpic.UploadPictureCallback;
import io.fennemex.oversea.customer.uploadpic.UploadPictureImpl;
import io.fennemex.oversea.customer.uploadpic.UploadPictureParams;
import io.fennemex.oversea.customer.util.CrashHandler;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.LanguageUtil;
import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.PermissionTextProvider;
import io.fennemex.oversea.customer.util.PrefUtil;
import io.fennemex.oversea.customer.util.PullUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.ResourceFileUtil;
import com.evledex.util.ThreadPoolUtil;
import io.fennemex.oversea.customer.util.UriHelper;
import io.fennemex.oversea.customer.util.permission.PermissionUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CsMainView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Singleton reached through get(). Several ids are static so the static getters work without an
 * instance, and destroy clears only gameActivity among those static fields.
 */
public class CsSdkHelper {
    private static String appId;
    private static String machineId;
    private static SupportedLanguageCompat gameLanguage;
    private static Activity gameActivity;
    /**
     * Session token taken from the login response. logout skips the server call while this is
     * empty.
     */
    private String token;
    /**
     * Set from the KEY_ROLE_ID entry of roleInfo, falling back to machineId when the key is
     * absent.
     */
    private static String roleId;
    private Map<String, String> roleInfo;
    /**
     * Filled from the init argument. checkUpdateResource compares the server code against the
     * value kept in preferences under key_game_cs_res_vcode, not against this field.
     */
    static String gameResVcode;
    /**
     * Work-order modules, loaded from the database when the stored update time matches the
     * login's, otherwise fetched from the network.
     */
    private List<WorkOrderTO> modules;
    private InitListener initListener;
    private NewMsgCallback newMsgCallback;
    private CloseCallback closeCallback;
    /**
     * init resets this to false. doInitRequest sets it to true whenever the login carries data,
     * even when isSusucess() is false and onSuccess is not called.
     */
    private boolean initSuccess;
    private boolean isShowOrientation = true;
    /**
     * Kept only while the login is in flight, so cancelLogin can cancel it; both response paths
     * null it.
     */
    private GsonRequest<BaseTO<LoginResultTO>> loginRequest;
    /**
     * Latest result of realCheckNewMsg. readMsg clears its flags in place, and it stays null until
     * a poll succeeds.
     */
    private CheckNewMsgTO checkNewMsgTO;//新消息收据
    private Application application;
    private List<SimpleFaqTO> allFaqTitle;
    private LoginResultTO loginResult;
    /**
     * Mirrors the value written to CsDbHelper by setTalkId; 0 after clearTalkId.
     */
    private int talkId;
    /**
     * Pair of waiter id and question, set by open(waiterId, question) and consumed once by
     * interceptAutoSendKeyword. It is volatile because it is read and written through public
     * methods that may be called from different threads.
     */
    private volatile Pair<String,String> autoSend = null;

    /**
     * Built into the resource zip file names, so each SDK version code keeps its own downloaded
     * bundle, for example dgcs_server_res_231.zip.
     */
    public static final long VERSION_CODE = 231L;

    /**
     * Keys for the roleInfo map passed to init; only KEY_ROLE_ID is read in this class, while the
     * whole map goes to the login request.
     */
    public static final String KEY_ROLE_ID = "KEY_ROLE_ID";
    public static final String KEY_ROLE_NAME = "KEY_ROLE_NAME";    // 角色名
    public static final String KEY_ROLE_LEVEL = "KEY_ROLE_LEVEL";   // 角色等级
    public static final String KEY_VIP_LEVEL = "KEY_VIP_LEVEL"; // VIP等级
    public static final String KEY_SERVER_NAME = "KEY_SERVER_NAME"; // 服务器名
    public static final String KEY_SERVER_ID = "KEY_SERVER_ID";   // 服务器ID
    public static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"; // 账号ID

    /**
     * Notch height pushed to CsMainView by setBangsHeight; init resets it to 0.
     */
    private int bangsHeight = 0;

    @SuppressLint("StaticFieldLeak")
    private static CsSdkHelper sInstance;

    public Application getApplication() {
        return application;
    }

    private CsSdkHelper() {
    }

    /**
     * Lazily creates the instance under a class lock. After destroy sets sInstance to null, the
     * next call builds a fresh instance whose fields are back at their defaults.
     */
    public static CsSdkHelper get() {
        if (sInstance == null) {
            synchronized (CsSdkHelper.class) {
                if (sInstance == null) {
                    sInstance = new CsSdkHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Cancels a pending login so its callbacks do not update token or listeners after logout.
     */
    private void cancelLogin() {
        if (loginRequest != null) {
            loginRequest.cancel();
            loginRequest = null;
        }
    }

    /**
     * The server logout needs the token, so it is skipped when login never completed; the token
     * field itself is left as is.
     */
    public void logout() {
        cancelLogin();
        if (TextUtils.isEmpty(token)) return;
        DataHelper.logout(token);
    }

    /**
     * logout runs first while the token and request are still present. Then the view, chat
     * operator, poller, callbacks and database are released, and finally the activity and
     * singleton are dropped.
     */
    public void destroy() {
        logout();
        CsMainView.destroy();
        CsClientOperator.clearInstance();
        PullUtil.getInstance().quit();

        initListener = null;
        newMsgCallback = null;
        closeCallback = null;
        CsDbHelper.closeDB();

        gameActivity = null;
        sInstance = null;
    }

    /**
     * Schedules realCheckNewMsg through PullUtil with a period of 10 * 60 * 1000 = 600000 ms,
     * which is ten minutes.
     */
    public void checkNewMsgForever() {
        PullUtil
                .getInstance()
                .start("", new TimerTask() {
                    @Override
                    public void run() {
                        realCheckNewMsg();
                    }
                }, 10 * 60 * 1000, true);
    }

    /**
     * Applies the game locale to both the activity and the application context; it needs
     * gameActivity and gameLanguage to be non-null.
     */
    private void updateLanguageResource() {
        LanguageUtil.updateResource(gameActivity, gameLanguage.getLocale());
        LanguageUtil.updateResource(application, gameLanguage.getLocale());
    }

    /**
     * Languages are compared by reference. Passing the current language only reassigns it, while a
     * new one rebuilds view state and resources. The login is redone unless clearResource is true.
     */
    public void setGameLanguage(SupportedLanguageCompat newLanguage, boolean clearResource) {
        boolean isLanguageChanged = newLanguage != gameLanguage;
        gameLanguage = newLanguage;
        if(isLanguageChanged) {
            CsMainView.destroy();
            CsClientOperator.clearInstance();
            updateLanguageResource();
            ResourceFileUtil.updateLanguage();
            if(!clearResource)
                doInitRequest();
        }
    }

    public static SupportedLanguageCompat getGameLanguage() {
        return gameLanguage;
    }

    /**
     * Without any poll result the host is told there is nothing new; otherwise the waiter flags
     * are cleared through readMsg(1), which then reports what is left.
     */
    public void readWaiterMsgAnyWay() {
        if(checkNewMsgTO == null) {
            newMsgCallback(false);
        } else {
            readMsg(1);
        }
    }

    /**
     * gameActivity must be non-null because its Application is read, and listener must be non-null
     * because validation failure calls it directly. A null roleInfo becomes an empty map, so
     * roleId falls back to machineId.
     */
    public void init(Activity gameActivity, String appId, String machineId, SupportedLanguageCompat language,
                     Map<String, String> roleInfo, String gameCsResourceVcode,
                     InitListener listener) {
        // Cleared first so isInitSuccess() reports false until this attempt's login returns data.
        initSuccess = false;
        if (roleInfo == null) {
            roleInfo = new HashMap<>();
        }
        if (!checkParamsValidate(appId, machineId, language)) {
            listener.onFailure("参数错误");
            return;
        }
        CsSdkHelper.appId = appId;
        CsSdkHelper.machineId = machineId;
        CsSdkHelper.gameLanguage = language;
        CsSdkHelper.gameActivity = gameActivity;

        // For example, {KEY_ROLE_ID: "r1"} gives roleId "r1" and an empty map gives machineId. A
        // key present with a null value gives a null roleId.
        if (roleInfo.containsKey(KEY_ROLE_ID)) {
            roleId = roleInfo.get(KEY_ROLE_ID);
        } else {
            roleId = machineId;
        }
        gameResVcode = gameCsResourceVcode;

        this.application = gameActivity.getApplication();
        this.roleInfo = roleInfo;
        this.initListener = listener;
        bangsHeight = 0;

        doInit();
    }

    /**
     * When CsUtil.isFastDoubleClick() returns true, nothing after it runs, so neither login nor
     * any listener callback follows.
     */
    private void doInit() {

        if (CsUtil.isFastDoubleClick()) return;

        // The locale is applied before Resource and ResourceFileUtil are initialised, so they
        // start in the game language.
        updateLanguageResource();

        CrashHandler.init(application);
        RequestManager.registerGlideHttps(application);
        Resource.init(application);
        ResourceFileUtil.init(application);
        CsDbHelper.init(application);
        PermissionUtil.setExtraResourceProvider(new PermissionTextProvider());
        BaseSkinAttr.Factory.addSdkFactory(new CsSdkSkinAttrFactory());

        initUriHelper();
    }

    /**
     * UriHelper.init runs on a pool thread. The null check skips everything if destroy ran before
     * the task started, and the login is then posted back to the UI thread.
     */
    private void initUriHelper() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (gameActivity == null || application == null) return;
                UriHelper.init(application);
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doInitRequest();
                    }
                });
            }
        });
    }

    /**
     * Null response and null data both report failure to initListener. Otherwise the token and
     * result are stored, and each follow-up check is started from fields of the same
     * LoginResultTO.
     */
    private void doInitRequest() {
        loginRequest = DataHelper.login(roleInfo, new Response.Listener<BaseTO<LoginResultTO>>() {
                    @Override
                    public void onResponse(BaseTO<LoginResultTO> response) {
                        loginRequest = null;
                        if (response == null) {
                            if (initListener != null) {
                                initListener.onFailure("初始化失败");
                            }
                            return;
                        }
                        if (response.getData() == null) {
                            if (initListener != null) {
                                initListener.onFailure("初始化失败。" + response.getLocalMsg());
                            }
                            return;
                        }

                        LoginResultTO loginResultTO = response.getData();
                        token = loginResultTO.getToken();
                        loginResult = loginResultTO;

                        // Each check below compares a server value with local state and downloads
                        // or queries only on mismatch. They run independently, and none of them
                        // affects the onSuccess call.
                        checkUpdateResource(loginResultTO.getGameResource());
                        checkEmojiResource(application, loginResultTO.getEmojiZipDownloadUrl());
                        checkStringResource(application, loginResultTO.getLocalConfigs());
                        checkWordOrderData(loginResultTO.getWopmUpdateTime());
                        getAllFaq(loginResultTO.getCnFaqUpdateTime());
                        checkNewMsg(loginResultTO.getNeedCheckNewMsg());

                        // Set before the success check, so a response with data but a failing
                        // isSusucess() still counts as initialised.
                        initSuccess = true;
                        if (response.isSusucess() && initListener != null) {
                            initListener.onSuccess();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Cleared so cancelLogin does not cancel a finished request. A null error
                        // message produces the text "null".
                        loginRequest = null;
                        if (initListener != null) {
                            initListener.onFailure("" + error.getMessage());
                        }
                    }
                });
    }

    /**
     * A null or empty list leaves the current server strings untouched.
     */
    public static void checkStringResource(Context context, List<StringConfig> stringConfigs) {
        if (stringConfigs == null || stringConfigs.isEmpty()) return;
        ResourceFileUtil.getInstance().updateServerStringResource(stringConfigs);
    }

    /**
     * Polling starts only for the exact string "1"; null or any other value leaves it off.
     */
    private void checkNewMsg(String needCheckNewMsg) {
        if ("1".equals(needCheckNewMsg)) {
            checkNewMsgForever();
        }
    }

    /**
     * Only the zh and tw languages load FAQ titles. The stored time is kept per language name; for
     * example, stored 0 against server time 5 goes to the network, while 5 against 5 reads the
     * database.
     */
    private void getAllFaq(long cnFaqUpdateTime) {
        String language = getGameLanguage().getName();
        boolean isZhLanguage =
                SupportedLanguageCompat.zh.getName().equals(language)
                        || SupportedLanguageCompat.tw.getName().equals(language);

        if (!isZhLanguage) return;
        String key_faq_title_update_time = "key_faq_title_update_time_" + getGameLanguage().getName();
        long updateTime = PrefUtil.getInstance().getLong(key_faq_title_update_time, 0L);
        if (updateTime == cnFaqUpdateTime) {
            getAllFaqFromDb(cnFaqUpdateTime, false, null);
        } else {
            getAllFaqFromNet(cnFaqUpdateTime);
        }
    }

    /**
     * fromNet tells a database read that follows a network fetch apart from a plain cache read. An
     * empty database result on a plain read falls back to the network once, and the flag prevents
     * a second round trip. After a fetch, the network list is put ahead of the database rows and
     * saved.
     */
    private void getAllFaqFromDb(final long cnFaqUpdateTime,
                                 final boolean fromNet,
                                 final List<SimpleFaqTO> fromNetList) {
        CsDbHelper.getAllFaq(new CsDbHelper.AllFaqCallback() {
            @Override
            public void callback(List<SimpleFaqTO> allFaqs) {
                allFaqTitle = allFaqs;
                if ((allFaqTitle == null || allFaqTitle.size() == 0) &&
                        !fromNet) {
                    if (gameActivity != null) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAllFaqFromNet(cnFaqUpdateTime);
                            }
                        });
                    }
                } else {
                    if (fromNet && fromNetList != null) {
                        if (allFaqTitle == null) {
                            allFaqTitle = new ArrayList<>();
                        }
                        // Network titles are inserted at index 0, so fresh entries precede older
                        // rows already in the database.
                        allFaqTitle.addAll(0, fromNetList);
                        CsDbHelper.saveAllFaq(getGameLanguage().getName(), fromNetList);
                    }
                }
            }
        });
    }

    /**
     * The update time is saved before the database merge, so a later login with the same time
     * reads the database. A failed request saves nothing, so the next login tries the network
     * again.
     */
    private void getAllFaqFromNet(final long cnFaqUpdateTime) {
        DataHelper.getAllFaqTitle(new Response.Listener<BaseTO<SimpleFaqTO.SimpleFaqListTO>>() {
            @Override
            public void onResponse(BaseTO<SimpleFaqTO.SimpleFaqListTO> response) {
                if (response.isSusucess() && response.getData() != null) {
                    String key_faq_title_update_time = "key_faq_title_update_time_" + getGameLanguage().getName();
                    PrefUtil.getInstance().saveLong(key_faq_title_update_time, cnFaqUpdateTime);
                    getAllFaqFromDb(cnFaqUpdateTime, true, response.getData().getResultList());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * A download is skipped only when the URL matches the saved one and the extracted directory
     * exists; a missing directory forces the same URL to be fetched again.
     */
    private void checkEmojiResource(Context context, final String emojiResourceUrl) {
        if (TextUtils.isEmpty(emojiResourceUrl)) return;
        String currentEmojiUrl = PrefUtil.getInstance().getString("key_emoji_download_url", "");
        //不是新文件
        if (TextUtils.equals(emojiResourceUrl, currentEmojiUrl)) {
            File emojiDir = new File(context.getFilesDir(), "dgcs_server_emoji");
            boolean exists = emojiDir.exists();
            if (exists && emojiDir.isDirectory()) {
                return;
            }
        }
        //是新文件，下载
        DownloadFile file = new DownloadFile();
        file.downloadUrl = emojiResourceUrl;
        //长度未知
        file.fileSize = 0;
        // The file is written under a temporary name and renamed only on success, so a partial
        // download never takes the final zip name.
        File tempZip = new File(context.getFilesDir(), "dgcs_emoji.zip.temp");
        //覆盖写，先清空
        tempZip.delete();
        file.savePath = tempZip.getAbsolutePath();
        FileDownloader.getInstance().startDownload(file, new IDownloadListener() {
            @Override
            public void onProgressUpdate(long downLoadLength, long totalLength) {

            }

            @Override
            public void onDonwloadSuccess(String filePath) {
                File tempFile = new File(filePath);
                File resFile = new File(context.getFilesDir(), "dgcs_server_emoji.zip");
                boolean b = tempFile.renameTo(resFile);
                LogUtil.e("emoji", "download success " + emojiResourceUrl + ", rename " + b);
                // The URL is saved only after success, so a failed download is retried on the next
                // login.
                PrefUtil.getInstance().saveString("key_emoji_download_url", emojiResourceUrl);
                ResourceFileUtil.getInstance().updateEmoji(true);
            }

            @Override
            public void onDownloadError(int error) {
                LogUtil.e("emoji", "download error " + emojiResourceUrl);
            }
        });
    }


    /**
     * Nothing happens without a file URL or with a null vcode. A download starts only when the
     * server vcode differs from the one saved after the last successful download.
     */
    private void checkUpdateResource(ClientResourceTO clientResourceTO) {
        if (clientResourceTO == null ||
                TextUtils.isEmpty(clientResourceTO.getFileUrl())) return;
        String gameResVcode = PrefUtil.getInstance().getString("key_game_cs_res_vcode", "");
        final String newGameRes = clientResourceTO.getVcode();
        if (newGameRes != null && !newGameRes.equals(gameResVcode)) {
            DownloadFile file = new DownloadFile();
            file.downloadUrl = clientResourceTO.getFileUrl();
            file.fileSize = clientResourceTO.getFileSize();
            File tempZip = new File(application.getFilesDir(), "dgcs_server_res_" + VERSION_CODE + ".zip.temp");
            //覆盖写，先清空
            tempZip.delete();
            file.savePath = tempZip.getAbsolutePath();
            FileDownloader.getInstance().startDownload(file, new IDownloadListener() {
                @Override
                public void onProgressUpdate(long downLoadLength, long totalLength) {

                }

                @Override
                public void onDonwloadSuccess(String filePath) {
                    File tempFile = new File(filePath);
                    File resFile = new File(application.getFilesDir(), "dgcs_server_res_" + VERSION_CODE + ".zip");
                    // Rename the finished temp file to the final zip name, then save the vcode and
                    // ask ResourceFileUtil to reload.
                    boolean b = tempFile.renameTo(resFile);
                    LogUtil.e("GameResUpdate", "download success " + newGameRes + ", rename " + b);
                    PrefUtil.getInstance().saveString("key_game_cs_res_vcode", newGameRes);
                    ResourceFileUtil.getInstance().update(true);
                }

                @Override
                public void onDownloadError(int error) {

                }
            });
        }
    }

    /**
     * A stored time that differs from the login's time refreshes from the network. A matching time
     * reads the database, and an empty result there also falls back to the network on the UI
     * thread.
     */
    private void checkWordOrderData(long wopmUpdateTime) {
        long workOrder = PrefUtil.getInstance().getLong(CsConstants.getWorkOrderTime(), 0L);
        if (workOrder != wopmUpdateTime) {
            getWorkOrderTypeModel();
        } else {
            CsDbHelper.getWorkOrderModules(gameLanguage.getName(), new CsDbHelper.WorkOrderCallback() {
                @Override
                public void callback(List<WorkOrderTO> workOrders) {
                    modules = workOrders;
                    if ((modules == null || modules.size() == 0) && gameActivity != null) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getWorkOrderTypeModel();
                            }
                        });
                    }
                }
            });
        }
    }

    private void getWorkOrderTypeModel() {
        getWorkOrderTypeModel(null);
    }

    /**
     * The saved time comes from loginResult, not from this response, and is written for any
     * response, even one without data. On error the listener gets an empty BaseTO, so callers
     * always receive onResponse; internal refreshes pass null.
     */
    public void getWorkOrderTypeModel(final Response.Listener<BaseTO<WorkOrderTypeTO>> workOrderTypeTOListener) {
        DataHelper.getWorkOrderTypeMode(new Response.Listener<BaseTO<WorkOrderTypeTO>>() {
            @Override
            public void onResponse(BaseTO<WorkOrderTypeTO> response) {
                if (loginResult != null) {
                    PrefUtil.getInstance().saveLong(CsConstants.getWorkOrderTime(), loginResult.getWopmUpdateTime());
                }
                // Modules are replaced and saved only when data is present, so a response without
                // data keeps the old list.
                WorkOrderTypeTO typeTO = response.getData();
                if (typeTO != null) {
                    modules = typeTO.getModes();
                    CsDbHelper.saveWorkOrderModules(gameLanguage.getName(), modules);
                }
                if (workOrderTypeTOListener != null) {
                    workOrderTypeTOListener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (workOrderTypeTOListener != null) {
                    workOrderTypeTOListener.onResponse(new BaseTO<WorkOrderTypeTO>());
                }
            }
        });
    }

    /**
     * Requires a non-empty appId and machineId and a non-null language; roleInfo is not checked
     * here.
     */
    private static boolean checkParamsValidate(String appId, String machineId, SupportedLanguageCompat gameLanguage) {
        if (TextUtils.isEmpty(appId))
            return false;
        if (TextUtils.isEmpty(machineId))
            return false;
        return gameLanguage != null;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getMachineId() {
        return machineId;
    }

    public static String getRoleId() {
        return roleId;
    }

    public Map<String, String> getRoleInfo() {
        return roleInfo;
    }

    public static String getGameResVcode() {
        return gameResVcode;
    }

    public String getToken() {
        return token;
    }

    public List<WorkOrderTO> getModules() {
        return modules;
    }

    /**
     * 0 is the value used for no active talk.
     */
    public static void clearTalkId() {
        setTalkId(0);
    }

    /**
     * get() creates an instance when none exists, so this check always passes. After destroy, a
     * call writes to a fresh instance as well as to CsDbHelper.
     */
    public static void setTalkId(int talkId) {
        if (get() != null) {
            CsDbHelper.setTalkId(talkId);
            get().talkId = talkId;
        }
    }

    /**
     * Returns the in-memory copy, not the value stored in CsDbHelper, so after destroy it reads 0
     * from the new instance.
     */
    public static int getTalkId() {
        if (get() != null) {
            return get().talkId;
        }
        return 0;
    }

    public boolean isShowOrientation() {
        return isShowOrientation;
    }

    public void setShowOrientation(boolean showOrientation) {
        isShowOrientation = showOrientation;
    }

    /**
     * Each call uses a new UploadPictureImpl, so no upload state is shared between calls.
     */
    public void uploadPicture(Activity activity, UploadPictureParams params, UploadPictureCallback callback) {
        UploadPictureImpl uploadPicture = new UploadPictureImpl();
        uploadPicture.uploadPicture(activity, params, callback);
    }

    /**
     * The current poll result, possibly null, is always pushed to the view before the host
     * callback gets hasNew.
     */
    public void newMsgCallback(boolean hasNew) {
        CsMainView.hasNewMsg(checkNewMsgTO);
        if (newMsgCallback != null) {
            newMsgCallback.newMsg(hasNew);
        }
    }

    public void setNewMsgCallback(NewMsgCallback callback) {
        this.newMsgCallback = callback;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    /** 皮肤资源包已解压加载完 */
    public boolean isResourceInit() {
        // True only after ResourceFileUtil exists and reports its update as complete.
        ResourceFileUtil skin = ResourceFileUtil.getInstance();
        return skin != null && skin.isUpdateComplete();
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public CheckNewMsgTO getCheckNewMsgTO() {
        return checkNewMsgTO;
    }

    /**
     * Type 1 clears the waiter and leave-message flags and type 2 clears the work-order flag. Any
     * other value changes nothing but still re-notifies with the recomputed hasNewMsg().
     */
    public void readMsg(int msgType) {
        if (checkNewMsgTO == null) return;
        if (msgType == 1) {//客服消息
            checkNewMsgTO.setWaiterHaveNewMsg(0);
            checkNewMsgTO.setLeaveMsg(0);
        }
        if (msgType == 2) {//工单消息
            checkNewMsgTO.setOrderHaveNewMsg(0);
        }
        newMsgCallback(checkNewMsgTO.hasNewMsg());
    }

    /**
     * A successful poll replaces checkNewMsgTO, notifies listeners and fetches offline messages if
     * any are waiting. Failure or an error reports false but keeps the previous checkNewMsgTO.
     */
    private void realCheckNewMsg() {
        DataHelper.checkNewMsg(new Response.Listener<BaseTO<CheckNewMsgTO>>() {
            @Override
            public void onResponse(BaseTO<CheckNewMsgTO> response) {
                if (response.isSusucess() && response.getData() != null) {
                    checkNewMsgTO = response.getData();
                    newMsgCallback(checkNewMsgTO.hasNewMsg());
                    if (checkNewMsgTO.hasLeaveMsg()) {
                        getOfflineMsgs();
                    }
                } else {
                    newMsgCallback(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                newMsgCallback(false);
            }
        });
    }

    public void getOfflineMsgs() {
        // Offline messages are fetched only while the main view exists.
        if (CsMainView.instance == null) return;
        DataHelper.getLeaveMsg(new Response.Listener<BaseTO<TalkMsgTO.TalkMsgListTO>>() {
            @Override
            public void onResponse(BaseTO<TalkMsgTO.TalkMsgListTO> response) {
                // The instance is read again because the view may have closed while the request
                // was pending.
                CsMainView view = CsMainView.instance;
                if (view != null && response.isSusucess() && response.getData() != null) {
                    view.addOfflineMsgs(response.getData());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    public void open() {
        CsMainView.open();
    }

    /**
     * @param waiterId 客服Id
     * @param question 问题
     */
    public void open(String waiterId, String question) {
        // An empty waiterId leaves any earlier pending pair in place.
        if(!TextUtils.isEmpty(waiterId)) {
            autoSend = new Pair<>(waiterId, question);
        }
        open();
    }

    /**
     * 根据waiterId拦截问题信息
     * @param msg 输入的信息
     */
    public String interceptAutoSendKeyword(String msg) {
        // Example: with the pair ("w7", "refund?"), sending "w7" returns "refund?" and clears the
        // pair. Sending "hi" returns "hi" and keeps the pair. An empty question returns "w7"
        // itself.
        if(autoSend == null)
            return msg;
        String waiterId = autoSend.first;
        if(TextUtils.equals(waiterId, msg)) {
            String question = autoSend.second;
            if(TextUtils.isEmpty(question)) {
                question = waiterId;
            }
            //拦截一次后，之后不再拦截
            autoSend = null;
            LogUtil.d("autoSend", "intercept " + msg + " with " + question);
            return question;
        }
        return msg;
    }

    /**
     * 获取拦截信息
     */
    public Pair<String, String> getAutoSend() {
        return autoSend;
    }

    /**
     * The return value is whatever CsMainView.close reports.
     */
    public boolean close(boolean isCloseButton, boolean byBackKey) {
        return CsMainView.close(isCloseButton, byBackKey);
    }

    /**
     * Lets the view notify the host through the callback set with setCloseCallback.
     */
    public void closeCallback() {
        if (closeCallback != null) {
            closeCallback.onClosed();
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the view is closed, no key is consumed and the game handles it.
        if (CsMainView.isClosed()) return false;

        boolean backDown = event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        boolean backUp = event.getAction() == KeyEvent.ACTION_UP &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        //如果BottomSheet展示，则收起BottomSheet
        if ((backDown || backUp) && CsMainView.isShownBottomSheet()) {
            // Both back actions are consumed while the bottom sheet is shown, but only the up
            // action closes it, so one press closes it exactly once.
            if (backUp)
                CsMainView.closeBottomSheet();
            return true;
        }

        if (backDown || backUp) {
            // The down action is consumed and the up action performs the close, so a single press
            // closes once; at this point backUp is true and is passed as byBackKey.
            if (backDown) return true;
            if (get() != null) {
                return get().close(true, backUp);
            }
        }
        return false;
    }

    public int getBangsHeight() {
        return bangsHeight;
    }

    /**
     * Stored here and pushed to the view at once, so an open view changes its layout immediately.
     */
    public void setBangsHeight(int bangsHeight) {
        this.bangsHeight = bangsHeight;
        CsMainView.changeBangsHeight(bangsHeight);
    }

    public static Activity getGameActivity() {
        return gameActivity;
    }

    public LoginResultTO getLoginResult() {
        return loginResult;
    }

    public List<SimpleFaqTO> getAllFaqTitle() {
        return allFaqTitle;
    }
}
