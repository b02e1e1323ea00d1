/*
 * Relays the SDK's periodic upload-info request to Dart on a channel named after
 * startUploadNearbyInfoAuto. Each request logs only when b_2.a() is true, then posts a runnable to
 * the main looper.
 */
package amap.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.nearby.UploadInfoCallback;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

// com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto
class UploadInfoCallbackImpl implements UploadInfoCallback {
    final BinaryMessenger messenger;

    MethodChannel channel;
    Handler handler;

    UploadInfoCallbackImpl(ListenerMap map, BinaryMessenger messenger) {
        this.messenger = messenger;
        this.channel = new MethodChannel(messenger, "com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto::Callback");
        // Main-looper handler keeps the channel call on the platform thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public UploadInfo OnUploadInfoCallback() {
        if (me.yohom.foundation_fluttify.b_2.a())
            Log.d("java-callback", "fluttify-java-callback: OnUploadInfoCallback()");
        handler.post(new UploadInfoRunnable(this));
        // Returns null at once; the Dart call runs later on the main looper, so no Dart reply can
        // become this return value.
        return null;
    }
}
