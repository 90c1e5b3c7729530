/*
 * Single session entry that holds the login data (init data and userId) and the current identity
 * handler. Replies from the init, online-time and pre-charge endpoints carry an identity status;
 * setIdentityStatus swaps the handler, and the reply is then passed to the new handler. init must
 * run before getInstance returns non-null, and most operations log or answer 199 until initInfo is
 * set by submitRealName or commitRealName. logout clears both the init data and the singleton.
 * Results reach the game through callbacks carrying codes: 200 for success, 199 for errors, and
 * 301 or 401 from specific payment paths.
 */
package com.dorrevik.antiaddiction.state;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorrevik.antiaddiction.LoginCallback;
import com.dorrevik.antiaddiction.PayCallback;
import com.dorrevik.antiaddiction.RealNameCallback;
import com.dorrevik.antiaddiction.RealNameInfo;
import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.OnlineTimeResultTO;
import com.dorrevik.antiaddiction.data.PostChargeTO;
import com.dorrevik.antiaddiction.data.RemainForbidOnLineTimeResultTO;
import com.dorrevik.antiaddiction.net.ApiEntity;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.dorrevik.antiaddiction.util.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 业务总入口
 * <p>
 * 业务总数据
 * <p>
 * 业务总策略
 * <p>
 * 将业务拆分成三个不同的业务类{@link IdentityStateHandler}，每个类代表一种业务逻辑，当发生业务身份改变时更换业务类
 *
 * @see UnderageState 未成年逻辑
 * @see TouristState 游客逻辑
 * @see AdultState 成人逻辑
 */
public class BusinessContext {
    public static final String LOG_TAG = "businessCtx";
    /**
     * Activity captured at init; it is used for requests and timers unless a method receives its
     * own.
     */
    public Activity activity;
    /**
     * 业务层初始化数据
     */
    public volatile InitTO initInfo;
    /**
     * 登陆后通过接口获得的用户id
     */
    public volatile String userId;

    /**
     * Replaced on every init and set to null by logout, so holders of an older reference keep a
     * detached context.
     */
    public static volatile BusinessContext instance;
    /**
     * 当前状态
     */
    public volatile IdentityStateHandler currentState;
    /**
     * The three handlers are created lazily by setIdentityStatus and then reused, so each identity
     * has at most one instance per context.
     */
    public IdentityStateHandler touristState;
    public IdentityStateHandler underageState;
    public IdentityStateHandler adultState;
    public LoginCallback callback;

    private BusinessContext(Activity activity, LoginCallback callback) {
        this.activity = activity;
        // The game's callback is wrapped so the report interval is refreshed after each forwarded
        // result.
        this.callback = new CheckLoginCallbackWrapperForUserActionReport(callback);
        StatUtil.stopTimers();
        StatUtil.cancelRestrictCountdown();
        // initInfo is still null here, so this only selects the adult handler and writes nothing
        // into init data.
        setIdentityStatus(2);
    }

    public static BusinessContext getInstance() {
        return instance;
    }

    public static BusinessContext init(Activity activity, LoginCallback callback) {
        instance = new BusinessContext(activity, callback);
        return instance;
    }

    public void notifyCallback(int state, String message) {
        // Every result sent through this path first stops the timers and the restriction
        // countdown.
        StatUtil.stopTimers();
        StatUtil.cancelRestrictCountdown();
        callback.onError(state, message);
    }

    public void reportRemainTime(boolean pauseStatistic, RemainForbidOnLineTimeResultTO remainForbidTime) {
        commitOnlineTime(pauseStatistic, remainForbidTime, false);
    }

