package com.myapp.sdkproxy.app;

import android.app.Activity;

/** The plain base of the app's activities. */
public class BaseActivity extends Activity {
}
