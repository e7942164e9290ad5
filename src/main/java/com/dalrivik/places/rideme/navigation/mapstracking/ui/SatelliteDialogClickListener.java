/*
 * Handles the two buttons of a dialog through static SatelliteMapActivity methods, passing only
 * the dialog and the clicked view; no activity reference is held.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.app.Dialog;
import android.view.View;

public final class SatelliteDialogClickListener implements View.OnClickListener {
    // Chooses which activity callback handles the click
    public final int action;
    public final Dialog dialog;

    public SatelliteDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects dismissOnRetry; all other values select dismissOnClose.
        switch (this.action) {
            case 0:
                SatelliteMapActivity.dismissOnRetry(this.dialog, view);
                return;
            default:
                SatelliteMapActivity.dismissOnClose(this.dialog, view);
        }
    }
}
