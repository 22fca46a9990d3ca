package com.zenviria.sdk.common.data.network.api;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Downloads a document's file from the URL the server gave for it.
 */
public interface FileDownloadApi {

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadDocument(@Url String url);
}
