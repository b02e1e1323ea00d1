/*
 * Carries an upload code from the add-listener callback to the main looper, then invokes
 * onNearbyInfoUploaded on that channel.
 */
package amap.callback;

class UploadedRunnable implements Runnable {
    final NearbyListenerCallback owner;
    final int code;

    UploadedRunnable(NearbyListenerCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onNearbyInfoUploaded", new UploadedArgsMap(this));
    }
}
