/*
 * Forwards a click to QRCodeSavedActivity's back or scan handler, chosen by an int fixed at
 * construction.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class QRCodeSavedClickListener implements View.OnClickListener {
    public final QRCodeSavedActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public QRCodeSavedClickListener(QRCodeSavedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; 1 and any other value call onScanClick.
        switch (this.action) {
            case 0:
                QRCodeSavedActivity.onBackClick(this.activity, view);
                return;
            default:
                QRCodeSavedActivity.onScanClick(this.activity, view);
        }
    }
}
