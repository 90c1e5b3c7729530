/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package com.evledex.uis.widget;

public final class EmptyHolder {
}
