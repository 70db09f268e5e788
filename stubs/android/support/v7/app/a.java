// Stand-in for the support library's compat action bar, under a shrunk name: each call hands on to
// the platform's android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean homeButtonEnabled) {
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
    }

    public void a(float elevation) {
        actionBar.setElevation(elevation);
    }

    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
