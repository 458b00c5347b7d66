/*
 * Loads an image from a URL into an ImageView through Glide.
 */
package utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.sunfusheng.util.image.ImageUtils

object GlideUtils {

    fun loadNormal(url: String, image: ImageView) {
        // The URL passes through ImageUtils.getRealImagePath first; the request is tied to the
        // view's context.
        Glide.with(image.getContext()).load(ImageUtils.getRealImagePath(url)).into(image);
    }
}
