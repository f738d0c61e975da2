/** Stand-in for the update SDK: it only logs the update check it was asked for. */
package com.lovesport.update;

import android.content.Context;
import android.util.Log;

public class UpdateChecker {
    public static void check(boolean showDialog, boolean silent, Context context) {
        Log.i("update", "check " + context.getPackageName() + " dialog=" + showDialog + " silent=" + silent);
    }
}
