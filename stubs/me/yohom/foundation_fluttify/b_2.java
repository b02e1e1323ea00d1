// Stand-in for the companion library's shared object store, which no registry serves here.
package me.yohom.foundation_fluttify;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    /** The log switch: off unless the host sets it. */
    public static volatile boolean enableLog;

    private static final Map<Integer, Object> STORE = new ConcurrentHashMap<>();

    public static boolean a() {
        return enableLog;
    }

    /** The one store shared by the plugin and the Dart side: objects under their integer keys. */
    public static Map<Integer, Object> d() {
        return STORE;
    }
}
