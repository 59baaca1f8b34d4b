/*
 * Shows a web page whose URL and optional title come from the intent extras that start() sets. If
 * the extras or the URL are missing or empty, it shows an error toast and finishes before any
 * layout is inflated. Otherwise it sets up the toolbar, sets the title if one was given and loads
 * the URL.
 */
package com.rentelio.pocketflip.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ActivityWebviewBinding;
import com.rentelio.pocketflip.presentation.a.BaseActivity;

public class WebViewActivity extends BaseActivity {
  private static final  String EXTRA_URL = "EXTRA_URL";
  private static final  String EXTRA_TITLE = "EXTRA_TITLE";

  private ActivityWebviewBinding binding;

  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_URL, url);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle extras = getIntent().getExtras();
    // Returning right after finish ensures that binding is never set up without a URL.
    if (extras == null) {
      showErrorAndFinish();
      return;
    }

    String url = extras.getString(EXTRA_URL);
    if (TextUtils.isEmpty(url)) {
      showErrorAndFinish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.acitivty_webview);
    setSupportActionBar(binding.toolbar.toolbar);
    getSupportActionBar().setTitle(null);

    styleToolbar(true, R.drawable.ic_arrow_back_white_24dp);

    String title = extras.getString(EXTRA_TITLE);
    // A null or empty title leaves the layout's own title text unchanged.
    if (!TextUtils.isEmpty(title)) {
      binding.toolbar.titleText.setText(title);
    }

    binding.webView.loadUrl(url);
  }

  private void showErrorAndFinish() {
    showToast(R.string.error_open_url);
    finish();
  }
}
