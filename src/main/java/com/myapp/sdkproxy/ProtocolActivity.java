/*
 * Shows the agreement layout and returns the user's choice, through its result code, to the
 * activity that started it for result.
 */
package com.myapp.sdkproxy;

import android.os.Bundle;

import com.myapp.sdkproxy.app.BaseActivity;

/** The protocol (user agreement) screen: agree returns RESULT_OK, disagree RESULT_CANCELED. */
public class ProtocolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses this module's own R, so the layout and both button ids must be in its resources.
        setContentView(R.layout._protocol_activity);
        findViewById(R.id.btn_protocol_agree).setOnClickListener(v -> answer(RESULT_OK));
        findViewById(R.id.btn_protocol_disagree).setOnClickListener(v -> answer(RESULT_CANCELED));
    }

    private void answer(int resultCode) {
        // The result is set before finish so that the caller's onActivityResult receives it.
        setResult(resultCode);
        finish();
    }
}
