/*
 * Holds one onWeatherForecastSearched outcome, made up of a registry key and a result code, and
 * when run on the main looper forwards it to Dart through the owning callback's channel.
 */
package amap.callback;

class WeatherForecastRunnable implements Runnable {
    final WeatherSearchCallback callback;
    final Integer key;
    final int rCode;

    WeatherForecastRunnable(WeatherSearchCallback callback, Integer key, int rCode) {
        this.callback = callback;
        this.key = key;
        this.rCode = rCode;
    }

    @Override
    public void run() {
        callback.channel.invokeMethod("Callback::com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener::onWeatherForecastSearched", new WeatherForecastArgs(this));
    }
}
