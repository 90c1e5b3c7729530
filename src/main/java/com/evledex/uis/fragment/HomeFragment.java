/*
 * Builds a tabbed home screen: one fixed first tab plus one tab per category tag stored in
 * preferences, a ViewPager whose pages come from getItem, a header whose tab strip fades as the
 * app bar collapses, a search hint fetched from the network, and a marker shown while downloads
 * exist. viewCreated runs the setup in a fixed order: initData must fill pageItems before
 * initPager builds the adapter and the custom tab views from it. The static searchConfigTO is set
 * by the network response, passed to the search and category screens on click, and cleared in
 * onDestroyView. EventBus registration spans viewCreated to onDestroyView, and each download
 * status event re-runs the download count query.
 */
package com.evledex.uis.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.evledex.R;
import com.evledex.databinding.FrHomeBinding;
import com.evledex.download.DownloadManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.CategoryTagTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.TabTitleTO;
import com.evledex.tos.box.SearchConfigTO;
import com.evledex.tos.events.DownloadStatusChangeEvent;
import com.evledex.uis.adapters.TabPagerAdapter;
import com.evledex.util.IntentHelper;
import com.evledex.util.PreferUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 游戏等页面主页
 */
@Keep
public class HomeFragment extends BaseBindingFragment<FrHomeBinding> implements TabPagerAdapter.FragmentProvider, View.OnClickListener {


    /**
     * Tab titles. Index 0 is the fixed tab, and index i > 0 maps to categoryTags.get(i - 1), which
     * is the offset getItem relies on.
     */
    private List<TabTitleTO> pageItems;
    private List<CategoryTagTO> categoryTags;
    /**
     * Static, so it outlives this instance. It stays null until the search config response
     * arrives, and again after onDestroyView; in those cases onClick passes null to the started
     * screens.
     */
    public static SearchConfigTO searchConfigTO;

