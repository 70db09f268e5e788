/*
 * Settings screen holding the boot switch. Its checked state is loaded from the "setonboot" key of
 * the preferences file of the same name, and BootSwitchListener writes it back on every toggle.
 * onResume paints the bars black and sets the title.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;

public class SettingsFragment extends Fragment {

    /**
     * Static editor on the "setonboot" file, replaced on each onCreateView; BootSwitchListener
     * reaches it through its owner field.
     */
    public static SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // make our switch
        final Switch bootswitch = (Switch) rootView.findViewById(R.id.setonboot);

        // Get shared preferences and bind the checkstate to the
        // stored "setonboot" preference.
        prefs = getActivity().getSharedPreferences("setonboot", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Defaults to unchecked when the key has never been stored. The listener is attached only
        // after setChecked, so loading the saved state does not write it back.
        bootswitch.setChecked(prefs.getBoolean("setonboot", false));

        bootswitch.setOnCheckedChangeListener(new BootSwitchListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The else-if's >= can only match KitKat itself, since higher versions take this branch;
        // KitKat tints through DrawerStart.tintManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialBlack));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialBlack));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialBlack));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialBlack)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Settings");
    }
}
