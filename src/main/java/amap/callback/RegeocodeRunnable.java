/*
 * Holds one onRegeocodeSearched outcome, made up of a registry key and a result code, and on run
 * forwards it to Dart over the owning callback's method channel.
 */
package amap.callback;

class RegeocodeRunnable implements Runnable {
    final GeocodeSearchCallback callback;
    final Integer key;
    final int rCode;

    RegeocodeRunnable(GeocodeSearchCallback callback, Integer key, int rCode) {
        this.callback = callback;
        this.key = key;
        this.rCode = rCode;
    }

    @Override
    public void run() {
        callback.channel.invokeMethod("Callback::com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener::onRegeocodeSearched", new RegeocodeArgs(this));
    }
}
