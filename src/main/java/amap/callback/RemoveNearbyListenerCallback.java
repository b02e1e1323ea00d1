/*
 * Same flow as NearbyListenerCallback, but on the removeNearbyListener channel with the Remove
 * runnables, so Dart can tell which registration an event came from. Each SDK event logs only when
 * b_2.a() is true and is posted to the main looper. The runnable then invokes the channel. A
 * search result is first put into b_2.d() and passed on by its integer key.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

// com.amap.api.services.nearby.NearbySearch::removeNearbyListener
class RemoveNearbyListenerCallback implements NearbySearch.NearbyListener {
    final BinaryMessenger messenger;

    MethodChannel channel;
    Handler handler;

    RemoveNearbyListenerCallback(ListenerMap map, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.nearby.NearbySearch::removeNearbyListener::Callback");
        // Main-looper handler keeps every channel call on the platform thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onNearbyInfoSearched(NearbySearchResult result, int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onNearbyInfoSearched(" + result + infoCode + ")");
        // the result is kept in the shared object store and passed to Dart by its identity hash
        Integer resultKey = null;
        if (result != null) {
            // Example: identity hash 12345 is stored under key 12345 and sent as var1=12345. A
            // null result stays unstored and var1 is null.
            resultKey = System.identityHashCode(result);
            me.yohom.foundation_fluttify.b_2.d().put(resultKey, result);
        }

        handler.post(new RemoveSearchedRunnable(this, resultKey, infoCode));
    }

    @Override
    public void onNearbyInfoUploaded(int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onNearbyInfoUploaded(" + infoCode + ")");
        handler.post(new RemoveUploadedRunnable(this, infoCode));
    }

    @Override
    public void onUserInfoCleared(int infoCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onUserInfoCleared(" + infoCode + ")");
        // Reuses the onUserInfoCleared method name; the channel name alone separates it from the
        // add path.
        handler.post(new RemoveClearedRunnable(this, infoCode));
    }
}
