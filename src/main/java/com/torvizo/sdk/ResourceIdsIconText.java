/*
 * Copies the icon and text view ids from R.id into public constants.
 */
package com.torvizo.sdk;

public final class ResourceIdsIconText {
    public static final int icon = R.id.icon;

    public static final int text = R.id.text;
}
