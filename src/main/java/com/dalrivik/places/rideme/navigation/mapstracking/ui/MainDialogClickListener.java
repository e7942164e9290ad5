/*
 * Forwards a click inside a dialog to one of three static MainActivity handlers, passing along the
 * dialog, the activity and the clicked view; the handler is chosen by an int fixed when the
 * listener is built.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.app.Dialog;
import android.view.View;

public final class MainDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    // Chooses which activity callback handles the click
    public final int action;

    public MainDialogClickListener(Dialog dialog, MainActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is cancel and 1 is exit; 2 and any other value reach onDialogRateClick.
        switch (this.action) {
            case 0:
                MainActivity.onDialogCancelClick(this.dialog, this.activity, view);
                return;
            case 1:
                MainActivity.onDialogExitClick(this.dialog, this.activity, view);
                return;
            default:
                MainActivity.onDialogRateClick(this.dialog, this.activity, view);
        }
    }
}
