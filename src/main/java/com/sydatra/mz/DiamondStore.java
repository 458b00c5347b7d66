/*
 * Keeps the balance in one LiveData. syncDiamondCount hands that LiveData to the balance request,
 * getSyncResult exposes it to observers, and getDiamondCount reads its last value, falling back to
 * 0.
 */
package com.sydatra.mz;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sankuai.waimai.router.annotation.RouterService;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;

import java.util.Collections;

/** The signed-in user's diamond balance, as the server (drawCash/getBalance) last gave it. */
@RouterService(interfaces = DiamondManager.class, singleton = true)
public class DiamondStore implements DiamondManager {
    private final MutableLiveData<ApiResponse<Integer>> balance = new MutableLiveData<>();

    @Override
    public void syncDiamondCount() {
        AbsUserInfo user = ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
        // With no signed-in user nothing is requested, and whatever answer was held before stays
        // in place.
        if (user != null) {
            ApiClient.call("drawCash/getBalance", true, Collections.singletonMap("userId", user.getId()), Integer.class, balance);
        }
    }

    @Override
    public int getDiamondCount() {
        ApiResponse<Integer> answer = balance.getValue();
        // Only an answer with code "200" and non-null data counts. No answer yet, any other code,
        // or null data all give 0.
        return answer != null && "200".equals(answer.getCode()) && answer.getData() != null ? answer.getData() : 0;
    }

    @Override
    public LiveData<ApiResponse<Integer>> getSyncResult() {
        return balance;
    }
}
