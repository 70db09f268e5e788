/*
 * Shows the kernel's current TCP congestion algorithm and lets the user change it. onCreateView
 * reads tcp_congestion_control into a static field. A click runs CongestionClickListener, which
 * lists the names from getAvailableAlgorithms, and CongestionChoiceListener writes the choice back
 * and stores it through the static prefsEditor. onResume colors the bars grey and sets the title.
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
import android.widget.EditText;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

public class NetworkFragment extends Fragment {
    /**
     * Static, so CongestionChoiceListener sets the label through the class; it holds the field
     * from the latest onCreateView.
     */
    static EditText congestionField;
    static String congestionPath = "/proc/sys/net/ipv4/tcp_congestion_control";
    private static String availablePath = "/proc/sys/net/ipv4/tcp_available_congestion_control";

    /**
     * Editor on the shared "setonboot" preferences file, recreated on each onCreateView; the
     * choice listener saves under congestionPath as the key.
     */
    public static SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_network, container, false);

        // lets setup ad if lite
        AdView av = (AdView) rootView.findViewById(R.id.adView);
        if (!"lite".equals("pro")) {
            av.loadAd(new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build());
            av.setAdListener(new AdVisibilityListener(this, av));
        }

        prefs = getActivity().getSharedPreferences("setonboot", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        congestionField = (EditText) rootView.findViewById(R.id.tcpcong);
        // An unreadable file gives null, and the field then shows nothing.
        congestionField.setText(DeviceUtil.readFirstLine(congestionPath));
        congestionField.setOnClickListener(new CongestionClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the same version split as the other screens: window bar colors above KitKat, and
        // the tint manager on KitKat itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialGreyStatus));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialGrey));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialGrey));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialGrey)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Network");
    }

    /**
     * The file is one space-separated line, and a null read is not checked, so split would then
     * throw NullPointerException.
     */
    public static String[] getAvailableAlgorithms() {
        String algorithms = DeviceUtil.readFirstLine(availablePath);
        return algorithms.split(" ");
    }
}
