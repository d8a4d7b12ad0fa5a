/*
 * Robolectric tests of the feedback form that send its request over real HTTPS to a server on
 * loopback. certificate runs keytool once to make a self-signed key for the service's host name
 * and installs it as both key and trust for the default HttpsURLConnection factory. start launches
 * an HttpsServer that records each request and replies with answer. It also starts a small CONNECT
 * proxy that records the tunnel line and pipes bytes both ways, and points the JVM's https proxy
 * settings at it, so the app's host name needs no lookup. submit fills the form, clicks submit and
 * waits for the progress dialog to close; the tests then check the recorded traffic and the toast.
 */
package com.tallavio.praveen.swarnapp;

import android.widget.EditText;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The JVM's own TLS carries the request here, as a phone's own would; Robolectric's Conscrypt breaks it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Built once per class and shared by the server and the client's default socket factory.
     */
    static SSLContext tls;
    HttpsServer server;
    ServerSocket proxy;
    /**
     * Synchronized because the server handler and the proxy thread add to it while the test thread
     * reads. For one request it holds the proxy's CONNECT line first, then the server's "method
     * URI body" line.
     */
    List<String> received = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Reply body; a test may change it before submitting.
     */
    String answer = "success";
    FeedbackActivity activity;

    /** A certificate for the service's host, which the app is made to trust. */
    @BeforeClass
    public static void certificate() throws Exception {
        File store = new File("target/feedback-test.p12");
        // Removed first so keytool writes a fresh store instead of failing on an existing key
        // entry.
        store.delete();
        // The certificate's name and subject alternative name match the host the app calls, so
        // hostname checking passes; waitFor keeps the store from being read before keytool has
        // written it.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
                "-storepass", "secret", "-keyalg", "RSA", "-dname", "CN=feedback.example", "-ext", "san=dns:feedback.example")
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(store), "secret".toCharArray());
        KeyManagerFactory key = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        key.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting the same store that holds the key lets the client accept the self-signed
        // certificate.
        trust.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(key.getKeyManagers(), trust.getTrustManagers(), null);
        // Sets the default for every later HttpsURLConnection in this JVM, so the app's own calls
        // use this context without any change to app code.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** A feedback service on loopback, reached through a tunnel that the JVM's https proxy setting names. */
    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // The length passed is the character count, which matches the byte count for ASCII
            // replies such as "success" and "error".
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        // Listens on the server's loopback address on a free port of its own.
        proxy = new ServerSocket(0, 50, server.getAddress().getAddress());
        new Thread(() -> {
            while (true) {
                try (Socket client = proxy.accept(); Socket service = new Socket("127.0.0.1", server.getAddress().getPort())) {
                    StringBuilder head = new StringBuilder();
                    // Reads one byte at a time up to the blank line that ends the proxy request,
                    // so no TLS bytes that follow are taken into a buffer.
                    for (int c; head.indexOf("\r\n\r\n") < 0 && (c = client.getInputStream().read()) != -1; ) head.append((char) c);
                    // Keeps only the request line, e.g. "CONNECT host:443 HTTP/1.1"; the host is
                    // ignored and the tunnel always goes to the local server.
                    received.add(head.substring(0, head.indexOf("\r\n")));
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
                    // A second thread copies client to server while this one copies back. When the
                    // server side ends, the try block closes both sockets and the loop waits for
                    // the next connection.
                    new Thread(() -> pipe(client, service)).start();
                    pipe(service, client);
                } catch (IOException closed) {
                    // stop closes the proxy, which makes accept throw and ends this thread; any
                    // other I/O error drops only the current connection.
                    if (proxy.isClosed()) return;
                }
            }
        }).start();
        // HttpURLConnection reads these for https URLs and opens its connection as a CONNECT
        // tunnel through this proxy.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    static void pipe(Socket from, Socket to) {
        try {
            // Copies until end of stream; an exception means a side closed and is ignored.
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
        }
    }

    @After
    public void stop() throws IOException {
        server.stop(0);
        proxy.close();
        // Cleared so later tests in the same JVM do not go through the closed proxy.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Fills and submits the form; true when the progress dialog showed while it was sent. */
    boolean submit(String name, String email, String phone, String msg) throws Exception {
        ((EditText) activity.findViewById(R.id.editText_name)).setText(name);
        ((EditText) activity.findViewById(R.id.editText_email)).setText(email);
        ((EditText) activity.findViewById(R.id.editText_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.editText_shop_address)).setText(msg);
        activity.findViewById(R.id.button_submit).performClick();
        // Read straight after the click, before the looper runs: the dialog is up only if the form
        // passed its checks and sending began.
        boolean sending = activity.asyncDialog.isShowing();
        // Polls up to 500 times, 20 ms apart (about ten seconds), idling the main looper so the
        // task's completion can close the dialog.
        for (int i = 0; i < 500 && activity.asyncDialog.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(activity.asyncDialog.isShowing());
        return sending;
    }

    @Test
    public void fullFormIsPostedAndSucceeds() throws Exception {
        assertTrue(submit("Asha", "asha@example.com", "9822000001", "छान app"));
        assertEquals("CONNECT feedback.example:443 HTTP/1.1", received.get(0));
        String request = received.get(1);
        // Fields are url-encoded in UTF-8: "@" becomes %40, each Devanagari letter becomes three
        // escaped bytes and a space becomes "+". Only the start is compared because the trailing
        // Date value varies.
        assertTrue(request, request.startsWith("POST //Apis/FeedbackAPI email=asha%40example.com"
                + "&name=Asha&phone=9822000001&msg=%E0%A4%9B%E0%A4%BE%E0%A4%A8+app&Date="));
        assertEquals("SUBMITTED SUCCESS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsAreCheckedInOrderAndNothingIsSent() throws Exception {
        // Each row holds name, email, phone, message and the expected toast. Checks run in the
        // order name, email, phone, message and report the first failure, so an 11-digit phone is
        // reported before the empty message.
        String[][] forms = {{"", "", "", "", "Enter Name"}, {"Asha", "", "9822000001", "Hi", "Enter EmailId"},
                {"Asha", "a@b.c", "982200000", "Hi", "Enter 10 digit Phone No."},
                {"Asha", "a@b.c", "98220000011", "", "Enter 10 digit Phone No."},
                {"Asha", "a@b.c", "9822000001", "", "Enter Your Feedback"}};
        for (String[] form : forms) {
            assertFalse(submit(form[0], form[1], form[2], form[3]));
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
        }
        // No rejected form reaches the proxy or the server.
        assertEquals(0, received.size());
    }

    @Test
    public void errorAnswerOrNoServiceGivesNoSuccess() throws Exception {
        answer = "error";
        submit("Asha", "asha@example.com", "9822000001", "Hi");
        // An "error" reply still makes the full round trip (one tunnel line, one request) but
        // shows no toast.
        assertEquals(2, received.size());
        assertNull(ShadowToast.getTextOfLatestToast());
        // stop closes server and proxy and clears the proxy settings, so the second submit has no
        // local service to reach; the dialog still closes and no toast appears.
        stop();
        submit("Asha", "asha@example.com", "9822000001", "Hi");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
