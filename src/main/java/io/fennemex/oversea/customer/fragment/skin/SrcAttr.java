/*
 * Sets an ImageView's image from a skin value. A drawable entry is looked up through the resource
 * helper, while a color resource or a literal color becomes a solid ColorDrawable. Other views are
 * left untouched.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SrcAttr extends BaseSkinAttr {

    public SrcAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    /**
     * Falls back to a method named after the entry on the helper's runtime class, invoked with no
     * receiver and no arguments, so it must be a static, no-argument method returning a Drawable.
     * A missing method or failed call is printed and null is returned.
     */
    private Drawable getDrawable(IResourceFileUtil sdk, String entryName) {
        Drawable drawable = sdk.getDrawable(entryName);
        if (null == drawable) {
            try {
                Method getOverseaSdkDrawableMethod = resourceFileUtil.getClass().getDeclaredMethod(entryName);
                drawable = (Drawable) getOverseaSdkDrawableMethod.invoke(null);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return drawable;
    }

    @Override
    public void doApply(View view) {
        if (!(view instanceof ImageView)) {
            return;
        }

        if (isDrawableType()) {
            Drawable drawable = getDrawable(resourceFileUtil, entryName);
            // A null drawable leaves the current image in place.
            if (null != drawable) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        } else if (isColorType()) {
            Drawable drawable = new ColorDrawable(resourceFileUtil.getColor(entryName));
            ((ImageView) view).setImageDrawable(drawable);
        } else if (isColorValueType()) {
            Drawable drawable = new ColorDrawable(Color.parseColor(entryName));
            ((ImageView) view).setImageDrawable(drawable);
        }
    }
}
