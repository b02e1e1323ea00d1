/*
 * Carries one upload code to Dart under the key var1.
 */
package amap.callback;

import java.util.HashMap;

class UploadedArgsMap extends HashMap<String, Object> {
    final UploadedRunnable owner;

    UploadedArgsMap(UploadedRunnable owner) {
        this.owner = owner;
        put("var1", owner.code);
    }
}
