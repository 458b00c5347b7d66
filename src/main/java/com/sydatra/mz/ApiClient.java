/*
 * Builds an OkHttp request for a server path and sends it asynchronously with the NetworkService
 * client. The answer is parsed with Gson into ApiResponse<T> and posted to the caller's LiveData.
 * call makes a GET query or a POST form, and upload makes a multipart POST; both resolve the URL
 * and hand off to send. The HTTP status is not checked: any body that parses is posted as the
 * answer.
 */
package com.sydatra.mz;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls an endpoint of the app's server (the base URL of the environment config) through the
 * NetworkService client and posts the answer; code "-2" when the server can't be reached.
 */
public class ApiClient {
    /**
     * One Gson for all responses; Gson instances can be shared across OkHttp's callback threads.
     */
    private static final Gson GSON = new Gson();

    /** GET with params as the query, or POST with params as a form. */
    public static <T> void call(String path, boolean post, Map<String, String> params, Class<T> dataType,
                                MutableLiveData<ApiResponse<T>> result) {
        // Null when there is no base URL or base plus path is not a valid URL; the caller then
        // gets code "-2" without a request.
        HttpUrl url = url(path);
        if (url == null) {
            result.postValue(ApiResponse.<T>networkError());
            return;
        }
        HttpUrl.Builder query = url.newBuilder();
        // Both builders are made, but only one is used, depending on post.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (post) {
                // String.valueOf turns a null value into the text "null".
                form.add(param.getKey(), String.valueOf(param.getValue()));
            } else {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(query.build());
        if (post) {
            // Without post the builder stays a GET. With no params this posts an empty form.
            request.post(form.build());
        }
        send(request.build(), dataType, result);
    }

    /** POST of the files as a multipart form, a "file" part each. */
    public static <T> void upload(String path, List<String> files, Class<T> dataType, MutableLiveData<ApiResponse<T>> result) {
        HttpUrl url = url(path);
        if (url == null) {
            result.postValue(ApiResponse.<T>networkError());
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String file : files) {
            // Every part is named "file", so several files arrive under one repeated field. The
            // null media type sends each part without a Content-Type, and a missing file only
            // fails when the request is sent.
            body.addFormDataPart("file", new File(file).getName(), RequestBody.create(null, new File(file)));
        }
        send(new Request.Builder().url(url).post(body.build()).build(), dataType, result);
    }

    private static HttpUrl url(String path) {
        String base = ServiceLocator.get(EnvironmentProvider.class).getCurrentEnvConfig().getBaseUrl();
        return base == null ? null : HttpUrl.parse(base + path);
    }

    private static <T> void send(Request request, Class<T> dataType, MutableLiveData<ApiResponse<T>> result) {
        // Builds ApiResponse<dataType> at run time because T is erased. Without it Gson would
        // parse data into maps instead of dataType.
        Type type = TypeToken.getParameterized(ApiResponse.class, dataType).getType();
        // enqueue returns at once and the callbacks run on OkHttp threads, which is why results
        // use postValue.
        ServiceLocator.get(NetworkService.class).getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.postValue(ApiResponse.<T>networkError());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the body releases the connection. An IOException from string() leaves
                // onResponse without posting anything.
                try (ResponseBody body = response.body()) {
                    ApiResponse<T> answer = GSON.fromJson(body.string(), type);
                    // fromJson returns null for an empty body, which is turned into code "-2".
                    result.postValue(answer != null ? answer : ApiResponse.<T>networkError());
                } catch (JsonParseException e) {
                    result.postValue(ApiResponse.<T>networkError());
                }
            }
        });
    }
}
