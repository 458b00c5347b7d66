/*
 * Only holds an empty nested BannerBean; neither class declares fields or methods.
 */
package com.sydatra.ssclub.bean;

public class BaseArrayBean {
    public static class BannerBean {
    }
}
