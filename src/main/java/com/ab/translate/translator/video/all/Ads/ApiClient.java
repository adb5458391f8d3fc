/*
 * Lazily builds a single Retrofit client with a Gson converter against a fixed base URL and hands
 * out the ApiService interface it creates, so all callers share one service object.
 */
package com.ab.translate.translator.video.all.Ads;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient instance;

    private ApiService apiService;

    private ApiClient() {
        apiService = new Retrofit.Builder().baseUrl("https://service.example/string_values/API_Service/").
                addConverterFactory(GsonConverterFactory.create()).
                build().
                create(ApiService.class);
    }

    /**
     * Synchronized so that two threads can't both see a null instance and build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
