/*
 * "View network" button of the network-error dialog. It opens the system wireless settings screen
 * and then ends the process, so the app must be launched again afterwards.
 */
package com.lorlavio.life.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    WirelessSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
        System.exit(0);
    }
}
