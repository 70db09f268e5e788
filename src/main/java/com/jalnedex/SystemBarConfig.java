package com.jalnedex;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * The platform's status and navigation bar dimensions, read when the tint manager is made.
 */
class SystemBarConfig {

  private final boolean translucentAvailable;
  private final int statusBarHeight;
  private final boolean navBarAtBottom;
  private final int navBarHeight;
  private final int navBarWidth;

  SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
    Resources res = activity.getResources();
    boolean portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    // Phones keep the navigation bar at the bottom in both orientations only on large screens.
    navBarAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600 || portrait;
    boolean hasNavBar = hasNavBar(res);
    statusBarHeight = getDimension(res, "status_bar_height");
    navBarHeight = hasNavBar
        ? getDimension(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
    navBarWidth = hasNavBar ? getDimension(res, "navigation_bar_width") : 0;
    translucentAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasNavBar;
  }

  /**
   * qemu.hw.mainkeys overrides the framework: "1" means hardware keys and no bar, "0" a bar.
   */
  private static boolean hasNavBar(Resources res) {
    if ("1".equals(SystemBarTintManager.qemuMainKeys)) {
      return false;
    } else if ("0".equals(SystemBarTintManager.qemuMainKeys)) {
      return true;
    }
    int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
    return id != 0 && res.getBoolean(id);
  }

  private static int getDimension(Resources res, String name) {
    int id = res.getIdentifier(name, "dimen", "android");
    return id != 0 ? res.getDimensionPixelSize(id) : 0;
  }

  /** Whether the device has a navigation bar that can be made translucent. */
  boolean isTranslucentAvailable() {
    return translucentAvailable;
  }

  int getStatusBarHeight() {
    return statusBarHeight;
  }

  boolean isNavBarAtBottom() {
    return navBarAtBottom;
  }

  int getNavBarHeight() {
    return navBarHeight;
  }

  int getNavBarWidth() {
    return navBarWidth;
  }
}
