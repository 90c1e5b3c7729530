package com.evledex.util.validcode;

/**
 * Has no members; final, so it cannot be subclassed.
 */
public final class ValidCodeConstants {
}
