/*
 * Subclasses turn an attribute name into a BaseSkinAttr and list the names they accept.
 */
package io.fennemex.oversea.customer.fragment.skin;

import java.util.List;

/**
 * 按属性名创建换肤属性；不认识的名字返回 null
 */
public abstract class AbstractSkinAttrFactory {
    public abstract BaseSkinAttr create(String attrName);

    /** 这个工厂认识的属性名，注册给 SkinHelper 从布局里读取 */
    public abstract List<String> getAttrNameList();
}
