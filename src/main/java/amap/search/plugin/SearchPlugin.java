/*
 * Serves one method channel for the search plugin. On attach it merges two handler tables into one
 * map and registers itself on the channel. Each incoming call is looked up by its exact method
 * string: unknown names answer notImplemented, and a handler's exception becomes an error answer.
 * Handlers answer success themselves.
 */
package amap.search.plugin;

import amap.callback.CallbackFactory;
import amap.callback.SearchCallbacks;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The plugin's start: each Dart call on its channel goes to the CallbackListener named by the
 * call's method.
 */
public class SearchPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private final Map<String, CallbackContracts.CallbackListener> handlers = new HashMap<>();

    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        BinaryMessenger messenger = binding.getBinaryMessenger();
        handlers.putAll(CallbackFactory.createListenerMap(messenger));
        // A key present in both tables keeps this second table's handler, since putAll overwrites.
        handlers.putAll(SearchCallbacks.createCallbackMap(messenger));
        channel = new MethodChannel(messenger, "amap.search.plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        CallbackContracts.CallbackListener handler = handlers.get(call.method);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            // A non-map argument fails this cast inside the try and answers error; null arguments
            // reach the handler as null, and its first args.get then throws.
            handler.onMethodCall((Map<String, Object>) call.arguments, result);
        } catch (Exception e) {
            result.error(call.method, e.getMessage(), null);
        }
    }
}
