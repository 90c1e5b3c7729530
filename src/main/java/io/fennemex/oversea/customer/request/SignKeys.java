/*
 * Because it is kept at runtime and allowed only on fields, its value() can be read by reflection
 * from the annotated constant.
 */
package io.fennemex.oversea.customer.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在接口路径常量上：除公共参数外还要参与签名的参数名，按签名顺序
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SignKeys {
    String[] value();
}
