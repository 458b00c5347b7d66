/*
 * Callbacks a user page implements for UserPresenter. The presenter calls showLoading before each
 * request, then either onSuccess or onError, each followed by hideLoading.
 */
package com.sydatra.ssclub.contract;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.List;

public interface UserContract {
    interface View {
        void showLoading();

        void hideLoading();

        void onSuccess(BaseObjectBean<LoginBean> bean);

        void onError(String msg);

        void onSuccessUserType(BaseObjectBean<List<BaseBean>> bean);
    }
}
