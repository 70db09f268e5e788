/*
 * Shows the GPU clock of a kgsl GPU and lets the user pick its governor and maximum clock.
 * onCreateView checks whether the devfreq node exists under the soc path, fills the two selector
 * fields from sysfs, attaches their click listeners and sizes a line graph to the minimum and
 * maximum clocks. Each getter then reads from that devfreq directory when devfreqAvailable is set,
 * otherwise from the kgsl-3d0 class directory, and converts Hz to MHz. Views and flags sit in
 * static fields, so they are shared by every instance. onResume starts or replaces the polling
 * thread, and onPause and onDestroy raise the paused flag.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.echo.holographlibrary.Line;
import com.echo.holographlibrary.LineGraph;
import com.echo.holographlibrary.LinePoint;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import java.util.ArrayList;

public class GpuFragment extends Fragment {
    /**
     * This is public and static, so other classes can reach it, and it is replaced each time
     * onCreateView runs.
     */
    public static SharedPreferences.Editor editor;
    static LineGraph graph;
    static Line graphData;
    static LinePoint graphPoint;
    static ArrayList entries;
    SharedPreferences prefs;
    static TextView currentSpeed;
    private static Thread updateThread;
    static EditText governorSelector;
    static EditText maxFreqSelector;
    static int lowRange = 0;
    static int highRange = 0;
    /**
     * paused stays true from onPause or onDestroy until the next onResume; resumed is set in
     * onResume and never cleared here.
     */
    static boolean paused = false;
    static boolean resumed = false;
    /**
     * This is set once the soc devfreq cur_freq node is found and is never reset to false, so
     * later instances keep using the devfreq paths.
     */
    static boolean devfreqAvailable = false;

    private static final String gpu_freq_path =
            "/sys/class/kgsl/kgsl-3d0/gpuclk";
    static final String gpu_max_freq_path =
            "/sys/class/kgsl/kgsl-3d0/max_gpuclk";
    private static final String gpu_frequencies =
            "/sys/class/kgsl/kgsl-3d0/gpu_available_frequencies";

    /**
     * The path ends in a slash so that node names such as cur_freq, governor or max_freq can be
     * appended directly.
     */
    static final String gpu_devfreq_path =
            "/sys/devices/soc.0/1c00000.qcom,kgsl-3d0/devfreq/1c00000.qcom,kgsl-3d0/";

    private static final String[] defaultGovernors = {
            "ondemand",
            "performance",
            "powersave"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gpu, container, false);
        AdView adView = (AdView) rootView.findViewById(R.id.adView);

        if (DeviceUtil.fileExists(gpu_devfreq_path + "cur_freq")) {
            devfreqAvailable = true;
        }

        //Show ads only in the free version
        if (!"lite".equals("pro")) {
            adView.loadAd(new AdRequest.Builder()
                    .addTestDevice("FA5BB9B18DA945A0B14B329909DF126C")
                    .build());
            adView.setAdListener(new GpuAdListener(GpuFragment.this, adView));
        }

        //Create a new sharedpreferences object to store the values for settings on boot
        prefs = getActivity().getSharedPreferences("setonboot",
                Context.MODE_PRIVATE);
        //Provide write access to the prefs
        editor = prefs.edit();


        currentSpeed = (TextView) rootView.findViewById(R.id.currspeed);
        governorSelector = (EditText) rootView.findViewById(R.id.gpugovselector);
        maxFreqSelector = (EditText) rootView.findViewById(R.id.gpumaxselector);

        governorSelector.setText(getGovernor());
        // The MHz value gets a unit suffix, so 450 is shown as "450Mhz".
        maxFreqSelector.setText(getMaxFreq() + "Mhz");

        governorSelector.setOnClickListener(new GovernorClickListener(this));
        maxFreqSelector.setOnClickListener(new MaxFreqDialogOpener(this));

        // Seeds the line with a single point at x 0, y 1 so the graph has data before any polling
        // happens.
        graphData = new Line();
        graphPoint = new LinePoint();
        graphPoint.setX(0f);
        graphPoint.setY(1f);
        graphData.addPoint(graphPoint);
        graphData.setColor(Color.parseColor("#009688"));

        graph = (LineGraph) rootView.findViewById(R.id.linegraphgpu);
        graph.addLine(graphData);
        // Pads the y range below the minimum and above the maximum clock: with a 200 MHz minimum
        // and a 450 MHz maximum, the range is 180 to 480.
        graph.setRangeY(getMinFreq() - 20, getMaxFreq() + 30);
        graph.setLineToFill(0);

        return rootView;
    }

    /**
     * Reads the clock in Hz and divides by 1,000,000 with integer truncation, so 389000000 gives
     * 389. If the file is missing, readFirstLine returns null and parseInt throws
     * NumberFormatException to the caller.
     */
    public static int getCurFreq() {
        int curFreq;
        if (devfreqAvailable) {
            curFreq = Integer.parseInt(DeviceUtil.readFirstLine(gpu_devfreq_path + "cur_freq")) / 1000000;
        } else {
            curFreq = Integer.parseInt(DeviceUtil.readFirstLine(gpu_freq_path)) / 1000000;
        }

        return curFreq;
    }

    public static int getMinFreq() {
        int minFreq = 0;

        if (devfreqAvailable) {
            minFreq = Integer.parseInt(DeviceUtil.readFirstLine((gpu_devfreq_path + "min_freq"))) / 1000000;
        } else {
            // The kgsl list is space-separated and its last entry is taken as the minimum, so
            // "450000000 320000000 200000000" gives 200.
            String[] freqs = DeviceUtil.readFirstLine(gpu_frequencies).split(" ");
            minFreq = Integer.parseInt(freqs[freqs.length - 1]) / 1000000;
        }

        return minFreq;
    }

    public static int getMaxFreq() {
        int maxGpuFreq;

        if (devfreqAvailable) {
            maxGpuFreq = Integer.parseInt(DeviceUtil.readFirstLine((gpu_devfreq_path + "max_freq"))) / 1000000;
        } else {
            maxGpuFreq = Integer.parseInt(DeviceUtil.readFirstLine(gpu_max_freq_path)) / 1000000;
        }

        return maxGpuFreq;
    }

    /**
     * Tries the soc devfreq list first, then the kgsl devfreq list, then the three built-in names;
     * an unreadable list also falls back to the built-ins. The defaultGovernors array itself is
     * returned, so a caller that changes it changes the shared defaults.
     */
    public String[] getGovernors() {
        String[] governors;

        if (devfreqAvailable) {

            String rawGovernors = DeviceUtil.readFirstLine((gpu_devfreq_path + "available_governors"));
            if (rawGovernors != null) {
                governors = rawGovernors.split(" ");
            } else {
                governors = defaultGovernors;
            }
        } else if (DeviceUtil.fileExists("/sys/class/kgsl/kgsl-3d0/devfreq/available_governors")) {

            String rawGovernors = DeviceUtil.readFirstLine(("/sys/class/kgsl/kgsl-3d0/devfreq/available_governors"));
            if (rawGovernors != null) {
                governors = rawGovernors.split(" ");
            } else {
                governors = defaultGovernors;
            }

        } else {
            governors = defaultGovernors;
        }

        return governors;
    }

    /**
     * Returns null when the chosen governor node cannot be read.
     */
    public String getGovernor() {
        return DeviceUtil.readFirstLine(getGovernorPath());
    }

    /**
     * The devfreq governor, else kgsl's devfreq governor, else the trustzone governor.
     */
    static String getGovernorPath() {
        String path;

        if (devfreqAvailable) {
            path = gpu_devfreq_path + "governor";

        } else if (DeviceUtil.fileExists("/sys/class/kgsl/kgsl-3d0/devfreq/governor")) {
            path = "/sys/class/kgsl/kgsl-3d0/devfreq/governor";

        } else {
            // This path is used without checking that it exists; if it doesn't, getGovernor gets
            // null.
            path = "/sys/class/kgsl/kgsl-3d0/pwrscale/trustzone/governor";
        }

        return path;
    }

    /**
     * The entries stay as raw Hz strings split on spaces and are not converted to MHz.
     */
    public String[] getFrequencies() {

        String[] freqs;
        if (devfreqAvailable) {
            freqs = DeviceUtil.readFirstLine((gpu_devfreq_path + "available_frequencies")).split(" ");
        } else {
            freqs = DeviceUtil.readFirstLine(gpu_frequencies).split(" ");
        }

        return freqs;
    }

    /**
     * Each call builds a fresh FreqPollTask thread bound to this fragment and overwrites the
     * static reference, so only the newest thread can be interrupted later.
     */
    public void startUpdateThread() {
        updateThread = new Thread(new FreqPollTask(GpuFragment.this));
        updateThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paused = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // The flags are set before any thread is started, so a new poller starts with paused
        // false.
        paused = false;
        resumed = true;
        super.onResume();
        if (updateThread == null) {
            startUpdateThread();
        } else {
            // A thread that has already started cannot be started again, so it is interrupted and
            // replaced; a thread still in the NEW state is left untouched.
            if (updateThread.getState() != Thread.State.NEW) {
                updateThread.interrupt();
                //Create new thread
                startUpdateThread();
            }
        }

        // The Window status and navigation bar setters need API 21 or higher; KitKat uses the tint
        // manager instead, and older versions change neither bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialTealStatus));
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialTeal));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialTeal));

        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialTeal)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("GPU");
    }
}
