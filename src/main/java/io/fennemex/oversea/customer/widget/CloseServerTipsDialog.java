/*
 * Shows a confirmation dialog that is 80% of the container width and sits 10% in from the
 * container's left edge. In landscape, that left offset is shifted by CsMainView's x position on
 * screen. Cancel and confirm both dismiss the dialog, and confirm also calls the registered
 * callback. Click listeners are attached in onCreate, so setCallback can be called at any point
 * before the user taps.
 */
package io.fennemex.oversea.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;

/**
 * 关闭服务确认弹窗
 */
public class CloseServerTipsDialog extends BaseDialog implements View.OnClickListener{
    /**
     * May stay null; confirm then only dismisses the dialog.
     */
    private ICloseServerCallback callback;

    public interface ICloseServerCallback {
        void serverClosed();
    }

    public CloseServerTipsDialog(@NonNull Context context) {
        super(context, Resource.style.dgcs_dialog_close_server);
        setContentView(Resource.layout.dgcs_dialog_close_server_tips);
        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int containerWidth = CsUtil.getContainerWidth(context);
            // LEFT gravity makes params.x an offset from the window's left edge rather than from
            // the centre.
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            if (CsUtil.isPortrait(context)) {
                // With a container width of 1000 px, x becomes 100 and width becomes 800, which
                // centres the dialog inside the container.
                params.x = (int)(containerWidth * 0.1f);
            } else {
                int[] location = new int[2];
                // In landscape the container does not start at the screen's left edge, so its
                // on-screen x is added to the margin. This reads CsMainView.instance, so that view
                // must exist when the dialog is built in landscape.
                CsMainView.instance.getLocationOnScreen(location);
                params.x = (int)(containerWidth * 0.1f + location[0]);
            }
            params.width = (int)(containerWidth * 0.8f);
            window.setAttributes(params);
        }
    }

    @Override
    public Activity getActivity() {
        return CsSdkHelper.getGameActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Resource.id.dgcs_close_server_cancel) {
            dismiss();
        } else if (v.getId() == Resource.id.dgcs_close_server_ensure) {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss();
            if (callback != null) {
                callback.serverClosed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window the buttons get no listeners, so taps on them do nothing.
        if(getWindow() == null) {
            return;
        }

        getWindow().findViewById(Resource.id.dgcs_close_server_cancel).setOnClickListener(this);
        getWindow().findViewById(Resource.id.dgcs_close_server_ensure).setOnClickListener(this);
    }

    public void setCallback(ICloseServerCallback callback) {
        this.callback = callback;
    }
}
