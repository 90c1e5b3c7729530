/*
 * Pop-up that shows one home advertisement image and is sized to 80% of the screen width. Clicking
 * the image opens the ad through ADUtil and closes the dialog. Clicking the close control closes
 * it and records the click with ActionTrackHelper. onCreate wires both clicks and prefers a copy
 * of the picture cached under the app's external files directory, falling back to the picture URL.
 */
package com.evledex.uis.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evledex.R;
import com.evledex.tos.HomeADTo;
import com.evledex.util.ADUtil;
import com.evledex.util.MD5Util;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.io.File;

/**
 * 对话框广告。
 */
public class AdDialog extends Dialog implements View.OnClickListener {

    public final HomeADTo ad;

    public AdDialog(@NonNull Context context, HomeADTo ad) {
        super(context, R.style.f);
        setContentView(R.layout.Q);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: on a 1080 px wide screen the dialog is 864 px wide, and its height follows the
        // content.
        p.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        this.ad = ad;
    }

    /**
     * 打开广告并关闭自己
     */
    public final void openAdAndDismiss() {
        ADUtil.openHomeAd(getContext(), ad);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.h2:
                // The tracking call passes false, and the app id is cast to int.
                dismiss();
                ActionTrackHelper.trackIndexPopupClick(ad.getTitle(), ad.getType(), ad
                        .getJumpType(), (int) ad.getAppId(), false);
                break;
            case R.id.i2:
                openAdAndDismiss();
                break;
            default:
                //ignore
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window nothing is bound, so neither control reacts to clicks.
        if (getWindow() == null) {
            return;
        }
        findViewById(R.id.h2).setOnClickListener(this);
        ImageView adImage = (ImageView) findViewById(R.id.i2);
        adImage.setOnClickListener(this);

        // The cache file name is the MD5 of the picture URL plus ".png", so the same URL always
        // maps to the same file under "ad/".
        String fileName = MD5Util.md5(ad.getPictureUrl(), true) + ".png";
        File adDir = new File(getContext().getExternalFilesDir(""), "ad/");
        File adFile = new File(adDir, fileName);
        if (adFile.exists()) {
            Glide.with(getContext()).load(adFile).into(adImage);
        } else {
            Glide.with(getContext()).load(ad.getPictureUrl()).into(adImage);
        }
    }
}
