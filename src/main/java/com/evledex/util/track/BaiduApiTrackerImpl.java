package com.evledex.util.track;

/**
 * 百度推广
 */
class BaiduApiTrackerImpl extends DefaultApiTrackerImpl {
}
