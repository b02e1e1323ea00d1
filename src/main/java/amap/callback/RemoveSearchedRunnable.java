/*
 * Holds a result's store key and info code until the main looper runs it, then invokes
 * onNearbyInfoSearched on the remove-listener channel.
 */
package amap.callback;

class RemoveSearchedRunnable implements Runnable {
    final RemoveNearbyListenerCallback owner;
    /**
     * Boxed so that a missing result can reach Dart as a null var1.
     */
    final Integer resultKey;
    final int code;

    RemoveSearchedRunnable(RemoveNearbyListenerCallback owner, Integer resultKey, int code) {
        this.owner = owner;
        this.resultKey = resultKey;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onNearbyInfoSearched", new RemoveSearchedArgsMap(this));
    }
}
