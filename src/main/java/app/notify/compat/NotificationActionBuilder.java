/*
 * Builds the data for a notification action. The action gets a fixed stop icon, the given title,
 * the given PendingIntent, an empty extras Bundle, and both flags set to true. The constructor
 * works out the icon's type from IconCompat's stored mType, or from the platform Icon when mType
 * is -1. It copies the drawable resource id into iconResId only when that type is 2, the resource
 * type.
 */
package app.notify.compat;

import N0.e_2;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import uz.ownsms.sender.R;

public final class NotificationActionBuilder {

    /**
     * Stays 0 unless the icon's type resolves to 2; a failed type lookup therefore leaves it at 0.
     */
    public int iconResId;

    public IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public boolean enabled;
    public final Bundle extras;
    public final boolean allowed;

    public NotificationActionBuilder(String str, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.createWithResource(null, "", R.drawable.ic_action_stop);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        int type = iconCompat.mType;
        // type not stored yet: ask the wrapped icon object for it
        if (type == -1) {
            int sdk = Build.VERSION.SDK_INT;
            Object iconObject = iconCompat.toIcon();
            // Icon.getType() is public from API 28. Below that it is reached by reflection, and
            // any failure is logged and leaves the type at -1, so the resource id is not read.
            if (sdk >= 28) {
                type = ((Icon) iconObject).getType();
            } else {
                try {
                    type = (Integer) iconObject.getClass().getMethod("getType", (Class<?>[]) null).invoke(iconObject, (Object[]) null);
                } catch (IllegalAccessException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                    type = -1;
                } catch (InvocationTargetException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                    type = -1;
                } catch (NoSuchMethodException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                    type = -1;
                }
            }
        }
        if (type == 2) {
            this.iconResId = iconCompat.getResId();
        }
        this.title = e_2.b(str);
        this.intent = pendingIntent;
        this.extras = bundle;
        this.allowed = true;
        this.enabled = true;
    }
}
