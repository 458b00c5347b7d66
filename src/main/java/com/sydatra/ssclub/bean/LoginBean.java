/*
 * Carries one user's profile as nested parts: AppUser holds account data, UserDesc holds body and
 * verification details, UserQrCode holds text fields and XingGetTrendsVO holds a voice card time.
 * Alongside these sit lists of trends and albums and a few counters. Every nested type implements
 * Serializable, so the whole object can go through Java serialization, for example as an Intent
 * extra. Only freeWatchVideo has a setter.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料（登录者本人或别人的主页），以及查看次数等附带数据
 */
public class LoginBean implements Serializable {
    private AppUser appUser;
    private UserDesc userDesc;
    private UserQrCode userQrCode;
    private XingGetTrendsVO xingGetTrendsVO;
    /**
     * trends starts as an empty ArrayList, so on an object built by its constructor getTrends
     * returns an empty list rather than null.
     */
    private List<DynamicBean> trends = new ArrayList<>();
    /**
     * albums has no initializer, so getAlbums returns null until a value is assigned.
     */
    private List<Albums> albums;
    private String name; // 车辆名称
    private String carBrandImg;
    /**
     * distance, onlineTime and the two free-watch counts are primitives, so missing values read as
     * 0 rather than null.
     */
    private double distance;
    private long onlineTime;
    private String authVideoUrl;
    private int freeWatchWechat;
    private int freeWatchVideo;

    public AppUser getAppUser() {
        return appUser;
    }

    public UserDesc getUserDesc() {
        return userDesc;
    }

    public UserQrCode getUserQrCode() {
        return userQrCode;
    }

    public XingGetTrendsVO getXingGetTrendsVO() {
        return xingGetTrendsVO;
    }

    public List<DynamicBean> getTrends() {
        return trends;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public String getName() {
        return name;
    }

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public double getDistance() {
        return distance;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getAuthVideoUrl() {
        return authVideoUrl;
    }

    public int getFreeWatchWechat() {
        return freeWatchWechat;
    }

    public int getFreeWatchVideo() {
        return freeWatchVideo;
    }

    /**
     * freeWatchVideo is the only field here with a setter, so it is the one value a holder of this
     * object can change in place.
     */
    public void setFreeWatchVideo(int freeWatchVideo) {
        this.freeWatchVideo = freeWatchVideo;
    }

    /**
     * Account part of the profile. job is a public field with no getter, while every other field
     * is private behind a getter.
     */
    public static class AppUser implements Serializable {
        private String id;
        private String token;
        private String nick;
        private String userheads;
        private String bgImg;
        private String province;
        private String city;
        private String constellation;
        public String job;
        /**
         * age, sex and vipState are plain ints that default to 0.
         */
        private int age;
        private int sex;
        private int vipState;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getNick() {
            return nick;
        }

        public String getUserheads() {
            return userheads;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getVipState() {
            return vipState;
        }
    }

    /**
     * Like the other nested parts it is Serializable, which Java serialization of LoginBean
     * requires for every non-transient field; adding a field of a non-serializable type would make
     * serialization throw NotSerializableException.
     */
    public static class UserDesc implements Serializable {
        private String authVoice;
        private String label;
        private String education;
        /**
         * bodyHeight, bodyWeight and authRealPhoto default to 0 when not set.
         */
        private int bodyHeight;
        private int bodyWeight;
        private int authRealPhoto;

        public String getAuthVoice() {
            return authVoice;
        }

        public String getLabel() {
            return label;
        }

        public String getEducation() {
            return education;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public int getAuthRealPhoto() {
            return authRealPhoto;
        }
    }

    /**
     * Read-only text fields, each null until filled.
     */
    public static class UserQrCode implements Serializable {
        private String hobby;
        private String myType;
        private String signature;

        public String getHobby() {
            return hobby;
        }

        public String getMyType() {
            return myType;
        }

        public String getSignature() {
            return signature;
        }
    }

    /**
     * cardVoiceTime is kept as a String, not a number, so any arithmetic needs parsing first.
     */
    public static class XingGetTrendsVO implements Serializable {
        private String cardVoiceTime;

        public String getCardVoiceTime() {
            return cardVoiceTime;
        }
    }
}
