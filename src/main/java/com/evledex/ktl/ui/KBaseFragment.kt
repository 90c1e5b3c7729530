/*
 * Abstract Kotlin base fragment that adds no members to BaseFragment.
 */
package com.evledex.ktl.ui

import com.evledex.uis.fragment.BaseFragment

abstract class KBaseFragment : BaseFragment() {
}
