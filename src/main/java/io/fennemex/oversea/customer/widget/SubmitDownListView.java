/*
 * Builds a dropdown field for the submit form from a work-order module. The label shows the
 * module's display name and its required mark, and the spinner is filled from the module's
 * comma-separated choice string. getValue returns the spinner's selected position, so it needs
 * getView to have run and onDestroy not to have cleared the spinner. Each time the popup opens,
 * the operate callback passed to setOperate is notified.
 */
package io.fennemex.oversea.customer.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.widget.helper.SubmitOrderHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 下拉选择
 */
public class SubmitDownListView implements SubmitOrderHelper.SubmitOrderType<Integer> {

    private NiceSpinner spinner;
    private SubmitOrderHelper.IOperate operate;

    @Override
    public View getView(LayoutInflater inflater, WorkOrderTO module) {
        View inflate = inflater.inflate(Resource.layout.dgcs_layout_submit_order_down_list, null);
        TextView tvTips = inflate.findViewById(Resource.id.dgcs_down_list_tv_tips);
        spinner = inflate.findViewById(Resource.id.dgcs_down_list_spinner);
        tvTips.setText(module.getDisplayName());
        SubmitOrderHelper.setMustTag(tvTips, module.isMust());
        // The split does not trim, so "a, b" gives " b" with its leading space. Arrays.asList
        // returns a fixed-size list.
        List<String> stringList = Arrays.asList(module.getChooseValue().split(","));
        spinner.setData(stringList);
        spinner.setHintTextColor(Resource.color.dgcs_submit_order_tips_color());
        spinner.setHint(module.getTip());
        spinner.setCallback(new NiceSpinner.IShowPopCallback() {
            @Override
            public void showPop() {
                // If setOperate was never called, opening the popup does nothing extra.
                if (operate != null) operate.operate();
            }
        });
        return inflate;
    }

    @Override
    public void onDestroy() {
        spinner = null;
    }

    public void setOperate(SubmitOrderHelper.IOperate operate) {
        this.operate = operate;
    }

    @Override
    public Integer getValue() {
        return spinner.getSelectPos();
    }
}
