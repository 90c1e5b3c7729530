/*
 * Shows an incoming picture message and draws download progress or failure over it. bindData
 * resets the overlay, sizes and loads the rounded image, sets a tap-to-preview action, and for
 * http paths registers a FileProgressCallback keyed by the URL. Each callback event is posted to
 * the item view and applied through dealStatus only while boundUrl still equals that URL, so a
 * holder rebound to another message ignores events from the one it showed before.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.volley.toolbox.FileDownloadProgressUtil;
import io.fennemex.oversea.customer.volley.toolbox.FileProgressCallback;
import io.fennemex.oversea.customer.widget.CakeProgressView;
import io.fennemex.oversea.customer.widget.PreviewImageDialog;

public class LeftImageHolder extends BaseHolder {
    private ImageView imgContent;
    private View layoutShadow;
    private CakeProgressView progressView;
    private ImageView imgFailed;
    /**
     * Path of the image currently bound; each posted callback compares against it to drop events
     * from a download this holder no longer shows.
     */
    private String boundUrl;

    public LeftImageHolder(@NonNull View itemView) {
        super(itemView);
        imgContent=(ImageView) findViewById(Resource.id.dgcs_item_left_pic_image);
        layoutShadow=findViewById(Resource.id.dgcs_item_left_pic_shadow);
        progressView=(CakeProgressView) findViewById(Resource.id.dgcs_item_left_pic_progress);
        imgFailed=(ImageView) findViewById(Resource.id.dgcs_item_left_pic_failed);
    }

    private void addDownloadListener(final String url) {
        // Paths not starting with http have no download to follow, so no progress callback is
        // registered.
        if (!(url.startsWith("http"))){
            return;
        }

        FileProgressCallback downloadCallback = new FileProgressCallback() {
            @Override
            public void onStart() {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(boundUrl)) dealStatus(HolderFactory.MsgStatus.SENDING, 0);
                    }
                });

            }

            @Override
            public void onProgress(final int progress, final int total) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Turns progress into a percentage, e.g. 512 of 2048 gives 512*100/2048 =
                        // 25; multiplying before dividing keeps integer division from rounding
                        // every partial value to 0.
                        if (url.equals(boundUrl)) dealStatus(HolderFactory.MsgStatus.SENDING, progress*100/total);
                    }
                });
            }

            @Override
            public void onError() {
                // The callback is removed as soon as the download ends, before the UI update runs.
                FileDownloadProgressUtil.removeProgressCallback(url);
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(boundUrl)) dealStatus(HolderFactory.MsgStatus.FAILED, 0);
                    }
                });
            }

            @Override
            public void onComplete() {
                FileDownloadProgressUtil.removeProgressCallback(url);
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(boundUrl)) dealStatus(HolderFactory.MsgStatus.NORMAL, 100);
                    }
                });
            }
        };
        FileDownloadProgressUtil.addProgressCallback(url, downloadCallback);
    }

    /**
     * SENDING shows the shade and the progress view with the given percent, FAILED shows the shade
     * and the failure icon, and any other status, NORMAL included, only hides the shade; a null
     * progress counts as 0.
     */
    private void dealStatus(int msgStatus, Integer progress) {
        if (progress==null){
            progress = 0;
        }
        if (msgStatus==HolderFactory.MsgStatus.SENDING){
            layoutShadow.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            imgFailed.setVisibility(View.GONE);
            progressView.setProgress(progress);
        }else if (msgStatus==HolderFactory.MsgStatus.FAILED){
            layoutShadow.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            imgFailed.setVisibility(View.VISIBLE);
        }else{
            layoutShadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(TalkMsgTO item, int pos) {
        final TalkMsgContentTO contentTO=item.getContentObj();
        if (contentTO==null){
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // Clears any overlay left from the message this recycled holder showed before.
        dealStatus(HolderFactory.MsgStatus.NORMAL, 0);
        CsUtil.resize(imgContent, contentTO);

        String path = Util.getRealImagePath(contentTO.getDownUrl());
        boundUrl = path;
        CsGlideUtil.loadRoundImage(getContext(), path, imgContent);
        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the download URL as stored, not the path resolved for
                // display.
                PreviewImageDialog.show(contentTO.getDownUrl());
            }
        });
        // Registered after boundUrl is set so the URL check in the callbacks matches this message.
        addDownloadListener(path);
    }

    @Override
    public boolean hasAvatar() {
        return true;
    }
}
