/*
 * Main activity. It lists the app's sections in a navigation drawer, swaps the content fragment
 * for each choice, recolours the system bars and action bar per section, and opens the shared root
 * shell at startup. A drawer click goes through DrawerItemClickListener to selectItem. selectItem
 * stores the chosen fragment and fragment manager in static fields, then posts a FragmentSwapTask
 * 200 ms later, which reads those statics and commits the replacement. At startup a
 * non-cancellable progress dialog is shown while the su shell opens, and RootCheckCallback
 * dismisses it once the shell reports back. The static shell, tint manager and context are also
 * reached from other classes.
 */
package com.zaldanix.thunderzapcontrol;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.jalnedex.SystemBarTintManager;
import com.zaldanix.thunderzapcontrol.cpu.AboutFragment;
import com.zaldanix.thunderzapcontrol.cpu.CpuFragment;
import com.zaldanix.thunderzapcontrol.cpu.DashboardFragment;
import com.zaldanix.thunderzapcontrol.cpu.GpuFragment;
import com.zaldanix.thunderzapcontrol.cpu.MemoryFragment;
import com.zaldanix.thunderzapcontrol.cpu.NetworkFragment;
import com.zaldanix.thunderzapcontrol.cpu.SettingsFragment;
import com.zaldanix.thunderzapcontrol.cpu.SpecialFragment;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import eu.chainfire.libsuperuser.Shell;

public class DrawerStart extends AppCompatActivity {

    /**
     * Parsed with Color.parseColor only for the initial tint on API 19.
     */
    String accentColor = "#4762b2";

