/*
 * STAND-IN for the app's PHP server (mobile_api.php), which cannot be had here. A small working
 * replacement on the JDK's HTTP server: it keeps real state in memory, seeded from
 * stubs/server-data.json, and answers each act of ../shared/specs/server-api.md from that state.
 * It listens on a loopback port; the start and the tests point NeonApp.SERVER_URL at url().
 * Payment is not simulated: no request adds money; credit() is the test code's way to do so.
 */
package com.bravivo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StubServer {
    static final String[] CAR_KEYS = {"car_brand", "car_model", "car_year", "car_mileage", "car_engine_vol", "car_power",
            "car_fuel", "car_gearbox", "car_drive", "car_body", "car_color", "car_cond"};
    static final long ONLINE_MS = 5 * 60 * 1000L;

    static final class User {
        String id, login, password, recoveryKey, tg = "", wa = "", phone = "";
        double balance;
        int adCredits;
        long proUntil, lastSeen;
        final Set<String> favorites = new LinkedHashSet<>();
    }

    static final class Ad {
        String id, userId, title, description, currency, city, status, tg, wa, phone, stickerText = "";
        double price;
        int categoryId, subId, views;
        long highlightUntil, vipUntil, stickerUntil;
        List<String> photos = new ArrayList<>();
        final Map<String, String> car = new HashMap<>();
    }

    static final class Review { String id, adId, userId, text; int stars; long createdAt; }
    static final class Message { int id; String from, to, adId, text; long createdAt; boolean read; }
    static final class Tender { String id, userId, title, description, currency, status, tg; double budget; }

    private final HttpServer http;
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Ad> ads = new LinkedHashMap<>();
    private final Map<String, Review> reviews = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Tender> tenders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> served = new HashMap<>();
    private final Map<String, Integer> dialogCutoff = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final List<String> deposits = new ArrayList<>();
    private final User support;
    private int seq;

    private StubServer(int port, JSONObject data) throws IOException, JSONException {
        this.data = data;
        support = newUser(data.getString("support_login"), hex(12));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0 picks a free one), seeded from stubs/server-data.json. */
    public static StubServer start(int port) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get("stubs", "server-data.json")), StandardCharsets.UTF_8);
        return new StubServer(port, new JSONObject(text));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds money to a user's balance (no request can). */
    public synchronized void credit(String login, double amount) {
        userByLogin(login).balance += amount;
    }

    /** The stored reports, each as "adId|reason|note|reporter login". */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** How many times the picture at this path was served. */
    public synchronized int picturesServed(String path) {
        return served.getOrDefault(path, 0);
    }

    /** How many pictures were uploaded. */
    public synchronized int uploadCount() {
        return uploads.size();
    }

    /** The stored top-up requests, each as "login|amount|txid|pending". */
    public synchronized List<String> deposits() {
        return new ArrayList<>(deposits);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] picture;
            synchronized (this) {
                picture = uploads.get(path.substring(1));
                if (picture != null) served.merge(path.substring(1), 1, Integer::sum);
            }
            if (picture != null) {
                send(ex, 200, "image/jpeg", picture);
                return;
            }
            if (!path.equals("/mobile_api.php")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JSONObject body = type.startsWith("application/json") && raw.length > 0
                    ? new JSONObject(new String(raw, StandardCharsets.UTF_8)) : new JSONObject();
            String auth = ex.getRequestHeaders().getFirst("X-Auth-Token");
            String bearer = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null && bearer != null && bearer.startsWith("Bearer ")) auth = bearer.substring(7);
            JSONObject reply;
            synchronized (this) {
                reply = handle(new Request(query, body, raw, type, auth));
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final class Request {
        final Map<String, String> query;
        final JSONObject body;
        final byte[] raw;
        final String type, token;
        final User user;

        Request(Map<String, String> query, JSONObject body, byte[] raw, String type, String token) {
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.type = type;
            this.token = token;
            User u = token == null ? null : users.get(tokens.get(token));
            if (u != null) u.lastSeen = System.currentTimeMillis();
            this.user = u;
        }

        /** A value from the query, else from the JSON body; "" when absent. */
        String arg(String name) throws JSONException {
            String v = query.get(name);
            return v != null ? v : body.has(name) && !body.isNull(name) ? String.valueOf(body.get(name)) : "";
        }
    }

    private JSONObject handle(Request r) throws JSONException {
        String act = r.arg("act");
        switch (act) {
            case "login": return login(r);
            case "register": return register(r);
            case "reset_password": return resetPassword(r);
            case "meta": return ok().put("categories", data.getJSONArray("categories")).put("car_brands", data.getJSONObject("car_brands"));
            case "feed": return feed(r);
            case "ad_detail": return adDetail(r);
            case "promo_services": return promoServices();
            case "seller_shop": return sellerShop(r);
            case "tenders": return tenderList();
            default: break;
        }
        if (r.user == null) return error("Требуется вход");
        switch (act) {
            case "logout": tokens.remove(r.token); return ok().put("recovery_key", r.user.recoveryKey);
            case "favorites": return ok().put("favorites", new JSONArray(r.user.favorites));
            case "favorite": return favorite(r);
            case "report": return report(r);
            case "promote": return promote(r);
            case "review_add": return reviewAdd(r);
            case "review_edit": return reviewEdit(r);
            case "review_delete": return reviewDelete(r);
            case "delete": case "delete_listing": return deleteAd(r);
            case "upload_photo": return upload(r);
            case "create_ad": return saveAd(r, null);
            case "update_ad": return saveAd(r, r.arg("id"));
            case "profile": return profile(r.user);
            case "cabinet_actions": return cabinetAction(r);
            case "create_usdt_deposit": return deposit(r);
            case "update_contacts": return updateContacts(r);
            case "hide_listing": return hideAd(r);
            case "create_tender": return createTender(r);
            case "chat_messages": return chatMessages(r);
            case "send_message": return sendMessage(r);
            case "dialogs": return dialogs(r.user);
            case "delete_dialog": return deleteDialog(r);
            default: return error("Неизвестное действие");
        }
    }

    // ---- accounts ----

    private JSONObject login(Request r) throws JSONException {
        User u = userByLogin(r.arg("login"));
        if (u == null || u == support || !u.password.equals(r.arg("password"))) return error("Неверный логин или пароль");
        return session(u);
    }

    private JSONObject register(Request r) throws JSONException {
        String login = r.arg("login").trim();
        if (login.isEmpty()) return error("Введите логин");
        if (userByLogin(login) != null) return error("Логин уже занят");
        if (r.arg("password").length() < 6) return error("Пароль должен быть не короче 6 символов");
        return session(newUser(login, r.arg("password")));
    }

    private JSONObject resetPassword(Request r) throws JSONException {
        User u = userByLogin(r.arg("login"));
        if (u == null || u == support || !u.recoveryKey.equals(r.arg("recovery_key").trim())) return error("Неверный логин или ключ восстановления");
        if (r.arg("password").length() < 6) return error("Пароль должен быть не короче 6 символов");
        u.password = r.arg("password");
        u.recoveryKey = newRecoveryKey();
        return ok().put("recovery_key", u.recoveryKey);
    }

    private JSONObject session(User u) throws JSONException {
        String token = hex(32);
        tokens.put(token, u.id);
        JSONObject user = new JSONObject().put("id", u.id).put("login", u.login);
        return ok().put("token", token).put("user", user);
    }

    private User newUser(String login, String password) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.login = login;
        u.password = password;
        u.recoveryKey = newRecoveryKey();
        users.put(u.id, u);
        return u;
    }

    private String newRecoveryKey() {
        String h = hex(6).toUpperCase(Locale.ROOT);
        return h.substring(0, 4) + "-" + h.substring(4, 8) + "-" + h.substring(8, 12);
    }

    // ---- catalogue and ads ----

    private JSONObject feed(Request r) throws JSONException {
        String q = r.arg("q").trim().toLowerCase(Locale.ROOT);
        int cat = intOf(r.arg("cat")), sub = intOf(r.arg("sub"));
        Double min = doubleOrNull(r.arg("price_min")), max = doubleOrNull(r.arg("price_max"));
        String currency = r.arg("currency");
        boolean photo = r.arg("photo").equals("1"), fav = r.arg("fav").equals("1");
        List<Ad> found = ads.values().stream().filter(a -> a.status.equals("active")
                && (q.isEmpty() || a.title.toLowerCase(Locale.ROOT).contains(q) || a.description.toLowerCase(Locale.ROOT).contains(q))
                && (cat == 0 || a.categoryId == cat) && (sub == 0 || a.subId == sub)
                && (min == null || a.price >= min) && (max == null || a.price <= max)
                && (currency.isEmpty() || a.currency.equals(currency))
                && (!photo || !a.photos.isEmpty())
                && (!fav || r.user != null && r.user.favorites.contains(a.id))).collect(Collectors.toList());
        Comparator<Ad> newest = Comparator.comparingInt((Ad a) -> Integer.parseInt(a.id)).reversed();
        switch (r.arg("sort")) {
            case "cheap": found.sort(Comparator.comparingDouble((Ad a) -> a.price).thenComparing(newest)); break;
            case "expensive": found.sort(Comparator.comparingDouble((Ad a) -> -a.price).thenComparing(newest)); break;
            default: found.sort(newest);
        }
        int offset = Math.max(0, intOf(r.arg("offset")));
        int limit = r.arg("limit").isEmpty() ? 20 : Math.max(0, intOf(r.arg("limit")));
        JSONArray items = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) items.put(adJson(found.get(i)));
        return ok().put("items", items).put("total", found.size()).put("has_more", offset + limit < found.size());
    }

    private JSONObject adDetail(Request r) throws JSONException {
        Ad a = ads.get(r.arg("id"));
        if (a == null) return error("Объявление не найдено");
        a.views++;
        User owner = users.get(a.userId);
        List<Review> own = reviewsOfSeller(owner.id);
        double rating = own.stream().mapToInt(v -> v.stars).average().orElse(0);
        JSONObject seller = new JSONObject().put("login", owner.login).put("online", online(owner))
                .put("tier", isPro(owner) ? "pro" : "free").put("rating", Math.round(rating * 10) / 10.0).put("reviews_count", own.size());
        JSONArray similar = new JSONArray();
        for (Ad o : newestFirst(o -> o != a && o.status.equals("active") && o.subId == a.subId)) {
            if (similar.length() < 6) similar.put(adJson(o));
        }
        return ok().put("ad", adJson(a)).put("seller", seller).put("similar", similar);
    }

    private JSONObject favorite(Request r) throws JSONException {
        String id = r.arg("id");
        if (!ads.containsKey(id)) return error("Объявление не найдено");
        if (!r.user.favorites.remove(id)) r.user.favorites.add(id);
        return ok().put("favorites", new JSONArray(r.user.favorites));
    }

    private JSONObject report(Request r) throws JSONException {
        if (!ads.containsKey(r.arg("id"))) return error("Объявление не найдено");
        reports.add(r.arg("id") + "|" + r.arg("reason") + "|" + r.arg("note") + "|" + r.user.login);
        return ok();
    }

    private JSONObject promoServices() throws JSONException {
        JSONArray services = new JSONArray();
        JSONArray all = data.getJSONArray("promo_services");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            services.put(new JSONObject().put("code", s.getString("code")).put("name", s.getString("name"))
                    .put("price", s.getDouble("price")).put("days", s.getInt("days")));
        }
        return ok().put("services", services);
    }

    private JSONObject promote(Request r) throws JSONException {
        Ad a = ads.get(r.arg("id"));
        if (a == null) return error("Объявление не найдено");
        if (!a.userId.equals(r.user.id)) return error("Это не ваше объявление");
        JSONObject service = null;
        JSONArray all = data.getJSONArray("promo_services");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("code").equals(r.arg("code"))) service = all.getJSONObject(i);
        }
        if (service == null) return error("Неизвестная услуга");
        double price = service.getDouble("price");
        if (r.user.balance < price) return error("Недостаточно средств");
        r.user.balance -= price;
        long days = service.getInt("days") * 86400L;
        switch (service.getString("field")) {
            case "vip_until": a.vipUntil = Math.max(a.vipUntil, now()) + days; break;
            case "highlight_until": a.highlightUntil = Math.max(a.highlightUntil, now()) + days; break;
            default:
                a.stickerUntil = Math.max(a.stickerUntil, now()) + days;
                a.stickerText = service.optString("sticker_text", "ТОП");
        }
        return ok();
    }

    private JSONObject reviewAdd(Request r) throws JSONException {
        Ad a = ads.get(r.arg("ad_id"));
        if (a == null) return error("Объявление не найдено");
        if (a.userId.equals(r.user.id)) return error("Нельзя оставить отзыв на своё объявление");
        int stars = intOf(r.arg("stars"));
        if (stars < 1 || stars > 5) return error("Оценка должна быть от 1 до 5");
        Review v = new Review();
        v.id = String.valueOf(++seq);
        v.adId = a.id;
        v.userId = r.user.id;
        v.stars = stars;
        v.text = r.arg("text");
        v.createdAt = now();
        reviews.put(v.id, v);
        return ok();
    }

    private JSONObject reviewEdit(Request r) throws JSONException {
        Review v = reviews.get(r.arg("id"));
        if (v == null) return error("Отзыв не найден");
        if (!v.userId.equals(r.user.id)) return error("Можно менять только свои отзывы");
        int stars = intOf(r.arg("stars"));
        if (stars < 1 || stars > 5) return error("Оценка должна быть от 1 до 5");
        v.stars = stars;
        v.text = r.arg("text");
        return ok();
    }

    private JSONObject reviewDelete(Request r) throws JSONException {
        Review v = reviews.get(r.arg("id"));
        if (v == null) return error("Отзыв не найден");
        if (!v.userId.equals(r.user.id)) return error("Можно удалять только свои отзывы");
        reviews.remove(v.id);
        return ok();
    }

    private JSONObject deleteAd(Request r) throws JSONException {
        Ad a = ads.get(r.arg("id"));
        if (a == null) return error("Объявление не найдено");
        if (!a.userId.equals(r.user.id)) return error("Это не ваше объявление");
        ads.remove(a.id);
        reviews.values().removeIf(v -> v.adId.equals(a.id));
        users.values().forEach(u -> u.favorites.remove(a.id));
        return ok();
    }

    private JSONObject hideAd(Request r) throws JSONException {
        Ad a = ads.get(r.arg("id"));
        if (a == null) return error("Объявление не найдено");
        if (!a.userId.equals(r.user.id)) return error("Это не ваше объявление");
        if (a.status.equals("pending")) return error("Объявление на модерации");
        a.status = a.status.equals("hidden") ? "active" : "hidden";
        return ok();
    }

    private JSONObject sellerShop(Request r) throws JSONException {
        User u = users.get(r.arg("user_id"));
        if (u == null) return error("Продавец не найден");
        JSONArray list = new JSONArray();
        for (Ad a : newestFirst(a -> a.userId.equals(u.id) && a.status.equals("active"))) list.put(adJson(a));
        JSONArray revs = new JSONArray();
        for (Review v : reviewsOfSeller(u.id)) {
            revs.put(reviewJson(v).put("_ad_title", ads.get(v.adId).title));
        }
        return ok().put("seller", new JSONObject().put("login", u.login).put("online", online(u))).put("ads", list).put("reviews", revs);
    }

    private JSONObject upload(Request r) throws JSONException {
        String marker = "boundary=";
        int at = r.type.indexOf(marker);
        if (!r.type.startsWith("multipart/form-data") || at < 0) return error("Нет файла");
        byte[] boundary = ("\r\n--" + r.type.substring(at + marker.length()).trim()).getBytes(StandardCharsets.ISO_8859_1);
        int part = indexOf(r.raw, "name=\"file\"".getBytes(StandardCharsets.ISO_8859_1), 0);
        int start = part < 0 ? -1 : indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part);
        int end = start < 0 ? -1 : indexOf(r.raw, boundary, start + 4);
        if (end < 0 || end == start + 4) return error("Нет файла");
        String path = "uploads/p" + (++seq) + ".jpg";
        byte[] bytes = new byte[end - start - 4];
        System.arraycopy(r.raw, start + 4, bytes, 0, bytes.length);
        uploads.put(path, bytes);
        return ok().put("path", path);
    }

    private JSONObject saveAd(Request r, String id) throws JSONException {
        Ad a;
        if (id == null) {
            a = new Ad();
            a.userId = r.user.id;
        } else {
            a = ads.get(id);
            if (a == null) return error("Объявление не найдено");
            if (!a.userId.equals(r.user.id)) return error("Это не ваше объявление");
        }
        String title = r.arg("title").trim(), description = r.arg("description").trim();
        if (title.isEmpty() || description.isEmpty()) return error("Заполните заголовок и описание");
        a.title = title;
        a.description = description;
        Double price = doubleOrNull(r.arg("price"));
        a.price = price == null ? 0 : price;
        a.currency = r.arg("currency").equals("USDT") ? "USDT" : "RUB";
        a.city = r.arg("city");
        a.categoryId = intOf(r.arg("category_id"));
        a.subId = intOf(r.arg("sub_id"));
        a.tg = r.arg("tg");
        a.wa = r.arg("wa");
        a.phone = r.arg("phone");
        JSONArray photos = r.body.optJSONArray("photos");
        a.photos = new ArrayList<>();
        for (int i = 0; photos != null && i < photos.length(); i++) a.photos.add(photos.getString(i));
        for (String k : CAR_KEYS) {
            if (r.body.has(k)) a.car.put(k, r.arg(k));
        }
        if (id != null) return ok();
        a.id = String.valueOf(++seq);
        String text = (title + " " + description).toLowerCase(Locale.ROOT);
        boolean link = text.contains("http") || text.contains("www.");
        a.status = link ? "pending" : "active";
        ads.put(a.id, a);
        JSONObject reply = ok().put("id", a.id);
        return link ? reply.put("status", "pending").put("message", "Объявление отправлено на модерацию") : reply;
    }

    // ---- cabinet ----

    private JSONObject profile(User u) throws JSONException {
        JSONObject user = new JSONObject().put("login", u.login).put("balance", u.balance).put("ad_credits", u.adCredits)
                .put("is_pro", isPro(u) ? 1 : 0).put("pro_until", u.proUntil).put("tg", u.tg).put("wa", u.wa).put("phone", u.phone);
        JSONArray mine = new JSONArray();
        for (Ad a : newestFirst(a -> a.userId.equals(u.id))) mine.put(adJson(a));
        return ok().put("user", user).put("usdt_wallet", data.getString("usdt_wallet")).put("my_ads", mine);
    }

    private JSONObject cabinetAction(Request r) throws JSONException {
        switch (r.arg("sub_act")) {
            case "regen_recovery":
                r.user.recoveryKey = newRecoveryKey();
                return ok().put("recovery_key", r.user.recoveryKey);
            case "buy_plan": {
                JSONObject plan = data.getJSONObject("plans").optJSONObject(r.arg("plan"));
                if (plan == null) return error("Неизвестный тариф");
                double price = plan.getDouble("price");
                if (r.user.balance < price) return error("Недостаточно средств");
                r.user.balance -= price;
                if (plan.has("pro_days")) r.user.proUntil = Math.max(r.user.proUntil, now()) + plan.getInt("pro_days") * 86400L;
                r.user.adCredits += plan.optInt("credits", 0);
                return ok();
            }
            case "tender_act": {
                Tender t = tenders.get(r.arg("tid"));
                if (t == null) return error("Заказ не найден");
                if (!t.userId.equals(r.user.id)) return error("Это не ваш заказ");
                if (r.arg("do").equals("delete")) tenders.remove(t.id);
                else if (r.arg("do").equals("toggle")) t.status = t.status.equals("open") ? "closed" : "open";
                else return error("Неизвестное действие");
                return ok();
            }
            default:
                return error("Неизвестное действие");
        }
    }

    private JSONObject deposit(Request r) throws JSONException {
        Double amount = doubleOrNull(r.arg("amount"));
        if (amount == null || amount <= 0) return error("Укажите сумму больше нуля");
        if (r.arg("tx_hash").trim().isEmpty()) return error("Укажите TXID перевода");
        deposits.add(r.user.login + "|" + amount + "|" + r.arg("tx_hash").trim() + "|pending");
        return ok().put("msg", "Заявка на " + amount + " USDT принята и ждёт проверки модератором");
    }

    private JSONObject updateContacts(Request r) throws JSONException {
        r.user.tg = r.arg("tg");
        r.user.wa = r.arg("wa");
        r.user.phone = r.arg("phone");
        return ok().put("msg", "Контакты сохранены");
    }

    // ---- tenders ----

    private JSONObject tenderList() throws JSONException {
        JSONArray items = new JSONArray();
        List<Tender> all = new ArrayList<>(tenders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Tender t = all.get(i);
            items.put(new JSONObject().put("id", t.id).put("user_id", t.userId).put("user_login", users.get(t.userId).login)
                    .put("title", t.title).put("description", t.description).put("budget", t.budget)
                    .put("currency", t.currency).put("status", t.status).put("tg", t.tg));
        }
        return ok().put("items", items);
    }

    private JSONObject createTender(Request r) throws JSONException {
        if (r.arg("title").trim().isEmpty() || r.arg("description").trim().isEmpty()) return error("Заполните поля");
        Tender t = new Tender();
        t.id = String.valueOf(++seq);
        t.userId = r.user.id;
        t.title = r.arg("title").trim();
        t.description = r.arg("description").trim();
        Double budget = doubleOrNull(r.arg("budget"));
        t.budget = budget == null ? 0 : budget;
        t.currency = r.arg("currency").equals("RUB") ? "RUB" : "USDT";
        t.status = "open";
        t.tg = r.arg("tg");
        tenders.put(t.id, t);
        return ok();
    }

    // ---- messages ----

    private boolean between(Message m, String me, String peer, String adId) {
        return m.adId.equals(adId) && (m.from.equals(me) && m.to.equals(peer) || m.from.equals(peer) && m.to.equals(me))
                && m.id > dialogCutoff.getOrDefault(me + "|" + peer + "|" + adId, 0);
    }

    private JSONObject chatMessages(Request r) throws JSONException {
        String peer = r.arg("peer_id"), adId = r.arg("ad_id");
        JSONArray list = new JSONArray();
        for (Message m : messages) {
            if (!between(m, r.user.id, peer, adId)) continue;
            if (m.to.equals(r.user.id)) m.read = true;
            list.put(new JSONObject().put("id", String.valueOf(m.id)).put("from", m.from).put("to", m.to)
                    .put("text", m.text).put("created_at", m.createdAt));
        }
        return ok().put("messages", list);
    }

    private JSONObject sendMessage(Request r) throws JSONException {
        String text = r.arg("text").trim();
        if (text.isEmpty()) return error("Пустое сообщение");
        User peer = users.get(r.arg("peer_id"));
        if (peer == null || peer == r.user) return error("Получатель не найден");
        Message m = new Message();
        m.id = ++seq;
        m.from = r.user.id;
        m.to = peer.id;
        m.adId = r.arg("ad_id");
        m.text = text;
        m.createdAt = now();
        messages.add(m);
        return ok();
    }

    private JSONObject dialogs(User me) throws JSONException {
        Map<String, Message> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Message m : messages) {
            String peer = m.from.equals(me.id) ? m.to : m.to.equals(me.id) ? m.from : null;
            if (peer == null || !between(m, me.id, peer, m.adId)) continue;
            String key = peer + "_" + m.adId;
            last.remove(key);
            last.put(key, m);
            if (m.to.equals(me.id) && !m.read) unread.merge(key, 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(last.keySet());
        JSONArray list = new JSONArray();
        for (int i = keys.size() - 1; i >= 0; i--) {
            Message m = last.get(keys.get(i));
            User peer = users.get(m.from.equals(me.id) ? m.to : m.from);
            Ad ad = ads.get(m.adId);
            list.put(new JSONObject().put("key", keys.get(i)).put("peer_id", peer.id).put("peer_login", peer.login)
                    .put("peer_online", online(peer)).put("ad_id", m.adId).put("ad_title", ad == null ? "" : ad.title)
                    .put("unread", unread.getOrDefault(keys.get(i), 0)).put("last_text", m.text).put("last_time", m.createdAt));
        }
        return ok().put("dialogs", list).put("support_id", support.id).put("support_login", support.login);
    }

    private JSONObject deleteDialog(Request r) throws JSONException {
        dialogCutoff.put(r.user.id + "|" + r.arg("peer_id") + "|" + r.arg("ad_id"), seq);
        return ok();
    }

    // ---- helpers ----

    private JSONObject adJson(Ad a) throws JSONException {
        JSONObject o = new JSONObject().put("id", a.id).put("user_id", a.userId).put("user_login", users.get(a.userId).login)
                .put("title", a.title).put("description", a.description).put("price", a.price).put("currency", a.currency)
                .put("city", a.city).put("thumb", a.photos.isEmpty() ? "" : a.photos.get(0)).put("photos", new JSONArray(a.photos))
                .put("views", a.views).put("category_id", a.categoryId).put("sub_id", a.subId)
                .put("highlight_until", a.highlightUntil).put("vip_until", a.vipUntil).put("sticker_until", a.stickerUntil)
                .put("sticker_text", a.stickerText).put("status", a.status).put("tg", a.tg).put("wa", a.wa).put("phone", a.phone);
        for (String k : CAR_KEYS) o.put(k, a.car.getOrDefault(k, ""));
        JSONArray revs = new JSONArray();
        for (Review v : reviews.values()) if (v.adId.equals(a.id)) revs.put(reviewJson(v));
        return o.put("reviews", revs);
    }

    private JSONObject reviewJson(Review v) throws JSONException {
        return new JSONObject().put("id", v.id).put("user_login", users.get(v.userId).login).put("user_id", v.userId)
                .put("stars", v.stars).put("text", v.text).put("created_at", v.createdAt);
    }

    private List<Ad> newestFirst(Predicate<Ad> which) {
        return ads.values().stream().filter(which).sorted(Comparator.comparingInt((Ad a) -> Integer.parseInt(a.id)).reversed())
                .collect(Collectors.toList());
    }

    private List<Review> reviewsOfSeller(String userId) {
        return reviews.values().stream().filter(v -> ads.containsKey(v.adId) && ads.get(v.adId).userId.equals(userId))
                .collect(Collectors.toList());
    }

    private User userByLogin(String login) {
        for (User u : users.values()) if (u.login.equals(login)) return u;
        return null;
    }

    private boolean online(User u) {
        return System.currentTimeMillis() - u.lastSeen < ONLINE_MS;
    }

    private boolean isPro(User u) {
        return u.proUntil > now();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("ok", true);
    }

    private static JSONObject error(String text) throws JSONException {
        return new JSONObject().put("ok", false).put("error", text);
    }

    private static int intOf(String s) {
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static Double doubleOrNull(String s) {
        try { return s.trim().isEmpty() ? null : Double.valueOf(s.trim().replace(',', '.')); } catch (NumberFormatException e) { return null; }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
