/*
 * Static one-line wrappers that forward to Notification.Builder and Notification.Action.Builder
 * setters: the generated-replies flag, the custom big, normal and heads-up content views, and the
 * remote input history. Each returns the builder that the setter returns, so calls can be chained.
 */
package app.notify.compat;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderApi {
    public static Notification.Action.Builder a(Notification.Action.Builder builder, boolean z) {
        return builder.setAllowGeneratedReplies(z);
    }

    public static Notification.Builder b(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomBigContentView(remoteViews);
    }

    public static Notification.Builder c(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomContentView(remoteViews);
    }

    public static Notification.Builder d(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomHeadsUpContentView(remoteViews);
    }

    public static Notification.Builder e(Notification.Builder builder, CharSequence[] charSequenceArr) {
        return builder.setRemoteInputHistory(charSequenceArr);
    }
}
