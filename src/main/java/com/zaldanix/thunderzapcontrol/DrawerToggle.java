/*
 * An ActionBarDrawerToggle that also rebuilds DrawerStart's options menu after each drawer open or
 * close. The base handling runs first. DrawerStart passes itself both as drawerStart and as
 * activity, and the toolbar goes to the base class so its navigation icon drives the drawer.
 */
package com.zaldanix.thunderzapcontrol;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final DrawerStart drawerStart;

    DrawerToggle(DrawerStart drawerStart, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerStart = drawerStart;
    }

    /**
     * Redraws the options menu after the drawer event.
     */
    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        drawerStart.invalidateOptionsMenu();
    }

    /**
     * Redraws the options menu after the drawer event.
     */
    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        drawerStart.invalidateOptionsMenu();
    }
}
