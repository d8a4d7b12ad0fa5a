/*
 * Stand-in for the feedback service that FeedbackActivity posts to over https, which can't be had
 * here. Run with the JDK alone: java stubs/FeedbackServer.java PORT. On 127.0.0.1:PORT it is the
 * proxy that the JVM's https.proxyHost and https.proxyPort name: it opens the CONNECT tunnel to an
 * https server of its own. At each start it makes that server's certificate for the service's host
 * with keytool and keeps it in feedback.p12 (password "feedback"), the trust store for the app's
 * JVM. The server takes the form POST on any path, appends each feedback it receives with its
 * answer to feedback-received.txt, and answers "success" when name, email, phone, msg and Date are
 * all present, "error" otherwise.
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedbackServer {

    static final Path KEPT = Path.of("feedback-received.txt");
    static final Path STORE = Path.of("feedback.p12");
    static final char[] PASSWORD = "feedback".toCharArray();

    public static void main(String[] args) throws Exception {
        Files.deleteIfExists(STORE);
        new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", STORE.toString(), "-storepass", new String(PASSWORD), "-keyalg", "RSA",
                "-dname", "CN=feedback.example", "-ext", "san=dns:feedback.example").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(STORE.toFile()), PASSWORD);
        KeyManagerFactory key = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        key.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(key.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
                }
            }
            boolean complete = exchange.getRequestMethod().equals("POST")
                    && Stream.of("name", "email", "phone", "msg", "Date").allMatch(k -> !form.getOrDefault(k, "").isEmpty());
            String answer = complete ? "success" : "error";
            Files.writeString(KEPT, answer + " " + exchange.getRequestURI() + " " + form + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();

        ServerSocket proxy = new ServerSocket(Integer.parseInt(args[0]), 50, server.getAddress().getAddress());
        System.out.println("Feedback stand-in on 127.0.0.1:" + args[0] + ", keeping feedback in " + KEPT.toAbsolutePath());
        while (true) {
            Socket client = proxy.accept();
            new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
        }
    }

    /** Reads the CONNECT request up to its blank line, answers 200 and carries bytes both ways. */
    static void tunnel(Socket client, int port) {
        try (client; Socket service = new Socket("127.0.0.1", port)) {
            StringBuilder head = new StringBuilder();
            for (int c; head.indexOf("\r\n\r\n") < 0 && (c = client.getInputStream().read()) != -1; ) head.append((char) c);
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            new Thread(() -> pipe(client, service)).start();
            pipe(service, client);
        } catch (IOException closed) {
        }
    }

    static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
        }
    }
}
