/*
 * Shows another user's profile page: initView compares the target id with the logged-in user, then
 * getDada asks the presenter for the profile and the chat state, and onSuccess routes each reply
 * by its tag. The profile reply fills the views through setContent, which also fetches unlock
 * prices and, when an auth video URL exists, adds a draggable floating window that plays it. The
 * album reply is passed through the handler to build the banner. The video-album button queries
 * the server directly and, depending on the status and the free-view counts fetched in onResume,
 * opens the video screen, spends a free view, or offers a diamond unlock through videopay.
 * myUserInfo, set in initView, is dereferenced by onResume, the request builders and most click
 * paths.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sydatra.mz.RouterManager;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.sydatra.ssclub.R;
import com.sydatra.ssclub.adapter.OtherInfoBannerAdapter;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.UserVideosBean;
import com.sydatra.ssclub.contract.UserContract;
import com.sydatra.ssclub.net.RetrofitClient;
import com.sydatra.ssclub.presenter.UserPresenter;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.update.AppUtils;
import com.sydatra.ssclub.view.NoScrollView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import utils.DialogUtils;
import utils.GlideUtils;
import utils.HelloUtil;
import utils.LoadImage;
import utils.MD5Util;
import utils.SPutils;
import utils.TimeUtil;
import utils.ViewsUtils;
import utils.VoiceUtils;
import utils.WXUtils;

/**
 * Registered under the "/user_detail" route; the caller must supply a "user_id" extra, because
 * initView calls equals on targeId.
 */
