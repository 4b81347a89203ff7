/*
 * Creates a Retrofit service with RxJava call adapting and Gson conversion against the configured
 * base url.
 */
package net.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against the sniff API server. Its base url is the system property
 * "kuying.api.base", by default the server on this machine.
 */
public class ServiceFactory {

    public static <T> T createService(Class<T> serviceClass) {
        // A new Retrofit is built on every call and the property is read each time, so a change
        // affects only services created afterwards.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("kuying.api.base", "http://localhost:8089/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
