/*
 * Checks the storage and VM screen: the I/O scheduler dialog, the entropy switch over add_random
 * and the two VM sliders. Each change is expected in its file and also saved in the preferences,
 * with the file's full path as the key.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.zaldanix.thunderzapcontrol.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemoryFragmentTest extends AppTest {
    private static final String QUEUE = "/sys/block/mmcblk0/queue/";

    @Test
    public void schedulerShowsTheSelectedOneAndSetsThePick() throws Exception {
        open(3);
        assertEquals("cfq", text(R.id.iosched));
        view(R.id.iosched).performClick();
        idle();
        // The dialog is expected to list the four schedulers in this order, so clicking item 1
        // writes deadline.
        assertArrayEquals(new CharSequence[] {"noop", "deadline", "row", "cfq"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("deadline", read(QUEUE + "scheduler"));
        assertEquals("deadline", saved().getString(QUEUE + "scheduler", null));
        assertEquals("deadline", text(R.id.iosched));
        assertEquals("512 KB", text(R.id.readahead));
    }

    @Test
    public void entropySwitchFollowsAndWritesAddRandom() throws Exception {
        open(3);
        CompoundButton entropy = view(R.id.entropy);
        assertFalse(entropy.isChecked());
        entropy.performClick();
        assertEquals("1", read(QUEUE + "add_random"));
        assertEquals("1", saved().getString(QUEUE + "add_random", null));
        entropy.performClick();
        assertEquals("0", read(QUEUE + "add_random"));

        // Reopening after writing 1 to add_random shows that the switch follows the file as read
        // on opening, not only the last click.
        write(QUEUE + "add_random", "1");
        open(3);
        assertTrue(((CompoundButton) view(R.id.entropy)).isChecked());
    }

    @Test
    public void slidersShowAndWriteTheVmValues() throws Exception {
        open(3);
        // Slider progress is written unchanged and shown with a percent sign: progress 150 writes
        // 150 and shows 150%.
        assertEquals("100%", text(R.id.vfslevel));
        assertEquals("60%", text(R.id.swappinesslevel));
        slide(view(R.id.vfsseek), 150);
        slide(view(R.id.swappinessseek), 10);
        assertEquals("150%", text(R.id.vfslevel));
        assertEquals("150", read("/proc/sys/vm/vfs_cache_pressure"));
        assertEquals("10", read("/proc/sys/vm/swappiness"));
        assertEquals("150", saved().getString("/proc/sys/vm/vfs_cache_pressure", null));
        assertEquals("10", saved().getString("/proc/sys/vm/swappiness", null));
    }
}
