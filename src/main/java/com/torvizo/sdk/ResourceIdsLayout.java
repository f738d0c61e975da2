/*
 * Copies the wk_toast and activity_install layout ids from R.layout into public constants.
 */
package com.torvizo.sdk;

public final class ResourceIdsLayout {
    public static final int wk_toast = R.layout.wk_toast;
    public static final int activity_install = R.layout.activity_install;
}
