package com.zenviria.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    @Test
    public void termsLinkOfTheStartupScreenBecomesTheGivenSpan() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View screen = activity.getLayoutInflater().inflate(R.layout.fragment_startup_screen, null);
        TextView terms = screen.findViewById(R.id.signup_term_txt);
        boolean[] clicked = {false};
        CustomClickableSpan span = new CustomClickableSpan(false) {
            @Override
            public void onClick(View view) {
                clicked[0] = true;
            }
        };

        TextUtils.setTextViewHTML(terms, activity.getString(R.string.signup_term), span);

        Spanned text = (Spanned) terms.getText();
        assertEquals("Terms & Conditions", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        text.getSpans(0, text.length(), CustomClickableSpan.class)[0].onClick(terms);
        assertTrue(clicked[0]);
    }
}
