/*
 * Packs one cloud search callback for the channel, with the registry key as "var1" and the result
 * code as "var2".
 */
package amap.callback;

import java.util.HashMap;

class CloudSearchedArgs extends HashMap<String, Object> {
    final CloudSearchedRunnable runnable;

    CloudSearchedArgs(CloudSearchedRunnable runnable) {
        this.runnable = runnable;
        put("var1", runnable.key);
        put("var2", runnable.rCode);
    }
}
