/*
 * Marks an API method with the form field names to sign; runtime retention lets an interceptor
 * read them through reflection.
 */
package com.evledex.nets;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * BoxApiService 接口上需要参与签名的表单字段名; ParamsEncryptInterceptor.initEncryptParams 读取.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldNames {
    String[] value();
}
