/*
 * Holds the request addresses the client uses, as string constants with no methods or state. Most
 * entries append a relative path to BASE_USRL, so moving the server means editing that one value.
 * A few entries are absolute page addresses that do not depend on it. Each field is a static final
 * String built only from literals and other such constants, so Java treats it as a compile-time
 * constant and copies its value into every class that reads it. After changing a value here,
 * recompile every class that uses it, not just this one.
 */
package com.sydatra.ssclub.net;

/**
 * The class declares no instance members and no constructor of its own, so callers read its static
 * fields directly, as in ApiConstant.LOGIN.
 */
public class ApiConstant {

    /**
     * The value ends with a slash and every relative path below starts without one, so plain
     * concatenation gives exactly one separator. Adding a leading slash to a path, or dropping
     * this trailing one, would double or lose the separator in every derived constant.
     */
    public static final String BASE_USRL = "https://api.server.example/nxandroid/";

    /**
     * BASE_USRL followed directly by "appUser/passwordLogin" gives the full address. It has no
     * query string, so request parameters are not part of this value.
     */
    public final static String LOGIN = BASE_USRL + "appUser/passwordLogin";
    /**
     * Paths differ in their leading segments: "lv2/" here, "xj/" on UPDATEPWDFORGET, none on
     * LOGIN. The segment is part of the address, so moving a path under another prefix points it
     * at a different endpoint.
     */
    public final static String VERIFYCODEV2 = BASE_USRL + "lv2/appUser/getRegisterCode";//验证码
    public final static String LOGINCODE = BASE_USRL + "lv2/appUser/getLoginCode"; //登入验证码
    public final static String CHECKLOGINCODE = BASE_USRL + "appUser/checkCodeLogin";//验证登入验证码
    public final static String UPDATEPWDFORGET = BASE_USRL + "xj/appUser/forgetPassword";//通过验证码修改新密碼
    public final static String GETCODEUPDATEPWD = BASE_USRL + "lv2/appUser/getModifyCode";//获取修改密碼验证码
    public final static String REFOUND = BASE_USRL + "backMoney/add";

