package com.sydatra.ssclubm.ui.login.bean;

import com.sydatra.lib.JsonName;
import com.sydatra.lib.MaybeNull;
import com.sydatra.lib.NeverNull;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u001b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u001a\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0003\b\u0087\u0001\b&\u0018\u00002\u00020\u00012\u00020\u0002B\t\u00a2\u0006\u0006\b\u008a\u0001\u0010\u008b\u0001J\b\u0010\u0004\u001a\u00020\u0003H\u0014J\b\u0010\u0006\u001a\u00020\u0005H\u0016R$\u0010\u0007\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0007\u0010\b\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR$\u0010\r\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\r\u0010\b\u001a\u0004\b\u000e\u0010\n\"\u0004\b\u000f\u0010\fR$\u0010\u0010\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0010\u0010\b\u001a\u0004\b\u0011\u0010\n\"\u0004\b\u0012\u0010\fR$\u0010\u0013\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0013\u0010\b\u001a\u0004\b\u0014\u0010\n\"\u0004\b\u0015\u0010\fR$\u0010\u0016\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0016\u0010\b\u001a\u0004\b\u0017\u0010\n\"\u0004\b\u0018\u0010\fR$\u0010\u0019\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0019\u0010\b\u001a\u0004\b\u001a\u0010\n\"\u0004\b\u001b\u0010\fR$\u0010\u001c\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u001c\u0010\b\u001a\u0004\b\u001c\u0010\n\"\u0004\b\u001d\u0010\fR$\u0010\u001e\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\b\u001a\u0004\b\u001e\u0010\n\"\u0004\b\u001f\u0010\fR$\u0010 \u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b \u0010\b\u001a\u0004\b \u0010\n\"\u0004\b!\u0010\fR$\u0010\"\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\"\u0010\b\u001a\u0004\b#\u0010\n\"\u0004\b$\u0010\fR$\u0010%\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b%\u0010\b\u001a\u0004\b&\u0010\n\"\u0004\b'\u0010\fR$\u0010(\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b(\u0010\b\u001a\u0004\b)\u0010\n\"\u0004\b*\u0010\fR$\u0010+\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b+\u0010\b\u001a\u0004\b,\u0010\n\"\u0004\b-\u0010\fR$\u0010.\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b.\u0010\b\u001a\u0004\b/\u0010\n\"\u0004\b0\u0010\fR$\u00101\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b1\u0010\b\u001a\u0004\b2\u0010\n\"\u0004\b3\u0010\fR$\u00104\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b4\u0010\b\u001a\u0004\b5\u0010\n\"\u0004\b6\u0010\fR$\u00107\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b7\u0010\b\u001a\u0004\b8\u0010\n\"\u0004\b9\u0010\fR$\u0010:\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b:\u0010\b\u001a\u0004\b;\u0010\n\"\u0004\b<\u0010\fR$\u0010=\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b=\u0010\b\u001a\u0004\b>\u0010\n\"\u0004\b?\u0010\fR$\u0010@\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b@\u0010\b\u001a\u0004\bA\u0010\n\"\u0004\bB\u0010\fR$\u0010C\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bC\u0010\b\u001a\u0004\bD\u0010\n\"\u0004\bE\u0010\fR$\u0010F\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bF\u0010\b\u001a\u0004\bG\u0010\n\"\u0004\bH\u0010\fR$\u0010I\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bI\u0010\b\u001a\u0004\bJ\u0010\n\"\u0004\bK\u0010\fR$\u0010L\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bL\u0010\b\u001a\u0004\bM\u0010\n\"\u0004\bN\u0010\fR$\u0010O\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bO\u0010\b\u001a\u0004\bP\u0010\n\"\u0004\bQ\u0010\fR$\u0010R\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bR\u0010\b\u001a\u0004\bS\u0010\n\"\u0004\bT\u0010\fR$\u0010U\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bU\u0010\b\u001a\u0004\bV\u0010\n\"\u0004\bW\u0010\fR$\u0010X\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bX\u0010\b\u001a\u0004\bY\u0010\n\"\u0004\bZ\u0010\fR$\u0010[\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b[\u0010\b\u001a\u0004\b\\\u0010\n\"\u0004\b]\u0010\fR$\u0010^\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b^\u0010\b\u001a\u0004\b_\u0010\n\"\u0004\b`\u0010\fR$\u0010a\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\ba\u0010\b\u001a\u0004\bb\u0010\n\"\u0004\bc\u0010\fR$\u0010d\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bd\u0010\b\u001a\u0004\be\u0010\n\"\u0004\bf\u0010\fR$\u0010g\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bg\u0010\b\u001a\u0004\bh\u0010\n\"\u0004\bi\u0010\fR$\u0010j\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bj\u0010\b\u001a\u0004\bj\u0010\n\"\u0004\bk\u0010\fR$\u0010l\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bl\u0010\b\u001a\u0004\bm\u0010\n\"\u0004\bn\u0010\fR$\u0010o\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bo\u0010\b\u001a\u0004\bp\u0010\n\"\u0004\bq\u0010\fR$\u0010r\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\br\u0010\b\u001a\u0004\bs\u0010\n\"\u0004\bt\u0010\fR$\u0010u\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bu\u0010\b\u001a\u0004\bv\u0010\n\"\u0004\bw\u0010\fR$\u0010x\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bx\u0010\b\u001a\u0004\by\u0010\n\"\u0004\bz\u0010\fR$\u0010{\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b{\u0010\b\u001a\u0004\b|\u0010\n\"\u0004\b}\u0010\fR%\u0010~\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0013\n\u0004\b~\u0010\b\u001a\u0004\b\u007f\u0010\n\"\u0005\b\u0080\u0001\u0010\fR(\u0010\u0081\u0001\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0015\n\u0005\b\u0081\u0001\u0010\b\u001a\u0005\b\u0082\u0001\u0010\n\"\u0005\b\u0083\u0001\u0010\fR(\u0010\u0084\u0001\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0015\n\u0005\b\u0084\u0001\u0010\b\u001a\u0005\b\u0085\u0001\u0010\n\"\u0005\b\u0086\u0001\u0010\fR(\u0010\u0087\u0001\u001a\u0004\u0018\u00010\u00058\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0015\n\u0005\b\u0087\u0001\u0010\b\u001a\u0005\b\u0088\u0001\u0010\n\"\u0005\b\u0089\u0001\u0010\f\u00a8\u0006\u008c\u0001"},
   d2 = {"Lcom/sydatra/ssclubm/ui/login/bean/AbsUserInfo;", "Ljava/io/Serializable;", "", "", "clone", "", "toString", "id", "Ljava/lang/String;", "getId", "()Ljava/lang/String;", "setId", "(Ljava/lang/String;)V", "name", "getName", "setName", "sex", "getSex", "setSex", "emotionStatus", "getEmotionStatus", "setEmotionStatus", "age", "getAge", "setAge", "roleType", "getRoleType", "setRoleType", "isPassword", "setPassword", "isGoddess", "setGoddess", "isCertification", "setCertification", "birthday", "getBirthday", "setBirthday", "headImg", "getHeadImg", "setHeadImg", "levelid", "getLevelid", "setLevelid", "levelname", "getLevelname", "setLevelname", "friendNum", "getFriendNum", "setFriendNum", "followNum", "getFollowNum", "setFollowNum", "fansNum", "getFansNum", "setFansNum", "visitorNum", "getVisitorNum", "setVisitorNum", "diamondNum", "getDiamondNum", "setDiamondNum", "money", "getMoney", "setMoney", "phoneDiamond", "getPhoneDiamond", "setPhoneDiamond", "wxDiamond", "getWxDiamond", "setWxDiamond", "qqDiamond", "getQqDiamond", "setQqDiamond", "labels", "getLabels", "setLabels", "job", "getJob", "setJob", "city", "getCity", "setCity", "description", "getDescription", "setDescription", "height", "getHeight", "setHeight", "weight", "getWeight", "setWeight", "mobile", "getMobile", "setMobile", "diamondIncome", "getDiamondIncome", "setDiamondIncome", "diamondPayment", "getDiamondPayment", "setDiamondPayment", "levelTime", "getLevelTime", "setLevelTime", "levelVipTime", "getLevelVipTime", "setLevelVipTime", "isBlack", "setBlack", "address", "getAddress", "setAddress", "nowAddress", "getNowAddress", "setNowAddress", "len", "getLen", "setLen", "longitude", "getLongitude", "setLongitude", "latitude", "getLatitude", "setLatitude", "locatedProvince", "getLocatedProvince", "setLocatedProvince", "locatedCity", "getLocatedCity", "setLocatedCity", "locatedDistrict", "getLocatedDistrict", "setLocatedDistrict", "locatedCityCode", "getLocatedCityCode", "setLocatedCityCode", "myRealPhoto", "getMyRealPhoto", "setMyRealPhoto", "<init>", "()V", "app_mtqRelease"},
   k = 1,
   mv = {1, 4, 0}
)
public abstract class AbsUserInfo implements Serializable, Cloneable {
   @JsonName("age")
   @MaybeNull
   private String age;
   @JsonName("birthday")
   @MaybeNull
   private String birthday;
   @JsonName("score")
   @MaybeNull
   private String diamondNum;
   @JsonName("fansCount")
   @MaybeNull
   private String fansNum;
   @JsonName("attentionCount")
   @MaybeNull
   private String followNum;
   @JsonName("friendCount")
   @MaybeNull
   private String friendNum;
   @JsonName("avatar")
   @MaybeNull
   private String headImg;
   @JsonName("uuid")
   @MaybeNull
   private String id;
   @JsonName("isCertification")
   @MaybeNull
   private String isCertification;
   @JsonName("isGoddess")
   @MaybeNull
   private String isGoddess;
   @JsonName("isPassword")
   @MaybeNull
   private String isPassword;
   @JsonName("latitude")
   @MaybeNull
   private String latitude;
   @JsonName("levelname")
   @MaybeNull
   private String levelname;
   @JsonName("locatedCity")
   @MaybeNull
   private String locatedCity;
   @JsonName("locatedCityCode")
   @MaybeNull
   private String locatedCityCode;
   @JsonName("locatedDistrict")
   @MaybeNull
   private String locatedDistrict;
   @JsonName("locatedProvince")
   @MaybeNull
   private String locatedProvince;
   @JsonName("longitude")
   @MaybeNull
   private String longitude;
   @JsonName("money")
   @MaybeNull
   private String money;
   @JsonName("myRealPhoto")
   @MaybeNull
   private String myRealPhoto;
   @JsonName("nickname")
   @MaybeNull
   private String name;
   @JsonName("roleType")
   @MaybeNull
   private String roleType;
   @JsonName("visitorCount")
   @MaybeNull
   private String visitorNum;
   @JsonName("sex")
   @MaybeNull
   private String sex = "1";
   @JsonName("emotionStatus")
   @MaybeNull
   private String emotionStatus = "0";
   @JsonName("levelid")
   @MaybeNull
   private String levelid = "0";
   @JsonName("phonePrice")
   @MaybeNull
   private String phoneDiamond = "0";
   @JsonName("wxPrice")
   @MaybeNull
   private String wxDiamond = "0";
   @JsonName("qqPrice")
   @MaybeNull
   private String qqDiamond = "0";
   @JsonName("label")
   @MaybeNull
   private String labels = "";
   @JsonName("job")
   @MaybeNull
   private String job = "";
   @JsonName("region")
   @MaybeNull
   private String city = "";
   @JsonName("description")
   @MaybeNull
   private String description = "";
   @JsonName("height")
   @MaybeNull
   private String height = "";
   @JsonName("weight")
   @MaybeNull
   private String weight = "";
   @JsonName("mobile")
   @MaybeNull
   private String mobile = "";
   @JsonName("diamondIncome")
   @MaybeNull
   private String diamondIncome = "";
   @JsonName("diamondPayment")
   @MaybeNull
   private String diamondPayment = "";
   @JsonName("levelTime")
   @MaybeNull
   private String levelTime = "";
   @JsonName("levelVipTime")
   @MaybeNull
   private String levelVipTime = "";
   @JsonName("isBlack")
   @MaybeNull
   private String isBlack = "";
   @JsonName("address")
   @MaybeNull
   private String address = "";
   @JsonName("nowAddress")
   @MaybeNull
   private String nowAddress = "";
   @JsonName("len")
   @MaybeNull
   private String len = "";

