/*
 * Invokes OnUploadInfoCallback on the owner's channel from the main looper, with an empty argument
 * map because the SDK callback has no parameters.
 */
package amap.callback;

import java.util.HashMap;

class UploadInfoRunnable implements Runnable {
    final UploadInfoCallbackImpl owner;

    UploadInfoRunnable(UploadInfoCallbackImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.channel.invokeMethod("Callback::com.amap.api.services.nearby.UploadInfoCallback::OnUploadInfoCallback", new HashMap<String, Object>());
    }
}
