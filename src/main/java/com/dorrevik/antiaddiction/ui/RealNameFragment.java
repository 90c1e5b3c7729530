/*
 * Shows a form for a name and an ID number, submits them for real-name verification and reports
 * the outcome through ResultListener. showRealName puts the layout and the intro text in the
 * fragment arguments and sets the listener on the new instance. If showing fails, it falls back to
 * showDelayed, which retries after 2000 ms while the activity is alive. onViewCreated wires up the
 * views and the submit button. submit validates the input, posts an encrypted request and, on an
 * accepted response, calls the listener and dismisses the dialog.
 */
package com.dorrevik.antiaddiction.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dorrevik.antiaddiction.RealNameInfo;
import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.net.ApiEntity;
import com.dorrevik.antiaddiction.net.ApiHelper;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.util.HttpHelper;
import com.evledex.util.StrUtil;
import com.evledex.uis.widget.MyLinkMovementMethod;
import com.dorrevik.antiaddiction.util.Resource;
import com.dorrevik.antiaddiction.util.Util;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

public class RealNameFragment extends BaseFragment {
    /**
     * Argument key for the text shown in messageView; when it is missing, the text is empty.
     */
    public static final String CONTENT_TEXT_KEY = "KEY_CONTENT_TEXT";

    /**
     * Created lazily on the main looper and shared by all pending retries.
     */
    public static Handler showHandler;

    public EditText nameInput;
    public EditText idInput;
    public ResultListener listener;
    public TextView messageView;
    public TextView submitButton;
    public TextView headerView;
    public TextView subtitleView;

