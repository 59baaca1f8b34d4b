/*
 * Stand-in for the app's own API server (see README.md, "Stand-ins (stubs/)"): serves every
 * endpoint of data/network/api (DeviceApi, TaskApi, GiftCardsApi) and the Twitter follow call on
 * 127.0.0.1, from the state ApiState keeps. start(port) sets the system property
 * pocketflip.api.url to its base URL, which the app reads.
 */
package com.rentelio.pocketflip.stub;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

    public static final String URL_PROPERTY = "pocketflip.api.url";

    private static final String SEED = "/pocketflip-api-seed.json";
    private static final List<String> ROUTES = Arrays.asList(
            "GET /api/v1/devices/me",
            "PATCH /api/v1/devices/me",
            "POST /api/v1/invites",
            "GET /api/v1/tasks",
            "GET /api/v1/tasks/{id}",
            "POST /api/v1/task_transactions",
            "PATCH /api/v1/task_transactions/{id}",
            "PATCH /api/v1/task_transactions/{id}/complete",
            "GET /api/v1/gift_cards",
            "GET /api/v1/gift_cards/owned",
            "POST /api/v1/gift_cards");

    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(ApiState.Internal.class) != null;
                }

                @Override public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .disableHtmlEscaping()
            .create();

    private final HttpServer server;
    private final String baseUrl;
    private final ApiState state;

    private ApiServer(HttpServer server) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try (Reader seed = new InputStreamReader(ApiServer.class.getResourceAsStream(SEED),
                StandardCharsets.UTF_8)) {
            this.state = new ApiState(new Gson().fromJson(seed, ApiState.Seed.class), baseUrl);
        }
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) and sets pocketflip.api.url to the base URL. */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(server);
        server.createContext("/", api::handle);
        server.start();
        System.setProperty(URL_PROPERTY, api.baseUrl);
        return api;
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** Serves on the port given as the first argument (8080 without one) until the process ends. */
    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("PocketFlip API stand-in at " + api.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        String path = exchange.getRequestURI().getPath();
        try {
            String method = exchange.getRequestMethod();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            if (method.equals("POST") && (path.equals("/api/v1/devices") || path.equals("/api/v1/invites")
                    || path.equals("/api/v1/gift_cards") || path.equals("/api/v1/task_transactions"))) {
                status = 201;
            }
            answer = route(method, path, params, body, exchange.getRequestHeaders());
        } catch (ApiState.ApiError e) {
            status = e.status;
            answer = error(path, e);
        } catch (IllegalStateException | NumberFormatException e) {
            // A body of the wrong shape, e.g. a "device" that is no object or a task id that is no number.
            status = 400;
            answer = error(path, new ApiState.ApiError(400, 100, "Malformed request: " + e.getMessage()));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, Map<String, String> params, String body, Headers headers) {
        if (path.equals("/1.1/friendships/create.json") && method.equals("POST")) {
            // user_id is read from the query string only here, while Twitter also reads POST
            // parameters from a form-encoded body and accepts screen_name in place of user_id.
            return state.twitterFollow(headers.getFirst("Authorization"), params.get("user_id"));
        }
        if (path.equals("/api/v1/devices") && method.equals("POST")) {
            return state.register(device(body));
        }
        String route = method + " " + path.replaceAll("/-?\\d+(?=/|$)", "/{id}");
        if (!ROUTES.contains(route)) {
            throw new ApiState.ApiError(404, 104, "No route " + method + " " + path);
        }
        ApiState.Device device = state.authenticate(headers.getFirst("X-Authorization"));
        long id = 0;
        for (String segment : path.split("/")) {
            if (segment.matches("-?\\d+")) {
                id = Long.parseLong(segment);
            }
        }
        switch (route) {
            case "GET /api/v1/devices/me":
                return state.device(device);
            case "PATCH /api/v1/devices/me":
                return state.updateDevice(device, device(body));
            case "POST /api/v1/invites":
                params.putAll(form(body));
                return state.applyInviteCode(device, params.get("invite_code"));
            case "GET /api/v1/tasks":
                return state.tasks(device, params.get("task_category"));
            case "GET /api/v1/tasks/{id}":
                return state.task(id);
            case "POST /api/v1/task_transactions":
                return state.startTask(device, member(member(json(body), "task"), "id").getAsLong());
            case "PATCH /api/v1/task_transactions/{id}":
                return state.taskTransaction(device, id);
            case "PATCH /api/v1/task_transactions/{id}/complete":
                return state.completeTask(device, id);
            case "GET /api/v1/gift_cards":
                return state.giftCards(device, params.get("country_code"));
            case "GET /api/v1/gift_cards/owned":
                return state.ownedCards(device);
            default: // POST /api/v1/gift_cards
                params.putAll(form(body));
                String cardId = params.get("id");
                if (cardId == null || !cardId.matches("\\d+")) {
                    throw new ApiState.ApiError(400, 100, "id is missing");
                }
                return state.claim(device, Long.parseLong(cardId));
        }
    }

    /**
     * Gift card calls answer errors as {"errors":[message]} (ErrorsResponse), the Twitter call as
     * {"errors":[{"code","message"}]}, every other call as {"error":{"code","message"}}
     * (ErrorResponse).
     */
    private static Object error(String path, ApiState.ApiError e) {
        Map<String, Object> detail = new HashMap<>();
        detail.put("code", e.code);
        detail.put("message", e.getMessage());
        if (path.startsWith("/api/v1/gift_cards")) {
            return Collections.singletonMap("errors", Collections.singletonList(e.getMessage()));
        } else if (path.startsWith("/1.1/")) {
            return Collections.singletonMap("errors", Collections.singletonList(detail));
        }
        return Collections.singletonMap("error", detail);
    }

    /** The "device" object of a DeviceRequest body. */
    private static JsonObject device(String body) {
        return member(json(body), "device").getAsJsonObject();
    }

    private static JsonElement json(String body) {
        try {
            return new JsonParser().parse(body);
        } catch (JsonParseException e) {
            throw new ApiState.ApiError(400, 100, "Body is not JSON");
        }
    }

    private static JsonElement member(JsonElement element, String key) {
        if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(key)
                || element.getAsJsonObject().get(key).isJsonNull()) {
            throw new ApiState.ApiError(400, 100, key + " is missing");
        }
        return element.getAsJsonObject().get(key);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
