/*
 * Tries each registered skin attribute name on a freshly created view. Names enter
 * registeredAttrName once each, in first-registration order. applySkin reads each name from the
 * res-auto namespace of the view's AttributeSet; for a non-empty value it builds the matching
 * attribute through BaseSkinAttr.Factory and applies it.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SkinHelper {

    /**
     * 皮肤属性的Schema名称
     */
    final static String DEFAULT_SCHEMA_NAME = "http://schemas.android.com/apk/res-auto";

    /**
     * 是否启用换肤属性
     */
    final static String ENABLED_ATTR_NAME = "dcn_skin_enabled";

    private static List<String> registeredAttrName = new ArrayList<>();

    private static void applyAttr(View view, AttributeSet attrs, String attrName) {
        String attrValue = attrs.getAttributeValue(DEFAULT_SCHEMA_NAME, attrName);
        // An absent attribute comes back null, so a view without it is skipped; a name no factory
        // matches yields no attribute and is skipped too.
        if (TextUtils.isEmpty(attrValue)) {
            return;
        }

        BaseSkinAttr skinAttr = BaseSkinAttr.Factory.create(attrName);
        if (null != skinAttr) {
            skinAttr.apply(view, attrs, attrName, attrValue);
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    @SuppressLint("ResourceType")
    public static void applySkin(View view, AttributeSet attrs) {
        if (null == view) {
            return;
        }
        if (null == attrs) {
            return;
        }

        for (String name : registeredAttrName) {
            applyAttr(view, attrs, name);
        }
    }

    public static void registerAttrName(String attrName) {
        if (!registeredAttrName.contains(attrName)) {
            registeredAttrName.add(attrName);
        }
    }

}
