/*
 * Builds and runs the work-order submission form inside a bottom sheet. show finds the form items
 * (modules) for a work-order type, either from the modules cached in CsSdkHelper or by asking the
 * server. loadViews then turns each supported module into an item view stacked in layoutContent.
 * modules and submitOrderTypes are kept as parallel lists, index for index, and checkValidate and
 * chooseSubmitImage rely on that. On submit the form is validated, editing is locked and the
 * values go to an ISubmitOrder callback, and addFailed unlocks it again. isClose is set when the
 * sheet closes and makes late server answers skip building views.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.fennemex.oversea.adj.PromoteAdjUtil;
import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.SubmitOrderImageAdapter;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.data.WorkOrderTypeTO;
import io.fennemex.oversea.customer.util.CsToastUtil;
import io.fennemex.oversea.customer.util.DataHelper;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.widget.CsMainView;
import io.fennemex.oversea.customer.widget.MultiStatusView;
import io.fennemex.oversea.customer.widget.SubmitBigInputView;
import io.fennemex.oversea.customer.widget.SubmitDownListView;
import io.fennemex.oversea.customer.widget.SubmitImageView;
import io.fennemex.oversea.customer.widget.SubmitOrderButton;
import io.fennemex.oversea.customer.widget.SubmitSmallInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 描述：提交工单界面展示类，用于展示提交工单界面，同时管理图片回调事件
 */
public class SubmitOrderHelper extends UIHelper<Integer> implements SubmitOrderImageAdapter.SubmitOrderImageClickListener {

    /**
     * When true, show checks that the given type id has cached modules, and if it has none, asks
     * the server for that type's form instead.
     */
    private boolean checkWorkOrderId;
    /**
     * Passed to the submit callback as roomId; clear resets it to 0.
     */
    private Integer talkId;
    private List<SubmitOrderType> submitOrderTypes;
    private List<WorkOrderTO> modules;
    private int workOrderTypeId;
    private boolean isClose = false;
    /**
     * Creation time in milliseconds, used as this instance's token. It is sent with every submit,
     * and isSameUi compares a given key against it.
     */
    private long uiToken = System.currentTimeMillis();

    private LayoutInflater inflater;
    private LinearLayout layoutContent;
    private SubmitOrderButton submitOrderButton;
    private View layoutEnableEdit;
    private MultiStatusViewHelper multiStatusViewHelper;

    /**
     * The image item whose picker was opened, set in chooseSubmitImage and used once by
     * onActivityResult.
     */
    private SubmitOrderImageType operateImageType;
    /**
     * Clears focus in the form. Dropdown items get it through setOperate, and chooseSubmitImage
     * calls it before an image is picked.
     */
    private IOperate operate = new IOperate() {

        @Override
        public void operate() {
            layoutContent.clearFocus();
        }
    };

    private SubmitOrderImageAdapter.SubmitOrderImageClickListener imageClickListener;
    private ISubmitOrder submitOrderCallback;

    public SubmitOrderHelper(Context context, SubmitOrderImageAdapter.SubmitOrderImageClickListener imageClickListener) {
        super(context);
        this.imageClickListener = imageClickListener;
    }

    /**
     * 表单项验证
     *
     * @return true:验证成功，false:验证失败
     */
    private boolean checkValidate() {

        // Walks modules and submitOrderTypes by the same index. Example: a required dropdown still
        // at -1, an empty required text, or an empty required image list returns false at once.
        // Items that are not required are never checked.
        for(int i = 0; i < modules.size(); i++) {
            WorkOrderTO module = modules.get(i);
            SubmitOrderType type = submitOrderTypes.get(i);
            Object val = type.getValue();
            if(module.isMust()) {
                if(val instanceof String) {
                    String str = (String)val;
                    if(TextUtils.isEmpty(str)) {
                        return false;
                    }
                } else if(val instanceof Integer) {
                    int position = (int)val;
                    if(position == -1) {
                        return false;
                    }
                } else if(val instanceof List) {
                    List list = (List)val;
                    if(list.size() == 0) {
                        return false;
                    }
                } else {
                    // Any other value type, including null, fails a required item.
                    return false;
                }
            }
        }
        return true;
    }

    private void clear() {
        isClose = true;
        inflater = null;
        talkId = 0;
    }

    /**
     * Static so that other code can release the form: each item's onDestroy runs before the lists
     * are emptied. A null list is skipped.
     */
    public static void clearDataAndViews(List<SubmitOrderType> submitOrderTypes, List<WorkOrderTO> modules) {

        if(modules != null) {
            modules.clear();
        }

        if(submitOrderTypes != null) {
            for(SubmitOrderType type : submitOrderTypes) {
                type.onDestroy();
            }
            submitOrderTypes.clear();
        }
    }

