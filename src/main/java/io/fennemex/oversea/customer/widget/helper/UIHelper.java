/*
 * Base for screens shown in a bottom sheet. show builds the views through initView and then hands
 * root, the title and this helper, as close callback, to CsMainView. onDestroy drops root and
 * context.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.content.Context;
import android.view.View;

import io.fennemex.oversea.customer.widget.BottomSheetView;
import io.fennemex.oversea.customer.widget.CsMainView;

public abstract class UIHelper<K> implements BottomSheetView.BottomSheetCloseCallback {

    public static final int FIRST_PAGE = 1;
    protected View root;
    protected Context context;

    public UIHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null before initView has set root or after onDestroy.
     */
    public <T extends View> T findViewById(int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    public abstract String getTitle();

    public abstract void initView();

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public void onDestroy() {
        root = null;
        context = null;
    }

    /**
     * initView runs on every show, so subclasses rebuild their views each time.
     */
    public void show(K k) {
        initView();
        showBottomSheet();
    }

    public void showBottomSheet() {
        CsMainView.showBottomSheet(getTitle(), root, this);
    }
}
