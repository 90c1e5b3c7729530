/*
 * Bottom sheet that hosts WelfareActivitiesFragment as a child, handing it the activity list given
 * to the dialog's constructor, or an empty list when none was passed.
 */
package com.evledex.uis.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evledex.databinding.DialogGameWelfareBinding
import com.evledex.tos.box.ZoneNoticeActivityResultTO
import com.evledex.uis.fragment.WelfareActivitiesFragment

/**
 * 游戏详情的福利活动弹窗：底部弹出，内容为 WelfareActivitiesFragment
 */
class GameWelfareDialog(private val activities: List<ZoneNoticeActivityResultTO>? = null) :
    BaseBottomSheetDialogFragment() {

    private lateinit var binding: DialogGameWelfareBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGameWelfareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the child only when the content frame is empty, as it may already be after
        // recreation restores child fragments, so two copies are not stacked;
        // commitAllowingStateLoss lets the add proceed even after state has been saved.
        if (childFragmentManager.findFragmentById(binding.contentFrame.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.contentFrame.id, WelfareActivitiesFragment(activities ?: emptyList()))
                .commitAllowingStateLoss()
        }
    }
}
