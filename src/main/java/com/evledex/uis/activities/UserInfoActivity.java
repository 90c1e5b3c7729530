/*
 * Shows the logged-in user's profile and lets them edit it: avatar, nickname, phone or security
 * number, real-name verification, and QQ and WeChat binding. init wires the row clicks, paints
 * cached account values, then calls fetchUserInfo, whose response goes through showUserInfo.
 * showUserInfo refreshes the bound flags, the WeChat bind status and securityNumber, and the click
 * handlers later read them. Bind, unbind and phone changes all end by calling fetchUserInfo again.
 * Activity results drive the avatar pick, crop and upload chain. EventBus events update the phone
 * and verification state, and a logout event closes the screen.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.databinding.AcUserInfoBinding;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.UploadTo;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.ThirdBindTO;
import com.evledex.tos.events.BindPhoneEvent;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.tos.events.WeChatBindChangedEvent;
import com.evledex.uis.dialog.ModifyNicknameDialog;
import com.evledex.uis.widget.UnBindThirdDialog;
import com.evledex.util.DialogHelper;
import com.evledex.util.DlAppUri;
import com.evledex.util.AppSetting;
import com.evledex.util.FileUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.OsUtil;
import com.evledex.util.QQLoginHelper;
import com.evledex.util.RealNameVerifyManager;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.WechatLoginHelper;
import com.evledex.util.glide.GlideUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
@DlAppUri.CommonLaunch
public class UserInfoActivity extends BaseBindingActivity<AcUserInfoBinding> {
    public static final String userInfoKey = "userInfo";
    //图片选择器 请求码
    public static final int requestPickFile = 1;
    //图片处理 请求码
    public static final int requestPickImage = 2;
    //启动实名认证
    public static final int requestRealName = 3;
    //微信
    public static final int platformWechat = 1;
    //QQ
    public static final int platformQq = 2;
    /**
     * Stays null until the first successful fetch. It then holds an empty string when no phone is
     * bound, or the number itself otherwise, and openSecurityNum branches on those three states.
     */
    public String securityNumber;
    //实名认证状态为未认证时为 true
    public boolean realNameVerified;
    /**
     * Both login helpers are created on the first bind attempt and reused after that, so one
     * instance sees the whole bind flow, including the QQ activity result.
     */
    public WechatLoginHelper wechatLoginHelper;
    public QQLoginHelper qqLoginHelper;

    //是否绑定QQ、微信
    public boolean qqBound = false;
    public boolean wechatBound = false;
    public String intentData;
    /**
     * One dialog is shared by QQ and WeChat, and its listener is replaced before every show, so a
     * confirmation always unbinds the platform that was clicked last.
     */
    public UnBindThirdDialog unBindDialog;
    /**
     * Copied from the WeChat entry of the fetched bind map; a value of 0 means the binding has
     * expired. It stays null until WeChat is reported as bound.
     */
    public Integer wechatBindStatus;

    /**
     * The params argument is ignored, and the screen is started from the application instance
     * instead of a calling activity.
     */
    @Keep
    public static void commonLaunch(String params) {
        IntentHelper.startUserInfo(SygApp.getInstance());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ac_user_info;
    }

    @Override
    public void init() {
        // The registration is paired with the unregister in onDestroy, so the subscriber methods
        // below only run while this activity exists.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.user_info));
        intentData = getIntent().getStringExtra("data");
        binding.layoutRealName.setOnClickListener(v -> startRealNameVerify());
        binding.layoutSecurity.setOnClickListener(v -> openSecurityNum());
        // The literals 2 and 1 match platformQq and platformWechat, which onThirdAccountClick
        // compares against.
        binding.layoutQq.setOnClickListener(v -> onThirdAccountClick(2));
        binding.layoutWechat.setOnClickListener(v -> onThirdAccountClick(1));
        binding.layoutNickname.setOnClickListener(v -> modifyNickname());
        binding.ivAvatar.setOnClickListener(v -> pickAvatar());
        UiUtil.clipToOutline(binding.ivAvatar);

        // Locally cached account values are painted first, so the screen is filled before the
        // network reply replaces them in showUserInfo.
        initUserView();
        initRealNameState();
        if (!AccountManager.isLoggedIn(this)) {
            showErrView();
        }
    }

    /**
     * 初始化当前界面
     */
    public final void initUserView() {
        String headImage = StrUtil.getUserHeadUrl(AccountManager.getLoginAccount());
        GlideUtil.loadImage(this, binding.ivAvatar, headImage, R.drawable.ic_default_avatar);
        binding.tvNickname.setText(AccountManager.getNickname());
        binding.tvUid.setText(AccountManager.getLoginAccount());
        binding.tvPhone.setText(AppSetting.getLoginPhone());
        fetchUserInfo();
    }

    public final void initRealNameState() {
        // The flag is true only for status 0 (not verified). The view is then shown with enable
        // set to false, which keeps the arrow visible and the row clickable through
        // startRealNameVerify.
        realNameVerified = RealNameVerifyManager.getInstance().getVerifyStatus() == 0;
        updateRealNameView(realNameVerified ? "未认证" : "已认证", !realNameVerified);
    }

    /**
     * 请求网络用户信息
     */
    public final void fetchUserInfo() {
        // Failed responses and errors are ignored, so the cached values from initUserView stay on
        // screen and securityNumber may stay null.
        SygNetService.loadUserInfo(new BaseObserver<ResponseTO<UserInfoTo>>(this) {
            @Override
            public void onNext(ResponseTO<UserInfoTo> responseTO) {
                if (responseTO.isSuccess()) {
                    UserInfoTo data = responseTO.getData();
                    UserInfoActivity.this.showUserInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public final void showUserInfo(UserInfoTo data) {
        GlideUtil.loadImage(this, binding.ivAvatar, data.getAvatar(), R.drawable.ic_default_avatar);

        binding.tvUid.setText(data.getUid());
        // A pending nickname under review takes precedence over the approved one, and the visible
        // reviewing label later blocks modifyNickname.
        if (TextUtils.isEmpty(data.getNickNameReview())) {
            binding.tvNickname.setText(data.getNickname());
            binding.tvNicknameReviewing.setVisibility(View.GONE);
        } else {
            binding.tvNickname.setText(data.getNickNameReview());
            binding.tvNicknameReviewing.setVisibility(View.VISIBLE);
        }

        qqBound = data.getHasQQBind();
        if (qqBound) {
            showBound(platformQq, data);
        } else {
            showUnbound(platformQq);
        }

        wechatBound = data.getHasWxBind();
        if (wechatBound) {
            showBound(platformWechat, data);
        } else {
            showUnbound(platformWechat);
        }

        // The bind task is reported only when the screen was opened with the data extra
        // event_bind_qq_wx and at least one platform is already bound.
        if ((qqBound ||wechatBound) && "event_bind_qq_wx".equals(intentData)) {
            ReportTaskUtil.reportTask(this, "event_bind_qq_wx");
        }

        // The local variable shadows the field, and the lambda below captures this value, so the
        // phone row opens verification for the number from this response.
        String securityNumber = data.getSecurityNum();
        if (TextUtils.isEmpty(securityNumber)) {
            this.securityNumber = "";
            binding.tvPhone.setText("未绑定");
            binding.layoutPhone.setOnClickListener(v -> IntentHelper.startBindPhone(UserInfoActivity.this));
        } else {
            this.securityNumber = securityNumber;
            binding.layoutPhone.setOnClickListener(v -> IntentHelper.startVerifyPhone(UserInfoActivity.this,securityNumber));
            binding.tvPhone.setText(StrUtil.maskPhone(securityNumber));
        }
    }

    //查看安全码
    public final void openSecurityNum() {
        // A null value means no fetch has succeeded yet, so a tap is ignored instead of guessing
        // whether a phone is bound.
        if (securityNumber == null) {
            return;
        }
        if (securityNumber.equals("")) {
            IntentHelper.startBindPhone(this);
        } else {
            // 跳转到查看安全码界面
            IntentHelper.startVerifyPhone(this,securityNumber);
        }
    }

    public final void modifyNickname() {
        // While a nickname is under review, editing is refused. After a submit the reviewing label
        // is shown, so further edits stay blocked until a fetch returns no pending nickname.
        if (binding.tvNicknameReviewing.getVisibility() == View.VISIBLE) {
            UiUtil.showToast(getString(R.string.nickname_reviewing));
        } else {
            new ModifyNicknameDialog(this, new ModifyNicknameDialog.NicknameSubmitListener() {
                @Override
                public void onNicknameSubmitted(String nickname) {
                    binding.tvNickname.setText(nickname);
                    binding.tvNicknameReviewing.setVisibility(View.VISIBLE);
                }
            }).show();
        }
    }

    //图片选择器
    public final void pickAvatar() {
        OsUtil.pickImage(this, requestPickFile);
    }

    //上报任务
    public final void reportTask(String taskCode) {
        ReportTaskUtil.reportTask(this, taskCode);
    }

    /**
     * Here enable means verified styling: the arrow is hidden and the verification task is
     * reported every time this branch runs. The method returns early once the activity is
     * finishing, so a late event does not touch the views.
     */
    public final void updateRealNameView(String text,boolean enable) {
        if (isFinishing()) {
            return;
        }
        binding.tvRealNameStatus.setText(text);
        // 已经实名认证成功则隐藏
        binding.ivRealNameArrow.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
        if (enable) {
            binding.tvRealNameStatus.setTextColor(getResources().getColor(R.color.text_verified));
            reportTask("event_certification");
        } else {
            binding.tvRealNameStatus.setTextColor(getResources().getColor(R.color.text_highlight));
        }
    }

    public final void showBound(int platform, UserInfoTo data) {
        if (data == null) {
            return;
        }
        if (platform == platformQq) {
            qqBound = true;
            binding.tvQqName.setText(TextUtils.isEmpty(data.getQqNickName()) ? "QQ" : data.getQqNickName());
            binding.tvQqStatus.setText("已绑定");
            binding.tvQqStatus.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            wechatBound = true;
            binding.tvWechatName.setText(TextUtils.isEmpty(data.getWxNickName()) ? "微信" : data.getWxNickName());
            //已经绑定了微信，还需判断绑定是否有效
            Map<String, ThirdBindTO> thirdAccountBind = data.getThirdAccountBind();
            // The WeChat bind detail is looked up under the key "1" in the map returned with the
            // user info.
            ThirdBindTO wechatBind = thirdAccountBind.get("1");
            wechatBindStatus = wechatBind.getStatus();
            // A status of 0 marks an expired binding, and onThirdAccountClick then treats WeChat
            // as unbound and offers binding again.
            if( wechatBindStatus != null && wechatBindStatus == 0){
                binding.tvWechatStatus.setText("绑定已失效，重新绑定");
                binding.tvWechatStatus.setTextColor(getResources().getColor(R.color.text_highlight));
            } else {
                binding.tvWechatStatus.setText("已绑定");
                binding.tvWechatStatus.setTextColor(Color.parseColor("#ADADAD"));
            }
        }
    }

    public final void showUnbound(int platform) {
        if (platform == platformQq) {
            qqBound = false;
            binding.tvQqName.setText("QQ");
            binding.tvQqStatus.setText("未绑定");
            binding.tvQqStatus.setTextColor(Color.parseColor("#508FFF"));
        } else {
            wechatBound = false;
            binding.tvWechatName.setText("微信");
            binding.tvWechatStatus.setText("未绑定");
            binding.tvWechatStatus.setTextColor(Color.parseColor("#508FFF"));
        }
    }

    public final void startRealNameVerify() {
        // Verification is only started while the flag is true, which happens for status 0.
        // Verified or in-progress users get no action.
        if (realNameVerified) {
            RealNameVerifyManager.getInstance().requestVerify();
        }
    }

    public final void unbind(int platform) {
        DialogHelper.showLoading(this, getString(R.string.unbinding));
        // The platform id is passed straight to the request. Success is judged by code 200, then
        // the user info is fetched again so the rows and flags reflect the change.
        SygNetService.fetchById(platform, new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                UiUtil.showErrorToast("解绑错误：", e);
            }

            @Override
            public void onNext(ResponseTO responseTO) {
                DialogHelper.dismissLoading();
                if (responseTO.getCode() == 200) {
                    UiUtil.showToast("解绑成功");
                    fetchUserInfo();
                    // Only a WeChat change is broadcast, matching the event posted after a
                    // successful WeChat bind.
                    if (platform == platformWechat) {
                        EventBus.getDefault().post(new WeChatBindChangedEvent());
                    }
                } else {
                    UiUtil.showToast("解绑失败：" + responseTO.getMsg());
                }
            }
        });
    }

    public final void uploadAvatar(String path) {
        showLoading();
        // The picked image is already shown locally before the upload. Success triggers no refetch
        // and only failures are reported to the user.
        SygNetService.uploadFile(new File(path), new BaseObserver<ResponseTO<UploadTo>>(this) {
            @Override
            public void onError(Throwable e) {
                endLoading();
                UiUtil.showErrorToast("上传失败：", e);
            }

            @Override
            public void onNext(ResponseTO response) {
                endLoading();
                if (!response.isSuccess()) {
                    UiUtil.showToast("上传失败：" + response.getMsg());
                }
            }
        });

    }

    /**
     * 绑定、解绑 Platform操作
     */
    public final void onThirdAccountClick(int platform) {
        if (platform == platformQq) {
            if (qqBound) {
                // Unbinding always goes through the confirmation dialog, and the actual request
                // runs only from its listener.
                if (unBindDialog == null) {
                    unBindDialog = new UnBindThirdDialog(this);
                }

                //提示用户 对 解绑的确认
                unBindDialog.setListener(() ->
                        UserInfoActivity.this.unbind(platform));
                unBindDialog.show();
            }
            else {
                if (qqLoginHelper == null) {
                    qqLoginHelper = new QQLoginHelper(this, null);
                }
                // A successful bind refetches the user info instead of using the returned data,
                // and it reports the shared bind task.
                qqLoginHelper.startBind(new QQLoginHelper.BindCallback() {
                    @Override
                    public void onBindSuccess(UserInfoTo data) {
                        UiUtil.showToast("绑定成功");
                        fetchUserInfo();
                        reportTask("event_bind_qq_wx");
                    }

                    @Override
                    public void onError(int code, String message) {
                        UiUtil.showToast(message + "(" + code + ")");
                    }
                });
            }

        } else if (platform == platformWechat) {
            //绑定已失效时需要重新绑定
            boolean bindExpired = wechatBindStatus != null && wechatBindStatus == 0;
            // When the binding is expired, the unbind branch is skipped even though the bound flag
            // is set, so the click starts a fresh binding.
            if (wechatBound && !bindExpired) {
                if (unBindDialog == null) {
                    unBindDialog = new UnBindThirdDialog(this);
                }
                unBindDialog.setListener(() ->
                        UserInfoActivity.this.unbind(platform));
                unBindDialog.show();
            } else {
                if (wechatLoginHelper == null) {
                    wechatLoginHelper = new WechatLoginHelper(this, null);
                }

                // 正式绑定
                wechatLoginHelper.startBinding(new WechatLoginHelper.BindCallback() {
                    @Override
                    public void onBindSuccess(UserInfoTo data) {
                        UiUtil.showToast("绑定成功");
                        fetchUserInfo();
                        reportTask("event_bind_qq_wx");
                        // Posted after a successful bind, just as after a successful unbind, so
                        // any listener sees both directions of change.
                        EventBus.getDefault().post(new WeChatBindChangedEvent());
                    }

                    @Override
                    public void onError(int code, String message) {
                        UiUtil.showToast(message + "(" + code + ")");
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped for every request code except the QQ one,
        // so its helper also sees cancelled and failed results.
        if (resultCode != RESULT_OK && requestCode != 11101) {
            return;
        }
        // A picked image is sent on to cropping with requestPickImage, so the crop result comes
        // back through this method under the second request code.
        if (requestCode == requestPickFile) {
            if (data == null) {
                return;
            }
            OsUtil.cropImage(this, data.getData(), requestPickImage);
        }
        // The cropped image is decoded once for display, with the stream closed by
        // try-with-resources. It is then resolved to a file, compressed with a limit of 1048576,
        // and the compressed path is uploaded. An IOException only prints a trace, leaving the
        // avatar unchanged on the server.
        if (requestCode == requestPickImage) {
            try {
                if (data != null && data.getData() != null) {
                    try (InputStream in = this.getContentResolver().openInputStream(data.getData())) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        binding.ivAvatar.setImageBitmap(bitmap);
                    }
                    File file = FileUtil.getFileFromUri(this, data.getData());
                    uploadAvatar(UiUtil.compressImage(file.getPath(), 1048576));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        //刷新实名认证状态
        if (requestCode == requestRealName) {
            // Any OK result for the verification request is treated as verified, without checking
            // the result data, and the flag is cleared so the row stops starting verification.
            binding.tvRealNameStatus.setText("已认证");
            realNameVerified = false;
            binding.tvRealNameStatus.setTextColor(getResources().getColor(R.color.text_verified));
        }

        // The result reaches the QQ helper only if a bind was started from this screen, since the
        // helper is created lazily in onThirdAccountClick.
        if (requestCode == 11101 && qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(BindPhoneEvent event) {
        // The new number is shown masked straight away, and the refetch then refreshes
        // securityNumber and the phone row click target.
        String phone = event.phone;
        binding.tvPhone.setText(StrUtil.maskPhone(phone));
        fetchUserInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameVerifyStatusEvent(RealNameVerifyManager.RealNameVerifyStatusEvent event) {
        // Status 0 makes the row clickable as unverified, 1 and 2 show it as verified, and 3 shows
        // it as in progress without allowing a new request. Other values leave the view unchanged.
        switch (event.status) {
            case 0:
                realNameVerified = true;
                updateRealNameView("未认证", false);
                break;
            case 1:
            case 2:
                realNameVerified = false;
                updateRealNameView("已认证", true);
                break;
            case 3:
                realNameVerified = false;
                updateRealNameView("认证中", false);
                break;
        }

    }

}
