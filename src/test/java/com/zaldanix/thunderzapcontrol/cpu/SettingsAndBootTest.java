/*
 * Checks the TCP congestion picker, the setonboot switch and the boot broadcast. The boot tests
 * save values through several screens, call resetDevice(), send ACTION_BOOT_COMPLETED and inspect
 * the files and notifications. Saved values are written back, with one notification, only when
 * setonboot is on, and a log line under tag TZ appears when the root shell fails.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zaldanix.thunderzapcontrol.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class SettingsAndBootTest extends AppTest {
    private static final String CONGESTION = "/proc/sys/net/ipv4/tcp_congestion_control";
    private static final String GESTURES = "/sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";

    @Test
    public void networkSetsTheCongestionAlgorithm() throws Exception {
        open(4);
        EditText field = view(R.id.tcpcong);
        assertEquals("cubic", field.getText().toString());
        field.performClick();
        assertArrayEquals(new CharSequence[] {"cubic", "reno", "westwood"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        // The items are expected in this order, so item 2 is westwood.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("westwood", read(CONGESTION));
        assertEquals("westwood", saved().getString(CONGESTION, null));
        assertEquals("westwood", field.getText().toString());
    }

    /**
     * Sends the boot broadcast and returns every notification posted so far. The idle() call lets
     * queued work, including shell results posted to the opening thread's Looper, run before the
     * notifications are read.
     */
    private List<Notification> boot() {
        close();
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void bootSetsTheSavedValuesWhenSetOnBootIsOn() throws Exception {
        open(7);
        CompoundButton setOnBoot = view(R.id.setonboot);
        setOnBoot.performClick();
        assertTrue(saved().getBoolean("setonboot", false));
        open(7);
        assertTrue(((CompoundButton) view(R.id.setonboot)).isChecked());
        open(4);
        pick(view(R.id.tcpcong), 2);
        open(5);
        ((CompoundButton) view(R.id.dro)).performClick();
        slide(view(R.id.spkboostseek), 6);
        open(3);
        ((CompoundButton) view(R.id.entropy)).performClick();
        // The other boot test shows resetDevice() puts cubic back, so the values checked after
        // boot can only come from the boot writes.
        resetDevice();

        List<Notification> posted = boot();
        assertEquals("westwood", read(CONGESTION));
        assertEquals("6", read("/sys/kernel/thundersonic_engine/speaker_boost"));
        assertEquals("1", read("/sys/block/mmcblk0/queue/add_random"));
        // Each saved switch is echoed in turn, setonboot among them; the file keeps the last one.
        assertEquals("o=true", read(GESTURES));
        assertEquals(1, posted.size());
        assertEquals("Set On Boot complete!", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootWritesNothingWhenSetOnBootIsOff() throws Exception {
        open(4);
        pick(view(R.id.tcpcong), 2);
        resetDevice();
        assertTrue(boot().isEmpty());
        // cubic is the fixture value, so the saved westwood was not written on boot.
        assertEquals("cubic", read(CONGESTION));
    }

    @Test
    public void bootLogsWhenRootIsRefused() {
        // Shell.Builder.useSU() runs the program named by the rootshell property, so false makes
        // the opening id command exit non-zero. The finally clears the property so later shells
        // use sh again.
        System.setProperty("rootshell", "false");
        try {
            boot();
        } finally {
            System.clearProperty("rootshell");
        }
        assertEquals("Root access denied: the saved values could not be set on boot", ShadowLog.getLogsForTag("TZ").get(0).msg);
    }
}
