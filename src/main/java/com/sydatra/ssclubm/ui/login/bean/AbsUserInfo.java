package com.sydatra.ssclubm.ui.login.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AbsUserInfo implements Serializable, Cloneable {
   @SerializedName("age")
   @Nullable
   private String age;
   @SerializedName("birthday")
   @Nullable
   private String birthday;
   @SerializedName("score")
   @Nullable
   private String diamondNum;
   @SerializedName("fansCount")
   @Nullable
   private String fansNum;
   @SerializedName("attentionCount")
   @Nullable
   private String followNum;
   @SerializedName("friendCount")
   @Nullable
   private String friendNum;
   @SerializedName("avatar")
   @Nullable
   private String headImg;
   @SerializedName("uuid")
   @Nullable
   private String id;
   @SerializedName("isCertification")
   @Nullable
   private String isCertification;
   @SerializedName("isGoddess")
   @Nullable
   private String isGoddess;
   @SerializedName("isPassword")
   @Nullable
   private String isPassword;
   @SerializedName("latitude")
   @Nullable
   private String latitude;
   @SerializedName("levelname")
   @Nullable
   private String levelname;
   @SerializedName("locatedCity")
   @Nullable
   private String locatedCity;
   @SerializedName("locatedCityCode")
   @Nullable
   private String locatedCityCode;
   @SerializedName("locatedDistrict")
   @Nullable
   private String locatedDistrict;
   @SerializedName("locatedProvince")
   @Nullable
   private String locatedProvince;
   @SerializedName("longitude")
   @Nullable
   private String longitude;
   @SerializedName("money")
   @Nullable
   private String money;
   @SerializedName("myRealPhoto")
   @Nullable
   private String myRealPhoto;
   @SerializedName("nickname")
   @Nullable
   private String name;
   @SerializedName("roleType")
   @Nullable
   private String roleType;
   @SerializedName("visitorCount")
   @Nullable
   private String visitorNum;
   @SerializedName("sex")
   @Nullable
   private String sex = "1";
   @SerializedName("emotionStatus")
   @Nullable
   private String emotionStatus = "0";
   @SerializedName("levelid")
   @Nullable
   private String levelid = "0";
   @SerializedName("phonePrice")
   @Nullable
   private String phoneDiamond = "0";
   @SerializedName("wxPrice")
   @Nullable
   private String wxDiamond = "0";
   @SerializedName("qqPrice")
   @Nullable
   private String qqDiamond = "0";
   @SerializedName("label")
   @Nullable
   private String labels = "";
   @SerializedName("job")
   @Nullable
   private String job = "";
   @SerializedName("region")
   @Nullable
   private String city = "";
   @SerializedName("description")
   @Nullable
   private String description = "";
   @SerializedName("height")
   @Nullable
   private String height = "";
   @SerializedName("weight")
   @Nullable
   private String weight = "";
   @SerializedName("mobile")
   @Nullable
   private String mobile = "";
   @SerializedName("diamondIncome")
   @Nullable
   private String diamondIncome = "";
   @SerializedName("diamondPayment")
   @Nullable
   private String diamondPayment = "";
   @SerializedName("levelTime")
   @Nullable
   private String levelTime = "";
   @SerializedName("levelVipTime")
   @Nullable
   private String levelVipTime = "";
   @SerializedName("isBlack")
   @Nullable
   private String isBlack = "";
   @SerializedName("address")
   @Nullable
   private String address = "";
   @SerializedName("nowAddress")
   @Nullable
   private String nowAddress = "";
   @SerializedName("len")
   @Nullable
   private String len = "";

   @Override
   @NonNull
   public Object clone() {
      try {
         return super.clone();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Nullable
   public final String getAddress() {
      return this.address;
   }

   @Nullable
   public final String getAge() {
      return this.age;
   }

   @Nullable
   public final String getBirthday() {
      return this.birthday;
   }

   @Nullable
   public final String getCity() {
      return this.city;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   @Nullable
   public final String getDiamondIncome() {
      return this.diamondIncome;
   }

   @Nullable
   public final String getDiamondNum() {
      return this.diamondNum;
   }

   @Nullable
   public final String getDiamondPayment() {
      return this.diamondPayment;
   }

   @Nullable
   public final String getEmotionStatus() {
      return this.emotionStatus;
   }

   @Nullable
   public final String getFansNum() {
      return this.fansNum;
   }

   @Nullable
   public final String getFollowNum() {
      return this.followNum;
   }

   @Nullable
   public final String getFriendNum() {
      return this.friendNum;
   }

   @Nullable
   public final String getHeadImg() {
      return this.headImg;
   }

   @Nullable
   public final String getHeight() {
      return this.height;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getJob() {
      return this.job;
   }

   @Nullable
   public final String getLabels() {
      return this.labels;
   }

   @Nullable
   public final String getLatitude() {
      return this.latitude;
   }

   @Nullable
   public final String getLen() {
      return this.len;
   }

   @Nullable
   public final String getLevelTime() {
      return this.levelTime;
   }

   @Nullable
   public final String getLevelVipTime() {
      return this.levelVipTime;
   }

   @Nullable
   public final String getLevelid() {
      return this.levelid;
   }

   @Nullable
   public final String getLevelname() {
      return this.levelname;
   }

   @Nullable
   public final String getLocatedCity() {
      return this.locatedCity;
   }

   @Nullable
   public final String getLocatedCityCode() {
      return this.locatedCityCode;
   }

   @Nullable
   public final String getLocatedDistrict() {
      return this.locatedDistrict;
   }

   @Nullable
   public final String getLocatedProvince() {
      return this.locatedProvince;
   }

   @Nullable
   public final String getLongitude() {
      return this.longitude;
   }

   @Nullable
   public final String getMobile() {
      return this.mobile;
   }

   @Nullable
   public final String getMoney() {
      return this.money;
   }

   @Nullable
   public final String getMyRealPhoto() {
      return this.myRealPhoto;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getNowAddress() {
      return this.nowAddress;
   }

   @Nullable
   public final String getPhoneDiamond() {
      return this.phoneDiamond;
   }

   @Nullable
   public final String getQqDiamond() {
      return this.qqDiamond;
   }

   @Nullable
   public final String getRoleType() {
      return this.roleType;
   }

   @Nullable
   public final String getSex() {
      return this.sex;
   }

   @Nullable
   public final String getVisitorNum() {
      return this.visitorNum;
   }

   @Nullable
   public final String getWeight() {
      return this.weight;
   }

   @Nullable
   public final String getWxDiamond() {
      return this.wxDiamond;
   }

   @Nullable
   public final String isBlack() {
      return this.isBlack;
   }

   @Nullable
   public final String isCertification() {
      return this.isCertification;
   }

   @Nullable
   public final String isGoddess() {
      return this.isGoddess;
   }

   @Nullable
   public final String isPassword() {
      return this.isPassword;
   }

   public final void setAddress(@Nullable String address) {
      this.address = address;
   }

   public final void setAge(@Nullable String age) {
      this.age = age;
   }

   public final void setBirthday(@Nullable String birthday) {
      this.birthday = birthday;
   }

   public final void setBlack(@Nullable String isBlack) {
      this.isBlack = isBlack;
   }

   public final void setCertification(@Nullable String isCertification) {
      this.isCertification = isCertification;
   }

   public final void setCity(@Nullable String city) {
      this.city = city;
   }

   public final void setDescription(@Nullable String description) {
      this.description = description;
   }

   public final void setDiamondIncome(@Nullable String diamondIncome) {
      this.diamondIncome = diamondIncome;
   }

   public final void setDiamondNum(@Nullable String diamondNum) {
      this.diamondNum = diamondNum;
   }

   public final void setDiamondPayment(@Nullable String diamondPayment) {
      this.diamondPayment = diamondPayment;
   }

   public final void setEmotionStatus(@Nullable String emotionStatus) {
      this.emotionStatus = emotionStatus;
   }

   public final void setFansNum(@Nullable String fansNum) {
      this.fansNum = fansNum;
   }

   public final void setFollowNum(@Nullable String followNum) {
      this.followNum = followNum;
   }

   public final void setFriendNum(@Nullable String friendNum) {
      this.friendNum = friendNum;
   }

   public final void setGoddess(@Nullable String isGoddess) {
      this.isGoddess = isGoddess;
   }

   public final void setHeadImg(@Nullable String headImg) {
      this.headImg = headImg;
   }

   public final void setHeight(@Nullable String height) {
      this.height = height;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setJob(@Nullable String job) {
      this.job = job;
   }

   public final void setLabels(@Nullable String labels) {
      this.labels = labels;
   }

   public final void setLatitude(@Nullable String latitude) {
      this.latitude = latitude;
   }

   public final void setLen(@Nullable String len) {
      this.len = len;
   }

   public final void setLevelTime(@Nullable String levelTime) {
      this.levelTime = levelTime;
   }

   public final void setLevelVipTime(@Nullable String levelVipTime) {
      this.levelVipTime = levelVipTime;
   }

   public final void setLevelid(@Nullable String levelid) {
      this.levelid = levelid;
   }

   public final void setLevelname(@Nullable String levelname) {
      this.levelname = levelname;
   }

   public final void setLocatedCity(@Nullable String locatedCity) {
      this.locatedCity = locatedCity;
   }

   public final void setLocatedCityCode(@Nullable String locatedCityCode) {
      this.locatedCityCode = locatedCityCode;
   }

   public final void setLocatedDistrict(@Nullable String locatedDistrict) {
      this.locatedDistrict = locatedDistrict;
   }

   public final void setLocatedProvince(@Nullable String locatedProvince) {
      this.locatedProvince = locatedProvince;
   }

   public final void setLongitude(@Nullable String longitude) {
      this.longitude = longitude;
   }

   public final void setMobile(@Nullable String mobile) {
      this.mobile = mobile;
   }

   public final void setMoney(@Nullable String money) {
      this.money = money;
   }

   public final void setMyRealPhoto(@Nullable String myRealPhoto) {
      this.myRealPhoto = myRealPhoto;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setNowAddress(@Nullable String nowAddress) {
      this.nowAddress = nowAddress;
   }

   public final void setPassword(@Nullable String isPassword) {
      this.isPassword = isPassword;
   }

   public final void setPhoneDiamond(@Nullable String phoneDiamond) {
      this.phoneDiamond = phoneDiamond;
   }

   public final void setQqDiamond(@Nullable String qqDiamond) {
      this.qqDiamond = qqDiamond;
   }

   public final void setRoleType(@Nullable String roleType) {
      this.roleType = roleType;
   }

   public final void setSex(@Nullable String sex) {
      this.sex = sex;
   }

   public final void setVisitorNum(@Nullable String visitorNum) {
      this.visitorNum = visitorNum;
   }

   public final void setWeight(@Nullable String weight) {
      this.weight = weight;
   }

   public final void setWxDiamond(@Nullable String wxDiamond) {
      this.wxDiamond = wxDiamond;
   }

   @Override
   @NonNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AbsUserInfo(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", sex=");
      builder.append(this.sex);
      builder.append(", emotionStatus=");
      builder.append(this.emotionStatus);
      builder.append(", age=");
      builder.append(this.age);
      builder.append(", roleType=");
      builder.append(this.roleType);
      builder.append(", isPassword=");
      builder.append(this.isPassword);
      builder.append(", isGoddess=");
      builder.append(this.isGoddess);
      builder.append(", isCertification=");
      builder.append(this.isCertification);
      builder.append(", birthday=");
      builder.append(this.birthday);
      builder.append(", headImg=");
      builder.append(this.headImg);
      builder.append(", levelid=");
      builder.append(this.levelid);
      builder.append(", levelname=");
      builder.append(this.levelname);
      builder.append(", friendNum=");
      builder.append(this.friendNum);
      builder.append(", followNum=");
      builder.append(this.followNum);
      builder.append(", fansNum=");
      builder.append(this.fansNum);
      builder.append(", visitorNum=");
      builder.append(this.visitorNum);
      builder.append(", diamondNum=");
      builder.append(this.diamondNum);
      builder.append(", money=");
      builder.append(this.money);
      builder.append(", phoneDiamond=");
      builder.append(this.phoneDiamond);
      builder.append(", wxDiamond=");
      builder.append(this.wxDiamond);
      builder.append(", qqDiamond=");
      builder.append(this.qqDiamond);
      builder.append(", labels=");
      builder.append(this.labels);
      builder.append(", job=");
      builder.append(this.job);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", weight=");
      builder.append(this.weight);
      builder.append(", mobile=");
      builder.append(this.mobile);
      builder.append(", diamondIncome=");
      builder.append(this.diamondIncome);
      builder.append(", diamondPayment=");
      builder.append(this.diamondPayment);
      builder.append(", levelTime=");
      builder.append(this.levelTime);
      builder.append(", levelVipTime=");
      builder.append(this.levelVipTime);
      builder.append(", isBlack=");
      builder.append(this.isBlack);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", nowAddress=");
      builder.append(this.nowAddress);
      builder.append(", len=");
      builder.append(this.len);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(", latitude=");
      builder.append(this.latitude);
      builder.append(", locatedProvince=");
      builder.append(this.locatedProvince);
      builder.append(", locatedCity=");
      builder.append(this.locatedCity);
      builder.append(", locatedDistrict=");
      builder.append(this.locatedDistrict);
      builder.append(", locatedCityCode=");
      builder.append(this.locatedCityCode);
      builder.append(", myRealPhoto=");
      builder.append(this.myRealPhoto);
      builder.append(')');
      return builder.toString();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
