/*
 * A final class with no members; it declares no constants and has no behaviour.
 */
package com.evledex.util.track;

public final class TrackConstants {
}
