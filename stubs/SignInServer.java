// A stand-in for the sign-in service, which can't be had here; used by the launcher's README and tests.
// Usage: java stubs/SignInServer.java <port> <account> [<account> ...]
//   account = login:password:name:level:tags[:skinfile]   (tags comma-separated, may be empty)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import javax.imageio.ImageIO;

public class SignInServer {
    record Account(String password, String name, int level, List<String> tags, byte[] skin) {}

    static final Map<String, Account> ACCOUNTS = new HashMap<>();
    static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java stubs/SignInServer.java <port> <login:password:name:level:tags[:skinfile]> ...");
            System.exit(2);
        }
        for (int i = 1; i < args.length; i++) {
            String[] p = args[i].split(":", 6);
            if (p.length < 5) throw new IllegalArgumentException("bad account: " + args[i]);
            List<String> tags = new ArrayList<>();
            for (String t : p[4].split(",")) if (!t.isEmpty()) tags.add(t);
            byte[] skin = p.length == 6 && !p[5].isEmpty() ? Files.readAllBytes(Path.of(p[5])) : makeSkin(p[2]);
            ACCOUNTS.put(p[0], new Account(p[1], p[2], Integer.parseInt(p[3]), tags, skin));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", SignInServer::handle);
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        try (ex) {
            if (!ex.getRequestURI().getPath().equals("/auth")) { send(ex, 404, "{\"error\":\"Not found\"}"); return; }
            if (!ex.getRequestMethod().equals("POST")) { send(ex, 405, "{\"error\":\"Method not allowed\"}"); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String login = field(body, "login"), password = field(body, "password");
            if (login == null || password == null) { send(ex, 400, "{\"error\":\"Bad request body\"}"); return; }
            if (login.isEmpty() || password.isEmpty()) { send(ex, 400, "{\"error\":\"Login and password are required\"}"); return; }
            Account a = ACCOUNTS.get(login);
            if (a == null || !a.password().equals(password)) { send(ex, 403, "{\"error\":\"Invalid login or password\"}"); return; }
            byte[] t = new byte[16];
            RANDOM.nextBytes(t);
            StringBuilder token = new StringBuilder();
            for (byte b : t) token.append(String.format("%02x", b));
            StringJoiner tags = new StringJoiner(",", "[", "]");
            for (String tag : a.tags()) tags.add(quote(tag));
            String uuid = UUID.nameUUIDFromBytes(("player:" + a.name()).getBytes(StandardCharsets.UTF_8)).toString();
            send(ex, 200, "{\"name\":" + quote(a.name()) + ",\"uuid\":\"" + uuid + "\",\"accessToken\":\"" + token
                    + "\",\"level\":" + a.level() + ",\"tags\":" + tags + ",\"skin\":\""
                    + Base64.getEncoder().encodeToString(a.skin()) + "\"}");
        }
    }

    // Reads the string value of "key" from a flat JSON object; null if missing or not a string.
    static String field(String json, String key) {
        int i = json.indexOf("\"" + key + "\"");
        if (i < 0) return null;
        i += key.length() + 2;
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) i++;
        if (i >= json.length() || json.charAt(i++) != ':') return null;
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) i++;
        if (i >= json.length() || json.charAt(i++) != '"') return null;
        StringBuilder sb = new StringBuilder();
        for (; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') return sb.toString();
            if (c == '\\' && i + 1 < json.length()) c = json.charAt(++i); // \" \\ \/ only
            sb.append(c);
        }
        return null; // unterminated
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int code, String json) throws java.io.IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }

    // 64x64 ARGB skin: transparent except an opaque face square (8..15, 8..15) coloured from the name.
    static byte[] makeSkin(String name) throws java.io.IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        int argb = 0xFF000000 | (name.hashCode() & 0xFFFFFF);
        for (int y = 8; y < 16; y++) for (int x = 8; x < 16; x++) img.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
