/*
 * Inherits all behaviour from DefaultApiTrackerImpl; createApiTracker picks it for platform 2.
 */
package com.evledex.util.track;

class OeApiTrackerImpl extends DefaultApiTrackerImpl {
}
