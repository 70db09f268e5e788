package com.zaldanix.thunderzapcontrol;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.r;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Keeps a reference to DrawerStart so the drawer callbacks can invalidate its options menu.
 * DrawerStart passes itself as both the owner and the activity.
 */
class DrawerToggle extends r {
    final DrawerStart drawerStart;

    DrawerToggle(DrawerStart drawerStart, Activity activy, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activy, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerStart = drawerStart;
    }

    /**
     * Redraws the options menu after the drawer event.
     */
    @Override
    public void b(View view) {
        super.b(view);
        drawerStart.invalidateOptionsMenu();
    }

    /**
     * Redraws the options menu after the drawer event.
     */
    @Override
    public void a(View view) {
        super.a(view);
        drawerStart.invalidateOptionsMenu();
    }
}
