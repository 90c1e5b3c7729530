/*
 * Binds a mixed list of MyCpsAccountTO items, using three row layouts chosen by getItemType. Type
 * 1 is a header with the provider icon and name. Types 2 and 3 use different layouts but share the
 * same account binding. Account rows show the account and the password, each with a copy button
 * that puts the value on the clipboard and shows a toast. convert binds no other types.
 */
package com.evledex.uis.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.MyCpsAccountTO;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class MyCpsAccountListAdapter extends BaseMultiItemQuickAdapter<MyCpsAccountTO, BaseViewHolder> {

    public final Context context;

    public MyCpsAccountListAdapter(Context context, List<MyCpsAccountTO> data) {
        super(data);
        this.context = context;
        // Each number here must match what MyCpsAccountTO returns from getItemType, because the
        // library inflates the layout registered for that number.
        addItemType(1, R.layout.l2);
        addItemType(2, R.layout.n2);
        addItemType(3, R.layout.m2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyCpsAccountTO item) {
        switch (item.getItemType()) {
            case 1:
                bindCpInfo(helper, item);
                break;
            // Both account layouts need the same view ids, since bindAccountInfo looks all of them
            // up without checks.
            case 3:
            case 2:
                bindAccountInfo(helper, item);
                break;
        }
    }

    public final void bindCpInfo(BaseViewHolder holder, MyCpsAccountTO item) {
        ImageView iconView = holder.getView(R.id.z1);
        GlideUtil.loadRoundedCornerImage(context, iconView, item.getCpIcon());
        TextView nameView = holder.getView(R.id.B1);
        nameView.setText(item.getCpName());
    }

    public final void bindAccountInfo(BaseViewHolder holder, final MyCpsAccountTO item) {
        RelativeLayout accountLayout = holder.getView(R.id.E1);
        RelativeLayout passwordLayout = holder.getView(R.id.I1);
        TextView accountView = holder.getView(R.id.C1);
        TextView passwordView = holder.getView(R.id.G1);
        TextView accountCopy = holder.getView(R.id.D1);
        TextView passwordCopy = holder.getView(R.id.H1);
        // An empty or null account hides the whole account line. The password line follows the
        // same rule on its own, so a row may show one line, both or neither.
        if (TextUtils.isEmpty(item.getAccount())) {
            accountLayout.setVisibility(View.GONE);
        } else {
            accountLayout.setVisibility(View.VISIBLE);
            accountView.setText(item.getAccount());
            // The listener is replaced on every bind and captures the final item, so a recycled
            // row copies the value of the item it now shows.
            accountCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is plain text; "Label" is only the clip's description and does not
                    // appear in the row.
                    ClipData clipData = ClipData.newPlainText("Label", item.getAccount());
                    manager.setPrimaryClip(clipData);
                    UiUtil.showToast("已复制到剪贴板");
                }
            });
        }
        if (TextUtils.isEmpty(item.getPassword())) {
            passwordLayout.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            passwordView.setText(item.getPassword());
            passwordCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", item.getPassword());
                    manager.setPrimaryClip(clipData);
                    UiUtil.showToast("已复制到剪贴板");
                }
            });
        }
    }
}
