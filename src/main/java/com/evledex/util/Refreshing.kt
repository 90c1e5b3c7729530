/*
 * Event sent to observers while apps are being scanned or matched.
 */
package com.evledex.util

object Refreshing : MyGameEvent()
