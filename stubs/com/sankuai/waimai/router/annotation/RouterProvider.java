/*
 * Stand-in for WMRouter's RouterProvider annotation (the router library is not served here).
 * Marks the static method that hands out the instance of a @RouterService class; the app's
 * service registry (com.sydatra.mz.ServiceLocator) calls it on every lookup.
 */
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RouterProvider {
}
