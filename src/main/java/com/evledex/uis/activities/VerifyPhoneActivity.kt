/*
 * Collects a phone number and an SMS code, requests the code, verifies the pair through
 * SygNetService and then opens the password screen that matches the mode. init reads the mode and
 * an optional preset phone from the intent and wires the views. getCode and checkCode use the same
 * rule to pick the phone: the preset phone in modify mode, otherwise the typed and validated
 * number. Each network call shows a loading dialog, which its observer dismisses in both outcomes.
 * A successful check passes the phone and code on and finishes this screen.
 */
package com.evledex.uis.activities

import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evledex.R
import com.evledex.ktl.ui.KBaseActivity
import com.evledex.nets.BaseObserver
import com.evledex.nets.SygNetService
import com.evledex.tos.ResponseTO
import com.evledex.tos.SmsResultTO
import com.evledex.util.DialogHelper
import com.evledex.util.GetCodeCountdown
import com.evledex.util.IntentHelper
import com.evledex.util.PowerfulInputFilter
import com.evledex.util.StrUtil
import com.evledex.util.UiUtil

class VerifyPhoneActivity : KBaseActivity() {
    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var tvCode: TextView

    /**
     * Holds the countdown started after the most recent successful send; each new success replaces
     * it.
     */
    private var mDown: GetCodeCountdown? = null

    // 1.忘记密码 2.修改密码
    private var type = TYPE_FORGET

    /**
     * Phone taken from the intent under KEY_PHONE; when it is non-empty in modify mode, it is used
     * in place of whatever the field contains.
     */
    private var existPhone: String? = null

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_FORGET = 1
        const val TYPE_MODIFY = 2

        const val KEY_PHONE = "phone"
    }

    override fun customTitleContainer(container: View?) {
        container?.setBackgroundColor(Color.WHITE)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_verify_phone
    }

    override fun init() {
        // A missing extra falls back to forget mode; a value that is neither constant leaves the
        // title unset, but both requests still read the typed phone because type differs from
        // TYPE_MODIFY.
        type = intent.getIntExtra(KEY_TYPE, TYPE_FORGET)
        existPhone = intent.getStringExtra(KEY_PHONE)

        etPhone = findViewById(R.id.apl_et_phone)
        etCode = findViewById(R.id.apl_et_code)
        tvCode = findViewById(R.id.apl_tv_get_code)
        UiUtil.bindClearButton(etCode, findViewById<ImageView>(R.id.apl_iv_clear_code))
        tvCode.setOnClickListener { getCode() }
        findViewById<View>(R.id.apl_btn_next).setOnClickListener { checkCode() }

        if (type == TYPE_FORGET) {
            setTitle("忘记密码")
            UiUtil.bindClearButton(etPhone, findViewById<ImageView>(R.id.apl_iv_clear_phone))
        } else if (type == TYPE_MODIFY) {
            setTitle("修改密码")
            if (!TextUtils.isEmpty(existPhone)) {
                etPhone.setText(existPhone)
                // The field is locked so the shown number stays the one that is actually sent.
                etPhone.isEnabled = false
            } else {
                UiUtil.bindClearButton(etPhone, findViewById<ImageView>(R.id.apl_iv_clear_phone))
            }
        }

        etPhone.filters = arrayOf<InputFilter>(PowerfulInputFilter.createPhoneFilter())
        etCode.filters = arrayOf<InputFilter>(PowerfulInputFilter.createCodeFilter())
    }

    private fun checkCode() {
        var mobile: String? = existPhone
        // The phone is only read and checked when it was not passed in for modify mode; otherwise
        // mobile is the passed-in phone and is sent as is.
        if (type != TYPE_MODIFY || TextUtils.isEmpty(existPhone)) {
            mobile = etPhone.text.toString().trim()
            if (TextUtils.isEmpty(mobile) || !StrUtil.isPhoneNumber(mobile)) {
                UiUtil.showToast(getString(R.string.phone_invalid))
                return
            }
        }
        // Unlike the phone, the code is not trimmed, so it is sent exactly as typed.
        val code = etCode.text.toString()
        if (TextUtils.isEmpty(code)) {
            UiUtil.showToast(getString(R.string.code_empty))
            return
        }

        DialogHelper.showLoading(this@VerifyPhoneActivity, getString(R.string.verifying))
        // Copied into a val so the observer can hand the same phone to the next screen.
        val finalMobile = mobile
        // Uses the same value 4 that getCode passes to sendSmsCode, so both requests name the same
        // purpose.
        SygNetService.submitAction(finalMobile, code, 4,
                object : BaseObserver<ResponseTO<*>>(this) {
                    // Error path: the toast is shown before the dialog closes, whereas onNext
                    // closes the dialog first.
                    override fun onError(e: Throwable) {
                        UiUtil.showErrorToast(getString(R.string.verify_failed), e)
                        DialogHelper.dismissLoading()
                    }

                    override fun onNext(t: ResponseTO<*>) {
                        DialogHelper.dismissLoading()
                        // The screen stays open on failure, so the user can edit the input and
                        // retry.
                        if (t.isSuccess) {
                            // Both targets receive the phone and the verified code; only the mode
                            // decides which screen opens.
                            if (type == TYPE_MODIFY) {
                                IntentHelper.startModifyPwd(this@VerifyPhoneActivity,
                                        finalMobile, code)
                            } else {
                                IntentHelper.startModifyPwdForgot(this@VerifyPhoneActivity,
                                        finalMobile, code)
                            }
                            finish()
                        } else {
                            UiUtil.showToast(t.msg)
                        }
                    }
                })
    }

    private fun getCode() {
        var mobile: String? = existPhone
        // Same phone-selection rule as checkCode, for example modify mode with preset
        // "13800000000" skips the field entirely.
        if (type != TYPE_MODIFY || TextUtils.isEmpty(existPhone)) {
            mobile = etPhone.text.toString().trim()
            if (TextUtils.isEmpty(mobile) || !StrUtil.isPhoneNumber(mobile)) {
                UiUtil.showToast(getString(R.string.phone_invalid))
                return
            }
        }

        DialogHelper.showLoading(this@VerifyPhoneActivity, getString(R.string.getting_code))
        SygNetService.sendSmsCode(mobile, 4,
                object :BaseObserver<ResponseTO<SmsResultTO>>(this)  {
                    override fun onError(e: Throwable) {
                        UiUtil.showErrorToast(getString(R.string.get_code_failed), e)
                        DialogHelper.dismissLoading()
                    }

                    override fun onNext(t: ResponseTO<SmsResultTO>) {
                        DialogHelper.dismissLoading()
                        // Success here is judged by code 200, not by isSuccess as in checkCode.
                        if (t.code == 200) {
                            UiUtil.showToast(getString(R.string.get_code_success))
                            // Each successful send binds a fresh countdown to tvCode, and tick
                            // starts it.
                            val countdown = GetCodeCountdown(
                                    this@VerifyPhoneActivity, tvCode)
                            countdown.tick()
                            mDown = countdown
                        } else {
                            UiUtil.showToast(t.msg)
                        }
                    }
                })
    }
}
