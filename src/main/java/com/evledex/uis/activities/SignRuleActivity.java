/*
 * Shows the check-in rules and a probability table, taken from the SignInfoTO passed as the "data"
 * extra. The rule text has its newlines turned into HTML breaks before rendering. buildRewardList
 * flattens each reward group into one list, putting a header row before the group's items, for the
 * adapter and the item decoration to draw. A scroll listener keeps the decoration informed of how
 * far the list has scrolled.
 */
package com.evledex.uis.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.tos.box.SignInfoTO;
import com.evledex.tos.box.SignRewardDetailTO;
import com.evledex.tos.box.SignRewardTO;
import com.evledex.uis.adapters.SignRewardProbabilityAdapter;
import com.evledex.uis.widget.SignRuleItemDecoration;
import com.evledex.util.StrUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SignRuleActivity extends BaseActivity {
    public SignRewardProbabilityAdapter rewardProbabilityAdapter;
    public List<SignRewardDetailTO> rewardDetailList;
    public SignRuleItemDecoration itemDecoration;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sign_rule;
    }

    @Override
    public void init() {
        setTitle("每日签到");

        Intent intent = getIntent();
        // Reads the SignInfoTO stored under the key "data".
        SignInfoTO signInfo = intent.getParcelableExtra("data");

        TextView ruleText = findViewById(R.id.tv_sign_rule_content);
        // Newlines become br tags, because HTML parsing would otherwise collapse them into spaces.
        ruleText.setText(StrUtil.fromHtml(signInfo.getSignRule().replaceAll("\n", "<br/>")));

        RecyclerView recyclerView = findViewById(R.id.rv_sign_reward_probability);
        recyclerView.setNestedScrollingEnabled(false);

        itemDecoration = new SignRuleItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the decoration informed of the vertical scroll position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Summing dy keeps scrollOffset equal to the total vertical scroll since setup.
                itemDecoration.scrollOffset += dy;
            }
        });
        rewardDetailList = new ArrayList<>();
        rewardProbabilityAdapter = new SignRewardProbabilityAdapter(this, rewardDetailList);
        recyclerView.setAdapter(rewardProbabilityAdapter);

        buildRewardList(signInfo);
    }

    public final void buildRewardList(SignInfoTO signInfo) {
        List<SignRewardDetailTO> list = new ArrayList<>();
        List<SignRewardTO> rewards = signInfo.getSignLotteryRewardVOList();
        for (SignRewardTO rewardTO : rewards) {
            List<SignRewardDetailTO> detailList = rewardTO.getLotteryRewardList();

            int groupSize = detailList.size();
            // Adds a header row with the column titles to the front of each group. The header's
            // groupSize counts itself plus the items, so three rewards give 4.
            SignRewardDetailTO reward = new SignRewardDetailTO();
            reward.setFirstInGroup(true);
            reward.setName("奖励内容");
            reward.setGroupId(rewardTO.getSignRuleId());
            reward.setStrProbability("获奖概率");
            reward.setGroupSize(groupSize + 1);
            list.add(reward);
            // The pattern prints up to four decimals with no trailing zeros. A probability of
            // 0.123456 shows as 12.3456%, and 0.05 shows as 5%.
            NumberFormat nf = new DecimalFormat("##.####");

            for (int i = 0; i < groupSize; i++) {
                // The server's objects are tagged in place with the group id, and the final item
                // in the group is marked as the last one.
                reward = detailList.get(i);
                reward.setGroupId(rewardTO.getSignRuleId());
                if (i == groupSize - 1) {
                    reward.setLastInGroup(true);
                }
                reward.setStrProbability(nf.format(reward.getProbability() * 100.0) + "%");
                list.add(reward);
            }
        }

        // The new rows replace the old ones in the list the adapter was built with, and the
        // adapter is then notified.
        rewardDetailList.clear();
        rewardDetailList.addAll(list);
        rewardProbabilityAdapter.notifyDataSetChanged();
    }
}
