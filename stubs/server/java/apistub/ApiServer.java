// Stand-in replacement server for the CoinGecko and exchange-rate APIs, used in tests and local runs.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

    private static final String COINGECKO_PREFIX = "/api/v3/";

    /** One coin of the data file; prices and market caps are in USD. */
    private record Coin(String id, String symbol, String name,
                        @SerializedName("usd_price") BigDecimal price,
                        @SerializedName("usd_market_cap") BigDecimal marketCap,
                        @SerializedName("change_24h_percent") BigDecimal change24h) {
    }

    /** The data file: the coins and the units of each currency per 1 USD. */
    private record Data(List<Coin> coins, Map<String, BigDecimal> rates) {
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final byte[] coinPng;
    private final HttpServer server;
    private final String baseUrl;

    private ApiServer(Data data, byte[] coinPng, int port) throws IOException {
        this.data = data;
        this.coinPng = coinPng;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Loads the data file and its PNG and starts serving on a free loopback port. */
    public static ApiServer start() throws IOException {
        return start(0);
    }

    /** As start(), on the given loopback port (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        Path dataFile = Path.of(System.getProperty("apistub.data", "stubs/server/data.json"));
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        Path png = dataFile.toAbsolutePath().resolveSibling("coin.png");
        ApiServer api = new ApiServer(data, Files.readAllBytes(png), port);
        api.server.start();
        return api;
    }

    public String coinGeckoBaseUrl() {
        return baseUrl + COINGECKO_PREFIX.substring(1);
    }

    public String exchangeRateBaseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start();
        System.out.println("CoinGecko base URL:     " + api.coinGeckoBaseUrl());
        System.out.println("Exchange-rate base URL: " + api.exchangeRateBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            try {
                route(exchange);
            } catch (IllegalArgumentException e) {
                sendJson(exchange, 400, error(e.getMessage()));
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (!"GET".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 404, error("not found"));
        } else if (path.startsWith(COINGECKO_PREFIX)) {
            coinGecko(exchange, path.substring(COINGECKO_PREFIX.length()), query);
        } else if (path.startsWith("/v6/")) {
            exchangeRates(exchange, path.substring(1).split("/", -1));
        } else if (path.matches("/images/[^/]+\\.png")) {
            send(exchange, 200, "image/png", coinPng);
        } else {
            sendJson(exchange, 404, error("not found"));
        }
    }

    private void coinGecko(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.equals("coins/list")) {
            JsonArray list = new JsonArray();
            for (Coin coin : data.coins()) {
                list.add(identity(coin));
            }
            sendJson(exchange, 200, list);
        } else if (path.equals("coins/markets")) {
            sendJson(exchange, 200, markets(query));
        } else if (path.equals("simple/price")) {
            sendJson(exchange, 200, prices(query));
        } else if (path.matches("coins/[^/]+")) {
            Coin coin = findCoin(path.substring("coins/".length()));
            if (coin == null) {
                sendJson(exchange, 404, error("coin not found"));
            } else {
                sendJson(exchange, 200, detail(coin));
            }
        } else {
            sendJson(exchange, 404, error("not found"));
        }
    }

    private JsonArray markets(Map<String, String> query) {
        // Only usd is accepted as vs_currency, and anything else gives 400; CoinGecko quotes
        // markets in many currencies, eur among them.
        requireUsd(query.get("vs_currency"));
        Comparator<Coin> byMarketCap = Comparator.comparing(Coin::marketCap);
        // Only the two market-cap orders are served; CoinGecko also sorts by volume and id, which
        // here gives 400.
        String order = query.getOrDefault("order", "market_cap_desc");
        if (order.equals("market_cap_desc")) {
            byMarketCap = byMarketCap.reversed();
        } else if (!order.equals("market_cap_asc")) {
            throw new IllegalArgumentException("unsupported order: " + order);
        }
        // per_page has no upper limit here, while CoinGecko allows at most 250.
        int perPage = positiveInt(query, "per_page", 100);
        int page = positiveInt(query, "page", 1);
        List<Coin> sorted = new ArrayList<>(data.coins());
        sorted.sort(byMarketCap);
        long from = (long) (page - 1) * perPage;
        JsonArray result = new JsonArray();
        for (long i = from; i < sorted.size() && i < from + perPage; i++) {
            Coin coin = sorted.get((int) i);
            JsonObject json = identity(coin);
            json.addProperty("image", imageUrl(coin));
            json.addProperty("current_price", coin.price());
            json.addProperty("market_cap", coin.marketCap());
            json.addProperty("price_change_percentage_24h", coin.change24h());
            result.add(json);
        }
        return result;
    }

    private JsonObject detail(Coin coin) {
        JsonObject image = new JsonObject();
        for (String size : new String[] {"thumb", "small", "large"}) {
            image.addProperty(size, imageUrl(coin));
        }
        JsonObject marketData = new JsonObject();
        marketData.add("current_price", usd(coin.price()));
        marketData.add("market_cap", usd(coin.marketCap()));
        marketData.addProperty("price_change_percentage_24h", coin.change24h());
        JsonObject json = identity(coin);
        json.add("image", image);
        json.add("market_data", marketData);
        return json;
    }

    private JsonObject prices(Map<String, String> query) {
        // The same usd-only rule applies to vs_currencies, where CoinGecko accepts a
        // comma-separated list of currencies.
        requireUsd(query.get("vs_currencies"));
        boolean withChange = "true".equals(query.get("include_24hr_change"));
        JsonObject result = new JsonObject();
        for (String id : query.getOrDefault("ids", "").split(",")) {
            Coin coin = findCoin(id.trim());
            if (coin != null) {
                JsonObject price = usd(coin.price());
                if (withChange) {
                    price.addProperty("usd_24h_change", coin.change24h());
                }
                result.add(coin.id(), price);
            }
        }
        return result;
    }

    /** Answers v6/{key}/latest/{base}; only USD is supported as the base currency. */
    private void exchangeRates(HttpExchange exchange, String[] segments) throws IOException {
        // Any non-empty key segment is accepted without checking, whereas the real exchange-rate
        // service rejects invalid keys.
        if (segments.length != 4 || segments[1].isEmpty() || !segments[2].equals("latest")) {
            sendJson(exchange, 404, error("not found"));
        } else if (!segments[3].equals("USD")) {
            JsonObject json = new JsonObject();
            json.addProperty("result", "error");
            json.addProperty("error-type", "unsupported-code");
            sendJson(exchange, 404, json);
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("result", "success");
            json.addProperty("base_code", "USD");
            json.add("conversion_rates", gson.toJsonTree(data.rates()));
            sendJson(exchange, 200, json);
        }
    }

    private Coin findCoin(String id) {
        return data.coins().stream().filter(coin -> coin.id().equals(id)).findFirst().orElse(null);
    }

    private JsonObject identity(Coin coin) {
        JsonObject json = new JsonObject();
        json.addProperty("id", coin.id());
        json.addProperty("symbol", coin.symbol());
        json.addProperty("name", coin.name());
        return json;
    }

    private String imageUrl(Coin coin) {
        return baseUrl + "images/" + coin.id() + ".png";
    }

    private static JsonObject usd(BigDecimal value) {
        JsonObject json = new JsonObject();
        json.addProperty("usd", value);
        return json;
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private static void requireUsd(String currency) {
        if (!"usd".equalsIgnoreCase(currency)) {
            throw new IllegalArgumentException("only usd is supported as the quote currency");
        }
    }

    private static int positiveInt(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        try {
            int number = value == null ? fallback : Integer.parseInt(value);
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new IllegalArgumentException("invalid " + name + ": " + value);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
