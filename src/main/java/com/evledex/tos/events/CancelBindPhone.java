/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.evledex.tos.events;

public class CancelBindPhone {
}
