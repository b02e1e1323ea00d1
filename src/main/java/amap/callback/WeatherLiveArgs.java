/*
 * Packs one live weather callback, with the registry key as "var1" and the result code as "var2".
 */
package amap.callback;

import java.util.HashMap;

class WeatherLiveArgs extends HashMap<String, Object> {
    final WeatherLiveRunnable runnable;

    WeatherLiveArgs(WeatherLiveRunnable runnable) {
        this.runnable = runnable;
        put("var1", runnable.key);
        put("var2", runnable.rCode);
    }
}
