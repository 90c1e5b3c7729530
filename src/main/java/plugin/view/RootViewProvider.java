package plugin.view;

import android.view.View;

import app.marker.NonNull;

public interface RootViewProvider {
    /**
     * Implementations must always return a view, never null.
     */
    @NonNull
    View getRoot();
}
