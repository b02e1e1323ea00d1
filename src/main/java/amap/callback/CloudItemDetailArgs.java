/*
 * Packs one cloud item detail callback for the channel, with the registry key as "var1" and the
 * result code as "var2".
 */
package amap.callback;

import java.util.HashMap;

class CloudItemDetailArgs extends HashMap<String, Object> {
    final CloudItemDetailRunnable runnable;

    CloudItemDetailArgs(CloudItemDetailRunnable runnable) {
        this.runnable = runnable;
        put("var1", runnable.key);
        put("var2", runnable.rCode);
    }
}
