/*
 * Adds coloured placeholder views behind the status and navigation bars on KitKat or later when
 * the activity's theme or window flags ask for translucent bars. The constructor decides
 * translucency from theme attributes or window flags, builds a SystemBarConfig from that, then
 * inserts one View per translucent bar into the decor view, sized and placed from the config's bar
 * dimensions. The views start GONE with a semi-transparent black background, so callers must call
 * setStatusBarVisible or setNavBarVisible to show them and the colour setters to tint them. Each
 * setter does nothing to a bar whose view was never created.
 */
package com.jalnedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager {

  static {
    // Reads the qemu.hw.mainkeys system property through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Below KitKat this block is skipped and the field stays null; catching Throwable means any
      // reflection failure also leaves null instead of failing class initialisation.
      try {
        Class<?> c = Class.forName("android.os.SystemProperties");
        Method m = c.getDeclaredMethod("get", String.class);
        m.setAccessible(true);
        qemuMainKeys = (String) m.invoke(null, "qemu.hw.mainkeys");
      } catch (Throwable e) {
        qemuMainKeys = null;
      }
    }

  }
  /**
   * Static initialisers run in textual order, so the value set by the block above survives only
   * because this declaration has no initialiser; adding "= null" here would overwrite it.
   */
  static String qemuMainKeys;

  private final SystemBarConfig tintConfig;
  private View statusBarView;
  private View navBarView;

  private boolean statusBarVisible;
  private boolean navBarVisible;
  private boolean translucentStatus;
  private boolean translucentNav;

  /**
   * Translucency is only ever switched on by theme or flags here; the one later change is the
   * navigation flag being cleared.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT) public SystemBarTintManager(Activity activity) {

    Window win = activity.getWindow();
    ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // check theme attrs
      int[] attrs = {
          android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation
      };
      TypedArray typedArray = activity.obtainStyledAttributes(attrs);
      try {
        // Indexes 0 and 1 follow the order of the attrs array above, so reordering that array
        // swaps the two results.
        translucentStatus = typedArray.getBoolean(0, false);
        translucentNav = typedArray.getBoolean(1, false);
      } finally {
        // Recycled in finally so the TypedArray is returned even if a read throws.
        typedArray.recycle();
      }

      // check window flags
      WindowManager.LayoutParams winParams = win.getAttributes();
      int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      // Window flags can only add translucency: a flag that is set wins over a theme value of
      // false, and an unset flag never clears a theme value of true.
      if ((winParams.flags & bits) != 0) {
        translucentStatus = true;
      }
      bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
      if ((winParams.flags & bits) != 0) {
        translucentNav = true;
      }
    }

    // The config receives the flags before the navigation adjustment below.
    tintConfig = new SystemBarConfig(activity, translucentStatus, translucentNav);

    // Only navigation translucency is dropped here; status translucency is kept whatever the
    // config reports.
    if (!tintConfig.isTranslucentAvailable()) {
      translucentNav = false;
    }

    // The status view is added first and reads translucentNav, so the clearing above must happen
    // before this call.
    if (translucentStatus) {
      addStatusBarView(activity, decorViewGroup);
    }

    if (translucentNav) {
      addNavBarView(activity, decorViewGroup);
    }
  }

  public void setStatusBarVisible(boolean visible) {
    statusBarVisible = visible;
    if (translucentStatus) {
      // statusBarView exists only when translucentStatus is true, so the guard avoids a null view;
      // the requested visibility is still recorded either way.
      statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setNavBarVisible(boolean visible) {
    navBarVisible = visible;
    if (translucentNav) {
      navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setTintColor(int color) {
    setStatusBarColor(color);
    setNavBarColor(color);
  }

  public void setStatusBarColor(int color) {
    if (translucentStatus) {
      statusBarView.setBackgroundColor(color);
    }
  }

  public void setNavBarColor(int color) {
    if (translucentNav) {
      navBarView.setBackgroundColor(color);
    }
  }

  private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
    statusBarView = new View(context);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            tintConfig.getStatusBarHeight());
    params.gravity = Gravity.TOP;
    // With the navigation bar on the side, the status strip stops short by the bar's width so it
    // does not overlap the full-height navigation view at the top right.
    if (translucentNav && !tintConfig.isNavBarAtBottom()) {
      params.rightMargin = tintConfig.getNavBarWidth();
    }
    statusBarView.setLayoutParams(params);
    // semi-transparent black
    statusBarView.setBackgroundColor(0x99000000);
    statusBarView.setVisibility(View.GONE);
    // The params are FrameLayout.LayoutParams, so gravity and margins take effect because the
    // decor view lays out its children as a FrameLayout.
    decorViewGroup.addView(statusBarView);
  }

  private void addNavBarView(Context context, ViewGroup decorViewGroup) {
    navBarView = new View(context);
    FrameLayout.LayoutParams params;
    // At the bottom the view spans the width at the bar's height; otherwise it spans the height at
    // the bar's width, pinned to the right edge.
    if (tintConfig.isNavBarAtBottom()) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
          tintConfig.getNavBarHeight());
      params.gravity = Gravity.BOTTOM;
    } else {
      params = new FrameLayout.LayoutParams(tintConfig.getNavBarWidth(),
          FrameLayout.LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.RIGHT;
    }
    navBarView.setLayoutParams(params);
    // semi-transparent black
    navBarView.setBackgroundColor(0x99000000);
    navBarView.setVisibility(View.GONE);
    decorViewGroup.addView(navBarView);
  }

}
