/*
 * Exercises the token rules at two levels. One level is full sign-ins through Host with the
 * hry.tokenTtlSeconds system property set to -1; the other is TokenInterceptor and RequestLoader
 * on their own. The Host tests set the property only around the sign-in and clear it in finally,
 * so no later test inherits it. One waits for the profile to load with a new token, the other
 * settles until SignInActivity appears. The interceptor test runs a local JDK HttpServer with one
 * route per response shape.
 */
package com.dralenor.hunrenyuan.account;

import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.Http.TokenInterceptor;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Observer;

import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.waitFor;
import static com.dralenor.hunrenyuan.account.Accounts.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The token rule the signed-in screens rest on: an expired token is refreshed and the call retried; once refreshing fails, sign-in with notoken logs out. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private static final String TTL = "hry.tokenTtlSeconds";

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        Host host = new Host();
        System.setProperty(TTL, "-1");
        try {
            signIn(host, "13900000001");
        } finally {
            System.clearProperty(TTL);
        }
        // The token issued at sign-in, kept in the stored user's avatar column, is compared below
        // with the token held by Constants.
        String expired = users().get(0).getAvatar();
        host.click("我的");
        // Waits, with a bound of 15, until the profile shows the masked number, which needs a call
        // made after the refresh.
        assertTrue(waitFor(host, "139****0001", 15));
        assertTrue(host.current() instanceof MainActivity);
        assertNotEquals(expired, Constants.getConstants().getToken());
    }

    @Test
    public void whenTheRetriesAreSpentTheUserLandsOnSignInLoggedOut() {
        Host host = new Host();
        System.setProperty(TTL, "-1");
        try {
            signIn(host, "13900000001");
            assertTrue(host.current() instanceof MainActivity);
            // Settles repeatedly until SignInActivity is current or 25 seconds pass; the extra
            // settle lets work queued by the switch run before the rows are checked.
            for (long end = System.currentTimeMillis() + 25000; !(host.current() instanceof SignInActivity) && System.currentTimeMillis() < end; ) {
                host.settle();
            }
            host.settle();
        } finally {
            System.clearProperty(TTL);
        }
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());
    }

    /** Only a 10003-10005 code stops a response: an error page, an envelope without a code and an empty body pass. */
    @Test
    public void theInterceptorPassesResponsesWithoutATokenCode() throws Exception {
        // Port 0 lets the system pick a free port, read back below from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // /page gives HTML, /nocode JSON without a code, /expired code 10004, and any other
            // path, such as /empty, an empty body.
            byte[] body = (path.equals("/page") ? "<html>Bad Gateway</html>" : path.equals("/nocode") ? "{\"errMsg\":\"ok\"}"
                    : path.equals("/expired") ? "{\"code\":10004}" : "").getBytes(StandardCharsets.UTF_8);
            // Only /page answers 502; a length of 0 makes the JDK server send a chunked body, here
            // empty.
            ex.sendResponseHeaders(path.equals("/page") ? 502 : 200, body.length == 0 ? 0 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(502, client.newCall(new Request.Builder().url(base + "/page").build()).execute().code());
            assertEquals("{\"errMsg\":\"ok\"}", client.newCall(new Request.Builder().url(base + "/nocode").build()).execute().body().string());
            assertEquals(200, client.newCall(new Request.Builder().url(base + "/empty").build()).execute().code());
            // Only the body with code 10004 makes execute throw.
            assertThrows(RuntimeException.class, () -> client.newCall(new Request.Builder().url(base + "/expired").build()).execute());
        } finally {
            server.stop(0);
        }
    }

    /** A loader made without a context still answers an expired token with 请重新登录. */
    @Test
    public void aLoaderWithoutAContextReportsAnExpiredTokenAsSignInAgain() {
        String[] error = new String[1];
        // A one-element array holds the message because the anonymous Observer can only capture
        // effectively final locals.
        new RequestLoader<Object>(null, Observable.error(new Throwable("过期的token"))).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e.getMessage();
            }

            @Override
            public void onNext(Object o) {
            }
        });
        assertEquals("请重新登录", error[0]);
    }
}
