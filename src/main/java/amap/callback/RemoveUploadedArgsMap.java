/*
 * Argument map for an upload event on the remove-listener channel, code under var1.
 */
package amap.callback;

import java.util.HashMap;

class RemoveUploadedArgsMap extends HashMap<String, Object> {
    final RemoveUploadedRunnable owner;

    RemoveUploadedArgsMap(RemoveUploadedRunnable owner) {
        this.owner = owner;
        put("var1", owner.code);
    }
}
