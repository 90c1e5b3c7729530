/*
 * Shows the images chosen for a submission, with the sentinel ITEM_ADD entry drawn as an add tile.
 * Tapping the sentinel asks the click listener to choose an image. Tapping a real image opens a
 * preview of its URL. Deleting removes the entry, makes sure the list ends with the sentinel,
 * refreshes every row and then calls the delete callback.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.widget.PreviewImageDialog;

import java.util.List;

/**
 * 图片展示
 */
public class SubmitOrderImageAdapter extends BaseAdapter<String, SubmitOrderImageAdapter.ImageHolder> {

    /**
     * Entries equal to this string are drawn as the add tile and have no delete button.
     */
    public static final String ITEM_ADD = "item_add";

    private SubmitOrderImageClickListener imageClickListener;

    /**
     * Told after an image is removed and the list is refreshed.
     */
    private DeleteImageCallback deleteImage;

    public SubmitOrderImageAdapter(Context context, List<String> data) {
        super(context, data);
    }


    public void setDeleteImage(DeleteImageCallback deleteImage) {
        this.deleteImage = deleteImage;
    }

    public void setImageClickListener(SubmitOrderImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int pos) {
        // Both click listeners capture pos, so they act on whatever entry sits at that position
        // when they are clicked.
        holder.setData(items.get(pos), pos);
        holder.imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item = items.get(pos);
                if (item.equals(ITEM_ADD)) {
                    if (imageClickListener != null) {
                        // -1 is passed instead of the tile's position when adding a new image.
                        imageClickListener.chooseSubmitImage(-1);
                    }
                } else {
                    PreviewImageDialog.show(item);
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed from the list returned by getItems.
                List<String> itms = getItems();
                itms.remove(pos);
                // Examples: [a, ITEM_ADD] minus a gives [ITEM_ADD]. [a] minus a gives [], which
                // becomes [ITEM_ADD]. [a, b, c] minus b gives [a, c], which becomes [a, c,
                // ITEM_ADD].
                if (itms.size() == 0) {
                    itms.add(ITEM_ADD);
                } else {
                    if (!itms.get(itms.size() - 1).equals(ITEM_ADD)) {
                        itms.add(ITEM_ADD);
                    }
                }
                // Every row is re-bound so the positions captured by the listeners match the
                // shortened list again.
                notifyDataSetChanged();
                if (deleteImage != null) {
                    deleteImage.deleteImage();
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageHolder(inflater.inflate(Resource.layout.dgcs_item_submit_order_image, viewGroup, false));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imgItem;

        ImageView imgDelete;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(Resource.id.dgcs_submit_order_image);
            imgDelete = itemView.findViewById(Resource.id.dgcs_submit_order_delete_image);
        }

        public void setData(String imgUrl, int pos) {
            // The constant is on the left, so a null URL is not treated as the sentinel and goes
            // to the image loader.
            if (ITEM_ADD.equals(imgUrl)) {
                imgDelete.setVisibility(View.GONE);
                imgItem.setImageDrawable(Resource.drawable.dgcs_icon_tianjia());
            } else {
                // Set on every bind because a recycled holder may last have shown the add tile
                // with its delete button hidden.
                imgDelete.setVisibility(View.VISIBLE);
                CsGlideUtil.loadRoundImage(itemView.getContext(), imgUrl, imgItem, 4, Resource.drawable.dgcs_img_default());
            }
        }

    }

    public interface SubmitOrderImageClickListener {

        void chooseSubmitImage(int pos);

    }

    public interface DeleteImageCallback {
        void deleteImage();
    }
}
