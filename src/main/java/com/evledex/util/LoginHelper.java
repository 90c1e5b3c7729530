package com.evledex.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.accountshare.AccountHelper;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.datas.AppConstants;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.IDCardTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录帮助类：自动注册、自动登录、手机号登录、退出登录。
 */
public class LoginHelper {

    /**
     * 需要重新登录时：手机号/一键登录页。
     */
    public void login(Context context) {
        IntentHelper.redirectToLoginOrPhone(context);
    }

    /**
     * 密码修改后：退出当前账号，回到账号密码登录页。
     */
    public void redirectToLogin(Context context) {
        if (AccountManager.isLoggedIn(context)) {
            AccountManager.logoutAccount(AccountManager.getLoginAccount());
            AccountManager.logout();
            EventBus.getDefault().post(new LogoutEvent());
        }
        IntentHelper.startLogin(context);
    }

    /**
     * 买量渠道首次打开时自动注册（sendPayload 发送参数，结果由 observer 处理）。
     */
    public void autoRegist(Context context, int versionCode, IDCardTO idCard, BaseObserver<UserTO> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        params.put("idCard", idCard.getIdCard());
        params.put("realName", idCard.getRealName());
        params.put("realStatus", idCard.getRealStatus());
        SygNetService.sendPayload(params, observer);
    }

    /**
     * 用上次登录且未退出的账号（本地库里的登录凭证 emi）静默登录 user/login；退出登录会清掉
     * 上次登录的账号。失败时清掉该账号的 token。
     */
    public void autoLogin() {
        final String uid = AccountManager.getLastLoginAccount();
        if (TextUtils.isEmpty(uid) || AccountManager.isLoggedIn(SygApp.getInstance())) return;
        UserTO saved = null;
        List<UserTO> users = AccountHelper.getInstance(SygApp.getInstance()).getUserList();
        if (users != null) {
            for (UserTO u : users) {
                if (uid.equals(u.getUid())) saved = u;
            }
        }
        if (saved == null || TextUtils.isEmpty(saved.getEmi())) return;
        final String emi = saved.getEmi();
        SygNetService.loginWithCredentials(uid, emi, new BaseObserver<ResponseTO<UserTO>>(null) {
            @Override
            public void onNext(ResponseTO<UserTO> to) {
                UserTO user = to == null ? null : to.getData();
                if (to == null || !to.isSuccess() || user == null) {
                    AccountManager.logoutAccount(uid);
                    return;
                }
                if (TextUtils.isEmpty(user.getEmi())) user.setEmi(emi);
                AccountManager.login(user);
                AppSetting.setRefreshToken(user.getToken());
                EventBus.getDefault().post(new LoginEvent(user));
            }

            @Override
            public void onError(Throwable e) {
                LOG.logException("autoLogin", e);
            }
        });
    }

    /**
     * user/loginPhone。idCard 是实名页带回的信息，这个接口不收，由调用方保留。
     */
    public void loginByPhone(String phone, String code, IDCardTO idCard, BaseObserver<ResponseTO<UserTO>> observer) {
        SygNetService.quickLogin(phone, code, observer);
    }

    /**
     * 上报 user/logout（带当前 token），本地立即退出；请求结束后（成功或失败）执行 callback。
     */
    public static void logout(Activity activity, final Runnable callback) {
        SygNetService.reportAccountThenRun(activity, new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.run();
            }
        });
        AccountManager.logoutAccount(AccountManager.getLoginAccount());
        AccountManager.logout();
        // 已退出的账号下次启动不再自动登录
        PreferUtil.getInstance().putString(AppConstants.LAST_LOGIN_ACCOUNT_KEY, "");
        EventBus.getDefault().post(new LogoutEvent());
    }
}
