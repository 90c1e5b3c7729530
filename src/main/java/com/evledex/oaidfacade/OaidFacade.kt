package com.evledex.oaidfacade

import android.util.Log

const val TAG = "OaidFacade"

fun log(msg: String) {
    Log.i(TAG, msg)
}
