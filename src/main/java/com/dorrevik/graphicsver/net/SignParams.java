/*
 * Runtime-retained field annotation that ApiHelper's static block reads by reflection; the
 * annotated field's value names an API path and value() lists the parameters signed for it.
 */
package com.dorrevik.graphicsver.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用户标注‘不同接口的签名使用不同的请求参数’这一信息
 * 用户标注类变量的值存分两类:
 * 1. API/URL路径：标注所在类成员字段对应值，最终需要签名时匹配这个值；必须为静态字段
 * 2. 规则，即参数名称 ， 通过value()提供
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface SignParams {
    String[] value();
}
