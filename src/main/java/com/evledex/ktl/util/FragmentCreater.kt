/*
 * Callbacks FragmentSwitcher uses to build a fragment and to report that it is shown again.
 */
package com.evledex.ktl.util

import androidx.fragment.app.Fragment

interface FragmentCreater {
    fun createItem(index: Int): Fragment
    fun showItem(fragment: Fragment)
}
