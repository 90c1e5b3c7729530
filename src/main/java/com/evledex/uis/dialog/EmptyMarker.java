/*
 * Declares an empty final class with no members or behavior.
 */
package com.evledex.uis.dialog;

public final class EmptyMarker {
}
