/*
 * Fills the dispatch table for the nearby and route POI searches in the same shape as CallbackMap.
 * Each handler looks up the SDK object by the args' "this" key, casts it, hands it a new callback
 * built from this map and the messenger, then answers success with null. An exception from the
 * lookup, the cast or the SDK call escapes to the caller, and no answer is sent here.
 */
package amap.callback;

import amap.search.plugin.CallbackContracts;

import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.routepoisearch.RoutePOISearch;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;

import me.yohom.foundation_fluttify.b_2;

/**
 * Each entry gives the SDK object stored under the args' "this" a new listener bound to this map
 * and the messenger.
 */
class ListenerMap extends HashMap<String, CallbackContracts.CallbackListener> {
    ListenerMap(BinaryMessenger messenger) {
        put("com.amap.api.services.nearby.NearbySearch::addNearbyListener", (args, result) -> {
            NearbySearch search = (NearbySearch) b_2.d().get(args.get("this"));
            search.addNearbyListener(new NearbyListenerCallback(this, messenger));
            result.success(null);
        });
        put("com.amap.api.services.nearby.NearbySearch::removeNearbyListener", (args, result) -> {
            NearbySearch search = (NearbySearch) b_2.d().get(args.get("this"));
            search.removeNearbyListener(new RemoveNearbyListenerCallback(this, messenger));
            result.success(null);
        });
        put("com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto", (args, result) -> {
            NearbySearch search = (NearbySearch) b_2.d().get(args.get("this"));
            // var2 is the upload interval in ms
            search.startUploadNearbyInfoAuto(new UploadInfoCallbackImpl(this, messenger), (Integer) args.get("var2"));
            result.success(null);
        });
        put("com.amap.api.services.routepoisearch.RoutePOISearch::setPoiSearchListener", (args, result) -> {
            RoutePOISearch search = (RoutePOISearch) b_2.d().get(args.get("this"));
            search.setPoiSearchListener(new RoutePoiSearchCallback(this, messenger));
            result.success(null);
        });
    }
}
