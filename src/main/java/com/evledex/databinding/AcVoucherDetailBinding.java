/*
 * Caches the voucher-detail layout's views in public fields at inflation: plain views, two icons,
 * a BaseVoucherItem, numbered labels, a TextView used as a button, and a CFlowLayout. inflate
 * builds the tree without a parent, and getRoot returns its root for the host to attach.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evledex.R;
import com.evledex.uis.widget.BaseVoucherItem;
import com.evledex.uis.widget.CFlowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.ac_voucher_detail (VoucherDetailActivity).
 */
public final class AcVoucherDetailBinding implements ViewBinding {
    /**
     * view is a child found by R.id.view and is distinct from rootView, the inflated root.
     */
    public final View rootView, view;
    public final ImageView icBack, icRight;
    public final BaseVoucherItem voucherItem;
    public final TextView textView2, textView3, textView5, textView6, textView8, textView9, btnObtain;
    public final CFlowLayout layoutFlowApplyGames;

    private AcVoucherDetailBinding(View root) {
        rootView = root;
        view = root.findViewById(R.id.view);
        icBack = root.findViewById(R.id.ic_back);
        icRight = root.findViewById(R.id.ic_right);
        // The custom widget fields are assigned from generic findViewById, so a layout that
        // declares another type for these ids fails here with ClassCastException.
        voucherItem = root.findViewById(R.id.voucher_item);
        textView2 = root.findViewById(R.id.text_view2);
        textView3 = root.findViewById(R.id.text_view3);
        textView5 = root.findViewById(R.id.text_view5);
        textView6 = root.findViewById(R.id.text_view6);
        textView8 = root.findViewById(R.id.text_view8);
        textView9 = root.findViewById(R.id.text_view9);
        btnObtain = root.findViewById(R.id.btn_obtain);
        layoutFlowApplyGames = root.findViewById(R.id.layout_flow_apply_games);
    }

    public static AcVoucherDetailBinding inflate(LayoutInflater inflater) {
        return new AcVoucherDetailBinding(inflater.inflate(R.layout.ac_voucher_detail, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
