/*
 * Keeps one fragment per index in a container. It creates each fragment on its first switch, and
 * afterwards hides the current fragment and shows the cached one. All changes go into the caller's
 * transaction, which it commits.
 */
package com.evledex.ktl.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * 首次切换时创建fragment，后续切换时直接show/hide,避免重复创建
 */
class FragmentSwitcher(
        val containerId: Int,
        val size: Int,
        val fragmentCreater: FragmentCreater
) {

    var currentFragment: Fragment? = null
    val fragments: Array<Fragment?> = arrayOfNulls<Fragment>(size)

    fun switchFragment(index: Int, transaction: FragmentTransaction) {
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }

        // index must be in 0 until size, or the array access throws. showItem is called only for
        // fragments shown again, never for newly added ones.
        if (fragments[index] == null) {
            fragments[index] = fragmentCreater.createItem(index)
            transaction.add(containerId, fragments[index]!!)
        } else {
            transaction.show(fragments[index]!!)
            fragmentCreater.showItem(fragments[index]!!)
        }
        currentFragment = fragments[index]
        transaction.commitAllowingStateLoss()
    }

}
