/*
 * Abstract Kotlin base activity that adds no members to BaseActivity.
 */
package com.evledex.ktl.ui

import com.evledex.uis.activities.BaseActivity

abstract class KBaseActivity : BaseActivity() {
}
