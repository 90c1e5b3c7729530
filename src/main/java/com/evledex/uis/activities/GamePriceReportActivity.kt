/*
 * Collects a price report for a zone and submits it through SygNetService.updateZoneInfo. The zone
 * id and name come from intent extras. contactType is the shared state: the radio group sets it,
 * setContactInputType uses it to restrict what can be typed into priceEditText, and doCommit uses
 * it to choose how that text is validated. An optional image is picked after a storage-permission
 * check, compressed in onActivityResult, and stored in imgPath for the submit call.
 */
package com.evledex.uis.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.evledex.R
import com.evledex.databinding.AcPriceReportBinding
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.uis.dialog.PermissionExternalStorageDialog
import com.evledex.util.FileUtil
import com.evledex.util.IntentHelper
import com.evledex.util.OsUtil
import com.evledex.util.PowerfulInputFilter
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil
import com.evledex.util.onClick
import com.evledex.util.permission.PermissionUtil
import java.io.File

class GamePriceReportActivity : BaseBindingActivity<AcPriceReportBinding>() {

    companion object {
        private const val CODE_PICK_IMG = 1024
        /**
         * These contact type codes are also read by GamePriceReportDetailActivity to label a
         * stored report's contact value.
         */
        const val TYPE_QQ = 1
        const val TYPE_PHONE = 2
        const val TYPE_WECHAT = 3

        //邮箱
        const val TYPE_EMAIL = 4

        const val KEY_ZONE_ID = "key_zoneId"
        const val KEY_ZONE_NAME = "key_zoneName"
    }

    //联系方式类型
    private var contactType = TYPE_PHONE

    //图片路径 本地
    private var imgPath: String? = null

    private var zoneId: Int = 0

    private var zoneName: String = ""

    /**
     * Checks run in order, and the first failure shows a toast and returns. The remark must not be
     * blank after trimming, then priceEditText must not be empty, then its text must match the
     * current contact type.
     */
    private fun doCommit() {

        val remarkStr = binding.remarkEditText.text.toString().trim()
        if (TextUtils.isEmpty(remarkStr)) {
            UiUtil.showToast(getString(R.string.o3))
            return
        }
        val priceStr = binding.priceEditText.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            UiUtil.showToast(getString(R.string.k3))
            return
        }

        // priceEditText holds the contact value here. For WeChat, text passes if either
        // StrUtil.isValidPassword or isPhoneNumber accepts it. Contact types with no branch are
        // not format-checked.
        when (contactType) {
            TYPE_PHONE -> if (!StrUtil.isPhoneNumber(priceStr)) {
                UiUtil.showToast("请输入正确的手机号")
                return
            }
            TYPE_QQ -> if (!StrUtil.isQqNumber(priceStr)) {
                UiUtil.showToast("请输入正确的QQ号")
                return
            }
            TYPE_WECHAT -> if (!StrUtil.isValidPassword(priceStr) && !StrUtil.isPhoneNumber(priceStr)) {
                UiUtil.showToast("请输入正确的微信号")
                return
            }
        }

        // The description and contactEditText texts are passed without any checks, so empty
        // strings are sent as they are.
        val discountStr = binding.descriptionEditText.text.toString()

        val firstDis = binding.contactEditText.text.toString()

