/*
 * Data-class event holding one Int id, so equality compares that id.
 */
package com.evledex.tos.events

data class VoucherObtainEvent(val id: Int)