    /**
     * Each constant depends only on BASE_USRL and its own literal, never on another endpoint.
     * Reordering the lines therefore leaves every value the same.
     */
    public final static String CHECKCHART = BASE_USRL + "sayHello/queryCanChat";//查询是否可以聊天
    /**
     * An absolute address, not built from BASE_USRL, so changing the API base leaves this page
     * unchanged. KEFUJIEMIAN and the share pages at the end work the same way.
     */
    public final static String CHARTBLACK = "https://www.pages.example/xiangjiaoh5/chatSeal";//屏蔽聊页
    public final static String DELETEPIC = BASE_USRL + "album/deleteAlbum";//删除图片
    public final static String DIAMONDTOSPEAK = BASE_USRL + "sayHelloTime/diamondToSpeak";
    public final static String KEFUJIEMIAN = "https://www.pages.example/xiangjiaoh5/Contact";//客服介绍
    public final static String UPLOADPICS = BASE_USRL + "album/addAlbum";//上传图片相册
    public final static String GETSAYHELLOUSER = BASE_USRL + "sayHello/getOneSayHello";//获取对应聊天信息
    public final static String GETSAYHELLOSTATA = BASE_USRL + "sayHello/getAutoSayHelloInfo";//获得免费打招呼汇总信息
    public final static String SAYHELLOONE = BASE_USRL + "sayHello/oneSayHello";//单独打招呼
    public final static String GETHELLODATA = BASE_USRL + "sayHelloAccoste/getSayHelloAccosteBySex";//获得打招呼配置信息
    public final static String DELETEBLACK = BASE_USRL + "blackList/delete";//删除黑名单
    public final static String ADDBLACK = BASE_USRL + "blackList/add";//添加黑名单
    /**
     * CANCEL_FOLLOW and FOLLOW share the "attentionList/" path and differ only in the last
     * segment, remove versus add.
     */
    public final static String CANCEL_FOLLOW = BASE_USRL + "attentionList/remove";//取消关注
    public final static String FOLLOW = BASE_USRL + "attentionList/add";//关注
    public final static String GETVERSION = BASE_USRL + "appVersion/getLastVersion";//获取版本号
    public final static String FEEDBACK = BASE_USRL + "feedback/addFeedback";//意见反馈
    public final static String GETPINGLUNBYCARD = BASE_USRL + "lv2/makeFriendCard/getCommentByCardId";//卡片对应评论
    public final static String DELETEPINGLUNCARD = BASE_USRL + "lv2/makeFriendCard/deleteCardComment";//删除卡片评论
    public final static String REPLYPINGLUNCARD = BASE_USRL + "lv2/makeFriendCard/getReplyForCardComment";//卡片对应回复
    public final static String CANCELDIANZANDYNAMICCARD = BASE_USRL + "lv2/makeFriendCard/unLaudCardComment";//取消卡片点赞
    public final static String DIANZANDYNAMICCRAD = BASE_USRL + "lv2/makeFriendCard/laudCardComment";//卡片点赞
    public final static String CANCELDIANZANDYNAMIC =BASE_USRL + "lv2/trends/unLaudTrendsComment";//取消动态点赞
    public final static String DIANZANDYNAMIC = BASE_USRL + "lv2/trends/laudTrendsComment";//动态点赞
    public final static String GETCOINLIST =BASE_USRL + "lv2/trends/getTrendsCoinList";
    public final static String ADDCOIN = BASE_USRL + "lv2/trends/trendsCoin";
    public final static String UPDATEHEADERBG = BASE_USRL + "lv2/appUser/updateBgImage";//更改主页背景
    public final static String ZHENRENRENZHENG =BASE_USRL+ "authRealPhoto/addPhoto";//真人认证
    public final static String ADDDYNAMIC = BASE_USRL + "lv2/trends/addTrends2";//发动态
    public final static String REPLYPINGLUN = BASE_USRL + "lv2/trends/getReplyForTrendsComment";//动态对应回复
    public final static String SET_SAY_HELLO = BASE_USRL +"appUser/setSayHello";//打招呼设置
    public final static String COMPLAITDYNAMIC = BASE_USRL + "trends/updateComplaint";//举报动态
    public final static String DELETETRENDS = BASE_USRL + "trends/deleteTrends";//删除动态
    public final static String DELETEPINGLUN = BASE_USRL +"lv2/trends/deleteComment";//删除动态对应评论
    public final static String ADDPINGLUN = BASE_USRL + "lv2/trends/addComment";//动态发送评论
    public final static String REFRESHONLINETIME = BASE_USRL +"appUserOnline/refresh";//刷新在线时间
    public final static String REFRESHONLINEACTIVITY =BASE_USRL +"appUser/active";//刷新活跃状态
    public final static String GETREDPAPERINFO =BASE_USRL +"lv2/redPackets/getRedPacketInfo";//获取红包信息
    public final static String GETINCOMEDIA =BASE_USRL +"lv2/diaConsRecord/appUserDiaConsRecord2";//获取收益明细（钻石）
    public final static String GETTODAYDIA = BASE_USRL + "lv2/diaConsRecord/getToDayDia";//获取今日钻石
    public final static String GETOPENREDPAPER =BASE_USRL+ "lv2/redPackets/grabRedEnvelope";//领取红包
    public final static String GETDIAMAND =BASE_USRL + "androidDiamondPackage/newSelectAll";//获取钻石配置列表
    public final static String GETINCOME =BASE_USRL + "appUser/getMyBudget";//获取收益
    public final static String GETVIPDATETIME =  BASE_USRL +"appUser/viptime";//获取会员有效期
    public final static String ADDCASH = BASE_USRL + "drawCash/add";//提现
    public final static String GETBANNERCE = BASE_USRL +"drawCash/getBalance"; //获取余额
    /**
     * The three gift-list constants share the "gift/" path and differ only in the last segment:
     * selectAll, selectNew, selectVip. The digit in each field name is not part of the address.
     */
    public final static String GETGIFTDATA1 = BASE_USRL +"gift/selectAll"; //新人礼物列表
    public final static String GETGIFTDATA2 = BASE_USRL +"gift/selectNew"; //最新礼物列表
    public final static String GETGIFTDATA3 = BASE_USRL + "gift/selectVip"; //vip礼物列表
    public final static String SENDGIFT = BASE_USRL +"gift/buy";//送礼物
    public final static String DUIHUANYUE = BASE_USRL +"lv2/diaConsRecord/diaToMoney";//钻石兑换余额
    public final static String REGISTERGETPHONE = BASE_USRL + "lv2/appUser/regVerificationPhone";
    public final static String REGISTER = BASE_USRL + "lv2/appUser/register";//注册
    public final static String ONELOGIN = BASE_USRL + "lv2/appUser/phoneOneLogin";//一键登入
    /**
     * LOGOFF and CANCENLINTAION on the next line hold equal strings, both ending in
     * "appUser/logOff". They are separate fields, so editing one leaves the other, and the code
     * that reads it, unchanged.
     */
    public final static String LOGOFF = BASE_USRL + "appUser/logOff";//注销账号
    public final static String CANCENLINTAION = BASE_USRL + "appUser/logOff";//注销账号
    public final static String UPDATEUSERINFO = BASE_USRL + "lv2/appUser/updateUserInfo";//更改用户信息
    /**
     * Differs from UPDATEPWDFORGET only by that field's "xj/" prefix. Both end in
     * "appUser/forgetPassword", so check the prefix before swapping one for the other.
     */
    public final static String UPDATEPWD = BASE_USRL + "appUser/forgetPassword";//重置密碼
    public final static String GETPICS = BASE_USRL + "album/getMyAlbum";
    public final static String OPENSAYHELLO = BASE_USRL + "sayHello/openAutoSayHello";//开启免费打招呼接口
    public final static String GETADDDYNAMICLIST = BASE_USRL +"lv2/trends/xingGetTrends";//获得动态列表
    public final static String GETHOMERECOMMENT = BASE_USRL +"lv2/appUser/getOverHead";//首页获取头排名列表
    public final static String GETPERSON1 =BASE_USRL+ "appUser/getMyFriend";
    /**
     * GETPERSON2 and GETPERSON3 differ only in letter order at the end, selectMyA versus
     * selectAMy, which is easy to misread when picking one.
     */
    public final static String GETPERSON2 =BASE_USRL+ "attentionList/selectMyA";//我关注的
    public final static String GETPERSON3 = BASE_USRL+ "attentionList/selectAMy";//关注我的
    public final static String GETPERSON4 =BASE_USRL+ "blackList/selectAll";//黑名单列表
    /**
     * The digit in the field name does not follow the path. MAKEFRIENDSDATA1 maps to "miFriends2"
     * and MAKEFRIENDSDATA14 to "miFriends3", so read the path rather than infer it from the name.
     */
    public final static String MAKEFRIENDSDATA1 = BASE_USRL + "lv2/appUser/miFriends2";//遇见列表
    public final static String MAKEFRIENDSDATA14 = BASE_USRL + "lv2/appUser/miFriends3";
    public final static String GETHOMEBANNER = BASE_USRL+ "lv2/circleBanner/getCircleBanners";//获取轮播图
    public final static String GETBANNERDYNAMIC = BASE_USRL + "trendsNotice/appGetTrendsNotice";//动态公告
    public final static String GETPINGLUN = BASE_USRL+ "lv2/trends/getCommentByTrendsId";//动态对应评论
    public final static String GETOTHERPICS = BASE_USRL + "album/getTaAlbum";
    public final static String GETMESSAGEPINGLUNDATA = BASE_USRL + "userMassageList/getCommentList";//消息页评论列表数据
    /**
     * Same value as GETGLOBALDATA further down: both are BASE_USRL plus "globalConfig/get".
     * Editing only one of them makes the two fields differ.
     */
    public final static String GETDYNAMICDATA = BASE_USRL + "globalConfig/get";//动态配置信息
    /**
     * GETDYNAMIC_INFO_ENTER and GETDYNAMIC_INFO_LOOK sit under "trends/" with no prefix.
     * GETDYNAMIC_INFO, by contrast, uses "lv2/trends/", so these three are not interchangeable.
     */
    public final static String GETDYNAMIC_INFO_ENTER = BASE_USRL + "trends/enterOne";//进入动态
    public final static String GETDYNAMIC_INFO_LOOK =  BASE_USRL + "trends/peekOne";//查看动态
    public final static String CHECKCODE =  BASE_USRL + "appUser/checkPhone";//查看手机
    public final static String CHECKNAME =  BASE_USRL + "appUser/checkNick";//查看昵稱
    public final static String SET_USER_HELLO =  BASE_USRL + "appUser/setUserHello";//设置用戶被打招呼
    public final static String GETPRICEDATA =  BASE_USRL + "lv2/androidPrice/get";//获取VIP充值配置信息
    public final static String GETGLOBALDATA =  BASE_USRL + "globalConfig/get";//获取全局配置信息
    public final static String GETSAMECITY =  BASE_USRL + "userMassageList/getTongCity";//获取同城人信息
    public final static String GETRECORDDATA =  BASE_USRL + "visitor/record";//获取访客记录
    public final static String OTHERINFO =  BASE_USRL + "lv2/appUser/xingBarOtherPage";//查看别人主页信息
    public final static String SET_HELLO_TIME =  BASE_USRL + "sayHelloTime/speakToTimer";
    public final static String GETMINEINFO =  BASE_USRL + "lv2/appUser/xingBarMyPage";//获取我的主页信息
    public final static String ADDPOINT =  BASE_USRL + "position/addPosition";//上传经纬度
    public final static String ONE_KEY_SAY_HI =  BASE_USRL + "sayHello/jingLiaoToUser";//一键打招呼
    public final static String GETTALKHEADER =  BASE_USRL + "trends/whoChat";
    public final static String MELOOKOTHER =  BASE_USRL + "lv2/visitor/myVisitorOtherRecord";//浏览记录
    public final static String GETMESSAGETOSERVER =  BASE_USRL + "lv2/kefu/getCustom";//获得消息客服
    public final static String GETVIDEOLIST = BASE_USRL+ "userVideo/viewTaVideo";//获得视频
    public final static String DELETEVIDEO = BASE_USRL + "userVideo/deleteUserVideo";//删除视频
    public final static String GETASSISTANT = BASE_USRL + "sysUser/getCus";//获取助手id
    public final static String GETUSERNAMEHEADER = BASE_USRL + "appUser/getImage";//获取对方用户信息
    public final static String ADDUSERVIDEO = BASE_USRL +"authUserVideo/addVideo";
    public final static String ADDORDER = BASE_USRL + "indent/add";//添加订单
    /**
     * Equal to ADDORDER on the line above: both resolve to BASE_USRL plus "indent/add". Keeping
     * them in step takes an edit to each.
     */
    public final static String ADDORDER_WX = BASE_USRL + "indent/add";//添加订单
    public final static String ADDVIDEO = BASE_USRL + "userVideo/addUserVideo";//上传视频
    public final static String SETWX =BASE_USRL + "appUserDesc/setWechat";
    public final static String SETYINSHEN =BASE_USRL + "appUserDesc/setHide";//设置隐身
    public final static String SETWXPAY =BASE_USRL + "appUserDesc/wechatPay";
    public final static String ADDVOICE = BASE_USRL + "authUserVoice/addVoice";//上传语音
    public final static String GETUSERTYPELIST = BASE_USRL + "lv2/makeFriendCard/getLikeTypeList2";//获取喜欢类型列表
    /**
     * VIDEOPAY and WECHARTPAY share the "lv2/diaConsRecord/" path with GETINCOMEDIA, DUIHUANYUE,
     * CALLDIA and CLOSE_TO_SERVER. Only the final segment tells them apart.
     */
    public final static String VIDEOPAY = BASE_USRL + "lv2/diaConsRecord/viewTaVideo";//查看视频付钻石
    public final static String WECHARTPAY =  BASE_USRL+"lv2/diaConsRecord/seeTaWechat";//查看微信付钻石
    public final static String DIAOPENCHART =  BASE_USRL + "sayHello/diaUnlockSayHello";//钻石开通聊天
    public final static String UPDATECARDINFO = BASE_USRL + "lv2/makeFriendCard/userSetCard";//保存卡片接口
    public final static String CARDRENZHEN =  BASE_USRL + "lv2/authIdCard/addAuthIdCard";//身份证认证
    public final static String LOOKWX =  BASE_USRL + "lv2/appUser/seeTaContact";//查看联系方式
    public final static String UPDATEHEADER = BASE_USRL +"authHeadImage/addImage";
    public final static String FACE_RENZHENG = BASE_USRL +"lv2/appUser/autoAuthRealPhoto";//真人认证
    public final static String QUREQUANXIAN = BASE_USRL +"lv2/appUser/getAuthPower";//查询权限
    public final static String ADDCOMPLAIT = BASE_USRL +"complaint/addComplaint";//用户举报

