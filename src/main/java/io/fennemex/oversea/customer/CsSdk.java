/*
 * A static facade that forwards each call to the CsSdkHelper singleton. Most methods first check
 * the helper's init-success flag and quietly do nothing when it is unset; open returns false
 * instead, and uploadPicture reports failure through its callback. The open methods also require
 * the helper's resources to be loaded. Most work is posted through CsUtil.runOnUiThread, so true
 * from open only means the request was queued. dispatchKeyEvent and setGameResVcode run on the
 * caller's thread.
 */
package io.fennemex.oversea.customer;

import android.app.Activity;
import android.view.KeyEvent;

import io.fennemex.oversea.customer.uploadpic.UploadPictureCallback;
import io.fennemex.oversea.customer.uploadpic.UploadPictureParams;
import io.fennemex.oversea.customer.util.CsUtil;

import java.util.Map;

public class CsSdk {

    public static final long VERSION_CODE = 231;

    public static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    public static final String KEY_ROLE_ID = "KEY_ROLE_ID";
    public static final String KEY_ROLE_NAME = "KEY_ROLE_NAME";
    public static final String KEY_ROLE_LEVEL = "KEY_ROLE_LEVEL";
    public static final String KEY_SERVER_ID = "KEY_SERVER_ID";
    public static final String KEY_SERVER_NAME = "KEY_SERVER_NAME";
    public static final String KEY_VIP_LEVEL = "KEY_VIP_LEVEL";

    /**
     * Teardown is posted to the UI thread, and is skipped entirely if init never succeeded.
     */
    public static void destroy() {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().destroy();
            }
        });
    }

    /**
     * Runs synchronously because the caller needs the helper's answer, and yields false while the
     * helper is null.
     */
    public static boolean dispatchKeyEvent(KeyEvent event) {
        return CsSdkHelper.get() != null && CsSdkHelper.get().dispatchKeyEvent(event);
    }

    public static void init(Activity activity, String campaignId, String campaignKey, String languageCode,
                            Map<String, String> gameUserParam, String serverId, InitListener initListener) {
        // Only a null activity is rejected here, and initListener must be non-null or this line
        // throws; all other arguments go to the helper unchecked.
        if (activity == null) {
            initListener.onFailure("activity 不能为null");
            return;
        }
        // A null or empty code gives en, and an unknown two-letter code gets a new cached entry.
        // Any other length also falls back to en, e.g. "pt-BR" (length 5) resolves to en.
        SupportedLanguageCompat language = SupportedLanguageCompat.getByName(languageCode);
        CsSdkHelper.get().init(activity, campaignId, campaignKey, language, gameUserParam, serverId, initListener);
    }

    /** open */
    public static boolean open() {
        // Returns false without posting anything unless init succeeded and resources are loaded.
        if (!checkInitComplete()) return false;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().open();
            }
        });
        return true;
    }

    public static boolean open(String entryType, String queryKey) {
        if (!checkInitComplete()) return false;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // entryType and queryKey are captured by the anonymous Runnable and read when it
                // runs on the UI thread.
                CsSdkHelper.get().open(entryType, queryKey);
            }
        });
        return true;
    }

    public static void setBangsHeight(int bangsHeight) {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().setBangsHeight(bangsHeight);
            }
        });
    }

    /** close callback */
    public static void setCloseCallback(final CloseCallback callback) {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().setCloseCallback(callback);
            }
        });
    }

    public static void setGameLanguage(String language) {
        // Delegates with willInit false.
        setGameLanguage(language, false);
    }

    public static void setGameResVcode(String vCode) {
        if (!checkInitSuccess()) return;
        // Unlike the other setters, this writes the static field directly on the calling thread,
        // with nothing posted.
        CsSdkHelper.gameResVcode = vCode;
    }

    /** new Msg Callback */
    public static void setNewMsgCallback(final NewMsgCallback callback) {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().setNewMsgCallback(callback);
            }
        });
    }

    public static void setShowOrientation(final boolean showOrientation) {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().setShowOrientation(showOrientation);
            }
        });
    }

    /** upload picture */
    public static void uploadPicture(final Activity activity,
                                     final UploadPictureParams uploadPictureParams,
                                     final UploadPictureCallback callback) {
        if (!checkInitSuccess()) {
            // On this failure path the callback runs at once on the caller's thread with code 0
            // and a null third argument, so callback must be non-null.
            callback.onUploadResult(0, "sdk not init", null);
            return;
        }
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CsSdkHelper.get().uploadPicture(activity, uploadPictureParams, callback);
            }
        });
    }

    /**
     * Used only by the open methods; the others accept a helper whose resources are still loading.
     */
    private static boolean checkInitComplete() {
        return checkInitSuccess() && CsSdkHelper.get().isResourceInit();
    }

    private static boolean checkInitSuccess() {
        return CsSdkHelper.get().isInitSuccess();
    }

    public static void setGameLanguage(final String language, final boolean willInit) {
        if (!checkInitSuccess()) return;
        CsUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The language name is resolved inside the Runnable, so lookup and any new cache
                // entry happen on the UI thread.
                SupportedLanguageCompat sl = SupportedLanguageCompat.getByName(language);
                CsSdkHelper.get().setGameLanguage(sl, willInit);
            }
        });
    }

}
