/*
 * Extension helpers for discount values, text spans, view visibility, image loading, toasts and
 * log hooks that do nothing. isValidDiscount checks a float against an open range built with
 * openTo and tested by the contains operator, so both 0 and 1 are rejected. sizeSpan turns dp into
 * pixels through the px property, which reads display density from the SygApp instance.
 */
package com.evledex.ktl

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.evledex.SygApp
import com.evledex.util.glide.GlideUtil

// Open range (0, 1) of valid discount rates
private val ValidDiscount = 0f.openTo(1f)

fun Float.isValidDiscount() = this in ValidDiscount

fun Float.openTo(to: Float) = OpenFloatRange(this, to)

operator fun OpenFloatRange.contains(f: Float): Boolean {
    return f > from && f < to
}

fun SpannableString.colorSpan(color: Int, start: Int, end: Int) {
    val colorSpan = ForegroundColorSpan(color)
    setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

fun SpannableString.sizeSpan(dp: Int, start: Int, end: Int) {
    val absoluteSizeSpan = AbsoluteSizeSpan(dp.px.toInt())
    setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * Adding 0.5 makes the later toInt round to nearest: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0,
 * so 23 pixels.
 */
val Int.px: Float get() = (SygApp.getInstance().resources.displayMetrics.density * this + 0.5f)

/**
 * Rates at or below zero show "10". Otherwise the rate is scaled by ten through BigDecimal built
 * from the float's text, so 0.85f gives "8.5" and not a binary rounding artifact.
 */
fun Float.toDiscountText() = if (this <= 0) "10" else (this.toBigDecimal() * 10.toBigDecimal()).toDouble().toString()

fun Double.toDiscountText() = if (this <= 0) "10" else (this.toBigDecimal() * 10.toBigDecimal()).toDouble().toString()

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The default true frees the layout space; false keeps the space but hides the view.
 */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun ImageView.loadIcon(url: String?) {
    GlideUtil.loadImage(context, this, url)
}

// Debug log hook; does nothing
fun String.D(msg: String?) {
}

@JvmName("logD")
fun D(tag: String, msg: String?) = tag.D(msg)

// Error log hook; does nothing
fun String.E(msg: String?) {
}

fun String.toast(context: Context, timeLong: Boolean = false) {
    Toast.makeText(context, this, if (timeLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * Uses the application instance as the context, so no Activity is needed.
 */
fun String.toast() {
    toast(SygApp.getInstance())
}

fun Context.toast(msg: String, flag: Int=Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, flag).show()
}
