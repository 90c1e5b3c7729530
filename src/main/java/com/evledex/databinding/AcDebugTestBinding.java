/*
 * Binds layout R.layout.j. inflate builds it without a parent and keeps its root and the one
 * LinearLayout it looks up, which getRoot and callers then use directly.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.j (DebugTestActivity).
 */
public final class AcDebugTestBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout linearLayout;

    private AcDebugTestBinding(View root) {
        rootView = root;
        linearLayout = root.findViewById(R.id.linear_layout);
    }

    public static AcDebugTestBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the root is
        // attached.
        return new AcDebugTestBinding(inflater.inflate(R.layout.j, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
