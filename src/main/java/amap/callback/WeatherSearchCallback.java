/*
 * Receives weather forecast and live weather results from the AMap SDK listener and relays them to
 * Dart. Each callback stores a non-null result in the map from b_2.d() under its identity hash. It
 * then posts a runnable to the main looper, which sends the key and the result code over this
 * instance's channel, and Dart can later use that key to reach the stored object.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import me.yohom.foundation_fluttify.b_2;

class WeatherSearchCallback implements WeatherSearch.OnWeatherSearchListener {
    final BinaryMessenger messenger;

    MethodChannel channel;

    Handler handler;

    WeatherSearchCallback(CallbackMap callbackMap, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.weather.WeatherSearch::setOnWeatherSearchListener::Callback");
        // Binding to the main looper puts every channel send on the platform thread, as Flutter
        // method channels require.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
        if (b_2.a()) {
            Log.d("java-callback", "fluttify-java-callback: onWeatherForecastSearched(" + result + rCode + ")");
        }
        // Stays null for a null result, in which case nothing is stored and Dart receives a null
        // "var1".
        Integer key = null;
        if (result != null) {
            // keep the object reachable by its identity hash
            key = System.identityHashCode(result);
            b_2.d().put(key, result);
        }
        // The result code is posted unchanged, even when the result itself is null.
        handler.post(new WeatherForecastRunnable(this, key, rCode));
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
        if (b_2.a()) {
            Log.d("java-callback", "fluttify-java-callback: onWeatherLiveSearched(" + result + rCode + ")");
        }
        Integer key = null;
        if (result != null) {
            key = System.identityHashCode(result);
            b_2.d().put(key, result);
        }
        handler.post(new WeatherLiveRunnable(this, key, rCode));
    }
}
