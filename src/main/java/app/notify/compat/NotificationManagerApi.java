/*
 * Static wrappers that ask a NotificationManager whether this app's notifications are enabled and
 * what its importance level is, returning the platform values unchanged.
 */
package app.notify.compat;

import android.app.NotificationManager;

public abstract class NotificationManagerApi {
    public static boolean a(NotificationManager notificationManager) {
        boolean zAreNotificationsEnabled;
        zAreNotificationsEnabled = notificationManager.areNotificationsEnabled();
        return zAreNotificationsEnabled;
    }

    public static int b(NotificationManager notificationManager) {
        int importance;
        importance = notificationManager.getImportance();
        return importance;
    }
}
