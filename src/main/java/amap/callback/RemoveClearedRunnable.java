/*
 * Posted by the remove-listener callback; sends the cleared code to Dart under the same method
 * name as the add path, so only the channel differs.
 */
package amap.callback;

class RemoveClearedRunnable implements Runnable {
    final RemoveNearbyListenerCallback owner;
    final int code;

    RemoveClearedRunnable(RemoveNearbyListenerCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onUserInfoCleared", new RemoveClearedArgsMap(this));
    }
}
