/*
 * Launches activities for a result through a headless fragment and sends each result back to the
 * listener given for that call. with() finds or attaches the single tagged instance. start()
 * launches the intent at once, or defers it to onActivityCreated when the fragment is not yet
 * added. onActivityResult looks up, removes and invokes the listener registered for the request
 * code.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

public class ActivityResultFragment extends Fragment {
    /**
     * Key under which the platform keeps saved fragment state in a bundle; onCreate strips it so
     * nothing is restored from a saved instance.
     */
    static final String FRAGMENTS_TAG = "android:fragments";

    private static final String TAG = ActivityResultFragment.class.getName();
    /**
     * One listener per request code; a second start with the same code replaces the earlier
     * listener.
     */
    private SparseArray<OnActivityResultListener> reqListeners = new SparseArray<>();
    /**
     * Only one deferred launch is kept; a later start before attachment overwrites it.
     */
    private Runnable pendingStart = null;

    public static ActivityResultFragment with(FragmentManager fm) {
        final String TAG_FRAGMENT = TAG;
        ActivityResultFragment fragment = (ActivityResultFragment) fm.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            fm.beginTransaction().add(fragment, TAG_FRAGMENT).commit();
            // Runs the add right away so the returned fragment is attached and start() can launch
            // without deferring.
            fm.executePendingTransactions();
        }
        return fragment;
    }

    private static Bundle ensureBundleNoFragmentRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(ActivityResultFragment.FRAGMENTS_TAG);
        }

        return savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (pendingStart != null) {
            pendingStart.run();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnActivityResultListener resultListener = reqListeners.get(requestCode);
        if (resultListener != null) {
            // Removed before the callback, so each listener fires at most once and a start made
            // from inside the callback with the same code keeps its new listener.
            reqListeners.remove(requestCode);
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(ensureBundleNoFragmentRestore(savedInstanceState));
    }

    public void start(final Intent intent, final int reqCode, final OnActivityResultListener listener) {
        Runnable startActionRun = new Runnable() {
            @Override
            public void run() {
                try {
                    startActivityForResult(intent, reqCode);
                    // Registered only after the launch succeeds; if startActivityForResult throws,
                    // the catch reports RESULT_CANCELED with null data synchronously instead.
                    reqListeners.put(reqCode, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onActivityResult(reqCode, Activity.RESULT_CANCELED, null);
                }
            }
        };

        if (!isAdded()) {
            Log.d(TAG, "pending start...");
            pendingStart = startActionRun;
        } else {
            startActionRun.run();
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
