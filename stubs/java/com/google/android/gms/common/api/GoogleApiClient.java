// Stand-in for Google Play services' GoogleApiClient. The real client binds to the Play services
// host app, which these machines lack; this one connects at once (callbacks come on the main
// thread) and the stand-in APIs in stubs/ do the work. An API that needs a Google account (sign-in)
// fails to connect with SIGN_IN_REQUIRED while the AccountManager holds none; its resolution opens
// the system's add-account screen.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
  private final Context context;
  private final List<Api> apis;
  private final List<ConnectionCallbacks> connectionCallbacks;
  private final List<OnConnectionFailedListener> failedListeners;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean connecting;
  private boolean connected;

  private GoogleApiClient(Builder builder) {
    context = builder.context;
    apis = builder.apis;
    connectionCallbacks = builder.connectionCallbacks;
    failedListeners = builder.failedListeners;
  }

  public Context getContext() {
    return context;
  }

  public void connect() {
    if (connected || connecting) {
      return;
    }
    connecting = true;
    mainHandler.post(() -> {
      if (!connecting) {
        return;
      }
      connecting = false;
      if (needsAccount() && AccountManager.get(context)
          .getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE).length == 0) {
        Intent addAccount = new Intent(Settings.ACTION_ADD_ACCOUNT)
            .putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE});
        ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
            PendingIntent.getActivity(context, 0, addAccount, PendingIntent.FLAG_IMMUTABLE));
        for (OnConnectionFailedListener listener : failedListeners) {
          listener.onConnectionFailed(result);
        }
        return;
      }
      connected = true;
      for (ConnectionCallbacks callbacks : connectionCallbacks) {
        callbacks.onConnected(null);
      }
    });
  }

  public void disconnect() {
    connecting = false;
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  private boolean needsAccount() {
    for (Api api : apis) {
      if (api.needsAccount()) {
        return true;
      }
    }
    return false;
  }

  public interface ConnectionCallbacks {
    void onConnected(android.os.Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  public static final class Builder {
    private final Context context;
    private final List<Api> apis = new ArrayList<>();
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder addApi(Api api) {
      apis.add(api);
      return this;
    }

    /** Scopes are granted with the account's token (see GoogleAuthUtil), so none is kept here. */
    public Builder addScope(Scope scope) {
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      failedListeners.add(listener);
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(this);
    }
  }
}
