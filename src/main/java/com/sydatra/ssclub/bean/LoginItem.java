/*
 * Immutable: all four fields are final and set once in the constructor. image must be a drawable
 * resource id, because AutoAdapter passes it to setImageResource.
 */
package com.sydatra.ssclub.bean;

/**
 * 注册页头像墙的一项
 */
public class LoginItem {
    public final int image;
    public final int age;
    public final String city;
    public final String tag;

    public LoginItem(int image, int age, String city, String tag) {
        this.image = image;
        this.age = age;
        this.city = city;
        this.tag = tag;
    }
}
