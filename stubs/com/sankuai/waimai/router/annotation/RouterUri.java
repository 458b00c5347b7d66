/*
 * Stand-in for WMRouter's RouterUri annotation (the router library is not served here).
 * Marks an activity with the path(s) it answers under the app's scheme; the app's own router
 * (com.sydatra.mz.RouterManager) reads it.
 */
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String[] path();
}
