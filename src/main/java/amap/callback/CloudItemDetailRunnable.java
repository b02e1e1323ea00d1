/*
 * Holds one onCloudItemDetailSearched outcome, already reduced to a registry key and a result
 * code, and on run sends it to Dart through the owning callback's method channel.
 */
package amap.callback;

class CloudItemDetailRunnable implements Runnable {
    final CloudSearchCallback callback;
    final Integer key;
    final int rCode;

    CloudItemDetailRunnable(CloudSearchCallback callback, Integer key, int rCode) {
        this.callback = callback;
        this.key = key;
        this.rCode = rCode;
    }

    @Override
    public void run() {
        callback.channel.invokeMethod("Callback::com.amap.api.services.cloud.CloudSearch.OnCloudSearchListener::onCloudItemDetailSearched", new CloudItemDetailArgs(this));
    }
}
