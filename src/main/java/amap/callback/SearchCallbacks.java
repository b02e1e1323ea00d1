/*
 * Public entry point that builds the listener map for a messenger and returns it typed as a
 * String-keyed map of CallbackContracts listeners.
 */
package amap.callback;

import amap.search.plugin.CallbackContracts;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

public class SearchCallbacks {
    public static Map<String, CallbackContracts.CallbackListener> createCallbackMap(BinaryMessenger messenger) {
        return new CallbackMap(messenger);
    }
}
