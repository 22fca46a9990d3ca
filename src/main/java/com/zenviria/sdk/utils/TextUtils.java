/*
 * String helpers for forms and display: email checks, splitting a full name at its first space,
 * rendering HTML whose links use a caller-supplied click span, pound-sterling price text, and a
 * two-digit MM/yy month label.
 */
package com.zenviria.sdk.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TextUtils {

    public static boolean isEmailInvalid(CharSequence stringToCheck) {
        // Null or empty counts as invalid before the email pattern is tried.
        return android.text.TextUtils.isEmpty(stringToCheck) || !Patterns.EMAIL_ADDRESS.matcher(stringToCheck).matches();
    }

    public static boolean isEmailServerGenerated(String stringToCheck) {
        return android.text.TextUtils.isEmpty(stringToCheck) || stringToCheck.endsWith("facebook.com");
    }

    public static String getFirstName(String fullName) {
        // Takes the text before the first space, so "first last" gives "first". With no space, the
        // whole string is returned.
        return fullName.split(" ")[0];
    }

    public static String getLastName(String fullName) {
        // indexOf returns -1 when there is no space, so +1 gives 0 and the whole string comes
        // back. "first middle last" gives "middle last".
        return fullName.substring(fullName.indexOf(" ") + 1);
    }

    /**
     * Places the click span on the URL span's exact range with the same flags, then drops the URL
     * span so only the supplied handler reacts.
     */
    public static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, ClickableSpan clickableSpan)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        strBuilder.setSpan(clickableSpan, start, end, flags);
        strBuilder.removeSpan(span);
    }


    public static void setTextViewHTML(TextView text, String html, ClickableSpan clickableSpan)
    {
        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, clickableSpan);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is needed for taps on ClickableSpans to reach onClick.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static String getPriceFormated(double amount, boolean inCents) {
        if (inCents) {
            // For example, 1999 cents becomes 19.99 and is shown as "£19.99". String.format uses
            // the default locale, so the decimal separator follows it.
            amount = amount / 100;
        }
        return String.format("\u00a3%.2f", amount);
    }

    public static String yearMonth(int monthMonth, int yearMonth) {
        SimpleDateFormat outputformat = new SimpleDateFormat("MM/yy", Locale.UK);
        Calendar cal = Calendar.getInstance(Locale.UK);
        // Pin the day so a short month doesn't roll over into the next one
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, yearMonth);
        // The month argument is 1-based while Calendar is 0-based: month 3 is stored as 2 and
        // prints as "03", followed by the two-digit year.
        cal.set(Calendar.MONTH, (monthMonth - 1));
        return outputformat.format(cal.getTime());
    }
}
