/*
 * Shows the app's name and the installed package's version name. On every resume it colours the
 * status bar, navigation bar and action bar orange and sets the title to About. onCreateView fills
 * the text once, while onResume runs each time the tab returns, so the colours follow whichever
 * tab is showing.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;

/**
 * About tab: the app's name and version.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        ((TextView) rootView.findViewById(R.id.appname)).setText(R.string.app_name);
        String version;
        // The version name comes from the package manager's record for this package. If the lookup
        // throws NameNotFoundException, the text reads "Version unknown" instead.
        try {
            version = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        ((TextView) rootView.findViewById(R.id.version)).setText("Version " + version);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Above KitKat the window colours both bars itself. On KitKat exactly, the shared tint
        // manager paints the colour behind the bars. Below KitKat only the action bar changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialOrangeStatus));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialOrange));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialOrange));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialOrange)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("About");
    }
}
