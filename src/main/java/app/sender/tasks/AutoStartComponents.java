/*
 * Provides a fixed list of eight activity component names from device makers' system apps. Each
 * names a settings screen for autostart, startup, protected apps or battery management. Callers
 * can try the entries to open whichever screen exists on the current device.
 */
package app.sender.tasks;

import kotlin.collections.CollectionsKt;

import android.content.ComponentName;

import java.util.List;

public abstract class AutoStartComponents {
    public static final List<ComponentName> COMPONENTS;

    static {
        // Two entries share one package and differ only in activity, so a caller that walks the
        // list still has a second screen to try for that package when the first is absent.
        ComponentName[] names = new ComponentName[8];
        names[0] = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        names[1] = new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        names[2] = new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
        names[3] = new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        names[4] = new ComponentName("com.oppo.safe",
                "com.oppo.safe.permission.startup.StartupAppListActivity");
        names[5] = new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        names[6] = new ComponentName("com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
        names[7] = new ComponentName("com.samsung.android.lool",
                "com.samsung.android.sm.ui.battery.BatteryActivity");
        // The list keeps the array order, so a caller that stops at the first entry that works
        // prefers lower indexes.
        COMPONENTS = CollectionsKt.listOf(names);
    }
}
