/*
 * Tests SdkProxy under Robolectric. answerProtocol drives the protocol screen: openProtocol asks a
 * host activity to start ProtocolActivity for a result, the test builds that activity from the
 * recorded intent, then clicks one button and returns the finished screen so each test can read
 * its result code. The app-info test checks the order of lookup, override and init on shared
 * SdkProxy state. The last test checks the name, launcher and orientation helpers against fixed
 * expected values.
 */
package com.myapp.sdkproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SdkProxyTest {
    /** Opens the protocol screen from a host activity and presses one of its buttons. */
    private Activity answerProtocol(int button) {
        // setup() takes the host through create, start and resume, so openProtocol gets a live
        // activity to start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SdkProxy.openProtocol(host, 42);
        // Robolectric does not launch the started activity. Its shadow only records the intent and
        // request code, so the test builds ProtocolActivity itself from that intent.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(42, asked.requestCode);
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class, asked.intent).setup().get();
        assertFalse(((TextView) protocol.findViewById(R.id.protocol_title)).getText().toString().isEmpty());
        assertFalse(((TextView) protocol.findViewById(R.id.protocol_content)).getText().toString().isEmpty());
        // The caller reads the result code from the returned activity's shadow. isFinishing shows
        // that either button ends the screen.
        protocol.findViewById(button).performClick();
        assertTrue(protocol.isFinishing());
        return protocol;
    }

    @Test
    public void protocolAgreeReturnsOk() {
        assertEquals(Activity.RESULT_OK, shadowOf(answerProtocol(R.id.btn_protocol_agree)).getResultCode());
    }

    @Test
    public void protocolDisagreeReturnsCanceled() {
        assertEquals(Activity.RESULT_CANCELED,
                shadowOf(answerProtocol(R.id.btn_protocol_disagree)).getResultCode());
    }

    @Test
    public void appInfoIsReadFromTheAssetAndSetForTheRun() throws Exception {
        // The returned text must parse as JSON with a "vivo" object, or JSONObject throws and the
        // test fails.
        JSONObject vivo = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee")).getJSONObject("vivo");
        assertEquals("100000001", vivo.getString("app_id"));
        // A key with no value gives null, which the override and reset steps below rely on.
        assertNull(SdkProxy.getAppInfo(".", "protocol"));

        SdkProxy.setAppInfo("protocol", "true");
        assertEquals("true", SdkProxy.getAppInfo(".", "protocol"));

        // init drops the value set by setAppInfo, so this check must run after the override. If it
        // ran first, it would not show the reset.
        SdkProxy.init(RuntimeEnvironment.getApplication());
        assertNull(SdkProxy.getAppInfo(".", "protocol"));
    }

    @Test
    public void helpersGiveNameLauncherAndOrientation() {
        assertEquals("MCDZZ", SdkProxy.getAppName());
        assertEquals("com.zallevia.mcdzz.vivo.MainActivity", SdkProxy.getLauncher(RuntimeEnvironment.getApplication()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(SdkProxy.isLandscape(activity));
        // The "+land" qualifier only affects activities built after it, so the check below uses a
        // freshly built activity instead of the earlier one.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(SdkProxy.isLandscape(Robolectric.buildActivity(Activity.class).setup().get()));
    }
}
