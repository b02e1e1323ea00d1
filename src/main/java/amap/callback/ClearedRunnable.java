/*
 * Carries one cleared code from the SDK callback to the main looper, then invokes
 * onUserInfoCleared on the owner's channel with that code.
 */
package amap.callback;

class ClearedRunnable implements Runnable {
    final NearbyListenerCallback owner;
    final int code;

    ClearedRunnable(NearbyListenerCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onUserInfoCleared", new ClearedArgsMap(this));
    }
}
