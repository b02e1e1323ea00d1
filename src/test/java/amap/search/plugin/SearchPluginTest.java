/*
 * Drives the plugin end to end through one in-process messenger. Most tests store a mocked SDK
 * object under its identity hash, send a registration call on the plugin channel, and capture the
 * listener the plugin passed to the mock. They then fire its callbacks by hand and check what
 * arrives on the registration's "::Callback" channel. Callbacks reach that channel only after the
 * main looper is idled, so each test that reads them idles it first. Result callbacks carry a
 * store key in var1 and the code in var2; code-only callbacks carry the code in var1.
 */
package amap.search.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.nearby.UploadInfoCallback;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import me.yohom.foundation_fluttify.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchPluginTest {
    /**
     * Method prefix shared by the add and remove registrations: each nearby callback arrives as
     * this string plus its listener method name.
     */
    private static final String NEARBY = "Callback::com.amap.api.services.nearby.NearbySearch.NearbyListener::";
    private static final String GEOCODE = "Callback::com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener::";

    /**
     * The plugin, the test's channels and the recorded callback handlers all share this one
     * messenger, so a registration and its callback channel meet here.
     */
    private final DartMessenger messenger = new DartMessenger();
    private final SearchPlugin plugin = new SearchPlugin();
    private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(messenger);

    @Before
    public void attach() {
        // Runs before each test on a new instance, as JUnit 4 builds one per test method, so each
        // test gets its own messenger and a freshly attached plugin.
        plugin.onAttachedToEngine(binding);
    }

    /** Calls the plugin as Dart would, with the SDK object under "this", and returns its answer. */
    private String call(String method, Object sdkObject, Object var2) {
        Map<String, Object> args = new HashMap<>();
        // identityHashCode(null) is 0, and with a null sdkObject nothing is put in the store. The
        // plugin's lookup then finds whatever key 0 holds, which the first test expects to be
        // nothing.
        args.put("this", System.identityHashCode(sdkObject));
        args.put("var2", var2);
        if (sdkObject != null) {
            b_2.d().put(System.identityHashCode(sdkObject), sdkObject);
        }
        // A one-slot array lets the anonymous Result write the answer. It is read right after
        // invokeMethod, so the reply must arrive synchronously on this thread, or the helper
        // returns null.
        String[] answer = new String[1];
        new MethodChannel(messenger, "amap.search.plugin").invokeMethod(method, args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // Answers become strings such as "success null", so a test compares the whole
                // reply with one assertEquals.
                answer[0] = "success " + result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }

    /** What the Dart side receives on a callback channel. */
    private List<MethodCall> dart(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        // The handler never replies; it only records in arrival order, so dart.get(0) is the first
        // callback sent on that channel.
        messenger.setMessageHandler(channel, (call, result) -> calls.add(call));
        return calls;
    }

    private static void assertResult(MethodCall call, String method, Object result, int code) {
        assertEquals(method, call.method);
        Map<?, ?> args = (Map<?, ?>) call.arguments;
        // var1 is a store key, not the result: it is resolved in b_2.d(), and the very instance
        // the callback got must come back.
        assertSame(result, b_2.d().get(args.get("var1")));
        assertEquals(code, args.get("var2"));
    }

    private static void assertCode(MethodCall call, String method, int code) {
        assertEquals(method, call.method);
        // Code-only callbacks put the code itself in var1, with no store entry.
        assertEquals(code, ((Map<?, ?>) call.arguments).get("var1"));
    }

    private static void runMainLooper() {
        // Runs every task queued on the main looper; callbacks posted there reach the recorded
        // lists only now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAnswersUnknownMissingAndDetachedCalls() {
        // An unregistered method name gets notImplemented rather than an error.
        assertEquals("notImplemented", call("NearbySearch::nothing", null, null));
        // a "this" key that holds no object fails, and the failure answers error
        assertTrue(call("com.amap.api.services.nearby.NearbySearch::addNearbyListener", null, null).startsWith("error "));
        // After detach the channel has no handler, so even a stored SDK object with a known method
        // gets notImplemented.
        plugin.onDetachedFromEngine(binding);
        assertEquals("notImplemented", call("com.amap.api.services.nearby.NearbySearch::addNearbyListener", mock(NearbySearch.class), null));
    }

    @Test
    public void addNearbyListenerSendsEveryCallback() {
        assertNearbyCallbacksReachDart("com.amap.api.services.nearby.NearbySearch::addNearbyListener",
                (sdk, listener) -> verify(sdk).addNearbyListener(listener.capture()));
    }

    @Test
    public void removeNearbyListenerSendsEveryCallback() {
        assertNearbyCallbacksReachDart("com.amap.api.services.nearby.NearbySearch::removeNearbyListener",
                (sdk, listener) -> verify(sdk).removeNearbyListener(listener.capture()));
    }

    private void assertNearbyCallbacksReachDart(String registration, BiConsumer<NearbySearch, ArgumentCaptor<NearbySearch.NearbyListener>> given) {
        // The recorder is set before registering, on the registration string plus "::Callback".
        List<MethodCall> dart = dart(registration + "::Callback");
        NearbySearch sdk = mock(NearbySearch.class);
        assertEquals("success null", call(registration, sdk, null));
        ArgumentCaptor<NearbySearch.NearbyListener> listener = ArgumentCaptor.forClass(NearbySearch.NearbyListener.class);
        // given verifies the matching registration method on the mock and captures the listener
        // passed to it, so add and remove share this body.
        given.accept(sdk, listener);
        NearbySearchResult result = new NearbySearchResult();
        // Distinct codes 1000, 2000 and 3000 tie each Dart call to the callback that sent it. For
        // example, onNearbyInfoUploaded(2000) must arrive second, as NEARBY +
        // "onNearbyInfoUploaded" with var1 = 2000.
        listener.getValue().onNearbyInfoSearched(result, 1000);
        listener.getValue().onNearbyInfoUploaded(2000);
        listener.getValue().onUserInfoCleared(3000);
        runMainLooper();
        assertResult(dart.get(0), NEARBY + "onNearbyInfoSearched", result, 1000);
        assertCode(dart.get(1), NEARBY + "onNearbyInfoUploaded", 2000);
        assertCode(dart.get(2), NEARBY + "onUserInfoCleared", 3000);
    }

    @Test
    public void startUploadNearbyInfoAutoNotifiesDartAndReturnsNull() {
        List<MethodCall> dart = dart("com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto::Callback");
        NearbySearch sdk = mock(NearbySearch.class);
        assertEquals("success null", call("com.amap.api.services.nearby.NearbySearch::startUploadNearbyInfoAuto", sdk, 5000));
        ArgumentCaptor<UploadInfoCallback> listener = ArgumentCaptor.forClass(UploadInfoCallback.class);
        // The interval 5000 sent as var2 must reach the SDK unchanged.
        verify(sdk).startUploadNearbyInfoAuto(listener.capture(), eq(5000));
        // Calling the captured callback returns null to the SDK and, once the looper runs, sends
        // Dart a call with an empty argument map.
        assertNull(listener.getValue().OnUploadInfoCallback());
        runMainLooper();
        assertEquals("Callback::com.amap.api.services.nearby.UploadInfoCallback::OnUploadInfoCallback", dart.get(0).method);
        assertTrue(((Map<?, ?>) dart.get(0).arguments).isEmpty());
    }

    @Test
    public void setPoiSearchListenerSendsRoutePoiResults() {
        List<MethodCall> dart = dart("com.amap.api.services.routepoisearch.RoutePOISearch::setPoiSearchListener::Callback");
        RoutePOISearch sdk = mock(RoutePOISearch.class);
        assertEquals("success null", call("com.amap.api.services.routepoisearch.RoutePOISearch::setPoiSearchListener", sdk, null));
        ArgumentCaptor<RoutePOISearch.OnRoutePOISearchListener> listener = ArgumentCaptor.forClass(RoutePOISearch.OnRoutePOISearchListener.class);
        verify(sdk).setPoiSearchListener(listener.capture());
        // Built with an empty list and null, which is enough here, since only identity is checked.
        RoutePOISearchResult result = new RoutePOISearchResult(new ArrayList<>(), null);
        listener.getValue().onRoutePoiSearched(result, 1000);
        runMainLooper();
        assertResult(dart.get(0), "Callback::com.amap.api.services.routepoisearch.RoutePOISearch.OnRoutePOISearchListener::onRoutePoiSearched", result, 1000);
    }

    @Test
    public void setOnCloudSearchListenerSendsBothResults() {
        List<MethodCall> dart = dart("com.amap.api.services.cloud.CloudSearch::setOnCloudSearchListener::Callback");
        CloudSearch sdk = mock(CloudSearch.class);
        assertEquals("success null", call("com.amap.api.services.cloud.CloudSearch::setOnCloudSearchListener", sdk, null));
        ArgumentCaptor<CloudSearch.OnCloudSearchListener> listener = ArgumentCaptor.forClass(CloudSearch.OnCloudSearchListener.class);
        verify(sdk).setOnCloudSearchListener(listener.capture());
        // Result contents do not matter here; assertResult compares only object identity.
        CloudResult result = CloudResult.createPagedResult(null, 0, null, 20, new ArrayList<>());
        CloudItemDetail detail = new CloudItemDetail("1", new LatLonPoint(39.9, 116.4), "title", "snippet");
        // Both cloud callbacks go out on the one registration channel in firing order, told apart
        // only by method name.
        listener.getValue().onCloudSearched(result, 1000);
        listener.getValue().onCloudItemDetailSearched(detail, 2000);
        runMainLooper();
        assertResult(dart.get(0), "Callback::com.amap.api.services.cloud.CloudSearch.OnCloudSearchListener::onCloudSearched", result, 1000);
        assertResult(dart.get(1), "Callback::com.amap.api.services.cloud.CloudSearch.OnCloudSearchListener::onCloudItemDetailSearched", detail, 2000);
    }

    @Test
    public void setOnGeocodeSearchListenerSendsBothResults() {
        List<MethodCall> dart = dart("com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener::Callback");
        GeocodeSearch sdk = mock(GeocodeSearch.class);
        assertEquals("success null", call("com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener", sdk, null));
        ArgumentCaptor<GeocodeSearch.OnGeocodeSearchListener> listener = ArgumentCaptor.forClass(GeocodeSearch.OnGeocodeSearchListener.class);
        verify(sdk).setOnGeocodeSearchListener(listener.capture());
        GeocodeResult geocode = new GeocodeResult(null, new ArrayList<>());
        // Both geocode results are built with null or empty parts; only their identity is checked.
        RegeocodeResult regeocode = new RegeocodeResult(null, null);
        listener.getValue().onGeocodeSearched(geocode, 1000);
        listener.getValue().onRegeocodeSearched(regeocode, 2000);
        runMainLooper();
        assertResult(dart.get(0), GEOCODE + "onGeocodeSearched", geocode, 1000);
        assertResult(dart.get(1), GEOCODE + "onRegeocodeSearched", regeocode, 2000);
    }

    @Test
    public void setOnWeatherSearchListenerSendsBothResults() {
        List<MethodCall> dart = dart("com.amap.api.services.weather.WeatherSearch::setOnWeatherSearchListener::Callback");
        WeatherSearch sdk = mock(WeatherSearch.class);
        assertEquals("success null", call("com.amap.api.services.weather.WeatherSearch::setOnWeatherSearchListener", sdk, null));
        ArgumentCaptor<WeatherSearch.OnWeatherSearchListener> listener = ArgumentCaptor.forClass(WeatherSearch.OnWeatherSearchListener.class);
        verify(sdk).setOnWeatherSearchListener(listener.capture());
        LocalWeatherLiveResult live = LocalWeatherLiveResult.createPagedResult(null, new LocalWeatherLive());
        LocalWeatherForecastResult forecast = LocalWeatherForecastResult.createPagedResult(null, new LocalWeatherForecast());
        listener.getValue().onWeatherLiveSearched(live, 1000);
        listener.getValue().onWeatherForecastSearched(forecast, 2000);
        runMainLooper();
        assertResult(dart.get(0), "Callback::com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener::onWeatherLiveSearched", live, 1000);
        assertResult(dart.get(1), "Callback::com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener::onWeatherForecastSearched", forecast, 2000);
    }

    @Test
    public void nullResultAndOffMainThreadCallbackReachDartOnlyThroughTheMainLooper() throws Exception {
        List<MethodCall> dart = dart("com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener::Callback");
        GeocodeSearch sdk = mock(GeocodeSearch.class);
        call("com.amap.api.services.geocoder.GeocodeSearch::setOnGeocodeSearchListener", sdk, null);
        ArgumentCaptor<GeocodeSearch.OnGeocodeSearchListener> listener = ArgumentCaptor.forClass(GeocodeSearch.OnGeocodeSearchListener.class);
        verify(sdk).setOnGeocodeSearchListener(listener.capture());
        // The callback fires on a separate thread with a null result. join waits until it has
        // returned, so the empty check below shows that the call was queued, not yet sent.
        Thread sdkThread = new Thread(() -> listener.getValue().onRegeocodeSearched(null, 1800));
        sdkThread.start();
        sdkThread.join();
        assertTrue(dart.isEmpty());
        runMainLooper();
        assertEquals(GEOCODE + "onRegeocodeSearched", dart.get(0).method);
        Map<?, ?> args = (Map<?, ?>) dart.get(0).arguments;
        // A null result is sent as var1 present and null, not as a store key, and the code 1800
        // still arrives as var2.
        assertTrue(args.containsKey("var1"));
        assertNull(args.get("var1"));
        assertEquals(1800, args.get("var2"));
    }
}
