/*
 * Event carrying the user produced by an automatic registration.
 */
package com.evledex.tos.events;

import com.evledex.accountshare.UserTO;

public class AutoRegistEvent {

    public final UserTO user;

    public AutoRegistEvent(UserTO user) {
        this.user = user;
    }

}
