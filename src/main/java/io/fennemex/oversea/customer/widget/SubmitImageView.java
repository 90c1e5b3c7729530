/*
 * Builds an image-attachment field: a horizontal list of image file paths that ends in an
 * "item_add" placeholder tile, plus an "n/limit" counter. A tap on any item passes this field's
 * index, not the tapped position, to the listener given at construction, and the host launches a
 * picker. The picker's result comes back through onActivityResult with request code 1002. The
 * picked file is copied to internal storage and checked on a background thread, and is then added
 * to the list on the UI thread. getValue returns the paths without the placeholder.
 */
package io.fennemex.oversea.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.SubmitOrderImageAdapter;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.util.CsToastUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.MediaHelper;
import io.fennemex.oversea.customer.util.PhotoUriHelper;
import io.fennemex.oversea.customer.util.Resource;
import com.evledex.util.ThreadPoolUtil;
import io.fennemex.oversea.customer.widget.helper.SubmitOrderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitImageView implements SubmitOrderHelper.SubmitOrderImageType<List<String>>,
        SubmitOrderImageAdapter.SubmitOrderImageClickListener, SubmitOrderImageAdapter.DeleteImageCallback {

    private Context context;
    private TextView tvLimit;
    /**
     * Tells this field apart from the form's other fields; it is what chooseSubmitImage reports,
     * so the host can send the picker result back to the right field.
     */
    private int index;
    private WorkOrderTO module;
    private SubmitOrderImageAdapter adapter;
    private SubmitOrderImageAdapter.SubmitOrderImageClickListener imageClickListener;

    public SubmitImageView(Context context, int index, SubmitOrderImageAdapter.SubmitOrderImageClickListener clickListener) {
        this.context = context;
        this.index = index;
        this.imageClickListener = clickListener;
    }

    /**
     * Counts real images by leaving out the placeholder. For example, items [a.jpg, item_add] with
     * a length limit of 3 show "1/3". Before the adapter exists the count is 0. It reads module
     * and tvLimit, so it works only after getView has set them.
     */
    private void showLimitText() {
        int limit = 0;
        if (adapter != null) {
            List<String> data = adapter.getItems();
            boolean contains = data.contains("item_add");
            limit = data.size();
            if (contains) limit--;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(limit);
        sb.append("/").append(module.getLengthLimit());
        tvLimit.setText(sb.toString());
    }

    @Override
    public void chooseSubmitImage(int position) {
        // The tapped position is ignored; the listener always receives this field's index.
        if (imageClickListener != null) imageClickListener.chooseSubmitImage(this.index);
    }

    @Override
    public void deleteImage() {
        // Reached through the adapter's delete callback, registered in getView, so the counter
        // follows removals.
        showLimitText();
    }

    @Override
    public View getView(LayoutInflater inflater, WorkOrderTO module) {
        this.module = module;
        View inflate = inflater.inflate(Resource.layout.dgcs_layout_submit_order_images, null);
        TextView tvTips = inflate.findViewById(Resource.id.dgcs_images_tv_tips);
        tvLimit = inflate.findViewById(Resource.id.dgcs_images_tv_limit);
        RecyclerView recyclerView = inflate.findViewById(Resource.id.dgcs_images_list);
        tvTips.setText(module.getDisplayName());
        SubmitOrderHelper.setMustTag(tvTips, module.isMust());
        List<String> items = new ArrayList<>();
        // On a first call the adapter is still null, so the label starts at "0/limit".
        showLimitText();
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The list starts with only the placeholder, which acts as the add tile.
        items.add("item_add");
        adapter = new SubmitOrderImageAdapter(context, items);
        adapter.setImageClickListener(SubmitImageView.this);
        adapter.setDeleteImage(SubmitImageView.this);
        recyclerView.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request 1002 with RESULT_OK and data is handled; other results and cancelled picks
        // are ignored. Exceptions thrown while starting the task go to CsUtil.save. Exceptions
        // thrown inside the background task are not caught here.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) try {
            final Uri photoUri = data.getData();
            if (photoUri != null) {
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Resolves a file path and copies the image into app storage. A result
                        // that is not an image, or that is zero bytes long, is dropped without a
                        // message.
                        String cameraFilePath = PhotoUriHelper.getRealPathFromUri(context, photoUri, false);
                        final String path = MediaHelper.copy2Internal(CsSdkHelper.getGameActivity(), photoUri, cameraFilePath, false);
                        if (!MediaHelper.isImage(path)) return;
                        final File file = new File(path);
                        long length = file.length();
                        if (length == 0) return;
                        // The size check runs only when the login result carries an upload file
                        // limit; without one, any size is accepted. imageLimit is converted with
                        // CsUtil.getByteSize before it is compared with the file length in bytes.
                        if (CsSdkHelper.get() != null
                                && CsSdkHelper.get().getLoginResult() != null
                                && CsSdkHelper.get().getLoginResult().getUploadFileLimit() != null) {
                            final int imageLimit = CsSdkHelper.get().getLoginResult().getUploadFileLimit().getImageLimit();
                            if (length > CsUtil.getByteSize(imageLimit)) {
                                CsSdkHelper.getGameActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CsToastUtil.showToast(context, String.format(Resource.string.dgcs_upload_image_file_limit(), imageLimit));
                                    }
                                });
                                return;
                            }
                        }
                        // The list is changed only on the UI thread. If there is no game activity,
                        // the image is dropped.
                        if (CsSdkHelper.getGameActivity() != null)
                            CsSdkHelper.getGameActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // onDestroy may have cleared these before the background task
                                    // finished.
                                    if (adapter == null || module == null) return;
                                    List<String> items = adapter.getItems();
                                    // Moves the placeholder to the end, and keeps it only while
                                    // the image count is below the limit. With a limit of 3,
                                    // adding a second image gives size 2, so the placeholder
                                    // returns; adding a third gives size 3, so it does not.
                                    items.remove("item_add");
                                    items.add(path);
                                    if (items.size() < module.getLengthLimit()) items.add("item_add");
                                    adapter.notifyDataSetChanged();
                                    showLimitText();
                                }
                            });
                    }
                });
            }
        } catch (Exception e) {
            CsUtil.save(context, e);
        }
    }

    @Override
    public void onDestroy() {
        context = null;
        adapter = null;
        module = null;
    }

    @Override
    public List<String> getValue() {
        // Works on a copy, so removing the placeholder leaves the adapter's data unchanged. It
        // needs getView to have run and onDestroy not yet.
        List<String> list = new ArrayList<>(adapter.getItems());
        list.remove("item_add");
        return list;
    }
}
