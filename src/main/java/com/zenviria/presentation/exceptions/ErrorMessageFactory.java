/*
 * Turns an exception into a message for the user. No-connection and server errors get fixed
 * strings from resources, and base exceptions keep their own message. Anything else is logged and
 * returns its own message, which may be null.
 */
package com.zenviria.presentation.exceptions;

import android.content.Context;

import com.zenviria.R;
import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException;
import com.zenviria.sdk.common.exceptions.BaseException;
import com.zenviria.sdk.common.exceptions.RetrofitException;

import timber.log.Timber;

public class ErrorMessageFactory {
  private ErrorMessageFactory() { }

  public static String create(Context context, Exception exception) {
    String message = exception.getMessage();

    // Checked first, so this case wins even if the exception also matches a later branch.
    if (exception instanceof NetworkConnectionException) {
      message = context.getString(R.string.exception_message_no_connection);
    } else if (exception instanceof BaseException) {
      message = exception.getMessage();
    } else if (exception instanceof RetrofitException) {
      message = context.getString(R.string.exception_server_error);
    } else {
      Timber.e(exception);
    }

    return message;
  }

}
