/*
 * Builds the skin attribute object for each of the six sk_ attribute names, and reports those
 * names for registration. create matches names case-insensitively, so "SK_BACKGROUND" also yields
 * a BackgroundAttr. Each attribute gets a ResourceFileUtil obtained from the current game
 * activity. With no such activity, create returns null and the factory list moves on to the next
 * factory.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.app.Activity;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.util.ResourceFileUtil;

import java.util.ArrayList;
import java.util.List;

public class CsSdkSkinAttrFactory extends AbstractSkinAttrFactory {

    // 样式
    public static final String SK_STYLE_ATTR_NAME = "sk_style";
    // 背景
    public static final String SK_BACKGROUND_ATTR_NAME = "sk_background";
    // 图片
    public static final String SK_SRC_ATTR_NAME = "sk_src";
    // 文字颜色
    public static final String SK_TEXTCOLOR_ATTR_NAME = "sk_textColor";
    // 文字
    public static final String SK_TEXT_ATTR_NAME = "sk_text";
    // 阴影颜色
    public static final String SK_SHADOWCOLOR_ATTR_NAME = "sk_shadowColor";

    @Override
    public BaseSkinAttr create(String attrName) {
        Activity activity = CsSdkHelper.getGameActivity();
        if (null == activity) {
            // Without an activity no resource helper can be made, so no attribute is built for any
            // name.
            return null;
        }

        BaseSkinAttr attr = null;
        ResourceFileUtil resourceFileUtil = ResourceFileUtil.init(CsSdkHelper.getGameActivity());
        if (SK_BACKGROUND_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new BackgroundAttr(resourceFileUtil);
        } else if (SK_SRC_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new SrcAttr(resourceFileUtil);
        } else if (SK_TEXTCOLOR_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new TextColorAttr(resourceFileUtil);
        } else if (SK_TEXT_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new TextAttr(resourceFileUtil);
        } else if (SK_STYLE_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new StyleAttr(resourceFileUtil);
        } else if (SK_SHADOWCOLOR_ATTR_NAME.equalsIgnoreCase(attrName)) {
            attr = new ShadowColorAttr(resourceFileUtil);
        }

        // Unknown names give null, which tells BaseSkinAttr.Factory to try the next factory.
        return attr;
    }

    @Override
    public List<String> getAttrNameList() {
        // A new list is built on each call. On first registration, names are appended in this
        // order, and that is the order in which SkinHelper tries them on each view.
        List<String> names = new ArrayList<>();
        names.add(SK_STYLE_ATTR_NAME);
        names.add(SK_BACKGROUND_ATTR_NAME);
        names.add(SK_SRC_ATTR_NAME);
        names.add(SK_TEXTCOLOR_ATTR_NAME);
        names.add(SK_TEXT_ATTR_NAME);
        names.add(SK_SHADOWCOLOR_ATTR_NAME);

        return names;
    }
}
