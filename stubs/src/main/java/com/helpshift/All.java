// Stand-in for Helpshift's "all features" provider (the real Helpshift SDK can't be had here):
// the value handed to Core.init.
package com.helpshift;

public class All {

    private static final All INSTANCE = new All();

    public static All getInstance() {
        return INSTANCE;
    }
}
