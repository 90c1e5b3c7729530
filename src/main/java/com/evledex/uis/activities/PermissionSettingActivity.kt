/*
 * Shows two rows with the current grant state of the storage-write and phone-state permissions.
 * Tapping either row opens the system permission settings through IntentUtilsEx. If the activity
 * is recreated from saved state, it restarts SplashActivity in a fresh task and finishes.
 */
package com.evledex.uis.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.annotation.StringRes
import com.evledex.R
import com.evledex.ktl.ui.KBaseActivity
import com.evledex.util.rom.IntentUtilsEx

class PermissionSettingActivity : KBaseActivity() {
    /**
     * Sets the row title and picks the status text: J2 when the permission is granted, K2
     * otherwise. The status is read once per call, so it does not change until this runs again.
     */
    private fun setupItemLayout(
        layout: View,
        @StringRes title: Int,
        permission: String
    ) {
        (layout.findViewById<View>(R.id.l9) as TextView).setText(title)
        val statusTxt = layout.findViewById<TextView>(R.id.Jd)
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            statusTxt.setText(R.string.J2)
        } else {
            statusTxt.setText(R.string.K2)
        }
        layout.setOnClickListener { IntentUtilsEx.openPermissionSetting() }
    }

    override fun getLayoutRes(): Int {
        return R.layout.z
    }

    override fun init() {
        title = getString(R.string.d4)
        val storageLayout = findViewById<View>(R.id.m9)
        setupItemLayout(
            storageLayout,
            R.string.N2,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val deviceLayout = findViewById<View>(R.id.k9)
        setupItemLayout(
            deviceLayout,
            R.string.H2,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated the activity. The flags clear the whole
        // task so SplashActivity becomes its only activity.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }
}
