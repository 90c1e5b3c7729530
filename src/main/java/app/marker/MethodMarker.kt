/*
 * Marks functions; the marker stays in class files but is invisible to runtime reflection.
 */
package app.marker

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class MethodMarker
