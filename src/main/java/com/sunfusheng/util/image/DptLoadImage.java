package com.sunfusheng.util.image;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sunfusheng.glideimageview.R;

import java.io.File;
import java.io.IOException;

/**
 * 加载图片的方法类
 */
public class DptLoadImage {

    /**
     * Same directory name as ImageUtils.DPT_CACHE_DIR, so both classes resolve the same cache
     * folder under the external cache directory.
     */
    private static final String DPT_CACHE_DIR = "dptCache";

    private static final String TAG = "mylog_DptLoadImage";

    /**
     * 根据本地缓存文件或网络获取图片显示
     *
     * @param img
     * @param imageView
     */
    public static void load(final Activity act, String img, final ImageView imageView) {
        // Shows an image from the local cache, or downloads it into the cache first. The cache key
        // comes from the image URL. Network callbacks are moved back onto the Activity's UI thread
        // before Glide or the error image touches the ImageView.
        final Context context = imageView.getContext();
        String externalCacheDir = context.getExternalCacheDir().getAbsolutePath();
        final File dirFile = new File(externalCacheDir + File.separator + DPT_CACHE_DIR);
        if (!dirFile.exists()) {//如果不存在目录，那么需要创建一个
            Log.i(TAG, "不存在缓存文件夹，进行创建");
            // mkdir creates only the last path level; the external cache directory itself is
            // expected to exist.
            dirFile.mkdir();
        }
        try {//将图片链接加密后作为本地缓存文件的名称，用来判断图片是否已缓存
            // The cache file name is the URL passed through CXAESUtil.encrypt. A later call finds
            // the cached file only if encrypt returns the same string for the same URL.
            final String md5File = CXAESUtil.encrypt("YOUR_AES_KEY_16B", img);
            final File imgCacheFile = new File(dirFile, md5File);
            // Files are read through MyDptFile rather than a plain File, both here and after a
            // download.
            if (imgCacheFile.exists()) {//缓存图片已存在，则直接读取显示
                /**
                 * 图片解密通过MyDptFile来进行实现
                 */
                Glide.with(context).load(new MyDptFile(imgCacheFile)).into(imageView);
            } else {//缓存图片不存在，那么需要联网去获取
                // The download target is dirFile plus the same encrypted name, so the next load
                // for this URL takes the cached branch above.
                DptDownload.okHttpDownloadFile(img, dirFile.getAbsolutePath(), md5File, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(final String realPath) {
                        //回调在网络线程中，需要切换到主线程展示图片
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).load(new MyDptFile(new File(realPath))).into(imageView);
                            }
                        });
                    }

                    @Override
                    public void onFailure(IOException e) {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorImage(imageView);
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while building the name or starting the download falls back to
            // the error image on the calling thread.
            e.printStackTrace();
            showErrorImage(imageView);
        }
    }

    /**
     * 加载错误的图片
     *
     * @param imageView
     */
    private static void showErrorImage(ImageView imageView) {
        Glide.with(imageView).load(R.mipmap.image_load_err).into(imageView);
    }

    /**
     * 获取缓存目录的根目录
     *
     * @param context
     * @return
     */
    public static File getEptCachePath(Context context) {
        // Builds the same path as load uses, but does not create the directory.
        String externalCacheDir = context.getExternalCacheDir().getAbsolutePath();
        return new File(externalCacheDir + File.separator + DPT_CACHE_DIR);
    }
}
