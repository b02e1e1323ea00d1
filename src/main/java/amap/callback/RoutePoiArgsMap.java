/*
 * Sends a route POI result's store key as var1 and the error code as var2.
 */
package amap.callback;

import java.util.HashMap;

class RoutePoiArgsMap extends HashMap<String, Object> {
    final RoutePoiRunnable owner;

    RoutePoiArgsMap(RoutePoiRunnable owner) {
        this.owner = owner;
        put("var1", owner.resultKey);
        put("var2", owner.code);
    }
}
