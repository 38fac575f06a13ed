package cloudstub;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.ApiClient;
import unnamed.HostSwitcher;

/**
 * Runs the cloud API stand-in on a free loopback port for one test and points the app at it
 * through the stored API host, as a user's setting would.
 */
public class TestServer extends ExternalResource {
    public CloudServer server;

    @Override
    protected void before() throws Exception {
        server = new CloudServer(0, null);
        server.start();
        HostSwitcher.saveHost(server.baseUrl());
        ApiClient.resetInstance();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Answers every request with the envelope {code, msg}, as a server that dropped the session.
     */
    public void answerAll(int code, String msg) {
        server.server.removeContext("/");
        server.server.createContext("/", exchange -> CloudServer.reply(exchange, 200, CloudServer.envelope(code, msg, "null")));
    }

    /**
     * Runs the main looper until condition holds (network answers arrive from other threads).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
