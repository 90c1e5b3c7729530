/*
 * Event sent to observers when the matched game list is ready.
 */
package com.evledex.util

object Ready : MyGameEvent()
