/*
 * Builds the CPU screen from cpufreq sysfs files. It shows current, minimum and maximum frequency
 * and the governor for cpu0, and also for cpu4 on eight-processor devices where cpu4 has its own
 * cpufreq, and attaches click listeners that change them. setFrequencyLimit writes a limit to each
 * first-cluster core, stopping mpdecision and bringing cores online around each write. Views,
 * chart, flags and the preferences editor are static, so they are shared by whichever instance
 * last ran onCreateView. onResume starts a new CpuPollRunnable thread, and onPause and onDestroy
 * raise the static paused flag.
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
import android.support.v7.widget.CardView;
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

public class CpuFragment extends Fragment {

    static int minStepCount = 0;
    static int maxStepCount = 0;

    /**
     * Replaced on every onCreateView, so they point at the views of the most recently created
     * instance.
     */
    static TextView currentSpeedView;
    static EditText minSelector;
    static EditText maxSelector;
    static EditText governorSelector;

    /**
     * Set only when exactly eight processors are reported, and the governor field only when cpu4
     * also has cpufreq, so these stay null elsewhere unless an earlier instance set them.
     */
    static EditText minSelectorCluster2;
    static EditText maxSelectorCluster2;
    static EditText governorSelectorCluster2;

    private static CardView cluster2Card;

    static LinePoint graphPoint;

    private static TextView cpuIdView;

    static LineGraph chart;
    private static String voltageTablePath = "/sys/devices/system/cpu/cpufreq/vdd_table/vdd_levels";

    /**
     * paused is raised by onPause and onDestroy and cleared by onResume, which also sets resumed;
     * being static, both outlive a single fragment instance.
     */
    static boolean paused = false;
    static boolean resumed = false;

    public static SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cpu, container, false);

        // lets setup ad if lite
        AdView av = (AdView) rootView.findViewById(R.id.adView);
        if (!"lite".equals("pro")) {
            av.loadAd(new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build());
            av.setAdListener(new CpuAdListener(this, av));
        }

        // NetworkFragment and SettingsFragment open the same "setonboot" file, so values saved
        // from any of the three screens share one store.
        prefs = getActivity().getSharedPreferences("setonboot", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        currentSpeedView = (TextView) rootView.findViewById(R.id.currspeed);
        minSelector = (EditText) rootView.findViewById(R.id.cpuminselector);
        maxSelector = (EditText) rootView.findViewById(R.id.cpumaxselector);
        cluster2Card = (CardView) rootView.findViewById(R.id.cardcpucluster2);
        cpuIdView = (TextView) rootView.findViewById(R.id.cpuid);

        // if the number of cpus is 8
        if (Runtime.getRuntime().availableProcessors() == 8) {
            // Other processor counts skip these lookups and hide the second-cluster card.
            minSelectorCluster2 = (EditText) rootView.findViewById(R.id.cpuminselectorcluster2);
            maxSelectorCluster2 = (EditText) rootView.findViewById(R.id.cpumaxselectorcluster2);

            // check if cluster2 exists
            if (DeviceUtil.fileExists("/sys/devices/system/cpu/cpu4/cpufreq/scaling_min_freq")) {
                // The cluster frequencies are read only after the check above, because the getters
                // parse the file without a null check.
                maxSelectorCluster2.setText(getMaxFrequencyCluster2() + "Mhz");
                minSelectorCluster2.setText(getMinFrequencyCluster2() + "Mhz");
                governorSelectorCluster2 = (EditText) rootView.findViewById(R.id.cpugovselectorcluster2);
                governorSelectorCluster2.setText(getGovernorCluster2());
                maxSelectorCluster2.setOnClickListener(new FrequencyDialogClickListener(this));
                minSelectorCluster2.setOnClickListener(new Cpu4MaxFreqClickListener(this));
                governorSelectorCluster2.setOnClickListener(new Cpu4GovernorClickListener(this));
            } else {  // if it doesn't exist, hide the cluster2 card
                cluster2Card.setVisibility(View.GONE);
            }

            // This label is set on every eight-processor device, even when the cluster2 card was
            // hidden.
            cpuIdView.setText("CPU Cluster0");
        } else {
            cluster2Card.setVisibility(View.GONE);
        }
        // on a default device with no checks on what's present or not, do this
        governorSelector = (EditText) rootView.findViewById(R.id.cpugovselector);
        // Each getter divides the kHz value with integer division; for example "1497600" gives
        // 1497, shown as "1497Mhz".
        maxSelector.setText(getMaxFrequency() + "Mhz");
        minSelector.setText(getMinFrequency() + "Mhz");
        governorSelector.setText(getGovernorCpu0());
        maxSelector.setOnClickListener(new Cpu0MaxFreqClickListener(this));
        minSelector.setOnClickListener(new Cpu0MinFreqClickListener(this));
        governorSelector.setOnClickListener(new Cpu0GovernorClickListener(this));

        // Initialize the graph
        graphData = new Line();
        graphPoint = new LinePoint();
        graphPoint.setX(0.0f);
        graphPoint.setY(1.0f);
        graphData.addPoint(graphPoint);

        graphData.setColor(Color.parseColor("#9C27B0"));
        currentSpeedView.setText(getCurrentFrequency() + "Mhz");
        chart = (LineGraph) rootView.findViewById(R.id.linegraph);

        chart.addLine(graphData);
        // The Y range runs from 50 MHz below the minimum to 100 MHz above the maximum; for
        // example, limits of 300 and 1497 give 250 to 1597.
        chart.setRangeY(getMinFrequency() - 50, getMaxFrequency() + 100);
        chart.setLineToFill(0);

        return rootView;
    }

    /**
     * Helper functions
     **/

    static ArrayList loadedSeries;

    /**
     * Reads cpu0 only, and with no null check, an unreadable or non-numeric file makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getCurrentFrequency() {
        // 1. Read freq from file. (kHz)
        // 2. Divide by 1000 to get Mhz
        return Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")) / 1000;
    }

    /**
     * Only the exact string "MAX" sets the maximum, and any other string sets the minimum. value
     * is written as given, so it must already be in the kHz units that cpufreq files use.
     */
    public void setFrequencyLimit(String min_max, String value) {
        if (min_max.equals("MAX")) {
            if (!DeviceUtil.isYureka) {
                // For each core of cpu0's cluster, mpdecision is stopped and all cores are brought
                // online before the write, then mpdecision is restarted. The write order is stop,
                // online, write, start.
                for (int i = 0; i < cluster0CoreCount(); i++) {
                    setMpdecision(false);
                    takeCoresOnline();
                    DeviceUtil.echoToFile(String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_max_freq", i), value);
                    setMpdecision(true);
                }
            } else {
                // When DeviceUtil.isYureka is true, only cpu0's file is written, without stopping
                // mpdecision or bringing cores online.
                DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", value);
            }
        } else {
            if (!DeviceUtil.isYureka) {
                // Uses the same stop, online, write, start sequence as the maximum branch, applied
                // to scaling_min_freq.
                for (int i = 0; i < cluster0CoreCount(); i++) {
                    setMpdecision(false);
                    takeCoresOnline();
                    DeviceUtil.echoToFile(String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_min_freq", i), value);
                    setMpdecision(true);
                }
            } else {
                DeviceUtil.echoToFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq", value);
            }
        }
    }

    /**
     * Cores 0-3 when the second cluster from cpu4 has its own cpufreq, as onCreateView shows it,
     * else every core.
     */
    int cluster0CoreCount() {
        int cores = Runtime.getRuntime().availableProcessors();
        // Eight processors with cpu4 cpufreq give 4, eight without it give 8, and four processors
        // give 4.
        return cores == 8 && DeviceUtil.fileExists("/sys/devices/system/cpu/cpu4/cpufreq/scaling_min_freq") ? 4 : cores;
    }

    public void setMpdecision(boolean state) {
        if (state)
            DeviceUtil.runCommand("start mpdecision");
        else
            DeviceUtil.runCommand("stop mpdecision");
    }

    /**
     * Writes 1 to the online file of every reported processor, then waits 10 ms; if interrupted
     * during the wait, the exception is printed and the method still returns normally.
     */
    public void takeCoresOnline() {
        for (int i = 0; i < Runtime.getRuntime().availableProcessors(); i++) {
            DeviceUtil.runCommand("echo 1 > " + String.format("/sys/devices/system/cpu/cpu%d/online", i));
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also sets the chart's lower bound, and like getCurrentFrequency it parses without a null
     * check.
     */
    public int getMinFrequency() {
        // 1. Read freq from file. (kHz)
        // 2. Divide by 1000 to get Mhz
        return Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq")) / 1000;
    }

    public int getMinFrequencyCluster2() {
        // 1. Read freq from file. (kHz)
        // 2. Divide by 1000 to get Mhz
        return Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu4/cpufreq/scaling_min_freq")) / 1000;
    }

    public int getMaxFrequency() {
        // 1. Read freq from file. (kHz)
        // 2. Divide by 1000 to get Mhz
        return Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq")) / 1000;
    }

    public int getMaxFrequencyCluster2() {
        // 1. Read freq from file. (kHz)
        // 2. Divide by 1000 to get Mhz
        return Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu4/cpufreq/scaling_max_freq")) / 1000;
    }

    static Line graphData;
    /**
     * Static, so a new instance's onResume finds and interrupts the thread started by an earlier
     * one.
     */
    private static Thread updateThread;

    /**
     * Each call replaces updateThread with a newly started thread without stopping the previous
     * one, so onResume interrupts the old thread before calling this.
     */
    public void startUpdates() {
        updateThread = new Thread(new CpuPollRunnable(this));
        updateThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paused = true;
    }

    /**
     * Only the flag is raised here; the thread object stays in place until onResume interrupts and
     * replaces it.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // The flags are set before the thread is restarted, so a new poll thread starts with
        // paused already false.
        paused = false;
        resumed = true;
        super.onResume();

        // The first resume starts a thread. Later resumes interrupt the old thread and start
        // another, unless it is still in the NEW state, in which case nothing is started.
        if (updateThread == null) {
            startUpdates();
        } else {
            if (updateThread.getState() != Thread.State.NEW) {
                updateThread.interrupt();
                startUpdates();
            }
        }
        // Above KitKat the window's status and navigation bars are colored. The else-if matches
        // KitKat alone, which tints through DrawerStart.tintManager, and older versions change
        // only the action bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialPurpleStatus));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialPurple));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialPurple));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialPurple)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("CPU");
    }

    /**
     * Returns "Offline" when the read gives null, otherwise the kHz value in MHz with "Mhz"
     * appended; for example "960000" gives "960Mhz".
     */
    public String getCpu1Frequency() {
        String freq = DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq");
        if (freq == null)
            return "Offline";
        else
            return Integer.parseInt(freq) / 1000 + "Mhz";
    }

    /**
     * Splits on single spaces, so "interactive ondemand performance" gives three entries; a null
     * read returns null, which callers have to check.
     */
    public String[] getGovernorsCpu0() {
        String govs = DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors");
        if (govs != null)
            return govs.split(" ");
        else
            return null;
    }

    public String[] getGovernorsCluster2() {
        String govs = DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu4/cpufreq/scaling_available_governors");
        if (govs != null)
            return govs.split(" ");
        else
            return null;
    }

    /**
     * Space-separated kHz values split the same way as the governor lists, or null when the file
     * is unreadable.
     */
    public String[] getFrequenciesCpu0() {
        String freqs = DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies");
        return freqs != null ? freqs.split(" ") : null;
    }

    public String[] getFrequenciesCluster2() {
        String freqs = DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu4/cpufreq/scaling_available_frequencies");
        return freqs != null ? freqs.split(" ") : null;
    }

    /**
     * Returns null when the file can't be read; onCreateView puts the result straight into the
     * governor field.
     */
    public String getGovernorCpu0() {
        return DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
    }

    public String getGovernorCluster2() {
        return DeviceUtil.readFirstLine("/sys/devices/system/cpu/cpu4/cpufreq/scaling_governor");
    }
}
