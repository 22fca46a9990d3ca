/*
 * Builds web-app URLs that carry the stored access token and user id as query parameters, adding a
 * route parameter for the orders and printing pages. Values are appended without encoding, and a
 * missing key inserts the text "null".
 */
package com.zenviria.sdk.utils;

import android.content.Context;

public class UrlUtil {

    //Base Url
    public static String getBaseWebAppUrl(Context context) {
        return BuildConfig.PRINT_URL + "/?access_token=" +
                SharedPrefsUtil.loadString(context, SharedPrefsUtil.BEARER_ACCESS_TOKEN, null) +
                "&user_id=" +
                SharedPrefsUtil.loadString(context, SharedPrefsUtil.USER_ID, null);
    }

    //Orders
    public static String getMyOrdersUrl(Context context) {
        return getBaseWebAppUrl(context) + "&route=/orders/";
    }

    public static String getPrintingUrl(Context context) {
        return getBaseWebAppUrl(context) + "&route=/printing/";
    }
}
