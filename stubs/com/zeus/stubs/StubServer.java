/*
 * Serves every request through one context that hands the path and the parsed JSON body to answer,
 * which holds the instance lock, so the test setup calls addCdKey and addGift never interleave
 * with a request. A RuntimeException there, including one from a missing or malformed body,
 * becomes a 500 answer. A success answer carries no "code" field, so getIntValue returns 0 and the
 * status is 200. The port is picked by the system when the server binds to port 0, so callers read
 * it back from url() after start.
 */
package com.zeus.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the SDK's server: an HTTP server on a loopback port, started in-process by the tests
 * and the example with the data they give it. It takes JSON posts, answers 200 with a JSON body, or
 * another status with {"code", "msg"}: orders (checks the sign with the app key, answers the order
 * ID and a new extension), cd keys (each redeems once), gift lists per role (pending gifts with a
 * magic number; confirming it clears them), gold (a balance per aid) and pay analytics (kept).
 */
public class StubServer {

    private final HttpServer server;

    private final String appKey;

    private final Map<String, String> cdKeys = new HashMap<String, String>();

    private final Map<String, List<JSONObject>> pendingGifts = new HashMap<String, List<JSONObject>>();

    private final Map<String, String> magicNumRoles = new HashMap<String, String>();

    private final Map<String, Integer> gold = new HashMap<String, Integer>();

    /** The pay events posted to the analytics path, in order. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());

    private StubServer(String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject answer;
            try {
                answer = answer(exchange.getRequestURI().getPath(), JSON.parseObject(read(exchange.getRequestBody())));
            } catch (RuntimeException e) {
                answer = refuse(500, String.valueOf(e));
            }
            byte[] bytes = answer.toJSONString().getBytes("UTF-8");
            exchange.sendResponseHeaders(answer.getIntValue("code") == 0 ? 200 : answer.getIntValue("code"), bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
    }

    public static StubServer start(String appKey) throws IOException {
        return new StubServer(appKey);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addCdKey(String cdKey, String reward) {
        cdKeys.put(cdKey, reward);
    }

    public synchronized void addGift(String roleId, String giftId, int count) {
        JSONObject gift = new JSONObject();
        gift.put("giftId", giftId);
        gift.put("count", count);
        if (!pendingGifts.containsKey(roleId)) {
            pendingGifts.put(roleId, new ArrayList<JSONObject>());
        }
        pendingGifts.get(roleId).add(gift);
    }

    private synchronized JSONObject answer(String path, JSONObject body) throws IOException {
        JSONObject answer = new JSONObject(true);
        switch (path) {
            case "/order":
                Map<String, String> params = new TreeMap<String, String>();
                for (String key : body.keySet()) {
                    params.put(key, body.getString(key));
                }
                String sign = params.remove("sign");
                StringBuilder signed = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                        signed.append(signed.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
                    }
                }
                if (!md5(signed + appKey).equals(sign)) {
                    return refuse(400, "sign error");
                }
                answer.put("orderID", params.get("orderID"));
                answer.put("extension", "ext_" + UUID.randomUUID().toString().replace("-", ""));
                return answer;
            case "/cdkey/use":
                String reward = cdKeys.remove(body.getString("cdKey"));
                if (reward == null) {
                    return refuse(400, "cd key is unknown or used");
                }
                answer.put("cdKey", body.getString("cdKey"));
                answer.put("reward", reward);
                return answer;
            case "/gift/list":
                List<JSONObject> gifts = pendingGifts.get(body.getString("roleId"));
                if (gifts != null && !gifts.isEmpty()) {
                    String magicNum = UUID.randomUUID().toString();
                    magicNumRoles.put(magicNum, body.getString("roleId"));
                    answer.put("magicNum", magicNum);
                    answer.put("gifts", gifts);
                }
                return answer;
            case "/gift/confirm":
                String roleId = magicNumRoles.remove(body.getString("magicNum"));
                if (roleId == null) {
                    return refuse(400, "unknown magicNum");
                }
                pendingGifts.remove(roleId);
                return answer;
            case "/gold/give":
            case "/gold/query":
                // A query carries no count, so it adds nothing.
                Integer balance = gold.get(body.getString("aid"));
                balance = (balance == null ? 0 : balance) + body.getIntValue("count");
                gold.put(body.getString("aid"), balance);
                answer.put("gold", balance);
                return answer;
            case "/analytics/pay":
                events.add(body);
                return answer;
            default:
                return refuse(404, "no such path: " + path);
        }
    }

    private static JSONObject refuse(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static String md5(String content) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
