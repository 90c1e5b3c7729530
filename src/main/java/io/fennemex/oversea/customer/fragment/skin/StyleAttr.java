/*
 * Expands a style reference into the skin attributes it sets. parse acts only when the value
 * starts with "@" and the view is still reachable. It resolves five attribute ids against the
 * view's AttributeSet and keeps each non-empty string value together with a new attribute object
 * from the factory; doApply later applies those to the same view.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class StyleAttr extends BaseSkinAttr {
    /**
     * 如果启用了换肤属性，则style属性中对应的属性一定要覆盖，而不能使用style中的属性
     */
    private Map<BaseSkinAttr, Pair<String, String>> skinAttrs;

    public StyleAttr(IResourceFileUtil resourceFileUtil) {
        super(resourceFileUtil);
    }

    @Override
    public void doApply(View view) {
        if (null == view) {
            return;
        }

        if (null == skinAttrs || skinAttrs.isEmpty()) {
            return;
        }

        for (Map.Entry<BaseSkinAttr, Pair<String, String>> entry : skinAttrs.entrySet()) {
            BaseSkinAttr skinAttr = entry.getKey();
            Pair<String, String> value = entry.getValue();
            skinAttr.apply(view, attrs, value.first, value.second);
        }
    }

    @Override
    public void parse(String attrName, String attrValue) {
        super.parse(attrName, attrValue);
        if (attrValue.startsWith("@")) {
            // viewRef is filled by apply before parse runs; if the view is gone, skinAttrs stays
            // null and doApply does nothing.
            View view = this.viewRef.get();
            if (null == view) {
                return;
            }

            //建立属性ID和属性名称的对应关系
            SparseArray<String> skinAttrNameIds = new SparseArray<>();
            skinAttrNameIds.put(resourceFileUtil.getBackGroundAttr(), resourceFileUtil.getBackGroundAttrName());
            skinAttrNameIds.put(resourceFileUtil.getTextAttr(), resourceFileUtil.getTextAttrName());
            skinAttrNameIds.put(resourceFileUtil.getTextColorAttr(), resourceFileUtil.getTextColorAttrName());
            skinAttrNameIds.put(resourceFileUtil.getShadowColorAttr(), resourceFileUtil.getShadowColorAttrName());
            skinAttrNameIds.put(resourceFileUtil.getSrcAttr(), resourceFileUtil.getSrcAttrName());

            //根据属性创建TypeArray对象
            int size = skinAttrNameIds.size();
            // SparseArray keeps its keys sorted ascending, so attrIds comes out sorted as
            // obtainStyledAttributes requires. Two getters returning the same id collapse into one
            // entry.
            int[] attrIds = new int[skinAttrNameIds.size()];
            String[] skinAttrNames = new String[size];
            for (int index = 0; index < skinAttrNameIds.size(); index++) {
                attrIds[index] = skinAttrNameIds.keyAt(index);
                skinAttrNames[index] = skinAttrNameIds.valueAt(index);
            }
            TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, attrIds);

            skinAttrs = new LinkedHashMap<>();
            for (int index = 0; index < size; index++) {
                String name = skinAttrNames[index];
                // The index lines up with attrIds, so this value belongs to skinAttrNames[index].
                String value = typedArray.getString(index);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // Names the factory does not know give null and are dropped. Each key is a new
                // object, so no entry replaces another, and insertion order follows ascending
                // attribute id.
                BaseSkinAttr skinAttr = BaseSkinAttr.Factory.create(name);
                if (null != skinAttr) {
                    skinAttrs.put(skinAttr, new Pair<String, String>(name, value));
                }
            }

            typedArray.recycle();
        }
    }
}
