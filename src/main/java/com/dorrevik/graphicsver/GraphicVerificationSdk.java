/*
 * Process-wide entry point for graphic verification. The first getInstance call builds the single
 * instance, which initialises Resource and warms up ApiHelper with that call's context; later
 * calls ignore their argument. The context and layoutInflater fields are set only through the
 * setters, so their getters return null until then. showVerification hands the activity, request
 * id, mask id and callback straight to GraphicVerificationFragment.show.
 */
package com.dorrevik.graphicsver;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.dorrevik.graphicsver.net.ApiHelper;
import com.dorrevik.graphicsver.ui.GraphicVerificationFragment;
import com.dorrevik.graphicsver.util.Resource;

import callback.GraphicVerifyCallback;

public class GraphicVerificationSdk {
    public Context context;
    public LayoutInflater layoutInflater;

    private GraphicVerificationSdk(Context context) {
        Resource.init(context);
        ApiHelper.warmUp(context);
    }

    public static GraphicVerificationSdk instance;

    public static GraphicVerificationSdk getInstance(Context context) {
        if (instance == null) {
            synchronized (GraphicVerificationSdk.class) {
                if (instance == null) {
                    instance = new GraphicVerificationSdk(context);
                }
            }
        }
        return instance;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public Context getContext() {
        return context;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void showVerification(Activity activity,String requestId,String maskId,GraphicVerifyCallback callback) {
        GraphicVerificationFragment.show(activity,requestId,maskId,callback);
    }

}
