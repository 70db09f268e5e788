/*
 * Checks the GPU screen on three sysfs layouts: kgsl with its devfreq subfolder, a separate
 * devfreq device folder that is used instead when present, and kgsl with only the pwrscale
 * trustzone governor. Each test sets up the files, opens the screen and checks the labels read
 * from them. It then picks spinner entries and expects the value both in the file and in the
 * preferences keyed by that file's full path.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zaldanix.thunderzapcontrol.R;

import org.junit.Test;

public class GpuFragmentTest extends AppTest {
    private static final String KGSL = "/sys/class/kgsl/kgsl-3d0/";
    private static final String DEVFREQ = "/sys/devices/soc.0/1c00000.qcom,kgsl-3d0/devfreq/1c00000.qcom,kgsl-3d0/";

    @Test
    public void kgslLayoutShowsGraphsAndSetsTheGpu() throws Exception {
        open(2);
        assertEquals("msm-adreno-tz", text(R.id.gpugovselector));
        assertEquals("550Mhz", text(R.id.gpumaxselector));
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());

        pick(view(R.id.gpugovselector), 1);
        assertEquals("performance", read(KGSL + "devfreq/governor"));
        assertEquals("performance", saved().getString(KGSL + "devfreq/governor", null));
        assertEquals("performance", text(R.id.gpugovselector));

        // Entry 2 of the max list is 400000000 Hz. After a pick the label is expected as "400 Mhz"
        // with a space, while values read on opening, such as 550Mhz, have none.
        pick(view(R.id.gpumaxselector), 2);
        assertEquals("400000000", read(KGSL + "max_gpuclk"));
        assertEquals("400000000", saved().getString(KGSL + "max_gpuclk", null));
        assertEquals("400 Mhz", text(R.id.gpumaxselector));

        write(KGSL + "gpuclk", "300000000");
        // The wait gives the screen's periodic refresh time to read the new gpuclk and add graph
        // points; 300000000 Hz is shown as 300Mhz.
        Thread.sleep(1700);
        idle();
        assertEquals("300Mhz", text(R.id.currspeed));
        assertTrue(GpuFragment.graphData.getSize() >= 2);
    }

    @Test
    public void devfreqLayoutIsReadAndWritten() throws Exception {
        write(DEVFREQ + "cur_freq", "200000000");
        write(DEVFREQ + "min_freq", "200000000");
        write(DEVFREQ + "max_freq", "600000000");
        write(DEVFREQ + "governor", "simple_ondemand");
        write(DEVFREQ + "available_governors", "simple_ondemand performance");
        write(DEVFREQ + "available_frequencies", "200000000 400000000 600000000");
        open(2);
        assertEquals("simple_ondemand", text(R.id.gpugovselector));
        assertEquals("600Mhz", text(R.id.gpumaxselector));

        // Entry 1 of each list is the second word of the available files written above:
        // performance and 400000000.
        pick(view(R.id.gpugovselector), 1);
        pick(view(R.id.gpumaxselector), 1);
        assertEquals("performance", read(DEVFREQ + "governor"));
        assertEquals("400000000", read(DEVFREQ + "max_freq"));
        assertEquals("400000000", saved().getString(DEVFREQ + "max_freq", null));
        // The kgsl files keep their values, so while the devfreq folder is present nothing is
        // written under kgsl.
        assertEquals("msm-adreno-tz", read(KGSL + "devfreq/governor"));
        assertEquals("550000000", read(KGSL + "max_gpuclk"));

        Thread.sleep(1700);
        idle();
        assertEquals("200Mhz", text(R.id.currspeed));
    }

    @Test
    public void withoutDevfreqTheTrustzoneGovernorIsUsed() throws Exception {
        // Without kgsl's devfreq folder the governor comes from pwrscale/trustzone, where entry 2
        // of the list is expected to be powersave.
        sh("rm -r " + KGSL + "devfreq");
        write(KGSL + "pwrscale/trustzone/governor", "ondemand");
        open(2);
        assertEquals("ondemand", text(R.id.gpugovselector));
        pick(view(R.id.gpugovselector), 2);
        assertEquals("powersave", read(KGSL + "pwrscale/trustzone/governor"));
        assertEquals("powersave", saved().getString(KGSL + "pwrscale/trustzone/governor", null));
    }
}
