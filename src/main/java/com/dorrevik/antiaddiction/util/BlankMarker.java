/*
 * An empty final class with no members, state or behaviour.
 */
package com.dorrevik.antiaddiction.util;

public final class BlankMarker {
}