    @Override
    public int getLayoutRes() {
        return R.layout.O0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchConfigTO = null;
        // Pairs with the register call in viewCreated, so each created view registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewCreated(@NotNull View rootView) {
        // Registration enables downloadStatusChanged, which keeps the download marker current
        // while the view exists.
        EventBus.getDefault().register(this);
        setHeaderPosition();
        // Collapse distance in pixels (48dp) over which the tab strip fades from opaque to
        // transparent.
        int endScrollY = ScreenUtil.dp2px(48.0f);

        binding.appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The offset i is 0 when expanded and negative while collapsing. For example, with
            // endScrollY = 144px (48dp at 3x density), i = -72 gives 1 - 72/144 = 0.5, and i =
            // -144 gives 0.
            float ratio = 1- 1f*Math.abs(i)/ endScrollY;
            binding.tabContainer.setAlpha(ratio);
        });

        // Both views route to onClick, which dispatches on the view id.
        binding.titleText.setOnClickListener(this);
        binding.logo.setOnClickListener(this);

        pageItems = new ArrayList<>();
        // Must run before initPager: the adapter, the offscreen limit and the custom tab loop all
        // read pageItems.size().
        initData();
        initPager();
        getSearchConfig();
        judgeHasDownloadTask();
        binding.menuIcon.setOnClickListener(this);
    }

    private void initPager() {
        ViewPager pager = binding.viewPager;
        pager.setAdapter(new TabPagerAdapter<TabTitleTO>(getChildFragmentManager(), pageItems, this));
        // A limit equal to the tab count keeps every created page alive, so switching tabs does
        // not recreate category fragments.
        pager.setOffscreenPageLimit(pageItems.size());

        TabLayout tabLayout = binding.tabLayout;
        // setupWithViewPager creates one tab per adapter page. The custom views set in the loop
        // below then replace each tab's default look.
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, because updateTabStyle needs the
                // inflated text view.
                if (tab.getCustomView() == null) {
                    return;
                }
                updateTabStyle(tab.getCustomView(), true);
                ActionTrackHelper.trackIndexTabClick((String) tab.getText(), "default");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                updateTabStyle(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Read once after setup so the initially selected tab gets the selected style in the loop.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < pageItems.size(); i++) {
            TabTitleTO item = pageItems.get(i);
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View itemView = inflater.inflate(R.layout.K2, null);
                TextView tabText = itemView.findViewById(R.id.xc);
                tabText.setText(item.getTitle());
                updateTabStyle(itemView, selectedPosition == i);
                tabAt.setCustomView(itemView);
                // Long-click and, on API 26+, the tooltip are turned off, so a long press does not
                // pop up the tab title.
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= 26) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }

    /**
     * Selected tabs get 20sp bold text and others 16sp normal. The view must contain R.id.xc, as
     * the layout inflated in initPager does.
     */
    private void updateTabStyle(View item,boolean selected) {
        TextView tabText = item.findViewById(R.id.xc);
        if (selected) {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void initData() {
        pageItems.add(new TabTitleTO("推荐"));
        // Reads the category tag list saved under "home_game_tag". When nothing is stored, it
        // falls back to an empty list, which leaves only the fixed first tab.
        categoryTags = PreferUtil.getInstance().getList(
                "home_game_tag", new TypeToken<List<CategoryTagTO>>() {
                }.getType());
        if (categoryTags == null) {
            categoryTags = new ArrayList<>();
        }
        for (CategoryTagTO item : categoryTags) {
            pageItems.add(new TabTitleTO(item.getZoneLabelName()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the fixed list page. Any other position takes the tag one index earlier;
        // for example, position 2 uses categoryTags.get(1) and also receives 2.
        if (position == 0) {
            return new GameListModFragment();
        } else {
            return new CategoryFragment(categoryTags.get(position - 1), position);
        }
    }

    /**
     * 获取搜索热词
     */
    private void getSearchConfig() {
        SygNetService.loadSearchConfig(
                new BaseObserver<ResponseTO<SearchConfigTO>>(this) {
                    @Override
                    public void onNext(ResponseTO<SearchConfigTO> responseTO) {
                        // Only a successful response with data updates anything. Failures and
                        // onError leave the title text and the static config as they were.
                        if (responseTO.isSuccess() && responseTO.getData() != null) {
                            SearchConfigTO searchConfigTO = responseTO.getData();
                            HomeFragment.searchConfigTO = searchConfigTO;
                            if (searchConfigTO != null && searchConfigTO.getSearchHotTO() != null) {
                                binding.titleText.setText(searchConfigTO.getSearchHotTO().getDescription());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mc: // 搜索图标
                IntentHelper.startSearch(getActivity(), searchConfigTO);
                break;
            case R.id.x5: // 下载图标
                IntentHelper.startDownloadManager(getActivity());
                break;
            // Opens the category screen with the same shared search config, which may be null.
            case R.id.Zd:
                IntentHelper.startCategory(getActivity(), searchConfigTO);
                break;
        }
    }
    private void judgeHasDownloadTask() {
        // The count result toggles the divider: it is visible when the count is above 0 and gone
        // at 0.
        DownloadManager.getInstance().countDownloads().subscribe(new BaseObserver<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                binding.dividerEnd.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadStatusChanged(DownloadStatusChangeEvent event) {
        // Each status change re-queries the count. ThreadMode.MAIN delivers the event on the main
        // thread, where the view update happens.
        judgeHasDownloadTask();
    }

    private void setHeaderPosition() {
        // The status bar height is applied three ways: as the search icon's height, as the app
        // bar's top margin and as the pager's bottom margin.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
        View searchIcon = binding.searchIcon;
        searchIcon.getLayoutParams().height = statusBarHeight;
        View appBar = binding.appBar;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        appBar.setLayoutParams(layoutParams);

        View viewPager = binding.viewPager;
        layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        layoutParams.bottomMargin = statusBarHeight;
        viewPager.setLayoutParams(layoutParams);
    }

}
