/*
 * Declares an empty final class with no members or behavior.
 */
package com.evledex.nets.mock;

public final class DisplayCutoutHelper {}
