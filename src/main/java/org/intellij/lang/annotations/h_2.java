/*
 * Annotation type h_2 with one required String value. It has no @Retention, so it is kept in class
 * files but is not readable at runtime.
 */
package org.intellij.lang.annotations;

public @interface h_2 {
    String value();
}
