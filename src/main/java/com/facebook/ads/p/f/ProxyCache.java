/*
 * Builds one ProxyServer on a background thread and hands out URLs routed through it. The shared
 * instance is created lazily with double-checked locking on the class, and it uses the application
 * context. getProxyUrl waits up to 500 ms for the server. It returns the proxied URL if the server
 * was pinged and the original URL if not. It returns null if the wait timed out, was interrupted
 * or the construction threw.
 */
package com.facebook.ads.p.f;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.p.q.b.ProxyServer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ProxyCache {
  public final Future<ProxyServer> proxyServerFuture;
  public static ProxyCache instance;

  public ProxyCache(final Context context) {
    // Construction runs off the caller's thread, so creating a ProxyCache never blocks on building
    // the server.
    this.proxyServerFuture = Executors.newSingleThreadExecutor().submit(new Callable<ProxyServer>() {
      public ProxyServer call() {
        return new ProxyServer(context);
      }
    });
  }

  public static ProxyCache getInstance(Context context) {
    if (instance == null) {
      // The application context is passed on so the shared instance does not keep the caller's own
      // context.
      Context appContext = context.getApplicationContext();
      synchronized(ProxyCache.class) {
        if (instance == null) {
          instance = new ProxyCache(appContext);
        }
      }
    }

    return instance;
  }

  public String getProxyUrl(String originalUrl) {
    ProxyServer proxyServer = null;

    try {
      // Once the server is built, later calls return at once instead of waiting again.
      proxyServer = this.proxyServerFuture.get(500L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      Log.e("com.facebook.ads.p.f.c", "Timed out waiting for cache server.", e);
    }

    // stays null when the server isn't available
    String cachedUrl = null;
    if (proxyServer != null) {
      if (!proxyServer.pinged) {
        Log.e("ProxyCache", "Proxy server isn't pinged. Caching doesn't work.");
      }

      cachedUrl = proxyServer.pinged ? proxyServer.getProxyUrl(originalUrl) : originalUrl;
    }

    return cachedUrl;
  }
}
