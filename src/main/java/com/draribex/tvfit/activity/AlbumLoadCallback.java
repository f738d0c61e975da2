/*
 * Receives the home data load: on success it stores the HomeData on MainActivity, marks it ready,
 * and refreshes the calendar, punch card, pager and tab strip before jumping to destPage.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.dialog.QrCodeDialog;
import com.draribex.tvfit.dialog.QrCodeDialogCallback;
import com.draribex.tvfit.model.HomeData;

/**
 * Fills the home screen once its data is in; a failed load shows the QR code dialog, and closing
 * that closes the home screen.
 */
class AlbumLoadCallback implements DataApi.Callback, QrCodeDialogCallback {
    final MainActivity activity;

    AlbumLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // homeData is set before the pager is notified, since HomePagerAdapter.getCount and its
        // titles read homeData.groups.
        activity.homeData = (HomeData) result;
        activity.isDataReady = true;
        activity.progressBar.setVisibility(View.GONE);
        activity.updateCalendar();
        activity.showPunchCard();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.tabStrip.notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so that the pages up to destPage exist.
        activity.viewPager.setCurrentItem(activity.destPage);
    }

    @Override
    public void onFailure(Exception e) {
        activity.progressBar.setVisibility(View.GONE);
        QrCodeDialog dialog = new QrCodeDialog(activity, 0);
        dialog.setCallback(this);
        dialog.show();
    }

    @Override
    public void onClose() {
        activity.finish();
    }
}
