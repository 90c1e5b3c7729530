/*
 * TypeToken subclass that fixes the generic type BaseTO<UserLoginActionTO> so Gson can read it at
 * runtime, and carries a BusinessContext reference that this class itself never reads.
 */
package com.dorrevik.antiaddiction.state;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.UserLoginActionTO;
import com.google.gson.reflect.TypeToken;

class UserLoginActionTypeToken extends TypeToken<BaseTO<UserLoginActionTO>> {
    public final BusinessContext context;

    public UserLoginActionTypeToken(BusinessContext context) {
        this.context = context;
    }
}
