/*
 * Sends user requests through the shared APIService and reports every result to one attached page.
 * Each public method picks an API call and a fixed tag number. send shows loading and subscribes;
 * when the reply arrives it stamps the tag on it and hands it to onSuccess, or passes the error
 * message to onError, then hides loading. All replies arrive at the same onSuccess, so the page
 * tells them apart by getTag.
 */
package com.sydatra.ssclub.presenter;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.contract.UserContract;
import com.sydatra.ssclub.net.APIService;
import com.sydatra.ssclub.net.RetrofitClient;
import com.sydatra.ssclubm.utils.ThreadUtil;

import io.reactivex.rxjava3.core.Observable;

/**
 * 用户相关请求；结果在主线程交给页面，tag 标明是哪个请求
 */
public class UserPresenter {
    /**
     * Initialized with the presenter, so constructing the first presenter also builds the
     * RetrofitClient singleton.
     */
    private final APIService api = RetrofitClient.getInstance().getApi();
    private UserContract.View view;

    /**
     * Must run before any request method: send calls view directly and would throw
     * NullPointerException while it is still null.
     */
    public void attachView(UserContract.View view) {
        this.view = view;
    }

    public void getOtherInfo(BaseModel model) {
        // Tag numbers map requests to replies: 10 other info, 12 chat check, 38 photos, 56 user
        // time, 61 blacklist, 2 register code, 3 code check. Keep them distinct so the page can
        // branch on them.
        send(api.getOtherInfo(model), 10);
    }

    public void checkChart(BaseModel model) {
        send(api.checkchart(model), 12);
    }

    public void getpic_byid(BaseModel model) {
        // This call takes separate arguments, so sign, token, userId and otherId must be set on
        // the model; its other fields are ignored.
        send(api.getOtherPics(model.getSign(), model.getToken(), model.getUserId(), model.getOtherId()), 38);
    }

    public void getUserTime(BaseModel model) {
        send(api.getUserTime(model), 56);
    }

    public void addblack(BaseModel model) {
        // Likewise reads only sign, targetId, token and userId from the model.
        send(api.addblack(model.getSign(), model.getTargetId(), model.getToken(), model.getUserId()), 61);
    }

    public void getRegisterCode(String phone, String sysNum) {
        send(api.getRegisterCodev2(phone, sysNum), 2);
    }

    public void checkCode(String phone, String checkCode, String sign) {
        send(api.checkcode(phone, checkCode, sign), 3);
    }

    private void send(Observable<BaseObjectBean<LoginBean>> request, int tag) {
        view.showLoading();
        // Both callbacks switch to the UI thread because the API subscribes on the IO scheduler.
        request.subscribe(bean -> ThreadUtil.Companion.runOnUi(() -> {
            // The tag is set before onSuccess so the page can read it inside the callback, and
            // hideLoading runs only after the page has handled the reply.
            bean.setTag(tag);
            view.onSuccess(bean);
            view.hideLoading();
        }), error -> ThreadUtil.Companion.runOnUi(() -> {
            // Throwable.getMessage can return null, so onError may receive null.
            view.onError(error.getMessage());
            view.hideLoading();
        }));
    }
}
