/*
 * Callback that receives a Context together with the View attached to it.
 */
package net.melsatia;

import android.content.Context;
import android.view.View;

public interface ViewAttachCallback {
    void onAttach(Context context, View view);
}
