package com.zaldanix.thunderzapcontrol.cpu;

import java.util.List;

class ListTextCallback implements a.a.a.o {

    final MemoryFragment owner;

    ListTextCallback(MemoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(int i, int i2, List list) {
        // Only the outer brackets are cut, so "[noop [cfq]]" becomes "noop [cfq]". An empty list
        // gives "".
        String pattern = String.valueOf(list).substring(1, String.valueOf(list).length() - 1);
        owner.ioSchedSelector.setText(owner.extractSelected(pattern));
    }
}
