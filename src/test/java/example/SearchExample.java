/*
 * Wires the plugin to the SDK classes under Robolectric. Dart-side handlers go on three callback
 * channels first, the SDK objects are stored under their identity hashes, three registrations are
 * sent on the plugin channel, and two asynchronous SDK calls are started. The main looper is then
 * idled in rounds until three callback lines arrive or the rounds run out. After that, the upload
 * and the nearby instance are torn down.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import amap.search.plugin.SearchPlugin;

import android.content.Context;
import android.os.Looper;

import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.nearby.NearbySearch;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yohom.foundation_fluttify.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the Flutter host and its Dart side: attaches the plugin, registers listeners as Dart would
 * and prints what the SDK answers without a server. Run: mvn -q test -Dtest=SearchExample
 */
@RunWith(RobolectricTestRunner.class)
public class SearchExample {
    /**
     * One line per callback that reached Dart; its size ends the wait loop at three.
     */
    private final List<String> reachedDart = new ArrayList<>();

    @Test
    public void run() throws Exception {
        DartMessenger messenger = new DartMessenger();
        new SearchPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger));
        for (String registration : new String[] {
                "com.amap.api.services.nearby.NearbySearch::addNearbyListener",
                "com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto",
                "com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener"}) {
            // Handlers are set before any registration, so a callback sent early still finds one.
            messenger.setMessageHandler(registration + "::Callback", (call, result) -> {
                Map<?, ?> args = (Map<?, ?>) call.arguments;
                // For result callbacks var1 prints as a store key, not the result. For code-only
                // callbacks it is the code, and var2 prints null.
                String line = call.method + " var1=" + args.get("var1") + " var2=" + args.get("var2");
                System.out.println("Dart got " + line);
                reachedDart.add(line);
            });
        }

        // The app records its user's privacy consent, as after its consent dialog. No API key is set.
        Context context = RuntimeEnvironment.getApplication();
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        NearbySearch nearby = NearbySearch.getInstance(context);
        GeocodeSearch geocode = new GeocodeSearch(context);
        // The plugin finds each object by this key, the same value invoke sends as "this", so
        // storing must come first.
        b_2.d().put(System.identityHashCode(nearby), nearby);
        b_2.d().put(System.identityHashCode(geocode), geocode);

        MethodChannel plugin = new MethodChannel(messenger, "amap.search.plugin");
        invoke(plugin, "com.amap.api.services.nearby.NearbySearch::addNearbyListener", nearby, null);
        // 7000 is passed on to the SDK as startUploadNearbyInfoAuto's second argument.
        invoke(plugin, "com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto", nearby, 7000);
        invoke(plugin, "com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener", geocode, null);

        nearby.clearUserInfoAsyn();
        geocode.getFromLocationNameAsyn(null);
        // At most 300 rounds of idling plus a 50 ms sleep, about 15 s, stopping early once three
        // lines have arrived.
        for (int i = 0; i < 300 && reachedDart.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        nearby.stopUploadNearbyInfoAuto();
        NearbySearch.destroy();
        System.out.println(reachedDart.size() + " calls reached Dart from the SDK");
    }

    /**
     * Unlike the test's helper, this stores nothing in b_2.d() and prints the reply instead of
     * returning it.
     */
    private static void invoke(MethodChannel plugin, String method, Object sdkObject, Object var2) {
        Map<String, Object> args = new HashMap<>();
        args.put("this", System.identityHashCode(sdkObject));
        args.put("var2", var2);
        plugin.invokeMethod(method, args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(method + " -> success " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " -> error " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " -> notImplemented");
            }
        });
    }
}
