/*
 * Shows one image full screen in a single shared dialog attached to the game activity from
 * CsSdkHelper. show(path) creates the dialog on first use and otherwise reuses it, resetting the
 * zoom and loading the new path. onCreate finds the TouchImageView and does the first load. Paths
 * that Util.isFromNet treats as network paths go through Util.getRealImagePath, the rest are
 * parsed as a Uri, and CsGlideUtil loads either with a default placeholder. clear() drops the
 * shared instance so the next show builds a new one.
 */
package io.fennemex.oversea.customer.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

/**
 * 预览原图的对话框
 */
public class PreviewImageDialog extends BaseDialog {
    /**
     * Shared instance; it keeps the activity it was built with until clear() is called, even if
     * getGameActivity later returns a different one.
     */
    private static PreviewImageDialog dialog;

    private TouchImageView touchImageView;
    private String filePath;

    private PreviewImageDialog(Activity activity, String filePath) {
        super(activity, Resource.style.dgcs_dialog_waiting);
        // requestWindowFeature has to come before setContentView, which is why it runs first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(Resource.layout.dgcs_dialog_preview_image);
        this.filePath = filePath;
        // 点击空白处关闭对话框
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static void clear() {
        dialog = null;
    }

    private void loadImage() {
        if (Util.isFromNet(filePath)) {
            CsGlideUtil.loadImage(getContext(), Util.getRealImagePath(filePath), touchImageView,
                    Resource.drawable.dgcs_img_default());
        } else {
            CsGlideUtil.loadImage(getContext(), Uri.parse(filePath), touchImageView,
                    Resource.drawable.dgcs_img_default());
        }
    }

    /**
     * Reached only for a dialog already built and shown, so onCreate has set touchImageView; the
     * zoom goes back to 1 so the new image does not open at the old scale.
     */
    private void setFilePath(String filePath) {
        this.filePath = filePath;
        touchImageView.setZoom(1f);
        loadImage();
    }

    public static void show(String path) {
        // Without a game activity nothing happens, and the path is not kept for later.
        if (CsSdkHelper.getGameActivity() == null) return;
        if (dialog == null) {
            dialog = new PreviewImageDialog(CsSdkHelper.getGameActivity(), path);
        } else {
            dialog.setFilePath(path);
        }
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return CsSdkHelper.getGameActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) return;
        touchImageView = getWindow().findViewById(Resource.id.dgcs_preview_image);
        loadImage();
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
