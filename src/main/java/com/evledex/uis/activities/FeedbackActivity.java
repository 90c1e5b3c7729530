/*
 * Collects a feedback report and sends it with SygNetService.submitFeedback. The report holds a
 * type chosen from a server-loaded grid, a text body, a contact value, a spinner choice and up to
 * three images. init wires the views, starts the type request and logs an entry event, and
 * onDestroy logs the exit with the visit duration. Tapping the add-image button checks storage
 * permissions, then pick() launches a chooser; its result comes back in onActivityResult, is
 * compressed under a numbered temp name and is handed to imgSelected. imagePaths and the thumbnail
 * rows of imageContainer share positions, which lets removeImage delete both by one index.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.FeedbackTypeListTO;
import com.evledex.tos.box.FeedbackTypeTO;
import com.evledex.uis.adapters.FeedbackTypesAdapter;
import com.evledex.uis.dialog.PermissionExternalStorageDialog;
import com.evledex.uis.widget.EditTextWithScrollView;
import com.evledex.uis.widget.GridSpacingItemDecoration;
import com.evledex.util.DialogHelper;
import com.evledex.util.FileUtil;
import com.evledex.util.OsUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.permission.PermissionUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    /**
     * Request code handed to OsUtil.pickImage and matched again in onActivityResult to recognise
     * the chooser's answer.
     */
    public static final int REQUEST_PICK_IMAGE = 1;

    public EditTextWithScrollView contentInput;
    public TextView counterText;
    public RecyclerView typeList;
    public EditText contactInput;
    public LinearLayout imageContainer;
    public ImageView addImageButton;
    public AppCompatSpinner typeSpinner;
    /**
     * Paths of the attached, compressed images in display order, sent as-is with the report; each
     * index matches the thumbnail row at the same child index of imageContainer.
     */
    public final List<String> imagePaths = new ArrayList<>();
    /**
     * When imagePaths reaches this size the add button is hidden, and it is shown again as soon as
     * a removal drops the count below it.
     */
    public final int maxImageCount = 3;
    /**
     * Spinner position plus one, so the first entry gives 1; submit sends it as the channel and,
     * when it is 2, requires a contact of at least 11 characters.
     */
    public int feedbackType = 1;
    /**
     * Filled from the type request and shared by reference with typeAdapter, so additions appear
     * after notifyDataSetChanged.
     */
    public final List<FeedbackTypeTO> feedbackTypes = new ArrayList<>();
    public FeedbackTypesAdapter typeAdapter;
    /**
     * Stays -1 until the user taps a type, and submit refuses to send while it is still -1.
     */
    public int selectedTypeId = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.m;
    }

    @Override
    public void init() {
        setTitle(getString(R.string.o1));
        contentInput = findViewById(R.id.w);
        counterText = findViewById(R.id.B);
        typeList = findViewById(R.id.A);
        contactInput = findViewById(R.id.x);
        imageContainer = findViewById(R.id.z);
        typeSpinner = findViewById(R.id.v);
        findViewById(R.id.C).setOnClickListener(v -> submit());
        addImageButton = findViewById(R.id.y);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both storage permissions already held the chooser opens at once; otherwise
                // the explanatory dialog's button starts the runtime request, and pick() runs only
                // if that request is granted.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                if (PermissionUtil.hasPermissions(FeedbackActivity.this, permissions)) {
                    pick();
                } else {
                    new PermissionExternalStorageDialog(FeedbackActivity.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestPermission(permissions);
                                }
                            }).show();
                }
            }
        });
        // Sets the counter to zero up front because the watcher below only reports edits.
        UiUtil.setCountText(counterText, 0);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the full current length rather than the size of the change, so pasting or
                // deleting a block keeps the count exact.
                UiUtil.setCountText(counterText, s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                feedbackType = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Two-column grid; the spacing decoration is built for the same span count of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        typeAdapter = new FeedbackTypesAdapter(this, feedbackTypes);
        typeList.setAdapter(typeAdapter);
        typeList.setLayoutManager(layoutManager);
        typeList.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(20.0F), 0, false));
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Marks the new position and records that item's server id; notifyDataSetChanged
                // redraws every item so the previously checked one is updated as well.
                typeAdapter.setCheckedPosition(i);
                if(feedbackTypes.get(i)!=null){
                    selectedTypeId = feedbackTypes.get(i).getId();
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        // The loading view stays until the type request answers: a failure shows the error view,
        // and a successful response with a missing or empty list shows the empty view, since no
        // type could then be chosen.
        showLoading();
        SygNetService.loadFeedbackTypes(new BaseObserver<ResponseTO<FeedbackTypeListTO>>(this) {
            @Override
            public void onError(Throwable throwable) {
                endLoading();
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<FeedbackTypeListTO> responseTO) {
                endLoading();
                if(responseTO!=null && responseTO.isSuccess() && responseTO.getData()!=null
                && responseTO.getData().getFeedbackTypeList()!=null &&  responseTO.getData().getFeedbackTypeList().size()>0 ){
                    feedbackTypes.addAll(responseTO.getData().getFeedbackTypeList());
                    typeAdapter.notifyDataSetChanged();
                }else{
                    showEmptyView();
                }
            }
        });
        // Entry event carries a duration of 0; onDestroy sends the matching exit event with the
        // measured visit duration cast to int.
        ActionTrackHelper.trackFeedbackVisit(String.valueOf(this.entrance),"into",this.visitSession, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result without an Intent, leaves the attachments unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }
                Uri imgUri = data.getData();
                // The index is the lowest one whose file name no attached image uses, so a new
                // image never overwrites one that is still attached.
                int index = 0;
                while (isTempNameInUse("box_temp_file" + (index + 1) + ".jpg")) {
                    index++;
                }
                String imgPath = FileUtil.getFilePathFromUri(this, imgUri);
                // Example: with box_temp_file1.jpg and box_temp_file3.jpg attached, index 0 is
                // taken and index 1 is free, so the new image is written as box_temp_file2.jpg.
                String path = "box_temp_file" + (index + 1) + ".jpg";
                File imgFile = new File(imgPath);
                // Compresses the picked file using the limit 1024 * 1024 passed to compressImageTo
                // and the chosen temp name; imgSelected ignores an empty result.
                String compressed = UiUtil.compressImageTo(imgFile.getPath(), 1024 * 1024, path);
                imgSelected(compressed);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionTrackHelper.trackFeedbackVisit(String.valueOf(this.entrance),"exit",this.visitSession, (int) getVisitDuration());

    }

    public final void submit() {
        // Checks run in order (type, content, contact, then contact length for type 2); the first
        // failing check shows its own toast and nothing is sent.
        if(selectedTypeId == -1 ){
            UiUtil.showToast(getResources().getString(R.string.j3));
            return;
        }
        String content = contentInput.getText().toString();
        // Trimming is only for the emptiness check; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            UiUtil.showToast(getResources().getString(R.string.e3));
            return;
        }
        String contact = contactInput.getText().toString();
        if (TextUtils.isEmpty(contact.trim())) {
            UiUtil.showToast(getResources().getString(R.string.c3));
            return;
        }
        // Uses the untrimmed length, so leading or trailing spaces count toward the 11 characters.
        if (feedbackType == 2 && contact.length() < 11) {
            UiUtil.showToast(getResources().getString(R.string.d3));
            return;
        }
        int channel = feedbackType;
        // The blocking dialog is dismissed in both callbacks; success closes the screen, while an
        // error or rejected submit keeps every input so the user can retry.
        DialogHelper.showLoading(FeedbackActivity.this, getResources().getString(R.string.k4));
        SygNetService.submitFeedback(selectedTypeId,content, channel, contact,
                imagePaths, new BaseObserver<ResponseTO>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        DialogHelper.dismissLoading();
                        UiUtil.showToast(getResources().getString(R.string.i4));
                    }

                    @Override
                    public void onNext(ResponseTO responseTO) {
                        DialogHelper.dismissLoading();
                        if (responseTO.isSuccess()) {
                            UiUtil.showToast(getResources().getString(R.string.j4));
                            finish();
                        } else {
                            UiUtil.showToast(getResources().getString(R.string.i4));
                        }
                    }
                });
    }

    public final void imgSelected(String imgSrc) {
        // An empty compressed path means there is nothing to attach, so neither the list nor the
        // views change.
        if (TextUtils.isEmpty(imgSrc)) {
            return;
        }
        imagePaths.add(imgSrc);
        // The new row is inserted at the same position as its path, keeping child index i of
        // imageContainer paired with imagePaths.get(i).
        final int index = imagePaths.size() - 1;
        LayoutInflater inflater = LayoutInflater.from(this);
        final View item = inflater.inflate(R.layout.S1, null);
        ImageView img = item.findViewById(R.id.k5);
        // A fresh signature on each load keeps Glide from reusing a cached bitmap for a temp file
        // name that earlier held a different image.
        Glide.with(this).load(imgSrc).placeholder(R.drawable.J4)
                .signature(new MediaStoreSignature("", System.currentTimeMillis(), 0)).error(R.drawable.J4).into(img);
        UiUtil.setCornerRadius(img, 15);
        // The delete control captures its own row view, so removal looks up the row's current
        // position instead of the one it had when added.
        item.findViewById(R.id.j5).setOnClickListener(v -> removeImage(item, v));
        imageContainer.addView(item, index);
        // Hides the add button once three images are attached; below that, show2 makes it visible.
        if (imagePaths.size() >= maxImageCount) {
            UiUtil.hide(addImageButton);
        } else {
            UiUtil.show2(addImageButton);
        }
    }

    public final void pick() {
        OsUtil.pickImage(this, REQUEST_PICK_IMAGE);
    }

    /**
     * Compares file names only, which is what onActivityResult needs to find an unused temp name.
     */
    private boolean isTempNameInUse(String name) {
        for (String p : imagePaths) {
            if (p != null && name.equals(new File(p).getName())) {
                return true;
            }
        }
        return false;
    }

    private void removeImage(View tobeRemoved, View v) {
        // Earlier removals shift later rows down, hence the lookup by identity; a row no longer in
        // the container is ignored.
        int index = indexOfChild(tobeRemoved, imageContainer);
        if (index == -1) {
            return;
        }
        imageContainer.removeViewAt(index);
        // Removes the path at the same index as the row, relying on both sharing positions.
        imagePaths.remove(index);
        if (imagePaths.size() >= maxImageCount) {
            UiUtil.hide(addImageButton);
        } else {
            UiUtil.show2(addImageButton);
        }
    }

    /**
     * Linear scan comparing references; returns -1 when the child is not in the parent.
     */
    public final int indexOfChild(View child, ViewGroup parent) {
        int result = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == child) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Requests the permissions with a rationale string; only a grant leads to pick(), a denial
     * does nothing more, and the callback's second flag is unused.
     */
    public final void requestPermission(String[] permissions) {
        PermissionUtil.Builder builder = new PermissionUtil.Builder();
        builder.activity = this;
        builder.build()
                .request("需要获取存储权限",
                        permissions, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void callback(boolean granted, boolean always) {
                                if (granted) {
                                    pick();
                                }
                            }
                        });
    }
}
