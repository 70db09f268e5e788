/*
 * Checks the dashboard text built at start-up from an overridden model name and the sample files,
 * and the About tab's name and version.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertEquals;


import com.zaldanix.thunderzapcontrol.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemProperties;

public class DashboardAndAboutTest extends AppTest {
    @Test
    public void dashboardShowsTheDevice() throws Exception {
        ShadowSystemProperties.override("ro.product.model", "Nexus 5");
        // With cpu5's file gone, its line reads Offline. The other cores show their kHz values as
        // whole MHz.
        Files.delete(Path.of("/sys/devices/system/cpu/cpu5/cpufreq/scaling_cur_freq"));
        start();
        assertEquals("Nexus 5", text(R.id.model));
        assertEquals("CPU0: 800 MHz\nCPU1: 800 MHz\nCPU2: 800 MHz\nCPU3: 800 MHz\n"
                + "CPU4: 1113 MHz\nCPU5: Offline\nCPU6: 1113 MHz\nCPU7: 1113 MHz", text(R.id.cores).trim());
        assertEquals("GPU: 450 MHz", text(R.id.gpu));
        assertEquals("RAM: 800MB free of 1953MB", text(R.id.ram));
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        // Row 6 of the drawer is About.
        open(6);
        assertEquals("ThunderZap Control", text(R.id.appname));
        assertEquals("Version 1.0", text(R.id.version));
    }
}
