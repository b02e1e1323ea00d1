/*
 * Packs one weather forecast callback for the channel, with the registry key as "var1" and the
 * result code as "var2".
 */
package amap.callback;

import java.util.HashMap;

class WeatherForecastArgs extends HashMap<String, Object> {
    final WeatherForecastRunnable runnable;

    WeatherForecastArgs(WeatherForecastRunnable runnable) {
        this.runnable = runnable;
        put("var1", runnable.key);
        put("var2", runnable.rCode);
    }
}
