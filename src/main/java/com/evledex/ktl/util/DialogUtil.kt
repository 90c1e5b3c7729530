/*
 * Declares DialogUtil, a class with no members or behaviour.
 */
package com.evledex.ktl.util

class DialogUtil {
}
