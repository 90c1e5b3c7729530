/*
 * Shows a customer-service menu whose entries are fetched from the network each time the dialog is
 * created. The constructor fixes the layout and an 80%-wide window. onCreate wires the list to
 * customerConfigs, starts the load and records a visit event. Entries are appended when the
 * response arrives. Tapping one dispatches by its type, records a click event and closes the
 * dialog. Entry type 4 triggers customer-service SDK setup at load time and opens the chat on tap.
 */
package com.evledex.uis.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CustomerConfigListTO;
import com.evledex.tos.box.CustomerConfigTO;
import com.evledex.uis.adapters.ContactCustomerAdapter;
import com.evledex.util.CsSdkWrapper;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactCustomerDialog extends Dialog {

    public interface CustomerChatListener {

        /**
         * 发起会话前的回调
         */
        void onBeforeChat();

    }

    /**
     * Sent as a string with both track events. trackType and trackSource default to 0 and an empty
     * string unless the four-argument constructor sets them.
     */
    public final int entryId;
    public int trackType = 0;
    public String trackSource = "";
    public RecyclerView recyclerView;
    public LinearLayout tipLayout;
    /**
     * Owned by the dialog and handed to the adapter by reference, so the load callback appends
     * here and then only needs to notify the adapter.
     */
    public final List<CustomerConfigTO> customerConfigs = new ArrayList<>();
    public ContactCustomerAdapter adapter;
    public CustomerChatListener listener = null;

    public final Activity activity;

    public ContactCustomerDialog(@NonNull Context context, int entryId) {
        super(context, R.style.f);
        // The cast throws ClassCastException when the context is not an Activity, so the dialog
        // has to be created from one.
        activity = (Activity) context;
        this.entryId = entryId;
        setContentView(R.layout.U);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int w = ScreenUtil.getScreenWidth(context);
        params.width = (int) (w * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public ContactCustomerDialog(@NonNull Context context, int entryId, int trackType, String trackSource) {
        this(context, entryId);
        this.trackType = trackType;
        this.trackSource = trackSource;
    }

    public final void initCustomerService() {
        // Setup is delegated to the host activity and is skipped without notice when the activity
        // does not implement the listener interface.
        if (activity instanceof CsSdkWrapper.CsSdkStateListener) {
            ((CsSdkWrapper.CsSdkStateListener) activity).initCsSdk(activity);
        }
    }

    /**
     * The listener runs before the SDK is opened, and the business name is passed as both SDK
     * arguments.
     */
    public final void openCustomerChat(String bussinessName) {
        if (listener != null) {
            listener.onBeforeChat();
        }
        CsSdkWrapper.getInstance().openSdk(bussinessName, bussinessName);
    }

    public void setListener(CustomerChatListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        tipLayout = window.findViewById(R.id.n2);
        recyclerView = window.findViewById(R.id.o2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new ContactCustomerAdapter(getContext(), customerConfigs);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types other than 1 to 4 open nothing, but they are still tracked and still close
                // the dialog.
                if (customerConfigs.get(position) != null) {
                    CustomerConfigTO bean = customerConfigs.get(position);
                    switch (bean.getType()) {
                        case 1:
                            IntentHelper.startWeb(getContext(), bean.getUrl(), bean.getBussinessName());
                            break;
                        case 2:
                            IntentHelper.startCommonQs(getContext(), 1);
                            break;
                        case 3:
                            IntentHelper.startFeedback(getContext(), 1);
                            break;
                        case 4:
                            openCustomerChat(bean.getBussinessName());
                            break;
                    }
                    ActionTrackHelper.trackCsBussinessClick(
                            String.valueOf(entryId),
                            trackType,
                            trackSource,
                            bean.getBussinessId(),
                            bean.getBussinessName()
                    );
                    dismiss();
                }
            }
        });
        SygNetService.loadCustomerConfigs(new BaseObserver<ResponseTO<CustomerConfigListTO>>(getContext()) {
            @Override
            public void onError(Throwable e) {
                // A failed load leaves nothing to show, so the dialog closes after the toast.
                e.printStackTrace();
                UiUtil.showToast("网络异常，请稍后再试！");
                ContactCustomerDialog.this.dismiss();
            }

            @Override
            public void onNext(ResponseTO<CustomerConfigListTO> customerConfigResponse) {
                // A null, unsuccessful or empty response leaves the list empty and the tip layout
                // visible.
                if (customerConfigResponse != null && customerConfigResponse.isSuccess()) {
                    if (customerConfigResponse.getData() != null && customerConfigResponse.getData().getCustomerConfigList() != null) {
                        if (customerConfigResponse.getData().getCustomerConfigList().size() > 0) {
                            tipLayout.setVisibility(View.GONE);
                            List<CustomerConfigTO> list = customerConfigResponse.getData().getCustomerConfigList();
                            //验证是否存在在线客服，如果存在则初始化客服sdk
                            for (CustomerConfigTO bean : list) {
                                if (bean.getType() == 4) {
                                    initCustomerService();
                                    break;
                                }
                            }
                            // addAll appends to any entries already present rather than replacing
                            // them.
                            customerConfigs.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // The visit event is sent right after the request starts, without waiting for the
        // response.
        ActionTrackHelper.trackCsCenterVisit(
                String.valueOf(entryId),
                trackType,
                trackSource
        );

    }
}
