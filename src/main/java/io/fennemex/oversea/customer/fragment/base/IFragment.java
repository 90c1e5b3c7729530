/*
 * Lists the Fragment lifecycle callbacks and accessors that a hosting fragment can forward to a
 * delegate or expose to it. The signatures match Fragment's own methods, so a Fragment subclass
 * can satisfy most of them by inheritance. Fragment managers come in two pairs: the getApp pair
 * returns framework android.app managers and the getSupport pair returns androidx ones.
 * SupportV4DialogFragment, an androidx host, throws from its methods named after the getApp pair.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface IFragment {

    /**
     * A null result lets a host keep its own inflater; SupportV4DialogFragment falls back to the
     * superclass inflater in that case.
     */
    LayoutInflater onGetLayoutInflater(Bundle savedInstanceState);

    void onStart();

    void onStop();

    void onDestroy();

    void onActivityCreated(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);

    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void onDestroyView();

    void onActivityResult(
            int requestCode, int resultCode, Intent data);

    /**
     * Deprecated Activity overload kept beside the Context one, so a host can forward both attach
     * callbacks.
     */
    @Deprecated
    void onAttach(Activity activity);

    void onAttach(Context context);

    void onCreate(@Nullable Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onDetach();

    LayoutInflater getLayoutInflater(Bundle savedInstanceState);

    void onHiddenChanged(boolean hidden);

    void setArguments(Bundle args);

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void setRetainInstance(boolean retain);

    boolean getRetainInstance();

    void setUserVisibleHint(boolean isVisibleToUser);

    boolean isRemoving();

    String getString(@StringRes int resId);

    /**
     * Framework android.app manager, as opposed to the androidx manager returned by
     * getSupportFragmentManager below.
     */
    FragmentManager getAppFragmentManager();

    FragmentManager getAppChildFragmentManager();

    Bundle getArguments();

    void startActivityForResult(Intent intent, int requestCode);

    Resources getResources();

    Activity getActivity();

    void startActivity(Intent intent);

    String getString(@StringRes int resId, Object... formatArgs);

    /**
     * androidx child manager, the counterpart of getAppChildFragmentManager.
     */
    androidx.fragment.app.FragmentManager getSupportChildFragmentManager();

    androidx.fragment.app.FragmentManager getSupportFragmentManager();

    boolean isAdded();
}
