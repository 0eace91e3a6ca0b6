// Stand-in for the in-house com.proxy module's ProxyEnv (not served by a registry).
package com.proxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public final class ProxyEnv {

    private ProxyEnv() {
    }

    /** True when this device lets the app listen on a loopback port, which the proxy needs. */
    public static boolean isSupported() {
        try {
            new ServerSocket(0, 1, InetAddress.getLoopbackAddress()).close();
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