@RouterUri(path = "/user_detail")
public class OtherInfoActivity2 extends BaseMvpActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_otherinfo_title)
    TextView tvOtherinfoTitle;
    @BindView(R.id.cl_title_layout)
    ConstraintLayout clTitleLayout;
    @BindView(R.id.scrollView)
    NoScrollView scrollView;
    @BindView(R.id.v_top_title_tag)
    View vTopTitleTag;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the profile being viewed; it goes into requests as target and other id and is compared
     * with the logged-in id.
     */
    @Autowired(name = "user_id")
    String targeId;
    @BindView(R.id.ll_other_car_layout)
    LinearLayout llOtherCarLayout;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.iv_avatar)
    ImageFilterView ivAvatar;
    @BindView(R.id.iv_real)
    ImageView ivReal;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_other_tag)
    LinearLayout llOtherTag;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_declaration)
    TextView tvDeclaration;
    @BindView(R.id.btn_look_group)
    Button btnLookGroup;

    /**
     * Seconds counter: reset from the voice card length when voice playback completes, and
     * decremented once per second by handler message 112 while isPlaying is true.
     */
    private int emptTime = 0;
    /**
     * Unlock prices, filled asynchronously by getPriceData; null until that reply arrives, in
     * which case goVideoActivity shows a toast instead of the unlock dialog.
     */
    private BaseBean newPricebean;
    private VoiceUtils voiceUtils;
    private LoginBean myUserInfo;// 当前登录者
    private LoginBean otherUserInfo;// 获取的用户信息
    private List<Albums> images; // 作品集
    /**
     * Chat permission status: starts at 405, becomes 200 when the tag-12 check succeeds, or takes
     * the server's 405 or 406 status otherwise.
     */
    private int chartStata = 405;//聊天状态
    /**
     * Free-view counters from the tag-56 reply requested in onResume; while null, the WeChat and
     * video flows show a loading toast and stop.
     */
    private LoginBean userTimes; // 用户查看的次数限制
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_add_friend_icon)
    ImageView ivAddFriendIcon;
    @BindView(R.id.ll_check_wx)
    LinearLayout llCheckWx;
    @BindView(R.id.ll_check_chart)
    LinearLayout llCheckChart;
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;

    /**
     * Player for the floating auth video; non-null only after initVideo ran, and onDestroy uses
     * that to decide whether to release it and remove the floating view.
     */
    private AliPlayer mVideoListPlayer;
    /**
     * Voice playback flag; cleared on voice completion and read by the 112 countdown and by
     * onDestroy.
     */
    private boolean isPlaying = false;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation and closes the progress dialog; both are skipped when
        // the refresh view is not bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            ViewsUtils.dismissdialog();
        }
    }

    /**
     * Dispatches presenter replies by tag: on 200, tag 10 is the profile, 38 the album, 61
     * blocking, 56 free-view counts and 12 chat allowed. A non-200 tag-12 reply records the chat
     * status; other failures show the server message.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {
        if (bean == null) {
            return;
        }
        // Checked before the tag switch, so an expired token clears stored login data and ends the
        // page whatever request caused it.
        if (bean.getStatus() == 402) {
            showToast("token失效，请重新登录");
            SPutils.clear();
            startActivity(new Intent(this, LoginNewActivity.class));
            finish();
            return;
        }
        if (bean.getStatus() == 200) {
            switch (bean.getTag()) {
                case 10: // 获取别人的资料
                    // The profile is stored before setContent and getPic, since both read it; the
                    // album request is only sent once the profile has arrived.
                    otherUserInfo = bean.getData();
                    setContent();
                    //请求作品集
                    getPic();
                    break;
                case 38: //获取图片
                    if (bean != null && bean.getStatus() == 200) {
                        // The album data goes to the handler as message 100, and the banner is
                        // built in handleMessage.
                        Message message = new Message();
                        message.obj = bean.getData();
                        message.what = 100;
                        handler.sendMessage(message);
                    } else {
                        ViewsUtils.showLog("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                        showToast("" + bean.getMsg());//获取作品集失败
                    }
                    break;
                case 61: //加入黑名单
                    // Only a tv_left click dismisses the dialog and then closes the page.
                    DialogUtils.getInstance().showDialogOneButton(OtherInfoActivity2.this, "您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除", "知道了", new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                            if (view.getId() == R.id.tv_left) {
                                tDialog.dismiss();
                                finish();
                            }
                        }
                    });
                    break;
                case 56:
                    if (bean != null && bean.getStatus() == 200) {
                        // Cached for the WeChat dialog and the video unlock flow; getVideoList
                        // lowers its free-video count locally when a free view is used.
                        userTimes = bean.getData();
                    }
                    break;
                case 12:
                    // Chat allowed: the button text changes and chartStata becomes 200.
                    btnLookGroup.setText("发消息");
                    chartStata = 200;
                    break;

            }
        } else if (bean.getTag() == 12) {
            // Only 405 and 406 are recorded; any other failing code leaves chartStata unchanged.
            switch (bean.getStatus()) {
                case 405:
                    chartStata = 405;
                    break;
                case 406:
                    chartStata = 406;
                    break;
            }
        } else {
            showToast(bean.getMsg()); //原因
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity; message 100 builds the album banner, 1401 starts the paid unlock after a free view
     * is confirmed, and 112 is a one-second countdown tick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    LoginBean bean = (LoginBean) msg.obj;
                    // With no albums the banner gets one slide made from the avatar, e.g. an empty
                    // list becomes a one-item list holding only the head image; this reads
                    // otherUserInfo, which is set because the album request is only sent after the
                    // profile reply.
                    if (bean.getAlbums() != null && bean.getAlbums().size() > 0) {
                        OtherInfoBannerAdapter homeBannerAdapter = new OtherInfoBannerAdapter(OtherInfoActivity2.this, bean.getAlbums());
                        homeBanner.setAdapter(homeBannerAdapter).setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    } else {
                        List<Albums> albumList = new ArrayList<>();
                        Albums album = new Albums();
                        album.setPhoto(otherUserInfo.getAppUser().getUserheads());
                        albumList.add(album);
                        OtherInfoBannerAdapter homeBannerAdapter = new OtherInfoBannerAdapter(OtherInfoActivity2.this, albumList);
                        homeBanner.setAdapter(homeBannerAdapter).setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    }
                    // Indicator position and start apply to whichever adapter was set above.
                    homeBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                    homeBanner.start();
                    break;
                case 1401:
                    videopay();
                    break;
                case 112:
                    // Reschedules itself every 1000 ms while isPlaying stays true; once it is
                    // false the chain stops at the next tick.
                    if (isPlaying) {
                        emptTime--;
                        sendEmptyMessageDelayed(112, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user2;
    }

    @Override
    public void initView() {
        myUserInfo = SPutils.getLoginInfo();
        // Leaves at once when the target is the logged-in user, before the presenter is created,
        // so no request is sent for one's own id; targeId must be non-null here.
        if (targeId.equals(myUserInfo.getAppUser().getId())) {
            finish();
            return;
        }
        mPresenter = new UserPresenter();
        mPresenter.attachView(OtherInfoActivity2.this);
        voiceUtils = VoiceUtils.getInstance();

        getDada();

        scrollView.setOnScrollListener(new NoScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The title bar is transparent at the top, fades in over the first 430 px of
                // scroll, and is opaque beyond that.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    tvOtherinfoTitle.setVisibility(View.INVISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(0, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) { //滑动范围内 计算透明度
                    // Alpha grows linearly with scroll, e.g. scrollY 215 gives scale 0.5 and alpha
                    // 127.5, cast to 127, a half-transparent white bar with matching title text.
                    double scale = scrollY / 430.0;
                    double alpha = (scale * 255.0);
                    clTitleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb((int) alpha, 28, 28, 28));
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    vTopTitleTag.setVisibility(View.GONE);
                } else {    //滑动到banner下面设置普通颜色
                    // Past 430 the bar is fully opaque and the divider view is shown.
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(255, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pull-to-refresh reloads the profile and chat state; hideLoading is what ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDada();
            }
        });

        voiceUtils.setCompletionCallBack(new VoiceUtils.PlayingCompletionCallBack() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;
                // Resets the countdown to the voice card length, e.g. a card time of "15" gives
                // 15; parseInt throws if that string is not a whole number.
                if (otherUserInfo != null && otherUserInfo.getXingGetTrendsVO() != null)
                    emptTime = Integer.parseInt(otherUserInfo.getXingGetTrendsVO().getCardVoiceTime());
            }
        });

        // The greeting entry is made visible here only when the global new-register flag equals 1.
        if (Global.getGlobalConfig().getNewRegisterRed() == 1) {
            llSayHello.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base setup.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests the free-view counts every time the page resumes, so they are reloaded after
        // returning from other screens; the reply arrives as tag 56, and the sign is the MD5 of
        // the viewer's own id alone.
        BaseModel baseModel3 = new BaseModel();
        baseModel3.setId(myUserInfo.getAppUser().getId());
        baseModel3.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId()));
        baseModel3.setToken(myUserInfo.getAppUser().getToken());
        mPresenter.getUserTime(baseModel3);
    }

    /**
     * 获取页面数据
     */
    private void getDada() {
        // 用户登录信息
        if (myUserInfo != null) {
            // The sign is the MD5 of the viewer id followed by the target id, e.g. ids "7" and "9"
            // hash the string "79"; the same model is sent for the profile (tag 10) and the
            // chat-status check (tag 12).
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(targeId);
            baseModel.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId() + targeId));
            baseModel.setToken(myUserInfo.getAppUser().getToken());
            baseModel.setUserId(myUserInfo.getAppUser().getId());
            baseModel.setOtherId(targeId);
            mPresenter.getOtherInfo(baseModel);
            //聊天状态
            mPresenter.checkChart(baseModel);
        } else {
            // With no stored login the login screen is opened on top; this page is not finished
            // here, unlike the 402 path.
            showToast("登录信息已失效,请重新登录");
            startActivity(new Intent(this, LoginNewActivity.class));
        }
    }

    /**
     * 获取作品集
     */
    private void getPic() {
        // Called only from the tag-10 branch, after myUserInfo and the profile exist; its reply
        // comes back as tag 38.
        BaseModel baseModel2 = new BaseModel();
        baseModel2.setToken(myUserInfo.getAppUser().getToken());
        baseModel2.setOtherId(targeId);
        baseModel2.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId() + targeId));
        baseModel2.setUserId(myUserInfo.getAppUser().getId());
        mPresenter.getpic_byid(baseModel2);
    }

    @OnClick({R.id.iv_back, R.id.ll_say_hello, R.id.iv_follow, R.id.cv_dynamic, R.id.ll_check_chart, R.id.ll_check_wx})
    public void onViewClicked(View view) {
        // Every button except back is ignored until the profile has loaded, because their handlers
        // read otherUserInfo.
        if (view.getId() != R.id.iv_back && otherUserInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                // Opens the report and block popup anchored below the follow icon.
                showUserOperationMenu(ivFollow);
                break;
            case R.id.cv_dynamic: //动态
                DynamicListActivity.jump(this, otherUserInfo.getAppUser().getId());
                break;
            case R.id.ll_check_chart:
                // Opens the chat screen through followEvent.
                followEvent();
                break;
            case R.id.ll_say_hello:
                // Opens the WeChat dialog through showWXTis.
                showWXTis();
                break;
            case R.id.ll_check_wx:
                // Video album: the server reply decides whether the videos are already unlocked.
                getVideoList();
                break;
        }
    }

    private void showWXTis() {
        // Needs the counts loaded in onResume; the current prices are passed as they are and may
        // still be null.
        if (userTimes == null) {
            showToast("数据加载中，请稍后重试");
            return;
        }
        WXUtils.showWXDialog(OtherInfoActivity2.this, userTimes.getFreeWatchWechat(), targeId, newPricebean);
    }

    /**
     * 发消息
     */
    private void followEvent() {
        // Opens chat with the target's nickname in mode "0" and no preset text.
        ChartActivity.jump(this, targeId, otherUserInfo.getAppUser().getNick(), "0", "");
    }

    /**
     * 打招呼
     */
    private void sayHello() {
        // Opens chat in mode "3" with the text returned by the greeting helper.
        HelloUtil.sayHello(this, new HelloUtil.SayHelloListhener() {
            @Override
            public void isOk(String content) {
                ChartActivity.jump(OtherInfoActivity2.this, targeId, otherUserInfo.getAppUser().getNick(), "3", content);
            }
        });
    }

    /**
     * 获取用户视频列表
     */
    private void getVideoList() {
        // Calls the API directly instead of the presenter; the progress dialog opened here is
        // dismissed in onNext, onError and onComplete.
        ViewsUtils.showprogress(this, "正在获取数据，请稍后...");
        BaseModel baseModel = new BaseModel();
        // Here the sign hashes the viewer id plus the loaded profile's id rather than targeId.
        baseModel.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId() + otherUserInfo.getAppUser().getId()));
        baseModel.setUserId(myUserInfo.getAppUser().getId());
        baseModel.setToken(myUserInfo.getAppUser().getToken());
        baseModel.setOtherId(otherUserInfo.getAppUser().getId());
        RetrofitClient.getInstance().getApi().getVideolist(baseModel)
                .subscribe(new Observer<BaseObjectBean<List<UserVideosBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<UserVideosBean>> listBaseObjectBean) {
                        if (listBaseObjectBean == null) return;
                        ViewsUtils.dismissdialog();
                        // The status handling is posted with runOnUiThread so it runs on the main
                        // thread whichever thread delivers onNext.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (listBaseObjectBean.getStatus()) {
                                    // 403 means locked: with free views left the user confirms,
                                    // the local count drops by one and message 1401 calls videopay
                                    // 200 ms later, e.g. 2 free views are shown in the prompt and
                                    // 1 remains after confirming; with none left the paid unlock
                                    // dialog opens.
                                    case 403://403  需要解锁
                                        if (userTimes == null) {
                                            showToast("数据加载中，请稍后重试");
                                        } else if (userTimes.getFreeWatchVideo() > 0) {
                                            ViewsUtils.showTwoButtonDialog(OtherInfoActivity2.this, "温馨提示", "今日剩余" + userTimes.getFreeWatchVideo() + "次免费查看次数,是否继续", "取消", "去看看", null, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    userTimes.setFreeWatchVideo(userTimes.getFreeWatchVideo() - 1);
                                                    handler.sendEmptyMessageDelayed(1401, 200);
                                                }
                                            });
                                        } else {
                                            goVideoActivity();
                                        }
                                        break;
                                    // 200 means already unlocked, so the video screen opens
                                    // directly; any other status does nothing.
                                    case 200:
                                        OtherVideoActivity.jump(OtherInfoActivity2.this, otherUserInfo);
                                        break;

                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                            ViewsUtils.dismissdialog();
                    }

                    @Override
                    public void onComplete() {
                            ViewsUtils.dismissdialog();
                    }
                });
    }

    private void goVideoActivity() {
        // Offers a paid unlock: users with vipState above 1 see the VIP diamond price and one
        // unlock button, others see the normal price with a direct unlock and an upgrade button.
        // Every unlock button calls videopay; the close icon only dismisses.
        if (newPricebean == null) {
            showToast("价格获取失败，请下拉刷新后重试");
            return;
        }
        if (myUserInfo.getAppUser().getVipState() > 1) {
            DialogUtils.getInstance().showLookWx(OtherInfoActivity2.this, R.mipmap.video_icon_ll, "您是VIP用户，只需" + newPricebean.getUserVideoVipDia() + "钻石即可解锁TA的视频相册哦", "解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！", "立即解锁", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            videopay();
                            tDialog.dismiss();
                            break;

                        case R.id.iv_dialog_close:
                            tDialog.dismiss();
                            break;
                    }

                }
            });
        } else {
            DialogUtils.getInstance().TowButtonDialog(OtherInfoActivity2.this, R.mipmap.video_icon_ll, "普通用户解锁视频相册需" + newPricebean.getUserVideoDia() + "钻石", "VIP用户每天赠送免费次数哦！,快去看看TA的私密视频吧！", "直接解锁", "升级会员", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_left:
                            videopay();
                            tDialog.dismiss();
                            break;
                        case R.id.btn_dialog_right:
                            // The upgrade button leaves the unlock flow and opens the VIP center
                            // through the app router.
                            RouterManager.openUrl(OtherInfoActivity2.this, "tzxs:///vip_center");
                            tDialog.dismiss();
                            break;

                        case R.id.iv_dialog_close:
                            tDialog.dismiss();
                            break;
                    }

                }
            });
        }
    }

    /**
     * 设置显示内容
     */
    private void setContent() {
        // Fills every profile view from otherUserInfo, registers nickname and avatar with the
        // RongIM user cache, starts the price request, and adds the floating video at most once.
        if(otherUserInfo==null){
            return;
        }
        tvOtherinfoTitle.setText(otherUserInfo.getAppUser().getNick() + "的主页");
        // 融云获取用户信息
        try {
            //更新会话列表中的用户信息
            UserInfo userInfo = new UserInfo(targeId, otherUserInfo.getAppUser().getNick(), Uri.parse(otherUserInfo.getAppUser().getUserheads()));
            // The provider answers only for targeId and returns null for any other id; if this
            // block throws, the error is logged and the rest of the page still fills.
            RongIM.setUserInfoProvider(userId -> targeId.equals(userId) ? userInfo : null, true); //设置用户信息提供者
            RongIM.getInstance().refreshUserInfoCache(userInfo); //更新内存中的缓存信息
        } catch (Exception e) {
            ViewsUtils.showLog("融云个人信息更新失败" + e.getMessage());
        }
        // 设置车辆信息
        if (!TextUtils.isEmpty(otherUserInfo.getName())) {  // 有车主信息
            llOtherCarLayout.setVisibility(View.VISIBLE);
            tvCarName.setText(otherUserInfo.getName() + "车主");
            LoadImage.getInstance().loadfit(this, ivCarIcon, otherUserInfo.getCarBrandImg());
        } else {
            llOtherCarLayout.setVisibility(View.GONE);
        }

        //听TA声音
        otherUserInfo.getUserDesc().getAuthVoice();

        // Prices are requested on every profile load, so a pull-to-refresh retries a failed fetch,
        // as the price toast suggests.
        getPriceData();
        //头像
        if (!TextUtils.isEmpty(otherUserInfo.getAppUser().getUserheads())) {
            GlideUtils.INSTANCE.loadNormal(otherUserInfo.getAppUser().getUserheads(), ivAvatar);
        }
        //名字+年龄
        tvName2.setText(otherUserInfo.getAppUser().getNick());
        tvAge.setText(otherUserInfo.getAppUser().getAge() + "岁");
        //身材
        if (otherUserInfo.getUserDesc().getBodyHeight() != 0) {
            String body = otherUserInfo.getUserDesc().getBodyHeight() + "cm";
            if (otherUserInfo.getUserDesc().getBodyWeight() != 0) {
                body += " " + otherUserInfo.getUserDesc().getBodyWeight() + "kg";
            }
            tvBody.setText(String.format("身材：%s", body));
        }

        if (otherUserInfo.getUserDesc().getBodyWeight() != 0) {
            String body = otherUserInfo.getUserDesc().getBodyWeight() + "kg";
            if (otherUserInfo.getUserDesc().getBodyHeight() != 0) {
                body = otherUserInfo.getUserDesc().getBodyHeight() + "cm " + body;
            }
            tvBody.setText(String.format("身材：%s", body));
        }
        //设置职业
        if (!TextUtils.isEmpty(otherUserInfo.getAppUser().job)) {
            tvJob.setText(String.format("职业：%s", otherUserInfo.getAppUser().job));
        }
        // Sex 2 shows the female icon; any other value shows the male icon.
        if (otherUserInfo.getAppUser().getSex() == 2) {
            ivGender.setImageResource(R.mipmap.ic_female);
        } else {
            ivGender.setImageResource(R.mipmap.ic_male);
        }

        // The real-photo badge shows only when the authentication flag equals 1.
        if (otherUserInfo.getUserDesc().getAuthRealPhoto() == 1) {
            ivReal.setVisibility(View.VISIBLE);
        } else {
            ivReal.setVisibility(View.GONE);
        }
        if (otherUserInfo.getDistance() == 0) {
            tvDistance.setVisibility(View.GONE);
        }
        tvDistance.setText(String.format("%skm", otherUserInfo.getDistance()));

        // Missing hobby or relationship values print as empty text rather than "null"; the whole
        // block is skipped when that object is absent.
        if (otherUserInfo.getUserQrCode() != null) {
            tvHobby.setText(String.format("爱好：%s", otherUserInfo.getUserQrCode().getHobby() == null ? "" : otherUserInfo.getUserQrCode().getHobby()));
            tvAppointment.setText(String.format("情感状态：%s", otherUserInfo.getUserQrCode().getMyType() == null ? "" : otherUserInfo.getUserQrCode().getMyType()));
            tvDeclaration.setText(otherUserInfo.getUserQrCode().getSignature());
        }
        //动态
        List<DynamicBean> trend = otherUserInfo.getTrends();
        // Shows only the first comma-separated label of the first trend, e.g. "a,b" shows "a"; an
        // empty list or empty label hides both label views.
        if (!trend.isEmpty() && !TextUtils.isEmpty(trend.get(0).getLabel())) {
            tvLabelTitle.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(trend.get(0).getLabel().split(",")[0]);
        } else {
            tvLabelTitle.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
        }

        //最后在线
        if (otherUserInfo.getOnlineTime() != 0) {
            // Online time is divided by 1000 before formatting, e.g. 5000 becomes "5"; a zero time
            // leaves the view as it was.
            String time = TimeUtil.getTimeRangeOnline2(otherUserInfo.getOnlineTime() / 1000 + "");
            if (!TextUtils.isEmpty(time)) {
                tvOnline.setText(time);
                tvOnline.setVisibility(View.VISIBLE);
            } else {
                tvOnline.setVisibility(View.GONE);
            }
        }

        //悬浮播放认证视频
        if (!TextUtils.isEmpty(otherUserInfo.getAuthVideoUrl()) && floatView == null) {
            initWindows();
            floatView.setOnTouchListener(new FloatingOnTouchListener());
            windowManager.addView(floatView, layoutParams);
            initVideo(otherUserInfo.getAuthVideoUrl());
        }
    }


    private void videopay() {
        // Asks the server to unlock the videos: 200 opens the video screen, 403 offers a diamond
        // recharge, any other status shows the server message; the progress dialog is dismissed on
        // every outcome.
        ViewsUtils.showprogress(this, "正在解锁请稍后...");
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(otherUserInfo.getAppUser().getId());
        baseModel.setUserId(myUserInfo.getAppUser().getId());
        baseModel.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId() + targeId));
        baseModel.setToken(myUserInfo.getAppUser().getToken());
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        RetrofitClient.getInstance().getApi().videopay(baseModel)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean listBaseObjectBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewsUtils.dismissdialog();
                                if (listBaseObjectBean != null && listBaseObjectBean.getStatus() == 200) {
                                    OtherVideoActivity.jump(OtherInfoActivity2.this, otherUserInfo);
                                } else if (listBaseObjectBean.getStatus() == 403) {
                                    ViewsUtils.showTwoButtonDialog(OtherInfoActivity2.this, "温馨提示", "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            RouterManager.openUrl(OtherInfoActivity2.this, "tzxs:///charge_diamond_activity");
                                        }
                                    });
                                } else {
                                    DialogUtils.getInstance().showDialogOneButton(OtherInfoActivity2.this, listBaseObjectBean.getMsg(), "知道了");
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                       ViewsUtils.dismissdialog();
                    }

                    @Override
                    public void onComplete() {
                        ViewsUtils.dismissdialog();
                    }
                });

    }


    private void getPriceData() {
        // Only a 200 reply replaces newPricebean; errors and other statuses are ignored, so the
        // previous value or null stays.
        RetrofitClient.getInstance().getApi().getPrice(MD5Util.getMD5Code(myUserInfo.getAppUser().getId()), myUserInfo.getAppUser().getId())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            newPricebean = bean.getData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops voice playback if it is still flagged.
        if (isPlaying) {
            voiceUtils.stopPlaying();
        }

        // The floating view is removed inside this check because setContent creates it together
        // with the player.
        if (mVideoListPlayer != null) {
            // The surface is detached before the player is released.
            mVideoListPlayer.setSurface(null);
            mVideoListPlayer.release();
            windowManager.removeView(floatView);
        }
    }

    private void showUserOperationMenu(View view) {
        // Reuses a two-item popup layout: the first item becomes report and opens the complaint
        // screen, the second becomes block and asks for confirmation before addBlack. The popup is
        // focusable and dismisses on an outside touch.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout, null);
        TextView rbAll = popupView.findViewById(R.id.rb_all);
        TextView rbMale = popupView.findViewById(R.id.rb_male);
        rbAll.setText("举报");
        rbMale.setText("拉黑");
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rbAll.setOnClickListener(v -> {
            ComplaintActivity.Jump(this, targeId, otherUserInfo.getAppUser().getNick());
            popupWindow.dismiss();
        });

        rbMale.setOnClickListener(v -> {
            popupWindow.dismiss();
            ViewsUtils.showTwoButtonDialog(OtherInfoActivity2.this, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addBlack();
                }
            });
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    /**
     * 添加黑名单
     */
    final void addBlack() {
        // Sends the block request through the presenter; its tag-61 reply shows the dialog that
        // closes the page.
        ViewsUtils.showprogress(this);
        BaseModel model = new BaseModel();
        model.setSign(MD5Util.getMD5Code(myUserInfo.getAppUser().getId() + targeId));
        model.setTargetId(targeId);
        model.setToken(myUserInfo.getAppUser().getToken());
        model.setUserId(myUserInfo.getAppUser().getId());
        mPresenter.addblack(model);
    }

    @Override
    public void onSuccessUserType(BaseObjectBean<List<BaseBean>> bean) {

    }
    //------------------------------悬浮视频---------------------------


    SurfaceView mTextureIew;
    /**
     * Window parameters, window manager and view for the floating video, set by initWindows and
     * moved by the drag listener.
     */
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    View floatView;

    private void initWindows() {
        // Builds the floating window: not touch-modal and not focusable, so touches outside it and
        // key input still reach the activity.
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null);
        mTextureIew = floatView.findViewById(R.id.m_texture_iew);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Positions it from the top-left origin, 135 dp in from the right edge and 200 px down,
        // e.g. on a 1080 px wide screen at density 3, x is about 1080 - 405 = 675.
        layoutParams.x = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 135f);
        layoutParams.y = 200;
    }


    private void initVideo(String url) {
        // Creates the player for the floating surface: the display is attached when the surface is
        // created, redrawn on size changes and detached when it is destroyed.
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(this);
        mVideoListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ViewsUtils.showLog("player_eorr" + errorInfo.getMsg());
            }
        });
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mVideoListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(null);
            }
        });

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mVideoListPlayer.setDataSource(urlSource);
        // Hardware decoding is on, and the frame is cleared on stop so no last image stays on the
        // surface.
        mVideoListPlayer.enableHardwareDecoder(true);
        PlayerConfig config = mVideoListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(config);
        // Plays once without looping; auto-play plus start begin playback after prepare, and the
        // prepared and completion listeners are empty.
        mVideoListPlayer.setLoop(false);
        mVideoListPlayer.setAutoPlay(true);
        mVideoListPlayer.prepare();
        mVideoListPlayer.start();
        mVideoListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });

        mVideoListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });


    }

    /**
     * Drags the floating window: each move adds the raw-pointer delta since the previous event to
     * the window position, e.g. moving from x 300 to 320 shifts layoutParams.x by 20.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;
        private int mMoveX; // 移动时X轴距离
        private int mMoveY; // 移动时Y轴距离

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
                // Down records the start point and clears the deltas.
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mMoveX = 0;
                mMoveY = 0;
            } else if (event.getAction() == (MotionEvent.ACTION_MOVE)) {
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                mMoveX = mTouchCurrentX - mTouchStartX;
                mMoveY = mTouchCurrentY - mTouchStartY;
                // The start point advances on every move, so deltas are incremental rather than
                // measured from the first touch.
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                layoutParams.x = layoutParams.x + mMoveX;
                layoutParams.y = layoutParams.y + mMoveY;
                windowManager.updateViewLayout(floatView, layoutParams);
            } else if (event.getAction() == (MotionEvent.ACTION_UP)) {
                // Up reapplies the final position; there is no snapping to an edge.
                windowManager.updateViewLayout(floatView, layoutParams);
            }

            // Returning false leaves the event unconsumed for other handlers.
            return false;
        }
    }
}
