/*
 * Pairs the result's store key (var1, null when no result) with the info code (var2).
 */
package amap.callback;

import java.util.HashMap;

class RemoveSearchedArgsMap extends HashMap<String, Object> {
    final RemoveSearchedRunnable owner;

    RemoveSearchedArgsMap(RemoveSearchedRunnable owner) {
        this.owner = owner;
        put("var1", owner.resultKey);
        put("var2", owner.code);
    }
}
