/*
 * Forwards route POI search results from the SDK to Dart over a channel named after
 * setPoiSearchListener. The callback logs only when b_2.a() is true and registers a non-null
 * result in b_2.d() under its identity hash. It then posts a runnable to the main looper, which
 * sends that key and the error code.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

// com.amap.api.services.routepoisearch.RoutePOISearch::setPoiSearchListener
class RoutePoiSearchCallback implements RoutePOISearch.OnRoutePOISearchListener {
    final BinaryMessenger messenger;

    MethodChannel channel;
    Handler handler;

    RoutePoiSearchCallback(ListenerMap map, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.routepoisearch.RoutePOISearch::setPoiSearchListener::Callback");
        // Main-looper handler ensures the channel is only invoked on the platform thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onRoutePoiSearched(RoutePOISearchResult result, int errCode) {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: onRoutePoiSearched(" + result + errCode + ")");
        // the result is kept in the shared object store and passed to Dart by its identity hash
        Integer resultKey = null;
        if (result != null) {
            // Example: identity hash 777 gives store key 777 and var1=777. A null result adds no
            // entry and sends var1=null with the error code.
            resultKey = System.identityHashCode(result);
            me.yohom.foundation_fluttify.b_2.d().put(resultKey, result);
        }

        handler.post(new RoutePoiRunnable(this, resultKey, errCode));
    }
}
