/*
 * Shows a mixed list of open-server and test entries in three row types: type 0 rows are bound
 * through a custom entry view, type 1 rows show a title and type 2 rows bind nothing. The adapter
 * registers itself as its own item click listener, so a tap on a type 0 row opens game detail for
 * its zone id while other types ignore taps. showAction is handed to every entry view.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.OpenServerTestTO;
import com.evledex.tos.box.OpenServerTestTitle;
import com.evledex.uis.widget.BaseOpenServerTestItem;
import com.evledex.util.IntentHelper;

import java.util.List;

public class OpenServerTestItemAdapter extends BaseMultiItemQuickAdapter<OpenServerTestTO
        , BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public final Context context;
    public final boolean showAction;

    public OpenServerTestItemAdapter(Context context, List<OpenServerTestTO> data, boolean showAction) {
        super(data);
        // getItemType of each data item selects one of these layouts.
        addItemType(0, R.layout.u2);
        addItemType(1, R.layout.v2);
        addItemType(2, R.layout.t2);
        this.context = context;
        this.showAction = showAction;
        setOnItemClickListener(this);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OpenServerTestTO item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                BaseOpenServerTestItem openServerItem = helper.getView(R.id.M0);
                openServerItem.bind(item, showAction);
                break;
            case 1:
                TextView titleItem = helper.getView(R.id.B6);
                // Type 1 rows must hold OpenServerTestTitle instances, or this cast throws
                // ClassCastException.
                titleItem.setText(((OpenServerTestTitle) item).titleText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OpenServerTestTO testTO = getItem(position);
        // Only entry rows navigate; the null check skips a position with no item.
        if (testTO != null && testTO.getItemType() == 0) {
            IntentHelper.startGameDetailWithSource(context, testTO.getZoneId()
                    , 9);
        }
    }
}