        SygNetService.updateZoneInfo(zoneId,
                zoneName,
                remarkStr,
                discountStr,
                firstDis,
                contactType,
                priceStr,
                imgPath,
                object : BaseObserver<ResponseTO<*>>(this@GamePriceReportActivity) {
                    override fun onError(e: Throwable) {
                        UiUtil.showToast("提交失败")
                    }

                    // On success the screen closes after a toast. Otherwise the server's msg is
                    // shown and the form stays open for another attempt.
                    override fun onNext(t: ResponseTO<*>) {
                        if (t.isSuccess) {
                            UiUtil.showToast("您的举报已提交")
                            finish()
                        } else {
                            UiUtil.showToast(t.msg)
                        }
                    }

                })

    }

    /**
     * An empty path, such as a failed compression, leaves the current image untouched.
     */
    private fun imgSelected(path: String) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        this.imgPath = path
        Glide.with(this)
            .load(path)
            .placeholder(R.drawable.J4)
            .signature(MediaStoreSignature("", System.currentTimeMillis(), 0))
            .error(R.drawable.J4)
            .fitCenter()
            .into(binding.firstImage)

        binding.thirdImage.visibility = View.VISIBLE

        // thirdImage works as a remove button. It sets imgPath to "", restores the placeholder,
        // and hides itself until another image is chosen.
        binding.thirdImage.onClick {
            imgPath = ""
            binding.firstImage.setImageResource(R.drawable.C3)
            binding.thirdImage.visibility = View.GONE
        }
    }

    private fun pick() {
        OsUtil.pickImage(this, CODE_PICK_IMG)
    }

    private fun requestPermission(missPermissions: Array<String>) {
        // The image picker opens only when the permission is granted; a denial does nothing.
        PermissionUtil.Builder().apply { activity = this@GamePriceReportActivity }.build().request(
            "需要获取存储权限",
            missPermissions
        ) { granted, _ -> if (granted) pick() }
    }

    /**
     * Each branch replaces the whole filters array, so filters from the previously chosen type do
     * not remain. QQ allows up to 20 digits. WeChat allows up to 20 characters from the set in
     * R.string.r0. Any other type gets the phone filter and phone keyboard.
     */
    private fun setContactInputType() {
        val eText = binding.priceEditText
        when (contactType) {
            TYPE_QQ -> {
                // qq
                eText.run {
                    filters = arrayOf(InputFilter.LengthFilter(20))
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            TYPE_WECHAT -> {
                // wechat
                eText.run {
                    filters = arrayOf(
                        InputFilter.LengthFilter(20),
                        DigitsKeyListener.getInstance(getString(R.string.r0))
                    )
                    inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            else -> {
                // 手机号码
                eText.run {
                    filters = arrayOf(PowerfulInputFilter.createPhoneFilter())
                    inputType = InputType.TYPE_CLASS_PHONE
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.B
    }

    override fun init() {
        title = getString(R.string.d1)
        setActionText(getString(R.string.n3)) { _ -> IntentHelper.startGamePriceReportHistory(this) }
        // A missing extra leaves the zone id at 0 and the name empty, and both are still sent on
        // submit.
        zoneId = intent.getIntExtra(KEY_ZONE_ID, 0)
        zoneName = intent.getStringExtra(KEY_ZONE_NAME) ?: ""
        binding.detailThreeText.text = StrUtil.fromHtml(getString(R.string.u3))
        binding.titleText.text = StrUtil.fromHtml(getString(R.string.q3))
        binding.detailFiveText.text = zoneName
        // Radio y9 selects QQ and z9 selects WeChat. Any other checked id, including the phone
        // option, falls back to TYPE_PHONE.
        binding.priceTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.y9 -> {
                    contactType = TYPE_QQ
                }
                R.id.z9 -> {
                    contactType = TYPE_WECHAT
                }
                else -> {
                    contactType = TYPE_PHONE
                }
            }

            setContactInputType()
        }
        // Called once here so the field matches the default TYPE_PHONE before the user changes the
        // radio group.
        setContactInputType()

        binding.firstImage.onClick {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // If both storage permissions are already held, the picker opens at once. Otherwise an
            // explanation dialog is shown first, and its callback starts the permission request.
            if (PermissionUtil.hasPermissions(this@GamePriceReportActivity, permissions)) {
                pick()
            } else {
                PermissionExternalStorageDialog(this@GamePriceReportActivity) { _ ->
                    requestPermission(
                        permissions
                    )
                }.show()
            }
        }

        binding.detailFourText.onClick {
            doCommit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, as is a picker result that carries no data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == CODE_PICK_IMG) {
            if (data == null) {
                return
            }
            // The timestamp gives each compressed copy its own file name.
            val outFilename =
                "price_report_tmp_" + System.currentTimeMillis() + ".jpg"
            val path = FileUtil.getFilePathFromUri(this, data.data)
            // The picked content URI is resolved to a file path, and the image is compressed with
            // a 1024 * 1024 limit before being shown and kept for upload.
            val tmp = UiUtil.compressImageTo(
                File(path)
                    .path, 1024 * 1024, outFilename
            )
            imgSelected(tmp)
            return
        }
    }
}
