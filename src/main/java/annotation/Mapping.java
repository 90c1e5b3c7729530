/*
 * A method annotation kept only in source, holding a required string and an optional array of
 * nested Entry records, each a name, an int value and a mask.
 */
package annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性映射注解
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface Mapping {
    @NonNull
    String value();
    @NonNull
    Entry[] intMapping() default {};
    /**
     * An empty target list means Entry can't annotate any declaration and can only appear as a
     * value inside intMapping.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Entry {
        @NonNull
        String name();
        int value();
        // An entry that leaves out mask gets 0.
        int mask() default 0;
    }
}
