/*
 * Adds JSON Accept and Content-Type headers to every outgoing OkHttp request and, when the token
 * stored in Preferences is non-empty, an X-Authorization header carrying it, then passes the
 * rebuilt request down the chain.
 */
package com.rentelio.pocketflip.data.network;

import android.text.TextUtils;
import android.util.Log;

import com.rentelio.pocketflip.domain.common.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

  private final Preferences tokenProvider;

  public AuthHeaderInterceptor(Preferences tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    String refreshToken = tokenProvider.getToken();

    Request.Builder builder = chain.request().newBuilder();

    builder.header("Accept", "application/json");
    builder.header("Content-Type", "application/json");
    if (!TextUtils.isEmpty(refreshToken)) {
      builder.header("X-Authorization", refreshToken);
    }

    // Logs the request as it arrived, before the headers above were added.
    Log.d("tag", chain.request().toString());
    // try the request
    return chain.proceed(builder.build());
  }
}
