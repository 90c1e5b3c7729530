/*
 * Sets a TextView's text shadow from a color resource or a literal color, with radius and both
 * offsets fixed at 4 pixels; other views and drawable values are left alone.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class ShadowColorAttr extends BaseSkinAttr {
    public ShadowColorAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    @Override
    public void doApply(View view) {
        if (view instanceof TextView) {
            if (isColorType()) {
                ((TextView) view).setShadowLayer(4f, 4f, 4f, resourceFileUtil.getColor(entryName));
            } else if (isColorValueType()) {
                ((TextView) view).setShadowLayer(4f, 4f, 4f, Color.parseColor(entryName));
            }
        }
    }
}
