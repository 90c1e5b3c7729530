/*
 * Declares an empty final class with no fields or methods.
 */
package com.evledex.uis.activities;

public final class Placeholder {
}
