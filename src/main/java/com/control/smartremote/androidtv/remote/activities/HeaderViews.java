/*
 * Holds the header TextViews of one activity. The view fields start null and the getters return
 * whatever was assigned, so they must be set before any getter is used.
 */
package com.control.smartremote.androidtv.remote.activities;

import android.app.Activity;
import android.widget.TextView;

/** The header bar of a dash screen: back button, title and the reload (menu) button. */
public class HeaderViews {
    public final Activity activity;
    public TextView btnBack;
    public TextView textTitle;
    public TextView btnReloadDevice;

    public HeaderViews(Activity activity) {
        this.activity = activity;
    }

    public TextView getTitleText() {
        return textTitle;
    }

    public TextView getMenuButton() {
        return btnReloadDevice;
    }

    public TextView getBackButton() {
        return btnBack;
    }
}
