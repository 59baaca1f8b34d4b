// Stand-in for Fabric's kit type (the real Fabric SDK can't be had here): a module handed to
// Fabric.with and looked up again with Fabric.getKit.
package io.fabric.sdk.android;

public abstract class Kit {
}
