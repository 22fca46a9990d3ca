/*
 * Retrofit interface of the legacy endpoints. Every call returns Observable<Response<T>>, so
 * non-2xx statuses arrive as Response objects that callers must inspect, while network failures
 * still arrive as errors. ServiceGenerator.createService builds the client that adds the bearer
 * token, applies the server override and goes through NetworkInterceptor. The sign-in calls pass
 * their Authorization header explicitly, and that interceptor leaves an existing header in place
 * instead of adding the bearer token.
 */
package com.zenviria.sdk.common.data.network.api;

import com.zenviria.sdk.common.data.network.models.AdvertsResponse;
import com.zenviria.sdk.common.data.network.models.ChangePasswordRequest;
import com.zenviria.sdk.common.data.network.models.ChangePasswordResponse;
import com.zenviria.sdk.common.data.network.models.CheckCodeResponse;
import com.zenviria.sdk.common.data.network.models.DocumentsResponse;
import com.zenviria.sdk.common.data.network.models.ForgotPasswordRequest;
import com.zenviria.sdk.common.data.network.models.GoogleSignInRequest;
import com.zenviria.sdk.common.data.network.models.OrderRequest;
import com.zenviria.sdk.common.data.network.models.OrderResponse;
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest;
import com.zenviria.sdk.common.data.network.models.PricesRequest;
import com.zenviria.sdk.common.data.network.models.PricesResponse;
import com.zenviria.sdk.common.data.network.models.PrintJobRequest;
import com.zenviria.sdk.common.data.network.models.PrintJobResponse;
import com.zenviria.sdk.common.data.network.models.PrinterLocationResponseOld;
import com.zenviria.sdk.common.data.network.models.PrinterResponse;
import com.zenviria.sdk.common.data.network.models.SignInModelResponse;
import com.zenviria.sdk.common.data.network.models.SignInRequest;
import com.zenviria.sdk.common.data.network.models.SignOutRequest;
import com.zenviria.sdk.common.data.network.models.SignUpRequest;
import com.zenviria.sdk.common.data.network.models.SocialSignInRequest;
import com.zenviria.sdk.common.data.network.models.UserAddressRequest;
import com.zenviria.sdk.common.data.network.models.UserAddressResponse;
import com.zenviria.sdk.common.data.network.models.UserAddressUpdateResponse;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.data.network.models.UserUpdateRequest;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The legacy API: accounts, documents, address, legacy orders, prices, printers and adverts.
 * Paths are relative to the base URL.
 */
public interface PrinttAppApi {

    // - - - Accounts (the sign-in calls carry the client's Basic authorization)

    @POST("tokens/")
    Observable<Response<SignInModelResponse>> signIn(@Header("Authorization") String authorization, @Body SignInRequest request);

    /**
     * Shares SignInModelResponse with the three sign-in calls.
     */
    @POST("users/")
    Observable<Response<SignInModelResponse>> signUp(@Header("Authorization") String authorization, @Body SignUpRequest request);

    /**
     * A separate token endpoint from the Google sign-in below, with its own request type.
     */
    @POST("tokens/social/")
    Observable<Response<SignInModelResponse>> socialSignIn(@Header("Authorization") String authorization, @Body SocialSignInRequest request);

    /**
     * Goes to tokens/google/, not tokens/social/, with a GoogleSignInRequest body.
     */
    @POST("tokens/google/")
    Observable<Response<SignInModelResponse>> googleSignIn(@Header("Authorization") String authorization, @Body GoogleSignInRequest request);

    /**
     * Retrofit URL-encodes the id into the path, so userId "42" requests users/42/.
     */
    @GET("users/{id}/")
    Observable<Response<UserDetailsResponse>> getUserProfile(@Path("id") String userId);

    /**
     * Uses PATCH on the same path as the profile read, with a UserUpdateRequest body.
     */
    @PATCH("users/{id}/")
    Observable<Response<UserDetailsResponse>> updateUser(@Path("id") String userId, @Body UserUpdateRequest request);

