package com.zaldanix.thunderzapcontrol.cpu;

import java.util.List;

class ToggleStateCallback implements a.a.a.o {

    final MemoryFragment owner;

    ToggleStateCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(int i, int i2, List list) {
        // Any "1" in the list text checks the switch, e.g. output [1]. Empty output [] unchecks
        // it.
        if (String.valueOf(list).replace("[", "").replace("]", "").contains("1")) {
            owner.entropyEmmc.setChecked(true);
        }
        else {
            owner.entropyEmmc.setChecked(false);
        }
    }
}
