/*
 * The moments endpoints of the local server (see LocalServer): picture upload (multipart "file"
 * parts; answers a URL for each) and publishing a moment (its text and uploaded pictures), kept
 * in memory.
 */
package com.sydatra.localserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Moments {
    /** A published moment: its text and its pictures {width, height, img}. */
    public static class Moment {
        public final String content;
        public final List<Map<String, String>> pictures;

        Moment(String content, List<Map<String, String>> pictures) {
            this.content = content;
            this.pictures = pictures;
        }
    }

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final List<String> UPLOADED = Collections.synchronizedList(new ArrayList<>());
    private static final List<Moment> MOMENTS = Collections.synchronizedList(new ArrayList<>());

    static void register(LocalServer server) {
        server.route("album/addAlbum", Moments::upload);
        server.route("lv2/trends/addTrends2", Moments::publish);
    }

    /** The moments published, oldest first. */
    public static List<Moment> moments() {
        return new ArrayList<>(MOMENTS);
    }

    /** Keeps each uploaded file and answers their URLs in order; null for requests without files. */
    private static Object upload(LocalServer.Request request) {
        Matcher names = FILE_NAME.matcher(request.body);
        List<String> urls = new ArrayList<>();
        while (names.find()) {
            String url = "pictures/" + UPLOADED.size() + "/" + names.group(1);
            UPLOADED.add(url);
            urls.add(url);
        }
        return urls.isEmpty() ? null : LocalServer.answer("200", "上传成功", urls);
    }

    /** content, imgs (optional JSON [{width, height, img}] of uploaded pictures): stores the moment. */
    private static Object publish(LocalServer.Request request) {
        String content = request.param("content");
        String imgs = request.param("imgs");
        List<Map<String, String>> pictures = imgs == null ? new ArrayList<>()
                : new Gson().fromJson(imgs, new TypeToken<List<Map<String, String>>>() { }.getType());
        for (Map<String, String> picture : pictures) {
            if (!UPLOADED.contains(picture.get("img"))) {
                return LocalServer.answer("400", "图片未上传", null);
            }
        }
        if ((content == null || content.trim().isEmpty()) && pictures.isEmpty()) {
            return LocalServer.answer("400", "请输入内容", null);
        }
        MOMENTS.add(new Moment(content, pictures));
        return LocalServer.answer("200", "发布成功", null);
    }
}
