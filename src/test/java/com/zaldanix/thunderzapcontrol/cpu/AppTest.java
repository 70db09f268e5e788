/*
 * Base for the app's Robolectric tests. Before each test it checks the mounts, restores the sample
 * files under /sys, /proc/sys/vm and /proc/sys/net/ipv4, and clears static flags. After each test
 * it tears the activity down. Subclasses call start or open, then act with pick and slide and
 * check results with read, text and saved.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app on the device stand-in, as its user drives it: each test starts from the sample
 * kernel files of stubs/device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ActivityController<DrawerStart> controller;
    DrawerStart activity;

    @Before
    public void resetDevice() throws Exception {
        // The reset below deletes everything under these directories. It therefore runs only when
        // /proc/self/mounts lists /sys as a tmpfs.
        assertTrue("the tests run only on the device stand-in",
                Files.readString(Path.of("/proc/self/mounts")).contains(" /sys tmpfs "));
        for (String dir : new String[] {"/sys", "/proc/sys/vm", "/proc/sys/net/ipv4"}) {
            // Each directory is emptied and then refilled from stubs/device, so files an earlier
            // test changed or deleted are back. Through sh, a nonzero exit fails the test.
            sh("rm -rf " + dir + "/* && cp -R stubs/device" + dir + "/. " + dir + "/");
        }
        // The app keeps these for the life of its process, which here spans the tests.
        DeviceUtil.isYureka = false;
        GpuFragment.devfreqAvailable = false;
        SpecialFragment.thunderChargeMode = false;
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    static void sh(String command) throws IOException, InterruptedException {
        // inheritIO sends the command's output to the test log. The command text itself is the
        // failure message.
        assertTrue(command, new ProcessBuilder("sh", "-c", command).inheritIO().start().waitFor() == 0);
    }

    static String read(String path) throws IOException {
        return Files.readString(Path.of(path)).trim();
    }

    static void write(String path, String text) throws IOException {
        Files.createDirectories(Path.of(path).getParent());
        // Parent directories are created first. The trailing newline is dropped again by read, so
        // a write followed by a read gives back the same text.
        Files.writeString(Path.of(path), text + "\n");
    }

    static void idle() {
        // Advances the main looper by 300 ms, running whatever is posted or due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    DrawerStart start() {
        // Closing first keeps only one live activity when a test calls start or open more than
        // once.
        close();
        controller = Robolectric.buildActivity(DrawerStart.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Starts the app and taps the drawer's row. */
    void open(int row) {
        start();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Goes through the ListView's item click, the route a tap takes, with the row used as both
        // position and id.
        drawer.performItemClick(null, row, row);
        idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    SharedPreferences saved() {
        return activity.getSharedPreferences("setonboot", 0);
    }

    /** Taps the view, then the item of the dialog it opens. */
    static void pick(View field, int item) {
        field.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks an item of the most recently shown alert dialog, so the tapped view must have
        // opened one.
        shadowOf(dialog).clickOnItem(item);
        idle();
    }

    /** Drags the bar to the value and lets go. */
    static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress reports the change with fromUser false. The release is then sent by hand, so
        // listeners that act in onStopTrackingTouch run as well.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }
}
