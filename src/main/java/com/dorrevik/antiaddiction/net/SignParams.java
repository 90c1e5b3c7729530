package com.dorrevik.antiaddiction.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Signature param list annotation.
 * Lists the request field keys whose values are collected and
 * passed to FennemexCodecUtil.signParam() to generate the
 * request signature.
 *
 * <p>Signing algorithm:
 * <ol>
 *   <li>Start with the values of the common base params</li>
 *   <li>Iterate over the keys listed in this annotation, in order</li>
 *   <li>Extract the value of each key from the request params</li>
 *   <li>Truncate any value longer than 100 characters</li>
 *   <li>Pass all values to FennemexCodecUtil.signParam()</li>
 * </ol>
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SignParams {
    /**
     * 需要签名的参数名列表。
     * 签名时将按此顺序提取对应 key 的值。
     */
    String[] value();
}
