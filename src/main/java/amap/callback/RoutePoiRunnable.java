/*
 * Holds a route POI result's store key and error code, then invokes onRoutePoiSearched on the
 * owner's channel from the main looper.
 */
package amap.callback;

class RoutePoiRunnable implements Runnable {
    final RoutePoiSearchCallback owner;
    /**
     * Null when the SDK passed no result, which Dart then sees as a null var1.
     */
    final Integer resultKey;
    final int code;

    RoutePoiRunnable(RoutePoiSearchCallback owner, Integer resultKey, int code) {
        this.owner = owner;
        this.resultKey = resultKey;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.routepoisearch.RoutePOISearch.OnRoutePOISearchListener::onRoutePoiSearched", new RoutePoiArgsMap(this));
    }
}
