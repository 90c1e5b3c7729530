/*
 * Explains why a gift claim was refused by listing each verification condition from the server
 * result, with an icon that marks it met or unmet. A tap outside does not close the dialog, but
 * Back does. One row is inflated and appended per condition in server order.
 */
package com.evledex.uis.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evledex.R
import com.evledex.databinding.DialogGameGiftObtainFailedBinding
import com.evledex.tos.box.ObtainGiftTO

class GameGiftObtainFailedDialog(context: Context, private val result: ObtainGiftTO) :
    BaseBindingDialog<DialogGameGiftObtainFailedBinding>(context) {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_game_gift_obtain_failed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        val inflater = LayoutInflater.from(context)
        // With null conditions no rows are added, and only the static layout and its dismiss
        // action remain.
        if (result.verifyConditions != null) {
            for (condition in result.verifyConditions) {
                val text: TextView =
                    inflater.inflate(R.layout.item_gift_verify_condition, binding!!.buttonLayout, false) as TextView
                text.text = condition.description
                // Leading icon shows whether this condition is met
                text.setCompoundDrawablesWithIntrinsicBounds(
                    if (condition.verified == 1) R.drawable.ic_condition_met else R.drawable.ic_condition_unmet,
                    0,
                    0,
                    0
                )
                binding!!.buttonLayout.addView(text)
            }
        }
        // Tapping reasonText is a way to close this dialog, besides the Back key.
        binding!!.reasonText.setOnClickListener { view: View? -> dismiss() }
    }
}
