/*
 * ViewBinding subtype that redeclares getRoot with a non-null guarantee.
 */
package plugin.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

public interface RootViewProvider extends ViewBinding {
    @NonNull
    View getRoot();
}
