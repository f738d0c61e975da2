/*
 * Ties a PunchCardActivity to the shared ActivityHelperBase through the base constructor.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.ActivityHelperBase;

class PunchCardController extends ActivityHelperBase {
    public PunchCardController(PunchCardActivity app) {
        super(app);
    }
}
