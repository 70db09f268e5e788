// Stand-in for the support library's compat activity, under the shrunk name the code calls. It hands
// on to the platform's android.app.Activity and its action bar.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class e extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, as the compat handle. */
    public a f() {
        return new a(getActionBar());
    }
}
