/*
 * Log tag shared by FixedPulseManager's debug messages.
 */
@file:JvmName("FixedPulseManagerKt")

package com.evledex.ktl.util

val TAG = "FixedPulseManager"
