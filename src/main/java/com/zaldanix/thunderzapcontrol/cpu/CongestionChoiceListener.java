/*
 * Applies a TCP congestion algorithm chosen in the dialog: it writes the name to
 * tcp_congestion_control, saves it in preferences keyed by that path, and shows it in
 * NetworkFragment's field.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.content.DialogInterface;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

class CongestionChoiceListener implements DialogInterface.OnClickListener {

    final CongestionClickListener owner;
    final CharSequence[] items;
    final String[] values;


    CongestionChoiceListener(CongestionClickListener parent, CharSequence[] items, String[] values) {
        owner = parent;
        this.items = items;
        this.values = values;
    }

    /**
     * Items and values come from the same split, so the label and the written value are equal.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String item = String.valueOf(items[which]);
        String value = String.valueOf(values[which]);
        DeviceUtil.echoToFile(NetworkFragment.congestionPath, value);
        NetworkFragment.prefsEditor.putString(NetworkFragment.congestionPath, value).apply();
        NetworkFragment.congestionField.setText(item);
    }
}
