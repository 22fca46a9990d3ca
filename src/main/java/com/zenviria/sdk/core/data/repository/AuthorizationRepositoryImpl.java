/*
 * Wraps the authentication HTTP calls in RxJava Observables: email sign-in and sign-up, Facebook
 * and Google token exchange, sign-out, password reset and code check. Every sign-in flow first
 * passes through handleSignInResponse, which turns server-reported or non-success responses into
 * errors. It then passes through saveTokensTransformer, which stores the tokens and user id in
 * dataCache, starts a Stripe customer session, identifies the user to analytics and seeds the
 * user's Realm objects. The social flows then fetch the user profile before reporting success.
 * signOut undoes that shared state by clearing dataCache, ending the customer session, logging out
 * of Facebook and deleting every Realm object. Methods typed Void report completion by emitting a
 * single null item.
 */
package com.zenviria.sdk.core.data.repository;

import android.app.Application;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.models.CheckCodeResponse;
import com.zenviria.sdk.common.data.network.models.ForgotPasswordRequest;
import com.zenviria.sdk.common.data.network.models.GoogleSignInRequest;
import com.zenviria.sdk.common.data.network.models.SignInModelResponse;
import com.zenviria.sdk.common.data.network.models.SignInRequest;
import com.zenviria.sdk.common.data.network.models.SignOutRequest;
import com.zenviria.sdk.common.data.network.models.SignUpRequest;
import com.zenviria.sdk.common.data.network.models.SocialSignInRequest;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.data.network.utils.NetworkUtils;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;
import com.zenviria.sdk.common.exceptions.ExceptionFactory;
import com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType;
import com.zenviria.sdk.common.exceptions.MissingUserDataException;
import com.zenviria.sdk.core.data.network.ServerErrorHandler;
import com.zenviria.sdk.core.payment.PrinttEphemeralKeyProvider;
import com.zenviria.sdk.utils.LogInType;
import com.stripe.android.CustomerSession;

import io.realm.Realm;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import static com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType.SIGN_IN;
import static com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType.SIGN_UP;
import static com.zenviria.sdk.common.exceptions.ExceptionFactory.generateException;

public class AuthorizationRepositoryImpl implements AuthorizationRepository {

    private PrinttAppApi printtAppApi;

    /**
     * Holds the access and refresh tokens, expiration, user id and signed-in flag that the sign-in
     * flows write and signOut clears.
     */
    private DataCache dataCache;

    /**
     * Used only to seed the initial Realm objects for a user id once its tokens are saved.
     */
    private UserCache userCache;

    /**
     * Application context passed to the Stripe customer session and its ephemeral key provider.
     */
    private Application context;

    private PrinttAnalytics printtAnalytics;

    public AuthorizationRepositoryImpl(PrinttAppApi printtAppApi, DataCache dataCache, UserCache userCache, Application context, PrinttAnalytics printtAnalytics) {
        this.printtAppApi = printtAppApi;
        this.dataCache = dataCache;
        this.userCache = userCache;
        this.context = context;
        this.printtAnalytics = printtAnalytics;
    }

    @Override
    public Observable<UserDetailsResponse> socialSignIn(String socialProvider, String accessToken, String dateOfBirth, String firstName,
                                                        String lastName, String email) {
        // The social token exchange must succeed and its tokens be saved before the profile is
        // fetched, since the profile call is made with the returned user id. The provider's user
        // id is the signed-in Facebook token's: no argument carries it.
        return printtAppApi.socialSignIn(NetworkUtils.getDefaultAuthHeader(),
                new SocialSignInRequest(accessToken, null, null, AccessToken.getCurrentAccessToken().getUserId(), socialProvider, null))
                .flatMap(response -> handleSignInResponse(response, SIGN_IN))
                .compose(saveTokensTransformer())
                .doOnNext(response -> printtAnalytics.trackUserSignUp("facebook"))
                .flatMap(response -> printtAppApi.getUserProfile(response.getUserId())
                        .flatMap(profileResponse -> {
                            // A server-reported error string takes precedence over the HTTP
                            // status. If reading it throws, that exception itself becomes the
                            // stream error.
                            try {
                                String serverError = ServerErrorHandler.getServerError(profileResponse);
                                if (serverError != null)
                                    return Observable.error(ExceptionFactory.generateException(serverError, SIGN_IN));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return Observable.error(e);
                            }
                            if (profileResponse.isSuccessful()) {
                                UserDetailsResponse userDetails = profileResponse.body();
                                // A profile with required data missing is reported as
                                // MissingUserDataException carrying the details. In that case the
                                // user is not identified to analytics and not flagged as existing,
                                // although the tokens from the exchange are already saved.
                                if (userDetails.isMissingData())
                                    return Observable.error(new MissingUserDataException(userDetails));
                                printtAnalytics.identify(userDetails);
                                // Records the signed-in flag together with the FACEBOOK login
                                // type; the email flows set the flag without a type.
                                dataCache.setUserExists(true, LogInType.FACEBOOK);
                                return Observable.just(userDetails);
                            }
                            return Observable.error(generateException(profileResponse.errorBody(), SIGN_IN));
                        }));
    }

