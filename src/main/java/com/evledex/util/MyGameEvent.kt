/*
 * An empty sealed class, usable only through its subclasses.
 */
package com.evledex.util

sealed class MyGameEvent
