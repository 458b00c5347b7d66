/* Stand-in for sunfusheng's GlideImageView (not served): an ImageView that loads through Glide. */
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class GlideImageView extends AppCompatImageView {
    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCircle(String url) {
        Glide.with(this).load(url).circleCrop().into(this);
    }
}
