// Stand-in for the app's sign-in and billing backend (ApiSource.baseUrl): the five calls of
// CallAdapterApiService on localhost in the {code, message, data} envelope; plans come from
// plans.json beside this file. Orders are created unpaid and nothing here ever marks one paid.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Backend {
    // The system property ApiSource reads its base URL from.
    public static final String URL_PROPERTY = "api.baseUrl";
    private static final String PLANS = "stubs/backend/plans.json";

    private static HttpServer server;
    private static int port;
    private static int orders;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, JsonObject> bills = new HashMap<>();

    // Starts the server once (again on the same port after stop) and points the app at it.
    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/api/v1/oauth/wechat/login_with_info", Backend::login);
        server.createContext("/api/v1/plan", exchange -> answer(exchange, 0, "ok", plans()));
        server.createContext("/api/v1/bill", exchange -> {
            if (user(exchange) == null) answer(exchange, 401, "请先登录", null);
            else answer(exchange, 0, "ok", bills.get(token(exchange)));
        });
        server.createContext("/api/v1/folk", exchange -> {
            JsonObject user = user(exchange);
            if (user == null) {
                answer(exchange, 401, "请先登录", null);
                return;
            }
            body(exchange).getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            answer(exchange, 0, "ok", null);
        });
        server.createContext("/api/v1/servicePlan/", Backend::payWithWechat);
        server.start();
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static void login(HttpExchange exchange) throws IOException {
        JsonObject param = body(exchange).getAsJsonObject();
        JsonObject info = param.getAsJsonObject("userInfo");
        String openid = info == null || info.get("openid") == null ? "" : info.get("openid").getAsString();
        if (openid.isEmpty()) {
            answer(exchange, 400, "缺少openid", null);
            return;
        }
        String token = tokens.computeIfAbsent(openid, id -> UUID.randomUUID().toString());
        users.computeIfAbsent(token, t -> new JsonObject()).add("userInfo", info);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        answer(exchange, 0, "ok", data);
    }

    private static void payWithWechat(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject plan = null;
        for (JsonElement p : plans()) {
            if (path.length == 7 && path[6].equals("payWithWechat") && p.getAsJsonObject().get("id").getAsString().equals(path[4])) plan = p.getAsJsonObject();
        }
        if (user(exchange) == null) {
            answer(exchange, 401, "请先登录", null);
        } else if (plan == null) {
            answer(exchange, 404, "套餐不存在", null);
        } else {
            String no = UUID.randomUUID().toString().replace("-", "");
            JsonObject bill = new JsonObject();
            bill.addProperty("id", ++orders);
            bill.addProperty("createdDate", LocalDateTime.now().toString());
            bill.addProperty("no", no);
            bill.addProperty("method", "wechat");
            bill.addProperty("status", "unpaid");
            bill.addProperty("amount", Math.round(plan.get("realPrice").getAsDouble() * 100));
            bill.add("plan", plan);
            bills.put(token(exchange), bill);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", "wx" + no);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", no.substring(0, 16));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "stand-in");
            answer(exchange, 0, "ok", pay);
        }
    }

    private static JsonArray plans() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(PLANS)), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static JsonObject user(HttpExchange exchange) {
        return users.get(token(exchange));
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        byte[] bytes = new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
