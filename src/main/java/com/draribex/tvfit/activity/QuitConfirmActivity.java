/*
 * Both buttons share one click handler, which tells them apart by view id and finishes either way.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dabaijing.iever.R;

/** Confirm returns result 1, which closes the home screen; cancel only closes this. */
public class QuitConfirmActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit_confirm);
        findViewById(R.id.quit_confirm).setOnClickListener(this);
        findViewById(R.id.quit_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quit_confirm) {
            setResult(1);
        }
        // Without setResult, a cancel reaches the caller as RESULT_CANCELED, which is 0.
        finish();
    }
}
