/*
 * Receives nearby-search events from the SDK and forwards each one to Dart over one channel named
 * after addNearbyListener. Each handler logs only when b_2.a() is true, wraps its values in a
 * runnable and posts it to a main-looper handler. The runnable builds the argument map and calls
 * the channel. Search results are also put into b_2.d() first, so the Dart side can refer to the
 * object by the integer key it receives.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

// com.amap.api.services.nearby.NearbySearch::addNearbyListener
class NearbyListenerCallback implements NearbySearch.NearbyListener {
    final BinaryMessenger messenger;

    MethodChannel channel;
    Handler handler;

    NearbyListenerCallback(ListenerMap map, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.nearby.NearbySearch::addNearbyListener::Callback");
        // Bound to the main looper so every posted runnable calls the channel on the platform
        // thread that Flutter method channels require, whatever thread the SDK calls back on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onNearbyInfoSearched(NearbySearchResult result, int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onNearbyInfoSearched(" + result + infoCode + ")");
        // the result is kept in the shared object store and passed to Dart by its identity hash
        Integer resultKey = null;
        if (result != null) {
            // Example: a result whose identity hash is 12345 is put under key 12345 and Dart gets
            // var1=12345. A null result stores nothing and Dart gets var1=null.
            resultKey = System.identityHashCode(result);
            me.yohom.foundation_fluttify.b_2.d().put(resultKey, result);
        }

        // Only the key and code go into the runnable; the result object itself reaches Dart
        // through the store entry.
        handler.post(new SearchedRunnable(this, resultKey, infoCode));
    }

    @Override
    public void onNearbyInfoUploaded(int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onNearbyInfoUploaded(" + infoCode + ")");
        // Upload and clear events carry no object, so only the code is posted.
        handler.post(new UploadedRunnable(this, infoCode));
    }

    @Override
    public void onUserInfoCleared(int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onUserInfoCleared(" + infoCode + ")");
        handler.post(new ClearedRunnable(this, infoCode));
    }
}
