/*
 * Runs HTTP requests on the OkHttpClient held by OkHttpUtils and reports each outcome once through
 * an Objectcallback. get and post differ only in how they build the Request. Both hand it to send,
 * which enqueues it and passes the result to the main thread through onMain.
 */
package com.beldador.api;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * get sends params as query parameters, post as a form body; the callback runs on the main thread.
 */
public class Okhttp {

    public interface Objectcallback {
        void onsuccess(String data);

        void onFalia(int code, String message);
    }

    public static void get(String url, Map<String, String> params, Objectcallback callback) {
        // HttpUrl.parse returns null for a url it cannot parse, and newBuilder then throws
        // NullPointerException before anything is sent; an empty params map leaves the url
        // unchanged.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callback);
    }

    public static void post(String url, Map<String, String> params, Objectcallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private static void send(Request request, final Objectcallback callback) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no HTTP status, so -1 is passed as the code.
                onMain(() -> callback.onFalia(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A status outside 200–299 becomes a failure; for example, a 404 gives
                // onFalia(404, reason phrase). The response is closed first, and its code and
                // message can still be read after the close.
                if (!response.isSuccessful()) {
                    response.close();
                    onMain(() -> callback.onFalia(response.code(), response.message()));
                    return;
                }
                String body;
                try {
                    // string() reads the whole body and closes it; if the read fails, the error
                    // goes through onFailure, so the caller sees code -1.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                onMain(() -> callback.onsuccess(body));
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // enqueue callbacks run on an OkHttp worker thread, so each of the three outcomes is
        // posted to the main looper before the callback runs.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
