/*
 * Declares an empty class with no fields or methods.
 */
package com.sydatra.ssclub.bean;

public class UserVideosBean {
}
