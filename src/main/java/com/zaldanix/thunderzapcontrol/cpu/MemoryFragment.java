/*
 * Holds the memory tab's controls and the file paths they act on. The scheduler, read-ahead and
 * add_random files are queued as cat commands on DrawerStart.shell, and each command has its own
 * callback that receives the output. vfs_cache_pressure and swappiness are read directly and
 * become the seek bars' starting positions. The callbacks and listeners are given this fragment,
 * whose helpers split scheduler text (extractSelected, parseValues) and write 1 or 0 (writeFlag).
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

/**
 * Memory tab: the eMMC's I/O scheduler, read-ahead and entropy, and the VM's cache pressure and
 * swappiness. The block queue files are read through the root shell, into the callbacks.
 */
public class MemoryFragment extends Fragment {
    /**
     * These paths are package-visible so other classes in the package can reach them. The
     * read-ahead path is private and is used only in onCreateView.
     */
    static String mmcblk0SchedulerPath = "/sys/block/mmcblk0/queue/scheduler";
    static String mmcblk0AddRandomPath = "/sys/block/mmcblk0/queue/add_random";
    private static String mmcblk0ReadAheadPath = "/sys/block/mmcblk0/queue/read_ahead_kb";
    static String vfsCachePressurePath = "/proc/sys/vm/vfs_cache_pressure";
    static String swappinessPath = "/proc/sys/vm/swappiness";

    /**
     * Reassigned on every onCreateView. Because it is static, every holder sees the editor of the
     * most recently created view.
     */
    public static SharedPreferences.Editor editor;
    SharedPreferences prefs;

    static TextView vfsLevelText;
    static TextView swappinessLevelText;
    EditText ioSchedSelector;
    TextView readAheadMmc;
    CompoundButton entropyEmmc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_memory, container, false);

        // Shares the "setonboot" prefs file with the other tabs.
        prefs = getActivity().getSharedPreferences("setonboot", Context.MODE_PRIVATE);
        editor = prefs.edit();

        ioSchedSelector = (EditText) rootView.findViewById(R.id.iosched);
        readAheadMmc = (TextView) rootView.findViewById(R.id.readahead);
        entropyEmmc = (CompoundButton) rootView.findViewById(R.id.entropy);
        vfsLevelText = (TextView) rootView.findViewById(R.id.vfslevel);
        swappinessLevelText = (TextView) rootView.findViewById(R.id.swappinesslevel);
        SeekBar vfsSeek = (SeekBar) rootView.findViewById(R.id.vfsseek);
        SeekBar swappinessSeek = (SeekBar) rootView.findViewById(R.id.swappinessseek);

        entropyEmmc.setOnCheckedChangeListener(new ToggleCheckListener(this));
        // These three reads go through the root shell rather than readFirstLine. Their results
        // reach the callbacks instead of being returned here.
        DrawerStart.shell.addCommand("cat " + mmcblk0SchedulerPath, 0, new ListTextCallback(this));
        DrawerStart.shell.addCommand("cat " + mmcblk0ReadAheadPath, 0, new MemoryTextCallback(this));
        DrawerStart.shell.addCommand("cat " + mmcblk0AddRandomPath, 0, new ToggleStateCallback(this));
        ioSchedSelector.setOnClickListener(new CommandClickListener(this));

        // The listeners come first, so the labels follow the files' values.
        vfsSeek.setOnSeekBarChangeListener(new PercentSeekBarListener(this));
        swappinessSeek.setOnSeekBarChangeListener(new SecondPercentSeekBarListener(this));
        // The file's first line is parsed with parseIntSafe and used directly as the bar position,
        // so a swappiness of 60 puts the bar at 60. SeekBar clamps any value beyond its maximum.
        vfsSeek.setProgress(DeviceUtil.parseIntSafe(DeviceUtil.readFirstLine(vfsCachePressurePath)));
        swappinessSeek.setProgress(DeviceUtil.parseIntSafe(DeviceUtil.readFirstLine(swappinessPath)));

        return rootView;
    }

    /**
     * The word in brackets: "noop deadline [cfq]" gives "cfq".
     */
    public String extractSelected(String text) {
        // Takes the text between the first '[' and the first ']'. With no '[', indexOf gives -1
        // and the start becomes 0, so "noop]" gives "noop". With no ']', the end is -1 and
        // substring throws StringIndexOutOfBoundsException.
        return text.substring(text.indexOf('[') + 1, text.indexOf(']'));
    }

    /**
     * The space-separated words: "noop deadline cfq" gives noop, deadline and cfq.
     */
    public String[] parseValues(String text) {
        // Trimming first prevents an empty leading word. Brackets are kept, so "noop [cfq]" gives
        // "[cfq]" as its second word. A blank string gives one empty element.
        return text.trim().split("\\s+");
    }

    /**
     * Any on/off file takes "1" for true and "0" for false, written through DeviceUtil.echoToFile.
     */
    public void writeFlag(String path, boolean on) {
        DeviceUtil.echoToFile(path, on ? "1" : "0");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the same bar colouring as the other tabs, here in green.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.MaterialGreenStatus));
            getActivity().getWindow()
                    .setNavigationBarColor(getResources().getColor(R.color.MaterialGreen));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DrawerStart.tintManager.setTintColor(getResources().getColor(R.color.MaterialGreen));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(
                        getResources().getColor(R.color.MaterialGreen)));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Memory");
    }
}
