package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cloudstub.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CloudApiRulesTest {
    @Rule
    public TestServer server = new TestServer();

    public List<String> check(String... urls) throws Exception {
        List<String> told = new ArrayList<>();
        HostChecker checker = HostSwitcher.createChecker();
        checker.setCurrentHost(ApiClient.getBaseUrlWithoutSlash());
        checker.setListener(told::add);
        checker.setUrls(urls);
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        checker.start();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().equals("HostChecker")) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
        return told;
    }

    @Test
    public void hostCheckerStoresTheFirstAnsweringOriginOnly() throws Exception {
        HttpServer mirror = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mirror.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        mirror.start();
        String origin = "http://127.0.0.1:" + mirror.getAddress().getPort();
        String dead = "http://127.0.0.1:1/data/main.cap";
        try {
            assertTrue(check(dead, dead).isEmpty());
            assertEquals(server.server.baseUrl(), HostSwitcher.resolve(null));

            assertEquals(List.of(origin + "/"), check(dead, origin + "/data/main.cap"));
            assertEquals(origin + "/", HostSwitcher.resolve(null));
        } finally {
            mirror.stop(0);
        }
    }

    public ApiResponse<UserInfo> register(Map<String, String> form) {
        List<ApiResponse<UserInfo>> answers = new ArrayList<>();
        ApiClient.getInstance().execute(ApiClient.getInstance().getService().register(form),
                new ResponseSubscriber<UserInfo>() {
                    @Override
                    public void handleSuccess(ApiResponse<UserInfo> response) {
                        answers.add(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }
                });
        TestServer.await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    public int postSignedFor(String signedForm, String sentForm) throws Exception {
        String signature = SignatureInterceptor.hmacSha256(SignatureInterceptor.SECRET,
                "POST\n/user/login\n1\n" + signedForm);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.server.baseUrl() + "user/login")
                .openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("X-Timestamp", "1");
        connection.setRequestProperty("X-Signature", signature);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(sentForm.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    @Test
    public void serverChecksSignaturesAndRefusesATakenAccount() throws Exception {
        Map<String, String> form = new Hashtable<>();
        form.put("account", "bob 01+张");
        form.put("password", "p&ss=w%rd");
        form.put("email", "bob@例子.com");
        assertEquals("bob 01+张", register(form).getResult().getAccount());
        ApiResponse<UserInfo> again = register(form);
        assertEquals(409, again.getCode());
        assertEquals("账号已存在", again.getMsg());

        // a signature over other form fields than the ones sent is refused
        assertEquals(200, postSignedFor("account=bob&password=x", "account=bob&password=x"));
        assertEquals(403, postSignedFor("account=bob&password=x", "account=bob&password=y"));
    }
}
