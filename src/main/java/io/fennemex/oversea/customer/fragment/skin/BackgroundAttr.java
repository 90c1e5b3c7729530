/*
 * A skin attribute that sets a view's background from entryName. The first kind that matches wins:
 * drawable, then colour resource, then literal colour. Any other kind leaves the view as it was.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundAttr extends BaseSkinAttr {
    public BackgroundAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    /**
     * 图片资源先取皮肤包里的，没有时调资源工具类上同名的无参静态方法（代码画的背景，如
     * dgcs_emoji_bg）；取不到就不改。颜色同 {@link TextColorAttr}。
     */
    @Override
    public void doApply(View view) {
        if (isDrawableType()) {
            Drawable drawable = resourceFileUtil.getDrawable(entryName);
            if (drawable == null) {
                try {
                    // invoke(null) works only for a static method with no arguments on
                    // resourceFileUtil's runtime class. A missing method, an instance method or a
                    // non-Drawable result is caught and printed, and the background stays
                    // unchanged.
                    drawable = (Drawable) resourceFileUtil.getClass().getDeclaredMethod(entryName).invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (drawable != null) view.setBackground(drawable);
        } else if (isColorType()) {
            view.setBackgroundColor(resourceFileUtil.getColor(entryName));
        } else if (isColorValueType()) {
            view.setBackgroundColor(Color.parseColor(entryName));
        }
    }
}
