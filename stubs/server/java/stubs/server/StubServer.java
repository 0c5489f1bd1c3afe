/*
 * Stand-in for the app's backend, which can't be had here: the JSON:API resource API (ROOT3.1/...), the API
 * version status (ROOTversion/status), the OAuth token endpoint (ROOToauth/token), the Google Places API
 * (ROOTplaces/autocomplete/json, ROOTplaces/details/json), the web pages (ROOTweb/...), the install-referrer host
 * (ROOTSP2J) and the tracking pixels (ROOTpixel/...). Plain JDK HTTP server on this machine; the data set is
 * data.json beside this class, images are PNGs drawn here, and the state of devices, users and sessions lives in
 * memory. Start: StubServer.start(port) (0 = a free port) returns ROOT, e.g. http://localhost:8089/.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

  private static final Map<String, StubServer> RUNNING = new ConcurrentHashMap<>();
  private static final String JSON_API = "application/vnd.api+json";
  private static final ZoneId VIENNA = ZoneId.of("Europe/Vienna");
  private static final String[] DAYS =
      {"Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag", "Sonntag"};
  private static final int[] PALETTE = {0xe53935, 0x43a047, 0x1e88e5, 0xfb8c00, 0x8e24aa, 0x00897b,
      0xfdd835, 0x6d4c41, 0xd81b60, 0x3949ab, 0x7cb342, 0x546e7a};
  private static final String[][] SUBSCRIPTION_RELATIONSHIPS = {
      {"devices-subscriptions-company", "device_companies"},
      {"devices-subscriptions-company-categories", "device_companies_categories"},
      {"devices-subscriptions-company-catalogues", "device_companies_catalogues"},
      {"devices-subscriptions-shopping-centers", "device_shopping_centers"},
      {"devices-subscriptions-search-terms", "device_search_terms"}};
  private static final int SEARCH_TERM_LIMIT = 10;
  private static final long TOKEN_LIFETIME_MS = 3600_000L;
  private static final JsonParser PARSER = new JsonParser();
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final SecureRandom RANDOM = new SecureRandom();

  private final HttpServer http;
  private final String root;
  private final JsonObject config;
  private final Map<String, Map<String, JsonObject>> data = new LinkedHashMap<>();
  private final Map<String, byte[]> images = new ConcurrentHashMap<>();
  private final Map<String, Device> devices = new LinkedHashMap<>();
  private final Map<Long, User> users = new LinkedHashMap<>();
  private final Map<String, Session> sessions = new HashMap<>();
  private final Map<String, Session> refreshTokens = new HashMap<>();
  private final List<String> installs = new ArrayList<>();
  private final List<String> pixels = new ArrayList<>();
  private final List<JsonObject> logs = new ArrayList<>();
  private final List<JsonObject> mails = new ArrayList<>();
  private long sequence = 5000;

  /** Starts a server on the given port of this machine (0: a free one) and returns its root URL. */
  public static String start(int port) throws IOException {
    StubServer server = new StubServer(port);
    RUNNING.put(server.root, server);
    return server.root;
  }

  public static void stop(String root) {
    StubServer server = RUNNING.remove(root);
    if (server != null) {
      server.http.stop(0);
    }
  }

  /**
   * A copy of what the server holds for devices (registration, location, settings, subscriptions), users
   * (profile, points, shopping list, locations, orders, password-reset token), and the recorded install
   * referrers, pixel hits, paid-view logs and password mails.
   */
  public static JsonObject state(String root) {
    StubServer server = RUNNING.get(root);
    synchronized (server) {
      return PARSER.parse(GSON.toJson(server.stateJson())).getAsJsonObject();
    }
  }

  /** Merges attributes into a resource of the data set, creating it when missing (e.g. a newer app version). */
  public static void update(String root, String type, String id, JsonObject attributes) {
    StubServer server = RUNNING.get(root);
    synchronized (server) {
      JsonObject raw = server.all(type).computeIfAbsent(id, k -> {
        JsonObject created = new JsonObject();
        created.addProperty("id", k);
        return created;
      });
      for (Map.Entry<String, JsonElement> entry : attributes.entrySet()) {
        raw.add(entry.getKey(), entry.getValue());
      }
    }
  }

  private StubServer(int port) throws IOException {
    try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"),
        StandardCharsets.UTF_8)) {
      config = PARSER.parse(in).getAsJsonObject();
    }
    for (Map.Entry<String, JsonElement> type : config.getAsJsonObject("resources").entrySet()) {
      for (JsonElement element : type.getValue().getAsJsonArray()) {
        all(type.getKey()).put(str(element.getAsJsonObject(), "id"), element.getAsJsonObject());
      }
    }
    for (JsonElement element : config.getAsJsonArray("users")) {
      loadUser(element.getAsJsonObject());
    }
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
      Thread thread = new Thread(runnable, "stub-server");
      thread.setDaemon(true);
      return thread;
    }));
    http.start();
    root = "http://localhost:" + http.getAddress().getPort() + "/";
  }

  // ---------------------------------------------------------------- state

  private static final class Scope {
    boolean dailyNotifications = true;
    boolean manualNotifications = true;
    final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
  }

  private static final class Device {
    String id;
    long number;
    JsonObject registration;
    JsonObject location;
    Long userId;
    final Scope scope = new Scope();
    final List<String> notifications = new ArrayList<>();
    int unseen;
  }

  private static final class User {
    long id;
    String email;
    String password;
    int providers;
    final Map<String, String> social = new HashMap<>();
    JsonObject attributes = new JsonObject();
    int points;
    final Scope scope = new Scope();
    final Map<String, JsonObject> shoppingList = new LinkedHashMap<>();
    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Set<String> redeemedCodes = new HashSet<>();
    final Set<String> awardedActions = new HashSet<>();
    String resetToken;
  }

  private static final class Session {
    String access;
    String refresh;
    Long userId;
    long expires;
  }

  private static final class Req {
    String method;
    String path;
    String rawQuery;
    final List<String> seg = new ArrayList<>();
    final Map<String, String> q = new LinkedHashMap<>();
    JsonElement body;
    String bodyText = "";
    com.sun.net.httpserver.Headers headers;
    String deviceId;
    Session session;
    User user;
    Double lat;
    Double lng;
    final Map<String, JsonObject> extra = new HashMap<>();
    int status = 200;
    JsonObject meta;
    String next;
  }

  private static final class ApiError extends RuntimeException {
    final int status;
    final String code;

    ApiError(int status, String code, String title) {
      super(title);
      this.status = status;
      this.code = code;
    }

    JsonObject document() {
      JsonObject error = new JsonObject();
      error.addProperty("status", String.valueOf(status));
      error.addProperty("code", code);
      error.addProperty("title", getMessage());
      JsonArray errors = new JsonArray();
      errors.add(error);
      JsonObject document = new JsonObject();
      document.add("errors", errors);
      return document;
    }
  }

  private void loadUser(JsonObject json) {
    User user = new User();
    user.id = json.get("id").getAsLong();
    user.email = str(json, "email");
    user.password = str(json, "password");
    user.points = json.has("points") ? json.get("points").getAsInt() : 0;
    user.attributes = json.getAsJsonObject("attributes");
    if (json.has("_expiry_days")) {
      user.attributes.addProperty("expiry_points_date", day(json.get("_expiry_days").getAsInt(), true));
    }
    for (JsonElement item : array(json, "shopping_list")) {
      JsonObject raw = item.getAsJsonObject();
      raw.addProperty("id", String.valueOf(++sequence));
      linkShoppingListItem(raw);
      user.shoppingList.put(str(raw, "id"), raw);
    }
    for (JsonElement location : array(json, "locations")) {
      JsonObject raw = location.getAsJsonObject();
      raw.addProperty("id", String.valueOf(++sequence));
      user.locations.put(str(raw, "id"), raw);
    }
    users.put(user.id, user);
  }

  private JsonObject stateJson() {
    JsonObject state = new JsonObject();
    JsonObject deviceStates = new JsonObject();
    for (Device device : devices.values()) {
      deviceStates.add(device.id, GSON.toJsonTree(device));
    }
    JsonObject userStates = new JsonObject();
    for (User user : users.values()) {
      userStates.add(String.valueOf(user.id), GSON.toJsonTree(user));
    }
    state.add("devices", deviceStates);
    state.add("users", userStates);
    state.add("installs", GSON.toJsonTree(installs));
    state.add("pixels", GSON.toJsonTree(pixels));
    state.add("logs", GSON.toJsonTree(logs));
    state.add("mails", GSON.toJsonTree(mails));
    return state;
  }

  private Device device(Req r) {
    Device device = devices.get(r.deviceId);
    if (device == null) {
      device = new Device();
      device.id = r.deviceId;
      device.number = devices.size() + 1;
      for (JsonObject notification : all("devices-notifications-items").values()) {
        if (!notification.has("_push")) {
          device.notifications.add(str(notification, "id"));
        }
      }
      device.unseen = device.notifications.size();
      devices.put(device.id, device);
    }
    return device;
  }

  private Scope scope(Req r) {
    return r.user != null ? r.user.scope : device(r).scope;
  }

  private User user(Req r) {
    if (r.user != null) {
      return r.user;
    }
    throw r.session == null ? new ApiError(401, "401", "Unauthorized")
        : new ApiError(403, "403", "Bitte melde dich an.");
  }

  // ---------------------------------------------------------------- HTTP

  private void handle(HttpExchange exchange) throws IOException {
    try {
      Req r = parse(exchange);
      if (r.path.startsWith("/img/")) {
        send(exchange, 200, "image/png", image(r));
        return;
      }
      synchronized (this) {
        route(exchange, r);
      }
    } catch (Exception e) {
      e.printStackTrace();
      send(exchange, 500, JSON_API, json(new ApiError(500, "500", "Serverfehler").document()));
    }
  }

  private void route(HttpExchange exchange, Req r) throws IOException {
    String path = r.path;
    if (path.startsWith("/pixel/")) {
      pixels.add(path + (r.rawQuery == null ? "" : "?" + r.rawQuery));
      if (r.q.containsKey("to")) {
        exchange.getResponseHeaders().add("Location", r.q.get("to"));
        send(exchange, 302, "text/plain", new byte[0]);
      } else {
        send(exchange, 200, "image/png", png(1, 1, 0xffffff));
      }
    } else if (path.equals("/SP2J")) {
      installs.add(r.q.get("transaction_id"));
      send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
    } else if (path.startsWith("/web/")) {
      web(exchange, r);
    } else if (path.startsWith("/places/")) {
      send(exchange, 200, "application/json", json(places(r)));
    } else if (path.equals("/oauth/token") && r.method.equals("POST")) {
      token(exchange, r);
    } else if (path.equals("/state")) {
      send(exchange, 200, "application/json", json(stateJson()));
    } else {
      JsonObject document;
      try {
        document = api(r);
      } catch (ApiError e) {
        r.status = e.status;
        document = e.document();
      }
      send(exchange, r.status, JSON_API, json(document));
    }
  }

  private Req parse(HttpExchange exchange) throws IOException {
    Req r = new Req();
    URI uri = exchange.getRequestURI();
    r.method = exchange.getRequestMethod();
    r.path = uri.getPath();
    r.rawQuery = uri.getRawQuery();
    r.headers = exchange.getRequestHeaders();
    if (r.rawQuery != null) {
      for (String pair : r.rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        String key = eq < 0 ? pair : pair.substring(0, eq);
        r.q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    if (r.path.startsWith("/3.1/")) {
      r.seg.addAll(Arrays.asList(r.path.substring(5).split("/")));
    }
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        bytes.write(buffer, 0, n);
      }
      r.bodyText = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
    }
    if (r.bodyText.startsWith("{") || r.bodyText.startsWith("[")) {
      r.body = PARSER.parse(r.bodyText);
    }
    String deviceId = r.headers.getFirst("Device-Id");
    r.deviceId = deviceId == null || deviceId.isEmpty() ? "unknown" : deviceId;
    r.lat = number(r.q.get("filter[lat]"));
    r.lng = number(r.q.get("filter[lng]"));
    return r;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }

  private static byte[] json(JsonElement element) {
    return GSON.toJson(element).getBytes(StandardCharsets.UTF_8);
  }

  // ---------------------------------------------------------------- resource API

  private JsonObject api(Req r) {
    if (r.path.equals("/version/status")) {
      JsonObject status = all("api-versions").get(r.q.getOrDefault("filter[version]", ""));
      r.meta = new JsonObject();
      r.meta.addProperty("status", status == null ? 3 : status.get("status").getAsInt());
      r.meta.addProperty("message", status == null ? "Diese Version der App wird nicht mehr unterstützt." : str(status, "message"));
      return doc(null, r);
    }
    if (r.path.equals("/devices/notifications") && r.method.equals("POST")) {
      return testPush(r);
    }
    if (r.seg.isEmpty()) {
      throw new ApiError(404, "404", "Nicht gefunden");
    }
    authenticate(r);
    if (is(r, "GET", "mobile-versions")) {
      return doc(first("mobile-versions"), r);
    } else if (is(r, "GET", "countries")) {
      return doc(refs("countries"), r);
    } else if (is(r, "GET", "units")) {
      return doc(refs("units"), r);
    } else if (is(r, "GET", "industries")) {
      return doc(refs("industries"), r);
    } else if (is(r, "GET", "static-pages")) {
      return doc(refs("static-pages"), r);
    } else if (is(r, "GET", "static-pages/*")) {
      return detail(r, "static-pages", false);
    } else if (is(r, "GET", "tutorials")) {
      for (Map.Entry<String, JsonObject> tutorial : all("tutorials").entrySet()) {
        if (String.valueOf(tutorial.getValue().get("_version")).equals(r.q.get("filter[version]"))) {
          return doc("tutorials/" + tutorial.getKey(), r);
        }
      }
      throw new ApiError(404, "404", "Kein Tutorial für diese Version");
    } else if (is(r, "POST", "logs")) {
      JsonObject log = attributes(bodyData(r));
      log.addProperty("device", r.deviceId);
      logs.add(log);
      r.status = 201;
      return created("logs", new JsonObject(), r);
    } else if (is(r, "GET", "geofences")) {
      List<String> geofences = refs("geofences");
      sortByDistance(geofences, r);
      r.meta = new JsonObject();
      r.meta.addProperty("geofence_refresh_distance", 5000);
      return doc(geofences.subList(0, Math.min(geofences.size(), integer(r, "page[limit]", 100))), r);
    } else if (is(r, "GET", "autosuggest")) {
      return autosuggest(r);
    } else if (is(r, "GET", "search")) {
      return doc(page(search(r.q.get("filter[term]"), r, null), r, 10), r);
    } else if (is(r, "GET", "search/offers")) {
      return doc(page(search(r.q.get("filter[term]"), r, "offers"), r, 10), r);
    } else if (is(r, "GET", "search/catalogues")) {
      return doc(page(search(r.q.get("filter[term]"), r, "catalogues"), r, 10), r);
    } else if (is(r, "GET", "super-content")) {
      List<String> content = new ArrayList<>();
      for (JsonElement ref : config.getAsJsonArray("super_content")) {
        if (valid(get(ref.getAsString())) && inIndustry(ref.getAsString(), r.q.get("filter[industry_id]"))) {
          content.add(ref.getAsString());
        }
      }
      return doc(content, r);
    } else if (is(r, "GET", "facilities/featured") || is(r, "GET", "facilities")) {
      List<String> facilities = new ArrayList<>();
      for (String type : new String[] {"stores", "shopping-centers"}) {
        for (String ref : refs(type)) {
          if ((r.seg.size() == 1 || bool(get(ref), "upsold")) && inIndustry(ref, r.q.get("filter[industry_id]"))) {
            facilities.add(ref);
          }
        }
      }
      sortByDistance(facilities, r);
      r.meta = new JsonObject();
      r.meta.add("ad_server_targeting",
          targeting("nearby", "industry_id=" + r.q.getOrDefault("filter[industry_id]", "0")));
      return doc(page(facilities, r, 10), r);
    } else if (is(r, "GET", "categories/*")) {
      return detail(r, "categories", false);
    } else if (is(r, "GET", "stores/*")) {
      return detail(r, "stores", true);
    } else if (is(r, "GET", "stores/*/categories")) {
      return doc(storeCategories("stores/" + found(r, "stores")), r);
    } else if (is(r, "GET", "stores/*/content")) {
      return doc(page(content("stores/" + found(r, "stores"), r.q.get("filter[category_id]"),
          "new".equals(r.q.get("sort")), null), r, 10), r);
    } else if (is(r, "GET", "stores/*/content/offers") || is(r, "GET", "stores/*/content/catalogues")) {
      return doc(page(content("stores/" + found(r, "stores"), null, false, r.seg.get(3)), r, 10), r);
    } else if (is(r, "GET", "shopping-centers/*")) {
      return detail(r, "shopping-centers", true);
    } else if (is(r, "GET", "shopping-centers/*/content")) {
      return doc(page(content("shopping-centers/" + found(r, "shopping-centers"), null, false, null), r, 10), r);
    } else if (is(r, "GET", "shopping-centers/*/galleries")) {
      return doc(strings(array(get("shopping-centers/" + found(r, "shopping-centers")), "_gallery")), r);
    } else if (is(r, "GET", "shopping-centers/*/stores")) {
      List<String> stores = openFilter(storesIn("shopping-centers/" + found(r, "shopping-centers")), r);
      stores.sort(Comparator.comparing(ref -> str(get(ref), "name")));
      return doc(page(stores, r, 10), r);
    } else if (is(r, "GET", "companies/*/stores")) {
      List<String> stores = openFilter(storesOf("companies/" + found(r, "companies")), r);
      sortByDistance(stores, r);
      return doc(page(stores, r, 10), r);
    } else if (is(r, "GET", "offers/*")) {
      return detail(r, "offers", true);
    } else if (is(r, "GET", "offers/*/related")) {
      return doc(page(relatedOffers("offers/" + found(r, "offers"), false), r, 10), r);
    } else if (is(r, "GET", "offers/*/related-priority")) {
      return doc(relatedOffers("offers/" + found(r, "offers"), true), r);
    } else if (is(r, "GET", "catalogues/*")) {
      return detail(r, "catalogues", true);
    } else if (is(r, "GET", "catalogues/*/related")) {
      return doc(relatedCatalogues("catalogues/" + found(r, "catalogues"), r), r);
    } else if (is(r, "GET", "catalogues/*/page-markers/*")) {
      found(r, "catalogues");
      JsonObject marker = get("catalogues-pages-markers-items/" + r.seg.get(3));
      if (marker == null) {
        throw new ApiError(404, "404", "Nicht gefunden");
      }
      return doc(strings(array(marker, "_items")), r);
    } else if (is(r, "GET", "topics/*")) {
      return detail(r, "topics", false);
    } else if (is(r, "GET", "topics/*/content")) {
      List<String> content = new ArrayList<>();
      for (String ref : strings(array(get("topics/" + found(r, "topics")), "_content"))) {
        if (valid(get(ref))) {
          content.add(ref);
        }
      }
      return doc(page(content, r, 10), r);
    } else if (is(r, "GET", "promotion-pages/*")) {
      return detail(r, "promotion-pages", false);
    } else if (r.seg.get(0).equals("devices")) {
      return devices(r);
    } else if (r.seg.get(0).equals("users")) {
      return users(r);
    }
    throw new ApiError(404, "404", "Nicht gefunden");
  }

  private void authenticate(Req r) {
    String authorization = r.headers.getFirst("Authorization");
    if (authorization == null || !authorization.startsWith("Bearer ")) {
      return;
    }
    Session session = sessions.get(authorization.substring(7).trim());
    if (session == null || session.expires < System.currentTimeMillis()) {
      throw new ApiError(401, "401", "Unauthorized");
    }
    r.session = session;
    r.user = session.userId == null ? null : users.get(session.userId);
  }

  private static boolean is(Req r, String method, String pattern) {
    String[] parts = pattern.split("/");
    if (!r.method.equals(method) || parts.length != r.seg.size()) {
      return false;
    }
    for (int i = 0; i < parts.length; i++) {
      if (!parts[i].equals("*") && !parts[i].equals(r.seg.get(i))) {
        return false;
      }
    }
    return true;
  }

  /** The id in the path after the given type, checked against the data set. */
  private String found(Req r, String type) {
    String id = r.seg.get(r.seg.indexOf(type) + 1);
    if (get(type + "/" + id) == null) {
      throw new ApiError(404, "404", "Nicht gefunden");
    }
    return id;
  }

  private JsonObject detail(Req r, String type, boolean withMeta) {
    String id = found(r, type);
    if (withMeta) {
      JsonObject raw = get(type + "/" + id);
      String company = type.equals("shopping-centers") ? "" : ";company=" + idOf(companyOf(type + "/" + id));
      r.meta = new JsonObject();
      r.meta.addProperty("show_ads", bool(raw, "_show_ads"));
      r.meta.add("ad_server_targeting", targeting(type + "_detail", "id=" + id + company));
    }
    return doc(type + "/" + id, r);
  }

  private static JsonObject targeting(String page, String target) {
    JsonObject targeting = new JsonObject();
    targeting.addProperty("page_name", page);
    targeting.addProperty("target", target);
    return targeting;
  }

  // ---- devices/...

  private JsonObject devices(Req r) {
    Device device = device(r);
    if (is(r, "POST", "devices")) {
      device.registration = attributes(bodyData(r));
      device.userId = r.user == null ? null : r.user.id;
      r.status = 201;
      JsonObject document = created("devices", device.registration, r);
      device.registration.addProperty("registered_at", ZonedDateTime.now(VIENNA).toString());
      return document;
    } else if (is(r, "PATCH", "devices/location")) {
      device.location = attributes(bodyData(r));
      return doc(null, r);
    } else if (is(r, "GET", "devices/settings") || is(r, "PATCH", "devices/settings")) {
      Scope scope = scope(r);
      if (r.method.equals("PATCH")) {
        JsonObject settings = attributes(bodyData(r));
        if (settings.has("daily_notifications")) {
          scope.dailyNotifications = settings.get("daily_notifications").getAsBoolean();
        }
        if (settings.has("manual_notifications")) {
          scope.manualNotifications = settings.get("manual_notifications").getAsBoolean();
        }
      }
      JsonObject settings = new JsonObject();
      settings.addProperty("daily_notifications", scope.dailyNotifications);
      settings.addProperty("manual_notifications", scope.manualNotifications);
      return created("devices-settings", settings, r);
    } else if (r.seg.size() == 2 && r.seg.get(1).equals("subscriptions")) {
      Scope scope = scope(r);
      if (r.method.equals("PUT") || r.method.equals("POST")) {
        for (JsonObject resource : bodyList(r)) {
          JsonObject subscription = subscription(str(resource, "type"), attributes(resource));
          String key = str(subscription, "_key");
          if (r.method.equals("POST")) {
            scope.subscriptions.remove(key);
          } else if (!scope.subscriptions.containsKey(key)) {
            if (key.startsWith("devices-subscriptions-search-terms:") && searchTermCount(scope) >= SEARCH_TERM_LIMIT) {
              throw new ApiError(422, "subscription_limit",
                  "Du kannst höchstens " + SEARCH_TERM_LIMIT + " Suchbegriffe abonnieren.");
            }
            subscription.addProperty("id", String.valueOf(++sequence));
            scope.subscriptions.put(key, subscription);
          }
        }
      } else if (!r.method.equals("GET")) {
        throw new ApiError(405, "405", "Nicht erlaubt");
      }
      return subscriptions(scope, r);
    } else if (is(r, "GET", "devices/notifications")) {
      List<String> notifications = new ArrayList<>();
      for (String id : device.notifications) {
        notifications.add("devices-notifications-items/" + id);
      }
      device.unseen = 0;
      return doc(page(notifications, r, 10), r);
    }
    throw new ApiError(404, "404", "Nicht gefunden");
  }

  private static int searchTermCount(Scope scope) {
    int count = 0;
    for (String key : scope.subscriptions.keySet()) {
      count += key.startsWith("devices-subscriptions-search-terms:") ? 1 : 0;
    }
    return count;
  }

  private JsonObject subscription(String type, JsonObject attributes) {
    JsonObject subscription = new JsonObject();
    JsonObject rel = new JsonObject();
    String key;
    if (type == null) {
      throw new ApiError(422, "422", "Unbekanntes Abo");
    } else if (type.equals("devices-subscriptions-search-terms")) {
      String term = str(attributes, "search_term");
      if (term == null || term.trim().isEmpty()) {
        throw new ApiError(422, "422", "Bitte gib einen Suchbegriff ein.");
      }
      subscription.addProperty("search_term", term.trim());
      key = fold(term.trim());
    } else if (type.equals("devices-subscriptions-shopping-centers")) {
      String id = existing("shopping-centers", attributes.get("shopping_center_id"));
      subscription.addProperty("shopping_center_id", Long.parseLong(id));
      rel.addProperty("shopping_center", "shopping-centers/" + id);
      key = id;
    } else if (type.startsWith("devices-subscriptions-company")) {
      String company = existing("companies", attributes.get("company_id"));
      subscription.addProperty("company_id", Long.parseLong(company));
      rel.addProperty("company", "companies/" + company);
      key = company;
      if (type.equals("devices-subscriptions-company-categories")) {
        String category = existing("categories", attributes.get("category_id"));
        subscription.addProperty("category_id", Long.parseLong(category));
        rel.addProperty("category", "categories/" + category);
        key += ":" + category;
      } else if (!type.equals("devices-subscriptions-company") && !type.equals("devices-subscriptions-company-catalogues")) {
        throw new ApiError(422, "422", "Unbekanntes Abo");
      }
    } else {
      throw new ApiError(422, "422", "Unbekanntes Abo");
    }
    subscription.addProperty("_type", type);
    subscription.addProperty("_key", type + ":" + key);
    subscription.add("rel", rel);
    return subscription;
  }

  private String existing(String type, JsonElement id) {
    if (id == null || id.isJsonNull() || get(type + "/" + id.getAsString()) == null) {
      throw new ApiError(422, "422", "Nicht gefunden");
    }
    return id.getAsString();
  }

  private JsonObject subscriptions(Scope scope, Req r) {
    JsonObject rel = new JsonObject();
    for (String[] names : SUBSCRIPTION_RELATIONSHIPS) {
      rel.add(names[1], new JsonArray());
    }
    for (JsonObject subscription : scope.subscriptions.values()) {
      String ref = str(subscription, "_type") + "/" + str(subscription, "id");
      r.extra.put(ref, subscription);
      for (String[] names : SUBSCRIPTION_RELATIONSHIPS) {
        if (names[0].equals(str(subscription, "_type"))) {
          rel.getAsJsonArray(names[1]).add(ref);
        }
      }
    }
    JsonObject raw = new JsonObject();
    raw.add("rel", rel);
    return created("devices-subscription", raw, r);
  }

  /** A test push reaches the devices registered with its token: it joins their notification centre, unseen. */
  private JsonObject testPush(Req r) {
    JsonObject push = attributes(bodyData(r));
    boolean success = false;
    for (Device device : devices.values()) {
      if (device.registration != null && String.valueOf(push.get("device_push_notification_token")).equals(
          String.valueOf(device.registration.get("push_notification_token")))) {
        JsonObject notification = new JsonObject();
        for (String name : new String[] {"title", "message", "open_action", "open_action_id", "open_tab"}) {
          notification.add(name, push.get(name) == null ? new JsonPrimitive("") : push.get(name));
        }
        notification.addProperty("id", String.valueOf(++sequence));
        notification.addProperty("category_id", 0);
        notification.addProperty("_push", true);
        notification.addProperty("created", ZonedDateTime.now(VIENNA).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        all("devices-notifications-items").put(str(notification, "id"), notification);
        device.notifications.add(0, str(notification, "id"));
        device.unseen++;
        success = true;
      }
    }
    JsonObject android = new JsonObject();
    android.addProperty("success", success);
    r.meta = new JsonObject();
    r.meta.add("android", android);
    return doc(null, r);
  }

  // ---- users/...

  private JsonObject users(Req r) {
    if (is(r, "POST", "users/registration")) {
      return register(attributes(bodyData(r)), r);
    } else if (is(r, "POST", "users/password/request")) {
      User user = byEmail(str(attributes(bodyData(r)), "email"));
      if (user == null) {
        throw new ApiError(404, "404", "Zu dieser E-Mail-Adresse gibt es kein Konto.");
      }
      user.resetToken = hex(12);
      JsonObject mail = new JsonObject();
      mail.addProperty("to", user.email);
      mail.addProperty("request_token", user.resetToken);
      mails.add(mail);
      return doc(null, r);
    } else if (is(r, "POST", "users/password/reset")) {
      JsonObject attributes = attributes(bodyData(r));
      String token = str(attributes, "request_token");
      String password = str(attributes, "password");
      for (User user : users.values()) {
        if (token != null && token.equals(user.resetToken)) {
          if (password == null || password.isEmpty()) {
            throw new ApiError(422, "3", "Bitte gib ein Passwort ein.");
          }
          user.password = password;
          user.resetToken = null;
          r.meta = new JsonObject();
          r.meta.add("tokens", tokens(issue(user.id)));
          return doc(null, r);
        }
      }
      throw new ApiError(422, "invalid_token", "Der Link ist ungültig oder abgelaufen.");
    }
    User user = user(r);
    if (r.seg.size() < 2 && !is(r, "GET", "users") && !is(r, "PATCH", "users")) {
      throw new ApiError(404, "404", "Nicht gefunden");
    } else if (is(r, "POST", "users/logout")) {
      revoke(r.session);
      return doc(null, r);
    } else if (is(r, "GET", "users")) {
      return doc(userRef(user, r), r);
    } else if (is(r, "PATCH", "users")) {
      JsonObject attributes = attributes(bodyData(r));
      String newPassword = str(attributes, "new_password");
      if (newPassword != null) {
        if (user.password == null || !user.password.equals(str(attributes, "password"))) {
          throw new ApiError(422, "wrong_password", "Das aktuelle Passwort ist nicht korrekt.");
        }
        if (newPassword.length() < 6) {
          throw new ApiError(422, "password_too_short", "Das neue Passwort muss mindestens 6 Zeichen lang sein.");
        }
        user.password = newPassword;
      }
      for (String name : new String[] {"user_firstname", "user_surname", "address", "address_number", "post_id",
          "user_city", "country", "gender"}) {
        if (attributes.has(name) && !attributes.get(name).isJsonNull()) {
          user.attributes.add(name, attributes.get(name));
        }
      }
      return doc(userRef(user, r), r);
    } else if (r.seg.get(1).equals("shopping-list")) {
      return shoppingList(user, r);
    } else if (r.seg.get(1).equals("locations")) {
      return locations(user, r);
    } else if (r.seg.get(1).equals("loyalties")) {
      return loyalty(user, r);
    }
    throw new ApiError(404, "404", "Nicht gefunden");
  }

  private JsonObject register(JsonObject attributes, Req r) {
    String type = str(attributes, "registration_type");
    User user;
    boolean newUser;
    if ("standard".equals(type)) {
      String email = str(attributes, "email");
      String password = str(attributes, "password");
      if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        throw new ApiError(422, "1", "Bitte gib eine gültige E-Mail-Adresse ein.");
      }
      if (password == null || password.isEmpty()) {
        throw new ApiError(422, "3", "Bitte gib ein Passwort ein.");
      }
      User existing = byEmail(email);
      if (existing != null) {
        if (password.equals(existing.password)) {
          throw new ApiError(422, "4", "Du bist bereits registriert. Bitte melde dich an.");
        } else if (existing.password == null && (existing.providers & 1) != 0) {
          throw new ApiError(422, "5", "Diese E-Mail-Adresse ist mit Facebook verbunden.");
        } else if (existing.password == null && (existing.providers & 2) != 0) {
          throw new ApiError(422, "8", "Diese E-Mail-Adresse ist mit Google verbunden.");
        }
        throw new ApiError(422, "2", "Diese E-Mail-Adresse wird bereits verwendet.");
      }
      user = newUser(email.trim());
      user.password = password;
      newUser = true;
    } else if ("facebook".equals(type) || "google".equals(type) || "njuskalo".equals(type)) {
      String token = str(attributes, "token");
      if (token == null || token.isEmpty()) {
        throw new ApiError(422, "6", "Die Anmeldung beim Anbieter ist fehlgeschlagen.");
      }
      // The Google sign-in stand-in hands "google-token:<e-mail>:<uuid>"; a token that is an e-mail names it too.
      String email = token.startsWith("google-token:") ? token.split(":")[1] : token.contains("@") ? token : null;
      user = email == null ? null : byEmail(email);
      for (User candidate : users.values()) {
        if (user == null && token.equals(candidate.social.get(type))) {
          user = candidate;
        }
      }
      newUser = user == null;
      if (user == null) {
        user = newUser(email != null ? email : type + "." + Integer.toHexString(token.hashCode()) + "@example.at");
      }
      user.social.put(type, token);
      user.providers |= "facebook".equals(type) ? 1 : "google".equals(type) ? 2 : 0;
    } else {
      throw new ApiError(422, "9001", "Unbekannte Registrierungsart.");
    }
    JsonObject meta = new JsonObject();
    meta.addProperty("new_user", newUser);
    meta.addProperty("registration_status", "REGISTER_SUCCESS");
    meta.add("tokens", tokens(issue(user.id)));
    r.meta = meta;
    r.status = newUser ? 201 : 200;
    return doc(userRef(user, r), r);
  }

  private User newUser(String email) {
    User user = new User();
    user.id = ++sequence;
    user.email = email;
    user.attributes.addProperty("country", 1);
    user.attributes.addProperty("gender", 0);
    user.attributes.addProperty("activated", true);
    users.put(user.id, user);
    return user;
  }

  private User byEmail(String email) {
    for (User user : users.values()) {
      if (email != null && user.email.equalsIgnoreCase(email.trim())) {
        return user;
      }
    }
    return null;
  }

  private String userRef(User user, Req r) {
    JsonObject raw = PARSER.parse(user.attributes.toString()).getAsJsonObject();
    String first = str(raw, "user_firstname");
    String last = str(raw, "user_surname");
    int unchecked = 0;
    for (JsonObject item : user.shoppingList.values()) {
      unchecked += bool(item, "is_checked") ? 0 : 1;
    }
    raw.addProperty("email", user.email);
    raw.addProperty("display_name", first == null || first.isEmpty() ? user.email.substring(0, user.email.indexOf('@'))
        : first + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + "."));
    raw.addProperty("points", user.points);
    raw.addProperty("shopping_list_items", unchecked);
    raw.addProperty("account_providers", user.providers);
    r.extra.put("users/" + user.id, raw);
    return "users/" + user.id;
  }

  private JsonObject shoppingList(User user, Req r) {
    if (is(r, "GET", "users/shopping-list")) {
      List<String> checked = new ArrayList<>();
      List<String> open = new ArrayList<>();
      List<JsonObject> items = new ArrayList<>(user.shoppingList.values());
      for (int i = items.size() - 1; i >= 0; i--) {
        String ref = str(items.get(i), "_type") + "/" + str(items.get(i), "id");
        r.extra.put(ref, items.get(i));
        (bool(items.get(i), "is_checked") ? checked : open).add(ref);
      }
      open.addAll(checked);
      return doc(open, r);
    } else if (is(r, "GET", "users/shopping-list/search")) {
      return doc(page(search(r.q.get("filter[term]"), r, "offers"), r, 10), r);
    } else if (is(r, "POST", "users/shopping-list")) {
      JsonObject resource = bodyData(r);
      String type = str(resource, "type");
      JsonObject attributes = attributes(resource);
      JsonObject item = new JsonObject();
      if ("shopping-list-offers".equals(type)) {
        JsonElement offerId = attributes.get("offer_id");
        if (offerId == null || offerId.isJsonNull() || get("offers/" + offerId.getAsString()) == null) {
          throw new ApiError(422, "422", "Dieses Angebot gibt es nicht mehr.");
        }
        JsonObject existing = listItemFor(user, offerId.getAsString());
        if (existing != null) {
          return doc(str(existing, "_type") + "/" + registered(existing, r), r);
        }
        item.addProperty("offer_id", offerId.getAsLong());
      } else if ("shopping-list-search-terms".equals(type)) {
        String term = str(attributes, "search_term");
        if (term == null || term.trim().isEmpty()) {
          throw new ApiError(422, "422", "Bitte gib einen Begriff ein.");
        }
        for (JsonObject existing : user.shoppingList.values()) {
          if (term.trim().equalsIgnoreCase(str(existing, "search_term"))) {
            return doc(str(existing, "_type") + "/" + registered(existing, r), r);
          }
        }
        item.addProperty("search_term", term.trim());
      } else {
        throw new ApiError(422, "422", "Unbekannter Eintrag");
      }
      item.addProperty("_type", type);
      item.addProperty("id", String.valueOf(++sequence));
      item.addProperty("amount", attributes.has("amount") && !attributes.get("amount").isJsonNull()
          ? attributes.get("amount").getAsDouble() : 1.0);
      item.addProperty("is_checked", bool(attributes, "is_checked"));
      if (attributes.has("unit_id") && !attributes.get("unit_id").isJsonNull()) {
        item.add("unit_id", attributes.get("unit_id"));
      }
      linkShoppingListItem(item);
      user.shoppingList.put(str(item, "id"), item);
      r.status = 201;
      return doc(type + "/" + registered(item, r), r);
    }
    JsonObject item = r.seg.size() == 3 ? user.shoppingList.get(r.seg.get(2)) : null;
    if (item == null) {
      throw new ApiError(404, "404", "Dieser Eintrag ist nicht auf deiner Einkaufsliste.");
    } else if (r.method.equals("DELETE")) {
      user.shoppingList.remove(r.seg.get(2));
      return doc(null, r);
    } else if (r.method.equals("PATCH")) {
      JsonObject attributes = attributes(bodyData(r));
      for (String name : new String[] {"is_checked", "amount", "unit_id", "search_term"}) {
        if (attributes.has(name) && !attributes.get(name).isJsonNull() && (!name.equals("search_term")
            || item.has("search_term"))) {
          item.add(name, attributes.get(name));
        }
      }
      linkShoppingListItem(item);
      return doc(str(item, "_type") + "/" + registered(item, r), r);
    }
    throw new ApiError(405, "405", "Nicht erlaubt");
  }

  private void linkShoppingListItem(JsonObject item) {
    JsonObject rel = new JsonObject();
    if (item.has("offer_id")) {
      rel.addProperty("offer", "offers/" + item.get("offer_id").getAsString());
    }
    if (item.has("unit_id") && !item.get("unit_id").isJsonNull()) {
      rel.addProperty("unit", "units/" + item.get("unit_id").getAsString());
    }
    item.add("rel", rel);
  }

  private static String registered(JsonObject item, Req r) {
    r.extra.put(str(item, "_type") + "/" + str(item, "id"), item);
    return str(item, "id");
  }

  private static JsonObject listItemFor(User user, String offerId) {
    for (JsonObject item : user.shoppingList.values()) {
      if (item.has("offer_id") && item.get("offer_id").getAsString().equals(offerId)) {
        return item;
      }
    }
    return null;
  }

  private JsonObject locations(User user, Req r) {
    if (is(r, "GET", "users/locations")) {
      List<String> refs = new ArrayList<>();
      for (JsonObject location : user.locations.values()) {
        refs.add("users-favourites-locations/" + str(location, "id"));
        r.extra.put(refs.get(refs.size() - 1), location);
      }
      return doc(refs, r);
    }
    JsonObject location;
    if (is(r, "POST", "users/locations")) {
      location = new JsonObject();
      location.addProperty("id", String.valueOf(++sequence));
      user.locations.put(str(location, "id"), location);
      r.status = 201;
    } else {
      location = r.seg.size() == 3 ? user.locations.get(r.seg.get(2)) : null;
      if (location == null) {
        throw new ApiError(404, "404", "Diesen Ort gibt es nicht.");
      } else if (r.method.equals("DELETE")) {
        user.locations.remove(r.seg.get(2));
        return doc(null, r);
      } else if (!r.method.equals("PATCH")) {
        throw new ApiError(405, "405", "Nicht erlaubt");
      }
    }
    JsonObject attributes = attributes(bodyData(r));
    for (String name : new String[] {"latitude", "longitude", "alias", "address"}) {
      if (attributes.has(name)) {
        location.add(name, attributes.get(name));
      }
    }
    String ref = "users-favourites-locations/" + str(location, "id");
    r.extra.put(ref, location);
    return doc(ref, r);
  }

  private JsonObject loyalty(User user, Req r) {
    r.meta = new JsonObject();
    if (is(r, "POST", "users/loyalties")) {
      JsonObject action = attributes(bodyData(r));
      String userAction = str(action, "user_action");
      JsonElement table = config.getAsJsonObject("loyalty_actions").get(userAction);
      String key = LocalDate.now(VIENNA) + ":" + userAction + ":" + str(action, "content_type") + ":"
          + str(action, "content_id");
      int awarded = table != null && user.awardedActions.add(key) ? table.getAsInt() : 0;
      user.points += awarded;
      r.meta.addProperty("points_awarded", awarded);
      r.meta.addProperty("points", user.points);
      if (awarded > 0) {
        r.meta.addProperty("success_confirmation", "Du hast " + awarded + " Punkte gesammelt!");
      }
      return doc(null, r);
    } else if (is(r, "GET", "users/loyalties/rewards")) {
      r.meta = null;
      return doc(refs("loyalty-rewards"), r);
    } else if (is(r, "POST", "users/loyalties/rewards/*/order")) {
      String id = found(r, "loyalty-rewards", r.seg.get(3));
      JsonObject reward = get("loyalty-rewards/" + id);
      JsonObject order = attributes(bodyData(r));
      for (String name : new String[] {"first_name", "last_name", "address", "address_number", "city", "zip"}) {
        if (str(order, name) == null || str(order, name).trim().isEmpty()) {
          throw new ApiError(422, "missing_" + name, "Bitte fülle alle Felder aus.");
        }
      }
      if (reward.get("remaining_availability").getAsInt() <= 0) {
        throw new ApiError(422, "out_of_stock", "Diese Prämie ist leider vergriffen.");
      } else if (restriction(reward, id, user) != 1) {
        throw new ApiError(422, "order_restricted", "Du hast diese Prämie bereits bestellt.");
      } else if (user.points < reward.get("point_cost").getAsInt()) {
        throw new ApiError(422, "not_enough_points", "Du hast nicht genug Punkte für diese Prämie.");
      }
      user.points -= reward.get("point_cost").getAsInt();
      reward.addProperty("remaining_availability", reward.get("remaining_availability").getAsInt() - 1);
      order.addProperty("reward_id", id);
      order.addProperty("ordered_at", LocalDate.now(VIENNA).toString());
      user.orders.add(order);
      r.meta.addProperty("points", user.points);
      r.status = 201;
      return doc(null, r);
    } else if (is(r, "POST", "users/loyalties/promotion-codes")) {
      String code = str(attributes(bodyData(r)), "promotion_code");
      code = code == null ? "" : code.trim().toUpperCase(java.util.Locale.ROOT);
      JsonElement points = config.getAsJsonObject("promotion_codes").get(code);
      if (points == null) {
        throw new ApiError(422, "7", "Dieser Gutscheincode ist ungültig.");
      } else if (!user.redeemedCodes.add(code)) {
        throw new ApiError(422, "already_redeemed", "Diesen Gutscheincode hast du bereits eingelöst.");
      }
      user.points += points.getAsInt();
      r.meta.addProperty("points_awarded", points.getAsInt());
      r.meta.addProperty("points", user.points);
      r.meta.addProperty("success_confirmation", "Gutscheincode eingelöst: " + points.getAsInt() + " Punkte");
      return doc(null, r);
    }
    throw new ApiError(404, "404", "Nicht gefunden");
  }

  private String found(Req r, String type, String id) {
    if (get(type + "/" + id) == null) {
      throw new ApiError(404, "404", "Nicht gefunden");
    }
    return id;
  }

  /** 1 the user may order the reward, 2 it is out of stock, 3 the user reached its order limit. */
  private static int restriction(JsonObject reward, String id, User user) {
    if (reward.get("remaining_availability").getAsInt() <= 0) {
      return 2;
    }
    int days = new int[] {0, 0, Integer.MAX_VALUE, 7, 30}[Math.min(4, reward.get("order_restriction_type").getAsInt())];
    if (user != null && days > 0) {
      for (JsonObject order : user.orders) {
        if (id.equals(str(order, "reward_id"))
            && ChronoUnit.DAYS.between(LocalDate.parse(str(order, "ordered_at")), LocalDate.now(VIENNA)) < days) {
          return 3;
        }
      }
    }
    return 1;
  }

  // ---------------------------------------------------------------- OAuth token endpoint

  private void token(HttpExchange exchange, Req r) throws IOException {
    JsonObject answer;
    int status = 200;
    // The client is checked by comparing the decoded Basic credentials with the key and secret
    // from data.json joined as one raw "key:secret" string. OAuth 2.0 Basic client authentication
    // form-encodes the client id and the secret separately before joining them, and this
    // comparison does no such decoding.
    String client = str(config.getAsJsonObject("client"), "key") + ":" + str(config.getAsJsonObject("client"), "secret");
    String authorization = r.headers.getFirst("Authorization");
    Map<String, String> body = new HashMap<>();
    // A JSON object body is read as well as a form-encoded one. A standard OAuth 2.0 token
    // endpoint reads only form-encoded parameters, so clients that post JSON work here but would
    // not there.
    if (r.body != null && r.body.isJsonObject()) {
      for (Map.Entry<String, JsonElement> entry : r.body.getAsJsonObject().entrySet()) {
        body.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
      }
    } else if (!r.bodyText.isEmpty()) {
      for (String pair : r.bodyText.split("&")) {
        String[] parts = pair.split("=", 2);
        body.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
      }
    }
    // When grant_type is missing, String.valueOf turns the null into "null", and the request falls
    // through to unsupported_grant_type. An OAuth 2.0 server answers a missing required parameter
    // with invalid_request instead.
    String grant = String.valueOf(body.get("grant_type"));
    if (authorization == null || !authorization.startsWith("Basic ") || !client.equals(
        new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8))) {
      // The 401 is sent without a WWW-Authenticate header. OAuth 2.0 requires that header on
      // invalid_client when the client authenticated through the Authorization header.
      status = 401;
      answer = oauthError("invalid_client", "Unbekannter Client.");
    } else if (grant.equals("client_credentials")) {
      answer = tokens(issue(null));
    } else if (grant.equals("password")) {
      User user = byEmail(body.get("username"));
      if (user == null || user.password == null || !user.password.equals(body.get("password"))) {
        status = 400;
        answer = oauthError("invalid_grant", "E-Mail-Adresse oder Passwort ist falsch.");
      } else {
        answer = tokens(issue(user.id));
      }
    } else if (grant.equals("refresh_token")) {
      Session old = refreshTokens.get(body.get("refresh_token"));
      if (old == null) {
        status = 400;
        answer = oauthError("invalid_grant", "Die Sitzung ist abgelaufen. Bitte melde dich erneut an.");
      } else {
        revoke(old);
        answer = tokens(issue(old.userId));
      }
    } else {
      status = 400;
      answer = oauthError("unsupported_grant_type", "Unbekannte Anmeldeart.");
    }
    send(exchange, status, "application/json", json(answer));
  }

  private static JsonObject oauthError(String error, String description) {
    JsonObject answer = new JsonObject();
    answer.addProperty("error", error);
    answer.addProperty("error_description", description);
    return answer;
  }

  private Session issue(Long userId) {
    Session session = new Session();
    session.userId = userId;
    session.access = "at-" + hex(16);
    session.refresh = userId == null ? null : "rt-" + hex(16);
    session.expires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
    sessions.put(session.access, session);
    if (session.refresh != null) {
      refreshTokens.put(session.refresh, session);
    }
    return session;
  }

  private void revoke(Session session) {
    sessions.remove(session.access);
    if (session.refresh != null) {
      refreshTokens.remove(session.refresh);
    }
  }

  private static JsonObject tokens(Session session) {
    JsonObject tokens = new JsonObject();
    tokens.addProperty("access_token", session.access);
    if (session.refresh != null) {
      tokens.addProperty("refresh_token", session.refresh);
    }
    tokens.addProperty("token_type", "Bearer");
    tokens.addProperty("expires_in", TOKEN_LIFETIME_MS / 1000);
    return tokens;
  }

  private static String hex(int bytes) {
    byte[] random = new byte[bytes];
    RANDOM.nextBytes(random);
    StringBuilder builder = new StringBuilder();
    for (byte b : random) {
      builder.append(String.format("%02x", b));
    }
    return builder.toString();
  }

  // ---------------------------------------------------------------- Places, web pages, images

  private JsonObject places(Req r) {
    JsonObject answer = new JsonObject();
    // Autocomplete only matches the folded words of "input" against the fixed "places" list of
    // data.json. Every word must occur somewhere in a description, and list order decides which of
    // at most 5 come back. The key and all other parameters, such as location or language, are
    // ignored, whereas Google's service refuses requests without a valid key.
    if (r.path.equals("/places/autocomplete/json")) {
      JsonArray predictions = new JsonArray();
      List<String> words = words(r.q.get("input"));
      for (JsonElement element : config.getAsJsonArray("places")) {
        JsonObject place = element.getAsJsonObject();
        if (!words.isEmpty() && predictions.size() < 5 && matches(words, str(place, "description"))) {
          JsonObject prediction = new JsonObject();
          prediction.addProperty("description", str(place, "description"));
          prediction.addProperty("place_id", str(place, "place_id"));
          predictions.add(prediction);
        }
      }
      // A missing or empty input gives no words, so the answer here is ZERO_RESULTS. Google
      // answers a missing input with INVALID_REQUEST.
      answer.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
      answer.add("predictions", predictions);
      return answer;
    }
    String id = r.q.containsKey("placeid") ? r.q.get("placeid") : r.q.get("place_id");
    for (JsonElement element : config.getAsJsonArray("places")) {
      JsonObject place = element.getAsJsonObject();
      if (r.path.equals("/places/details/json") && str(place, "place_id").equals(id)) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        // The name is the description up to its first comma; for example, "Mariahilfer Straße 1,
        // Wien" gives "Mariahilfer Straße 1". Google returns the place's own name, and many more
        // fields than the name, formatted_address and geometry.location built here.
        result.addProperty("name", str(place, "description").split(",")[0]);
        result.addProperty("formatted_address", str(place, "description"));
        result.add("geometry", geometry);
        answer.addProperty("status", "OK");
        answer.add("result", result);
        return answer;
      }
    }
    // Any /places/ path other than the two handled ones also ends here, answering status NOT_FOUND
    // with HTTP 200, where Google's server would reject an unknown endpoint.
    answer.addProperty("status", "NOT_FOUND");
    return answer;
  }

  private void web(HttpExchange exchange, Req r) throws IOException {
    String path = r.path.substring(5);
    String title;
    int status = 200;
    if (path.equals("mobile-login")) {
      Session session = sessions.get(r.q.get("access_token"));
      String target = r.q.get("redirect");
      if (session != null && session.userId != null && target != null && target.startsWith(root)) {
        exchange.getResponseHeaders().add("Location", target);
        send(exchange, 302, "text/html", new byte[0]);
        return;
      }
      status = 401;
      title = "Bitte melde dich in der App erneut an.";
    } else if (path.startsWith("angebote/") && get("offers/" + path.substring(9)) != null) {
      title = str(get("offers/" + path.substring(9)), "title");
    } else if (path.startsWith("kataloge/") && get("catalogues/" + path.substring(9)) != null) {
      title = str(get("catalogues/" + path.substring(9)), "title");
    } else {
      title = path.isEmpty() ? "Start" : path.replace('/', ' ').replace('-', ' ');
    }
    send(exchange, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
        + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
  }

  /**
   * /img/{id}.png: a plain PNG in the image's colour (its "_color" in the data, else one of the palette);
   * catalogue pages (ids 2000-2999) are portrait, logos, icons and rewards (100-699) square; ?size=thumb is a
   * quarter of the size.
   */
  private byte[] image(Req r) {
    String name = r.path.substring(5).replace(".png", "");
    boolean thumb = "thumb".equals(r.q.get("size"));
    return images.computeIfAbsent(name + thumb, key -> {
      int id = name.matches("\\d{1,9}") ? Integer.parseInt(name) : 0;
      int width = id >= 2000 && id < 3000 ? 600 : id >= 100 && id < 700 ? 300 : 640;
      int height = id >= 2000 && id < 3000 ? 850 : id >= 100 && id < 700 ? 300 : 400;
      JsonObject raw;
      synchronized (this) {
        raw = get("images/" + name);
      }
      int color = raw != null && raw.has("_color") ? Integer.parseInt(str(raw, "_color").substring(1), 16)
          : PALETTE[id % PALETTE.length];
      return thumb ? png(width / 4, height / 4, color) : png(width, height, color);
    });
  }

  /** A solid RGB PNG with a darker frame. */
  private static byte[] png(int width, int height, int color) {
    int dark = ((color >> 16 & 0xff) * 3 / 4) << 16 | ((color >> 8 & 0xff) * 3 / 4) << 8 | (color & 0xff) * 3 / 4;
    int frame = Math.max(1, Math.min(width, height) / 24);
    byte[] edge = new byte[1 + 3 * width];
    byte[] middle = new byte[1 + 3 * width];
    for (int x = 0; x < width; x++) {
      int c = x < frame || x >= width - frame ? dark : color;
      for (int i = 0; i < 3; i++) {
        edge[1 + 3 * x + i] = (byte) (dark >> (16 - 8 * i));
        middle[1 + 3 * x + i] = (byte) (c >> (16 - 8 * i));
      }
    }
    try {
      ByteArrayOutputStream pixels = new ByteArrayOutputStream();
      try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
        for (int y = 0; y < height; y++) {
          deflater.write(y < frame || y >= height - frame ? edge : middle);
        }
      }
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      ByteArrayOutputStream header = new ByteArrayOutputStream();
      DataOutputStream headerData = new DataOutputStream(header);
      headerData.writeInt(width);
      headerData.writeInt(height);
      headerData.write(new byte[] {8, 2, 0, 0, 0});
      chunk(png, "IHDR", header.toByteArray());
      chunk(png, "IDAT", pixels.toByteArray());
      chunk(png, "IEND", new byte[0]);
      return png.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
    DataOutputStream out = new DataOutputStream(png);
    byte[] name = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(name);
    crc.update(data);
    out.writeInt(data.length);
    out.write(name);
    out.write(data);
    out.writeInt((int) crc.getValue());
  }

  // ---------------------------------------------------------------- JSON:API documents

  /** A document whose primary data is one resource ("type/id"), a list of them, or null. */
  private JsonObject doc(Object primary, Req r) {
    JsonObject document = new JsonObject();
    Set<String> seen = new HashSet<>();
    Deque<JsonObject> queue = new ArrayDeque<>();
    if (primary instanceof List) {
      JsonArray data = new JsonArray();
      for (Object ref : (List<?>) primary) {
        JsonObject resource = render((String) ref, r, true);
        if (resource != null && seen.add((String) ref)) {
          data.add(resource);
          queue.add(resource);
        }
      }
      document.add("data", data);
    } else if (primary != null) {
      JsonObject resource = render((String) primary, r, true);
      seen.add((String) primary);
      queue.add(resource);
      document.add("data", resource);
    } else if (r.meta == null) {
      r.meta = new JsonObject();
    }
    JsonArray included = new JsonArray();
    while (!queue.isEmpty()) {
      JsonObject relationships = queue.poll().getAsJsonObject("relationships");
      for (Map.Entry<String, JsonElement> relationship : relationships == null
          ? new HashSet<Map.Entry<String, JsonElement>>() : relationships.entrySet()) {
        JsonElement linkage = relationship.getValue().getAsJsonObject().get("data");
        for (JsonElement identifier : linkage.isJsonArray() ? linkage.getAsJsonArray() : single(linkage)) {
          String ref = str(identifier.getAsJsonObject(), "type") + "/" + str(identifier.getAsJsonObject(), "id");
          if (seen.add(ref)) {
            JsonObject resource = render(ref, r, false);
            included.add(resource);
            queue.add(resource);
          }
        }
      }
    }
    if (included.size() > 0) {
      document.add("included", included);
    }
    if (r.next != null) {
      JsonObject links = new JsonObject();
      links.addProperty("next", r.next);
      document.add("links", links);
    }
    if (r.meta != null) {
      document.add("meta", r.meta);
    }
    return document;
  }

  /** A document of a resource made for this answer (settings, registrations, ...). */
  private JsonObject created(String type, JsonObject attributes, Req r) {
    JsonObject raw = PARSER.parse(attributes.toString()).getAsJsonObject();
    String id = raw.has("id") ? str(raw, "id") : String.valueOf(++sequence);
    raw.addProperty("id", id);
    r.extra.put(type + "/" + id, raw);
    return doc(type + "/" + id, r);
  }

  private static JsonArray single(JsonElement element) {
    JsonArray array = new JsonArray();
    array.add(element);
    return array;
  }

  /**
   * A resource as the app reads it: the data set's attributes without the server's own ("_" names), "{root}"
   * replaced by this server's root, the computed attributes, and relationships to the resources that exist.
   */
  private JsonObject render(String ref, Req r, boolean top) {
    JsonObject raw = raw(ref, r);
    if (raw == null) {
      return null;
    }
    String type = ref.substring(0, ref.indexOf('/'));
    String id = ref.substring(ref.indexOf('/') + 1);
    JsonObject attributes = new JsonObject();
    Map<String, JsonElement> rel = new LinkedHashMap<>();
    for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
      String name = entry.getKey();
      if (name.equals("rel")) {
        for (Map.Entry<String, JsonElement> relationship : entry.getValue().getAsJsonObject().entrySet()) {
          rel.put(relationship.getKey(), relationship.getValue());
        }
      } else if (!name.equals("id") && !name.startsWith("_")) {
        JsonElement value = entry.getValue();
        attributes.add(name, value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
            ? new JsonPrimitive(value.getAsString().replace("{root}", root)) : value);
      }
    }
    compute(type, id, raw, attributes, rel, r, top);
    JsonObject resource = new JsonObject();
    resource.addProperty("type", type);
    resource.addProperty("id", id);
    resource.add("attributes", attributes);
    JsonObject relationships = new JsonObject();
    for (Map.Entry<String, JsonElement> relationship : rel.entrySet()) {
      JsonElement linkage;
      if (relationship.getValue().isJsonArray()) {
        JsonArray identifiers = new JsonArray();
        for (JsonElement target : relationship.getValue().getAsJsonArray()) {
          if (raw(target.getAsString(), r) != null) {
            identifiers.add(identifier(target.getAsString()));
          }
        }
        linkage = identifiers;
      } else if (raw(relationship.getValue().getAsString(), r) != null) {
        linkage = identifier(relationship.getValue().getAsString());
      } else {
        continue;
      }
      JsonObject wrapper = new JsonObject();
      wrapper.add("data", linkage);
      relationships.add(relationship.getKey(), wrapper);
    }
    if (relationships.size() > 0) {
      resource.add("relationships", relationships);
    }
    return resource;
  }

  private static JsonObject identifier(String ref) {
    JsonObject identifier = new JsonObject();
    identifier.addProperty("type", ref.substring(0, ref.indexOf('/')));
    identifier.addProperty("id", ref.substring(ref.indexOf('/') + 1));
    return identifier;
  }

  /** The attributes and relationships the server works out per answer. */
  private void compute(String type, String id, JsonObject raw, JsonObject a, Map<String, JsonElement> rel, Req r,
      boolean top) {
    String ref = type + "/" + id;
    switch (type) {
      case "images":
        a.addProperty("original", root + "img/" + id + ".png");
        a.addProperty("thumbnail", root + "img/" + id + ".png?size=thumb");
        break;
      case "stores":
      case "shopping-centers": {
        String[] week = week(raw);
        a.add("working_hours", workingHours(week));
        a.addProperty("open", open(week));
        List<String> content = content(ref, null, false, null);
        int offers = 0;
        for (String item : content) {
          offers += item.startsWith("offers/") ? 1 : 0;
        }
        a.addProperty("offers_count", offers);
        a.addProperty("catalogues_count", content.size() - offers);
        if (raw.has("external_url")) {
          a.addProperty("external_url_with_tracking", root + "pixel/" + ref + "/external?to="
              + encode(str(a, "external_url")));
        }
        if (type.equals("stores")) {
          a.addProperty("total_stores_num", storesOf(str(raw.getAsJsonObject("rel"), "company")).size());
          a.addProperty("tracking_url", root + "pixel/" + ref);
        } else {
          a.addProperty("distance", r.lat == null || r.lng == null ? 0 : (int) Math.round(distance(ref, r)));
        }
        if (top) {
          rel.put("content", GSON.toJsonTree(content.subList(0, Math.min(5, content.size()))));
        }
        break;
      }
      case "offers":
      case "catalogues":
        if (raw.has("_valid")) {
          a.addProperty("valid_forever", false);
          a.addProperty("valid_from", day(array(raw, "_valid").get(0).getAsInt(), false));
          a.addProperty("valid_until", day(array(raw, "_valid").get(1).getAsInt(), true));
        } else {
          a.addProperty("valid_forever", true);
        }
        if (provider(raw, r) != null) {
          rel.put("content_provider", new JsonPrimitive(provider(raw, r)));
        }
        if (type.equals("offers")) {
          a.addProperty("detail_view_url", root + "web/angebote/" + id);
          a.addProperty("tracking_url", root + "pixel/" + ref);
          JsonObject item = r.user == null ? null : listItemFor(r.user, id);
          if (item != null) {
            a.addProperty("shopping_list_id", Long.parseLong(str(item, "id")));
          }
        } else {
          a.addProperty("url", root + "web/kataloge/" + id);
          a.addProperty("page_count", array(raw.getAsJsonObject("rel"), "pages").size());
          a.addProperty("tracking_url_open", root + "pixel/" + ref + "/open");
          a.addProperty("tracking_url_page_view", root + "pixel/" + ref + "/page");
        }
        break;
      case "promotion-pages":
        if (raw.has("_valid")) {
          a.addProperty("valid_to", day(array(raw, "_valid").get(1).getAsInt(), true));
        }
        break;
      case "devices-notifications-items":
        if (raw.has("_age_hours")) {
          a.addProperty("created", ZonedDateTime.now(VIENNA).minusHours(raw.get("_age_hours").getAsLong())
              .truncatedTo(ChronoUnit.MINUTES).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
        a.addProperty("visible", targetAvailable(raw));
        break;
      case "mobile-versions":
        if (raw.has("_age_days")) {
          a.addProperty("android_version_release", day(-raw.get("_age_days").getAsInt(), false));
        }
        break;
      case "geofences": {
        JsonObject facility = get(str(raw.getAsJsonObject("rel"), "facility"));
        a.add("latitude", facility.get("latitude"));
        a.add("longitude", facility.get("longitude"));
        break;
      }
      case "shopping-list-offers":
        a.addProperty("expired", !valid(get("offers/" + str(raw, "offer_id"))));
        break;
      case "shopping-list-search-terms":
        a.addProperty("offer_count", search(str(raw, "search_term"), r, "offers").size());
        break;
      case "catalogues-pages-markers":
        rel.put("links", markerLinks(id, raw, r));
        break;
      case "loyalty-rewards":
        a.addProperty("user_restriction_type", restriction(raw, id, r.user));
        break;
      default:
        break;
    }
  }

  /** The actions of a marker's item: open the offer, add it to (or remove it from) the list, share, shop. */
  private JsonArray markerLinks(String markerId, JsonObject marker, Req r) {
    List<JsonObject> links = new ArrayList<>();
    String offerId = str(marker, "_offer");
    JsonObject offer = offerId == null ? null : get("offers/" + offerId);
    if (offer != null) {
      links.add(link("offer_link", "Zum Angebot", offerId, offer));
      JsonObject item = r.user == null ? null : listItemFor(r.user, offerId);
      if (item == null) {
        links.add(link("add_to_shopping_list", "Auf die Einkaufsliste", offerId, offer));
      } else {
        links.add(link("shopping_list_link", "Zur Einkaufsliste", offerId, offer));
        links.add(link("remove_from_shopping_list", "Von der Einkaufsliste nehmen", offerId, offer));
        links.get(links.size() - 1).addProperty("shopping_list_item_id", Long.parseLong(str(item, "id")));
      }
      links.add(link("share", "Teilen", offerId, offer));
      links.get(links.size() - 1).addProperty("share_url", root + "web/angebote/" + offerId);
    }
    if (marker.has("_url")) {
      links.add(link("external_link", "Zum Onlineshop", offerId, offer));
      links.get(links.size() - 1).addProperty("external_url", str(marker, "_url").replace("{root}", root));
    }
    JsonArray refs = new JsonArray();
    for (int i = 0; i < links.size(); i++) {
      String ref = "catalogues-pages-markers-items-links/" + (Long.parseLong(markerId) * 10 + i);
      links.get(i).addProperty("id", ref.substring(ref.indexOf('/') + 1));
      r.extra.put(ref, links.get(i));
      refs.add(ref);
    }
    return refs;
  }

  private static JsonObject link(String action, String title, String offerId, JsonObject offer) {
    JsonObject link = new JsonObject();
    link.addProperty("action_type", action);
    link.addProperty("link_title", title);
    if (offer != null) {
      link.addProperty("offer_id", Long.parseLong(offerId));
      link.addProperty("offer_title", str(offer, "title"));
    }
    return link;
  }

  private boolean targetAvailable(JsonObject notification) {
    String id = str(notification, "open_action_id");
    switch (str(notification, "open_action")) {
      case "offer":
        return valid(get("offers/" + id));
      case "catalog_detail":
        return valid(get("catalogues/" + id));
      case "promotion":
        return valid(get("promotion-pages/" + id));
      case "topic":
        return get("topics/" + id) != null;
      case "shopping_center":
        return get("shopping-centers/" + id) != null;
      case "store":
      case "catalog":
      case "store_category":
        return get("stores/" + id) != null;
      default:
        return true;
    }
  }

  // ---------------------------------------------------------------- the data set's rules

  private Map<String, JsonObject> all(String type) {
    return data.computeIfAbsent(type, k -> new LinkedHashMap<>());
  }

  private JsonObject get(String ref) {
    if (ref == null || ref.indexOf('/') < 0) {
      return null;
    }
    String type = ref.substring(0, ref.indexOf('/'));
    String id = ref.substring(ref.indexOf('/') + 1);
    JsonObject raw = all(type).get(id);
    if (raw == null && type.equals("images") && id.matches("\\d{1,9}")) {
      raw = new JsonObject();
      raw.addProperty("id", id);
    }
    return raw;
  }

  private JsonObject raw(String ref, Req r) {
    JsonObject raw = r.extra.get(ref);
    return raw != null ? raw : get(ref);
  }

  private List<String> refs(String type) {
    List<String> refs = new ArrayList<>();
    for (String id : all(type).keySet()) {
      refs.add(type + "/" + id);
    }
    return refs;
  }

  private String first(String type) {
    return refs(type).get(0);
  }

  private static String idOf(String ref) {
    return ref == null ? null : ref.substring(ref.indexOf('/') + 1);
  }

  private String companyOf(String ref) {
    JsonObject raw = get(ref);
    return raw == null || !raw.has("rel") ? null : str(raw.getAsJsonObject("rel"), "company");
  }

  private String industryOf(String ref) {
    String company = companyOf(ref);
    return str(company != null ? get(company) : get(ref), "_industry");
  }

  private boolean inIndustry(String ref, String industry) {
    if (industry == null || industry.equals("0")) {
      return true;
    } else if (ref.startsWith("shopping-centers/")) {
      for (String store : storesIn(ref)) {
        if (industry.equals(industryOf(store))) {
          return true;
        }
      }
      return false;
    }
    String own = industryOf(ref);
    return own == null || own.equals(industry);
  }

  private List<String> storesOf(String company) {
    List<String> stores = new ArrayList<>();
    for (String store : refs("stores")) {
      if (company != null && company.equals(companyOf(store))) {
        stores.add(store);
      }
    }
    return stores;
  }

  private List<String> storesIn(String shoppingCenter) {
    List<String> stores = new ArrayList<>();
    for (String store : refs("stores")) {
      if (shoppingCenter.equals(str(get(store).getAsJsonObject("rel"), "shopping_center"))) {
        stores.add(store);
      }
    }
    return stores;
  }

  private List<String> openFilter(List<String> stores, Req r) {
    List<String> result = new ArrayList<>();
    for (String store : stores) {
      if (!"1".equals(r.q.get("filter[store_open]")) || open(week(get(store))) == 1) {
        result.add(store);
      }
    }
    return result;
  }

  private static boolean allStores(JsonObject item) {
    return bool(item, "available_in_all_stores") || bool(item, "_all_stores");
  }

  /** An offer or catalogue is shown at its own store, at every store of its company when valid in all of them,
   * and in the shopping centres of those stores. */
  private boolean availableAt(JsonObject item, String facility) {
    if (facility.equals(str(item.getAsJsonObject("rel"), "content_provider"))) {
      return true;
    } else if (facility.startsWith("stores/")) {
      return allStores(item) && str(item.getAsJsonObject("rel"), "company") != null
          && str(item.getAsJsonObject("rel"), "company").equals(companyOf(facility));
    }
    for (String store : storesIn(facility)) {
      if (availableAt(item, store)) {
        return true;
      }
    }
    return false;
  }

  /** A facility's valid catalogues and offers, optionally of one category (or below) and newest first. */
  private List<String> content(String facility, String category, boolean newest, String only) {
    List<String> content = new ArrayList<>();
    for (String type : new String[] {"catalogues", "offers"}) {
      if (only == null || only.equals(type)) {
        for (String ref : refs(type)) {
          JsonObject item = get(ref);
          if (valid(item) && availableAt(item, facility) && (category == null || inCategory(item, category))) {
            content.add(ref);
          }
        }
      }
    }
    if (newest) {
      content.sort(Comparator.comparingInt(ref -> -validFrom(get(ref))));
    }
    return content;
  }

  private boolean inCategory(JsonObject item, String category) {
    for (String own : strings(array(item, "_categories"))) {
      for (String c = own; c != null && !c.equals("0"); c = str(get("categories/" + c), "parent_id")) {
        if (c.equals(category)) {
          return true;
        }
      }
    }
    return false;
  }

  private List<String> storeCategories(String store) {
    Set<String> categories = new LinkedHashSet<>();
    for (String ref : content(store, null, false, null)) {
      for (String own : strings(array(get(ref), "_categories"))) {
        for (String c = own; c != null && !c.equals("0"); c = str(get("categories/" + c), "parent_id")) {
          categories.add("categories/" + c);
        }
      }
    }
    List<String> sorted = new ArrayList<>(categories);
    sorted.sort(Comparator.comparingInt((String ref) -> get(ref).get("node_level").getAsInt())
        .thenComparingInt(ref -> Integer.parseInt(idOf(ref))));
    return sorted;
  }

  /** Offers of the same company, then of the same categories; or, for priority, the other top sellers of the
   * industry first. */
  private List<String> relatedOffers(String offer, boolean priority) {
    JsonObject own = get(offer);
    List<String> first = new ArrayList<>();
    List<String> then = new ArrayList<>();
    for (String ref : refs("offers")) {
      JsonObject other = get(ref);
      if (ref.equals(offer) || !valid(other)) {
        continue;
      }
      boolean sameCompany = String.valueOf(companyOf(ref)).equals(companyOf(offer));
      if (priority) {
        if (bool(other, "top_seller")) {
          (String.valueOf(industryOf(ref)).equals(industryOf(offer)) ? first : then).add(ref);
        }
      } else if (sameCompany) {
        first.add(ref);
      } else {
        for (String category : strings(array(own, "_categories"))) {
          if (inCategory(other, category) && !then.contains(ref)) {
            then.add(ref);
          }
        }
      }
    }
    first.addAll(then);
    return first;
  }

  private List<String> relatedCatalogues(String catalogue, Req r) {
    List<String> same = new ArrayList<>();
    List<String> other = new ArrayList<>();
    for (String ref : refs("catalogues")) {
      if (!ref.equals(catalogue) && valid(get(ref))) {
        (String.valueOf(industryOf(ref)).equals(industryOf(catalogue)) ? same : other).add(ref);
      }
    }
    sortByDistance(other, r);
    same.addAll(other);
    return same;
  }

  /** Valid offers and catalogues whose title, description, company or categories hold every word of the term;
   * nearest first, or newest first for sort=new. */
  private List<String> search(String term, Req r, String only) {
    List<String> words = words(term);
    List<String> results = new ArrayList<>();
    for (String type : new String[] {"offers", "catalogues"}) {
      if (words.isEmpty() || (only != null && !only.equals(type))) {
        continue;
      }
      for (String ref : refs(type)) {
        JsonObject item = get(ref);
        StringBuilder text = new StringBuilder(str(item, "title")).append(' ')
            .append(String.valueOf(str(item, "description"))).append(' ').append(str(get(companyOf(ref)), "name"));
        for (String category : strings(array(item, "_categories"))) {
          text.append(' ').append(str(get("categories/" + category), "name"));
        }
        if (valid(item) && matches(words, text.toString())) {
          results.add(ref);
        }
      }
    }
    if ("new".equals(r.q.get("sort"))) {
      results.sort(Comparator.comparingInt(ref -> -validFrom(get(ref))));
    } else {
      sortByDistance(results, r);
    }
    return results;
  }

  private JsonObject autosuggest(Req r) {
    String term = r.q.getOrDefault("filter[term]", "").trim();
    String folded = fold(term);
    List<String> suggestions = new ArrayList<>();
    if (!folded.isEmpty()) {
      Map<String, String> words = new TreeMap<>();
      for (String type : new String[] {"offers", "catalogues", "categories"}) {
        for (JsonObject item : all(type).values()) {
          if (type.equals("categories") || valid(item)) {
            for (String word : String.valueOf(item.has("name") ? str(item, "name") : str(item, "title"))
                .split("[^\\p{L}\\p{N}-]+")) {
              if (word.length() >= 3 && fold(word).startsWith(folded)) {
                words.putIfAbsent(fold(word), word);
              }
            }
          }
        }
      }
      for (String word : new ArrayList<>(words.values()).subList(0, Math.min(5, words.size()))) {
        suggestions.add(suggestion(word, "Angebote und Kataloge", "search", null, suggestions.size(), r));
      }
      String[][] origins = {{"companies", "name", "company"}, {"shopping-centers", "name", "shopping-center"},
          {"topics", "title", "topic"}};
      for (String[] origin : origins) {
        for (String ref : refs(origin[0])) {
          JsonObject item = get(ref);
          if (fold(str(item, origin[1])).contains(folded)) {
            String description = origin[0].equals("companies") ? "Händler"
                : origin[0].equals("topics") ? "Thema" : str(item, "city");
            suggestions.add(suggestion(str(item, origin[1]), description, origin[2], ref, suggestions.size(), r));
          }
        }
      }
    }
    r.meta = new JsonObject();
    r.meta.addProperty("autosuggest_generic_caption", "Nach „" + term + "“ suchen");
    return doc(suggestions, r);
  }

  private static String suggestion(String label, String description, String type, String origin, int index,
      Req r) {
    JsonObject raw = new JsonObject();
    raw.addProperty("label", label);
    raw.addProperty("description", description);
    raw.addProperty("suggestion_type", type);
    if (origin != null) {
      JsonObject rel = new JsonObject();
      rel.addProperty("origin", origin);
      raw.add("rel", rel);
    }
    String ref = "suggestions/" + (index + 1);
    r.extra.put(ref, raw);
    return ref;
  }

  /** Offers valid in all stores come from the company's store nearest to the asking device. */
  private String provider(JsonObject item, Req r) {
    String provider = str(item.getAsJsonObject("rel"), "content_provider");
    if (allStores(item)) {
      List<String> stores = storesOf(str(item.getAsJsonObject("rel"), "company"));
      sortByDistance(stores, r);
      if (!stores.isEmpty() && r.lat != null && r.lng != null) {
        provider = stores.get(0);
      }
    }
    return provider;
  }

  private void sortByDistance(List<String> refs, Req r) {
    if (r.lat != null && r.lng != null) {
      refs.sort(Comparator.comparingDouble(ref -> distance(ref, r)));
    }
  }

  /** Metres from the asking device to a facility, to the nearest place that has an offer or catalogue, or to a
   * geofence's facility. */
  private double distance(String ref, Req r) {
    JsonObject raw = get(ref);
    if (ref.startsWith("offers/") || ref.startsWith("catalogues/")) {
      raw = get(provider(raw, r));
    } else if (ref.startsWith("geofences/")) {
      raw = get(str(raw.getAsJsonObject("rel"), "facility"));
    }
    double lat1 = Math.toRadians(r.lat);
    double lat2 = Math.toRadians(raw.get("latitude").getAsDouble());
    double dLat = lat2 - lat1;
    double dLng = Math.toRadians(raw.get("longitude").getAsDouble() - r.lng);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  private List<String> page(List<String> refs, Req r, int defaultLimit) {
    int limit = Math.max(1, integer(r, "page[limit]", defaultLimit));
    int number = Math.max(1, integer(r, "page[number]", 1));
    int from = Math.min(refs.size(), (number - 1) * limit);
    int to = Math.min(refs.size(), from + limit);
    if (to < refs.size()) {
      StringBuilder next = new StringBuilder(root).append(r.path.substring(1)).append('?');
      for (Map.Entry<String, String> parameter : r.q.entrySet()) {
        if (!parameter.getKey().equals("page[number]")) {
          next.append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue())).append('&');
        }
      }
      r.next = next.append(encode("page[number]")).append('=').append(number + 1).toString();
    }
    return new ArrayList<>(refs.subList(from, to));
  }

  private boolean valid(JsonObject item) {
    if (item == null) {
      return false;
    }
    JsonArray validity = array(item, "_valid");
    return validity.size() < 2 || validity.get(0).getAsInt() <= 0 && validity.get(1).getAsInt() >= 0;
  }

  private static int validFrom(JsonObject item) {
    JsonArray validity = array(item, "_valid");
    return validity.size() < 2 ? Integer.MIN_VALUE / 2 : validity.get(0).getAsInt();
  }

  private String[] week(JsonObject facility) {
    JsonElement hours = facility.get("_hours");
    if (hours == null) {
      return null;
    }
    JsonArray days = hours.isJsonArray() ? hours.getAsJsonArray()
        : config.getAsJsonObject("hours").getAsJsonArray(hours.getAsString());
    return strings(days).toArray(new String[0]);
  }

  /** Monday to Sunday of this week; noon timestamps, so that the day is the same in any time zone near ours. */
  private static JsonArray workingHours(String[] week) {
    JsonArray days = new JsonArray();
    LocalDate monday = LocalDate.now(VIENNA).with(DayOfWeek.MONDAY);
    for (int i = 0; week != null && i < 7; i++) {
      JsonObject day = new JsonObject();
      day.addProperty("name", DAYS[i]);
      day.addProperty("closed", week[i].isEmpty() ? 1 : 0);
      day.addProperty("timestamp", monday.plusDays(i).atTime(12, 0).atZone(VIENNA)
          .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
      JsonArray intervals = new JsonArray();
      for (String interval : week[i].isEmpty() ? new String[0] : week[i].split(",")) {
        JsonObject times = new JsonObject();
        times.addProperty("start", interval.split("-")[0]);
        times.addProperty("end", interval.split("-")[1]);
        intervals.add(times);
      }
      day.add("intervals", intervals);
      days.add(day);
    }
    return days;
  }

  /** 1 open now, 0 closed, 2 unknown (no hours). */
  private static int open(String[] week) {
    if (week == null) {
      return 2;
    }
    ZonedDateTime now = ZonedDateTime.now(VIENNA);
    String today = week[now.getDayOfWeek().getValue() - 1];
    for (String interval : today.isEmpty() ? new String[0] : today.split(",")) {
      LocalTime start = LocalTime.parse(interval.split("-")[0]);
      String until = interval.split("-")[1];
      LocalTime end = until.equals("24:00") ? LocalTime.MAX : LocalTime.parse(until);
      if (!now.toLocalTime().isBefore(start) && !now.toLocalTime().isAfter(end)) {
        return 1;
      }
    }
    return 0;
  }

  /** ISO-8601 start (or end) of the day so many days from today, in Vienna. */
  private static String day(int days, boolean end) {
    LocalDate date = LocalDate.now(VIENNA).plusDays(days);
    return (end ? date.atTime(23, 59, 59) : date.atStartOfDay()).atZone(VIENNA)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  // ---------------------------------------------------------------- small helpers

  private static JsonObject bodyData(Req r) {
    JsonElement data = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().get("data") : null;
    if (data == null || !data.isJsonObject()) {
      throw new ApiError(400, "400", "Ungültige Anfrage");
    }
    return data.getAsJsonObject();
  }

  private static List<JsonObject> bodyList(Req r) {
    JsonElement data = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().get("data") : null;
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement element : data == null ? new JsonArray() : data.isJsonArray() ? data.getAsJsonArray() : single(data)) {
      if (element.isJsonObject()) {
        list.add(element.getAsJsonObject());
      }
    }
    return list;
  }

  private static JsonObject attributes(JsonObject resource) {
    JsonObject attributes = resource.getAsJsonObject("attributes");
    return attributes == null ? new JsonObject() : attributes;
  }

  private static String str(JsonObject object, String name) {
    JsonElement value = object == null ? null : object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static boolean bool(JsonObject object, String name) {
    JsonElement value = object == null ? null : object.get(name);
    return value != null && value.isJsonPrimitive() && value.getAsBoolean();
  }

  private static JsonArray array(JsonObject object, String name) {
    JsonElement value = object == null ? null : object.get(name);
    return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
  }

  private static List<String> strings(JsonArray array) {
    List<String> strings = new ArrayList<>();
    for (JsonElement element : array) {
      strings.add(element.getAsString());
    }
    return strings;
  }

  private static int integer(Req r, String name, int fallback) {
    try {
      return Integer.parseInt(r.q.get(name));
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private static Double number(String value) {
    try {
      return value == null ? null : Double.valueOf(value);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lower case without accents, ß as ss: "Äpfel" and "apfel" match. */
  private static String fold(String text) {
    return text == null ? "" : Normalizer.normalize(text.toLowerCase(java.util.Locale.GERMAN).replace("ß", "ss"),
        Normalizer.Form.NFD).replaceAll("\\p{M}", "");
  }

  private static List<String> words(String text) {
    List<String> words = new ArrayList<>();
    for (String word : fold(text).split("[^\\p{L}\\p{N}]+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    return words;
  }

  private static boolean matches(List<String> words, String text) {
    String folded = fold(text);
    for (String word : words) {
      if (!folded.contains(word)) {
        return false;
      }
    }
    return true;
  }
}
