/*
 * Holds one onGeocodeSearched outcome, made up of a registry key and a result code, and on run
 * forwards it to Dart over the owning callback's method channel.
 */
package amap.callback;

class GeocodeRunnable implements Runnable {
    final GeocodeSearchCallback callback;
    final Integer key;
    final int rCode;

    GeocodeRunnable(GeocodeSearchCallback callback, Integer key, int rCode) {
        this.callback = callback;
        this.key = key;
        this.rCode = rCode;
    }

    @Override
    public void run() {
        callback.channel.invokeMethod("Callback::com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener::onGeocodeSearched", new GeocodeArgs(this));
    }
}
