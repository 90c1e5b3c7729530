/*
 * Gson callback for a user login action request. On a 200 reply with data, it stores logoutId as
 * context.userId, which later serves as the user id in the online-time and logout requests. Any
 * other reply leaves userId unchanged, and failures are only logged.
 */
package com.dorrevik.antiaddiction.state;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.UserLoginActionTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.LogUtil;

import java.lang.reflect.Type;

class UserLoginActionCallback extends GsonHttpCallback<BaseTO<UserLoginActionTO>> {
    public final BusinessContext context;

    public UserLoginActionCallback(BusinessContext context, Type type) {
        super(type);
        this.context = context;
    }

    @Override
    public void onParsed(BaseTO<UserLoginActionTO> body) {
        if (body == null)
            return;
        if (body.getStatusCode() != 200)
            return;
        UserLoginActionTO data = body.getData();
        if (data == null)
            return;
        // The numeric logoutId is kept as its decimal string, for example 42 becomes "42".
        context.userId = String.valueOf(data.getLogoutId());
    }

    @Override
    public void onFailure(int errCode, String message) {
        LogUtil.error(BusinessContext.LOG_TAG, "reportUserLoginAction failed." + errCode + "," + message);
    }
}
