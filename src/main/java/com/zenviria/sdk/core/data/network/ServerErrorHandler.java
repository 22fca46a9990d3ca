/*
 * Decides whether a retrofit Response counts as an error, returning a message to report or null
 * when the response is acceptable. A null response yields null, and a 401 always throws an
 * AUTHENTICATION exception. Otherwise the result depends on whether a body exists, whether it is a
 * BasicResponse, and on its success flag and message. "Server Issue" is the fallback text whenever
 * an error is found but no message is available.
 */
package com.zenviria.sdk.core.data.network;

import com.zenviria.sdk.common.data.network.models.BasicResponse;
import com.zenviria.sdk.common.exceptions.ExceptionFactory;

import io.sentry.Sentry;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ServerErrorHandler {

    private static final String SERVER_AUTH = "Authentication Error";
    private static final String SERVER_ISSUE = "Server Issue";

    /**
     * Example traces: a 404 with error body {"message":"Not found"} returns "Not found"; a 200
     * with success false and no message returns "Server Issue"; a 201 with success true returns
     * null.
     */
    public static String getServerError(Response response) throws Exception {
        if (response == null) {
            return null;
        }

        // The 401 check comes before any body inspection, so it throws whatever the body holds.
        if (response.code() == 401) {
            throw ExceptionFactory.generateException(SERVER_AUTH,
                    ExceptionFactory.ExceptionType.AUTHENTICATION);
        }

        // With Retrofit, a non-2xx response has a null body() and carries its payload in
        // errorBody() instead.
        if (response.body() == null) {
            if (response.code() == 200) {
                return null;
            }

            // Only 400–599 is treated as an error here. Other codes without a body, such as 204 or
            // 302, return null.
            if (response.code() >= 400 && response.code() < 600) {
                JSONObject jsonObject = null;
                if (response.errorBody() != null) {
                    jsonObject = getJsonObject(response.errorBody());
                }

                String message = null;
                if (jsonObject != null && jsonObject.has("message")) {
                    if (jsonObject.getString("message") != null) {
                        message = jsonObject.getString("message");
                    } else {
                        message = SERVER_ISSUE;
                    }
                }
                if (message == null) {
                    message = SERVER_ISSUE;
                }

                return message;
            }
            return null;
        }

        // A non-null body is only inspected further when its runtime type is BasicResponse or a
        // subclass.
        BasicResponse basicResponse = getJsonObject(response);

        if (basicResponse == null) {
            if (response.code() == 200) {
                return null;
            }

            if (response.code() >= 400 && response.code() < 600) {
                return SERVER_ISSUE;
            }

            return null;
        }

        String message = basicResponse.getMessage();

        if (basicResponse.getSuccess() == null) {
            if (response.code() == 200) {
                return null;
            }

            if (response.code() >= 400 && response.code() < 600) {
                if (message != null) {
                    return message;
                }

                return SERVER_ISSUE;
            }

            // With no success flag and a status outside 200 and 400–599, the message is returned,
            // and that message may be null.
            return message;
        }

        // A success flag of true is still overridden by a 4xx or 5xx status.
        if (basicResponse.getSuccess()) {
            if (response.code() == 200) {
                return null;
            }

            if (response.code() >= 400 && response.code() < 600) {
                if (message != null) {
                    return message;
                }

                return SERVER_ISSUE;
            }

            return null;
        }

        // An explicit success false is an error whatever the status code, even 200.
        if (message != null) {
            return message;
        }

        return SERVER_ISSUE;
    }

    private static BasicResponse getJsonObject(Response response) {
        if (response != null && response.body() != null && response.body() instanceof BasicResponse) {
            return (BasicResponse) response.body();
        }
        return null;
    }

    private static JSONObject getJsonObject(ResponseBody responseBody) {
        JSONObject jsonObject = null;
        if (responseBody != null) {
            try {
                // Reading the error body with string() consumes it, so later reads of the same
                // errorBody see nothing. A parse or read failure is sent to Sentry and gives null,
                // and the caller then falls back to "Server Issue".
                jsonObject = new JSONObject(responseBody.string());
            } catch (IOException | JSONException e) {
                Sentry.captureException(e);
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
