/*
 * Builds views for LayoutInflater and skins each one it builds. Both onCreateView overloads end in
 * the same path, which ignores the parent. A null result means no class could be built, and the
 * view is passed to SkinHelper.applySkin only when creation succeeds.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class SkinInflaterFactory implements LayoutInflater.Factory2 {

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = createView(name, context, attrs);
        if (null != view) {
            SkinHelper.applySkin(view, attrs);
        }

        return view;
    }


    /**
     * 1. 如果name中没有".", 值为View或ViewGroup时以android.view.补全类名，值为WebView时以android.webkit.补全类名；
     *    其他值或以上未创建成功时，以android.widget.补全类名创建View。
     * 2. 如果name中有".", 直接以name作为类名创建View。
     */
    private View createView(String name, Context context, AttributeSet attrs) {
        View view = null;
        if (-1 == name.indexOf('.')) {
            if ("View".equalsIgnoreCase(name) || "ViewGroup".equalsIgnoreCase(name)) {
                view = createView(name, context, attrs, "android.view.");
            } else if ("WebView".equalsIgnoreCase(name)) {
                view = createView(name, context, attrs, "android.webkit.");
            }

            // Covers names such as TextView, and also View, ViewGroup or WebView when their first
            // prefix failed.
            if (null == view) {
                view = createView(name, context, attrs, "android.widget.");
            }
        } else {
            view = createView(name, context, attrs, null);
        }

        return view;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return onCreateView(name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs, String prefix) {
        View view = null;
        // Any creation error is swallowed and gives null, which lets LayoutInflater fall back to
        // creating the view itself.
        try {
            LayoutInflater mInflater = LayoutInflater.from(context);
            view = mInflater.createView(name, prefix, attrs);
        } catch (Exception e) {

        }
        return view;
    }

}
