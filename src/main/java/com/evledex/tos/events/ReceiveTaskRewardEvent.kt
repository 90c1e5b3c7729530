/*
 * Empty marker event; its class alone tells receivers it was posted.
 */
package com.evledex.tos.events

class ReceiveTaskRewardEvent
