/*
 * Shows album photos in a banner. The base adapter is given the list, and onBindView loads each
 * page's photo string into the holder's image view with LoadImage, using the context captured at
 * construction.
 */
package com.sydatra.ssclub.adapter;

import android.content.Context;

import com.sydatra.ssclub.bean.Albums;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import utils.LoadImage;

/**
 * 别人主页顶部的相册轮播
 */
public class OtherInfoBannerAdapter extends BannerImageAdapter<Albums> {
    private final Context context;

    public OtherInfoBannerAdapter(Context context, List<Albums> albums) {
        super(albums);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, Albums data, int position, int size) {
        // Position and size go unused, because the loader only needs the current item's photo.
        LoadImage.getInstance().load(context, holder.imageView, data.getPhoto());
    }
}
