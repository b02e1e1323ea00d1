/*
 * Pairs a nearby result's store key (var1, null for no result) with its info code (var2).
 */
package amap.callback;

import java.util.HashMap;

class SearchedArgsMap extends HashMap<String, Object> {
    final SearchedRunnable owner;

    SearchedArgsMap(SearchedRunnable owner) {
        this.owner = owner;
        put("var1", owner.resultKey);
        put("var2", owner.code);
    }
}
