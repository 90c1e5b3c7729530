/*
 * Lets screens receive Activity results without being the fragment that made the request. A screen
 * registers under a request code in a process-wide static map, and the host Activity passes each
 * result to onActivityResult. That call forwards the result to the listener registered for the
 * code. A second register with the same code replaces the first, and a listener stays until
 * unregister removes it.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.content.Intent;
import android.util.SparseArray;

/**
 * 按请求码登记界面，宿主 Activity 收到的结果经 {@link #onActivityResult} 转给登记的界面
 */
public class ActivityResultHelper {
    public interface OnActivityResultListener {
        void onHelperActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Static, so the registrations outlive any single Activity; one request code maps to at most
     * one listener.
     */
    private static final SparseArray<OnActivityResultListener> sListeners = new SparseArray<>();

    public static void register(int requestCode, OnActivityResultListener listener) {
        sListeners.put(requestCode, listener);
    }

    public static void unregister(int requestCode) {
        sListeners.remove(requestCode);
    }

    /** @return 有界面登记了这个请求码 */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityResultListener listener = sListeners.get(requestCode);
        if (listener != null) listener.onHelperActivityResult(requestCode, resultCode, data);
        // Lets the host Activity know whether the result was consumed here or still needs its own
        // handling.
        return listener != null;
    }
}
