/*
 * Keeps a set of CompoundButtons mutually exclusive, like a RadioGroup that need not be a parent
 * view. The instance is registered as the checked-change listener on every added button, so each
 * user toggle passes through onCheckedChanged. There it unchecks the other buttons, or re-checks
 * the toggled one when unchecking is not allowed, and then reports the resulting index.
 * Programmatic state changes detach the listener first so they do not re-enter that callback.
 * Instances are created only through of().
 */
package com.evledex.uis.widget

import android.widget.CompoundButton

class RadioGroupLike private constructor() : CompoundButton.OnCheckedChangeListener {
    interface OnCheckedIndexChangeListener {
        fun onCheckedIndexChange(index: Int)
    }

    private val list = mutableListOf<CompoundButton>()

    var allowUnchecked = false
    var onCheckedIndexChangeListener: OnCheckedIndexChangeListener? = null

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Buttons not currently in the list are ignored, for example one passed to remove() that
        // still holds this listener.
        if (!list.contains(buttonView)) return
        var index = -1
        if (isChecked) {
            index = list.indexOf(buttonView)
            list.forEach {
                if (it != buttonView) {
                    // Detaching first stops each forced uncheck from calling back into this method
                    // and firing the index listener again.
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = false
                    it.setOnCheckedChangeListener(this)
                }
            }
        } else if (allowUnchecked) {
            // When unchecking is allowed and nothing else is checked, checkedIndex yields -1.
            index = checkedIndex
        } else {
            // Re-checking keeps one button selected; for example, unchecking the checked button at
            // index 2 restores it and reports 2.
            buttonView?.setOnCheckedChangeListener(null)
            buttonView?.isChecked = true
            buttonView?.setOnCheckedChangeListener(this)
            index = checkedIndex
        }
        // The listener fires on every handled toggle, even when the reported index has not
        // changed.
        onCheckedIndexChangeListener?.onCheckedIndexChange(index)
    }

    fun add(item: CompoundButton) {
        if (list.contains(item)) return
        // A newly added button starts unchecked, and the reset does not reach the index listener.
        item.setOnCheckedChangeListener(null)
        item.isChecked = false
        list.add(item)
        item.setOnCheckedChangeListener(this)
    }

    fun remove(item: CompoundButton) {
        list.remove(item)
    }

    val checkedItem: CompoundButton?
        get() {
            list.forEach {
                if (it.isChecked) {
                    return it
                }
            }
            return null
        }

    /**
     * This is the first checked position in insertion order, or -1 when none is checked.
     */
    val checkedIndex: Int
        get() {
            list.forEachIndexed { index, item ->
                if (item.isChecked) {
                    return index
                }
            }
            return -1
        }

    fun setCheckedItem(item: CompoundButton) {
        // Setting isChecked goes through onCheckedChanged, which unchecks the others and notifies.
        // Untracked items are ignored.
        list.find { it == item }?.isChecked = true
    }

    fun setCheckedIndex(index: Int) {
        // An out-of-range index is ignored.
        list.getOrNull(index)?.isChecked = true
    }

    fun setEnabled(enable: Boolean) {
        list.forEach {
            it.isEnabled = enable
        }
    }

    fun clearCheck() {
        // This unchecks everything silently, bypassing both allowUnchecked and the index listener.
        list.forEach {
            it.setOnCheckedChangeListener(null)
            it.isChecked = false
            it.setOnCheckedChangeListener(this)
        }
    }

    companion object {
        @JvmStatic
        fun of(vararg items: CompoundButton): RadioGroupLike {
            // Items are added in argument order, so each vararg position becomes that button's
            // index.
            val rgl = RadioGroupLike()
            items.forEach { item ->
                rgl.add(item)
            }
            return rgl
        }
    }
}
