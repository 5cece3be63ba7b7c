package app.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's server, at AppConfig.baseUrl(). Its service answers both
 * suspend calls and RxJava Observables.
 */
public final class ApiClient {
    private static ApiClient instance;

    private final String baseUrl;
    private final UserApi service;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(UserApi.class);
    }

    /** The client for the current base URL; built again when the setting has changed. */
    public static synchronized ApiClient getInstance() {
        String url = AppConfig.baseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiClient(url);
        }
        return instance;
    }

    public UserApi getService() {
        return service;
    }
}
