/*
 * Checks the special-features screen, whose cards drive files under /sys/kernel and /sys/devices:
 * charger or ThunderCharge current, sound boost, vibration level, wake gestures, thunderplug and
 * KCAL colour. A card shows only when its files exist. With none of them present, the drawer item
 * shows a toast and keeps the current screen.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zaldanix.thunderzapcontrol.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SpecialFragmentTest extends AppTest {
    private static final String KCAL = "/sys/devices/platform/kcal_ctrl.0/";
    /**
     * All gestures share this one file; each switch writes name=true or name=false into it, so it
     * holds only the latest change.
     */
    private static final String GESTURES = "/sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl";

    @Test
    public void eachCardShowsOnlyWithItsFiles() throws Exception {
        int[] cards = {R.id.charger_control_card, R.id.sound_control_card, R.id.vibration_control_card,
                R.id.wake_options_card, R.id.thunderplug_card, R.id.kcal_card, R.id.adView};
        open(5);
        for (int card : cards) {
            assertEquals(View.VISIBLE, view(card).getVisibility());
        }
        // Removing these three folders hides just their three cards; sound stays shown.
        sh("rm -r /sys/kernel/charger_control /sys/kernel/thunderplug /sys/devices/platform/kcal_ctrl.0");
        open(5);
        assertEquals(View.GONE, view(R.id.charger_control_card).getVisibility());
        assertEquals(View.GONE, view(R.id.thunderplug_card).getVisibility());
        assertEquals(View.GONE, view(R.id.kcal_card).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.sound_control_card).getVisibility());
    }

    @Test
    public void withoutSpecialFilesTheRowKeepsTheOldScreen() throws Exception {
        sh("rm -r /sys/kernel/thunderplug /sys/kernel/thundersonic_engine /sys/kernel/thunderquake_engine "
                + "/sys/devices/virtual /sys/devices/platform");
        // The dashboard fragment is kept so assertSame can show that clicking drawer item 5
        // replaced nothing.
        start();
        Fragment dashboard = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ((ListView) view(R.id.left_drawer)).performItemClick(null, 5, 5);
        idle();
        assertEquals("Sorry, Device does not support any special features", ShadowToast.getTextOfLatestToast());
        assertSame(dashboard, activity.getFragmentManager().findFragmentById(R.id.content_frame));
    }

    @Test
    public void chargerControlLocksAndSetsTheCurrents() throws Exception {
        open(5);
        CompoundButton lock = view(R.id.lockswitch);
        SeekBar ac = view(R.id.seek);
        SeekBar usb = view(R.id.seek2);
        assertTrue(lock.isChecked());
        assertEquals("1500mA", text(R.id.unit));
        assertEquals("500mA", text(R.id.unit2));
        // Unchecking writes 0 to enabled and disables both bars. Checking again re-enables them,
        // and 1 ends up saved for enabled.
        lock.performClick();
        assertEquals("0", read("/sys/kernel/charger_control/enabled"));
        assertFalse(ac.isEnabled() || usb.isEnabled());
        lock.performClick();
        assertTrue(ac.isEnabled() && usb.isEnabled());
        slide(ac, 50);
        slide(usb, 20);
        // All three expected currents fit 100 mA plus 20 mA per step: progress 50 gives 1100, 20
        // gives 500, and 30 on the ThunderCharge bar gives 700.
        assertEquals("1100", read("/sys/kernel/charger_control/custom_ac_current"));
        assertEquals("500", read("/sys/kernel/charger_control/custom_usb_current"));
        assertEquals("1100", saved().getString("/sys/kernel/charger_control/custom_ac_current", null));
        assertEquals("500", saved().getString("/sys/kernel/charger_control/custom_usb_current", null));
        assertEquals("1", saved().getString("/sys/kernel/charger_control/enabled", null));
    }

    @Test
    public void thunderChargeHasOneBarOnCustomCurrent() throws Exception {
        sh("rm -r /sys/kernel/charger_control");
        write("/sys/kernel/thundercharge_control/enabled", "1");
        write("/sys/kernel/thundercharge_control/custom_current", "1000");
        open(5);
        // With only thundercharge_control, the charger card is expected to take this title, with
        // two leading spaces, to hide the USB bar and to write custom_current.
        assertEquals("  ThunderCharge Control", text(R.id.title));
        assertEquals(View.GONE, view(R.id.seek2).getVisibility());
        slide(view(R.id.seek), 30);
        assertEquals("700", read("/sys/kernel/thundercharge_control/custom_current"));
        ((CompoundButton) view(R.id.lockswitch)).performClick();
        assertEquals("0", read("/sys/kernel/thundercharge_control/enabled"));
    }

    @Test
    public void soundBoostsAreWritten() throws Exception {
        open(5);
        // The label shows the speaker boost level; sliding to 6 writes 6 and shows Level: 6.
        assertEquals("Level: 3", text(R.id.levelsnd));
        ((CompoundButton) view(R.id.hpboostswitch)).performClick();
        assertEquals("1", read("/sys/kernel/thundersonic_engine/headphone_boost"));
        slide(view(R.id.spkboostseek), 6);
        assertEquals("6", read("/sys/kernel/thundersonic_engine/speaker_boost"));
        assertEquals("Level: 6", text(R.id.levelsnd));
    }

    @Test
    public void vibrationLevelIsReadThroughTheShellAndWritten() throws Exception {
        open(5);
        SeekBar bar = view(R.id.vibraseek);
        // thunderquake_engine/level is used as is: 5 reads as progress 5, and progress 7 writes 7.
        assertEquals(5, bar.getProgress());
        assertEquals("Level:5", text(R.id.levelvibra));
        slide(bar, 7);
        assertEquals("7", read("/sys/kernel/thunderquake_engine/level"));
        view(R.id.test).performClick();
        // The test button is expected to write 300 to the vibrator's enable file.
        assertEquals("300", read("/sys/devices/virtual/timed_output/vibrator/enable"));

        sh("rm -r /sys/kernel/thunderquake_engine");
        // Without thunderquake_engine the timed_output level is used with an offset of 12: file
        // value 20 shows as progress 8, and progress 10 writes and shows 22.
        write("/sys/devices/virtual/timed_output/vibrator/level", "20");
        open(5);
        bar = view(R.id.vibraseek);
        assertEquals(8, bar.getProgress());
        slide(bar, 10);
        assertEquals("Level:22", text(R.id.levelvibra));
        assertEquals("22", read("/sys/devices/virtual/timed_output/vibrator/level"));
    }

    @Test
    public void eachWakeGestureIsWrittenAndSaved() throws Exception {
        open(5);
        int[] switches = {R.id.dt2w, R.id.s2w, R.id.s2left, R.id.s2up, R.id.s2down, R.id.drm, R.id.drc, R.id.dre, R.id.dro, R.id.drw};
        String[] names = {"double_click", "right", "left", "up", "down", "m", "c", "e", "o", "w"};
        for (int i = 0; i < switches.length; i++) {
            ((CompoundButton) view(switches[i])).performClick();
            assertEquals(names[i] + "=true", read(GESTURES));
            // Gestures are saved as booleans under their bare names, not under the file path.
            assertTrue(saved().getBoolean(names[i], false));
            ((CompoundButton) view(switches[i])).performClick();
            assertEquals(names[i] + "=false", read(GESTURES));
        }
    }

    @Test
    public void thunderplugPickersWriteTheirFiles() throws Exception {
        open(5);
        assertEquals("Off", text(R.id.endurancemodeselector));
        // The pickers map indexes differently: suspend_cpus entry 1 writes 2, while endurance
        // entry n writes n and shows Level n, with Off shown on opening.
        pick(view(R.id.suspendcpusselector), 1);
        pick(view(R.id.endurancemodeselector), 2);
        assertEquals("2", read("/sys/kernel/thunderplug/suspend_cpus"));
        assertEquals("2", read("/sys/kernel/thunderplug/endurance_level"));
        assertEquals("Level 2", text(R.id.endurancemodeselector));
        pick(view(R.id.endurancemodeselector), 1);
        assertEquals("1", read("/sys/kernel/thunderplug/endurance_level"));
    }

    @Test
    public void kcalSetsColoursNeverBelowTheMinimum() throws Exception {
        open(5);
        SeekBar red = view(R.id.redseek);
        // The hue and contrast controls are expected to be hidden with this fixture.
        assertEquals(View.GONE, view(R.id.huel).getVisibility());
        assertEquals(View.GONE, view(R.id.contseek).getVisibility());
        slide(red, 100);
        slide(view(R.id.greenseek), 120);
        slide(view(R.id.blueseek), 140);
        assertEquals("100 120 140", read(KCAL + "kcal"));
        assertEquals("100 120 140", saved().getString(KCAL + "kcal", null));
        // kcal holds the three colours separated by spaces. Sliding red to 10 is expected to raise
        // both the bar and the file value to 35.
        slide(red, 10);
        assertEquals(35, red.getProgress());
        assertEquals("35 120 140", read(KCAL + "kcal"));
        slide(view(R.id.minseek), 40);
        assertEquals("40", read(KCAL + "kcal_min"));
        ((CompoundButton) view(R.id.invert)).performClick();
        assertEquals("1", read(KCAL + "kcal_invert"));
        ((CompoundButton) view(R.id.kcal_switch)).performClick();
        // Turning the kcal switch off writes 0 to kcal_enable and disables the colour bars.
        assertEquals("0", read(KCAL + "kcal_enable"));
        assertFalse(red.isEnabled());
    }
}
