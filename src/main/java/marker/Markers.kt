package marker

/**
 * Nullness and resource markers the sources import from this package; binary retention, like
 * MethodMarker, so they stay in class files and reflection does not see them.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Nullable

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NeverNull

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class MaybeNull

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NonNullMarker

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NonNullParam

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NullableParam

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NonNullRef

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NullableRef

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class LayoutRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class StyleRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ColorRes

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class StringResource

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Keep

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ApiLevel(val api: Int)

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ApiRequired(val api: Int)
