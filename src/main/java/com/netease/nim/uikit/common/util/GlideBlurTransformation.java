/*
 * Glide transformation that center-crops the image to the target size and then returns a blurred
 * copy at half that size. transform first lets CenterCrop produce an outWidth by outHeight bitmap,
 * then blurBitmap scales it down and runs RenderScript's intrinsic Gaussian blur over it. For a
 * 400 by 300 target the crop is 400 by 300 and the returned bitmap is 200 by 150, which the view
 * stretches back to its size. Each call creates and destroys its own RenderScript context, so no
 * state is shared between calls apart from the stored Context.
 */
package com.netease.nim.uikit.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {
    private Context context;
    public GlideBlurTransformation(Context context) {
        this.context = context;
    }
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        float radio = 25f;
        // Blurring at half size halves each side, so the blur touches a quarter of the pixels and
        // looks wider once the image is shown at full size again.
        return blurBitmap(context, bitmap, radio, (int)(outWidth * 0.5), (int)(outHeight * 0.5));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap image, float radius, int width, int height) {
        //该方法中参数图片的宽高并非真实的img的宽高，而是重新通过目标width和height来重新调整
        image = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(image);
        RenderScript rs = RenderScript.create(context);
        // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap, one per pixel in the
        // allocations below.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, image);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // setRadius only exists from API 17, so it is called only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            theIntrinsic.setRadius(radius);
        }
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // The blur writes into the output allocation, and this copy is what puts the result into
        // the returned bitmap.
        tmpOut.copyTo(outputBitmap);
        // Native RenderScript objects are released only after the copy, because the output
        // allocation is still read by it.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
