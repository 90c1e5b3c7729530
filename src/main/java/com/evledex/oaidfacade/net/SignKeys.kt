/*
 * Runtime-visible field annotation listing, in order, the parameter names whose values ApiHelper
 * signs.
 */
package com.evledex.oaidfacade.net

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SignKeys(vararg val value: String)
