// Stand-in for the support library's drawer toggle, under the shrunk name the code calls. It keeps
// the toolbar's navigation button in step with the drawer: the button's description says what a tap
// will do. The tap itself reaches the activity as the home item.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

public class r implements DrawerLayout.DrawerListener {
    private final Toolbar toolbar;
    private final CharSequence openText;
    private final CharSequence closeText;
    private boolean open;

    public r(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openTextRes, int closeTextRes) {
        this.toolbar = toolbar;
        openText = activity.getText(openTextRes);
        closeText = activity.getText(closeTextRes);
    }

    /** The drawer has opened. */
    @Override
    public void a(View drawerView) {
        open = true;
        a();
    }

    /** The drawer has closed. */
    @Override
    public void b(View drawerView) {
        open = false;
        a();
    }

    /** Syncs the navigation button with the drawer's state. */
    public void a() {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(open ? closeText : openText);
        }
    }

    public void a(Configuration newConfig) {
        a();
    }
}
