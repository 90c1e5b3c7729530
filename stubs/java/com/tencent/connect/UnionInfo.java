// Stand-in for the Tencent QQ SDK (open_sdk), not served on Maven Central: the unionid request, which
// cannot be made here and reports an error.
package com.tencent.connect;

import android.content.Context;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) { }

    public void getUnionId(IUiListener listener) { listener.onError(new UiError(-1, "QQ SDK not available", null)); }
}