    public final static String DYNAMICDEFOUTDATA = BASE_USRL +"trends/getDiaryContent";//动态默认数据

    public final static String GETDYNAMIC_INFO = BASE_USRL +"lv2/trends/xingGetTrendsById";//获得动态详情
    public final static String PICPAY = BASE_USRL + "lv2/album/xingBarGetTaAlbum";
    public final static String GETTRENDSBYID = BASE_USRL + "lv2/trends/xingGetTaTrends";
    public final static String SEARCHUSERLIST = BASE_USRL + "lv2/makeFriendCard/getCardById";
    public final static String GETNICK = BASE_USRL + "trends/getRandNick";//获取随机昵称

    /**
     * GETSENDGIFT and GETMYGIFIT share the "manGiftDepot/" path with DUIHUANGIFT and GETGIFTPRICE
     * below. These differ from the "gift/" list endpoints above.
     */
    public final static String GETSENDGIFT = BASE_USRL + "manGiftDepot/sended";//已送出礼物
    public final static String GETMYGIFIT = BASE_USRL +"manGiftDepot/myGift";//获取未收和已收礼物
    public final static String DIANZAN = BASE_USRL +"trendsUserAction/addAction";
    public final static String CANCELDIANZAN = BASE_USRL + "trendsUserAction/deleteAction";
    public final static String BAOMING = BASE_USRL +"lv2/makeFriendCard/addCardEnroll";//报名
    public final static String GETUSERTIMES =  BASE_USRL +"sayHelloTime/userGetSayHelloTime";
    public final static String ADDPINGLUNCARD = BASE_USRL +"lv2/makeFriendCard/addFriendCardComment";
    public final static String DUIHUANGIFT = BASE_USRL+"manGiftDepot/exchange";//兑换礼物接口
    public final static String GETGIFTPRICE = BASE_USRL+"manGiftDepot/getPrice";//获取兑换礼物价格接口
    public final static String BAOMINGCHARTCARD = BASE_USRL + "lv2/makeFriendCard/chatEnrollCard";
    public final static String GETCHARTCARDINFO = BASE_USRL + "lv2/makeFriendCard/getUserQrCodePush";
    public final static String FISTHELLO = BASE_USRL+"sayHello/firstSayHello";
    public final static String FABUMP = BASE_USRL+"lv2/makeFriendCard/sendMyCard";

