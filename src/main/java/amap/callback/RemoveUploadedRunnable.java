/*
 * Posted by the remove-listener callback; invokes onNearbyInfoUploaded on that channel with the
 * upload code, from the main looper.
 */
package amap.callback;

class RemoveUploadedRunnable implements Runnable {
    final RemoveNearbyListenerCallback owner;
    final int code;

    RemoveUploadedRunnable(RemoveNearbyListenerCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onNearbyInfoUploaded", new RemoveUploadedArgsMap(this));
    }
}
