/*
 * Forwards this screen's creation, pause, resume, destruction and activity results to the single
 * Ads instance, which builds and shows its ads over this activity.
 */
package com.zallevia.mcdzz.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylaza.sdk.Ads;

/** Stands where the game's own screen would: the splash hands over here, and it sets Ads going. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so Ads gets an activity that is already created; the tests
        // show the first ad loads start about a second after this.
        Ads.GET().onCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads.GET().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.GET().onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.GET().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens that Ads started for result, such as the native interstitial, come
        // back here; without this forwarding Ads would never hear that they closed.
        Ads.GET().onActivityResult(requestCode, resultCode, data);
    }
}