    /**
     * Follows the same steps as socialSignIn, but it exchanges a Google ID token under the default
     * auth header and records the GOOGLE login type on success.
     */
    @Override
    public Observable<UserDetailsResponse> googleSignIn(String idToken) {
        return printtAppApi.googleSignIn(NetworkUtils.getDefaultAuthHeader(),
                new GoogleSignInRequest(idToken))
                .flatMap(response -> handleSignInResponse(response, SIGN_IN))
                .compose(saveTokensTransformer())
                .doOnNext(response -> printtAnalytics.trackUserSignUp("google"))
                .flatMap(response -> printtAppApi.getUserProfile(response.getUserId())
                        .flatMap(profileResponse -> {
                            try {
                                String serverError = ServerErrorHandler.getServerError(profileResponse);
                                if (serverError != null)
                                    return Observable.error(ExceptionFactory.generateException(serverError, SIGN_IN));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return Observable.error(e);
                            }
                            if (profileResponse.isSuccessful()) {
                                UserDetailsResponse userDetails = profileResponse.body();
                                // Same missing-data rule as the Facebook flow: the tokens stay
                                // saved but the user is not flagged as existing.
                                if (userDetails.isMissingData())
                                    return Observable.error(new MissingUserDataException(userDetails));
                                printtAnalytics.identify(userDetails);
                                dataCache.setUserExists(true, LogInType.GOOGLE);
                                return Observable.just(userDetails);
                            }
                            return Observable.error(generateException(profileResponse.errorBody(), SIGN_IN));
                        }));
    }

    /**
     * Uses the login auth header rather than the default one. After the tokens are saved, the user
     * is flagged as existing and sign-in is tracked, then the stream emits a single null item. Any
     * failure, from the HTTP call or from handleSignInResponse, skips the flag and the tracking.
     */
    @Override
    public Observable<Void> signIn(String email, String password) {
        SignInRequest request = new SignInRequest(email, password);
        return printtAppApi.signIn(NetworkUtils.getAuthHeaderForLogin(), request)
                .flatMap(response -> handleSignInResponse(response, SIGN_IN))
                .compose(saveTokensTransformer())
                .doOnNext(response -> dataCache.setUserExists(true))
                .doOnNext(response -> printtAnalytics.trackUserSignIn("email"))
                .flatMap(response -> Observable.just(null));
    }

    @Override
    public Observable<Void> signUp(String firstName, String lastName, String email, String password, String birthDate, String phone) {
        // SignUpRequest takes its values in a different order from this method's parameters: email
        // and password come first, then the names, phone and birth date.
        SignUpRequest request = new SignUpRequest(email, password, firstName, lastName, phone, birthDate);
        return printtAppApi.signUp(NetworkUtils.getAuthHeaderForLogin(), request)
                .flatMap(response -> handleSignInResponse(response, SIGN_UP))
                .compose(saveTokensTransformer())
                .doOnNext(response -> dataCache.setUserExists(true))
                .doOnNext(response -> printtAnalytics.trackUserSignUp("email"))
                .flatMap(response -> Observable.just(null));
    }

    @Override
    public Observable<Void> isUserSignedIn() {
        // Reads only the local cache; no network call is made.
        return dataCache.userExists();
    }

