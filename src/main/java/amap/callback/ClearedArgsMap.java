/*
 * Carries one cleared-event code to Dart under the key var1.
 */
package amap.callback;

import java.util.HashMap;

class ClearedArgsMap extends HashMap<String, Object> {
    final ClearedRunnable owner;

    ClearedArgsMap(ClearedRunnable owner) {
        this.owner = owner;
        put("var1", owner.code);
    }
}
