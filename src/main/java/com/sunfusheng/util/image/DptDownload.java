/*
 * Downloads a URL into a local file asynchronously with OkHttp and reports the outcome through the
 * CallBackDownloadFile interface. The caller passes a directory, a file name and a callback. The
 * request is queued, and the response body is streamed into the file. On an HTTP error or an I/O
 * error, the file is deleted and onFailure is called. On success, onDownloadOk receives the file's
 * absolute path. Both callbacks run on OkHttp's worker thread, not the caller's.
 */
package com.sunfusheng.util.image;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * 文件下载调用类
 */
public class DptDownload {

    /**
     * 文件下载的回调
     */
    public interface CallBackDownloadFile {
        void onDownloadOk(String realPath);

        void onFailure(IOException e);
    }

    /**
     * 文件下载
     *
     * @param urlPar      文件访问 path
     * @param fileDirPath 本地存放的目录
     * @param nameFile    本地存放的文件名称
     */
    public static void okHttpDownloadFile(String urlPar, String fileDirPath, String nameFile, final CallBackDownloadFile callBack) {
        final File incompleteFile = new File(fileDirPath, nameFile);
        final File completeFile = new File(fileDirPath, nameFile);
        // An empty file is created up front; if one already exists it is kept, and the sink opened
        // below overwrites its contents.
        if (!incompleteFile.exists()) {
            try {
                incompleteFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Request request = new Request.Builder()
                .url(urlPar)
                .build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once, so okHttpDownloadFile finishes before any callback fires.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Removing the partial file keeps a failed download from later passing an
                // existence check as a finished file.
                incompleteFile.delete();
                callBack.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is closed and sent through onFailure above, so the file is
                // deleted and the caller sees an IOException such as "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // try-with-resources closes both the response body and the file sink, even when
                // writeAll throws.
                try (ResponseBody body = response.body(); BufferedSink writer = Okio.buffer(Okio.sink(incompleteFile))) {
                    writer.writeAll(body.source());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                incompleteFile.renameTo(completeFile);
                callBack.onDownloadOk(completeFile.getAbsolutePath());
            }
        });
    }
}