    public void commitOnlineTime(boolean pauseStatistic, final RemainForbidOnLineTimeResultTO remainForbidTime, boolean isRefetch) {
        // Success is reported before any remaining-time check, so a later refetch cannot change
        // what the game was told.
        callback.onError(200, "success");
        if (pauseStatistic) {
            // Despite its name, pauseStatistic true starts the online timer; false leaves the
            // timers untouched.
            StatUtil.startOnlineTimer(activity);
        }

        // 缓存的剩余时长是否已过期
        boolean isDataInvalid = false;

        if (remainForbidTime != null) {
            long time = remainForbidTime.getLocalTimestamp();
            long remainTime = remainForbidTime.getSeconds();
            // A stamp of 0 or less is never stale. With a stamp of 1000000 and seconds of 5000,
            // any current time from 6000000 on counts as stale.
            if (time > 0 && Math.abs(System.currentTimeMillis() - time) >= remainTime * 1000) {
                isDataInvalid = true;
            }
        }

        // The cached value is used only when neither a refetch is asked for nor the data is stale,
        // and a null cache counts as fresh.
        if (!(isRefetch || isDataInvalid)) {
            reportStatistics(remainForbidTime);
            return;
        }

        Log.e(LOG_TAG, "refetch forbidOnlineTime...");

        Type type = new TypeToken<BaseTO<OnlineTimeResultTO>>() {
        }.getType();
        // An offline interval of "0" asks only for the current online-time state.
        ApiEntity entity = ApiHelper.buildOnLineTimeRequest(activity, "0", userId);
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<OnlineTimeResultTO>>(type) {
            @Override
            public void onParsed(BaseTO<OnlineTimeResultTO> body) {
                // On any bad reply the old cached value is used, so a countdown still starts when
                // a cache exists.
                if (body == null || body.getStatusCode() != 200 || body.getData() == null) {
                    reportStatistics(remainForbidTime);
                    return;
                }
                OnlineTimeResultTO data = body.getData();
                // The status is updated before the reply goes to currentState, so the handler for
                // the server's identity processes it.
                setIdentityStatus(data.getIdentityStatus());
                reportStatistics(data.getRemainForbidOnLineTimeResult());
                currentState.onOnlineTimeReport(activity, data);
            }

            @Override
            public void onFailure(int errCode, String message) {
                LogUtil.error(LOG_TAG, "commit onlineTime failed." + errCode + "," + message);
                reportStatistics(remainForbidTime);
            }
        });
    }

    public void submitRealName(RealNameInfo info) {
        Type type = new TypeToken<BaseTO<InitTO>>() {
        }.getType();
        ApiEntity entity = ApiHelper.buildInitRequest(activity, info);
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<InitTO>>(type) {
            @Override
            public void onParsed(BaseTO<InitTO> body) {
                // Unlike commitRealName, failures here go to the login callback through
                // notifyCallback, which also stops the timers.
                if (body == null) {
                    notifyCallback(199, "empty response");
                    return;
                }
                if (body.getStatusCode() == 200 && body.getData() != null) {
                    // initInfo must be set before setIdentityStatus so the status is written into
                    // it, and so the consistency check in onLoginCheck compares against the new
                    // data.
                    initInfo = body.getData();
                    setIdentityStatus(initInfo.getIdentityStatus());
                    currentState.onLoginCheck(activity);
                } else {
                    notifyCallback(199, "response error");
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                notifyCallback(199, "network error");
            }
        });
    }

    public void checkPay(Activity activity, float money, @NonNull PayCallback callback) {
        if (checkInitialized("checkPay")) {
            // 199 together with a message is also the answer for a session that was logged out.
            callback.onError(199, "sdk未初始化、已注销或数据异常");
            return;
        }
        currentState.onPayRequest(activity, money, callback);
    }

    public void commitRealName(final Activity activity, RealNameInfo realNameInfo, final RealNameCallback callback) {
        if (checkInitialized("cpCommitRealName")) {
            callback.onError(199, "sdk未初始化、已注销或数据异常");
            return;
        }

        // 上传实名认证并更新上下文
        Type type = new TypeToken<BaseTO<InitTO>>() {
        }.getType();
        ApiEntity entity = ApiHelper.buildInitRequest(activity, realNameInfo);
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<InitTO>>(type) {
            @Override
            public void onParsed(BaseTO<InitTO> body) {
                if (body == null) {
                    callback.onError(199, "empty response");
                    return;
                }

                if (body.getStatusCode() == 200 && body.getData() != null) {
                    // The game is told of success before applyInit reruns the login check, so its
                    // callback fires before any login result.
                    initInfo = body.getData();
                    // 回调游戏更新认证状态
                    callback.onError(200, "");
                    applyInit(initInfo);
                } else {
                    callback.onError(199, "response error");
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                callback.onError(199, "network error " + message);
            }
        });
    }

    public void forbidOnline(RemainForbidOnLineTimeResultTO remainForbidTime) {
        if (checkInitialized("forbidOnline")) {
            return;
        }
        // Both init data and its online time result are needed before the current handler is asked
        // to act.
        if (initInfo.getOnlineTimeResult() == null) {
            LogUtil.error("statUtil", "forbidOnline onlineTimeResult == null");
            return;
        }
        currentState.onForbidOnline(activity, remainForbidTime);
    }

    public IdentityStateHandler getCurrentState() {
        return currentState;
    }

    /**
     * 返回业务层初始化信息，如果无则返回null
     */
    public InitTO getInitData() {
        return initInfo;
    }

    public void logout() {
        // The timers stop before the initialization check, so they stop even when no session
        // exists.
        StatUtil.stopTimers();
        StatUtil.cancelRestrictCountdown();
        if (checkInitialized("logout")) {
            return;
        }
        Type type = new TypeToken<BaseTO>() {
        }.getType();
        // userId is read here before the session is cleared; the server's reply is ignored.
        ApiEntity entity = ApiHelper.buildLogoutRequest(activity, userId);
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO>(type) {
            @Override
            public void onParsed(BaseTO body) {

            }

            @Override
            public void onFailure(int errCode, String message) {

            }
        });

        // The session is cleared at once, without waiting for the logout request to finish.
        initInfo = null;
        instance = null;
    }

    /**
     * 检测是否已初始化
     *
     * @return true，没有 false，有
     */
    public final boolean checkInitialized(String tag) {
        // Returns true when NOT initialized, so callers bail out on true.
        if (initInfo == null) {
            Log.e(LOG_TAG, tag + ": sdk未初始化、已注销或数据异常");
            return true;
        }
        return false;
    }

    public void reportPay(Activity activity, float money, @NonNull final RealNameCallback callback) {
        if (checkInitialized("reportPay")) {
            callback.onError(199, "sdk未初始化、已注销或数据异常");
            return;
        }
        Type type = new TypeToken<BaseTO<PostChargeTO>>() {
        }.getType();
        ApiEntity entity = ApiHelper.buildPostChargeRequest(activity, money + "");
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<PostChargeTO>>(type) {
            @Override
            public void onParsed(BaseTO<PostChargeTO> body) {
                if (body == null) {
                    callback.onError(199, "empty response");
                } else if (body.getStatusCode() != 200) {
                    // A non-200 status is surfaced as 401 with the server's message.
                    callback.onError(401, body.getMessage());
                } else {
                    callback.onError(200, "success");
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                callback.onError(199, "network error");
            }
        });
    }

    public final void clearSession() {
    }

    public void setIdentityStatus(int identityStatus) {
        // Status 0 selects the tourist handler, 1 the underage handler, and 2 the adult handler.
        switch (identityStatus) {
            case 0:
                if (touristState == null) {
                    touristState = new TouristState(this);
                }
                currentState = touristState;
                break;
            case 1:
                if (underageState == null) {
                    underageState = new UnderageState(this);
                }
                currentState = underageState;
                break;
            case 2:
            // An unknown value such as 5 picks the adult handler, yet 5 is still written into
            // initInfo below, so checkStatusConsistency will log a mismatch against 2.
            default: // 给身份非法的人返回成年
                if (adultState == null) {
                    adultState = new AdultState(this);
                }
                currentState = adultState;
                break;
        }

        // Keeps the init data's status in step with the handler whenever a session exists.
        if (initInfo != null) {
            initInfo.setIdentityStatus(identityStatus);
        }
    }

    public void reportStatistics(RemainForbidOnLineTimeResultTO remainForbidTime) {
        // A null remaining time cancels the countdown instead of starting one.
        if (remainForbidTime == null) {
            StatUtil.cancelRestrictCountdown();
            return;
        }
        StatUtil.startRestrictCountdown(activity, remainForbidTime);
    }

    /**
     * 将init接口获得的最全的数据转为本地环境
     */
    public final void applyInit(InitTO data) {
        // Order matters: the data is stored, the status is applied, the countdown is set, the
        // timers follow isOnlineLimited of the new handler, and only then does the login check
        // run.
        this.initInfo = data;
        setIdentityStatus(data.getIdentityStatus());
        if (data.getOnlineTimeResult() != null) {
            reportStatistics(data.getOnlineTimeResult().getRemainForbidOnLineTimeResult());
        }

        if (currentState.isOnlineLimited()) {
            Log.d(LOG_TAG, "cpCommitRealName " + currentState.getStatus() + " 开始计时");
            StatUtil.startOnlineTimer(activity);
        } else {
            Log.d(LOG_TAG, "cpCommitRealName " + currentState.getStatus() + ", 停止计时");
            StatUtil.stopTimers();
        }
        currentState.onLoginCheck(activity);
    }

    public void uploadOnlineData(int offlineInterval) {
        if (checkInitialized("uploadOnlineData")) {
            return;
        }

        Type type = new TypeToken<BaseTO<OnlineTimeResultTO>>() {
        }.getType();
        // The offline interval is sent as a decimal string, for example 30 becomes "30".
        ApiEntity entity = ApiHelper.buildOnLineTimeRequest(activity, String.valueOf(offlineInterval), userId);
        HttpHelper.getInstance().request(entity.url, ApiHelper.getPlatformParams(), entity.toEncryptedBody(), new GsonHttpCallback<BaseTO<OnlineTimeResultTO>>(type) {
            @Override
            public void onParsed(BaseTO<OnlineTimeResultTO> body) {
                if (body == null || body.getStatusCode() != 200 || body.getData() == null) {
                    return;
                }
                // The stored online time is reset to 0 only after the server accepted the upload;
                // a bad reply keeps it for the next try.
                StatUtil.saveOnlineTime(activity, 0);
                OnlineTimeResultTO result = body.getData();
                reportStatistics(result.getRemainForbidOnLineTimeResult());
                // The countdown uses this reply before the handler switches, and the new handler
                // then receives the full result.
                setIdentityStatus(result.getIdentityStatus());
                currentState.onOnlineTimeReport(activity, result);
                // The next report interval always comes from the latest server reply.
                StatUtil.setReportInterval(result.getOnLineTimeReportInterval());
                if (result.getNeedReLogin() == 1) {
                    clearSession();
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                LogUtil.error(LOG_TAG, "commit onlineTime failed." + errCode + "," + message);
            }
        });
    }

    /**
     * 登录回调包装：转发结果后更新在线时长上报间隔
     */
    public class CheckLoginCallbackWrapperForUserActionReport implements LoginCallback {
        public LoginCallback delegate;

        public CheckLoginCallbackWrapperForUserActionReport(LoginCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onError(int state, String message) {
            delegate.onError(state, message);
            // Only 200, 199 and 198 lead to an interval refresh; any other code is just forwarded.
            if (state != 200 && state != 199 && state != 198) {
                return;
            }

            // A result sent before any init data exists, such as a network error on
            // submitRealName, stops here.
            if (initInfo == null) {
                return;
            }

            // The interval from the init data is applied even when the business config is missing.
            StatUtil.setReportInterval(initInfo.getOnLineTimeReportInterval());
            BusinessConfigTO data = initInfo.getBusinessConfig();
            if (data == null) {
                return;
            }

            boolean needReport = false;
            if (data.getEnableUserActionReport() == 1) { // 开启在线时长埋点
                needReport = true;
            }

            if (needReport) {
                clearSession();
            }
        }
    }
}
