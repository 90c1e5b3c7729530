/*
 * Caps an autocomplete drop-down at a chosen number of rows. Before each showDropDown,
 * applyMaxDropDownHeight reaches the popup and its list through reflection and takes the popup's
 * own computed height as an upper bound. It then multiplies a row height, either given or measured
 * from the first adapter item, by the row limit and sets the smaller of the two values as the
 * drop-down height. If any reflective step fails it returns -1 without changing the height, and
 * the popup is then shown as usual.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MaxDropDownAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Row limit, which may be fractional: 3.5 with 40px rows gives a 140px drop-down. Zero or less
     * turns the cap off.
     */
    public float maxDropDownItemCount = 0;
    // Item height to use instead of measuring the first item
    public int itemHeight = 0;

    public MaxDropDownAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public MaxDropDownAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxDropDownAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setMaxDropDownItemCount(float maxDropDownItemCount) {
        this.maxDropDownItemCount = maxDropDownItemCount;
    }

    @Override
    public void showDropDown() {
        // With no cap, no adapter or no items, nothing is measured and the popup opens with its
        // current height.
        if (maxDropDownItemCount <= 0 || getAdapter() == null
                || getAdapter().getCount() == 0) {
            super.showDropDown();
            return;
        }
        applyMaxDropDownHeight(this, maxDropDownItemCount, itemHeight);
        super.showDropDown();
    }

    /**
     * Gets a {@link ListPopupWindow} field of an {@link AutoCompleteTextView}.
     */
    public static ListPopupWindow getPopupWindow(
            AutoCompleteTextView textView) {
        try {
            Class<?> cls = textView.getClass();
            Field field = null;
            // Walks up the class chain until some class declares mPopup; the finally step moves to
            // the superclass whether or not the lookup threw.
            while (cls != null) {
                try {
                    field = cls.getDeclaredField("mPopup");
                } catch (NoSuchFieldException ignored) {
                } finally {
                    cls = cls.getSuperclass();
                }

                if (field != null)
                    break;
            }

            if (field == null)
                return null;

            field.setAccessible(true);

            return (ListPopupWindow) field.get(textView);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Calls the hidden buildDropDown() of the popup and returns its result,
     * or WRAP_CONTENT when the call fails.
     */
    public static int measureDropDownHeight(
            @NonNull ListPopupWindow popupWindow) {
        try {
            Method method = popupWindow.getClass().getDeclaredMethod(
                    "buildDropDown");
            method.setAccessible(true);
            return (int) method.invoke(popupWindow);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Get a {@link ListView} field of a {@link ListPopupWindow}.
     */
    public static ListView getDropDownList(ListPopupWindow popupWindow) {
        try {
            Field field = popupWindow.getClass().getDeclaredField(
                    "mDropDownList");
            field.setAccessible(true);

            return (ListView) field.get(popupWindow);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    public static int measureItemHeight(ListView listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null)
            return -1;
        // Builds a fresh view for position 0 and measures it with no size limits, so the height it
        // asks for is the one used.
        View itemView = adapter.getView(0, null, listView);
        itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return itemView.getMeasuredHeight();
    }

    public static int applyMaxDropDownHeight(
            AutoCompleteTextView autoCompleteTextView, float maxDropDownItemCount, int itemHeightEstimateValue) {
        try {
            ListPopupWindow popupWindow = getPopupWindow(autoCompleteTextView);
            if (popupWindow == null)
                return -1;

            int maxDropDownHeight = measureDropDownHeight(popupWindow);
            // A negative result such as WRAP_CONTENT (-2) counts as no bound, so the row-based
            // height wins in the min below.
            if (maxDropDownHeight < 0)
                maxDropDownHeight = Integer.MAX_VALUE;

            ListView listView = getDropDownList(popupWindow);
            if (listView == null)
                return -1;

            // 单个item高度
            if (itemHeightEstimateValue <= 0)
                itemHeightEstimateValue = measureItemHeight(listView);
            // A height of 0, or -1 when the list has no adapter, stops here and leaves the
            // drop-down height unchanged.
            if (itemHeightEstimateValue <= 0)
                return -1;

            // 期望高度
            int expectedDropDownHeight = (int) (itemHeightEstimateValue * maxDropDownItemCount);

            // Example: popup height 500, rows of 48px and a limit of 5 give min(500, 240) = 240; a
            // limit of 20 gives 500.
            int finalDropDownHeight = Math.min(maxDropDownHeight,
                    (int) expectedDropDownHeight);
            autoCompleteTextView.setDropDownHeight(finalDropDownHeight);
            return finalDropDownHeight;
        } catch (Exception e) {
            return -1;
        }
    }

}
