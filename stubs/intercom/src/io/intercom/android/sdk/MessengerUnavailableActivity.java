/*
 * Stand-in for the Intercom Android SDK's messenger screen (io.intercom.android:intercom-sdk-base):
 * the real one is a hosted chat. This plain screen says that the chat is not available here.
 */
package io.intercom.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenviria.R;

/** Started by {@link Intercom#displayMessenger()}. */
public class MessengerUnavailableActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView message = new TextView(this);
        message.setPadding(padding, padding, padding, padding);
        message.setText(R.string.intercom_chat_unavailable);
        setContentView(message);
    }
}
