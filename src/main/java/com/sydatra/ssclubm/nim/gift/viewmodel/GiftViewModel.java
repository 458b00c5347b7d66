package com.sydatra.ssclubm.nim.gift.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.mz.ApiClient;
import com.sydatra.mz.ApiResponse;
import com.sydatra.mz.GiftBean;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The gift list and the purchase of gifts, from the app's server. */
public class GiftViewModel extends ViewModel {
    public final MutableLiveData<ApiResponse<GiftBean[]>> gifts = new MutableLiveData<>();

    public void loadGifts() {
        ApiClient.call("gift/selectAll", true, Collections.<String, String>emptyMap(), GiftBean[].class, gifts);
    }

    /** Buys gift.count of the gift for the other user with the signed-in user's diamonds. */
    public LiveData<ApiResponse<Object>> buy(GiftBean gift, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", ServiceLocator.get(PrivacyPolicy.class).getUserInfo().getId());
        params.put("targetId", targetId);
        params.put("giftId", gift.id);
        params.put("count", gift.count);
        MutableLiveData<ApiResponse<Object>> result = new MutableLiveData<>();
        ApiClient.call("gift/buy", true, params, Object.class, result);
        return result;
    }
}
