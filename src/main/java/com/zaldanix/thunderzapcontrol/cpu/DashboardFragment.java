/*
 * Builds a one-time snapshot of the device when the view is made: the model name, each core's
 * current clock, the GPU clock and the RAM figures, read through DeviceUtil from system properties
 * and kernel files. Nothing refreshes while the tab stays open. onResume only colours the bars red
 * and sets the title.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import java.io.IOException;

/**
 * Dashboard tab: an overview of the device, its cores, GPU and RAM, read when the view is made.
 */
public class DashboardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Reading the model also sets DeviceUtil.isYureka, which CpuFragment's writes follow.
        ((TextView) rootView.findViewById(R.id.model)).setText(
                DeviceUtil.getSystemProp(getActivity(), "ro.product.model", "Unknown"));

        // An unreadable core, such as an offline one, shows as Offline.
        StringBuilder cores = new StringBuilder();
        // Each core from 0 up to the runtime's processor count minus one gets a line, so eight
        // processors give CPU0 to CPU7. Lines end in <br> because the text is rendered through
        // Html.fromHtml.
        for (int i = 0; i < Runtime.getRuntime().availableProcessors(); i++) {
            cores.append("CPU").append(i).append(": ").append(DeviceUtil.formatKhzAsMhz(DeviceUtil.readFirstLine(
                    String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_cur_freq", i)))).append("<br>");
        }
        ((TextView) rootView.findViewById(R.id.cores)).setText(Html.fromHtml(cores.toString()));
        ((TextView) rootView.findViewById(R.id.gpu)).setText(Html.fromHtml("GPU: "
                + DeviceUtil.formatHzAsMhz(DeviceUtil.readFirstLine("/sys/class/kgsl/kgsl-3d0/gpuclk"))));

        TextView ram = (TextView) rootView.findViewById(R.id.ram);
        try {
            // The first element is shown as free memory and the second as the total. An
            // IOException replaces the whole line with "RAM: unknown".
            String[] memInfo = DeviceUtil.getMemInfo();
            ram.setText("RAM: " + memInfo[0] + " free of " + memInfo[1]);
        } catch (IOException e) {
            ram.setText("RAM: unknown");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the same bar colouring as the other tabs, here in red: window colours above KitKat,
        // the tint manager on KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialRedStatus));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialRed));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialRed));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialRed)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Dashboard");
    }
}