    private String[] sections;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Assigned here and by BootCompletedReceiver, so whichever opens a shell last owns the
     * reference; onDestroy closes whatever it holds.
     */
    public static Shell.Interactive shell;
    public static Context appContext;
    /**
     * Written by selectItem and read later by FragmentSwapTask, so both must be set before the
     * posted task runs.
     */
    static Fragment currentFragment;
    public static SystemBarTintManager tintManager;
    static FragmentManager fragmentManager;
    private ActionBarDrawerToggle drawerToggle;
    private CharSequence originalTitle;
    private CharSequence currentTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_start);
        //App context, used early on
        appContext = getBaseContext();
        // On API 19 and later this adds tint views only if the theme or window flags request
        // translucent bars; otherwise its colour and visibility setters do nothing.
        tintManager = new SystemBarTintManager(DrawerStart.this);
        // Initializing Toolbar and setting it as the actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without this toolbar, the getSupportActionBar calls below rely on whatever action bar
        // the theme supplies.
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }

        //Set system UI for header
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            tintManager.setStatusBarVisible(true);
            tintManager.setNavBarVisible(true);
            tintManager.setTintColor(Color.parseColor(accentColor));
        }

        // Initializing Titles
        currentTitle = originalTitle = getTitle();

        // Getting an array of Sections
        sections = getResources().getStringArray(R.array.section_list);

        // Initializing Drawer List ListView
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Setting an Items Click Listener for Drawer List Items
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Setting Drawer Shadow
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        //Setting a ListView Adapter
        drawerList.setAdapter(new DrawerListAdapter(this, this, R.layout.drawer_list_item, sections));
        // The listener marks the row as selected in the adapter, which redraws it bold, before
        // calling selectItem.
        drawerList.setOnItemClickListener(new DrawerItemClickListener(DrawerStart.this));

        // Requesting Home Button in ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Requesting to show Home Button as Enabled
        getSupportActionBar().setHomeButtonEnabled(true);
        // Setting the action bar elevation to 0
        getSupportActionBar().setElevation(0.0F);

        // Initializing the instance of Drawer Toggle
        drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);

        // Setting a Drawer Listener to Drawer
        drawerLayout.setDrawerListener(drawerToggle);

        // After recreation the fragment manager restores the shown fragment itself, so selectItem
        // is not called again.
        if (savedInstanceState == null) {
            // on first time display view for first nav item
            selectItem(0);
        }
        //Request root access while a progress dialog is shown
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("Please wait");
        dialog.setMessage("Requesting root privilege...");
        dialog.setIndeterminate(true);
        // Not cancellable, so the dialog stays up until RootCheckCallback dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // A new shell is opened on every onCreate and replaces the static reference; the callback
        // receives the exit code of opening su.
        shell = new Shell.Builder().useSU().setWantSTDERR(true).setWatchdogTimeout(5).setMinimalLogging(true).open(new RootCheckCallback(this, dialog));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the activity when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing the toggle state
        drawerToggle.syncState();
    }

    /**
     * SpecialFragment is the default, so a position outside 0 to 7, or position 5 on a device
     * without special features, ends in the rejection branch below.
     */
    public void selectItem(int position) {
        // update the main content by replacing fragments
        currentFragment = new SpecialFragment();
        fragmentManager = getFragmentManager();
        boolean unsupportedSpecial = !SpecialFragment.specialFeaturesAvailable();
        // GPU support is judged only by whether the kgsl gpuclk node exists; this and the
        // special-feature check are recomputed on every selection.
        boolean unsupportedGpu = !DeviceUtil.fileExists("/sys/class/kgsl/kgsl-3d0/gpuclk");

        switch (position) {
            case 0:
                // Above API 19 the window bars are coloured directly, with the status bar using
                // the separate ...Status resource; on API 19 both tint views get the base colour;
                // below that only the action bar changes.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialRedStatus));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialRed));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialRed));
                }
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialRed)));
                currentFragment = new DashboardFragment();
                break;
            case 1:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialPurpleStatus));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialPurple));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialPurple));
                }
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialPurple)));
                currentFragment = new CpuFragment();
                break;
            case 2:
                // The fragment is set before the support check so an unsupported GPU reaches the
                // rejection branch; in that case no colours change.
                currentFragment = new GpuFragment();
                if (!unsupportedGpu) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialTealStatus));
                        getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialTeal));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        tintManager.setTintColor(getResources().getColor(R.color.MaterialTeal));
                    }
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialTeal)));
                }
                break;
            case 3:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialGreenStatus));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialGreen));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialGreen));
                }
                currentFragment = new MemoryFragment();
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialGreen)));
                break;
            case 4:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialGreyStatus));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialGrey));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialGrey));
                }
                currentFragment = new NetworkFragment();
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialGrey)));
                break;
            case 5:
                if (!unsupportedSpecial) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialBlueStatus));
                        getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialBlue));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        tintManager.setTintColor(getResources().getColor(R.color.MaterialBlue));
                    }
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialBlue)));
                    currentFragment = new SpecialFragment();
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialOrangeStatus));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialOrange));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialOrange));
                }
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialOrange)));
                currentFragment = new AboutFragment();
                break;
            case 7:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    // This section uses MaterialBlack for both bars instead of a separate status
                    // colour.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialBlack));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialBlack));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    tintManager.setTintColor(getResources().getColor(R.color.MaterialBlack));
                }
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialBlack)));
                currentFragment = new SettingsFragment();
                break;
        }

        // Example: position 2 without the gpuclk node leaves currentFragment as a GpuFragment, so
        // only a toast shows; the drawer stays open and the title and fragment stay unchanged.
        if ((unsupportedSpecial && currentFragment instanceof SpecialFragment) || (unsupportedGpu && currentFragment instanceof GpuFragment)) {
            if (unsupportedSpecial && currentFragment instanceof SpecialFragment) {
                Toast.makeText(this, "Sorry, Device does not support any special features", Toast.LENGTH_SHORT).show();
            } else if (currentFragment instanceof GpuFragment) {
                Toast.makeText(this, "Incompatible GPU detected, Adreno GPUs only", Toast.LENGTH_SHORT).show();
            }
        } else {
            // On acceptance the row is checked, the title is set from the section array through
            // the setTitle override, the drawer closes, and the swap runs 200 ms later on this
            // thread's looper.
            drawerList.setItemChecked(position, true);
            setTitle(sections[position]);
            drawerLayout.closeDrawer(drawerList);

            //Swap the fragment after a short delay
            new Handler().postDelayed(new FragmentSwapTask(DrawerStart.this), 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closing the static shell also closes one stored by BootCompletedReceiver, because both
        // share this field.
        if (shell != null) {
            shell.close();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        if (item.getItemId() == android.R.id.home) {
            // The home button toggles the drawer, then still defers to the superclass for the
            // return value.
            if (drawerLayout.isDrawerOpen(drawerList))
                drawerLayout.closeDrawer(drawerList);
            else
                drawerLayout.openDrawer(drawerList);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The Activity title is not changed here; the text goes only to the support action bar,
        // and selectItem's setTitle calls land here.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }
}
