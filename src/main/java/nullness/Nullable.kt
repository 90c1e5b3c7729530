package nullness

/**
 * Nullness and resource markers the sources import from this package; binary retention, like
 * MethodMarker, so they stay in class files and reflection does not see them.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Nullable
