package amap.search.plugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class CallbackContracts {
    /**
     * Handles one Dart method call with the call's arguments map.
     */
    public interface CallbackListener {
        /**
         * Whatever this throws reaches Dart as an error answer.
         */
        void onMethodCall(Map<String, Object> args, MethodChannel.Result result) throws Exception;
    }
}
