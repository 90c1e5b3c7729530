/*
 * Shows the details of one owned gift. The constructor sets the layout and an 80%-wide window.
 * onCreate fills the icon, title, code, type, description and validity dates from the MyGiftTO
 * given at construction. A close icon dismisses the dialog.
 */
package com.evledex.uis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.tos.box.MyGiftTO;
import com.evledex.util.ScreenUtil;
import com.evledex.util.TimeUtil;
import com.evledex.util.glide.GlideUtil;

public class MyGiftListDetailDialog extends Dialog {

    public final MyGiftTO gift;

    public MyGiftListDetailDialog(@NonNull Context context, MyGiftTO gift) {
        super(context, R.style.f);
        setContentView(R.layout.l0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int w = ScreenUtil.getScreenWidth(context);
        params.width = (int) (w * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        this.gift = gift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Returning early when the window is absent avoids the findViewById calls below.
        if (window == null) {
            return;
        }
        // With no gift the dialog still shows, but the views keep their layout defaults and the
        // close icon gets no listener.
        if (gift == null) {
            return;
        }
        ImageView closeImg = window.findViewById(R.id.q1);
        ImageView appIconImg = window.findViewById(R.id.u4);
        TextView msgText = window.findViewById(R.id.v4);
        TextView codeText = window.findViewById(R.id.p4);
        TextView typeText = window.findViewById(R.id.w4);
        TextView descText = window.findViewById(R.id.s4);
        TextView periodText = window.findViewById(R.id.y4);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GlideUtil.loadRoundedCornerImage(getContext(), appIconImg, gift.getZoneIcon());
        msgText.setText(gift.getTitle());
        codeText.setText(gift.getGiftCode());
        // Type 1 shows the cp name or empty text, type 2 a fixed label, and any other type empty
        // text.
        if (gift.getType() == 1) {
            if (TextUtils.isEmpty(gift.getCpName())) {
                typeText.setText("");
            } else {
                typeText.setText(gift.getCpName());
            }
        } else if (gift.getType() == 2) {
            typeText.setText("全部");
        } else {
            typeText.setText("");
        }
        // Null or empty content becomes an empty string.
        descText.setText(TextUtils.isEmpty(gift.getContent()) ? "" : gift.getContent());
        // Both ends are formatted as yyyy-MM-dd and joined by " - ".
        periodText.setText(
                TimeUtil.formatTime(gift.getStartTime(), "yyyy-MM-dd")
                        + " - " +
                        TimeUtil.formatTime(gift.getEndTime(), "yyyy-MM-dd")
        );
    }

}
