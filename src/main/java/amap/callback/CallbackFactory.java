/*
 * Gives callers a listener map bound to one Flutter messenger, exposed only through the Map
 * interface.
 */
package amap.callback;

import io.flutter.plugin.common.BinaryMessenger;

import amap.search.plugin.CallbackContracts;

import java.util.Map;

public class CallbackFactory {
    public static Map<String, CallbackContracts.CallbackListener> createListenerMap(BinaryMessenger messenger) {
        return new ListenerMap(messenger);
    }
}
