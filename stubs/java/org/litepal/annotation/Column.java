// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** true: the field is not stored */
    boolean ignore() default false;
}
