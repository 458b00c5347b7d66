/*
 * Uploads local files to album/addAlbum and turns the raw reply into a list of URLs for observers.
 */
package com.sydatra.mz;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadViewModel extends ViewModel {
    /**
     * The mapping runs only while uploadResult is observed. Any code other than "200", or missing
     * data, becomes an empty list rather than null.
     */
    private final MutableLiveData<ApiResponse<String[]>> uploaded = new MutableLiveData<>();
    /** The pictures' URLs in the order of their paths; empty when the upload failed. */
    public final LiveData<ArrayList<String>> uploadResult = Transformations.map(uploaded, response ->
            "200".equals(response.getCode()) && response.getData() != null
                    ? new ArrayList<>(Arrays.asList(response.getData())) : new ArrayList<>());

    public void uploadImages(List<String> paths, boolean isImage) {
        ApiClient.upload("album/addAlbum", paths, String[].class, uploaded);
    }
}
