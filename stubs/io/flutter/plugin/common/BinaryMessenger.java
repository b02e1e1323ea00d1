// Stand-in for Flutter's BinaryMessenger (the engine is not served here). It carries MethodCall
// objects as they are, with no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
