// Stands in for the app's web API, which can't be had: a small working replacement keeping everything in memory.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    // settings
    static final int GIFT_POINTS = 50;
    // scratch cards: {min prize, max prize, scratches a day}
    static final int[] DIAMOND = {10, 100, 5}, CHEST = {20, 200, 3}, GOLD = {50, 500, 2};
    static final int REFERRAL_OWNER_BONUS = 100, REFERRAL_NEW_USER_BONUS = 50;
    static final long REDEEM_COINS = 500000;
    static final int REDEEM_DOLLARS = 5;
    static final String WRONG_LOGIN = "Sorry, your email or password is incorrect";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String name, email, password, code;
        long coins;
        final List<String[]> history = new ArrayList<>(); // {userAction, created_at}, oldest first
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<String[]> redeemRequests = new ArrayList<>(); // {email, paymentEmail, dollars}
    private final List<String[]> feedback = new ArrayList<>(); // {email, message}
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ApiServer s = start(Integer.parseInt(args[0]));
        System.out.println("ApiServer listening on http://localhost:" + s.port() + "/");
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String answer;
        try {
            answer = answer(ex.getRequestURI().getPath().substring(1), p);
        } catch (RuntimeException e) {
            answer = "Contact me for this error: " + e;
        }
        byte[] out = ((answer == null ? "" : answer) + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> p) {
        String email = p.getOrDefault("email", "");
        switch (path) {
            case "daily_gift":
                return "A1gift" + today() + "A2B1" + GIFT_POINTS + "B2";
            case "diamond_scratch":
                return card("diamond", DIAMOND);
            case "chest_scratch":
                return card("chest", CHEST);
            case "gold_scratch":
                return card("gold", GOLD);
            case "signup":
                return signup(p.getOrDefault("name", ""), email, p.getOrDefault("password", ""), p.getOrDefault("code", ""));
            case "leaderboard":
                return leaderboard();
            case "feedback":
                String message = p.getOrDefault("message", "");
                if (message.trim().isEmpty()) {
                    return "Sorry, your message is empty";
                }
                feedback.add(new String[] {email, message});
                return "M1Thank you for your feedback M2";
            default:
        }
        User u = users.get(email);
        boolean known = u != null && u.password.equals(p.get("password"));
        switch (path) {
            case "user_info":
                return known ? "M1" + u.coins + "M2N1" + u.name + "N2A1" + rank(u) + "A2" : WRONG_LOGIN;
            case "add_points":
                if (!known) {
                    return WRONG_LOGIN;
                }
                long points = Long.parseLong(p.getOrDefault("points", "").trim());
                add(u, points, p.getOrDefault("section", "") + " +" + points);
                return "M1" + points + " coins added M2";
            case "profile":
                return known ? "N1" + u.name + "N2E1" + u.email + "E2R1" + u.code + "R2" : WRONG_LOGIN;
            case "coins_history":
                return known ? history(u) : WRONG_LOGIN;
            case "redeem":
                return known ? redeem(u, p.getOrDefault("paymentEmail", "")) : WRONG_LOGIN;
            default:
                return null;
        }
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String card(String name, int[] card) {
        return "C1" + card[0] + "-" + card[1] + "C2Y1" + card[2] + "Y2T1" + name + today() + "T2";
    }

    private static void add(User u, long points, String action) {
        u.coins += points;
        u.history.add(new String[] {action, LocalDateTime.now().format(TIME)});
    }

    private String signup(String name, String email, String password, String code) {
        if (name.trim().isEmpty() || email.trim().isEmpty() || password.isEmpty()) {
            return "Sorry, all fields are required";
        }
        if (users.containsKey(email)) {
            return "Sorry, this email is already registered";
        }
        User u = new User();
        u.name = name;
        u.email = email;
        u.password = password;
        u.code = "DV" + (1001 + users.size());
        for (User owner : users.values()) {
            if (owner.code.equalsIgnoreCase(code.trim())) {
                add(owner, REFERRAL_OWNER_BONUS, "Referral bonus +" + REFERRAL_OWNER_BONUS);
                add(u, REFERRAL_NEW_USER_BONUS, "Referral code used +" + REFERRAL_NEW_USER_BONUS);
            }
        }
        users.put(email, u);
        return "M1Your account is created M2";
    }

    private int rank(User u) {
        return 1 + (int) users.values().stream().filter(o -> o.coins > u.coins).count();
    }

    private String leaderboard() {
        List<User> best = new ArrayList<>(users.values());
        best.sort(Comparator.comparingLong((User o) -> o.coins).reversed());
        StringBuilder sb = new StringBuilder("[");
        for (User o : best) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"name\":").append(json(o.name))
                    .append(",\"bestScore\":").append(json(String.valueOf(o.coins))).append('}');
        }
        return sb.append(']').toString();
    }

    private static String history(User u) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = u.history.size() - 1; i >= 0; i--) {
            String[] row = u.history.get(i);
            sb.append(sb.length() > 1 ? "," : "").append("{\"userAction\":").append(json(row[0]))
                    .append(",\"created_at\":").append(json(row[1])).append('}');
        }
        return sb.append(']').toString();
    }

    private String redeem(User u, String paymentEmail) {
        if (u.coins < REDEEM_COINS) {
            return "M1Sorry, you need " + REDEEM_COINS + " coins to redeem, you have " + u.coins + "M2";
        }
        redeemRequests.add(new String[] {u.email, paymentEmail, "$" + REDEEM_DOLLARS});
        add(u, -REDEEM_COINS, "Redeem $" + REDEEM_DOLLARS + " -" + REDEEM_COINS);
        return "M1Your request of $" + REDEEM_DOLLARS + " is sent, payment to " + paymentEmail + " within 7-15 days M2";
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }
}
