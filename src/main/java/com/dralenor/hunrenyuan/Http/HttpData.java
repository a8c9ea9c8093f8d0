/*
 * Builds a Retrofit service on every getService call from a fresh OkHttpClient with ten-second
 * timeouts and TokenInterceptor, the base URL from Constants, fastjson conversion and RxJava
 * adaptation.
 */
package com.dralenor.hunrenyuan.Http;

import com.dralenor.hunrenyuan.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class HttpData {

    /**
     * Seconds, shared by the connect, read and write timeouts.
     */
    private final int Timeout = 10;

    public BlogService getService(){ return getRetrofit().create(BlogService.class);}


    private Retrofit getRetrofit(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Timeout, TimeUnit.SECONDS)
                .readTimeout(Timeout, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .writeTimeout(Timeout, TimeUnit.SECONDS)
                .build();
        // The base URL is read on each call, so a change in Constants applies to the next service
        // built.
        return new Retrofit.Builder()
                .baseUrl(Constants.getConstants().getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //rxJava
                .build();
    }


}
