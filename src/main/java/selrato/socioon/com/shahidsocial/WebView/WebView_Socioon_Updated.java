/*
 * Builds a WebView in code with JavaScript turned on and loads whatever link() returns, so
 * subclasses pick the page by overriding link().
 */
package selrato.socioon.com.shahidsocial.WebView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the site in a WebView, from the "Link" extra; links open inside it.
 */
public class WebView_Socioon_Updated extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, clicked links would be handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(link());
    }

    protected String link() {
        return getIntent().getStringExtra("Link");
    }
}
