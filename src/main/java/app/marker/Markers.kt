package app.marker

/**
 * Nullness and resource markers the sources import from this package; binary retention, like
 * MethodMarker, so they stay in class files and reflection does not see them.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NonNull

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Nullable

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Nullable2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NeverNull

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class m0_2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class o0_2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class n_2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class z0_2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ColorRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DrawableRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class StringRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class FloatRange(val from: Double = Double.NEGATIVE_INFINITY, val to: Double = Double.POSITIVE_INFINITY)

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class IntRange(val from: Long = Long.MIN_VALUE, val to: Long = Long.MAX_VALUE)

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class RequiresApi(val value: Int = 1, val api: Int = 1)

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CheckResult

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class MainThread
