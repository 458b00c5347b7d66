/*
 * Serializable holder of one album photo string, carried inside LoginBean's album list.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;

public class Albums implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
