/*
 * Loads an image URL into an ImageView with Glide through a shared instance. load crops the image
 * to fill the view; loadfit scales it to fit whole inside.
 */
package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class LoadImage {
    private static final LoadImage instance = new LoadImage();

    public static LoadImage getInstance() {
        return instance;
    }

    public void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public void loadfit(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }
}
