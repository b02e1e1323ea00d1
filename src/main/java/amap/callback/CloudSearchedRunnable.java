/*
 * Holds one onCloudSearched outcome, made up of a registry key and a result code, and on run
 * forwards it to Dart through the owning callback's method channel.
 */
package amap.callback;

class CloudSearchedRunnable implements Runnable {
    final CloudSearchCallback callback;
    final Integer key;
    final int rCode;

    CloudSearchedRunnable(CloudSearchCallback callback, Integer key, int rCode) {
        this.callback = callback;
        this.key = key;
        this.rCode = rCode;
    }

    @Override
    public void run() {
        callback.channel.invokeMethod("Callback::com.amap.api.services.cloud.CloudSearch.OnCloudSearchListener::onCloudSearched", new CloudSearchedArgs(this));
    }
}
