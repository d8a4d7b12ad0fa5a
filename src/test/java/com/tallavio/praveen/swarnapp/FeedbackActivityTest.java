package com.tallavio.praveen.swarnapp;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    HttpServer server;
    List<String> received = Collections.synchronizedList(new ArrayList<String>());
    String answer = "success";
    FeedbackActivity activity;

    /** A feedback service on loopback, reached through the JVM's proxy setting. */
    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Fills and submits the form; true when the progress dialog showed while it was sent. */
    boolean submit(String name, String email, String phone, String msg) throws Exception {
        ((EditText) activity.findViewById(R.id.editText_name)).setText(name);
        ((EditText) activity.findViewById(R.id.editText_email)).setText(email);
        ((EditText) activity.findViewById(R.id.editText_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.editText_shop_address)).setText(msg);
        activity.findViewById(R.id.button_submit).performClick();
        boolean sending = activity.asyncDialog.isShowing();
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
        assertEquals(1, received.size());
        String request = received.get(0);
        assertTrue(request, request.startsWith("POST http://feedback.example//Apis/FeedbackAPI email=asha%40example.com"
                + "&name=Asha&phone=9822000001&msg=%E0%A4%9B%E0%A4%BE%E0%A4%A8+app&Date="));
        assertEquals("SUBMITTED SUCCESS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsAreCheckedInOrderAndNothingIsSent() throws Exception {
        String[][] forms = {{"", "", "", "", "Enter Name"}, {"Asha", "", "9822000001", "Hi", "Enter EmailId"},
                {"Asha", "a@b.c", "982200000", "Hi", "Enter 10 digit Phone No."},
                {"Asha", "a@b.c", "98220000011", "", "Enter 10 digit Phone No."},
                {"Asha", "a@b.c", "9822000001", "", "Enter Your Feedback"}};
        for (String[] form : forms) {
            assertFalse(submit(form[0], form[1], form[2], form[3]));
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, received.size());
    }

    @Test
    public void errorAnswerOrNoServiceGivesNoSuccess() throws Exception {
        answer = "error";
        submit("Asha", "asha@example.com", "9822000001", "Hi");
        assertEquals(1, received.size());
        assertNull(ShadowToast.getTextOfLatestToast());
        server.stop(0);
        submit("Asha", "asha@example.com", "9822000001", "Hi");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
