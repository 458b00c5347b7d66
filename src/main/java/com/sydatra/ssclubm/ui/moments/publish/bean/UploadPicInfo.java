package com.sydatra.ssclubm.ui.moments.publish.bean;

/** A picture of a moment as it is published: its size in px and its uploaded URL. */
public class UploadPicInfo {
    private String width;
    private String height;
    private String img;

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
