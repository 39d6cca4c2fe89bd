/*
 * Drives SplashActivity from launch to MainActivity. The splash asks for the agreement through
 * ProtocolActivity, then for permissions with request code 1024, then shows the splash ad and
 * hands over. Refusing the agreement ends the splash with nothing started. Denied permissions send
 * the user to the app's settings, after which the splash carries on, and a second launch within
 * two days is not asked again.
 */
package com.cylaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.myapp.sdkproxy.ProtocolActivity;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zallevia.mcdzz.vivo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permissions the splash asks for; the first test grants them in advance so that no
     * request is made.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        AdTesting.resetAds();
        // The privacy flag is static and would otherwise stay true from an earlier test.
        VivoUnionSDK.privacyAgreed = false;
    }

    /** Starts the splash from the launcher and answers its protocol screen as a person would. */
    private SplashActivity startAndAnswer(Intent launch, boolean agree) {
        return startAndAnswer(Robolectric.buildActivity(SplashActivity.class, launch), agree);
    }

    private SplashActivity startAndAnswer(ActivityController<SplashActivity> controller, boolean agree) {
        controller.setup();
        SplashActivity splash = controller.get();
        // The first activity the splash starts must be the protocol screen.
        Intent asked = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), asked.getComponent().getClassName());
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class, asked).setup().get();
        // Clicking the real button makes ProtocolActivity set its own result code.
        protocol.findViewById(agree ? com.myapp.sdkproxy.R.id.btn_protocol_agree
                : com.myapp.sdkproxy.R.id.btn_protocol_disagree).performClick();
        // The splash is paused while another screen covers it, so the result is delivered between
        // pause and resume, as the system does.
        controller.pause();
        shadowOf(splash).receiveResult(asked, shadowOf(protocol).getResultCode(), null);
        controller.resume();
        // Runs the work the splash posted after the answer, such as starting the splash ad and
        // handing over.
        AdTesting.idle(0);
        return splash;
    }

    @Test
    public void agreeWithPermissionsReachesTheLauncherThroughTheSplashAd() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // This extra marks the launch as coming from the game center, which the test checks below
        // as "true".
        Intent launch = new Intent().putExtra("fromPackage", "com.vivo.game");

        SplashActivity splash = startAndAnswer(launch, true);

        assertTrue(VivoUnionSDK.privacyAgreed);
        assertEquals("true", SdkProxy.getAppInfo(".", "startFromGameCenter"));
        // The media id comes from the app info, so this checks that the ad SDK was initialised
        // with the configured value.
        assertEquals("100000001", VivoAdManager.getInstance().config.mediaId);
        VivoSplashAd splashAd = AdTesting.field(splash, "splashAd");
        assertEquals("splash0001", splashAd.params.posId);
        // After the splash ad the splash hands over to MainActivity and finishes.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeFinishesWithoutTheLauncher() {
        // A plain launch: refusing the agreement finishes the splash, which starts nothing and
        // leaves privacy not agreed.
        SplashActivity splash = startAndAnswer(new Intent(), false);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(VivoUnionSDK.privacyAgreed);
    }

    @Test
    public void denialOpensSettingsWhoseReturnGoesOnAndIsNotAskedAgainWithinTwoDays() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, new Intent());
        // No permissions are granted here, so after the agreement the splash must request them.
        SplashActivity splash = startAndAnswer(controller, true);
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);
        // A launch without the extra records "false".
        assertEquals("false", SdkProxy.getAppInfo(".", "startFromGameCenter"));

        // -1 is PackageManager.PERMISSION_DENIED, so both permissions are refused.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[] {-1, -1});

        // The denial opens the app details settings for this package and keeps the splash open.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zallevia.mcdzz.vivo", settings.getDataString());
        assertFalse(splash.isFinishing());
        // The return from settings is delivered like any result, between pause and resume; the
        // splash then goes on to MainActivity whatever the result.
        controller.pause();
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        controller.resume();
        AdTesting.idle(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch right after the denial is within two days, so the splash skips the
        // permission request and hands over directly.
        SplashActivity again = startAndAnswer(new Intent(), true);
        assertNull(shadowOf(again).getLastRequestedPermission());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
