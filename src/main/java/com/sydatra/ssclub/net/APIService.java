/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, so callers get typed
 * RxJava3 Observables and never build requests by hand. Each method carries an absolute URL on one
 * backend host. Retrofit uses that URL in place of any base URL set on the Retrofit instance.
 * Form-encoded methods send their @Field arguments as key-value pairs, and @Body methods hand one
 * model object to the Retrofit instance's converter. The interface holds no session state, so each
 * caller must pass the sign, token, userId and sysNum values that an endpoint needs on every call.
 */
package com.sydatra.ssclub.net;

import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.DynamicModel;
import com.sydatra.ssclub.bean.LocationInfo;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;
import com.sydatra.ssclub.bean.UserVideosBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    // 密码登录
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/passwordLogin")
    Observable<BaseObjectBean<LoginBean>>
    login(
            @Field("equipmentId") String equipmentId,
            @Field("phone") String phone,
            @Field("sign") String sign,
            @Field("type") String type,
            @Field("comeFrom") String comeFrom,
            @Field("sysNum") String sysNum,
            @Field("password") String password

            );

    //  //获取登录验证码
    @GET("https://api.backend.example/nxandroid/lv2/appUser/getLoginCode")
    Observable<BaseObjectBean<LoginBean>> getLoginCode(@Query("phone") String phone, @Query("sysNum") String sys);


    //  //获取修改密码验证码
    @GET("https://api.backend.example/nxandroid/lv2/appUser/getModifyCode")
    Observable<BaseObjectBean<LoginBean>> getFowgetCode(@Query("phone") String phone, @Query("sysNum") String sys);

    //  //获取注册验证码
    @GET("https://api.backend.example/nxandroid/lv2/appUser/getRegisterCode")
    Observable<BaseObjectBean<LoginBean>> getRegisterCodev2(@Query("phone") String phone, @Query("sysNum") String sys);


    //验证码登录
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/checkCodeLogin")
    Observable<BaseObjectBean<LoginBean>> checkCodeLogin(
            @Field("checkCode") String checkCode,
            @Field("equipmentId") String equipmentId,
            @Field("phone") String phone,
            @Field("sign") String sign,
            @Field("type") String type,
            @Field("sysNum") String sysNum,
            @Field("comeFrom") String comeFrom
    );


    //   //修改密码
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> updatePwd(
            @Field("phone") String phone,
            @Field("checkCode") String checkCode,
            @Field("password1") String password1,
            @Field("password2") String password2,
            @Field("sysNum") String sys,
            @Field("sign") String sign);


    // 快速注册时查询验证类
    @POST("https://api.backend.example/nxandroid/lv2/appUser/regVerificationPhone")
    Observable<BaseObjectBean<LoginBean>> registerCheck(@Body BaseModel baseModel);


    // 填写基本内容后注册接口
    @POST("https://api.backend.example/nxandroid/lv2/appUser/register")
    Observable<BaseObjectBean<LoginBean>> register(@Body RegisterBean registerBean);


      //获取系统生成的名称
    @POST("https://api.backend.example/nxandroid/trends/getRandNick")
    Observable<BaseObjectBean<LoginBean>> getNick();



    //修改密码本人
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/xj/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> updatePwdforget(
            @Field("phone") String phone,
            @Field("checkCode") String checkCode,
            @Field("password") String password1,
            @Field("password2") String password2,
            @Field("sysNum") String sys,
            @Field("sign") String sign);


    //检查昵称是否重复
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/checkNick")
    Observable<BaseObjectBean<LoginBean>> checkNick(@Field("nick") String nick);

    //检查用户是否输入正确的验证码
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/checkPhone")
    Observable<BaseObjectBean<LoginBean>> checkcode(
            @Field("phone") String phone,
            @Field("checkCode") String checkCode,
            @Field("sign") String sign

    );


    //上传头像
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/authHeadImage/addImage")
    Observable<BaseObjectBean<LoginBean>>
    Uploadheader(
            @Field("imageAddr") String imageAddr,
            @Field("imageBucket") String imageBucket,
            @Field("imageKey") String key,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId);
    //获取头像
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/getImage")
    Observable<BaseObjectBean<BaseBean>> getheaderName(
            @Field("userId") String userId
    );
    //生成订单
    @POST("https://api.backend.example/nxandroid/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_wx(
            @Body BaseModel baseModel
    );


    //生成订单
    @POST("https://api.backend.example/nxandroid/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(
            @Body BaseModel baseModel
    );


    //查询个人信息

    @POST("https://api.backend.example/nxandroid/lv2/appUser/xingBarMyPage")
    Observable<BaseObjectBean<LoginBean>> getMyInfo(@Body BaseModel baseModel);



    //修改个人信息

    @POST("https://api.backend.example/nxandroid/lv2/appUser/updateUserInfo")
    Observable<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel baseModel);


    //设置背景图

    @POST("https://api.backend.example/nxandroid/lv2/appUser/updateBgImage")
    Observable<BaseObjectBean<LoginBean>> setHeaderBg(@Body BaseModel baseModel);

    ////查询别人的信息
    @POST("https://api.backend.example/nxandroid/lv2/appUser/xingBarOtherPage")
    Observable<BaseObjectBean<LoginBean>> getOtherInfo(@Body BaseModel baseModel);

    //真人认证
    @POST("https://api.backend.example/nxandroid/lv2/appUser/autoAuthRealPhoto")
    Observable<BaseObjectBean<LoginBean>> face_renzheng(@Body BaseModel baseModel);

    //查看联系方式

    @POST("https://api.backend.example/nxandroid/lv2/appUser/seeTaContact")
    Observable<BaseObjectBean<BaseBean>> lookwx(@Body BaseModel baseModel);

    //添加微信信息

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUserDesc/setWechat")
    Observable<BaseObjectBean> setWX(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("wechat") String wechat,
            @Field("qqNum") String qqNum

    );

    //添加微信支付信息

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUserDesc/wechatPay")
    Observable<BaseObjectBean> setWXPay(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("wechatState") String wechatState
    );

    //查询用户信息
    @POST("https://api.backend.example/nxandroid/lv2/appUser/miFriends2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel baseModel);

    //查询用户信息
    @POST("https://api.backend.example/nxandroid/lv2/appUser/miFriends3")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList14(@Body BaseModel baseModel);


    // 获取访客记录
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/visitor/record")
    Observable<BaseObjectBean<List<BaseBean>>> getRecordData(
            @Field("page") String page,
            @Field("rows") String rows,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("type") String type,
            @Field("userId") String userId);



    //约会
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/addCardEnroll")
    Observable<BaseObjectBean<DynamicBean>> baoming(
            @Body BaseModel baseModel
    );

    //约会聊天时
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/chatEnrollCard")
    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(
            @Body BaseModel baseModel
    );

    //获取约会聊天时的名片信息
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getUserQrCodePush")
    Observable<BaseObjectBean<LoginBean>> getChartCardinfo(
            @Body BaseModel baseModel
    );

    //获取名片信息

    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getACard")
    Observable<BaseObjectBean<LoginBean>> getCardInfo(
            @Body BaseModel baseModel
    );

    // 添加名片信息

    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/sendMyCard")
    Observable<BaseObjectBean<LoginBean>> fabuCard(
            @Body BaseModel baseModel
    );

    // 获取搭讪内容

    @POST("https://api.backend.example/nxandroid/sayHelloAccoste/getSayHelloAccosteBySex")
    Observable<BaseObjectBean<List<BaseBean>>> getHelloData(
            @Body BaseModel baseModel
    );


    // 获取技能类型列表

    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getSkillTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(
            @Body BaseModel baseModel
    );

    // 获取喜好类型列表
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getLikeTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserType(
            @Body BaseModel baseModel
    );

    // 根据id获取名片

    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getCardById")
    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(
            @Body BaseModel baseModel
    );

    // 获取动态列表

    @POST("https://api.backend.example/nxandroid/lv2/trends/xingGetTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(
            @Body BaseModel baseModel
    );

    // 获取他人的动态列表

    @POST("https://api.backend.example/nxandroid/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(
            @Body BaseModel baseModel
    );

    // 获取动态详情

    @POST("https://api.backend.example/nxandroid/lv2/trends/xingGetTrendsById")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(
            @Body BaseModel baseModel
    );

    //点击解锁,用日记内容进行聊天
    @POST("https://api.backend.example/nxandroid/sayHello/diaUnlockSayHello")
    Observable<BaseObjectBean<LoginBean>> diaOpenChart(
            @Body BaseModel baseModel
    );

    //钻石兑换余额

    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/diaToMoney")
    Observable<BaseObjectBean> duihuanyue(
            @Body BaseModel baseModel
    );

    // 熟人对话接口

    @POST("https://api.backend.example/nxandroid/trends/whoChat")
    Observable<BaseObjectBean<List<DynamicBean>>> getUserTalk(

    );


    // 点赞
    @POST("https://api.backend.example/nxandroid/lv2/trends/laudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan(
            @Body BaseModel baseModel
    );

    // 评论列表
    @POST("https://api.backend.example/nxandroid/lv2/trends/getCommentByTrendsId")
    Observable<BaseObjectBean<List<DynamicBean>>> getPinglun(
            @Body BaseModel baseModel
    );

    // 评论和回复列表
    @POST("https://api.backend.example/nxandroid/lv2/trends/getReplyForTrendsComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getReplyList(
            @Body BaseModel baseModel
    );


    // 删除评论
    @POST("https://api.backend.example/nxandroid/lv2/trends/deleteComment")
    Observable<BaseObjectBean<BaseBean>> deleteCommtent(
            @Body BaseModel baseModel
    );


    // 添加评论
    @POST("https://api.backend.example/nxandroid/lv2/trends/addComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent(
            @Body BaseModel baseModel
    );


    // 评论消息列表
    @POST("https://api.backend.example/nxandroid/userMassageList/getCommentList")
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(
            @Body BaseModel baseModel
    );


    // 取消点赞
    @POST("https://api.backend.example/nxandroid/lv2/trends/unLaudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(
            @Body BaseModel baseModel
    );


    // 点赞
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/laudCardComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_card(
            @Body BaseModel baseModel
    );

    // 评论和回复列表
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getCommentByCardId")
    Observable<BaseObjectBean<List<DynamicBean>>> getPinglun_card(
            @Body BaseModel baseModel
    );


    // 删除评论
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/deleteCardComment")
    Observable<BaseObjectBean<BaseBean>> deleteCommtent_card(
            @Body BaseModel baseModel
    );


    // 添加评论
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/addFriendCardComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent_card(
            @Body BaseModel baseModel
    );

    // 评论和回复列表
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/getReplyForCardComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getReplyListCard(
            @Body BaseModel baseModel
    );


    // 获取动态打赏列表
    @POST("https://api.backend.example/nxandroid/lv2/trends/getTrendsCoinList")
    Observable<BaseObjectBean<List<DynamicBean>>> getcoinList(
            @Body BaseModel baseModel
    );

    // 取消点赞
    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/unLaudCardComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance_card(
            @Body BaseModel baseModel
    );

    // 删除动态
    @POST("https://api.backend.example/nxandroid/trends/deleteTrends")
    Observable<BaseObjectBean<DynamicBean>> deleteTrends(
            @Body BaseModel baseModel
    );


    // 添加币
    @POST("https://api.backend.example/nxandroid/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<DynamicBean>> addCoin(
            @Body BaseModel baseModel
    );

    // 聊天中添加币
    @POST("https://api.backend.example/nxandroid/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<LoginBean>> addCoinChart(
            @Body BaseModel baseModel
    );


    // 获取红包的内容
    @POST("https://api.backend.example/nxandroid/lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<DynamicBean>> getDiaInfoData(
            @Body BaseModel baseModel
    );

    // 获取开启红包
    @POST("https://api.backend.example/nxandroid/lv2/redPackets/grabRedEnvelope")
    Observable<BaseObjectBean<DynamicBean>> getOpenRedPaper(
            @Body BaseModel baseModel
    );

    // 举报
    @POST("https://api.backend.example/nxandroid/complaint/addComplaint")
    Observable<BaseObjectBean<LoginBean>> complant(
            @Body BaseModel baseModel
    );
    //添加视频
    @POST("https://api.backend.example/nxandroid/userVideo/addUserVideo")
    Observable<BaseObjectBean<LoginBean>> addVideo(
            @Body BaseModel baseModel
    );

    //删除视频
    @POST("https://api.backend.example/nxandroid/userVideo/deleteUserVideo")
    Observable<BaseObjectBean<LoginBean>> deleteVideo(
            @Body BaseModel baseModel
    );


    //获取视频列表
    @POST("https://api.backend.example/nxandroid/userVideo/viewTaVideo")
    Observable<BaseObjectBean<List<UserVideosBean>>> getVideolist(
            @Body BaseModel baseModel
    );

    // 获取轮播图
    @POST("https://api.backend.example/nxandroid/lv2/circleBanner/getCircleBanners")
    Observable<BaseObjectBean<List<BaseBean>>> getBannerData(
            @Body BaseModel baseModel
    );
    // 反馈
    @POST("https://api.backend.example/nxandroid/feedback/addFeedback")
    Observable<BaseObjectBean<LoginBean>> yijianfankui(
            @Body BaseModel baseModel
    );

    //删除黑名单列表
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/blackList/delete")
    Observable<BaseObjectBean> deleteBlack(
            @Field("sign") String sign,
            @Field("blackId") String blackId,
            @Field("token") String token,
            @Field("sysNum") String sysNum,
            @Field("id") String id

    );

    //上传视频
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/authUserVideo/addVideo")
    Observable<BaseObjectBean>
    addUserVideo(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("videoAddr") String videoAddr,
            @Field("videoBucket") String videoBucket,
            @Field("videoKey") String key);


    //上传语音
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/authUserVoice/addVoice")
    Observable<BaseObjectBean>
    addVoice(
            @Field("voiceAddr") String voiceAddr,
            @Field("voiceBucket") String voiceBucket,
            @Field("voiceKey") String voiceKey,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId);


   //查询版本信息
    @POST("https://api.backend.example/nxandroid/appVersion/getLastVersion")
    Observable<BaseObjectBean<BaseBean>> getVersion(
            @Body BaseModel baseModel
    );


    // 添加黑名单
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/blackList/add")
    Observable<BaseObjectBean<LoginBean>> addblack(
            @Field("sign") String sign,
            @Field("blackId") String blackId,
            @Field("token") String token,
            @Field("id") String id
    );

    // 添加关注
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/attentionList/add")
    Observable<BaseObjectBean> follow(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("attentionId") String attentionId,
            @Field("id") String id
    );

    // 添加轨迹
    @POST("https://api.backend.example/nxandroid/position/addPosition")
    Observable<BaseObjectBean> addpoint(
            @Body LocationInfo baseModel
    );

    // 获取客服
    @POST("https://api.backend.example/nxandroid/sysUser/getCus")
    Observable<BaseObjectBean<List<BaseBean>>> getAssistant(

    );

    // 举报动态
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/trends/updateComplaint")
    Observable<BaseObjectBean> complaitDynamic(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("trendsId") String trendsId,
            @Field("sysNum") String sysNum,
            @Field("initiatorId") String initiatorId
    );


    // 动态点赞
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/trendsUserAction/addAction")
    Observable<BaseObjectBean> dianzan_dynamic(
            @Field("action") String action,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("trendsId") String trendsId,
            @Field("userId") String userId
    );

    // 获取列表
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/attentionList/selectMyA")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata2(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("id") String id
    );

    // 取消点赞
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/trendsUserAction/deleteAction")
    Observable<BaseObjectBean> canceldianzan_dynamic(
            @Field("action") String action,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("trendsId") String trendsId,
            @Field("userId") String userId
    );


    // 获取黑名单列表
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/blackList/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata4(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("id") String id
    );

    // 获取关注列表
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/attentionList/selectAMy")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata3(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("id") String id
    );


    // 取消关注
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/attentionList/remove")
    Observable<BaseObjectBean> cancel_follow(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("attentionId") String attentionId,
            @Field("id") String id
    );


    // 获取打招呼用户

    @POST("https://api.backend.example/nxandroid/sayHello/getOneSayHello")
    Observable<BaseObjectBean<List<BaseBean>>> getSayhelloUser(
            @Body BaseModel baseModel
    );

    // 获取同城列表
    @POST("https://api.backend.example/nxandroid/userMassageList/getTongCity")
    Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(
            @Body BaseModel baseModel
    );

    // 获取置顶推荐
    @POST("https://api.backend.example/nxandroid/lv2/appUser/getOverHead")
    Observable<BaseObjectBean<List<BaseBean>>> getRcommentData(
            @Body BaseModel baseModel
    );

    // 获取我的好友
    @POST("https://api.backend.example/nxandroid/appUser/getMyFriend")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata1(
            @Body BaseModel baseModel
    );

    // 是否可以聊天
    @POST("https://api.backend.example/nxandroid/sayHello/queryCanChat")
    Observable<BaseObjectBean<LoginBean>> checkchart(
            @Body BaseModel baseModel
    );


    // 获取全局的参数
    @POST("https://api.backend.example/nxandroid/globalConfig/get")
    Observable<BaseObjectBean<BaseBean>> getGlobal(
            @Body BaseModel baseModel
    );


    // 获取礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/gift/selectVip")
    Observable<BaseObjectBean<LoginBean>> getGiftData3(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("token") String token,
            @Field("userId") String userId
    );


    // 查询一条设置联络内容

    @POST("https://api.backend.example/nxandroid/sayHello/getAutoSayHelloInfo")
    Observable<BaseObjectBean<BaseBean>> getSayHellState(
            @Body BaseModel baseModel
    );



    //设置默认联络内容是否开启

    @POST("https://api.backend.example/nxandroid/appUser/setSayHello")
    Observable<BaseObjectBean> setSayHello(
            @Body BaseModel baseModel
    );

    // 设置自动联络
    @POST("https://api.backend.example/nxandroid/sayHello/openAutoSayHello")
    Observable<BaseObjectBean<BaseBean>> sayHelloone(
            @Body BaseModel baseModel
    );



    // 设置一条联络内容
    @POST("https://api.backend.example/nxandroid/sayHello/firstSayHello")
    Observable<BaseObjectBean<LoginBean>> firstSayHello(
            @Body BaseModel baseModel
    );

    // 设置一条联络内容
    @POST("https://api.backend.example/nxandroid/sayHello/oneSayHello")
    Observable<BaseObjectBean<LoginBean>> sayhelloOne(
            @Body BaseModel baseModel
    );


    // 获取礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/gift/selectNew")
    Observable<BaseObjectBean<LoginBean>> getGiftData2(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 获取礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/gift/selectAll")
    Observable<BaseObjectBean<LoginBean>> getGiftData1(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 删除相册图片

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/album/deleteAlbum")
    Observable<BaseObjectBean<LoginBean>> deletePic(
            @Field("id") String id,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 获取我的相册

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/album/getMyAlbum")
    Observable<BaseObjectBean<List<Albums>>> getMyPics(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 上传相册图片

    @POST("https://api.backend.example/nxandroid/album/addAlbum")
    Observable<BaseObjectBean<LoginBean>> uploadPics(
            @Body BaseModel baseModel
    );

    // 获取全部礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/manGiftDepot/myGift")
    Observable<BaseObjectBean<List<BaseBean>>> getMyGift(
            @Field("page") int page,
            @Field("sign") String sign,
            @Field("rows") int rows,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 获取他人相册

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/lv2/album/xingBarGetTaAlbum")
    Observable<BaseObjectBean<LoginBean>> pic_pay(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("appVersion") int appVersion,
            @Field("mobile") int mobile,
            @Field("otherId") String otherId
    );

    // 获取他人相册

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/album/getTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getOtherPics(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("otherId") String otherId
    );

    // 赠送礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/gift/buy")
    Observable<BaseObjectBean> sendGift(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("giftId") String giftId,
            @Field("targetId") String targetId,
            @Field("userId") String userId,
            @Field("nick") String nick
    );

    // 获取赠送礼物列表

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/manGiftDepot/sended")
    Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );

    // 兑换礼物

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/manGiftDepot/exchange")
    Observable<BaseObjectBean<LoginBean>> duihuangift(
            @Field("giftId") String giftId,
            @Field("mobile") String mobile,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );


    // 获取后台设置的价格

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/lv2/androidPrice/get")
    Observable<BaseObjectBean<BaseBean>> getPrice(
            @Field("sign") String sign,
            @Field("userId") String userId
    );

    // 获取钻石套餐列表

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/androidDiamondPackage/newSelectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList(
            @Field("userId") String userId
    );

    // 获取礼物价格

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/manGiftDepot/getPrice")
    Observable<BaseObjectBean<String>> getMyGiftprice(
            @Field("giftId") String giftId,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );




    // 设置隐身

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUserDesc/setHide")
    Observable<BaseObjectBean<LoginBean>> sethide(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("hide") String hide
    );

    // 发起视频聊天

    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/callTa")
    Observable<BaseObjectBean<BaseBean>> callDia(
            @Body BaseModel baseModel
    );


    // 身份证认证

    @POST("https://api.backend.example/nxandroid/lv2/authIdCard/addAuthIdCard")
    Observable<BaseObjectBean<LoginBean>> cardRenzhen(
            @Body BaseModel baseModel
    );

    // 提交真人认证照片

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/authRealPhoto/addPhoto")
    Observable<BaseObjectBean<LoginBean>> subRengzhen(
            @Field("photoAddr") String photoAddr,
            @Field("photoBucket") String photoBucket,
            @Field("photoKey") String photoKey,
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );


    // 获取会员时间
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/viptime")
    Observable<BaseObjectBean> getVipTime(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );
    // 一键登录
    @POST("https://api.backend.example/nxandroid/lv2/appUser/phoneOneLogin")
    Observable<BaseObjectBean<LoginBean>> phoneOneLogin(
            @Body BaseModel baseModel
    );


    // 退出当前账号
    @POST("https://api.backend.example/nxandroid/appUser/logOff")
    Observable<BaseObjectBean<LoginBean>> logOff(
            @Body BaseModel baseModel
    );

    // 告诉后台又用户开聊了
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<DynamicBean>> getDiamondToSpeak(
            @Field("userId") String userId,
            @Field("otherId") String otherId
    );

    // 使用钻石开聊

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<LoginBean>> getDiamondToSpeak2(
            @Field("userId") String userId,
            @Field("otherId") String otherId
    );


    // 获取余额
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/drawCash/getBalance")
    Observable<BaseObjectBean<LoginBean>> getBannerce(
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("sign") String sign
    );


    // 关闭通话

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/callStop")
    Observable<BaseObjectBean> sendCloseCall(
            @Field("otherId") String otherId,
            @Field("type") String type,
            @Field("userId") String userId,
            @Field("time") String time
    );


    // 获取预算提现的数据

    @POST("https://api.backend.example/nxandroid/appUser/getMyBudget")
    Observable<BaseObjectBean<List<BaseBean>>> getIncom(
            @Body BaseModel baseModel
    );

// 钻石消费记录
@POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/appUserDiaConsRecord2")
Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(
        @Body BaseModel baseModel
);



    // 设置打招呼状态

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUser/setUserHello")
    Observable<BaseObjectBean> setHi(
            @Field("userId") String userId,
            @Field("state") int state
    );


    // 告诉后台当前用户要进行秒聊了

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/sayHelloTime/speakToTimer")
    Observable<BaseObjectBean> setHelloTime(
            @Field("userId") String userId,
            @Field("otherId") String otherId
    );


    // 钻石查看视频

    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/viewTaVideo")
    Observable<BaseObjectBean> videopay(
            @Body BaseModel baseModel
    );

    // 钻石查看微信

    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/seeTaWechat")
    Observable<BaseObjectBean> wx_diapay(
            @Body BaseModel baseModel
    );


    // 获取客服

    @POST("https://api.backend.example/nxandroid/lv2/kefu/getCustom")
    Observable<BaseObjectBean<LoginBean>> sendMsgToServer(
            @Body BaseModel baseModel
    );


    // 发布动态
    @POST("https://api.backend.example/nxandroid/lv2/trends/addTrends2")
    Observable<BaseObjectBean<DynamicBean>> addDynamic(
            @Body DynamicModel baseModel
    );

    // 完善信息

    @POST("https://api.backend.example/nxandroid/lv2/makeFriendCard/userSetCard")
    Observable<BaseObjectBean<LoginBean>> updateCardinfo(
            @Body BaseModel baseModel
    );

    // 自增在线时间

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/appUserOnline/refresh")
    Observable<BaseObjectBean<BaseBean>> refreshOnlineTime(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId
    );


    //查询我访问过的

    @POST("https://api.backend.example/nxandroid/lv2/visitor/myVisitorOtherRecord")
    Observable<BaseObjectBean<List<BaseBean>>> lookeOther(
            @Body BaseModel baseModel
    );


    //申请退款

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/backMoney/add")
    Observable<BaseObjectBean<LoginBean>> reFound(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("contentNum") String contentNum,
            @Field("kind") String kind,
            @Field("userId") String userId,
            @Field("mobile") String mobile,
            @Field("money") String money,
            @Field("name") String name,
            @Field("type") String type,
            @Field("backContent") String backContent,
            @Field("payImage1") String payImage1,
            @Field("payImage2") String payImage2,
            @Field("payImage3") String payImage3
    );


    //获取打招呼时间

    @POST("https://api.backend.example/nxandroid/sayHelloTime/userGetSayHelloTime")
    Observable<BaseObjectBean<LoginBean>> getUserTime(
            @Body BaseModel baseModel
    );


    //批量打招呼

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/sayHello/jingLiaoToUser")
    Observable<BaseObjectBean> oneKeySayHi(
            @Field("userId") String userId,
            @Field("otherId") String otherId
    );


    // 申请提现
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/drawCash/add")
    Observable<BaseObjectBean<LoginBean>> addCash(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("contentNum") String contentNum,
            @Field("kind") String kind,
            @Field("mobile") String mobile,
            @Field("money") String money,
            @Field("name") String name

    );


    //动态使用钻石

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/trends/enterOne")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(
            @Field("userId") String userId,
            @Field("trendsId") String trendsId

    );

    //查看动态

    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/trends/peekOne")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoLook(
            @Field("userId") String userId,
            @Field("makeFiendSkill") String makeFiendSkill

    );


    // 获取动态公告
    @POST("https://api.backend.example/nxandroid/trendsNotice/appGetTrendsNotice")
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getDynamicNotice(
            @Body BaseModel baseModel
    );


    // 获取日记默认内容
    @POST("https://api.backend.example/nxandroid/trends/getDiaryContent")
    Observable<BaseObjectBean<DynamicBean>> getDynamicDefoult(
    );

    // 获取今日钻石
    @FormUrlEncoded
    @POST("https://api.backend.example/nxandroid/lv2/diaConsRecord/getToDayDia")
    Observable<BaseObjectBean> getTodayDia(
            @Field("userId") String userId
    );

    // 获取认证权限
    @POST("https://api.backend.example/nxandroid/lv2/appUser/getAuthPower")
    Observable<BaseObjectBean<BaseBean>> getAuthPower(
            @Body BaseModel baseModel
    );
}
