/*
 * Stand-in for the app's server: a small HTTP server that answers the commands the app's tasks
 * POST to /mobile/mainRequest.htm, from accounts kept in memory. Not the real server.
 * Run alone with the port as its argument (8080 when none is given).
 */
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppServer {

    static class Account {
        String userId, userStr, password, pwdSecurity, name, nickName, cardName, cardCode, verifyCode;
        /** Each coupon's status. */
        final List<String> coupons = new ArrayList<>();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    /** Activation codes not used yet. */
    private final Set<String> activeCodes = new HashSet<>(Set.of("TRIP-A", "TRIP-B"));
    private final HttpServer server;

    /** Seeds the accounts and starts serving on the port (0: any free one). */
    public AppServer(int port) throws IOException {
        Account account = new Account();
        account.userId = "10001";
        account.userStr = "traveler";
        account.password = "trip2026";
        account.name = "Li Lei";
        account.nickName = "Trav";
        account.cardName = "ID card";
        account.cardCode = "110101199001011234";
        account.verifyCode = "8642";
        account.coupons.add("1");
        accounts.put(account.userId, account);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile/mainRequest.htm", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port();
        System.out.println("app server stand-in on http://127.0.0.1:" + port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json = URLDecoder.decode(body.substring(body.indexOf('=') + 1), StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        JsonObject reply;
        synchronized (this) {
            reply = answer(request.get("cmd").getAsString(), request.getAsJsonObject("params"));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String cmd, JsonObject params) {
        if (cmd.equals("login")) {
            for (Account account : accounts.values()) {
                if (account.userStr.equals(get(params, "userStr")) && account.password.equals(get(params, "password"))) {
                    JsonObject reply = reply("0", "Logged in");
                    reply.addProperty("userId", account.userId);
                    return reply;
                }
            }
            return reply("1", "Wrong user or password");
        }
        Account account = accounts.get(get(params, "userId"));
        if (account == null) {
            return reply("1", "Unknown user");
        }
        switch (cmd) {
            case "getAccInfoCount": {
                String status = get(params, "cbStatus");
                JsonObject reply = reply("0", "OK");
                reply.addProperty("count", String.valueOf(account.coupons.stream()
                        .filter(coupon -> status == null || status.equals(coupon)).count()));
                return reply;
            }
            case "queryUserInfo": {
                JsonObject reply = reply("0", "OK");
                reply.addProperty("name", account.name);
                reply.addProperty("nickName", account.nickName);
                reply.addProperty("cardName", account.cardName);
                reply.addProperty("cardCode", account.cardCode);
                return reply;
            }
            case "modifyUserInfo":
                if (params.has("nickName")) {
                    account.nickName = get(params, "nickName");
                }
                if (params.has("cardName")) {
                    account.cardName = get(params, "cardName");
                }
                if (params.has("cardCode")) {
                    account.cardCode = get(params, "cardCode");
                }
                return reply("0", "Saved");
            case "modifyUserPwd":
                if (!get(params, "pwd").equals(get(params, "surePwd"))) {
                    return reply("1", "Passwords differ");
                }
                account.password = get(params, "pwd");
                account.pwdSecurity = get(params, "pwdSecurity");
                return reply("0", "Password changed");
            case "queryVerification":
                return account.verifyCode.equals(get(params, "verifyCode"))
                        ? reply("0", "Verification code matches") : reply("1", "Wrong verification code");
            case "modifyVerificationInfo":
                if (!account.verifyCode.equals(get(params, "oldCode")) || !account.password.equals(get(params, "pwd"))) {
                    return reply("1", "Wrong old code or password");
                }
                account.verifyCode = get(params, "newCode");
                return reply("0", "Verification code changed");
            case "activeCoupon":
                if (!activeCodes.remove(get(params, "activeCode"))) {
                    return reply("1", "Unknown or used code");
                }
                account.coupons.add("0");
                return reply("0", "Coupon activated");
            default:
                return reply("1", "Unknown command " + cmd);
        }
    }

    private static String get(JsonObject params, String key) {
        return params.has(key) ? params.get(key).getAsString() : null;
    }

    private static JsonObject reply(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }
}
