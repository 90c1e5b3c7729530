/*
 * Builds a single-line text field for the submit form: a label with its required mark, an input
 * capped at the module's length limit, a live "n/limit" counter, and a divider whose colour
 * follows focus. getView sets all of this up and must run before getValue or hideKeyboard.
 * getValue returns the typed text as a string.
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

public class SubmitSmallInputView implements SubmitOrderHelper.SubmitOrderType<String>, SubmitOrderHelper.InputOrderType {

    private WorkOrderTO module;
    private EditText edSmallInput;
    private TextView tvLimit;
    private View divider;
    private TextView tvTips;

    /**
     * Reads module and edSmallInput, so it is called from getView only after both are assigned.
     */
    private void addTextWatcher() {
        edSmallInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current character count; typing "abc" with a limit of 20 shows "3/20".
                StringBuilder sb = new StringBuilder();
                sb.append(s.length());
                sb.append("/").append(module.getLengthLimit());
                tvLimit.setText(sb.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // LengthFilter rejects characters beyond the limit, so the counter cannot go past it.
        edSmallInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(module.getLengthLimit())});
        edSmallInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // onDestroy clears tvLimit, so a focus change after destroy returns here and
                // leaves the views alone.
                if (divider == null || tvLimit == null || tvTips == null) return;
                if (hasFocus) {
                    // Focus tints the divider, the label and the counter with one selected colour;
                    // losing focus restores three different normal colours.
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
        this.module = module;
        View inflate = inflater.inflate(Resource.layout.dgcs_layout_submit_order_small_input, null);
        tvTips = inflate.findViewById(Resource.id.dgcs_small_input_tv_tips);
        tvLimit = inflate.findViewById(Resource.id.dgcs_small_input_tv_limit);
        edSmallInput = inflate.findViewById(Resource.id.dgcs_small_input_ed_input);
        edSmallInput.setHintTextColor(Resource.color.dgcs_submit_order_hint_color());
        divider = inflate.findViewById(Resource.id.dgcs_small_input_ed_input_divider);
        tvTips.setText(module.getDisplayName());
        SubmitOrderHelper.setMustTag(tvTips, module.isMust());
        // The counter is set here because the watcher added below reacts only to later edits.
        tvLimit.setText(edSmallInput.getText().toString().length() + "/" + module.getLengthLimit());
        edSmallInput.setHint(module.getTip());
        addTextWatcher();
        return inflate;
    }

    @Override
    public void onDestroy() {
        this.module = null;
        tvLimit = null;
        edSmallInput = null;
    }

    @Override
    public String getValue() {
        return edSmallInput.getText().toString();
    }

    @Override
    public void hideKeyboard() {
        KeyboardHeightUtil.hideKeyboard(edSmallInput);
    }
}
