/*
 * Holds a nearby result's store key and info code, then invokes onNearbyInfoSearched on the
 * add-listener channel once the main looper runs it.
 */
package amap.callback;

class SearchedRunnable implements Runnable {
    final NearbyListenerCallback owner;
    final Integer resultKey;
    final int code;

    SearchedRunnable(NearbyListenerCallback owner, Integer resultKey, int code) {
        this.owner = owner;
        this.resultKey = resultKey;
        this.code = code;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::onNearbyInfoSearched", new SearchedArgsMap(this));
    }
}
