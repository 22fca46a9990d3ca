/*
 * Turns an exception into text for the user. Connection and Retrofit failures map to fixed string
 * resources, a BaseException keeps its own message, and any other exception keeps its message and
 * is logged.
 */
package com.zenviria.sdk.common.presenters.exception;

import android.content.Context;
import android.util.Log;

import com.zenviria.sdk.common.R;
import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException;
import com.zenviria.sdk.common.exceptions.BaseException;
import com.zenviria.sdk.common.exceptions.RetrofitException;

public class ErrorMessageFactory {

    private ErrorMessageFactory() {
        // no-op
    }


    /**
     * Starts from exception.getMessage(), so an unrecognised exception yields its raw message,
     * which may be null. The instanceof checks run in order, so an exception that matches more
     * than one type takes the first branch that matches.
     */
    public static String create(Context context, Exception exception) {
        String message = exception.getMessage();

        if (exception instanceof NetworkConnectionException) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof BaseException) {
            message = exception.getMessage();
        } else if (exception instanceof RetrofitException) {
            message = context.getString(R.string.exception_server_error);
        } else {
            Log.e("ErrorMessageFactory", exception.toString());
        }

        return message;
    }
}
