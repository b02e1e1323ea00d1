/*
 * Packs one geocode callback, with the registry key as "var1" and the result code as "var2".
 */
package amap.callback;

import java.util.HashMap;

class GeocodeArgs extends HashMap<String, Object> {
    final GeocodeRunnable runnable;

    GeocodeArgs(GeocodeRunnable runnable) {
        this.runnable = runnable;
        put("var1", runnable.key);
        put("var2", runnable.rCode);
    }
}
