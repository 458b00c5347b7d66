/*
 * Posts a new moment as a form to lv2/trends/addTrends2 and hands publishResult to ApiClient.call,
 * so observers of that LiveData can follow the reply.
 */
package com.sydatra.mz;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.sydatra.ssclubm.ui.moments.publish.bean.UploadPicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishViewModel extends ViewModel {
    public final MutableLiveData<ApiResponse<Object>> publishResult = new MutableLiveData<>();

    /** A moment: its text, and its uploaded pictures as JSON [{width, height, img}] (none: null). */
    public void publish(String content, ArrayList<UploadPicInfo> pictures) {
        Map<String, String> form = new HashMap<>();
        form.put("content", content);
        // With null pictures the imgs field is left out entirely, while an empty list still sends
        // "[]".
        if (pictures != null) {
            form.put("imgs", new Gson().toJson(pictures));
        }
        ApiClient.call("lv2/trends/addTrends2", true, form, Object.class, publishResult);
    }
}
