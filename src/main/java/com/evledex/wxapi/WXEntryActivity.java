/*
 * Receives WeChat open SDK callbacks for login and share requests and turns them into EventBus
 * events. onCreate hands the launching intent to the shared wxApi with this activity as handler,
 * so the SDK calls onReq or onResp. onResp picks the event type from the response's transaction
 * string, posts it on the default EventBus, then closes the activity.
 */
package com.evledex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evledex.tos.events.WechatLoginEvent;
import com.evledex.tos.events.WechatShareEvent;
import com.evledex.util.LOG;
import com.evledex.util.WechatLoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信开放平台第三方登录与分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLoginHelper.wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LOG.logError(TAG, "baseReq.openId：" + req.openId + "，baseReq.transaction：" + req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        LOG.logError(TAG, "baseResp.errCode：" + resp.errCode + "，baseResp.openId：" + resp.openId);
        // A transaction matching neither label posts nothing, yet the activity still finishes
        // below.
        switch (resp.transaction) {
            case "WECHAT_TR_LOGIN":
                WechatLoginEvent wechatLoginEvent = new WechatLoginEvent();
                wechatLoginEvent.errorCode = resp.errCode;
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The auth code is read only on success; otherwise code keeps its default and
                    // subscribers get only errorCode.
                    wechatLoginEvent.code = ((SendAuth.Resp) resp).code;
                }
                EventBus.getDefault().post(wechatLoginEvent);
                break;
            case "WECHAT_TR_SHARE":
                WechatShareEvent wechatShareEvent = new WechatShareEvent();
                // Error codes other than cancel and OK post the event with both flags at their
                // defaults.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        wechatShareEvent.cancelled = true;
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        wechatShareEvent.success = true;
                        wechatShareEvent.cancelled = false;
                        break;
                }
                EventBus.getDefault().post(wechatShareEvent);
                break;
        }
        finish();
    }
}