    /**
     * Declares no header, so it authorizes only with the bearer token that ServiceGenerator adds
     * when one is stored. Success can be read only from the status code.
     */
    @POST("tokens/revoke/")
    Observable<Response<Void>> signOut(@Body SignOutRequest request);

    /**
     * No response body is declared, so only the status code shows whether the request was
     * accepted.
     */
    @POST("password/forgot/")
    Observable<Response<Void>> forgotPassword(@Body ForgotPasswordRequest request);

    /**
     * The code goes into the path: "abc" requests password/check/abc/.
     */
    @GET("password/check/{code}/")
    Observable<Response<CheckCodeResponse>> checkCode(@Path("code") String code);

    /**
     * The body is a ChangePasswordRequest and the reply a ChangePasswordResponse.
     */
    @POST("password/change/")
    Observable<Response<ChangePasswordResponse>> changePassword(@Body ChangePasswordRequest request);

    // - - - Documents

    @Multipart
    @POST("documents/")
    Observable<Response<DocumentsResponse>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Same path as the multipart upload, read with GET, returning a list.
     */
    @GET("documents/")
    Observable<Response<List<DocumentsResponse>>> getDocuments();

    /**
     * Returns no body, so the caller reads success from the status code.
     */
    @DELETE("documents/{id}/")
    Observable<Response<Void>> deleteDocument(@Path("id") String id);

    // - - - Delivery address

    @GET("address/")
    Observable<Response<UserAddressResponse>> getUserAddressDetails();

    /**
     * Same path as the read and the update; POST here and PUT below, so the caller picks the
     * method.
     */
    @POST("address/")
    Observable<Response<UserAddressUpdateResponse>> addUserAddressDetails(@Body UserAddressRequest request);

    /**
     * PUT on address/ with the same request type as the add.
     */
    @PUT("address/")
    Observable<Response<UserAddressUpdateResponse>> updateUserAddressDetails(@Body UserAddressRequest request);

    // - - - Legacy orders

    @POST("orders/")
    Observable<Response<OrderResponse>> addOrder(@Body OrderRequest request);

    /**
     * Order ids are Longs, unlike print job ids, and Retrofit rejects a null path value with
     * IllegalArgumentException.
     */
    @PUT("orders/{id}/")
    Observable<Response<OrderResponse>> updateOrder(@Path("id") Long id, @Body OrderUpdateRequest request);

    /**
     * Same Long id path as the update, read with GET.
     */
    @GET("orders/{id}/")
    Observable<Response<OrderResponse>> getOrder(@Path("id") Long id);

    /**
     * Lists orders without parameters.
     */
    @GET("orders/")
    Observable<Response<List<OrderResponse>>> getOrders();

    // - - - Legacy prices, printers, print jobs and adverts

    @POST("print-prices/")
    Observable<Response<PricesResponse>> getPrices(@Body PricesRequest request);

    @GET("printers/locations/")
    Observable<Response<List<PrinterLocationResponseOld>>> getLocations(@Query("radius") Double radius, @Query("lon") Double longitude,
                                                                        @Query("lat") Double latitude, @Query("limit") Double limit);

    /**
     * The printer code goes into the path as a string.
     */
    @GET("printers/{code}/")
    Observable<Response<PrinterResponse>> getPrinter(@Path("code") String code);

    /**
     * The body is a PrintJobRequest and the reply a PrintJobResponse.
     */
    @POST("print-jobs/")
    Observable<Response<PrintJobResponse>> print(@Body PrintJobRequest request);

    /**
     * Print job ids are strings here, while order ids are Longs.
     */
    @GET("print-jobs/{id}/")
    Observable<Response<PrintJobResponse>> getPrintJob(@Path("id") String id);

    /**
     * Lists adverts without parameters.
     */
    @GET("adverts/")
    Observable<Response<List<AdvertsResponse>>> getAdverts();
}
