/*
 * Builds the multiline text field of the order submission form from a WorkOrderTO. getView
 * inflates the layout, fills in the label, required mark, hint and a typed/limit counter from the
 * module, and then wires the listeners. Input is capped at the module's length limit, the counter
 * updates on each change, and focus switches the divider, label and counter between selected and
 * normal colors. getValue returns the typed text, and onDestroy releases the module and views, so
 * getValue and hideKeyboard belong before onDestroy.
 */
package io.fennemex.oversea.customer.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.fennemex.oversea.customer.data.WorkOrderTO;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import io.fennemex.oversea.customer.widget.helper.SubmitOrderHelper;

/**
 * 提交工单页，多行输入框组件
 */
public class SubmitBigInputView implements SubmitOrderHelper.SubmitOrderType<String>, SubmitOrderHelper.InputOrderType {

    private EditText edBigInput;
    private TextView tvTips;
    private TextView tvLimit;
    private View divider;

    private WorkOrderTO module;

    private void addTextWatcher() {
        edBigInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows typed length over the limit, for example "12/200"; the
                // LengthFilter set below keeps the first number from going past the second.
                String limit = s.length() + "/" + module.getLengthLimit();
                tvLimit.setText(limit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setFilters replaces any input filters that the layout defined for this field.
        edBigInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(module.getLengthLimit())});
        edBigInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Guards against a focus change arriving after onDestroy has cleared tvLimit.
                if (divider == null || tvLimit == null || tvTips == null) {
                    return;
                }
                if (hasFocus) {
                    divider.setBackgroundColor(Resource.color.dgcs_submit_order_input_selected_bg_color());
                    tvTips.setTextColor(Resource.color.dgcs_submit_order_input_selected_bg_color());
                    tvLimit.setTextColor(Resource.color.dgcs_submit_order_input_selected_bg_color());
                } else {
                    divider.setBackgroundColor(Resource.color.dgcs_submit_order_input_normal_bg_color());
                    tvTips.setTextColor(Resource.color.dgcs_submit_order_text_color());
                    tvLimit.setTextColor(Resource.color.dgcs_submit_order_tips_color());
                }
            }
        });
    }

    @Override
    public View getView(LayoutInflater inflater, WorkOrderTO module) {
        // module is stored before addTextWatcher runs, because its listeners read the length limit
        // from it.
        this.module = module;

        // With a null root, the inflater applies no layout params from the XML root; the container
        // that adds the view supplies them.
        View view = inflater.inflate(Resource.layout.dgcs_layout_submit_order_big_input, null);
        tvTips = view.findViewById(Resource.id.dgcs_big_input_tv_tips);
        tvLimit = view.findViewById(Resource.id.dgcs_big_input_tv_limit);
        edBigInput = view.findViewById(Resource.id.dgcs_big_input_ed_input);
        edBigInput.setHintTextColor(Resource.color.dgcs_submit_order_hint_color());
        divider = view.findViewById(Resource.id.dgcs_big_input_ed_input_divider);

        tvTips.setText(module.getDisplayName());
        SubmitOrderHelper.setMustTag(tvTips, module.isMust());
        // Sets the first counter value from the current text, since the watcher fires only on
        // later changes.
        tvLimit.setText(edBigInput.getText().toString().length() + "/" + module.getLengthLimit());
        edBigInput.setHint(module.getTip());

        addTextWatcher();

        return view;
    }

    @Override
    public void hideKeyboard() {
        KeyboardHeightUtil.hideKeyboard(edBigInput);
    }

    @Override
    public void onDestroy() {
        module = null;
        tvLimit = null;
        edBigInput = null;
    }

    @Override
    public String getValue() {
        return edBigInput.getText().toString();
    }
}
