/*
 * Wraps the system NotificationManager, which is looked up once from the given Context under the
 * "notification" service name when the holder is built.
 */
package app.notify.compat;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationManagerHolder {

    public final NotificationManager manager;

    static {
        new HashSet<>();
    }

    public NotificationManagerHolder(Context context) {
        this.manager = (NotificationManager) context.getSystemService("notification");
    }
}
