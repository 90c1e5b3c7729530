/*
 * Lists work orders and expands one on tap to show its submitted fields and the staff reply. Each
 * item's viewStatus controls what is drawn: 0 is collapsed, 1 shows a loading spinner, and 2 draws
 * the detail fields. A tap on a collapsed row sets status 1, re-binds that row, and asks the
 * ILoadDetail callback to load the detail for that item and position. On every bind the holder
 * rebuilds its child views in code, inside containers it clears first.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.data.ServerProgressTO;
import io.fennemex.oversea.customer.data.WorkOrderParamTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.ResourceFileUtil;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.PreviewImageDialog;
import io.fennemex.oversea.customer.widget.ProgressImageView;
import io.fennemex.oversea.customer.widget.TitleContentView;

import java.util.List;

/**
 * Item views come from onCreateNormalViewHolder, and bindHolder only binds ServerProgressHolder
 * rows.
 */
public class ServerProgressAdapter extends BaseLoadMoreAdapter<ServerProgressTO, ServerProgressAdapter.ServerProgressHolder> {

    /**
     * If this is null, a tap still moves the row into the loading state, but nothing is asked to
     * load the detail.
     */
    private ILoadDetail loadDetail;

    public ServerProgressAdapter(Context context, List<ServerProgressTO> data) {
        super(context, data);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The instanceof check skips holders of other types that the base class may create.
        if (holder instanceof ServerProgressHolder) {
            final ServerProgressTO item = items.get(pos);
            ((ServerProgressHolder) holder).setData(item, pos);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // view status: 0 collapsed, 1 loading, 2 loaded
                    if (item.getViewStatus() == 0) {
                        item.setViewStatus(1);
                        // The row is re-bound first so the spinner shows before the loader is
                        // called.
                        notifyItemChanged(pos);
                        if (loadDetail != null) {
                            loadDetail.loadDetail(item, pos);
                        }
                    }
                }
            });
        }
    }

    public void setLoadDetail(ILoadDetail loadDetail) {
        this.loadDetail = loadDetail;
    }

    @Override
    public ServerProgressHolder onCreateNormalViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ServerProgressHolder(inflater.inflate(Resource.layout.dgcs_item_server_progress, viewGroup, false));
    }

    public static class ServerProgressHolder extends RecyclerView.ViewHolder {

        TextView tvWorkOrderNum;

        // question type
        TextView tvQuestionType;

        TextView tvSubmitTime;

        TextView tvProgressStatus;

        /**
         * This dot's background is tinted with the same status colour as the status text.
         */
        View vProgressStatus;

        // reply
        View layoutCustomerInfoReply;
        /**
         * Text set only when a reply exists. Otherwise the whole reply section is hidden.
         */
        TextView tvCustomerName;

        TextView tvCustomerReplyTime;
        // content and images;
        LinearLayout layoutReply;

        ImageView imgWaiterAvatar;

        /**
         * work order info container
         */
        View layoutPlayerInfoDetail;

        TextView tvPlayerName;

        TextView tvPlayerSubmitTime;

        /**
         * Holds either the single loading spinner or the views built from the work order
         * parameters. It is emptied on every bind.
         */
        LinearLayout layoutWorkOrderDetail;

        public ServerProgressHolder(@NonNull View itemView) {
            super(itemView);
            tvWorkOrderNum = itemView.findViewById(Resource.id.dgcs_server_progress_work_order_num);
            tvQuestionType = itemView.findViewById(Resource.id.dgcs_server_progress_question_type);
            tvSubmitTime = itemView.findViewById(Resource.id.dgcs_server_progress_work_order_time);
            tvProgressStatus = itemView.findViewById(Resource.id.dgcs_server_progress_work_order_status);
            vProgressStatus = itemView.findViewById(Resource.id.dgcs_server_progress_work_order_status_spot);

            layoutCustomerInfoReply = itemView.findViewById(Resource.id.dgcs_server_progress_layout_customer_info_reply);
            tvCustomerName = itemView.findViewById(Resource.id.dgcs_server_progress_customer_name);
            tvCustomerReplyTime = itemView.findViewById(Resource.id.dgcs_server_progress_customer_reply_time);
            layoutReply = itemView.findViewById(Resource.id.dgcs_server_progress_layout_customer_reply);
            imgWaiterAvatar = itemView.findViewById(Resource.id.dgcs_server_progress_customer_avatar);

            layoutPlayerInfoDetail = itemView.findViewById(Resource.id.dgcs_server_progress_layout_work_order_player_detail);
            tvPlayerName = itemView.findViewById(Resource.id.dgcs_server_progress_player_name);
            tvPlayerSubmitTime = itemView.findViewById(Resource.id.dgcs_server_progress_player_submit_time);
            layoutWorkOrderDetail = itemView.findViewById(Resource.id.dgcs_server_progress_layout_work_order_detail);

        }

        /**
         * Status 3 gets the success colour. Every other value, including unknown ones, gets the
         * normal colour.
         */
        private int getColorByStatus(int status) {
            if (status == 3) {
                return Resource.color.dgcs_server_progress_work_order_success_status_color();
            } else {
                return Resource.color.dgcs_server_progress_work_order_normal_status_color();
            }
        }

        /**
         * Builds a full-width image with a fixed dimension height, loads the URL with a default
         * placeholder, and opens a preview of that URL when tapped.
         */
        private View getDetailImage(final View contextView, final String url) {
            Context context = contextView.getContext();
            ImageView detailImage = new ImageView(context);
            // getDimension returns pixels as a float. The cast drops the fraction, so for example
            // 150.5px becomes 150.
            int height = (int) context.getResources().getDimension(Resource.dimen.dgcs_work_order_default_height);
            detailImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            detailImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            detailImage.setBackgroundColor(Resource.color.dgcs_server_progress_image_bg());
            CsGlideUtil.loadImage(context, url, detailImage, Resource.drawable.dgcs_img_default());
            detailImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewImageDialog.show(url);
                }
            });
            return detailImage;
        }

        private TitleContentView getDetailText(WorkOrderParamTO item) {
            // The title is the parameter's display name and the content is its value.
            TitleContentView titleContentView = new TitleContentView(itemView.getContext());
            titleContentView.setTitle(item.getDisplayName());
            titleContentView.setContent(item.getParamValue());
            return titleContentView;
        }

        /**
         * A 32dp square ProgressImageView is shown in the detail container while the detail loads.
         */
        private View getLoadingImage(View contextView) {
            Context context = contextView.getContext();
            int width = Util.dip2px(context, 32f);
            ProgressImageView loadingImage = new ProgressImageView(context);
            loadingImage.setLayoutParams(new ViewGroup.LayoutParams(width, width));
            loadingImage.setImageDrawable(Resource.drawable.dgcs_img_jiazai());
            return loadingImage;
        }

        /**
         * Built the same way as getDetailImage. setReplyInfo adds it with its own MATCH_PARENT by
         * WRAP_CONTENT params, and these replace the fixed height set here.
         */
        private View getReplyImage(final View contextView, final String url) {
            Context context = contextView.getContext();
            ImageView detailImage = new ImageView(context);
            int height = (int) context.getResources().getDimension(Resource.dimen.dgcs_work_order_default_height);
            detailImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            detailImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            detailImage.setBackgroundColor(Resource.color.dgcs_server_progress_image_bg());
            CsGlideUtil.loadImage(context, url, detailImage, Resource.drawable.dgcs_img_default());
            detailImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewImageDialog.show(url);
                }
            });
            return detailImage;
        }

        /**
         * Left-aligned 12sp text (setTextSize with no unit uses sp), with 4dp of extra line
         * spacing while the existing multiplier is kept.
         */
        private View getText(View contextView, int color, String content) {
            Context context = contextView.getContext();
            TextView text = new TextView(context);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.LEFT);
            text.setTextColor(color);
            text.setTextSize(12);
            text.setText(content);
            int dip = Util.dip2px(context, 4f);
            text.setLineSpacing(dip, text.getLineSpacingMultiplier());
            return text;
        }

        /**
         * The reply section is shown only when a reply exists and has text or images. The text is
         * added first, then one image view for each URL.
         */
        private void setReplyInfo(ServerProgressTO item) {
            // Cleared first because holders are recycled. Without this, views from an earlier item
            // would pile up.
            layoutReply.removeAllViews();
            ServerProgressTO.ServerReply serverReply = item.getWorkOrderReply();
            // A reply with an empty content string and an empty image string counts as no reply.
            if (serverReply == null || (TextUtils.isEmpty(serverReply.getReplyContent()) && TextUtils.isEmpty(serverReply.getReplyImage()))) {
                layoutCustomerInfoReply.setVisibility(View.GONE);
            } else {
                layoutCustomerInfoReply.setVisibility(View.VISIBLE);
                tvCustomerReplyTime.setText(Util.getTime(serverReply.getOperateTime(), "yyyy-MM-dd HH:mm"));
                tvCustomerName.setText(item.getWaiterNickname());
                CsGlideUtil.loadCircleImage(itemView.getContext(), imgWaiterAvatar, item.getWaiterAvatar(), 40, Resource.drawable.dgcs_img_cshead());
                if (!TextUtils.isEmpty(serverReply.getReplyContent())) {
                    layoutReply.addView(getText(itemView, Resource.color.dgcs_server_progress_text_main_color(), serverReply.getReplyContent()));
                }

                if (!TextUtils.isEmpty(serverReply.getReplyImage())) {
                    // The image field is a comma-separated list of URLs. For example,
                    // "a.png,b.png" gives two image views. split drops trailing empty parts, so
                    // "a.png," gives one.
                    String[] imgs = serverReply.getReplyImage().split(",");
                    LinearLayout.LayoutParams replyImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Gives 10dp of space above each reply image.
                    replyImageParams.topMargin = Util.dip2px(itemView.getContext(), 10);
                    for (String img : imgs) {
                        layoutReply.addView(getReplyImage(itemView, img), replyImageParams);
                    }
                }

            }
        }

        /**
         * Sets the expanded area from viewStatus. 0 hides the detail and the reply. 1 shows only a
         * centred spinner. Any other value draws the reply, and only 2 also draws the parameter
         * list.
         */
        private void setWorkOrderDetail(ServerProgressTO item) {
            layoutWorkOrderDetail.removeAllViews();
            if (item.getViewStatus() == 0) {
                layoutPlayerInfoDetail.setVisibility(View.GONE);
                layoutCustomerInfoReply.setVisibility(View.GONE);
            } else {
                layoutPlayerInfoDetail.setVisibility(View.VISIBLE);
                // In the loading state the player name, submit time and reply are hidden, so only
                // the spinner shows.
                if (item.getViewStatus() == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    tvPlayerName.setVisibility(View.GONE);
                    tvPlayerSubmitTime.setVisibility(View.GONE);
                    layoutCustomerInfoReply.setVisibility(View.GONE);
                    layoutWorkOrderDetail.addView(getLoadingImage(itemView), params);
                } else {
                    // The reply is drawn for every status other than 0 and 1, even when the
                    // parameter list below is empty.
                    setReplyInfo(item);
                    if (item.getViewStatus() == 2) {
                        List<WorkOrderParamTO> workOrderParamTOList = item.getWorkOrderParamDataTOList();
                        // A null or empty parameter list hides the detail container, while the
                        // reply section may still be visible.
                        if (workOrderParamTOList != null && workOrderParamTOList.size() != 0) {
                            // These are shown again because the loading state hid them, and the
                            // holder may have been recycled from a loading row.
                            tvPlayerName.setVisibility(View.VISIBLE);
                            tvPlayerSubmitTime.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams detailTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            detailTextParams.topMargin = Util.dip2px(itemView.getContext(), 16);
                            // Text parameters get a 16dp top margin. Image parameters get a fixed
                            // dimension height and a 10dp top margin.
                            int detailImageHeight = (int) itemView.getResources().getDimension(Resource.dimen.dgcs_work_order_default_height);
                            ViewGroup.LayoutParams detailImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, detailImageHeight);
                            ((LinearLayout.LayoutParams) detailImageParams).topMargin = Util.dip2px(itemView.getContext(), 10);
                            for (WorkOrderParamTO paramTO : workOrderParamTOList) {
                                // A parameter with an empty value is skipped whole, including its
                                // label. Value types other than 1 to 4 add nothing.
                                if (!TextUtils.isEmpty(paramTO.getParamValue())) {
                                    int type = paramTO.getValueType();
                                    // types 1-3 are shown as text, type 4 as images
                                    if (type == 1 || type == 2 || type == 3) {
                                        layoutWorkOrderDetail.addView(getDetailText(paramTO), detailTextParams);
                                    } else if (type == 4) {
                                        // add one text
                                        layoutWorkOrderDetail.addView(getText(itemView, Resource.color.dgcs_server_progress_tips_text(), paramTO.getDisplayName()), detailTextParams);
                                        // add images
                                        String[] urls = paramTO.getParamValue().split(",");
                                        for (String url : urls) {
                                            // Each comma-separated URL becomes its own tappable
                                            // preview image under the single label text.
                                            layoutWorkOrderDetail.addView(getDetailImage(itemView, url), detailImageParams);
                                        }
                                    }
                                }
                            }
                        } else {
                            layoutPlayerInfoDetail.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        public void setData(ServerProgressTO item, int pos) {
            // The work order number is shown with a leading "#".
            tvWorkOrderNum.setText("#" + item.getWorkOrderNo());
            tvQuestionType.setText(item.getTitle());
            tvSubmitTime.setText(Util.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            int color = getColorByStatus(item.getStatus());
            vProgressStatus.setBackground(ResourceFileUtil.dgcs_server_progress_status_bg(color));
            tvProgressStatus.setTextColor(color);
            tvProgressStatus.setText(item.getStatusStr());

            // The player name comes from the SDK's role info map under "KEY_ROLE_NAME". If that is
            // missing, this method does not change the text.
            if (CsSdkHelper.get() != null
                    && CsSdkHelper.get().getRoleInfo() != null
                    && CsSdkHelper.get().getRoleInfo().containsKey("KEY_ROLE_NAME")) {
                // The stored value is cast to CharSequence, so a value of another type would throw
                // ClassCastException here.
                tvPlayerName.setText((CharSequence) CsSdkHelper.get().getRoleInfo().get("KEY_ROLE_NAME"));
            }
            // the work order's creation time is shown as the player's submit time
            tvPlayerSubmitTime.setText(Util.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

            // This runs last because it sets the visibility of the name and time views filled in
            // above, and it also builds the reply section.
            setWorkOrderDetail(item);

        }
    }

    /**
     * Called when a collapsed row is tapped, after its status has been set to 1 and the row
     * re-bound.
     */
    public interface ILoadDetail {
        void loadDetail(ServerProgressTO item, int pos);
    }

}
