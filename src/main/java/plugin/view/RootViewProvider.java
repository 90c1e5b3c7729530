package plugin.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.marker.NonNull;

public interface RootViewProvider extends ViewBinding {
    /**
     * Implementations must always return a view, never null.
     */
    @NonNull
    View getRoot();
}
