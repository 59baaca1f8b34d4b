// Stand-in for Fabric (the real Fabric SDK can't be had here): keeps the kits the app starts, one
// per kit class, so they can be looked up again. A later with() takes the place of the earlier one.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        Fabric fabric = new Fabric();
        for (Kit kit : kits) {
            fabric.kits.put(kit.getClass(), kit);
        }
        // Unlike Fabric, which keeps its first setup and rejects a null context, this stub ignores
        // context.
        singleton = fabric;
        return fabric;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return singleton == null ? null : type.cast(singleton.kits.get(type));
    }
}