   @Override
   @NeverNull
   public Object clone() {
      try {
         return super.clone();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @MaybeNull
   public final String getAddress() {
      return this.address;
   }

   @MaybeNull
   public final String getAge() {
      return this.age;
   }

   @MaybeNull
   public final String getBirthday() {
      return this.birthday;
   }

   @MaybeNull
   public final String getCity() {
      return this.city;
   }

   @MaybeNull
   public final String getDescription() {
      return this.description;
   }

   @MaybeNull
   public final String getDiamondIncome() {
      return this.diamondIncome;
   }

   @MaybeNull
   public final String getDiamondNum() {
      return this.diamondNum;
   }

   @MaybeNull
   public final String getDiamondPayment() {
      return this.diamondPayment;
   }

   @MaybeNull
   public final String getEmotionStatus() {
      return this.emotionStatus;
   }

   @MaybeNull
   public final String getFansNum() {
      return this.fansNum;
   }

   @MaybeNull
   public final String getFollowNum() {
      return this.followNum;
   }

   @MaybeNull
   public final String getFriendNum() {
      return this.friendNum;
   }

   @MaybeNull
   public final String getHeadImg() {
      return this.headImg;
   }

   @MaybeNull
   public final String getHeight() {
      return this.height;
   }

   @MaybeNull
   public final String getId() {
      return this.id;
   }

   @MaybeNull
   public final String getJob() {
      return this.job;
   }

   @MaybeNull
   public final String getLabels() {
      return this.labels;
   }

   @MaybeNull
   public final String getLatitude() {
      return this.latitude;
   }

   @MaybeNull
   public final String getLen() {
      return this.len;
   }

   @MaybeNull
   public final String getLevelTime() {
      return this.levelTime;
   }

   @MaybeNull
   public final String getLevelVipTime() {
      return this.levelVipTime;
   }

   @MaybeNull
   public final String getLevelid() {
      return this.levelid;
   }

   @MaybeNull
   public final String getLevelname() {
      return this.levelname;
   }

   @MaybeNull
   public final String getLocatedCity() {
      return this.locatedCity;
   }

   @MaybeNull
   public final String getLocatedCityCode() {
      return this.locatedCityCode;
   }

   @MaybeNull
   public final String getLocatedDistrict() {
      return this.locatedDistrict;
   }

   @MaybeNull
   public final String getLocatedProvince() {
      return this.locatedProvince;
   }

   @MaybeNull
   public final String getLongitude() {
      return this.longitude;
   }

   @MaybeNull
   public final String getMobile() {
      return this.mobile;
   }

   @MaybeNull
   public final String getMoney() {
      return this.money;
   }

   @MaybeNull
   public final String getMyRealPhoto() {
      return this.myRealPhoto;
   }

   @MaybeNull
   public final String getName() {
      return this.name;
   }

   @MaybeNull
   public final String getNowAddress() {
      return this.nowAddress;
   }

   @MaybeNull
   public final String getPhoneDiamond() {
      return this.phoneDiamond;
   }

   @MaybeNull
   public final String getQqDiamond() {
      return this.qqDiamond;
   }

   @MaybeNull
   public final String getRoleType() {
      return this.roleType;
   }

   @MaybeNull
   public final String getSex() {
      return this.sex;
   }

   @MaybeNull
   public final String getVisitorNum() {
      return this.visitorNum;
   }

   @MaybeNull
   public final String getWeight() {
      return this.weight;
   }

   @MaybeNull
   public final String getWxDiamond() {
      return this.wxDiamond;
   }

   @MaybeNull
   public final String isBlack() {
      return this.isBlack;
   }

   @MaybeNull
   public final String isCertification() {
      return this.isCertification;
   }

   @MaybeNull
   public final String isGoddess() {
      return this.isGoddess;
   }

   @MaybeNull
   public final String isPassword() {
      return this.isPassword;
   }

   public final void setAddress(@MaybeNull String address) {
      this.address = address;
   }

   public final void setAge(@MaybeNull String age) {
      this.age = age;
   }

   public final void setBirthday(@MaybeNull String birthday) {
      this.birthday = birthday;
   }

   public final void setBlack(@MaybeNull String isBlack) {
      this.isBlack = isBlack;
   }

   public final void setCertification(@MaybeNull String isCertification) {
      this.isCertification = isCertification;
   }

   public final void setCity(@MaybeNull String city) {
      this.city = city;
   }

   public final void setDescription(@MaybeNull String description) {
      this.description = description;
   }

   public final void setDiamondIncome(@MaybeNull String diamondIncome) {
      this.diamondIncome = diamondIncome;
   }

   public final void setDiamondNum(@MaybeNull String diamondNum) {
      this.diamondNum = diamondNum;
   }

   public final void setDiamondPayment(@MaybeNull String diamondPayment) {
      this.diamondPayment = diamondPayment;
   }

   public final void setEmotionStatus(@MaybeNull String emotionStatus) {
      this.emotionStatus = emotionStatus;
   }

   public final void setFansNum(@MaybeNull String fansNum) {
      this.fansNum = fansNum;
   }

   public final void setFollowNum(@MaybeNull String followNum) {
      this.followNum = followNum;
   }

   public final void setFriendNum(@MaybeNull String friendNum) {
      this.friendNum = friendNum;
   }

   public final void setGoddess(@MaybeNull String isGoddess) {
      this.isGoddess = isGoddess;
   }

   public final void setHeadImg(@MaybeNull String headImg) {
      this.headImg = headImg;
   }

   public final void setHeight(@MaybeNull String height) {
      this.height = height;
   }

   public final void setId(@MaybeNull String id) {
      this.id = id;
   }

   public final void setJob(@MaybeNull String job) {
      this.job = job;
   }

   public final void setLabels(@MaybeNull String labels) {
      this.labels = labels;
   }

   public final void setLatitude(@MaybeNull String latitude) {
      this.latitude = latitude;
   }

   public final void setLen(@MaybeNull String len) {
      this.len = len;
   }

   public final void setLevelTime(@MaybeNull String levelTime) {
      this.levelTime = levelTime;
   }

   public final void setLevelVipTime(@MaybeNull String levelVipTime) {
      this.levelVipTime = levelVipTime;
   }

   public final void setLevelid(@MaybeNull String levelid) {
      this.levelid = levelid;
   }

   public final void setLevelname(@MaybeNull String levelname) {
      this.levelname = levelname;
   }

   public final void setLocatedCity(@MaybeNull String locatedCity) {
      this.locatedCity = locatedCity;
   }

   public final void setLocatedCityCode(@MaybeNull String locatedCityCode) {
      this.locatedCityCode = locatedCityCode;
   }

   public final void setLocatedDistrict(@MaybeNull String locatedDistrict) {
      this.locatedDistrict = locatedDistrict;
   }

   public final void setLocatedProvince(@MaybeNull String locatedProvince) {
      this.locatedProvince = locatedProvince;
   }

   public final void setLongitude(@MaybeNull String longitude) {
      this.longitude = longitude;
   }

   public final void setMobile(@MaybeNull String mobile) {
      this.mobile = mobile;
   }

   public final void setMoney(@MaybeNull String money) {
      this.money = money;
   }

   public final void setMyRealPhoto(@MaybeNull String myRealPhoto) {
      this.myRealPhoto = myRealPhoto;
   }

   public final void setName(@MaybeNull String name) {
      this.name = name;
   }

   public final void setNowAddress(@MaybeNull String nowAddress) {
      this.nowAddress = nowAddress;
   }

   public final void setPassword(@MaybeNull String isPassword) {
      this.isPassword = isPassword;
   }

   public final void setPhoneDiamond(@MaybeNull String phoneDiamond) {
      this.phoneDiamond = phoneDiamond;
   }

   public final void setQqDiamond(@MaybeNull String qqDiamond) {
      this.qqDiamond = qqDiamond;
   }

   public final void setRoleType(@MaybeNull String roleType) {
      this.roleType = roleType;
   }

   public final void setSex(@MaybeNull String sex) {
      this.sex = sex;
   }

   public final void setVisitorNum(@MaybeNull String visitorNum) {
      this.visitorNum = visitorNum;
   }

   public final void setWeight(@MaybeNull String weight) {
      this.weight = weight;
   }

   public final void setWxDiamond(@MaybeNull String wxDiamond) {
      this.wxDiamond = wxDiamond;
   }

   @Override
   @NeverNull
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
