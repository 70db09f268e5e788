package com.zaldanix.thunderzapcontrol;

import android.view.View;
import android.widget.AdapterView;

/**
 * Slide menu item click listener
 * */

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerStart drawerStart;

    DrawerItemClickListener(DrawerStart drawerStart) {
        this.drawerStart = drawerStart;
    }

    /**
     * The highlight is updated before selectItem runs. It moves even when selectItem rejects an
     * unsupported section and keeps the old content.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Get an instance of our Drawer List Adapter
        DrawerListAdapter dLA = (DrawerListAdapter) parent.getAdapter();
        // Notifying Adapter to Redraw the Highlighted Item and by Changing TypeFace
        dLA.setSelectedPosition(position);

        drawerStart.selectItem(position);
    }
}
