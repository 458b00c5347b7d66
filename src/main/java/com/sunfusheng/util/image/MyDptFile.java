/*
 * Wraps a File so Glide picks this class's loader instead of its plain-file one. Module registers
 * Loader for MyDptFile to InputStream. For each load, Loader's fetcher reads the whole file,
 * decrypts it with CXAESUtil.crypt and KEY, and hands Glide an in-memory stream of the plain
 * bytes.
 */
package com.sunfusheng.util.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import javax.crypto.Cipher;

import okio.BufferedSource;
import okio.Okio;

/**
 * A cached image file as DptDownload saved it: AES-encrypted. Glide reads it decrypted through the
 * loader that {@link Module} registers (declared in the manifest as a "GlideModule" meta-data).
 */
public class MyDptFile {
    /** The key DptLoadImage names the cache files with. */
    static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * Read directly by Loader, which as a nested class can reach this private field.
     */
    private final File file;

    public MyDptFile(File file) {
        this.file = file;
    }

    public static class Module implements GlideModule {
        @Override
        public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        }

        @Override
        public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
            // prepend puts this loader first among any loaders registered for MyDptFile.
            registry.prepend(MyDptFile.class, InputStream.class, new Loader());
        }
    }

    /**
     * Acts as both loader and factory; build returns the same stateless instance.
     */
    static class Loader implements ModelLoader<MyDptFile, InputStream>, ModelLoaderFactory<MyDptFile, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull final MyDptFile model, int width, int height, @NonNull Options options) {
            // The cache key is the File, and File equality compares paths, so the same path reuses
            // the cached result.
            return new LoadData<>(new ObjectKey(model.file), new DataFetcher<InputStream>() {
                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                    // The file is read fully into memory and decrypted in one doFinal. An I/O
                    // error, wrong key or bad padding goes to onLoadFailed.
                    try (BufferedSource source = Okio.buffer(Okio.source(model.file))) {
                        byte[] plain = CXAESUtil.crypt(Cipher.DECRYPT_MODE, KEY, source.readByteArray());
                        callback.onDataReady(new ByteArrayInputStream(plain));
                    } catch (Exception e) {
                        callback.onLoadFailed(e);
                    }
                }

                // Nothing to release: the stream handed over wraps a byte array, and the file is
                // already closed by try-with-resources.
                @Override
                public void cleanup() {
                }

                // A load cannot be interrupted; once started, it runs to the end.
                @Override
                public void cancel() {
                }

                @NonNull
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    // Tells Glide the data came from local storage.
                    return DataSource.LOCAL;
                }
            });
        }

        @Override
        public boolean handles(@NonNull MyDptFile model) {
            // Every MyDptFile is accepted; failures only show up when loading.
            return true;
        }

        @NonNull
        @Override
        public ModelLoader<MyDptFile, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return this;
        }

        @Override
        public void teardown() {
        }
    }
}
