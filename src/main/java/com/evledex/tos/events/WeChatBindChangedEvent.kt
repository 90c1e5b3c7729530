/*
 * Empty marker event; receivers learn only that it was posted.
 */
package com.evledex.tos.events

class WeChatBindChangedEvent
