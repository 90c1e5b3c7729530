/*
 * Makes a set of CompoundButtons behave like a radio group without a shared parent view. The group
 * installs itself as each button's checked-change listener. Checking one button unchecks the
 * others, and allowUnchecked decides whether unchecking is kept or reverted. Programmatic changes
 * detach the listener first so they do not re-enter it.
 */
package com.evledex.uis.fragment

import android.widget.CompoundButton

class RadioGroupLike private constructor() : CompoundButton.OnCheckedChangeListener {
    private val list = mutableListOf<CompoundButton>()
    var allowUnchecked = false
    var onCheckedIndexChangeListener: OnCheckedIndexChangeListener? = null

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // Ignores buttons that were removed but still have this listener set.
        if (!list.contains(button)) return
        var index = -1
        if (checked) {
            list.forEachIndexed { i, item ->
                if (item != button) {
                    item.run {
                        // The listener is detached so unchecking the others does not fire this
                        // callback again.
                        setOnCheckedChangeListener(null)
                        isChecked = false
                        setOnCheckedChangeListener(this@RadioGroupLike)
                    }
                } else {
                    index = i
                }
            }
        } else {
            //可取消
            if (allowUnchecked) {
                index = getCheckedIndex()
            } else {
                //不允许取消的时候，设置回去
                button?.run {
                    // Rechecking the button keeps one selected, and the reported index is that of
                    // the first checked button.
                    setOnCheckedChangeListener(null)
                    isChecked = true
                    setOnCheckedChangeListener(this@RadioGroupLike)
                }
                index = getCheckedIndex()
            }
        }
        // This fires on every change, including a reverted uncheck where the index stays the same.
        onCheckedIndexChangeListener?.onCheckedIndexChange(index)
    }

    /**
     * 选中的index
     */
    fun getCheckedIndex() = list.indexOfFirst { it.isChecked }

    fun setCheckedIndex(index: Int) {
        // An out-of-range index is ignored. Checking goes through onCheckedChanged, which unchecks
        // the rest and notifies.
        list.getOrNull(index)?.isChecked = true
    }

    /**
     * 添加到list
     */
    fun add(item: CompoundButton) {
        if (list.contains(item)) return
        item.run {
            setOnCheckedChangeListener(null)
            isChecked = false
            // New buttons start unchecked, so of() yields a group with nothing selected.
            list.add(item)
            setOnCheckedChangeListener(this@RadioGroupLike)
        }
    }

    /**
     * 移除
     */
    fun remove(item: CompoundButton) {
        list.remove(item)
    }

    /**
     * 清除所有选择
     */
    fun clearCheck() {
        list.forEach {
            it.run {
                setOnCheckedChangeListener(null)
                isChecked = false
                setOnCheckedChangeListener(this@RadioGroupLike)
            }
        }
    }

    /**
     * 返回当前选中
     */
    fun getCheckedItem(): CompoundButton? = list.find { it.isChecked }

    fun setCheckedItem(item: CompoundButton) {
        list.find { it == item }?.isChecked = true
    }

    fun setEnabled(enabled: Boolean) {
        list.forEach { it.isEnabled = enabled }
    }

    interface OnCheckedIndexChangeListener {
        fun onCheckedIndexChange(index: Int)
    }

    companion object {
        @JvmStatic
        fun of(vararg items: CompoundButton): RadioGroupLike {
            return RadioGroupLike().also { g ->
                items.forEach {
                    g.add(it)
                }
            }
        }
    }
}
