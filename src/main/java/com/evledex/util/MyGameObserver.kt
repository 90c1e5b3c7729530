/*
 * Callback through which the manager sends Ready and Refreshing events.
 */
package com.evledex.util

interface MyGameObserver {

    fun onMyGameEvent(event: MyGameEvent)

}
