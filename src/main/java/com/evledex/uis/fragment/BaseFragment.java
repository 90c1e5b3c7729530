/*
 * Gives each fragment a LoadingFramLayout root that can switch among loading, empty, error and
 * content states. It also records a random visit session id and a start time at view creation.
 * After the view is created, the abstract viewCreated hook runs. Before that hook, and again each
 * time the fragment is shown, a top-level fragment may change its BaseActivity's gray setting. On
 * view destruction, SygNetService disposes any observers tied to the fragment.
 */
package com.evledex.uis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evledex.nets.SygNetService;
import com.evledex.uis.activities.BaseActivity;
import com.evledex.uis.widget.LoadingFramLayout;
import com.evledex.util.AppSetting;

import java.util.UUID;

public abstract class BaseFragment extends Fragment {

    /**
     * These are the possible results of getGrayConfig: the page is listed as gray, the page is not
     * listed, or the fragment is nested and its parent handles gray.
     */
    protected static final int GRAY_TRUE = 1;
    protected static final int GRAY_FALSE = 2;
    protected static final int GRAY_NESTED = 3;

    /**
     * The value 0 means the gray result has not been worked out yet. getGrayConfig computes it
     * once and reuses it afterwards.
     */
    private int grayChecked;
    protected String visitSession;    // 页面单次访问session
    protected long visitStartTime;    // 页面进入时间

    protected LoadingFramLayout mRootView;


    /**
     * 检查灰度设置，父fragment自行通过 applyGray 来接管灰度设置
     */
    private void applyGray() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            int gray = getGrayConfig();
            // A nested fragment leaves the activity's gray setting to its parent.
            if (gray == GRAY_NESTED) return;

            BaseActivity baseActivity = (BaseActivity) activity;
            boolean needGray = baseActivity.isGray();
            // Changes happen only while the activity reports gray. A listed page then keeps gray
            // on, and an unlisted page turns it off.
            if (!needGray) return;

            baseActivity.setGray(gray == GRAY_TRUE);
        }
    }


    public void endLoading() {
        mRootView.hide();
    }

    public abstract void viewCreated(@NonNull View view);


    /**
     * Lookups go through mRootView, which exists only after onCreateView.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        // noinspection ConstantConditions
        return mRootView.findViewById(id);
    }

    /**
     * 返回此 Fragment 对应的 layoutResId
     */
    public abstract int getLayoutRes();

    public void hide() {}


    public int getGrayConfig() {
        if (grayChecked == 0) {
            // A fragment with a parent is always NESTED. Otherwise AppSetting decides by the
            // class's simple name.
            grayChecked = getParentFragment() != null ? GRAY_NESTED :
                    AppSetting.isGrayPage(getContext(), getClass().getSimpleName()) ? GRAY_TRUE : GRAY_FALSE;
        }
        return grayChecked;
    }

    public void inflateContent(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(getLayoutRes(), container);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each new view gets a fresh session id and start time, so a recreated view counts as a
        // new visit.
        visitSession = UUID.randomUUID().toString();
        visitStartTime = System.currentTimeMillis();
        mRootView = new LoadingFramLayout(inflater.getContext());
        inflateContent(inflater, mRootView);
        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SygNetService.disposeObserversFor(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Gray is applied again only when the fragment becomes visible, not when it is hidden.
        if (!hidden) applyGray();
    }

    /**
     * 灰度设置优先于viewCreated
     */
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only top-level fragments apply gray here, and this happens before viewCreated runs.
        if (getParentFragment() == null) applyGray();
        viewCreated(view);
    }

    public void show() {}

    public long getVisitDuration() {
        return System.currentTimeMillis() - visitStartTime;
    }

    public void showEmptyView() {
        mRootView.showEmpty();
    }

    public void showErrView() {
        mRootView.showError();
    }

    public void showLoading() {
        mRootView.showLoading();
    }
}
