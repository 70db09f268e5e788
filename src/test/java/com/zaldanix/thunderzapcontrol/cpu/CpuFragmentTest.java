/*
 * Drives the CPU tab (drawer row 1) against the sample cpufreq files. The tests check the shown
 * limits, governor and second-cluster card, and the poll thread's graph. They also check that
 * dialog picks write the right cores' files and save each value under its path in the prefs.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zaldanix.thunderzapcontrol.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemProperties;

public class CpuFragmentTest extends AppTest {
    private static String cpu(int core, String file) {
        return "/sys/devices/system/cpu/cpu" + core + "/cpufreq/" + file;
    }

    @Test
    public void showsBothClustersAndTheAd() {
        open(1);
        // kHz files are shown as whole MHz, so cpu0's 1209600 shows as 1209Mhz.
        assertEquals("200Mhz", text(R.id.cpuminselector));
        assertEquals("1209Mhz", text(R.id.cpumaxselector));
        assertEquals("interactive", text(R.id.cpugovselector));
        assertEquals("CPU Cluster0", text(R.id.cpuid));
        assertEquals(View.VISIBLE, view(R.id.cardcpucluster2).getVisibility());
        assertEquals("499Mhz", text(R.id.cpuminselectorcluster2));
        assertEquals("1708Mhz", text(R.id.cpumaxselectorcluster2));
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
    }

    @Test
    public void hidesTheSecondClusterWithoutCpu4Cpufreq() throws Exception {
        // Without cpu4's cpufreq directory the second card is hidden, and a cluster-0 max pick
        // reaches cpu7 as well.
        sh("rm -r /sys/devices/system/cpu/cpu4/cpufreq");
        open(1);
        assertEquals(View.GONE, view(R.id.cardcpucluster2).getVisibility());
        pick(view(R.id.cpumaxselector), 3);
        assertEquals("998400", read(cpu(7, "scaling_max_freq")));
    }

    @Test
    public void pollThreadGraphsTheCurrentFrequency() throws Exception {
        // Without cpu1's current-frequency file, that core reads as Offline.
        Files.delete(Path.of(cpu(1, "scaling_cur_freq")));
        open(1);
        write(cpu(0, "scaling_cur_freq"), "998400");
        // The poll thread runs outside the looper, so real time has to pass. idle then runs the
        // updates it posted, which gives at least two graph points.
        Thread.sleep(1700);
        idle();
        assertEquals("998Mhz | Offline", text(R.id.currspeed));
        assertTrue(CpuFragment.graphData.getSize() >= 2);
    }

    @Test
    public void cpu0PicksWriteCpu0sClusterAndAreSaved() throws Exception {
        open(1);
        // In the sample tables, max item 3 is 998400, min item 1 is 400000 and governor item 1 is
        // ondemand.
        pick(view(R.id.cpumaxselector), 3);
        pick(view(R.id.cpuminselector), 1);
        pick(view(R.id.cpugovselector), 1);
        // Cores 0 to 3 take the frequency picks, while cpu7 keeps its sample limits. The governor
        // goes to cpu0 alone, since cpu1 keeps interactive.
        for (int core = 0; core < 4; core++) {
            assertEquals("998400", read(cpu(core, "scaling_max_freq")));
            assertEquals("400000", read(cpu(core, "scaling_min_freq")));
        }
        assertEquals("1708800", read(cpu(7, "scaling_max_freq")));
        assertEquals("499200", read(cpu(7, "scaling_min_freq")));
        assertEquals("ondemand", read(cpu(0, "scaling_governor")));
        assertEquals("interactive", read(cpu(1, "scaling_governor")));
        assertEquals("998 Mhz", text(R.id.cpumaxselector));
        assertEquals("400 Mhz", text(R.id.cpuminselector));
        assertEquals("998400", saved().getString(cpu(0, "scaling_max_freq"), null));
        assertEquals("400000", saved().getString(cpu(0, "scaling_min_freq"), null));
        assertEquals("ondemand", saved().getString(cpu(0, "scaling_governor"), null));
    }

    @Test
    public void onAYurekaTheDashboardLimitsCpu0PicksToCpu0() throws Exception {
        // With a YUREKA model, picks on cpu0 stay on cpu0, so cpu1 keeps 1209600 and 200000.
        ShadowSystemProperties.override("ro.product.model", "AO5510 YUREKA");
        open(1);
        pick(view(R.id.cpumaxselector), 3);
        pick(view(R.id.cpuminselector), 1);
        assertEquals("998400", read(cpu(0, "scaling_max_freq")));
        assertEquals("400000", read(cpu(0, "scaling_min_freq")));
        assertEquals("1209600", read(cpu(1, "scaling_max_freq")));
        assertEquals("200000", read(cpu(1, "scaling_min_freq")));
    }

    @Test
    public void secondClusterPicksWriteCpu4AndAreSaved() throws Exception {
        open(1);
        // For the second cluster, max item 3 is 1497600, min item 1 is 800000 and governor item 4
        // is performance. cpu5 still holding 1708800 shows the pick landed on cpu4 only.
        pick(view(R.id.cpumaxselectorcluster2), 3);
        pick(view(R.id.cpuminselectorcluster2), 1);
        pick(view(R.id.cpugovselectorcluster2), 4);
        assertEquals("1497600", read(cpu(4, "scaling_max_freq")));
        assertEquals("800000", read(cpu(4, "scaling_min_freq")));
        assertEquals("performance", read(cpu(4, "scaling_governor")));
        assertEquals("1708800", read(cpu(5, "scaling_max_freq")));
        assertEquals("1497 Mhz", text(R.id.cpumaxselectorcluster2));
        assertEquals("800 Mhz", text(R.id.cpuminselectorcluster2));
        assertEquals("1497600", saved().getString(cpu(4, "scaling_max_freq"), null));
        assertEquals("800000", saved().getString(cpu(4, "scaling_min_freq"), null));
        assertEquals("performance", saved().getString(cpu(4, "scaling_governor"), null));
    }
}
