/*
 * Turns a failed request into a typed exception chosen by ExceptionType: one overload takes the
 * "message" field of a JSON error body, the other takes a message string. Types without a case get
 * a plain Exception with no message. The result is returned, not thrown, for the caller to pass
 * on. When the body can't be read or parsed, the failure is logged, reported to Sentry and
 * returned in place of a typed exception.
 */
package com.zenviria.sdk.common.exceptions;

import android.util.Log;

import io.sentry.Sentry;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for generating exceptions type dependent on what funcionality throws the exception.
 */
public class ExceptionFactory {

    /**
     * Method generating exception dependent on functionality.
     *
     * @param responseBody Body of error response.
     * @param exceptionType {@link com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType} type of exception to be send to observable.
     * @return {@link Exception} dependent to case or default exception.
     */
    public static Exception generateException(ResponseBody responseBody,ExceptionType exceptionType){
        Exception e=null;
        String jObjError=null;
        try {
            // responseBody must not be null, since that NullPointerException isn't caught;
            // OkHttp's string() reads the whole body and closes it, so it can't be read a second
            // time.
            JSONObject object = new JSONObject(responseBody.string());
            // getString throws JSONException when the key is absent, so a body like {"error":"x"}
            // lands in the catch and never reaches the switch.
            jObjError=object.getString("message");
            Log.d("jObjError",jObjError);
        } catch (JSONException | IOException e1) {
            e = e1;
            Sentry.captureException(e);
            Log.d("catch jObjError",e1.toString());
        }
        // Example: {"message":"Wrong password"} with SIGN_IN gives a SignInException with that
        // text, while an HTML body gives back the JSONException itself.
        if(jObjError!=null) {
            switch (exceptionType) {
                case SIGN_IN:
                    e = new SignInException(jObjError);
                    break;
                case SIGN_UP:
                    e = new SignUpException(jObjError);
                    break;
                case UPDATE_USER:
                    e = new UpdateUserException(jObjError);
                    break;
                case GET_USER_DATA:
                    e = new GetUserDataException(jObjError);
                    break;
                case GET_LOCATIONS:
                    e = new LocationException(jObjError);
                    break;
                case CHANGE_PASSWORD:
                    e = new ChangePasswordException(jObjError);
                    break;
                case DEFAULT_EXCEPTION:
                    e = new BaseException(jObjError);
                    break;
                case CODE_EXCEPTION:
                    e = new CodeException(jObjError);
                    break;
                case AUTHENTICATION:
                    e = new AuthenticationException(jObjError);
                    break;
                // NETWORK_EXCEPTION and VOUCHER_EXCEPTION arrive here with e still null, so they
                // get a plain Exception and the parsed message is dropped.
                default:
                    if (e == null) {
                        e = new Exception();
                    }
            }
        }else if (e == null) {
            e = new Exception();
        }
        return e;
    }

    /**
     * Method generating exception dependent on functionality.
     *
     * @param errorMessage Error message.
     * @param exceptionType {@link com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType} type of exception to be send to observable.
     * @return {@link Exception} dependent to case or default exception.
     */
    public static Exception generateException(String errorMessage,ExceptionType exceptionType){
        Exception e=null;
        // A null message gives a plain Exception for any type; with a message, exceptionType must
        // not be null, because switching on a null enum throws NullPointerException.
        if(errorMessage!=null) {
            switch (exceptionType) {
                case SIGN_IN:
                    e = new SignInException(errorMessage);
                    break;
                case SIGN_UP:
                    e = new SignUpException(errorMessage);
                    break;
                case UPDATE_USER:
                    e = new UpdateUserException(errorMessage);
                    break;
                case GET_USER_DATA:
                    e = new GetUserDataException(errorMessage);
                    break;
                case GET_LOCATIONS:
                    e = new LocationException(errorMessage);
                    break;
                case CHANGE_PASSWORD:
                    e = new ChangePasswordException(errorMessage);
                    break;
                case DEFAULT_EXCEPTION:
                    e = new BaseException(errorMessage);
                    break;
                case CODE_EXCEPTION:
                    e = new CodeException(errorMessage);
                    break;
                case AUTHENTICATION:
                    e = new AuthenticationException(errorMessage);
                    break;
                case VOUCHER_EXCEPTION:
                    e = new VoucherException(errorMessage);
                    break;
                // Only NETWORK_EXCEPTION lands here: ("timeout", NETWORK_EXCEPTION) returns new
                // Exception() and "timeout" is lost.
                default:
                    if (e == null) {
                        e = new Exception();
                    }
            }
        }else if (e == null) {
            e = new Exception();
        }
        return e;
    }
    /**
     * Enum type to choose which exception should be generated.
     */
    public enum ExceptionType{
        /**
         * DEFAULT_EXCEPTION maps to BaseException itself and GET_LOCATIONS to LocationException;
         * each other handled value maps to the class named after it.
         */
        SIGN_IN,
        SIGN_UP,
        UPDATE_USER,
        CHANGE_PASSWORD,
        GET_USER_DATA,
        GET_LOCATIONS,
        DEFAULT_EXCEPTION,
        /**
         * Neither method has a case for this value, so it yields a plain Exception without a
         * message.
         */
        NETWORK_EXCEPTION,
        CODE_EXCEPTION,
        AUTHENTICATION,
        VOUCHER_EXCEPTION
    }
}
