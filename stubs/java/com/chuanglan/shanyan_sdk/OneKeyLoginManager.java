// Stand-in for ShanYan one-key login (com.chuanglan.shanyan_sdk), not served on Maven Central; names as the
// project calls them. No operator service here: init, pre-fetch and the auth page report failure codes.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import net.melsatia.CodeCallback;
import net.melsatia.MessageCallback;
import net.melsatia.OneKeyLoginListener;
import net.melsatia.OpenLoginListener;

public class OneKeyLoginManager {
    private static final int INIT_FAILED = 1023, TOKEN_FAILED = 1003;
    private static final String RESULT = "{\"innerCode\":-1,\"innerDesc\":\"ShanYan SDK not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    /** getInstance */
    public static OneKeyLoginManager f() { return INSTANCE; }

    /** setDebug */
    public void z(boolean debug) { }

    /** init: reports init failure */
    public void p(Context context, String appId, CodeCallback listener) { listener.onCodeResult(INIT_FAILED, RESULT); }

    /** getPhoneInfo: reports failure */
    public void k(MessageCallback listener) { listener.onMessage(INIT_FAILED, RESULT); }

    /** getOperatorType: unknown */
    public String i(Context context) { return "UNKNOWN_OPERATOR"; }

    /** setAuthThemeConfig(portrait, landscape) */
    public void x(ShanYanUIConfig portrait, ShanYanUIConfig landscape) { }

    /** openLoginAuth: the auth page cannot open */
    public void q(boolean finish, OpenLoginListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(TOKEN_FAILED, RESULT);
    }

    /** finishAuthActivity */
    public void c() { }

    /** removeAllListener */
    public void s() { }

    /** setLoadingVisibility */
    public void C(boolean visible) { }
}
