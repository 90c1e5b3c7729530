package com.dorrevik.graphicsver.util;

import android.content.Context;

import com.evledex.R;

/**
 * The SDK's resource access. Its views use the app's own R, so start-up has nothing to resolve.
 */
public final class Resource {
    private Resource() {
    }

    public static void init(Context context) {
    }

    public static final class layout {
        public static final int graphic_verification = R.layout.graphic_verification;
    }

    public static final class id {
        public static final int gv_image = R.id.gv_image,
                gv_input = R.id.gv_input,
                message = R.id.message,
                negative_button = R.id.negative_button,
                positive_button = R.id.positive_button;
    }
}
