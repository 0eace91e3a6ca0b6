// Stand-in for the in-house com.videoserver module's VideoServer (not served by a registry): the
// address of the app's local video proxy (com.proxy.LocalHttpServer). A URL played through the
// proxy is getUrlPrefix() followed by the real video URL.
package com.videoserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public final class VideoServer {

    private static int port = -1;

    private VideoServer() {
    }

    /** "http://<loopback>:<port>/"; the port is picked once per process. */
    public static String getUrlPrefix() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/";
    }

    /** The loopback port the local proxy listens on; a free one is chosen on first use. */
    public static synchronized int getPort() {
        if (port < 0) {
            ServerSocket probe = null;
            try {
                probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                port = probe.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException("no free loopback port", e);
            } finally {
                if (probe != null) {
                    try {
                        probe.close();
                    } catch (IOException ignored) {
                        // the port was read already
                    }
                }
            }
        }
        return port;
    }
}
