/*
 * Empty marker event that AccountManager posts sticky when the account has changed.
 */
package com.evledex.datas;

public class CheckAccountEvent {
}
