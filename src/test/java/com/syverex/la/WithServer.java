package com.syverex.la;

import com.syverex.la.framework.constants.UrlConstants;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import server.StubServer;

/**
 * Base of the tests that run against the server stand-in: it serves them from before the class's
 * first test to after its last.
 */
public abstract class WithServer {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The older request stack (H) reads its address from UrlConstants once per test JVM (after the
     * app is up): when an earlier test class fixed it, serve on that port.
     */
    public static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    /** A copy of the shipped data folder, for a test that changes what the server holds. */
    public static File copyOfData(String name) throws IOException {
        File dataDir = Files.createTempDirectory(name).toFile();
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dataDir.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        return dataDir;
    }
}
