/*
 * Holds direct references to the views of layout R.layout.h, looked up once at inflation so
 * callers read fields instead of calling findViewById. inflate creates the view tree without a
 * parent, and getRoot returns the root for the host to attach.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.h (CoinRechargeActivity).
 */
public final class AcCoinRechargeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView textView1, textView2, textView4, tvRecharge;
    public final EditText editText;
    public final LinearLayout linearLayout;

    private AcCoinRechargeBinding(View root) {
        // The cast requires the layout's root to be a ScrollView; any other root type throws
        // ClassCastException during inflate.
        rootView = (ScrollView) root;
        textView1 = root.findViewById(R.id.text_view1);
        textView2 = root.findViewById(R.id.text_view2);
        textView4 = root.findViewById(R.id.text_view4);
        tvRecharge = root.findViewById(R.id.tv_recharge);
        editText = root.findViewById(R.id.edit_text);
        linearLayout = root.findViewById(R.id.linear_layout);
    }

    public static AcCoinRechargeBinding inflate(LayoutInflater inflater) {
        return new AcCoinRechargeBinding(inflater.inflate(R.layout.h, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
