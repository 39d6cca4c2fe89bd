/*
 * Runs the launch sequence. It reads ad settings from a JSON config and opens the protocol screen.
 * On an OK result it records privacy consent, checks runtime permissions, sets up the ad SDK and
 * shows a splash ad before starting the launcher activity. Activity results, the permission
 * callback and SDK callbacks link the steps, so those callbacks fix their order. Every path either
 * finishes on refusal or ends in toNextActivity, and canJump, shared by the lifecycle methods and
 * the ad dismiss callback, delays that jump until the activity is in the foreground.
 */
package com.cylaza.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.myapp.sdkproxy.SdkProxy;
import com.myapp.sdkproxy.app.BaseActivity;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	/**
	 * These stay null if the config can't be read; initAd and fetchSplashAD then treat them as
	 * empty and skip ahead.
	 */
	private String app_id, SPLASH_ID, SPLASH_TITLE, SPLASH_DESC;
	private Handler _handler;
	/**
	 * Both codes are matched in onActivityResult; the permission request itself uses the separate
	 * literal code 1024.
	 */
	private static final int REQUIRE_PERMISSION_REQUEST_CODE = 10001;
	private static final int CHECK_PROTOCOL_REQUEST_CODE = 10002;
	private VivoSplashAd splashAd;
	private static final String TAG = "SplashActivity";
	/**
	 * False while paused and set true in onResume; when the ad is dismissed, next reads it to
	 * choose between leaving now or on the next resume.
	 */
	public boolean canJump = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the main looper so fetchSplashAD can post ad creation onto the main thread.
		_handler = new Handler(this.getMainLooper());
		// Any parse failure, including a missing "vivo" object, is caught here and only logged,
		// leaving the fields unset.
		try {
			JSONObject configJsonObject = new JSONObject(
					SdkProxy.getAppInfo(".", "config.ability.fee"));
			if (configJsonObject.getJSONObject("vivo") != null) {
				JSONObject config = configJsonObject.getJSONObject("vivo");
				app_id = config.optString("app_id", "");
				SPLASH_ID = config.optString("splash_posid", "");
				SPLASH_TITLE = config.optString("splash_title",
						SdkProxy.getAppName());
				SPLASH_DESC = config.optString("splash_desc", "娱乐休闲首选游戏");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkProtocol();
	}

	private void checkProtocol() {
		SdkProxy.setAppInfo("protocol", "true");
		SdkProxy.openProtocol(this, CHECK_PROTOCOL_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the settings page continues to ad setup whatever the user changed there.
		if (requestCode == REQUIRE_PERMISSION_REQUEST_CODE) {
			initAd();
		} else if (requestCode == CHECK_PROTOCOL_REQUEST_CODE) {
			// Only an OK result from the protocol screen continues; any other result closes the
			// activity.
			if (resultCode == RESULT_OK) {
				init();
			} else {
				finish();
			}
		}
	}

	private void init() {
		VivoUnionSDK.onPrivacyAgreed(this);
		App.checkStartFromGameCenter(getIntent());
		// Runtime permissions exist only from API 23, so older versions go straight to ad setup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			initAd();
		}
	}

	private void initAd() {
		// A null or empty app id means no ads, so the flow goes straight on.
		if (!TextUtils.isEmpty(app_id)) {
			VAdConfig adConfig = new VAdConfig.Builder()
					.setMediaId(app_id)
					.setDebug(false)
					.setCustomController(new VCustomController(){
						@Override
						public boolean isCanUseLocation() {
							return super.isCanUseLocation();
						}
					}).build();
			// Success leads to the splash ad, failure straight to the launcher.
			VivoAdManager.getInstance().init(this.getApplication(), adConfig,
					new VInitCallback() {
						public void suceess() {
							Log.e(TAG, "init success");
							fetchSplashAD();
						}

						public void failed(@NonNull VivoAdError error) {
							Log.e(TAG, "init failed " + error.toString());
							toNextActivity();
						}
					});
		} else {
			toNextActivity();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		App.checkStartFromGameCenter(intent);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		List<String> lackedPermission = new ArrayList<String>();
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		// Ask again at most once every two days
		SharedPreferences sharedPreferences = this.getSharedPreferences("_init_",
				Context.MODE_PRIVATE);
		// The stored time defaults to 0, so the first check with a lacking permission always
		// passes; if the last request was 100000000 ms ago, the difference is under 172800000 and
		// initAd runs without asking.
		if ((lackedPermission.size() != 0)
				&& (System.currentTimeMillis() - sharedPreferences.getLong(
				"__request_permissions__", 0L) > 172800000L)) {
			// The time is saved before asking, so a denial still starts the wait.
			sharedPreferences.edit()
					.putLong("__request_permissions__", System.currentTimeMillis())
					.apply();
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// 1024 is the code onRequestPermissionsResult checks for.
			requestPermissions(requestPermissions, 1024);
		} else {
			initAd();
		}
	}

	/**
	 * Returns false at the first denied entry.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			// An empty result array, as from a cancelled request, counts as all granted.
			if (grantResult == PackageManager.PERMISSION_DENIED)
				return false;
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if ((requestCode == 1024) && (hasAllPermissionsGranted(grantResults))) {
			initAd();
		} else {
			// A denial or another request code opens this app's system settings page; the return
			// from it reaches onActivityResult, which goes on to initAd.
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + this.getPackageName()));
			startActivityForResult(intent, REQUIRE_PERMISSION_REQUEST_CODE);
		}
	}

	private void fetchSplashAD() {
		if (TextUtils.isEmpty(SPLASH_ID)) {
			toNextActivity();
		} else {
			// Builds and loads the ad on the main thread through the handler.
			_handler.post(new Runnable() {
				public void run() {
					try {
						// 2 for landscape, 1 otherwise.
						int orientation = SdkProxy.isLandscape(SplashActivity.this) ? 2 : 1;
						SplashAdParams.Builder builder = new SplashAdParams.Builder( SPLASH_ID);
						// Milliseconds allowed for the fetch.
						builder.setFetchTimeout(3000);
						builder.setAppTitle(SPLASH_TITLE);
						builder.setAppDesc( SPLASH_DESC);
						builder.setSplashOrientation(orientation);
						splashAd = new VivoSplashAd(SplashActivity.this,
								new SplashAdListener() {
									@Override
									public void onADDismissed() {
										Log.e(TAG, "onADDismissed");
										// Dismissal goes through next so the jump waits for the
										// foreground.
										next();
									}

									@Override
									public void onNoAD(AdError adError) {
										Log.e(TAG, "onNoAD:" + adError.getErrorMsg());
										toNextActivity();
									}

									@Override
									public void onADPresent() {
										Log.e(TAG, "onADPresent");
									}

									@Override
									public void onADClicked() {
										Log.e(TAG, "onADClicked");
									}
								}, builder.build());
						splashAd.loadAd();
					} catch (Exception e) {
						Log.e(TAG, "error", e);
						e.printStackTrace();
						toNextActivity();
					}
				}
			});
		}
	}

	/**
	 * If the ad is dismissed while paused, canJump is false, so this only sets it true; the next
	 * onResume sees true, calls here again, and toNextActivity runs. If dismissed while in front,
	 * canJump is already true and the jump is immediate.
	 */
	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		try {
			// The launcher class name comes from SdkProxy; if lookup or start throws, the error is
			// logged and the activity still finishes.
			startActivity(new Intent(SplashActivity.this, Class.forName(SdkProxy.getLauncher(this))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// True here only when next set it after the last onPause, meaning the ad was dismissed
		// while in the background.
		if (canJump){
			next();
		}
		canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back and Home key events during the splash sequence.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