    /**
     * 提交工单处理过程中,不允许用户编辑表单
     *
     * @param isEnableEdit true:允许用户编辑，false:不允许用户编辑
     */
    private void enableEdit(boolean isEnableEdit) {
        // While a submit is in progress the view is shown, clickable and focusable. addFailed
        // hides it again through enableEdit(true).
        if(isEnableEdit) {
            layoutEnableEdit.setClickable(false);
            layoutEnableEdit.setFocusable(false);
            layoutEnableEdit.setVisibility(View.GONE);
        } else {
            layoutEnableEdit.setClickable(true);
            layoutEnableEdit.setFocusable(true);
            layoutEnableEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取当前工单对应的表单项
     *
     * @param workOrderTypeId 工单类型ID
     * @return 表单项的集合
     */
    private List<WorkOrderTO> getModules(int workOrderTypeId) {

        // Filters the modules cached in CsSdkHelper by type id into a new list. The list is empty
        // when there is no cache or nothing matches.
        List<WorkOrderTO> list = new ArrayList<>();

        List<WorkOrderTO> moduleList = CsSdkHelper.get().getModules();
        if(moduleList == null) {
            return list;
        }

        for(WorkOrderTO vo : moduleList) {
            if(vo.getWorkOrderTypeId() == workOrderTypeId) {
                list.add(vo);
            }
        }

        return list;
    }

    private LinearLayout.LayoutParams getParams(boolean isFirst) {
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first item gets no top margin and every later one gets 24dp, converted to pixels.
        params.topMargin = Util.dip2px(context, isFirst ? 0f : 24f);

        return params;
    }

    /**
     * 获取工单类型项
     */
    private void getWorkOrderTypeMode() {

        // Asks the server for the form of workOrderTypeId. A failed answer or a network error
        // passes null, and loadViews then falls back to the cached modules.
        DataHelper.getWorkOrderTypeMode(workOrderTypeId,
            new Response.Listener<BaseTO<WorkOrderTypeTO>>() {
                @Override
                public void onResponse(BaseTO<WorkOrderTypeTO> ret) {

                    List<WorkOrderTO> modules = null;

                    if(ret.isSusucess() && ret.getData() != null) {
                        WorkOrderTypeTO to = ret.getData();
                        modules = to.getModes();
                    }
                    loadViews(workOrderTypeId, modules);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadViews(workOrderTypeId, null);
                }
            });
    }

    private void hideKeyboard() {
        // Only items that implement InputOrderType can hide a keyboard; the others are skipped.
        if(submitOrderTypes != null) {
            for(SubmitOrderType type : submitOrderTypes) {
                if(type instanceof InputOrderType) {
                    InputOrderType inputOrderType = (InputOrderType)type;
                    inputOrderType.hideKeyboard();
                }
            }
        }
    }

    /**
     * 验证当前是否无效工单
     *
     * @param workOrderId   工单ID
     * @param typeListDatas 工单类型列表
     * @return false:有效 true:无效工单
     */
    private boolean invalidWorkOrderId(Integer workOrderId, List<WorkOrderTO> typeListDatas) {
        // Example: with id 5 and no cached module of type 5, the id becomes 0 and the method
        // returns true, leaving workOrderTypeId unchanged. If type 5 has cached modules,
        // workOrderTypeId is set to 5 and it returns false.
        if(workOrderId != null && workOrderId != 0 && getModules(workOrderId).size() == 0) {
            workOrderId = 0;
        }
        if(workOrderId == null || workOrderId == 0) {
            return true;
        }
        workOrderTypeId = workOrderId;
        return false;
    }

    private void loadViews(Integer workOrderTypeId, List<WorkOrderTO> modulesData) {
        // a form-mode answer that comes after the sheet was closed has no form to fill
        if(isClose) {
            return;
        }
        // Null means no server list, so the cached modules are filtered by type id. Otherwise the
        // server's list is used as given.
        if(null == modulesData) {
            modules = getModules(workOrderTypeId);
        } else {
            modules = modulesData;
        }
        // With no modules the empty view shows and the submit button is hidden, so submitData is
        // not reachable from the button.
        if(modules.size() == 0) {
            multiStatusViewHelper.showEmpty();
            submitOrderButton.setVisibility(View.GONE);
        } else {
            multiStatusViewHelper.showContent();
            submitOrderButton.setVisibility(View.VISIBLE);
            loadViewsByModules();
        }
    }

    /**
     * 根据表单项添加数据
     */
    private void loadViewsByModules() {

        // Items are sorted first, and then numbered 1..n in that order. The numbering happens
        // before unsupported items are removed, so the items that remain keep their numbers.
        Collections.sort(modules, new WorkOrderTO.WorkOrderComparator());
        for(int i = 0; i < modules.size(); i++) {
            modules.get(i).setSort(i + 1);
        }

        submitOrderTypes = new ArrayList<>();

        View view;
        int i = 0;
        // Loops over a copy because modules may lose items inside the loop.
        for(WorkOrderTO module : new ArrayList<>(modules)) {
            boolean isFirst = i == 0;
            SubmitOrderType type = null;
            // Value types 1 to 4 map to small input, big input, dropdown and image items. Any
            // other value gives no item.
            switch(module.getValueType()) {
                case 1:
                    type = new SubmitSmallInputView();
                    break;
                case 2:
                    type = new SubmitBigInputView();
                    break;
                case 3:
                    SubmitDownListView downListView = new SubmitDownListView();
                    downListView.setOperate(operate);
                    type = downListView;
                    break;
                case 4:
                    // i counts only the items added, so it equals this item's index in
                    // submitOrderTypes, which chooseSubmitImage later uses.
                    SubmitImageView submitImageView = new SubmitImageView(context, i, this);
                    type = submitImageView;
                    break;
            }

            if(type != null) {
                submitOrderTypes.add(type);
                view = type.getView(inflater, module);
                layoutContent.addView(view, getParams(isFirst));
            } else {
                // a module with no form item leaves the list, so modules and submitOrderTypes stay parallel
                modules.remove(module);
                continue;
            }
            i++;
        }
    }

    /**
     * 为TextView设置必填项标识图案
     *
     * @param textView TextView
     * @param isMust   true:必填项，false:非必填项
     */
    public static void setMustTag(TextView textView, boolean isMust) {

        if(textView == null) {
            return;
        }

        if(isMust) {
            Drawable nav_up = Resource.drawable.dgcs_icon_xinghao();
            // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they are
            // set here to its intrinsic size.
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            textView.setCompoundDrawables(nav_up, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    private void submitData() {

        // With no modules there is nothing to send.
        if(modules == null || modules.size() == 0) {
            return;
        }

        if(!checkValidate()) {
            CsToastUtil.showToast(context, Resource.string.dgcs_submit_order_params_not_complete_tips());
            return;
        }
        // Editing is locked and the button put into its submitting state before the callback runs.
        // Only addFailed shown here undoes this.
        enableEdit(false);
        submitOrderButton.submit();

        if(submitOrderCallback != null) {
            submitOrderCallback.submitWorkOrder(uiToken, workOrderTypeId, talkId, submitOrderTypes, modules);
        }
    }

    /**
     * Restores the button, shows errMsg or a generic system-error text when it is empty, and
     * unlocks editing.
     */
    public void addFailed(String errMsg) {
        submitOrderButton.submitFailed();
        if(TextUtils.isEmpty(errMsg)) {
            CsToastUtil.showToast(context, Resource.string.dgcs_submit_order_system_error_tips());
        } else {
            CsToastUtil.showToast(context, errMsg);
        }
        enableEdit(true);
    }

    @Override
    public void chooseSubmitImage(int position) {
        // Clears focus and remembers the item at position if it takes image results, then passes
        // the click to the outer listener.
        operate.operate();
        SubmitOrderType type = submitOrderTypes.get(position);
        if(type instanceof SubmitOrderImageType) {
            operateImageType = (SubmitOrderImageType)type;
        }

        if(imageClickListener != null) {
            imageClickListener.chooseSubmitImage(position);
        }
    }

    public void close() {
        CsMainView.closeBottomSheetNow();
    }

    @Override
    public String getTitle() {
        return Resource.string.dgcs_submit_order_title();
    }

    @Override
    public void initView() {
        // The inflater is kept because loadViewsByModules uses it later to create each item's
        // view.
        inflater = LayoutInflater.from(context);
        root = inflater.inflate(Resource.layout.dgcs_layout_submit_order, null);
        layoutContent = (LinearLayout)findViewById(Resource.id.dgcs_submit_order_layout_content);
        submitOrderButton = (SubmitOrderButton)findViewById(Resource.id.dgcs_submit_order);
        layoutEnableEdit = findViewById(Resource.id.dgcs_submit_order_layout_enable_edit);
        View scrollView = findViewById(Resource.id.dgcs_submit_order_scroll_view);
        MultiStatusView statusView = (MultiStatusView)findViewById(Resource.id.dgcs_submit_order_status);

        multiStatusViewHelper = new MultiStatusViewHelper(statusView, scrollView);
        submitOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
    }

    public boolean isClose() {
        return isClose;
    }

    public boolean isSameUi(long uiKey) {
        return uiKey == uiToken;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Stops PromoteAdjUtil on the game activity, when there is one, before the result is
        // forwarded.
        if(CsSdkHelper.getGameActivity() != null) {
            PromoteAdjUtil.stop(CsSdkHelper.getGameActivity());
        }

        if(operateImageType != null) {
            operateImageType.onActivityResult(requestCode, resultCode, data);
            // Cleared so that a later result does not go to the same item again.
            operateImageType = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the keyboard shows, back only hides it and returns false instead of the base value
        // true.
        if(KeyboardHeightUtil.isShowKeyboard()) {
            hideKeyboard();
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBottomSheetClosed() {
        clear();
        // clear runs first, so isClose is already true when the items are released.
        clearDataAndViews(submitOrderTypes, modules);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        clearDataAndViews(submitOrderTypes, modules);
        submitOrderCallback = null;
        imageClickListener = null;
    }

    public void setCheckWorkOrderId(boolean checkWorkOrderId) {
        this.checkWorkOrderId = checkWorkOrderId;
    }

    public void setSubmitOrderCallback(ISubmitOrder submitOrder) {
        submitOrderCallback = submitOrder;
    }

    public void setTalkId(Integer talkId) {
        this.talkId = talkId;
    }

    @Override
    public void show(Integer workOrderTypeId) {
        super.show(workOrderTypeId);

        // The requested type is stored first, because both paths below read it from the field.
        this.workOrderTypeId = workOrderTypeId;
        List<WorkOrderTO> workOrderTypeModules = CsSdkHelper.get().getModules();

        // If no modules are cached yet, they are fetched first and the check is made in the
        // callback against the new cache.
        if(workOrderTypeModules == null) {
            multiStatusViewHelper.showLoading();

            CsSdkHelper.get().getWorkOrderTypeModel(new Response.Listener<BaseTO<WorkOrderTypeTO>>() {
                @Override
                public void onResponse(BaseTO<WorkOrderTypeTO> data) {

                    boolean invalid = checkWorkOrderId && invalidWorkOrderId(workOrderTypeId, CsSdkHelper.get().getModules());

                    if(invalid) {
                        getWorkOrderTypeMode();
                    } else {
                        // Reads the field, which equals the requested id here, since
                        // invalidWorkOrderId only writes it with that same id.
                        loadViews(SubmitOrderHelper.this.workOrderTypeId, null);
                    }
                }
            });
        } else {
            boolean invalid = checkWorkOrderId && invalidWorkOrderId(workOrderTypeId, workOrderTypeModules);

            if(invalid) {
                multiStatusViewHelper.showLoading();
                getWorkOrderTypeMode();
            } else {
                loadViews(this.workOrderTypeId, null);
            }
        }
    }

    /**
     * Receives the token, type id, talk id and the parallel item and module lists when a valid
     * form is submitted.
     */
    public interface ISubmitOrder {

        void submitWorkOrder(long uiToken, int workOrderTypeId, Integer roomId, List<SubmitOrderType> submitOrderTypes, List<WorkOrderTO> modules);
    }

    public interface IOperate {
        void operate();
    }

    public interface InputOrderType {

        void hideKeyboard();
    }

    /**
     * 创建自定义表单项
     */
    public interface SubmitOrderType<T> {

        /**
         * 获取表单项的View
         *
         * @param inflater 用于将表单项file文件转换为View的方法
         * @param module   当前表单项对应数据项
         * @return 当前表单项的View
         */
        View getView(LayoutInflater inflater, WorkOrderTO module);

        /**
         * 获取表单项用户输入的value值
         *
         * @return value值
         */
        T getValue();

        /**
         * Called for each item by clearDataAndViews when the form is released.
         */
        void onDestroy();
    }

    public interface IUploadCallback {

        void uploadSuccess(Map<String, String> map, String url);

        void uploadFailed(String msg);
    }

    /**
     * A form item that takes activity results; onActivityResult forwards the result to the one
     * that opened the picker.
     */
    public interface SubmitOrderImageType<T> extends SubmitOrderType<T> {

        void onActivityResult(int requestCode, int resultCode, Intent data);

    }
}
