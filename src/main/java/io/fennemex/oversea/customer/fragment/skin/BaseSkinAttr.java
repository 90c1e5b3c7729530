/*
 * Turns one skin attribute value from a layout into a change on a view. apply stores the
 * AttributeSet and a weak reference to the view, calls parse to split the value into entryType and
 * entryName, then calls the subclass's doApply, so an overriding parse can already read viewRef
 * and attrs. Factory keeps a static list of attribute factories, asks them in turn and returns the
 * first attribute any of them builds.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSkinAttr {
    public String attrName;
    public String entryName;
    public String entryType;
    public String attrValue;
    protected WeakReference<View> viewRef;
    protected AttributeSet attrs;
    protected IResourceFileUtil resourceFileUtil;

    public BaseSkinAttr(IResourceFileUtil fileUtil) {
        this.resourceFileUtil = fileUtil;
    }

    public void parse(String attrName, String attrValue) {
        this.attrName = attrName;
        this.attrValue = attrValue;

        if (attrValue.startsWith("@color/")) {//例如android:background="@color/white"
            this.entryName = attrValue.replace("@color/", "");
            this.entryType = "color";
        } else if (attrValue.startsWith("@drawable/")) {//例如android:background=“@drawable/background”
            this.entryName = attrValue.replace("@drawable/", "");
            this.entryType = "drawable";
        } else if (attrValue.startsWith("#")) {
            this.entryType = "colorValue";//android:background="#ff0000"
            this.entryName = attrValue;
        }
    }

    public boolean isColorType() {
        return "color".equalsIgnoreCase(entryType);
    }

    public boolean isColorValueType() {
        return "colorValue".equalsIgnoreCase(entryType);
    }

    public boolean isDrawableType() {
        return "drawable".equalsIgnoreCase(entryType);
    }

    public abstract void doApply(View view);

    public final void apply(View view, AttributeSet attrs, String attrName, String attrValue) {
        this.attrs = attrs;
        this.viewRef = new WeakReference<View>(view);

        parse(attrName, attrValue);

        doApply(view);
    }

    public static class Factory {
        private static List<AbstractSkinAttrFactory> factories = new ArrayList<>();

        public static void addSdkFactory(AbstractSkinAttrFactory factory) {
            // Inserting at index 0 makes the latest factory win: after adding A then B, create
            // asks B first. The factory's names are registered so that SkinHelper looks them up on
            // each view.
            factories.add(0, factory);
            List<String> names = factory.getAttrNameList();
            if (null != names && !names.isEmpty()) {
                for (String name : names) {
                    SkinHelper.registerAttrName(name);
                }
            }
        }

        public static BaseSkinAttr create(String attrName) {
            BaseSkinAttr attr = null;
            for (AbstractSkinAttrFactory factory : factories) {
                attr = factory.create(attrName);
                if (null != attr)
                    break;
            }

            return attr;
        }
    }
}
