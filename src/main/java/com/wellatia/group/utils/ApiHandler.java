/*
 * Declares the five endpoints the app posts to, each sending its form fields from a map and
 * returning a Call whose JSON body Gson turns into the matching answer class. getApiService first
 * works out the final base URL, then wires the converter and the main-thread executor into a
 * Retrofit instance and returns its ApiService proxy.
 */
package com.wellatia.group.utils;

import android.os.Handler;
import android.os.Looper;

import com.wellatia.group.pojo.Example;
import com.wellatia.group.pojo.ExampleAdmob;
import com.wellatia.group.pojo.ExampleApp;
import com.wellatia.group.pojo.ExampleUsercode;
import com.wellatia.group.pojo.HelpExample;

import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Builds the backend service for a base URL. When the system property api.server is set (for
 * example http://127.0.0.1:8080/), its scheme, host and port replace the base URL's; the path
 * stays. Answers reach the callbacks on the main thread, which touch views and start timers.
 */
public class ApiHandler {

    public interface ApiService {
        @FormUrlEncoded
        @POST("content")
        Call<Example> Registration(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("admob")
        Call<ExampleAdmob> RegistrationAdmob(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("usercode")
        Call<ExampleUsercode> RegistrationUsercode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("help")
        Call<HelpExample> RegistrationHelp(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("moreapp")
        Call<ExampleApp> RegistrationMoreApp(@FieldMap Map<String, String> params);
    }

    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each post queues the callback on the main looper, so it runs only when that looper
            // works through its queue; the Robolectric tests idle the looper for this.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static ApiService getApiService(String baseUrl) {
        // Throws IllegalArgumentException if the base URL cannot be parsed.
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl override = HttpUrl.get(server);
            url = url.newBuilder().scheme(override.scheme()).host(override.host()).port(override.port()).build();
        }
        // Retrofit rejects a base URL whose path does not end in a slash, and the relative
        // endpoint paths are resolved against that path.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(ApiService.class);
    }
}
