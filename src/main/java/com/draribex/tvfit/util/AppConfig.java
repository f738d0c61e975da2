/*
 * Static, app-wide holders set from the home config; every reader sees the last values written,
 * and nothing here resets them.
 */
package com.draribex.tvfit.util;

import java.util.ArrayList;
import java.util.List;

/** What the content server's home config last gave. */
public class AppConfig {
    public static String calendarPrompt;
    public static String qqNumber;
    public static String qrCodeUrl;
    public static List punchCardKeys = new ArrayList();
}
