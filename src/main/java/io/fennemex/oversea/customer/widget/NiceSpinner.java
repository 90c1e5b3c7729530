/*
 * Turns a TextView into a drop-down picker. A click toggles a PopupWindow holding a ListView of
 * the strings given to setData; picking a row records its index, shows its text and closes the
 * popup, then forwards the click to an outside listener. onSizeChanged rebuilds the list, adapter
 * and popup because the popup takes the view's current width, so the view is laid out before a
 * click shows it. The item list, selected index and popup height are shared by setData,
 * setSelection and the popup, which opens below the view or above it when too little room remains.
 */
package io.fennemex.oversea.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.adapter.SpinnerAdapter;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.ResourceFileUtil;
import io.fennemex.oversea.customer.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框
 */
@SuppressLint("AppCompatCustomView")
public class NiceSpinner extends TextView {

     /**
      * Called after show() on every click, including clicks that close the popup or that the 100
      * ms guard ignores.
      */
     public interface IShowPopCallback {
          void showPop();
     }

     private Context context;

     /**
      * setData clears and refills this same list rather than replacing it, then notifies the
      * adapter built from it.
      */
     private List<String> items = new ArrayList<>();

     private ListView listView;

     private AdapterView.OnItemClickListener onItemClickListener;

     private PopupWindow popupWindow;

     private SpinnerAdapter adapter;

     /**
      * Whether the popup is open; the dismiss listener resets it, so closing by an outside touch
      * also clears it.
      */
     private boolean isShow;

     /**
      * Index of the chosen item, -1 until a row is picked or setSelection is called.
      */
     private int selectPos = -1;

     private IShowPopCallback callback;

     /**
      * PopupWindow关闭的时间
      */
     private long closeTime;

     private int itemHeight;

     /**
      * Popup height in pixels: at most four rows of itemHeight, plus 16dp for the list's 8dp top
      * and bottom padding.
      */
     private int contentHeight;

     public NiceSpinner(Context context) {
          super(context);
          init(context);
     }

     public NiceSpinner(Context context, @Nullable AttributeSet attrs) {
          super(context, attrs);
          init(context);
     }

