// Stand-in for the support library's notification builder, under the shrunk name the code calls.
// Each call hands on to the platform's android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class bd {
    private final Notification.Builder builder;

    public bd(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bd a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public bd a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bd b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bd a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
