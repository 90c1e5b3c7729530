/*
 * Declares an empty final class with no fields or methods.
 */
package com.evledex.util;

public final class SpareUtilJ {
}
