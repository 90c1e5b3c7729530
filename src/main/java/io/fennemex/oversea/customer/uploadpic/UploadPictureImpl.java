/*
 * Runs the picture upload in three steps. A content picker starts through ActivityResultFragment,
 * then the chosen Uri goes to CropFragment with the width, height and radius from
 * UploadPictureParams, and a successful crop goes to upload as a multipart request. Each branch
 * shown ends in an onUploadResult call. A cancel reports 201, a crop failure or unresolved file
 * reports 202 or the crop's own code, and the request reports 200, a server code or -1.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.UploadFileResultTO;
import io.fennemex.oversea.customer.request.ApiEntity;
import io.fennemex.oversea.customer.request.MultipartRequest;
import io.fennemex.oversea.customer.request.RequestManager;
import io.fennemex.oversea.customer.util.PhotoUriHelper;
import io.fennemex.oversea.customer.util.UriHelper;

import java.io.File;

/**
 * 给游戏用的上传图片：选图 → 按参数裁剪 → 上传到 player/picture/upload，结果回调给游戏
 */
public class UploadPictureImpl {
    /**
     * Passed as the request code when the picker is started through ActivityResultFragment.
     */
    private static final int REQ_PICK_PICTURE = 0x3c01;

    public void uploadPicture(final Activity activity, final UploadPictureParams params, final UploadPictureCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The picker result arrives in this lambda with its request code, result code and returned
        // intent.
        ActivityResultFragment.with(activity.getFragmentManager()).start(intent, REQ_PICK_PICTURE, (requestCode, resultCode, data) -> {
            // A non-OK result, a null intent or an intent without a Uri all count as a cancel
            // (201).
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                callback.onUploadResult(201, "cancel", null);
                return;
            }
            // The crop callback's code decides what follows. For example, 201 reports "cancel",
            // and 202 or any other code other than 200 reports "crop failed" with that same code.
            CropFragment.open(activity, data.getData(), params.getWidth(), params.getHeight(), params.getRadius(),
                    (code, uri) -> {
                        // Only code 200 goes on to upload, using the Uri the crop step returned.
                        if (code == 200) upload(activity, uri, callback);
                        else callback.onUploadResult(code, code == 201 ? "cancel" : "crop failed", null);
                    });
        });
    }

    private void upload(Activity activity, Uri uri, final UploadPictureCallback callback) {
        // A cropped Uri that cannot be resolved to a file path is reported as 202, the same code a
        // crop failure uses.
        String path = PhotoUriHelper.getRealPathFromUri(activity, uri, false);
        if (path == null) {
            callback.onUploadResult(202, "crop failed", null);
            return;
        }
        // The URL and parameters come from UriHelper, built from CsSdkHelper's current token and
        // the extension png.
        ApiEntity entity = UriHelper.getUploadPictureApi(CsSdkHelper.get().getToken(), "png");
        // The TypeToken makes the body parse as BaseTO<UploadFileResultTO>. The error listener
        // reports -1 with String.valueOf(error.getMessage()), so a null message arrives as the
        // text "null".
        MultipartRequest<BaseTO<UploadFileResultTO>> request = new MultipartRequest<>(entity.url,
                new TypeToken<BaseTO<UploadFileResultTO>>() {
                }.getType(), entity.params, null,
                (Response.Listener<BaseTO<UploadFileResultTO>>) response -> {
                    // Success needs a non-null response flagged by isSusucess, with data and file
                    // info both present. Only then is the download URL passed back.
                    boolean ok = response != null && response.isSusucess() && response.getData() != null
                            && response.getData().getFileInfo() != null;
                    // The code is 200 on success and -1 for a null response; otherwise the
                    // response's own code is passed. For example, a body with code 1001 gives 1001
                    // and its local message, and so does a successful body that lacks file info.
                    callback.onUploadResult(ok ? 200 : response == null ? -1 : response.getCode(),
                            response == null ? null : response.getLocalMsg(),
                            ok ? response.getData().getFileInfo().getDownUrl() : null);
                },
                error -> callback.onUploadResult(-1, String.valueOf(error.getMessage()), null));
        // The file is attached under the part name "file" before the request is handed to
        // RequestManager.
        request.addFile("file", new File(path));
        RequestManager.startRequest(activity, request);
    }
}
