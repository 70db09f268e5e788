package com.zaldanix.thunderzapcontrol.cpu;

import java.util.List;

class MemoryTextCallback implements a.a.a.o {

    final MemoryFragment owner;

    MemoryTextCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(int i, int i2, List list) {
        // The brackets are stripped, so output [128] shows as "128 KB".
        String pattern = String.valueOf(list).replace("[", "").replace("]", "");
        owner.readAheadMmc.setText(pattern + " KB");
    }
}
