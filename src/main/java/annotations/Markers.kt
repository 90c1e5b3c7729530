package annotations

/**
 * Nullness and resource markers the sources import from this package; binary retention, like
 * MethodMarker, so they stay in class files and reflection does not see them.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Nullable

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ValueRange(val from: Long, val to: Long)
