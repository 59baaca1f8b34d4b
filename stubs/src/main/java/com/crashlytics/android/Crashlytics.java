// Stand-in for the Crashlytics kit (the real Fabric SDK can't be had here): crash reporting is not
// rebuilt; the kit is only started with Fabric.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
