/*
 * Shows a video ad in a full-screen activity. The static playVideoAD stores the ad in a static
 * field and starts this activity. onCreate then inflates the layout and calls the instance
 * playVideoAD to show it. Once set, an ActivityBridge receives resume and pause and may consume
 * Back. onDestroy clears the static ad and the static instance reference.
 */
package com.cylaza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoActivity extends Activity {
	private static VivoVideoAd mVideoAd;
	private ActivityBridge mActivityBridge;
	private SurfaceView mView;
	public static VideoActivity me = null;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Layout and view ids are looked up by name at runtime, so those resources must exist in
		// the app package.
		setContentView(this.getResources().getIdentifier("_activity_video", "layout", getPackageName()));
		mView = findViewById(this.getResources().getIdentifier("surfaceView", "id", getPackageName()));
		me = this;
		playVideoAD(mView);
	}

	public void setActivityBridge(ActivityBridge activityBridge) {
		this.mActivityBridge = activityBridge;
	}

	public static void playVideoAD(Activity activity, VivoVideoAd videoAd){
		mVideoAd = videoAd;
		Intent intent = new Intent(activity, VideoActivity.class);
		activity.startActivity(intent);
	}

	public void playVideoAD(View view){
		// Nothing is shown if no ad was stored or onDestroy already cleared it.
		if (mVideoAd != null)
			mVideoAd.showAd(this);
	}

	protected void onResume(){
		super.onResume();
		if (this.mActivityBridge != null)
			this.mActivityBridge.onResume();
	}

	protected void onPause(){
		super.onPause();
		if (this.mActivityBridge != null)
			this.mActivityBridge.onPause();
	}

	public void onBackPressed(){
		if ((this.mActivityBridge != null) && (this.mActivityBridge.onBackPressed()))
			return;
		super.onBackPressed();
	}

	protected void onDestroy(){
		super.onDestroy();
		mVideoAd = null;
		me = null;
	}
}
