/*
 * Opens PunchCardActivity from the home page's punch card button, which HomePagerAdapter wires to
 * this listener.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

class PunchCardClickListener implements View.OnClickListener {
    final MainActivity activity;

    PunchCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PunchCardActivity.class));
    }
}
