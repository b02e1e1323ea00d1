/*
 * Argument map for a cleared event on the remove-listener channel, holding the code under var1.
 */
package amap.callback;

import java.util.HashMap;

class RemoveClearedArgsMap extends HashMap<String, Object> {
    final RemoveClearedRunnable owner;

    RemoveClearedArgsMap(RemoveClearedRunnable owner) {
        this.owner = owner;
        put("var1", owner.code);
    }
}