    /**
     * Same retry rule as CommonTipsFragment: give up when the activity is finishing or
     * destroyed, otherwise retry after 2000 ms.
     */
    public static void showDelayed(final Activity activity, final String text, final ResultListener listener) {
        if(Util.isActivityFinishing(activity) || Util.isActivityDestroyed(activity)) {
            return;
        }
        if(showHandler == null) {
            showHandler = new Handler(Looper.getMainLooper());
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Log.d("RealNameFrg", "execute pendingShow");
                showRealName(activity, text, listener);
            }
        };
        showHandler.postDelayed(runnable, 2000);
    }

    /**
     * The listener is set on the instance after show is queued but before onViewCreated runs,
     * because the transaction executes later. It is not stored in the arguments.
     */
    public static RealNameFragment showRealName(
            final Activity a, final String text, final ResultListener listener) {

        Bundle args = new Bundle();
        args.putInt(CONTENT_LAYOUT_ID_KEY, Resource.layout.real_name);
        args.putString(CONTENT_TEXT_KEY, text);
        RealNameFragment fragment =
                showFragment(a, RealNameFragment.class, args);
        if(fragment == null) {
            Log.d("RealNameFrg", "schedule pendingShow");
            showDelayed(a, text, listener);
            return null;
        }
        fragment.listener = listener;

        return fragment;
    }

   /**
    * Same sizing as the tips dialog: 320 or 560 dp depending on orientation, capped at the screen
    * width, with the height wrapping the content.
    */
   @Override
    public int[] getDialogSize() {
       if(getActivity() == null) {
           return super.getDialogSize();
       }
        int orientation = getActivity().getResources().getConfiguration().orientation;

        boolean isPortrait = orientation ==
                Configuration.ORIENTATION_PORTRAIT ? true : false;

        int preW = Util.dp2px(getActivity(), isPortrait ? 320 : 560);
        int preH = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenW = Util.getScreenWidth(getActivity());
        Util.getScreenHeight(getActivity());
        int size[] = {Math.min(screenW, preW), preH};
        return size;
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: empty name, name
     * pattern, empty ID, then StrUtil.isIdCard. A request is sent only when all of them pass.
     */
    public final void submit() {
        String name = nameInput.getText().toString();

        String idNumber = idInput.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        if(!isValidName(name)) {
            showToast("姓名只能是2-20汉字");
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            showToast("请输入身份证号码");
            return;
        }

        if (!StrUtil.isIdCard(idNumber)) {
            showToast("身份证号码有误，请重新输入");
            return;
        }

        Type realTOType = new TypeToken<BaseTO<SubmitRealNameTO>>() {}
                .getType();

        RealNameInfo info = new RealNameInfo();
        info.name = name;
        info.idNumber = idNumber;

        // Every request carries the same fixed phone value.
        info.phone = "0";


        // The body is the encrypted form of the request entity, and the platform parameters are
        // sent with it.
        ApiEntity entity = ApiHelper.buildSubmitRealRequest(getActivity(), info);
        HttpHelper.getInstance().post(entity.url,
                ApiHelper.getPlatformParams(),
                entity.toEncryptedBody(),

                new GsonHttpCallback<BaseTO<SubmitRealNameTO>>(realTOType) {
                    @Override
                    public void onParsed(BaseTO<SubmitRealNameTO> baseTO) {
                        // A null parse result is treated as a failed submission, and the dialog
                        // stays open.
                        if (baseTO == null) {
                            showToast("提交失败，请重试");
                            return;
                        }

                        // Status 425 is handled like success without reading the body: the
                        // listener receives 200 and a result built here with verify 1 and
                        // identityStatus 2.
                        if (baseTO.getStatusCode() == 425) {
                            if (RealNameFragment.this.listener != null) {
                                SubmitRealNameTO to = new SubmitRealNameTO();
                                to.verify = 1;
                                to.identityStatus = 2;
                                RealNameFragment.this.listener.onResult(200, to);
                            }
                            dismiss();
                            return;
                        }

                        // A 200 response with no data falls through to the message toast, like any
                        // other status.
                        if (baseTO.getStatusCode() == 200) {
                            if(baseTO.getData() != null) {
                                if (RealNameFragment.this.listener != null) {
                                    RealNameFragment.this.listener.onResult(
                                            200,
                                            baseTO.getData());
                                }
                                dismiss();
                                return;
                            }
                        }

                        showToast(baseTO.getMessage());
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        // The dialog stays open, so the user can submit again. The failure message
                        // is appended to the toast.
                        showToast("网络错误，请重试" + message);
                    }
                });
    }

    public final void showToast(String t) {
        // a response that comes after the form was closed has no activity to show it on
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), t,
                Toast.LENGTH_SHORT).show();
    }


    /**
     * The trimmed text must match in full because the pattern is anchored at both ends. It needs 2
     * to 20 characters, each from the bracketed set, which includes U+00B7 and the range U+4E00 to
     * U+9FBF. A single character fails, and so does a 21-character name.
     */
    public final boolean isValidName(String t) {
        if(TextUtils.isEmpty(t)) {
            return false;
        }
        String regex = "^[(\\u00B7)|\\u4E00-\\u9FBF]{2,20}$";
        java.util.regex.Matcher m = Pattern.compile(regex).matcher(t.trim());
        return m.find();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * dismiss() does not trigger onCancel, so a successful submit never also reports 201. Only a
     * cancel, such as the back key, does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(listener != null) {
            listener.onResult(201, null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The view ids are shared with the tips layout but play different roles here:
        // negative_button is hidden, positive_button submits, and the title id holds subtitleView.
        headerView = (TextView) view.findViewById(Resource.id.negative_button);
        submitButton = (TextView) view.findViewById(Resource.id.positive_button);
        subtitleView = (TextView) view.findViewById(Resource.id.title);
        messageView = (TextView) view.findViewById(Resource.id.message);

        nameInput = (EditText) view.findViewById(Resource.id.name_input);
        idInput = (EditText) view.findViewById(Resource.id.id_input);

        headerView.setVisibility(View.GONE);
        messageView.setMovementMethod(MyLinkMovementMethod.getInstance());
        // getArguments is dereferenced directly; it is non-null when the fragment comes from
        // showRealName.
        String text = getArguments().getString(CONTENT_TEXT_KEY, "");
        messageView.setText(text);

        ((ViewGroup)messageView.getParent()).getLayoutTransition()
                .enableTransitionType(LayoutTransition.CHANGING);

        // Each tap validates again and may post a new request. The dialog stays open until a
        // response is accepted or the user cancels.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * This class sends two codes: 200 with verification data, and 201 with null data on cancel.
     */
    public interface ResultListener {
        void onResult(int code, SubmitRealNameTO data);
    }
}
