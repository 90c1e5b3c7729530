/*
 * Shows welfare activities under radio-button tabs, one per activity type plus an "all" tab. The
 * constructor sorts each type's list, keys it by its radio button id in activitiesByType, and
 * builds a merged sorted list for the all tab. Each selection hides the other cached child lists
 * and then shows, or lazily creates, the WelfareListFragment for the checked id. onDestroyView
 * removes and forgets those children, while activitiesByType survives for the next view.
 */
package com.evledex.uis.fragment;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.evledex.R;
import com.evledex.tos.box.ZoneNoticeActivityResultTO;
import com.evledex.tos.box.ZoneNoticeActivityTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的福利
 */
public class WelfareActivitiesFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Keys are radio button ids. A9 holds the merged list of every type.
     */
    public final SparseArray<List<ZoneNoticeActivityTO>> activitiesByType = new SparseArray<>();
    /**
     * Holds at most one child list per radio id, created on the first selection of that id.
     */
    public final SparseArray<WelfareListFragment> fragmentsByType = new SparseArray<>();

    public WelfareActivitiesFragment() {
    }

    @SuppressLint("ValidFragment")
    public WelfareActivitiesFragment(List<ZoneNoticeActivityResultTO> activities) {
        // A null input leaves every key unset, so each tab later receives a null list.
        if (activities == null) return;
        // Higher getTop values sort first, and ties put the later start time first. For example,
        // tops 1 and 0 put the top-1 item first, and two top-0 items starting at 200 and 100 order
        // as 200 then 100. Null entries count as top 0 and start 0.
        final Comparator<? super ZoneNoticeActivityTO> comparator = new Comparator<ZoneNoticeActivityTO>() {
            @Override
            public int compare(ZoneNoticeActivityTO o1, ZoneNoticeActivityTO o2) {
                int topLeft = o1 == null ? 0 : o1.getTop();
                int topRight = o2 == null ? 0 : o2.getTop();
                if (topLeft != topRight) {
                    return Integer.compare(topRight, topLeft);
                }
                long startLeft = o1 == null ? 0L : o1.getStartTime();
                long startRight = o2 == null ? 0L : o2.getStartTime();
                return Long.compare(startRight, startLeft);
            }
        };
        final List<ZoneNoticeActivityTO> allActivities = new ArrayList<>();
        for (ZoneNoticeActivityResultTO activity : activities) {
            List<ZoneNoticeActivityTO> activityList = activity.getNoticeActivityList();
            // Each type's list is sorted in place.
            Collections.sort(activityList, comparator);

            // Types 1, 2 and 3 each get their own tab. Items of any other type still reach the all
            // tab through the addAll below.
            if (activity.getType() == 1) {
                activitiesByType.put(R.id.D9, activityList);
            } else if (activity.getType() == 2) {
                activitiesByType.put(R.id.C9, activityList);
            } else if (activity.getType() == 3) {
                activitiesByType.put(R.id.B9, activityList);
            }
            allActivities.addAll(activityList);
        }
        // Concatenated sorted lists are not sorted overall, so the merged list is sorted again.
        Collections.sort(allActivities, comparator);
        activitiesByType.put(R.id.A9, allActivities);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.W0;
    }

    /**
     * The listener is attached before A9 is checked, so the initial check runs onCheckedChanged
     * and creates the all-tab child.
     */
    @Override
    public void viewCreated(@NonNull View view) {
        ((RadioGroup) findViewById(R.id.M9)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.A9)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        final WelfareListFragment fragment = fragmentsByType.get(checkedId);
        // Every cached child except the target is hidden in the same transaction that shows or
        // adds the target, so only one list is visible.
        for (int i = 0; i < fragmentsByType.size(); i++) {
            final WelfareListFragment otherFragment = fragmentsByType.valueAt(i);
            if (otherFragment == null) continue;
            if (otherFragment == fragment) continue;
            transaction.hide(otherFragment);
        }
        if (fragment == null) {
            WelfareListFragment newFragment = new WelfareListFragment(activitiesByType.get(checkedId));
            // The new child is cached by radio id, so a later selection shows it instead of
            // creating another.
            transaction.add(R.id.K7, newFragment);
            fragmentsByType.put(checkedId, newFragment);
        } else {
            transaction.show(fragment);
        }
        // This commit still runs if state has already been saved, but the change may then be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached child fragments belong to this view. Removing and clearing them means a recreated
        // view builds new ones.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentsByType.size(); i++) {
            final WelfareListFragment cachedFragment = fragmentsByType.valueAt(i);
            if (cachedFragment != null) transaction.remove(cachedFragment);
        }
        transaction.commitAllowingStateLoss();
        // activitiesByType is kept, so a recreated view builds new children from the same sorted
        // lists.
        fragmentsByType.clear();
    }
}
