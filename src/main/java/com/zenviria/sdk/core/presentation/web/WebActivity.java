/*
 * Shows one page in a WebView on this screen, using the page address and header text from the
 * launching Intent. onCreate binds the layout views, sets the title and back navigation, and
 * installs a WebViewClient that keeps link navigation inside the view and logs load failures. It
 * then enables JavaScript and loads the address. Both the toolbar arrow and the back key finish
 * the activity and remove its task, and onDestroy turns cookie acceptance on before teardown.
 */
package com.zenviria.sdk.core.presentation.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenviria.sdk.core.R;

public class WebActivity extends Activity {

    public TextView titleView;
    public Toolbar toolbar;
    public WebView webView;

    /**
     * Intent extra keys a caller must use when starting this activity; getStringExtra returns null
     * for a missing extra, so the title and address arrive as null.
     */
    public static String TitleIntentExtraName = "TITLE";
    public static String UrlIntentExtraName = "URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView)findViewById(R.id.web_view);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        titleView = (TextView)findViewById(R.id.title_text);

        Intent i = getIntent();
        String url = i.getStringExtra(UrlIntentExtraName);
        String title = i.getStringExtra(TitleIntentExtraName);

        Log.i("CC", "Visiting: "+url);

        // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the default
        // spacing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleView.setLetterSpacing(0.2f);
        }

        titleView.setText(title);

        // Routes the toolbar arrow through onBackPressed, so it behaves exactly like the hardware
        // back key.
        toolbar.setNavigationOnClickListener(view -> {
            WebActivity.this.onBackPressed();
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the new address into this same view rather than handing it to another app.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("CC", error.toString());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.i("CC", errorResponse.getReasonPhrase());
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        // CookieManager is a process-wide singleton, so this setting applies to every WebView in
        // the app and outlives this activity.
        CookieManager.getInstance().setAcceptCookie(true);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the activity and removes its task from recents; back never steps through the page's
        // own WebView history.
        finishAndRemoveTask();
    }

}
