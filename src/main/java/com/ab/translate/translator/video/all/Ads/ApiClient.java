package com.ab.translate.translator.video.all.Ads;

import kf.v_2;
import lf.a_2;

public class ApiClient {
    private static ApiClient instance;

    private ApiService apiService;

    private ApiClient() {
        apiService = new v_2.b_2().b("https://service.example/string_values/API_Service/").
                a(a_2.f()).
                d().
                b(ApiService.class);
    }

    /**
     * Synchronized so concurrent first calls create only one instance and one ApiService.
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