    public final static String GETJINENGLIST = BASE_USRL + "lv2/makeFriendCard/getSkillTypeList2";
    public final static String GETUSERCARDINFO = BASE_USRL + "lv2/makeFriendCard/getACard";

    public final static String PIC_SHUIYIN = "";

    /**
     * The value ends with an open "groupId=" parameter, so callers build the page address by
     * appending the group id. For example, appending "42" gives an address ending in "groupId=42".
     * Any further parameter would need its own "&" separator after that.
     */
    public final static String SHARE_GROUP_URL = "https://www.pages.example/xiangjiaoh5/shareGrounp?groupId=";

    /**
     * CALLDIA and CLOSE_TO_SERVER write their modifiers as "public static final" where the rest
     * use "public final static". Modifier order has no effect, so both are still compile-time
     * constants.
     */
    public static final String CALLDIA = BASE_USRL + "lv2/diaConsRecord/callTa";
    public static final String CLOSE_TO_SERVER = BASE_USRL + "lv2/diaConsRecord/callStop";

    /**
     * WXBOY and WXGILY hold the same absolute address. Like the other share pages here, they are
     * not derived from BASE_USRL.
     */
    public final static String WXBOY = "https://www.pages.example/share/X_B/wechatman";
    public final static String WXGILY = "https://www.pages.example/share/X_B/wechatman";
    /**
     * The share pages repeat a common absolute prefix literally rather than through a shared
     * constant. Moving them means editing each of these lines.
     */
    public final static String VIPSSS = "https://www.pages.example/share/X_B/member";
    public final static String VIPPOWER = "https://www.pages.example/share/X_B/privilege";
    public final static String USERSSS = "https://www.pages.example/share/X_B/user";
    public final static String PRIVITESSS = "https://www.pages.example/share/X_B/privacy";

}
