/*
 * Fills a dispatch table, keyed by "Class::method" strings, for the cloud, geocode and weather
 * searches. Each handler fetches the SDK object from b_2.d() by the args' "this" key, casts it to
 * the search class, installs a fresh callback and answers success with null. Nothing here catches
 * a failure, so the caller must turn a thrown exception into an answer.
 */
package amap.callback;

import amap.search.plugin.CallbackContracts;

import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.weather.WeatherSearch;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;

import me.yohom.foundation_fluttify.b_2;

/**
 * Each entry gives the SDK object stored under the args' "this" a new listener bound to this map
 * and the messenger.
 */
class CallbackMap extends HashMap<String, CallbackContracts.CallbackListener> {
    CallbackMap(BinaryMessenger messenger) {
        put("com.amap.api.services.cloud.CloudSearch::setOnCloudSearchListener", (args, result) -> {
            CloudSearch search = (CloudSearch) b_2.d().get(args.get("this"));
            // Inside the lambda, this is the CallbackMap itself, not the lambda; it is read when
            // Dart calls, after the constructor has finished.
            search.setOnCloudSearchListener(new CloudSearchCallback(this, messenger));
            result.success(null);
        });
        put("com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener", (args, result) -> {
            GeocodeSearch search = (GeocodeSearch) b_2.d().get(args.get("this"));
            search.setOnGeocodeSearchListener(new GeocodeSearchCallback(this, messenger));
            result.success(null);
        });
        put("com.amap.api.services.weather.WeatherSearch::setOnWeatherSearchListener", (args, result) -> {
            WeatherSearch search = (WeatherSearch) b_2.d().get(args.get("this"));
            search.setOnWeatherSearchListener(new WeatherSearchCallback(this, messenger));
            result.success(null);
        });
    }
}
