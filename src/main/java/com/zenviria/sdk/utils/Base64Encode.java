/*
 * Converts text to and from Base64 through UTF-8 bytes, using Android's NO_WRAP flag so the
 * encoded output contains no line breaks.
 */
package com.zenviria.sdk.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public class Base64Encode {
    public static String encode(String toEncoded) {
        // If UTF-8 conversion failed, data stays empty and encode returns an empty Base64 string.
        byte[] data = new byte[0];
        try {
            data = toEncoded.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Error with encoding");
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decode(String decoded) {
        byte[] data = Base64.decode(decoded, Base64.NO_WRAP);
        // Stays null when the UTF-8 conversion fails, so callers may receive null.
        String decodedString = null;
        try {
            decodedString = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Error with decoding");
        }

        return decodedString;
    }
}
