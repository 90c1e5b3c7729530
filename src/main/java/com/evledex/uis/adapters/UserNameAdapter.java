/*
 * Lists name strings with ArrayAdapter's default text binding and makes the H6 button visible on
 * every row; a tap on it reports the row position to the optional NameClickListener. The row
 * layout passed in must contain that button.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.evledex.R;

import java.util.List;

public class UserNameAdapter extends ArrayAdapter<String> {
    public interface NameClickListener {
        void onNameClicked(int position);
    }

    public NameClickListener listener;

    public UserNameAdapter(Context context, int resource,
                           int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void onRowButtonClick(int position, View view) {
        if (listener != null) {
            listener.onNameClicked(position);
        }
    }

    public void setListener(NameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final ImageView button = row.findViewById(R.id.H6);
        button.setVisibility(View.VISIBLE);
        // Reassigned on each call, so a recycled row reports its current position.
        button.setOnClickListener(v -> onRowButtonClick(position, v));
        return row;
    }
}
