/*
 * Looks up colours, drawables and strings by resource name. It also exposes five skin attributes
 * (background, text, text colour, shadow colour, src), each as an id getter paired with a name
 * getter.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.graphics.drawable.Drawable;

/**
 * 换肤资源：按资源名取皮肤包里的颜色、图片、文字，以及换肤属性（sk_*）的 id 和名字
 */
public interface IResourceFileUtil {
    int getColor(String name);

    Drawable getDrawable(String name);

    String getString(String name);

    int getBackGroundAttr();

    String getBackGroundAttrName();

    int getTextAttr();

    String getTextAttrName();

    int getTextColorAttr();

    String getTextColorAttrName();

    int getShadowColorAttr();

    String getShadowColorAttrName();

    int getSrcAttr();

    String getSrcAttrName();
}
