/*
 * Interface through which gift rows report the tapped ZoneDetailGiftTO.
 */
package com.evledex.uis.dialog

import com.evledex.tos.box.ZoneDetailGiftTO

interface OnGiftClickCallback {
    fun onGiftClick(gift: ZoneDetailGiftTO)
}
