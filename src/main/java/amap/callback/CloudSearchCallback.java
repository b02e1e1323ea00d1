/*
 * Receives cloud search results from the AMap SDK listener and relays them to Dart. Each callback
 * stores a non-null result object in the map from b_2.d() under its identity hash. It then posts a
 * runnable to the main looper, which sends that key and the result code over this instance's
 * channel, so Dart gets a key rather than the object.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import me.yohom.foundation_fluttify.b_2;

class CloudSearchCallback implements CloudSearch.OnCloudSearchListener {
    final BinaryMessenger messenger;

    MethodChannel channel;

    Handler handler;

    CloudSearchCallback(CallbackMap callbackMap, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.cloud.CloudSearch::setOnCloudSearchListener::Callback");
        // Bound to the main looper so that invokeMethod runs on the platform thread, which Flutter
        // method channels require even when the SDK calls back on another thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail detail, int rCode) {
        if (b_2.a()) {
            Log.d("java-callback", "fluttify-java-callback: onCloudItemDetailSearched(" + detail + rCode + ")");
        }
        // Stays null for a null detail, so Dart then receives a null "var1" next to the code.
        Integer key = null;
        if (detail != null) {
            // keep the object reachable by its identity hash
            key = System.identityHashCode(detail);
            b_2.d().put(key, detail);
        }
        // The post only queues the send, so the Dart side is reached after this method returns.
        handler.post(new CloudItemDetailRunnable(this, key, rCode));
    }

    @Override
    public void onCloudSearched(CloudResult result, int rCode) {
        if (b_2.a()) {
            Log.d("java-callback", "fluttify-java-callback: onCloudSearched(" + result + rCode + ")");
        }
        Integer key = null;
        if (result != null) {
            key = System.identityHashCode(result);
            b_2.d().put(key, result);
        }
        handler.post(new CloudSearchedRunnable(this, key, rCode));
    }
}
