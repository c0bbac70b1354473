/*
 * Builds the screen in code: a vertical layout holding the inflated title bar above a WebView that
 * fills the remaining height, then fills both from the intent's bundle.
 */
package com.dorvalia.common.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvalia.common.BasicConstant;
import com.dorvalia.common.R;

/**
 * Web page screen: the title bar shows the bundle's TITLE and the page loads its WEB_URL, with
 * links opening in the same view.
 */
public class ActivityWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot true adds the title bar to root at once, so it sits above the WebView added
        // next.
        getLayoutInflater().inflate(R.layout.view_title_bar, root, true);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the WebView take whatever height the title bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        root.findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Without the bundle the screen shows an empty title and a blank page; a bundle without a
        // URL likewise loads nothing.
        Bundle bundle = getIntent().getBundleExtra(BasicConstant.IntentKeysBase.BUNDLE);
        if (bundle != null) {
            ((TextView) root.findViewById(R.id.tvNormalTitle)).setText(bundle.getString(BasicConstant.IntentKeysBase.TITLE));
            String url = bundle.getString(BasicConstant.IntentKeysBase.WEB_URL);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }
}
