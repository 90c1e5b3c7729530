/*
 * Holds the UserTO handed to its constructor, as given, for subscribers to read.
 */
package com.evledex.tos.events;

import com.evledex.accountshare.UserTO;

/**
 * 登录成功事件
 */
public class LoginEvent {

    public UserTO user;


    public LoginEvent(UserTO mUser) {
        this.user = mUser;
    }

}
