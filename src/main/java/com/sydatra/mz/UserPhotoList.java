package com.sydatra.mz;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's photo wall, as the server sends it. */
public class UserPhotoList {
    private ArrayList<Photo> list;

    public ArrayList<Photo> getList() {
        return list;
    }

    public static class Photo implements Serializable {
        private String url;
        private String isVip;

        public String getUrl() {
            return url;
        }

        /** "1": only VIP members may see it. */
        public String isVip() {
            return isVip;
        }
    }
}
