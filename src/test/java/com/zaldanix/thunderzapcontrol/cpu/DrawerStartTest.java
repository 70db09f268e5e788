/*
 * Tests the activity around the tabs. It covers how a granted or refused root shell leaves cpu0's
 * file modes and the dialog, and that each drawer row loads its fragment, title and bold label. It
 * also checks that the GPU tab opens only when the kgsl clock file exists, and that the home
 * button and back open and close the drawer.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldanix.thunderzapcontrol.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawerStartTest extends AppTest {
    private static final String CPU0 = "/sys/devices/system/cpu/cpu0/cpufreq/";

    @Test
    public void rootGrantedDismissesTheDialogAndOpensCpu0sFilesForReading() throws Exception {
        String[] files = {"scaling_max_freq", "scaling_available_frequencies"};
        for (String file : files) {
            // Both files start readable and writable by the owner only, so the test sees only the
            // modes the app sets once root is granted.
            Files.setPosixFilePermissions(Path.of(CPU0 + file), PosixFilePermissions.fromString("rw-------"));
        }
        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Once root is granted, scaling_max_freq is readable by all and writable by its owner,
        // while the frequency table is read-only for everyone.
        assertEquals("rw-r--r--", PosixFilePermissions.toString(Files.getPosixFilePermissions(Path.of(CPU0 + files[0]))));
        assertEquals("r--r--r--", PosixFilePermissions.toString(Files.getPosixFilePermissions(Path.of(CPU0 + files[1]))));
        assertEquals("Dashboard", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void rootRefusedShowsADialogThatOnlyItsButtonCloses() throws Exception {
        // start runs with rootshell set to false. finally clears the property, so later tests in
        // the same JVM see it unset even if start throws.
        System.setProperty("rootshell", "false");
        try {
            start();
        } finally {
            System.clearProperty("rootshell");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Root access denied", shadowOf(dialog).getTitle());
        // Being not cancelable, the dialog stays open after back or a tap outside it. The mode
        // check shows the sample file is left as it was.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("rw-r--r--", PosixFilePermissions.toString(Files.getPosixFilePermissions(Path.of(CPU0 + "scaling_max_freq"))));
    }

    @Test
    public void eachRowShowsItsSectionInBold() {
        Class<?>[] screens = {DashboardFragment.class, CpuFragment.class, GpuFragment.class, MemoryFragment.class,
                NetworkFragment.class, SpecialFragment.class, AboutFragment.class, SettingsFragment.class};
        String[] titles = {"Dashboard", "CPU", "GPU", "Memory", "Network", "Special", "About", "Settings"};
        start();
        ListView drawer = view(R.id.left_drawer);
        for (int row = 0; row < screens.length; row++) {
            drawer.performItemClick(null, row, row);
            idle();
            // assertSame on Class objects requires exactly that fragment class, not a subclass.
            assertSame(screens[row], activity.getFragmentManager().findFragmentById(R.id.content_frame).getClass());
            assertTrue(view(R.id.content_frame).isShown());
            assertEquals(titles[row], activity.getSupportActionBar().getTitle());
            View item = drawer.getAdapter().getView(row, null, drawer);
            assertEquals(titles[row], ((TextView) item.findViewById(R.id.text1)).getText());
            assertTrue(bold(item));
            // Only the selected row is bold. The next row, wrapping from 7 to 0, must not be.
            assertFalse(bold(drawer.getAdapter().getView((row + 1) % 8, null, drawer)));
        }
    }

    private static boolean bold(View row) {
        Typeface typeface = ((TextView) row.findViewById(R.id.text1)).getTypeface();
        // A null typeface counts as not bold.
        return typeface != null && typeface.getStyle() == Typeface.BOLD;
    }

    @Test
    public void gpuWithoutKgslKeepsTheOldScreen() throws Exception {
        start();
        Fragment dashboard = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        // The clock file is deleted after start, so only the GPU tap finds it missing. The tap
        // shows a toast and leaves the dashboard fragment and its title in place.
        Files.delete(Path.of("/sys/class/kgsl/kgsl-3d0/gpuclk"));
        ListView drawer = view(R.id.left_drawer);
        drawer.performItemClick(null, 2, 2);
        idle();
        assertEquals("Incompatible GPU detected, Adreno GPUs only", ShadowToast.getTextOfLatestToast());
        assertSame(dashboard, activity.getFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals("Dashboard", activity.getSupportActionBar().getTitle());
    }

    /** Draws the window frame by frame, as the screen does while the drawer slides. */
    private void frames() {
        // 40 frames of 16 ms each, about 640 ms, let the drawer's slide finish before isShown is
        // checked.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            activity.getWindow().getDecorView().draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void homeButtonAndBackOpenAndCloseTheDrawer() {
        start();
        View drawer = view(R.id.left_drawer);
        assertFalse(drawer.isShown());
        Toolbar toolbar = view(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // The home button is taken to be the toolbar's ImageButton child. If there are several,
        // the last one wins.
        ImageButton home = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                home = (ImageButton) toolbar.getChildAt(i);
            }
        }
        home.performClick();
        frames();
        assertTrue(drawer.isShown());
        // While the drawer is open, the toggle's description switches to the close text.
        assertEquals("Close navigation", toolbar.getNavigationContentDescription());
        home.performClick();
        frames();
        assertFalse(drawer.isShown());
        // Opens the drawer again, then presses back. Back closes the drawer and does not finish
        // the activity.
        home.performClick();
        frames();
        activity.onBackPressed();
        frames();
        assertFalse(drawer.isShown());
        assertFalse(activity.isFinishing());
    }
}