    @Override
    public Observable<Void> signOut() {
        // Any failure of the server call is replaced by a null item, so the local cleanup below
        // runs whether or not the server accepted the sign-out.
        return printtAppApi.signOut(new SignOutRequest(dataCache.getToken(), "YOUR_CLIENT_ID"))
                .onErrorReturn(throwable -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(signOutResponse -> {
                    CustomerSession.endCustomerSession();
                    Realm realm = Realm.getDefaultInstance();
                    realm.removeAllChangeListeners();
                    dataCache.saveToken(null);
                    dataCache.saveRefreshToken(null);
                    // The expiration is reset to 0 rather than null because it is saved as a long.
                    dataCache.saveTokenExpiration(0L);
                    dataCache.saveUserId(null);
                    dataCache.setUserExists(false);
                    printtAnalytics.trackUserSignOut();
                    //Clear Fb SDK
                    if(AccessToken.getCurrentAccessToken()!=null){
                        LoginManager.getInstance().logOut();
                    }
                    Timber.d("signout thread: " + Thread.currentThread().getName());
                    // Deletes every object in the default Realm, including the ones userCache
                    // seeded at sign-in. This runs after the change listeners are removed and the
                    // cached credentials are cleared.
                    realm.executeTransaction(realm1 -> realm1.deleteAll());
                })
                .flatMap(response -> Observable.just(null));
    }

    /**
     * Analytics records the email only after the server accepts the request, because an error item
     * skips the doOnNext that follows it.
     */
    @Override
    public Observable<Void> forgotPassword(String email) {
        return printtAppApi.forgotPassword(new ForgotPasswordRequest(email))
                // The call answers every status; one that is not a success is the error.
                .flatMap(response -> response.isSuccessful() ? Observable.just(response)
                        : Observable.<Response<Void>>error(generateException(response.errorBody(), ExceptionType.DEFAULT_EXCEPTION)))
                .doOnNext(serverJsonResponse -> printtAnalytics.trackUserResetPassword(email))
                .flatMap(response -> Observable.just(null));
    }

    @Override
    public Observable<CheckCodeResponse> checkCode(String code) {
        // Sends the code without an auth header. handleCheckCodeResponse validates the reply and
        // maps any failure with CODE_EXCEPTION.
        return printtAppApi.checkCode(code)
                .flatMap(checkCodeResponseResponse ->
                        handleCheckCodeResponse(checkCodeResponseResponse, ExceptionType.CODE_EXCEPTION));
    }

    /**
     * The steps run on the main thread in the order listed. The tokens, expiration and user id are
     * therefore already in dataCache when the customer session is created and when the Realm
     * objects are seeded. The same user id is used for the analytics identity and for the seeding.
     */
    private Observable.Transformer<SignInModelResponse, SignInModelResponse> saveTokensTransformer() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(signInResponse -> dataCache.saveRefreshToken(signInResponse.getRefreshToken()))
                .doOnNext(signInResponse -> dataCache.saveToken(signInResponse.getAccessToken()))
                .doOnNext(signInResponse -> dataCache.saveTokenExpiration(signInResponse.getExpiresIn()))
                .doOnNext(signInResponse -> dataCache.saveUserId(signInResponse.getUserId()))
                .doOnNext(signInResponse -> {
                    CustomerSession.initCustomerSession(context, new PrinttEphemeralKeyProvider(context), false);
                    printtAnalytics.identify(signInResponse.getUserId());
                })
                .doOnNext(signInResponse -> userCache.saveInitialRealmObjects(signInResponse.getUserId()));
    }

    /**
     * Turns a Retrofit response into one body item or one error. A server error string wins; an
     * exception while reading it is passed on as is; a success yields the body; anything else is
     * mapped from the error body. For example, a 401 with no server error string becomes
     * generateException(errorBody, SIGN_IN) when called from signIn.
     */
    private Observable<SignInModelResponse> handleSignInResponse(Response<SignInModelResponse> response, ExceptionType exceptionType) {
        try {
            String serverError = ServerErrorHandler.getServerError(response);
            if (serverError != null)
                return Observable.error(generateException(serverError, exceptionType));
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        if (response.isSuccessful()) {
            return Observable.just(response.body());
        }
        return Observable.error(generateException(response.errorBody(), exceptionType));
    }

    /**
     * Unlike handleSignInResponse, this treats only status 200 as success. Another 2xx such as 204
     * falls through to the error-body path at the end.
     */
    private Observable<CheckCodeResponse> handleCheckCodeResponse(Response<CheckCodeResponse> response,
                                                                  ExceptionType exceptionType) {
        try {
            String serverError = ServerErrorHandler.getServerError(response);
            if (serverError != null)
                return Observable.error(generateException(serverError, exceptionType));
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        if (response.code() == 200) {
            // A code the server does not know comes back as 200 with isValid false.
            if (Boolean.FALSE.equals(response.body().getValid()))
                return Observable.error(generateException(response.body().getMessage(), exceptionType));
            return Observable.just(response.body());
        }
        new CheckCodeResponse(false);
        return Observable.error(generateException(response.errorBody(), exceptionType));
    }
}
