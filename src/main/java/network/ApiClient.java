/*
 * Builds the one shared Retrofit client for the configuration server. It decodes JSON with Gson
 * and returns RxJava 2 observables. When the property is not set, it falls back to a local
 * address.
 */
package network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the ad-config server. Its base URL is the system property adconfig.url, which points
 * a run at another server.
 */
public class ApiClient {
    /**
     * Read once when the class loads, so setting the property afterwards has no effect.
     */
    public static final String BASE_URL = System.getProperty("adconfig.url", "http://localhost:8080/");

    /**
     * The Gson converter and the RxJava 2 adapter are what allow AdApi to return
     * Observable<AdTotalBean>.
     */
    public static Retrofit restClient = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Not created here. It stays null until some code assigns it, for example with
     * restClient.create(AdApi.class).
     */
    public static AdApi adApi;
}
