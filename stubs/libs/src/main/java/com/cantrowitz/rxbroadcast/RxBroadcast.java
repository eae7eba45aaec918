package com.cantrowitz.rxbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;

/**
 * Stand-in for RxBroadcast (not served): an Observable of the broadcasts matching a filter; the
 * receiver is registered on subscribe and unregistered on dispose.
 */
public final class RxBroadcast {

  private RxBroadcast() {}

  public static Observable<Intent> fromBroadcast(Context context, IntentFilter intentFilter) {
    return Observable.create(emitter -> {
      BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          emitter.onNext(intent);
        }
      };
      context.registerReceiver(receiver, intentFilter);
      emitter.setCancellable(() -> context.unregisterReceiver(receiver));
    });
  }
}
