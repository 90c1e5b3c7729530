package com.dorrevik.antiaddiction.util;

import android.content.Context;

import com.evledex.R;

/**
 * The SDK's resource ids. The SDK ships inside the app, so each id is the app's own R value and
 * stays a compile-time constant.
 */
public final class Resource {
    private Resource() {
    }

    /**
     * Kept for the SDK's start-up call: the ids are constants of the app's R, so there is nothing
     * to resolve at run time.
     */
    public static void init(Context context) {
    }

    public static final class layout {
        public static final int real_name = R.layout.real_name,
                tips = R.layout.tips;
    }

    public static final class id {
        public static final int extra = R.id.extra,
                id_input = R.id.id_input,
                message = R.id.message,
                name_input = R.id.name_input,
                negative_button = R.id.negative_button,
                positive_button = R.id.positive_button,
                subtitle = R.id.subtitle,
                title = R.id.title;
    }

    public static final class color {
        public static final int tipsHighlight = R.color.tipsHighlight,
                tipsLabel = R.color.tipsLabel;
    }
}
