/*
 * Binds a category list with three row types chosen by the view holder's item view type. Zone rows
 * hand the item's zone to a BaseZoneItem widget, group header rows show the item's title, and type
 * 2 rows show their layout with nothing bound.
 */
package com.evledex.uis.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.CategoryZoneTO;
import com.evledex.uis.widget.BaseZoneItem;

import java.util.List;

public class CategoryAdapter extends BaseMultiItemQuickAdapter<CategoryZoneTO, BaseViewHolder> {

    public final Context context;

    public CategoryAdapter(Context context, List<CategoryZoneTO> data) {
        super(data);
        this.context = context;

        addItemType(0, R.layout.r1);
        addItemType(1, R.layout.u1);
        addItemType(2, R.layout.q1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryZoneTO item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindZoneItem(helper, item);
                break;
            case 1:
                bindGroupHeader(helper, item);
                break;
            case 2:
                break;
        }
    }

    private void bindGroupHeader(BaseViewHolder helper, CategoryZoneTO item) {
        helper.setText(R.id.d6, item.getTitle());
    }

    private void bindZoneItem(BaseViewHolder helper, CategoryZoneTO item) {
        // An item without a zone skips binding, so only items that carry a zone reach the
        // BaseZoneItem widget.
        if (item.getZone() == null) {
            return;
        }
        BaseZoneItem zoneItem = helper.getView(R.id.M0);
        zoneItem.bindZone(item.getZone());
    }
}
