/*
 * Supplies rows of strings to an AdapterView. Each row is inflated once and its holder is kept in
 * the view's tag. The row whose position equals selectPos is drawn with the selected state.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

public class SpinnerAdapter extends android.widget.BaseAdapter {

    private Context context;

    private List<String> items;

    private int selectPos;

    public SpinnerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        // -1 matches no position, so no row starts as selected.
        this.selectPos = -1;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are never asked for a position.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        // A view is inflated only when there is none to reuse. The holder goes into the tag so
        // reused views skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Resource.layout.dgcs_layout_spinner, parent, false);
            holder = new SpinnerHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerHolder) convertView.getTag();
        }
        // setSelected lets state-based colours or drawables on the text view mark the chosen row.
        holder.setData(items.get(position), selectPos == position);
        return convertView;
    }


    /**
     * Nothing is notified here. Rows show the new selection only the next time getView runs for
     * them, for example after notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public static class SpinnerHolder {

        private View root;

        private TextView tvName;

        public SpinnerHolder(View root) {
            this.root = root;
            this.tvName = root.findViewById(Resource.id.dgcs_spinner_item);
        }

        public void setData(String name, boolean isSelect) {
            tvName.setText(name);
            tvName.setSelected(isSelect);
        }
    }

}
