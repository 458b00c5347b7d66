package com.sydatra.mz;

import java.io.File;

/** Told how writing a compressed image file went (StorageDirUtils.compressToFile). */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
