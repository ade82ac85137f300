package com.facebook.ads.p.f;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.p.q.b.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class c_2 {
  public final Future<g_2> a;
  public static c_2 b;

  public c_2(final Context context) {
    this.a = Executors.newSingleThreadExecutor().submit(new Callable<g_2>() {
      public g_2 call() {
        return new g_2(context);
      }
    });
  }

  /**
   * Double-checked lazy singleton keyed on the application context, so every caller shares one
   * proxy server start-up regardless of which Context it passes.
   */
  public static c_2 a(Context context) {
    if (b == null) {
      Context appContext = context.getApplicationContext();
      synchronized(c_2.class) {
        if (b == null) {
          b = new c_2(appContext);
        }
      }
    }

    return b;
  }

  public String a(String originalUrl) {
    g_2 proxyServer = null;

    try {
      // Blocks the caller for at most 500 ms; on timeout, interruption or a failed start the
      // result is null rather than an exception.
      proxyServer = this.a.get(500L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      Log.e("com.facebook.ads.p.f.c", "Timed out waiting for cache server.", e);
    }

    // stays null when the server isn't available
    String cachedUrl = null;
    if (proxyServer != null) {
      if (!proxyServer.h) {
        Log.e("ProxyCache", "Proxy server isn't pinged. Caching doesn't work.");
      }

      // An unpinged server still returns the URL unchanged, so callers only see null when the
      // server never became available.
      cachedUrl = proxyServer.h ? proxyServer.a(originalUrl) : originalUrl;
    }

    return cachedUrl;
  }
}
