/*
 * A marker for types, kept only in source, whose RestrictTo meta-annotation limits its use to code
 * within the same library group prefix.
 */
package annotation;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX) //约束使用范围
public @interface Restricted {
}
