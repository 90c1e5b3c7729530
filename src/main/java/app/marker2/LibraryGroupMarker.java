package app.marker2;

import androidx.annotation.RestrictTo;

/**
 * A restrictTo target.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LibraryGroupMarker {}
