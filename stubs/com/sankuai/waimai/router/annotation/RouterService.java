/*
 * Stand-in for WMRouter's RouterService annotation (the router library is not served here).
 * Marks a class that the app's service registry (com.sydatra.mz.ServiceLocator) hands out for
 * the given interfaces.
 */
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterService {
    Class<?>[] interfaces();

    String[] key() default {};

    boolean singleton() default false;
}
