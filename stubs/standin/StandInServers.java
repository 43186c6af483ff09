// Stand-in servers (not app code): the translation, dictionary and speech servers that the app's
// services call, served over HTTPS on 127.0.0.1 with a self-signed certificate made at start with the
// JDK's keytool. Started by tests (start(0) + trustInThisProcess()) and by hand:
//   java -cp target/classes standin.StandInServers [--port N] [--fail /translate_a/single ...]
// Each handler computes its answer from the request (TranslationStandIn, DictionaryStandIn,
// SpeechStandIn); a path listed with fail(...) or --fail answers 503 with no body.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServers {
    static final char[] PASSWORD = "standin".toCharArray();
    private static SSLContext sslContext;
    private static File keyStoreFile;

    private final HttpsServer server;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** Paths of the requests served, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServers(HttpsServer server) {
        this.server = server;
    }

    /** Starts the stand-ins on 127.0.0.1 (port 0: any free port). */
    public static StandInServers start(int port) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        StandInServers servers = new StandInServers(server);
        servers.handle("/translate_a/single", TranslationStandIn::gtx);
        servers.handle("/translate_a/t", TranslationStandIn::clients);
        servers.handle("/m", TranslationStandIn::mobilePage);
        servers.handle("/api/v2/entries/", DictionaryStandIn::entries);
        servers.handle("/translate_tts", SpeechStandIn::speech);
        server.start();
        return servers;
    }

    /** https://127.0.0.1:PORT — the base address every setting is pointed at. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes the address at this path answer 503 with no body (the app then tries its next one). */
    public void fail(String path) {
        failing.add(path);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Makes this JVM's HTTPS clients trust the stand-ins' certificate (tests, start command):
     * HttpsURLConnection through its default socket factory, ktor and others through the default
     * trust store.
     */
    public static synchronized void trustInThisProcess() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
        SSLContext.setDefault(tls());
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** One answer: status, content type, body. */
    record Answer(int status, String contentType, byte[] body) {
        static Answer text(int status, String contentType, String body) {
            return new Answer(status, contentType + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Answer answer(String path, Map<String, String> query) throws IOException;
    }

    private void handle(String path, Handler handler) {
        server.createContext(path, (HttpHandler) exchange -> {
            try (exchange) {
                String requestPath = exchange.getRequestURI().getRawPath();
                requests.add(requestPath);
                Answer answer = failing.contains(path)
                        ? new Answer(503, "text/plain", new byte[0])
                        : handler.answer(requestPath, query(exchange));
                exchange.getResponseHeaders().set("Content-Type", answer.contentType());
                exchange.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
                if (answer.body().length > 0) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(answer.body());
                    }
                }
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Self-signed certificate for 127.0.0.1 / localhost, made once per process with keytool. */
    private static synchronized SSLContext tls() throws Exception {
        if (sslContext != null) return sslContext;
        keyStoreFile = File.createTempFile("standin", ".p12");
        keyStoreFile.delete();
        keyStoreFile.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        sslContext = context;
        return context;
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        List<String> fail = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--fail")) fail.add(args[++i]);
        }
        StandInServers servers = start(port);
        fail.forEach(servers::fail);
        System.out.println("stand-in servers at " + servers.baseUrl());
        System.out.println("certificate: " + keyStoreFile + " (PKCS12, password " + new String(PASSWORD) + ")");
        if (!fail.isEmpty()) System.out.println("failing: " + fail);
        Thread.currentThread().join();
    }
}
