/*
 * Caches the user-info layout's avatar, row and label views in public fields, found once when
 * inflate builds the tree without a parent. The LinearLayout rows are the containers that callers
 * can attach listeners to. The TextViews hold the values and status labels that callers fill in.
 * getRoot returns the inflated root for the host to attach.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.ac_user_info (UserInfoActivity).
 */
public final class AcUserInfoBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivAvatar, ivRealNameArrow;
    public final LinearLayout layoutNickname, layoutPhone, layoutRealName, layoutSecurity, layoutWechat, layoutQq;
    public final TextView tvNickname, tvNicknameReviewing, tvUid, tvPhone, tvRealNameStatus,
            tvWechatName, tvWechatStatus, tvQqName, tvQqStatus;

    private AcUserInfoBinding(View root) {
        // findViewById returns null for an id that is missing from the layout, so a field can be
        // null without failing here; the problem shows only when that field is first used.
        rootView = root;
        ivAvatar = root.findViewById(R.id.iv_avatar);
        ivRealNameArrow = root.findViewById(R.id.iv_real_name_arrow);
        layoutNickname = root.findViewById(R.id.layout_nickname);
        layoutPhone = root.findViewById(R.id.layout_phone);
        layoutRealName = root.findViewById(R.id.layout_real_name);
        layoutSecurity = root.findViewById(R.id.layout_security);
        layoutWechat = root.findViewById(R.id.layout_wechat);
        layoutQq = root.findViewById(R.id.layout_qq);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvNicknameReviewing = root.findViewById(R.id.tv_nickname_reviewing);
        tvUid = root.findViewById(R.id.tv_uid);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvRealNameStatus = root.findViewById(R.id.tv_real_name_status);
        tvWechatName = root.findViewById(R.id.tv_wechat_name);
        tvWechatStatus = root.findViewById(R.id.tv_wechat_status);
        tvQqName = root.findViewById(R.id.tv_qq_name);
        tvQqStatus = root.findViewById(R.id.tv_qq_status);
    }

    public static AcUserInfoBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so the caller has to attach getRoot itself, for example with
        // setContentView.
        return new AcUserInfoBinding(inflater.inflate(R.layout.ac_user_info, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
