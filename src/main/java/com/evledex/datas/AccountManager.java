/*
 * Keeps the signed-in user in one static field and derives ids, tokens and names from it,
 * returning an empty string or null when no user is set. login stores the user, records it in
 * preferences and persists it through AccountHelper, while logout clears the detail cache and the
 * user. The user's full detail comes through a Cacheable whose fetch blocks on a latch until the
 * network observer answers. loadUserDetail serves the cached value or starts a load, and
 * refreshUserDetail invalidates the cache before doing the same.
 */
package com.evledex.datas;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.SygApp;
import com.evledex.accountshare.AccountHelper;
import com.evledex.accountshare.LoginTO;
import com.evledex.accountshare.UserTO;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.util.AppSetting;
import com.evledex.util.Cacheable;
import com.evledex.util.LOG;
import com.evledex.util.PreferUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.track.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class AccountManager {

    /**
     * Shared by every accessor below; null means no user is set.
     */
    public static UserTO currentUser;
    // 缓存用户全部信息
    public static final Cacheable<ResponseTO<UserDetailTo>> userDetailCache = new Cacheable<ResponseTO<UserDetailTo>>() {
        @Override
        public ResponseTO<UserDetailTo> fetch(
        ) {
            // With no user there is nothing to request, so the cache gets a null result and no
            // network call is made.
            if (AccountManager.getCurrentUser() == null) {
                return null;
            }
            // The latch and one-slot list turn the asynchronous observer into a blocking return,
            // so the calling thread waits until onNext or onError counts down.
            final CountDownLatch latch = new CountDownLatch(1);
            final List<ResponseTO<UserDetailTo>> results = new ArrayList<>(1);
            SygNetService.loadUserDetail(new BaseObserver<ResponseTO<UserDetailTo>>(null) {

                @Override
                public void onError(Throwable e) {
                    // An error is stored as null so results.get(0) still succeeds and the fetch
                    // returns null.
                    results.add(null);
                    latch.countDown();
                }

                @Override
                public void onNext(ResponseTO<UserDetailTo> result) {
                    results.add(result);
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored so callers further up can still see it, and null
                // is returned as for an error.
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return null;
            }
            // Only the first delivered result is used; anything added later is ignored.
            return results.get(0);
        }
    };

    public static void setCurrentUser(UserTO user) {
        currentUser = user;
    }

    /**
     * user must be non-null, since its uid is read right after assignment.
     */
    public static void login(UserTO user) {
        currentUser = user;
        Tracker.setCustomerUserId2(user.getUid());
        PreferUtil.getInstance().putBoolean(AppConstants.FIRST_LOGIN_KEY, false);
        PreferUtil.getInstance().putString(AppConstants.LAST_LOGIN_ACCOUNT_KEY, user.getUid());
        saveAccount(user);
        // encodedId is the SHA-256 hex digest of the uid, set on the same object now held as
        // currentUser.
        currentUser.setEncodedId(
                StrUtil.sha256Hex(
                        user.getUid()
                )
        );
    }

    public static UserTO getCurrentUser() {
        return currentUser;
    }

    public static void postAccountCheck(
            UserTO after
    ) {
        if (AppSetting.isAccountChanged(
                after
        )) {
            // Posted sticky so subscribers that register after this call still receive the event.
            EventBus
                    .getDefault()
                    .postSticky(
                            new CheckAccountEvent()
                    );
        }
    }

    public static void deleteAccount(
            String account
    ) {
        // A null account is ignored instead of being passed to AccountHelper.
        if (account == null) {
            return;
        }
        AccountHelper.getInstance(SygApp.getInstance())
                .deleteUser(
                        account
                );
    }

    public static void clearCurrentUser() {
        currentUser = null;
    }

    /**
     * 加载用户信息缓存
     */
    public static void loadUserDetail(
            @Nullable final BaseObserver<ResponseTO<UserDetailTo>> observer
    ) {
        // A cached value is delivered synchronously on the calling thread and no load starts.
        final ResponseTO<UserDetailTo> cache = userDetailCache.getCached();
        if (cache != null) {
            if (observer != null) {
                observer.onNext(
                        cache
                );
            }
        } else {
            // When no observer is given, the load still runs to fill the cache but reports to no
            // one.
            userDetailCache.load(observer == null ? null : new Cacheable.MainDataCallback<
                    ResponseTO<UserDetailTo>>() {
                @Override
                public void onNext(
                        @Nullable ResponseTO<UserDetailTo> t
                ) {
                    LOG.logDebug(
                            "userDetail", "onNext " + observer
                    );
                    observer.onNext(
                            t
                    );
                }

                @Override
                public void onError(
                        Throwable e
                ) {
                    observer.onError(
                            e
                    );
                }

            });
        }
    }

    /**
     * 获取全部用户信息
     */

    public static void refreshUserDetail(
            @Nullable final BaseObserver<ResponseTO<UserDetailTo>> observer
    ) {
        // Invalidating first makes the following loadUserDetail miss the cache and fetch again.
        userDetailCache.invalidate();
        loadUserDetail(
                observer
        );
    }

    public static String getUserId(
    ) {
        // The uid is returned only when getUidAsLong is positive; a user whose uid parses to 0 or
        // less gets "".
        return currentUser == null || currentUser.getUidAsLong() <= 0 ? "" : currentUser.getUid();
    }

    public static UserTO getUser(
    ) {
        return currentUser;
    }

    public static String getLastLoginAccount(
    ) {
        return PreferUtil.getInstance()
                .getString(
                        AppConstants.LAST_LOGIN_ACCOUNT_KEY, ""
                );
    }

    public static String getDisplayName(
    ) {
        return getDisplayName(
                currentUser
        );
    }

    public static String getDisplayName(
            UserTO userTO
    ) {
        // Requires a non-null user; with no current user the no-argument overload throws
        // NullPointerException. Example: nickname "" and uid "123" gives "123".
        String display = userTO.getNickname();
        if (TextUtils.isEmpty(
                display
        )) {
            display = userTO.getUid();
        }
        return display;
    }

    @Deprecated
    public static String getLegacyAccount(
    ) {
        return getLoginAccount();
    }

    /**
     * 获取用户唯一标识
     */
    public static String getUserKey(
    ) {
        // Same guard as getUserId, but returns the username.
        return currentUser == null || currentUser.getUidAsLong() <= 0 ? "" : currentUser.getUsername();
    }

    /**
     * 获取用户唯一密钥
     */
    public static String getUserSecret(
    ) {
        // Same positive-uid guard, returning the token.
        return currentUser == null || currentUser.getUidAsLong() <= 0 ? "" : currentUser.getToken();
    }

    /**
     * 获取用户昵称
     */
    public static String getUserNick(
    ) {
        return currentUser != null ? currentUser.getNickname() : "";
    }

    /**
     * 获取用户token
     */
    public static String getLoginToken(
    ) {
        // currentUser is read as a LoginTO, so only fields on that type are used here.
        LoginTO loginTO = currentUser;
        return loginTO != null ? loginTO.getToken() : "";
    }

    /**
     * 获取当前登录账号
     */
    public static String getLoginAccount(
    ) {
        LoginTO loginTO = currentUser;
        return loginTO != null ? loginTO.getUid() : "";
    }

    /**
     * 获取登录返回用户信息实体
     */
    public static UserTO getUserInfo(
    ) {
        return currentUser;
    }

    /**
     * 获取用户信息缓存
     */
    @Nullable
    public static UserDetailTo getUserDetail(
            String account
    ) {
        // Reads the cache only and never starts a load, so this is null until loadUserDetail has
        // succeeded.
        ResponseTO<UserDetailTo> cache = userDetailCache.getCached();
        return cache == null ? null : cache.getData();
    }

    public static String getNickname(
    ) {

        if (currentUser == null) {
            return null;
        }
        return currentUser.getNickname();
    }

    public static void logoutAccount(
            @NonNull
                    String account
    ) {
        // Clears the stored token of the first saved user whose uid matches and saves it again;
        // currentUser is not changed.
        List<UserTO> list = AccountHelper.getInstance(SygApp.getInstance())
                .getUserList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (UserTO r : list) {
            if (TextUtils.equals(
                    account, r.getUid()
            )) {
                r.setToken("");
                saveAccount(
                        r
                );
                return;
            }
        }
    }

    public static boolean isLoggedIn(
            Context context
    ) {
        // Logged in means a user is set and its token is non-empty.
        return currentUser != null && !TextUtils.isEmpty(
                currentUser.getToken()
        );
    }

    public static boolean isMember(
            Context context
    ) {
        if (currentUser == null || TextUtils.isEmpty(
                currentUser.getToken()
        )) {
            return false;
        }
        // Uses only the cached detail, so before a load completes this returns false whatever the
        // real level is; member means vipLevel above 0.
        UserDetailTo to = getUserDetail(
                currentUser.getUid()
        );
        if (to == null) {
            return false;
        }
        return to.getVipLevel() > 0;

    }

    public static void logout(
    ) {
        // The cache is cleared only when a user was set, so a later load fetches fresh data for
        // the next user.
        if (currentUser != null) {
            userDetailCache.invalidate();
        }
        currentUser = null;
    }

    @Deprecated
    public static void saveCurrentUser(
    ) {
        saveAccount(
                currentUser
        );
    }

    public static void saveAccount(
            UserTO userTO
    ) {
        // Stamps the current accountChangedFlag onto the user before it is stored; userTO must be
        // non-null.
        userTO.setBuyUser(AppSetting.accountChangedFlag);
        AccountHelper.getInstance(SygApp.getInstance())
                .insertUser(
                        userTO
                );
    }
}
