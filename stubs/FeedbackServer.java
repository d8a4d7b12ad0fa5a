/*
 * Stand-in for the feedback service that FeedbackActivity posts to, which can't be had here.
 * Run with the JDK alone: java stubs/FeedbackServer.java PORT. It listens on 127.0.0.1, takes the
 * form POST on any path (a proxy request names the service's own URL), appends each feedback it
 * receives with its answer to feedback-received.txt, and answers "success" when name, email,
 * phone, msg and Date are all present, "error" otherwise.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class FeedbackServer {

    static final Path KEPT = Path.of("feedback-received.txt");

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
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
        System.out.println("Feedback stand-in on 127.0.0.1:" + args[0] + ", keeping feedback in " + KEPT.toAbsolutePath());
    }
}
