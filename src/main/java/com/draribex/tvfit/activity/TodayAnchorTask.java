/*
 * Runnable that animates the activity's stamp view to the centre of today's cell in the calendar
 * view, in window coordinates.
 */
package com.draribex.tvfit.activity;

class TodayAnchorTask implements Runnable {
    final PunchCardActivity activity;

    TodayAnchorTask(PunchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] viewCoords = new int[2];
        activity.calendarView.getLocationInWindow(viewCoords);
        // A cell's centre is its offset plus half its size. For example, a cell x of 100 with a
        // width of 60 gives a local x of 130, and the calendar's window x is then added to it.
        float localX = activity.calendarView.getCellWidth() / 2.0F +
                activity.calendarView.getCellX(activity.calendarView.getTodayIndex());
        float localY = activity.calendarView.getCellHeight() / 2.0F +
                activity.calendarView.getCellY(activity.calendarView.getTodayIndex());
        activity.animateTo(activity.stampView,
                viewCoords[0] + localX,
                viewCoords[1] + localY);
    }
}
