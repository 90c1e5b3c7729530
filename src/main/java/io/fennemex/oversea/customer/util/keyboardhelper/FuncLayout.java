/*
 * Hosts the emoji and more-functions panels as children of one FrameLayout and shows at most one
 * registered panel at a time. Each panel is stored under a type key in a SparseArray. The current
 * type decides which panel is VISIBLE while the rest are GONE, and the default type hides the
 * whole layout. The show methods set the type first, then switch panels, then size the chosen
 * panel and the layout itself, so a panel must be added for a type before that type is shown.
 */
package io.fennemex.oversea.customer.util.keyboardhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describe: the layout of MoreFuncLayout and EmotionLayout, corresponding type
 */
public class FuncLayout extends FrameLayout {
    /**
     * Type 0 means no panel is selected, and setType hides the whole layout for it.
     */
    private static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EMOJI = 1, TYPE_MORE_FUNC = 2;
    /**
     * Maps a panel type to its child view; only views added through addView(int, View,
     * LayoutParams) are switched by showTypeView.
     */
    private SparseArray<View> typeViewMap;
    private int type;
    public FuncLayout(@NonNull Context context) {
        this(context, null);
    }

    public FuncLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init the variables
     */
    private void init() {
        // setType does not read the map, so it can run before the map exists.
        setType(TYPE_DEFAULT);
        typeViewMap = new SparseArray<>();
    }

    /**
     * according the type show handel different View
     */
    private void showTypeView() {
        // Walks every registered panel: the one whose key equals the current type becomes VISIBLE
        // and all others GONE, so with the default type every panel is GONE.
        for (int index = 0; index < typeViewMap.size(); index++) {
            int key = typeViewMap.keyAt(index);
            View value = typeViewMap.get(key);
            if (key == type) {
                value.setVisibility(View.VISIBLE);
            } else {
                value.setVisibility(View.GONE);
            }
        }
    }

    /**
     * add MoreFunction or Emotion corresponding view to this
     * @param type {@link #TYPE_MORE_FUNC},{@link #TYPE_EMOJI}
     * @param view MoreFunction or Emotion layout
     * @param params layoutParams
     */
    public void addView(int type, View view, FrameLayout.LayoutParams params) {
        typeViewMap.put(type, view);
        addView(view, params);
        // Each new panel starts hidden until showTypeView selects it.
        view.setVisibility(GONE);//default gone
    }

    public int getBottomMargin() {
        // Assumes the parent gives this layout margin layout params; other params make the cast
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return lp.bottomMargin;
    }

    public int getTypeHeight() {
        // Example: a measured height of 300 px with a bottom margin of 20 gives 320.
        return getHeight() + getBottomMargin();
    }

    public void hide() {
        setType(TYPE_DEFAULT);
        showTypeView();
    }

    public boolean isShowEmoji() {
        return type == TYPE_EMOJI;
    }

    public boolean isShowFunc() {
        return isShowMoreFunc() || isShowEmoji();
    }

    public boolean isShowMoreFunc() {
        return type == TYPE_MORE_FUNC;
    }


    public void setType(int type) {
        this.type = type;
        // Any type other than 0, even one with no registered view, makes the layout visible.
        if (type == TYPE_DEFAULT) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void showEmoji(int height) {
        setType(TYPE_EMOJI);
        showTypeView();
        // Requires a panel added under TYPE_EMOJI; the cast below relies on the FrameLayout params
        // that addView takes.
        View view = typeViewMap.get(type);
        int margin = getBottomMargin();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The panel gets the height minus the bottom margin while the layout gets the full height,
        // e.g. height 300 and margin 20 give the panel 280.
        lp.height = height - margin;
        view.setLayoutParams(lp);
        ViewGroup.LayoutParams lp2 = getLayoutParams();
        lp2.height = height;
        setLayoutParams(lp2);

    }

    public void showMoreFunc(int height) {
        setType(TYPE_MORE_FUNC);
        showTypeView();
        // Same sizing as showEmoji, applied to the panel registered under TYPE_MORE_FUNC.
        View view = typeViewMap.get(type);
        int margin = getBottomMargin();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.height = height - margin;
        view.setLayoutParams(lp);
        ViewGroup.LayoutParams lp2 = getLayoutParams();
        lp2.height = height;
        setLayoutParams(lp2);

    }
}
