// Stand-in for Fabric's HTTP method names (the real Fabric SDK can't be had here); only the method
// the app signs requests for.
package io.fabric.sdk.android.services.network;

public enum HttpMethod {
    POST
}
