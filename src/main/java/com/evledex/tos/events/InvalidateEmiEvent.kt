/*
 * Event value holding one uid string and no behaviour of its own.
 */
package com.evledex.tos.events

class InvalidateEmiEvent(val uid: String)