     public NiceSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          init(context);
     }

     /**
      * 计算单击View弹出下拉选项列表的位置坐标
      *
      * @return 0 坐标x，1 坐标y
      */
     private int[] calculatePopWindowPos() {
          int[] popPos = new int[2];
          int[] location = new int[2];
          getLocationInWindow(location);
          int height = getHeight();
          // Only 90% of the screen height counts as usable space below the view.
          int screenHeight = (int) (Util.getScreenHeight(context) * 0.9f);
          int border = screenHeight - location[1] - height;
          // Example: a 2000px screen gives 1800; a view at y=1500 that is 100px tall leaves a
          // border of 200, so a 504px popup (four 38dp rows plus 16dp at 3x density) opens above,
          // at y=1500-504-1=995.
          if (border < contentHeight) {
               popPos[0] = location[0];
               popPos[1] = location[1] - contentHeight - 1;
          } else {
               popPos[0] = location[0];
               popPos[1] = location[1] + height + 1;
          }
          return popPos;
     }

     private void init(Context context) {
          this.context = context;
          // Row height assumed for each list item when sizing the popup.
          itemHeight = Util.dip2px(context, 38f);
          initTextStyle();
          initListener();
     }

     private void initListener() {
          setClickable(true);
          setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                    show();
                    if (null != callback) {
                         callback.showPop();
                    }
               }
          });
     }

     private void initPopup(Context context) {
          listView = new ListView(context);
          int padding = Util.dip2px(context, 8f);
          listView.setPadding(0, padding, 0, padding);
          adapter = new SpinnerAdapter(context, items);
          // Carries a selection made by setSelection before the popup existed into the freshly
          // built adapter.
          if (selectPos >= 0) {
               adapter.setSelectPos(selectPos);
          }
          listView.setDivider(ResourceFileUtil.dgcs_spinner_divider());
          listView.setDividerHeight(0);
          listView.setAdapter(adapter);
          listView.setCacheColorHint(0);
          listView.setVerticalScrollBarEnabled(false);
          listView.setOverScrollMode(OVER_SCROLL_NEVER);
          listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The index is stored and highlighted and the text set before the outside
                    // listener runs, so getSelectPos() inside the listener already returns the new
                    // index.
                    selectPos = position;
                    adapter.setSelectPos(selectPos);
                    setText(items.get(position));
                    popupWindow.dismiss();
                    if (null != onItemClickListener) {
                         onItemClickListener.onItemClick(parent, view, position, id);
                    }
               }
          });
          // The height uses the item count at this moment. setData afterwards recomputes it and
          // resizes the popup.
          contentHeight = items.size() * itemHeight;
          // 最多显示4个选项
          contentHeight = Math.min(contentHeight, 4 * itemHeight) + Util.dip2px(context, 16f);
          // Takes the view's current width, which is 0 before layout; onSizeChanged rebuilds the
          // popup with the real width.
          popupWindow = new PopupWindow(listView, getWidth(), contentHeight);
          popupWindow.setElevation(Util.dip2px(context, 4f));
          popupWindow.setBackgroundDrawable(ResourceFileUtil.dgcs_submit_order_view_bg());
          popupWindow.setOutsideTouchable(true);
          popupWindow.setTouchable(true);
          // Runs on every dismissal, outside touches included, keeping isShow in step and stamping
          // closeTime for the guard in show().
          popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
               @Override
               public void onDismiss() {
                    isShow = false;
                    closeTime = System.currentTimeMillis();
               }
          });
     }

     private void initTextStyle() {
          setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
          Drawable drawable = Resource.drawable.dgcs_icon_triangle();
          // setCompoundDrawables draws with the drawable's existing bounds, unlike its
          // WithIntrinsicBounds variant, so the bounds are set here first.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          setCompoundDrawables(null, null, drawable, null);
     }

     /**
      * 显示或隐藏下拉框
      */
     private void show() {
          // Clicks within 100 ms of a dismissal are ignored, so a tap that closes the popup from
          // outside and also lands on this view does not reopen it at once.
          if (System.currentTimeMillis() - closeTime < 100L) {
               return;
          }
          if (isShow) {
               popupWindow.dismiss();
               isShow = false;
          } else {
               int[] pos = calculatePopWindowPos();
               // The offsets come from getLocationInWindow, so they are window coordinates
               // measured from the top-left corner.
               popupWindow.showAtLocation(NiceSpinner.this, Gravity.TOP | Gravity.START, pos[0], pos[1]);
               isShow = true;
          }
     }

     public int getSelectPos() {
          return selectPos;
     }

     @Override
     public void onSizeChanged(int w, int h, int oldw, int oldh) {
          super.onSizeChanged(w, h, oldw, oldh);
          // Each size change builds a new list, adapter and popup at the new width; the selection
          // survives through selectPos.
          initPopup(context);
     }

     public void setCallback(IShowPopCallback callback) {
          this.callback = callback;
     }

     /**
      * Works before or after layout: before, only items is filled and initPopup later sizes the
      * popup from it; after, the adapter is notified and the popup height is worked out again.
      */
     public void setData(List<String> list) {
          items.clear();
          items.addAll(list);
          if (null != adapter) {
               adapter.notifyDataSetChanged();
          }
          if (null != popupWindow) {
               // Example: two items give min(76dp, 152dp) + 16dp = 92dp; ten items are capped at
               // 152dp + 16dp = 168dp.
               contentHeight = Math.min(items.size() * itemHeight, 4 * itemHeight) + Util.dip2px(context, 16f);
               popupWindow.setHeight(contentHeight);
          }
     }

     public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
          this.onItemClickListener = onItemClickListener;
     }

     public void setSelection(int selectPos) {
          // Only an index below the item count is applied. The adapter's highlighted position is
          // updated too.
          if (items.size() <= selectPos) return;
          this.selectPos = selectPos;
          if (null != adapter) {
               adapter.setSelectPos(selectPos);
          }
          // Shows the item's text directly and does not fire onItemClickListener.
          setText(items.get(selectPos));
     }
}
