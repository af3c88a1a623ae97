// Stand-in for the app's HTTP API server (the real one is not available): the endpoints, path -> handler.
package stub.backend;

import com.google.gson.*;
import stub.backend.Backend.H;
import stub.backend.Backend.Req;
import stub.backend.Backend.U;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stub.backend.Backend.*;

/**
 * The endpoint table. Content comes from the seed (data.json) held by {@link Backend}; what users create
 * (accounts, addresses, comments, likes, messages, follows, teams, records, collections, orders, coupons, wallet,
 * invites, exchanges) is kept in memory here and in {@link U}.
 */
final class Api {
    final Backend b;
    final JsonObject seed;
    final List<JsonObject> places, activities, tickets, sets, videos, cards, products, equips, comments = new ArrayList<>(),
            messages = new ArrayList<>(), teams = new ArrayList<>(), evaluations = new ArrayList<>();
    final Map<Integer, Set<Integer>> commentLikes = new HashMap<>();
    final Map<Integer, int[]> recordLikes = new LinkedHashMap<>(); // log id -> {user, record, time s}
    final Map<Integer, JsonObject> bills = new LinkedHashMap<>();
    final Map<String, Integer> codesUsed = new HashMap<>();
    final Map<Integer, Long> msgRead = new HashMap<>();
    int nextUserId = 10001;

    private Api(Backend b) {
        this.b = b;
        this.seed = b.seed;
        places = list(seed, "places"); activities = list(seed, "activities"); tickets = list(seed, "tickets");
        sets = list(seed, "videoSets"); videos = list(seed, "videos"); cards = list(seed, "cards");
        products = list(seed, "products"); equips = list(seed, "equips");
        for (JsonObject su : list(seed, "users")) {
            U u = new U();
            u.id = i(su, "user_id");
            u.p = merge(b.tpl("user"), o("user_id", u.id, "nickname", s(su, "nickname"), "mobile", s(su, "mobile"), "sex", i(su, "sex"),
                    "age", i(su, "age"), "talk", s(su, "talk"), "hobby", s(su, "hobby"), "city", s(su, "city"),
                    "current_latitude", s(su, "lat"), "current_longitude", s(su, "lng"), "current_sport_type", i(su, "current_sport_type"),
                    "avatar", "@/img/avatar_" + u.id + ".png", "create_time", time(days(-100))));
            u.openid = "seed-" + u.id;
            b.users.put(u.id, u);
        }
        for (JsonElement f : seed.getAsJsonArray("seedFollows")) {
            U u = b.user(f.getAsJsonArray().get(0).getAsInt());
            if (u != null) u.follows.add(f.getAsJsonArray().get(1).getAsInt());
        }
        for (JsonObject r : list(seed, "seedRecords")) addRecord(b.user(i(r, "user")), r);
        for (JsonObject c : list(seed, "seedComments"))
            comments.add(o("id", b.next(), "uuid", s(c, "place"), "user", i(c, "user"), "pid", 0, "content", s(c, "content"),
                    "star", d(c, "star"), "images", c.get("images"), "time", days(-d(c, "daysAgo"))));
        for (JsonObject m : list(seed, "seedMessages"))
            messages.add(o("id", b.next(), "uuid", s(m, "place"), "user", i(m, "user"), "pid", 0, "content", s(m, "content"), "time", days(-d(m, "daysAgo"))));
    }

    static void install(Backend b) {
        Api a = new Api(b);
        b.api = a;
        a.routes();
    }

    void on(String path, H h) { b.routes.put(path, h); }

    // ================================================================== lookups and builders

    JsonObject place(String uuid) { return places.stream().filter(p -> s(p, "originUuid").equals(uuid)).findFirst().orElse(null); }
    JsonObject placeById(long id) { return places.stream().filter(p -> l(p, "ranchId") == id).findFirst().orElse(null); }
    JsonObject byId(List<JsonObject> l, String key, long id) { return l.stream().filter(x -> l(x, key) == id).findFirst().orElse(null); }
    JsonObject sport(int id) { return byId(list(seed, "sports"), "id", id); }
    String sportName(int id) { JsonObject s = sport(id); return s == null ? "" : s(s, "name"); }
    JsonObject district(int code) { for (JsonElement e : seed.getAsJsonArray("districts")) if (e.getAsJsonArray().get(0).getAsInt() == code) return districtObj(e.getAsJsonArray()); return null; }
    static JsonObject districtObj(JsonArray a) {
        return o("id", a.get(0).getAsInt(), "code", a.get(0).getAsInt(), "name", a.get(1).getAsString(), "parentCode", a.get(2).getAsInt(),
                "level", a.get(3).getAsInt(), "firstPyWords", a.get(4).getAsString(), "rootPyWords", a.get(4).getAsString());
    }
    String districtName(int code) { JsonObject d = district(code); return d == null ? "" : s(d, "name"); }
    static boolean hasInt(JsonObject o, String key, int v) { for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsInt() == v) return true; return false; }
    static boolean contains(String hay, String kw) { return kw.isEmpty() || hay.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)); }
    static long secs(long ms) { return ms / 1000; }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    static String today() { return date(System.currentTimeMillis()); }

    double[] origin(Req r, String latKey, String lngKey) {
        double lat = r.d(latKey, -1), lng = r.d(lngKey, -1);
        return lat <= 0 || lng <= 0 || lat > 90 || lng > 180 ? null : new double[]{lat, lng};
    }

    List<JsonObject> placeActivities(String uuid) { return activities.stream().filter(a -> s(a, "place").equals(uuid)).collect(Collectors.toList()); }
    List<JsonObject> placeTickets(String uuid) { return tickets.stream().filter(t -> s(t, "place").equals(uuid)).collect(Collectors.toList()); }
    List<JsonObject> placeComments(String uuid) {
        return comments.stream().filter(c -> s(c, "uuid").equals(uuid) && i(c, "pid") == 0)
                .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "time")).reversed()).collect(Collectors.toList());
    }
    List<JsonObject> placeMessages(String uuid) {
        return messages.stream().filter(c -> s(c, "uuid").equals(uuid))
                .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "time")).reversed()).collect(Collectors.toList());
    }

    JsonObject weather(JsonObject p) {
        int doy = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String[] kinds = {"晴", "多云", "小雪", "阴"};
        JsonObject[] w = new JsonObject[2];
        for (int k = 0; k < 2; k++) {
            int base = i(p, "baseTemp") + ((doy + k + i(p, "ranchId")) % 5) - 2;
            w[k] = o("highTemperature", base + 5, "temperature", base, "lowTemperature", base - 6, "meteorologic", kinds[(doy + k + i(p, "ranchId")) % 4]);
        }
        return o("current", w[0], "today", w[0].deepCopy(), "tomorrow", w[1], "h5Url", "@/h5/weather?ranchId=" + s(p, "ranchId"));
    }

    JsonObject placeEntity(JsonObject p, double[] from, U me, boolean detail) {
        String uuid = s(p, "originUuid");
        JsonObject e = merge(b.tpl("place"), p);
        for (String k : new String[]{"lat", "lng", "city", "county", "sports", "hot", "baseTemp"}) e.remove(k);
        double lat = d(p, "lat"), lng = d(p, "lng");
        e.addProperty("distance", from == null ? 0.0 : round(km(from[0], from[1], lat, lng), 1));
        e.addProperty("startLng", round(lng - 0.02, 4)); e.addProperty("startLat", round(lat - 0.015, 4));
        e.addProperty("endLng", round(lng + 0.02, 4)); e.addProperty("endLat", round(lat + 0.015, 4));
        e.addProperty("listCover", "@/img/place_" + s(p, "ranchId") + ".png");
        e.addProperty("map", "@/img/map_" + s(p, "ranchId") + ".png");
        e.addProperty("h5Url", "@/h5/place?uuid=" + uuid);
        e.addProperty("point", d(p, "star"));
        e.addProperty("position", i(p, "ranchId"));
        e.addProperty("provinceName", districtName(i(p, "province")));
        e.addProperty("countyName", districtName(i(p, "county")));
        JsonArray tags = new JsonArray();
        String[] colors = {"#3A7BFF", "#FF7A45", "#36CFC9", "#9254DE"};
        int n = 0;
        for (JsonElement sp : p.getAsJsonArray("sports"))
            tags.add(o("motiontype", sportName(sp.getAsInt()), "backgroundColor", colors[n++ % colors.length], "logo", "@/img/sport_" + sp.getAsInt() + ".png"));
        e.add("motiontypes", tags);
        int lifts = 0;
        if (p.has("skiLiftsKinds") && p.get("skiLiftsKinds").isJsonArray()) for (JsonObject k : list(p, "skiLiftsKinds")) lifts += i(k, "num");
        e.addProperty("skiLiftsTotal", lifts);
        e.add("weather", weather(p));
        List<JsonObject> acts = placeActivities(uuid), tks = placeTickets(uuid), cms = placeComments(uuid), msgs = placeMessages(uuid);
        e.addProperty("ranchActNum", acts.size());
        e.addProperty("isSelledTicket", tks.isEmpty() ? 0 : 1);
        JsonArray pa = new JsonArray();
        for (JsonObject a : acts)
            pa.add(o("h5Url", "@/h5/activity?id=" + s(a, "id"), "price", d(a, "price"), "title", s(a, "name"), "image", "@/img/act_" + s(a, "id") + ".png",
                    "datetime", date(days(d(a, "startDays"))), "address", s(p, "address"), "vipPrice", d(a, "vipPrice"), "enrollNumber", i(a, "enroll")));
        e.add("activities", pa);
        JsonArray pt = new JsonArray();
        for (JsonObject t : tks)
            pt.add(o("h5Url", "@/h5/ticket?id=" + s(t, "id"), "image", "@/img/ticket_" + s(t, "id") + ".png", "name", s(t, "name"), "price", d(t, "price"),
                    "ticketId", l(t, "id"), "id", l(t, "id"), "vipPrice", d(t, "vipPrice")));
        e.add("tickets", pt);
        e.addProperty("commentNum", cms.size());
        e.addProperty("gradeCount", cms.size());
        e.add("comments", j(slice(cms, 1, detail ? 2 : 0).stream().map(c -> commentEntity(c, me)).collect(Collectors.toList())));
        e.addProperty("messageNum", msgs.size());
        e.add("messages", j(slice(msgs, 1, 3).stream().map(this::messageEntity).collect(Collectors.toList())));
        if (!detail) e.add("comments", new JsonArray());
        return e;
    }

    JsonObject commentEntity(JsonObject c, U me) {
        U u = b.user(i(c, "user"));
        int id = i(c, "id");
        Set<Integer> likes = commentLikes.getOrDefault(id, Set.of());
        long replies = comments.stream().filter(x -> i(x, "pid") == id).count();
        String t = time(l(c, "time"));
        return o("avatar", u == null ? "@/img/avatar_default.png" : s(u.p, "avatar"), "comment_id", id, "comment_num", (int) replies,
                "content", s(c, "content"), "create_time", t, "createTime", t, "is_like", me != null && likes.contains(me.id) ? 1 : 0,
                "like_num", likes.size(), "nickname", u == null ? "已注销用户" : s(u.p, "nickname"), "star", d(c, "star"), "user_id", i(c, "user"),
                "images", c.get("images").isJsonArray() ? c.get("images") : new JsonArray());
    }

    JsonObject messageEntity(JsonObject m) {
        U u = b.user(i(m, "user"));
        String content = s(m, "content");
        if (i(m, "pid") > 0) {
            JsonObject parent = byId(messages, "id", i(m, "pid"));
            U pu = parent == null ? null : b.user(i(parent, "user"));
            if (pu != null) content = "回复 " + s(pu.p, "nickname") + "：" + content;
        }
        return o("message_id", l(m, "id"), "content", content, "create_time", time(l(m, "time")),
                "nickname", u == null ? "已注销用户" : s(u.p, "nickname"), "avatar", u == null ? "@/img/avatar_default.png" : s(u.p, "avatar"));
    }

    JsonObject activityItem(JsonObject a, U me) {
        JsonObject p = place(s(a, "place"));
        long start = days(d(a, "startDays")), end = days(d(a, "startDays") + d(a, "days"));
        boolean enrolled = me != null && me.acts.stream().anyMatch(x -> i(x, "activity") == i(a, "id"));
        return o("id", i(a, "id"), "act_img", "@/img/act_" + s(a, "id") + ".png", "act_name", s(a, "name"), "act_postion", p == null ? "" : s(p, "name"),
                "enrollTime", date(start) + "~" + date(end), "enrollnumber", i(a, "enroll"), "h5Url", "@/h5/activity?id=" + s(a, "id"),
                "isenroll", enrolled ? 1 : 0, "lab_type", i(a, "actType"), "motionType", sportName(i(a, "sport")),
                "activities_price", d(a, "price") == 0 ? "免费" : money(d(a, "price")), "statusCode", i(a, "status"));
    }

    JsonObject ticketItem(JsonObject t) {
        JsonObject p = place(s(t, "place"));
        return o("id", l(t, "id"), "name", s(t, "name"), "image", "@/img/ticket_" + s(t, "id") + ".png", "price", money(d(t, "price")),
                "skiName", p == null ? "" : s(p, "name"), "is_recommend", i(t, "recommend"), "status", 1, "weigh", i(t, "weigh"), "h5Url", "@/h5/ticket?id=" + s(t, "id"));
    }

    JsonObject ticketBean(JsonObject t, U me) {
        JsonObject p = place(s(t, "place"));
        return merge(b.tpl("ticket"), o("id", l(t, "id"), "name", s(t, "name"), "introduction", s(t, "introduction"),
                "details", "<p>" + s(t, "introduction") + "</p>", "image", "@/img/ticket_" + s(t, "id") + ".png", "price", d(t, "price"),
                "originPrice", d(t, "originPrice"), "profit", round(d(t, "originPrice") - d(t, "price"), 2), "useVipPrice", d(t, "vipPrice"),
                "code", "T" + s(t, "id"), "isRecommend", i(t, "recommend"), "weigh", i(t, "weigh"), "settlementPrice", d(t, "vipPrice"),
                "collect", me != null && me.collects.contains("2:" + s(t, "id")) ? 1 : 0, "h5Url", "@/h5/ticket?id=" + s(t, "id"),
                "ranch", p == null ? new JsonArray() : arr(o("id", l(p, "ranchId"), "name", s(p, "name"), "originUuid", s(p, "originUuid")))));
    }

    /** Filters shared by the ticket/activity lists: keyword, ranch id, sport id. */
    Predicate<JsonObject> itemFilter(Req r, String kwKey) {
        String kw = r.s(kwKey);
        long ranch = r.i("ranches_id", 0);
        int motion = r.i("motionType", r.i("sport_type", -1));
        return x -> {
            JsonObject p = place(s(x, "place"));
            return (contains(s(x, "name"), kw) || (p != null && contains(s(p, "name"), kw)))
                    && (ranch <= 0 || (p != null && l(p, "ranchId") == ranch))
                    && (motion <= 0 || i(x, "sport") == motion);
        };
    }

    // ---------------------------------------------------------------- accounts

    JsonObject profile(U u, boolean encodeNick) {
        JsonObject p = u.p.deepCopy();
        double total = u.records.stream().mapToDouble(x -> d(x, "distanceTraveled")).sum();
        double secs = u.records.stream().mapToDouble(x -> d(x, "duration")).sum();
        p.addProperty("record_cnt", u.records.size());
        p.addProperty("total_distance", String.valueOf(Math.round(total)));
        p.addProperty("avg_speed", secs <= 0 ? "0" : money(total / secs * 3.6));
        p.addProperty("current_distance", u.records.isEmpty() ? 0 : (int) d(u.records.get(u.records.size() - 1), "distanceTraveled"));
        List<String> names = new ArrayList<>();
        for (String h : s(u.p, "hobby").split(",")) if (!h.isBlank()) try { names.add(sportName(Integer.parseInt(h.trim()))); } catch (NumberFormatException ignored) { }
        p.addProperty("hobby_name", String.join(",", names));
        if (encodeNick) p.addProperty("nickname", enc(s(u.p, "nickname")));
        return p;
    }

    U newUser(String mobile, JsonObject extra) {
        U u = new U();
        u.id = nextUserId++;
        while (b.users.containsKey(u.id)) u.id = nextUserId++;
        String nick = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + u.id;
        u.p = merge(b.tpl("user"), o("user_id", u.id, "nickname", nick, "mobile", mobile, "create_time", time(System.currentTimeMillis()),
                "update_time", time(System.currentTimeMillis())));
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) u.p.add(e.getKey(), e.getValue());
        b.users.put(u.id, u);
        JsonObject st = seed.getAsJsonObject("starter");
        for (JsonObject c : list(st, "coupons")) addCoupon(u, c);
        for (JsonObject a : list(st, "activities"))
            u.acts.add(o("id", b.next(), "activity", i(a, "activity"), "status", i(a, "status")));
        for (JsonObject r : list(st, "records")) addRecord(u, r);
        for (JsonElement rw : st.getAsJsonArray("rewards")) {
            JsonObject def = byId(list(seed, "rewards"), "reward_item_id", rw.getAsInt());
            if (def != null) u.rewards.add(merge(def, o("end_time", date(days(d(def, "days"))), "code", "RW" + u.id + "-" + s(def, "reward_item_id"))));
        }
        JsonObject g = b.cfg().getAsJsonObject("registerGift");
        u.giftRecords.add(g.deepCopy());
        walletAdd(u, s(g, "giftTitle"), d(g, "amount"));
        String inviter = b.pendingInvites.remove(mobile);
        U iu = inviter == null ? null : b.user(Integer.parseInt(inviter));
        if (iu != null) {
            u.inviter = iu.id;
            JsonObject ig = b.cfg().getAsJsonObject("invite").getAsJsonObject("gift");
            iu.inviteGifts.add(merge(ig, o("user", u.id, "shown", false)));
            walletAdd(iu, "邀请好友奖励", d(ig, "amount"));
        }
        b.log("new account " + u.id + " mobile=" + mobile + (u.inviter != null ? " invited by " + u.inviter : ""));
        return u;
    }

    void walletAdd(U u, String title, double change) {
        u.wallet.add(o("title", title, "change", change, "createTime", time(System.currentTimeMillis()), "orderSn", "W" + b.next()));
    }

    JsonObject addCoupon(U u, JsonObject c) {
        int grant = b.next();
        long exp = days(d(c, "expireDays"));
        JsonObject x = merge(b.tpl("coupon"), c);
        x.remove("expireDays");
        x.addProperty("grant_id", grant);
        x.addProperty("gift_code", "G" + grant);
        x.addProperty("detail_url", "@/h5/coupon?grant_id=" + grant);
        x.addProperty("activityName", s(x, "activity_name"));
        if (s(x, "image").isEmpty()) x.addProperty("image", "@/img/coupon_" + grant + ".png");
        x.addProperty("qrcode_image", "@/img/qr_" + grant + ".png");
        x.addProperty("expire_time", (int) secs(exp));
        x.addProperty("expire_time_text", date(exp));
        x.addProperty("gift_expire_time", (int) secs(exp));
        x.addProperty("grant_time", (int) secs(System.currentTimeMillis()));
        x.addProperty("receive_time_text", time(System.currentTimeMillis()));
        x.addProperty("use_start_time", secs(System.currentTimeMillis()));
        x.addProperty("use_start_time_text", today());
        x.addProperty("receive_user_id", u.id);
        x.addProperty("is_verify", i(c, "status") == 2 ? 1 : 0);
        u.coupons.add(x);
        return x;
    }

    JsonObject couponOut(JsonObject c) {
        JsonObject x = c.deepCopy();
        boolean expired = l(c, "expire_time") * 1000 < System.currentTimeMillis();
        boolean used = i(c, "is_verify") == 1;
        x.addProperty("is_expired", expired ? 1 : 0);
        x.addProperty("status", used ? 2 : expired ? 3 : 1);
        return x;
    }

    void addRecord(U u, JsonObject r) {
        if (u == null) return;
        double m = d(r, "km") * 1000;
        long end = days(-d(r, "daysAgo")), start = end - (long) (d(r, "minutes") * 60000);
        JsonObject p = placeById(l(r, "position_id"));
        int sport = i(r, "sportsType");
        boolean ski = sport == 13 || sport == 14 || sport == 15;
        double secs = d(r, "minutes") * 60;
        JsonObject x = merge(b.tpl("record"), o("record_id", b.next(), "user_id", u.id, "position_id", i(r, "position_id"),
                "date_time", date(start), "distanceTraveled", String.valueOf(Math.round(m)), "duration", String.valueOf(Math.round(secs)),
                "downHillDistance", String.valueOf(Math.round(ski ? m * 0.7 : 0)), "upHillDistance", String.valueOf(Math.round(ski ? m * 0.3 : 0)),
                "downDistance", String.valueOf(Math.round(ski ? m * 0.7 : 0)), "upDistance", String.valueOf(Math.round(ski ? m * 0.3 : 0)),
                "averageSpeed", money(secs <= 0 ? 0 : m / secs * 3.6), "topSpeed", money(secs <= 0 ? 0 : m / secs * 3.6 * 2.2),
                "calorie", String.valueOf(Math.round(secs / 60 * 9)), "sportsType", String.valueOf(sport), "address", p == null ? "" : s(p, "address"),
                "pos_name", p == null ? "" : s(p, "name"), "start_time", time(start), "create_time", time(end), "runStartTime", time(start),
                "localRecordID", "L" + b.seq, "likeCount", i(r, "likes")));
        u.records.add(x);
    }

    JsonObject recordOut(JsonObject r) {
        JsonObject x = r.deepCopy();
        int id = i(r, "record_id");
        x.addProperty("likeCount", i(r, "likeCount") + (int) recordLikes.values().stream().filter(v -> v[1] == id).count());
        return x;
    }

    JsonObject findRecord(int id) {
        for (U u : b.users.values()) for (JsonObject r : u.records) if (i(r, "record_id") == id) return r;
        return null;
    }

    JsonObject issue(U u) {
        String at = token(), rt = token();
        b.access.put(at, u.id);
        b.refresh.put(rt, u.id);
        return o("access_token", at, "refresh_token", rt);
    }

    JsonObject loginData(U u) {
        JsonObject t = issue(u);
        JsonObject user = o("access_token", s(t, "access_token"), "refresh_token", s(t, "refresh_token"), "rongyun_token", "rong-" + u.id,
                "user_id", u.id, "mobile", s(u.p, "mobile"), "create_time", s(u.p, "create_time"), "nickname", s(u.p, "nickname"),
                "avatar", s(u.p, "avatar"), "sex", i(u.p, "sex"));
        return o("user", user);
    }

    void dropTokens(int uid) {
        b.access.values().removeIf(v -> v == uid);
        b.refresh.values().removeIf(v -> v == uid);
    }

    String issueSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw err(10003, "请输入正确的手机号");
        int len = 4 + RND.nextInt(3);
        StringBuilder c = new StringBuilder();
        c.append(1 + RND.nextInt(9));
        for (int k = 1; k < len; k++) c.append(RND.nextInt(10));
        b.sms.put(mobile, c.toString());
        b.log("SMS to " + mobile + ": verification code " + c);
        return c.toString();
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty()) throw err(10004, "请输入验证码");
        String want = b.sms.get(mobile);
        if (want == null || !want.equals(code)) throw err(10004, "验证码错误");
        b.sms.remove(mobile);
    }

    U byMobile(String mobile) { return b.users.values().stream().filter(u -> s(u.p, "mobile").equals(mobile)).findFirst().orElse(null); }

    static String nick(String s) { return s.contains("%") ? dec(s) : s; }

    JsonObject card(long id) { return byId(cards, "id", id); }
    JsonObject myCard(U me, Req r) {
        long id = r.i("equities_id", 0);
        JsonObject c = id > 0 ? card(id) : me != null && me.cardId != null ? card(me.cardId) : cards.get(0);
        if (c == null) throw err(40004, "权益卡不存在");
        return c;
    }

    JsonObject vipInfo(U u) {
        if (!u.vip()) return null;
        JsonObject c = card(u.cardId);
        JsonObject eq = o("id", l(c, "id"), "name", s(c, "name"), "num", 1, "type", 1, "useDayNum", i(c, "days"), "payTime", (int) secs(u.vipUntil - i(c, "days") * 86400000L),
                "payStartTime", date(u.vipUntil - i(c, "days") * 86400000L), "payEndTime", date(u.vipUntil), "payDayNum", i(c, "days"), "price", d(c, "price"),
                "releaseTime", "2024-10-01", "introduce", s(c, "remake"), "img", "@/img/card_" + s(c, "id") + ".png", "supportType", String.join(",", c.getAsJsonObject("supportType").keySet()),
                "entityName", s(c.getAsJsonObject("kind"), "entityName"), "entityPrice", d(c.getAsJsonObject("kind"), "entityPrice"),
                "entityIntroduction", s(c.getAsJsonObject("kind"), "entityIntroduction"), "entityIntroduce", s(c.getAsJsonObject("kind"), "entityIntroduce"),
                "entityImg", s(c.getAsJsonObject("kind"), "entityImg"), "entitiesStatus", u.kindDone ? 1 : 0, "buyType", 1, "vipRedPacketQuota", d(c, "redPacketQuota"));
        return o("vip_id", 500000 + u.id, "nickName", s(u.p, "nickname"), "mobile", s(u.p, "mobile"), "consumeNum", 0, "switch", 1, "headImg", s(u.p, "avatar"),
                "saveMoney", round(u.quotaUsed, 2), "user_id", u.id, "equities_id", l(c, "id"), "equities", eq, "expireTime", date(u.vipUntil));
    }

    JsonObject vipRoom(JsonObject v) {
        JsonObject p = place(s(v, "place"));
        JsonObject x = v.deepCopy();
        x.remove("place");
        x.addProperty("vip_image", "@/img/viproom_" + s(v, "id") + ".png");
        x.addProperty("address", p == null ? "" : s(p, "address"));
        x.addProperty("start_lng", p == null ? 0.0 : d(p, "lng"));
        x.addProperty("start_lat", p == null ? 0.0 : d(p, "lat"));
        return x;
    }

    JsonObject course(JsonObject c) { return o("id", l(c, "id"), "name", s(c, "name"), "surface_plot", "@/img/course_" + s(c, "id") + ".png"); }

    JsonObject equityItem(JsonObject c, U me) {
        boolean mine = me != null && me.vip() && me.cardId == l(c, "id");
        JsonObject kind = c.getAsJsonObject("kind").deepCopy();
        kind.addProperty("conversionStatus", mine && me.kindDone ? 1 : 0);
        kind.addProperty("card_id", l(c, "id"));
        JsonArray brands = new JsonArray(), rooms = new JsonArray(), courses = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("brands")) brands.add(o("brand_id", e.getAsLong(), "img", "@/img/mbrand_" + e.getAsInt() + ".png"));
        for (JsonElement e : c.getAsJsonArray("vipRooms")) { JsonObject v = byId(list(seed, "vipRooms"), "id", e.getAsInt()); if (v != null) rooms.add(vipRoom(v)); }
        for (JsonElement e : c.getAsJsonArray("courses")) { JsonObject v = byId(list(seed, "courses"), "id", e.getAsInt()); if (v != null) courses.add(course(v)); }
        double quota = d(c, "redPacketQuota");
        return o("type", o("type", s(c, "name"), "img", "@/img/card_" + s(c, "id") + ".png", "expireTime", mine ? date(me.vipUntil) : i(c, "days") + "天",
                        "units", s(c, "units"), "qr_code", mine ? "@/img/qr_member_" + me.id + ".png" : ""),
                "privilege", c.get("privilege"), "brands", brands, "kind", kind,
                "other", o("isVip", mine, "price", d(c, "price"), "id", l(c, "id"), "isDiscounts", i(c, "isDiscounts"), "discountsPrice", d(c, "discountsPrice"),
                        "remake", s(c, "remake"), "cardNumber", mine ? 8800000000L + me.id : 0L),
                "vip_red_packet", o("supportType", c.get("supportType"), "vipRedPacketQuota", mine ? round(quota - me.quotaUsed, 2) : quota),
                "vipRoom", rooms, "digitalAsset", c.get("digitalAsset"), "lease", c.get("lease"), "course", courses,
                "travel", s(c, "travel"), "recovery", s(c, "recovery"), "originVipRedPacketQuota", quota);
    }

    double cardPrice(JsonObject c) { return i(c, "isDiscounts") == 1 && d(c, "discountsPrice") > 0 ? d(c, "discountsPrice") : d(c, "price"); }

    JsonObject bill(U u, String kind, double amount, JsonObject extra) {
        int id = b.next();
        JsonObject x = merge(o("id", id, "bill_id", id, "orderId", id, "user", u.id, "kind", kind, "amount", round(amount, 2), "totalPrice", round(amount, 2),
                "state", 0, "stateText", "待支付", "createTime", time(System.currentTimeMillis())), extra);
        bills.put(id, x);
        b.log("bill " + id + " " + kind + " amount " + money(amount) + " for user " + u.id);
        return x;
    }

    JsonObject address(U u, int id) { return u.addresses.stream().filter(a -> i(a, "id") == id).findFirst().orElse(null); }

    JsonObject product(long id) { return byId(products, "id", id); }
    int productStock(JsonObject p) { return list(p, "skus").stream().mapToInt(x -> i(x, "stock")).sum(); }
    JsonObject sku(JsonObject p, int skuId) {
        List<JsonObject> skus = list(p, "skus");
        if (skuId <= 0 && skus.size() == 1) return skus.get(0);
        return skus.stream().filter(x -> i(x, "id") == skuId).findFirst().orElse(null);
    }

    JsonObject reward(int act, int rew) {
        return list(seed, "exchangeRewards").stream().filter(x -> i(x, "activityId") == act && i(x, "rewardId") == rew).findFirst().orElse(null);
    }

    double userKm(U u, int sport, long sinceMs, String placeUuid) {
        JsonObject p = placeUuid.isEmpty() ? null : place(placeUuid);
        return u.records.stream().filter(r -> (sport < 0 || i(r, "sportsType") == sport)
                        && (sinceMs <= 0 || secs(sinceMs) <= secs(parseTime(s(r, "create_time"))))
                        && (p == null || i(r, "position_id") == i(p, "ranchId")))
                .mapToDouble(r -> d(r, "distanceTraveled")).sum() / 1000;
    }

    static long parseTime(String t) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime(); } catch (Exception e) { return 0; }
    }

    /** Out on the slopes: a record ended within the last 3 hours. */
    boolean active(U u) { return u.records.stream().anyMatch(r -> System.currentTimeMillis() - parseTime(s(r, "create_time")) < 3 * 3600000L); }

    JsonObject team(int id) { return byId(teams, "id", id); }
    List<Integer> members(JsonObject t) { List<Integer> l = new ArrayList<>(); for (JsonElement e : t.getAsJsonArray("members")) l.add(e.getAsInt()); return l; }

    JsonObject nearbyUser(U u, double[] from) {
        JsonObject p = profile(u, true);
        double dist = from == null ? 0 : km(from[0], from[1], d(u.p, "current_latitude"), d(u.p, "current_longitude")) * 1000;
        long fans = b.users.values().stream().filter(x -> x.follows.contains(u.id)).count();
        JsonObject last = u.records.isEmpty() ? null : u.records.get(u.records.size() - 1);
        int likedNums = u.records.stream().mapToInt(r -> i(recordOut(r), "likeCount")).sum();
        p.addProperty("distance", String.valueOf(Math.round(dist)));
        p.addProperty("current_sports_type", s(u.p, "current_sport_type"));
        p.addProperty("nearby_cnt", 0);
        p.addProperty("sport_status", "1");
        p.addProperty("record_data_id", last == null ? 0 : i(last, "record_id"));
        p.addProperty("rongyun_token", "");
        p.addProperty("is_ski_sport", Set.of(13, 14, 15).contains(i(u.p, "current_sport_type")) ? 1 : 0);
        p.addProperty("fans_nums", (int) fans);
        p.addProperty("follow_nums", u.follows.size());
        p.addProperty("like_nums", (int) recordLikes.values().stream().filter(v -> v[0] == u.id).count());
        p.addProperty("liked_nums", likedNums);
        return p;
    }

    JsonObject share(String title, String desc, String link, String img) { return o("title", title, "desc", desc, "link", link, "imgUrl", img); }

    // ---------------------------------------------------------------- pages served by this server

    String pageNote(Req r) {
        if (r.path.equals("new-h5/pages/activity/invite/receive")) {
            String inviter = r.s("inviter"), mobile = r.s("mobile");
            if (!inviter.isEmpty() && mobile.matches("1\\d{10}")) {
                if (byMobile(mobile) != null) return "<p>该手机号已注册</p>";
                b.pendingInvites.put(mobile, inviter);
                b.log("invite: " + mobile + " invited by " + inviter);
                return "<p>已接受邀请，请使用该手机号登录</p>";
            }
            return "<form method=\"get\"><input type=\"hidden\" name=\"inviter\" value=\"" + esc(inviter)
                    + "\"><input name=\"mobile\" placeholder=\"手机号\"><button type=\"submit\">接受邀请</button></form>";
        }
        if (r.path.equals("pay")) {
            JsonObject bill = bills.get(r.i("bill", 0));
            return bill == null ? "<p>订单不存在</p>" : "<p>订单 " + s(bill, "id") + "，金额 ¥" + money(d(bill, "amount")) + "，状态：待支付</p>";
        }
        return "";
    }

    // ================================================================== routes

    void routes() {
        // ---------------------------------------------------------------- login / account
        on("api/login/getSmsCaptcha", r -> { issueSms(r.s("mobile")); return okMsg(new JsonObject(), "验证码已发送"); });
        on("api/login/doMobileLogin", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw err(10003, "请输入正确的手机号");
            checkSms(mobile, r.s("sms_code"));
            U u = byMobile(mobile);
            if (u == null) u = newUser(mobile, o("device_id", r.s("device_id")));
            return okMsg(loginData(u), "登录成功");
        });
        on("api/login/doWxLogin", r -> {
            String openid = r.s("openid"), unionid = r.s("unionid");
            if (openid.isEmpty() && unionid.isEmpty()) throw err(10006, "微信授权信息缺失");
            U u = b.users.values().stream().filter(x -> (!openid.isEmpty() && x.openid.equals(openid)) || (!unionid.isEmpty() && x.unionid.equals(unionid)))
                    .findFirst().orElse(null);
            if (u == null) {
                String head = r.s("headimgurl");
                JsonObject extra = o("sex", r.i("sex", 0), "province", r.s("province"), "city", r.s("city"), "device_id", r.s("device_id"), "reg_type", 2);
                if (r.has("nickname")) extra.addProperty("nickname", nick(r.s("nickname")));
                if (head.startsWith("http") && head.length() > 4) extra.addProperty("avatar", head);
                u = newUser("", extra);
                u.openid = openid; u.unionid = unionid;
            }
            return okMsg(loginData(u), "登录成功");
        });
        on("api/login/refreshToken", r -> {
            Integer uid = b.refresh.remove(r.s("refresh_token"));
            if (uid == null || b.user(uid) == null) throw err(10115, "Already expired");
            b.access.values().removeIf(v -> v.equals(uid));
            return issue(b.user(uid));
        });
        on("api/login/logout", r -> { U u = b.me(r); dropTokens(u.id); return okMsg(null, "已退出登录"); });
        on("api/user/checkUserBind", r -> { U u = b.me(r); return okMsg(null, u.openid.isEmpty() ? "未绑定微信" : "success"); });
        on("api/user/doWxBind", r -> {
            U u = b.me(r);
            String openid = r.s("openid"), unionid = r.s("unionid");
            if (openid.isEmpty()) throw err(10006, "微信授权信息缺失");
            U other = b.users.values().stream().filter(x -> x != u && (x.openid.equals(openid) || (!unionid.isEmpty() && x.unionid.equals(unionid)))).findFirst().orElse(null);
            if (other != null) throw err(10007, "该微信已绑定其他账号");
            u.openid = openid; u.unionid = unionid;
            if (r.has("nickname") && s(u.p, "nickname").startsWith("用户")) u.p.addProperty("nickname", nick(r.s("nickname")));
            if (r.s("headimgurl").length() > 4 && s(u.p, "avatar").contains("avatar_default")) u.p.addProperty("avatar", r.s("headimgurl"));
            return okMsg(null, "绑定成功");
        });
        on("api/user/getInfo", r -> {
            U me = b.me(r);
            U u = r.has("user_id") && b.user(r.i("user_id", 0)) != null ? b.user(r.i("user_id", 0)) : me;
            JsonObject p = profile(u, true);
            JsonObject rec = cards.get(0);
            p.add("vip", j(vipInfo(u)));
            p.addProperty("is_show", true);
            p.add("equities", o("price", cardPrice(rec), "expireTime", date(days(i(rec, "days"))), "equities_id", l(rec, "id")));
            return p;
        });
        on("api/user/getSmsCaptcha", r -> { b.me(r); issueSms(r.s("mobile")); return okMsg(new JsonObject(), "验证码已发送"); });
        on("api/user/doMobileBind", r -> {
            U u = b.me(r);
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw err(10003, "请输入正确的手机号");
            checkSms(mobile, r.s("sms_code"));
            U other = byMobile(mobile);
            if (other != null && other != u) throw err(10005, "该手机号已绑定其他账号");
            u.p.addProperty("mobile", mobile);
            return okMsg(null, "绑定成功");
        });
        on("api/user/modifyInfo", r -> {
            U u = b.me(r);
            if (r.p.containsKey("nickname") && r.s("nickname").isEmpty()) throw err(10008, "昵称不能为空");
            for (String k : new String[]{"avatar", "talk", "hobby", "interest"}) if (r.p.containsKey(k)) u.p.addProperty(k, r.s(k));
            if (r.has("nickname")) u.p.addProperty("nickname", nick(r.s("nickname")));
            for (String k : new String[]{"sex", "age", "is_anonymous"}) if (r.has(k)) u.p.addProperty(k, r.i(k, 0));
            u.p.addProperty("update_time", time(System.currentTimeMillis()));
            return okMsg(null, "修改成功");
        });
        on("api/user/delete", r -> {
            U u = b.me(r);
            dropTokens(u.id);
            b.users.remove(u.id);
            for (U x : b.users.values()) x.follows.remove(u.id);
            for (JsonObject t : teams) t.add("members", j(members(t).stream().filter(m -> m != u.id).collect(Collectors.toList())));
            teams.removeIf(t -> t.getAsJsonArray("members").size() == 0);
            b.log("account " + u.id + " deleted");
            return okMsg(null, "账号已注销");
        });
        on("api/user/getAllSports", r -> {
            b.me(r);
            JsonArray a = new JsonArray();
            for (JsonObject s : list(seed, "sports"))
                a.add(o("sport_type_id", i(s, "id"), "name", s(s, "name"), "en_name", s(s, "en"), "img", "@/img/sport_" + s(s, "id") + ".png", "remark", s(s, "remark")));
            return o("sports", a);
        });
        on("api/user/getallinterest", r -> { b.me(r); return o("list", seed.get("interests")); });
        on("api/user/getUserLikeSport", r -> {
            U u = b.me(r);
            JsonArray a = new JsonArray();
            for (String h : s(u.p, "hobby").split(",")) if (h.trim().matches("-?\\d+")) a.add(o("sport_type_id", Integer.parseInt(h.trim())));
            return o("hobbys", a);
        });

        // ---------------------------------------------------------------- homepage
        on("api/common/getIndexModelConfig", r -> {
            U me = b.opt(r);
            JsonObject c = b.cfg();
            JsonObject search = new JsonObject();
            for (JsonObject s : list(seed, "sports")) search.addProperty(s(s, "name"), s(s, "id"));
            JsonArray sports = new JsonArray();
            for (JsonObject s : list(seed, "sports"))
                sports.add(o("id", i(s, "id"), "sport_name", s(s, "name"), "logo", "@/img/sport_" + s(s, "id") + ".png", "thumb_logo", "@/img/sport_thumb_" + s(s, "id") + ".png"));
            JsonObject user = me == null ? b.tpl("user").deepCopy() : profile(me, false);
            return o("menus", c.get("menus"), "generate_chest_rules", c.get("chestRules"), "treasure_rules", o("range", i(c, "treasureRange")),
                    "advertising", seed.get("advertising"), "index_search", o("motion", search), "users", user,
                    "registerGiftRecords", me == null ? new JsonArray() : j(me.giftRecords), "inviteActivityExists", 1,
                    "inviteActivityHome", "@/new-h5/pages/activity/invite/receive" + (me == null ? "" : "?inviter=" + me.id),
                    "sports", sports, "saishi", seed.get("saishi"), "tuijian", seed.get("tuijian"));
        });
        on("api/homepage/getBanner", r -> { b.opt(r); return seed.get("banners"); });
        on("api/homepage/getRecPop", r -> {
            U me = b.opt(r);
            List<JsonElement> rec = activities.stream().filter(a -> i(a, "recommend") == 1).map(a -> activityItem(a, me)).collect(Collectors.toList());
            List<JsonElement> pop = activities.stream().sorted(Comparator.comparingInt((JsonObject a) -> i(a, "enroll")).reversed()).limit(4)
                    .map(a -> activityItem(a, me)).collect(Collectors.toList());
            List<JsonElement> tk = tickets.stream().filter(t -> i(t, "recommend") == 1).map(this::ticketItem).collect(Collectors.toList());
            return o("recommend", rec, "popularity", pop, "ticket", tk, "menuName", b.cfg().get("menuName"));
        });
        on("api/club_activity/index", r -> {
            U me = b.opt(r);
            double[] from = origin(r, "latitude", "longitude");
            List<JsonObject> all = new ArrayList<>(activities);
            Comparator<JsonObject> cmp = from == null ? Comparator.comparingDouble(a -> d(a, "startDays"))
                    : Comparator.comparingDouble(a -> { JsonObject p = place(s(a, "place")); return p == null ? 1e9 : km(from[0], from[1], d(p, "lat"), d(p, "lng")); });
            all.sort(cmp);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject a : all) {
                JsonObject p = place(s(a, "place"));
                JsonObject x = activityItem(a, me);
                x.addProperty("title", s(a, "name"));
                x.addProperty("name", s(a, "name"));
                x.addProperty("image", "@/img/act_" + s(a, "id") + ".png");
                x.addProperty("price", money(d(a, "price")));
                x.addProperty("vipPrice", money(d(a, "vipPrice")));
                x.addProperty("address", p == null ? "" : s(p, "address"));
                x.addProperty("placeName", p == null ? "" : s(p, "name"));
                x.addProperty("startTime", date(days(d(a, "startDays"))));
                x.addProperty("endTime", date(days(d(a, "startDays") + d(a, "days"))));
                x.addProperty("enrollNumber", i(a, "enroll"));
                x.addProperty("status", i(a, "status"));
                x.addProperty("distance", from == null || p == null ? 0.0 : round(km(from[0], from[1], d(p, "lat"), d(p, "lng")), 1));
                items.add(x);
            }
            return pageSnake(items, r.i("page", 1), r.i("pageSize", 10));
        });
        on("api/video/index", r -> {
            b.opt(r);
            int set = r.i("set", 0), sport = r.i("sport_type", 0);
            List<JsonElement> l = videos.stream().filter(v -> (set <= 0 || i(v, "set") == set) && (sport <= 0 || i(v, "sport") == sport))
                    .sorted(Comparator.comparingInt((JsonObject v) -> i(v, "set")).thenComparingInt(v -> i(v, "sort")))
                    .map(v -> (JsonElement) o("id", l(v, "id"), "name", s(v, "name"), "introduction", s(v, "name"), "image", "@/img/video_" + s(v, "id") + ".png",
                            "sportType", i(v, "sport"), "status", 1, "setId", l(v, "set"), "videoUrl", "@/media/video_" + s(v, "id") + ".mp4",
                            "createTime", 1730000000L + i(v, "id"), "sort", i(v, "sort"), "playNumber", s(v, "plays")))
                    .collect(Collectors.toList());
            return slice(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/video/videoSet", r -> {
            b.opt(r);
            String kw = r.s("keywords");
            int sport = r.i("sport_type", 0);
            List<JsonElement> l = sets.stream().filter(v -> contains(s(v, "name") + s(v, "introduction"), kw) && (sport <= 0 || i(v, "sport") == sport))
                    .map(v -> (JsonElement) o("id", l(v, "id"), "name", s(v, "name"), "introduction", s(v, "introduction"), "image", "@/img/set_" + s(v, "id") + ".png",
                            "sportType", i(v, "sport"), "status", 1, "createTime", 1730000000L + i(v, "id"),
                            "videoCount", (int) videos.stream().filter(x -> i(x, "set") == i(v, "id")).count()))
                    .collect(Collectors.toList());
            return slice(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/video/sportType", r -> {
            b.opt(r);
            return sets.stream().map(v -> i(v, "sport")).distinct().map(id -> o("id", id, "name", sportName(id))).collect(Collectors.toList());
        });
        on("api/video/playHook", r -> {
            b.opt(r);
            JsonObject v = byId(videos, "id", r.i("id", 0));
            if (v == null) throw err(40004, "视频不存在");
            v.addProperty("plays", i(v, "plays") + 1);
            return o("playNumber", i(v, "plays"));
        });

        // ---------------------------------------------------------------- activities / tickets
        H allAct = r -> {
            U me = b.opt(r);
            int motion = r.i("motion", 0), act = r.i("act", 0), site = r.i("place", 0);
            Set<Integer> st = new HashSet<>();
            for (String x : r.s("act_status").split(",")) if (x.trim().matches("\\d+")) st.add(Integer.parseInt(x.trim()));
            String kw = r.s("keyWordName");
            List<JsonElement> l = activities.stream().filter(a -> {
                JsonObject p = place(s(a, "place"));
                return (motion <= 0 || i(a, "sport") == motion) && (act <= 0 || i(a, "actType") == act) && (st.isEmpty() || st.contains(i(a, "status")))
                        && (site <= 0 || (p != null && i(p, "ranchId") == site)) && (contains(s(a, "name"), kw) || (p != null && contains(s(p, "name"), kw)));
            }).sorted(Comparator.comparingDouble(a -> d(a, "startDays"))).map(a -> (JsonElement) activityItem(a, me)).collect(Collectors.toList());
            return o("count", l.size(), "info", slice(l, r.i("page", 1), r.i("pageSize", 30)), "menuName", s(b.cfg(), "allActMenuName"));
        };
        on("api/homepage/getAllact", allAct);
        on("api/homepage/searchActivity", allAct);
        on("api/homepage/getFilterConditions", r -> {
            b.opt(r);
            List<JsonObject> sites = places.stream().filter(p -> !placeActivities(s(p, "originUuid")).isEmpty())
                    .map(p -> o("act_site_id", i(p, "ranchId"), "act_site_name", s(p, "name"))).collect(Collectors.toList());
            return o("actTypes", b.cfg().get("actTypes"), "actStatus", b.cfg().get("actStatus"), "actSites", sites);
        });
        on("api/homepage/getPreferenceTickets", r -> {
            b.opt(r);
            List<JsonElement> l = tickets.stream().filter(itemFilter(r, "keyWords")).sorted(Comparator.comparingInt((JsonObject t) -> i(t, "weigh")).reversed())
                    .map(t -> (JsonElement) ticketItem(t)).collect(Collectors.toList());
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 15));
        });
        on("api/ticket/index", r -> {
            U me = b.opt(r);
            List<JsonElement> l = tickets.stream().filter(itemFilter(r, "keywords")).sorted(Comparator.comparingInt((JsonObject t) -> i(t, "weigh")).reversed())
                    .map(t -> (JsonElement) ticketBean(t, me)).collect(Collectors.toList());
            return slice(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/activity/getUserActivity", r -> {
            U u = b.me(r);
            int st = r.i("activitis_status", 1);
            Set<Integer> want = st == 2 ? Set.of(3, 4) : st == 3 ? Set.of(2, 5) : st == 4 ? Set.of(1) : Set.of(1, 2, 3, 4, 5);
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject x : u.acts) {
                JsonObject a = byId(activities, "id", i(x, "activity"));
                if (a == null || !want.contains(i(x, "status"))) continue;
                l.add(o("activitiesEndTime", (int) secs(days(d(a, "startDays") + d(a, "days"))), "activitiesStartTime", (int) secs(days(d(a, "startDays"))),
                        "activities_id", i(a, "id"), "entry_image", "@/img/entry_" + s(x, "id") + ".png", "h5Url", "@/h5/activity?id=" + s(a, "id"),
                        "id", i(x, "id"), "status", i(x, "status"), "title", s(a, "name"), "albumUrl", "@/h5/album?entry=" + s(x, "id")));
            }
            return o("activities_info", slice(l, r.i("page", 1), r.i("pageSize", 20)), "count", l.size());
        });
        on("api/shs_activity/exchangeCheck", r -> {
            b.me(r);
            JsonObject rw = reward(r.i("activityId", 0), r.i("rewardId", 0));
            if (rw == null) throw err(10001, "兑换奖品不存在");
            JsonObject p = product(l(rw, "productId"));
            return o("marketProductId", l(rw, "productId"), "stock", p == null ? 0 : productStock(p));
        });
        on("api/shs_activity/exchange", r -> {
            U u = b.me(r);
            JsonObject rw = reward(r.i("activityId", 0), r.i("rewardId", 0));
            if (rw == null) throw err(10001, "兑换奖品不存在");
            String key = "ex:" + s(rw, "activityId") + ":" + s(rw, "rewardId");
            if (u.collects.contains(key)) throw err(30005, "您已兑换过该奖品");
            JsonObject a = address(u, r.i("addressId", 0));
            if (a == null) throw err(30004, "请选择收货地址");
            JsonObject p = product(l(rw, "productId"));
            JsonObject sk = p == null ? null : sku(p, r.i("skuId", 0));
            if (sk == null || i(sk, "stock") <= 0) throw err(30001, "库存不足");
            sk.addProperty("stock", i(sk, "stock") - 1);
            u.collects.add(key);
            bill(u, "exchange", 0, o("productId", l(p, "id"), "skuId", i(sk, "id"), "addressId", i(a, "id")));
            return okMsg(null, "兑换成功");
        });

        // ---------------------------------------------------------------- places
        on("api/ski_ranches/index", r -> {
            U me = b.opt(r);
            double[] from = origin(r, "lat", "lng");
            String kw = r.s("keywords"), area = r.s("area");
            int motion = r.i("motionType", -1), order = r.i("order", 3);
            int city = area.startsWith("china:") ? parseIntOr(area.substring(6), 0) : 0;
            List<JsonObject> l = places.stream().filter(p -> contains(s(p, "name") + s(p, "shortName") + s(p, "address"), kw)
                    && (city <= 0 || i(p, "city") == city || i(p, "province") == city || i(p, "county") == city)
                    && (motion < 0 || hasInt(p, "sports", motion))
                    && (r.i("isTicket", 0) == 0 || !placeTickets(s(p, "originUuid")).isEmpty())
                    && (r.i("isRelevancyActivity", 0) == 0 || !placeActivities(s(p, "originUuid")).isEmpty())).collect(Collectors.toList());
            Comparator<JsonObject> byHot = Comparator.comparingInt((JsonObject p) -> i(p, "hot")).reversed();
            if (order == 2 && from != null) l.sort(Comparator.comparingDouble(p -> km(from[0], from[1], d(p, "lat"), d(p, "lng"))));
            else if (order == 1 || order == 2) l.sort(byHot);
            else l.sort(Comparator.comparingInt((JsonObject p) -> -i(p, "isRecommend")).thenComparing(Comparator.comparingDouble((JsonObject p) -> -d(p, "star"))).thenComparing(byHot));
            List<JsonElement> out = l.stream().map(p -> (JsonElement) placeEntity(p, from, me, false)).collect(Collectors.toList());
            return pageCamel(out, r.i("page", 1), r.i("pageSize", i(b.cfg(), "placePageSize")));
        });
        on("api/ski_ranches/detail", r -> {
            U me = b.opt(r);
            JsonObject p = place(r.s("uuid"));
            if (p == null) throw err(40004, "场地不存在");
            return placeEntity(p, origin(r, "lat", "lng"), me, true);
        });
        on("api/ski_ranches/weather", r -> {
            b.opt(r);
            JsonObject p = placeById(r.i("ranchId", 0));
            if (p == null) throw err(40004, "场地不存在");
            return weather(p);
        });
        H near = r -> {
            U me = b.opt(r);
            JsonObject p = placeById(r.i("ranchId", 0));
            if (p == null) p = place(r.s("uuid"));
            if (p == null) throw err(40004, "场地不存在");
            JsonObject self = p;
            double[] at = {d(p, "lat"), d(p, "lng")};
            boolean guess = r.path.endsWith("guess");
            List<JsonObject> l = places.stream().filter(x -> x != self).collect(Collectors.toList());
            if (guess) {
                l.removeIf(x -> { for (JsonElement sp : self.getAsJsonArray("sports")) if (hasInt(x, "sports", sp.getAsInt())) return false; return true; });
                l.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "star")));
            } else {
                l.sort(Comparator.comparingDouble(x -> km(at[0], at[1], d(x, "lat"), d(x, "lng"))));
            }
            return slice(l, 1, 5).stream().map(x -> placeEntity(x, guess ? origin(r, "lat", "lng") : at, me, false)).collect(Collectors.toList());
        };
        on("api/ski_ranches/nearby", near);
        on("api/ski_ranches/guess", near);
        on("api/ski_ranches/areas", r -> {
            b.opt(r);
            Map<String, List<JsonObject>> byLetter = new TreeMap<>();
            int pos = 0;
            for (JsonElement e : seed.getAsJsonArray("districts")) {
                JsonObject d = districtObj(e.getAsJsonArray());
                if (i(d, "level") != 2) continue;
                byLetter.computeIfAbsent(s(d, "firstPyWords"), k -> new ArrayList<>())
                        .add(o("name", s(d, "name"), "id", s(d, "code"), "pos", pos++, "pyMarker", s(d, "firstPyWords")));
            }
            return arr(o("key", "china", "name", "国内", "values", byLetter));
        });
        on("api/ski_ranches/ranchMotionType", r -> {
            b.opt(r);
            return list(seed, "sports").stream().map(s -> o("id", i(s, "id"), "motiontype", s(s, "name"), "slogan", s(s, "en"), "logo", "@/img/sport_" + s(s, "id") + ".png",
                    "hot", (int) places.stream().filter(p -> hasInt(p, "sports", i(s, "id"))).count(), "thumb_logo", "@/img/sport_thumb_" + s(s, "id") + ".png"))
                    .collect(Collectors.toList());
        });
        on("api/ski_ranch_comments/index", r -> {
            U me = b.opt(r);
            if (place(r.s("uuid")) == null) throw err(40004, "场地不存在");
            List<JsonElement> l = placeComments(r.s("uuid")).stream().map(c -> (JsonElement) commentEntity(c, me)).collect(Collectors.toList());
            return pageCamel(l, r.i("page", 1), r.i("pageSize", 20));
        });
        on("api/ski_ranch_comments/create", r -> {
            U u = b.me(r);
            String content = r.s("content");
            if (place(r.s("uuid")) == null) throw err(40004, "场地不存在");
            if (content.codePointCount(0, content.length()) < 5) throw err(40001, "评价内容不能少于5个字");
            int pid = r.i("pid", 0);
            if (pid > 0 && byId(comments, "id", pid) == null) throw err(40004, "评论不存在");
            double star = pid > 0 ? 0 : Math.max(0, Math.min(5, r.d("star", 5)));
            JsonArray imgs = new JsonArray();
            for (String x : r.s("images").split(",")) if (!x.isBlank()) imgs.add(x.trim());
            comments.add(o("id", b.next(), "uuid", r.s("uuid"), "user", u.id, "pid", pid, "content", content, "star", star, "images", imgs, "time", System.currentTimeMillis()));
            return okMsg(null, "发布成功");
        });
        on("api/ski_ranch_comments/changeLikeState", r -> {
            U u = b.me(r);
            int id = r.i("commentId", 0);
            if (byId(comments, "id", id) == null) throw err(40004, "评论不存在");
            Set<Integer> s = commentLikes.computeIfAbsent(id, k -> new LinkedHashSet<>());
            boolean liked = s.add(u.id);
            if (!liked) s.remove(u.id);
            return okMsg(o("is_like", liked ? 1 : 0, "like_num", s.size()), liked ? "点赞成功" : "已取消点赞");
        });
        on("api/ski_ranch_messages/index", r -> {
            b.opt(r);
            if (place(r.s("uuid")) == null) throw err(40004, "场地不存在");
            List<JsonElement> l = placeMessages(r.s("uuid")).stream().map(m -> (JsonElement) messageEntity(m)).collect(Collectors.toList());
            return pageCamel(l, r.i("page", 1), r.i("pageSize", 20));
        });
        on("api/ski_ranch_messages/create", r -> {
            U u = b.me(r);
            if (place(r.s("uuid")) == null) throw err(40004, "场地不存在");
            if (r.s("content").isEmpty()) throw err(40001, "留言内容不能为空");
            int pid = r.i("pid", 0);
            if (pid > 0 && byId(messages, "id", pid) == null) throw err(40004, "留言不存在");
            messages.add(o("id", b.next(), "uuid", r.s("uuid"), "user", u.id, "pid", pid, "content", r.s("content"), "time", System.currentTimeMillis()));
            return okMsg(null, "留言成功");
        });

        // ---------------------------------------------------------------- member / equities
        on("api/equities/getEquitiesInfo", r -> {
            U me = b.opt(r);
            List<JsonObject> l = new ArrayList<>(cards);
            if (me != null && me.vip()) l.sort(Comparator.comparingInt(c -> l(c, "id") == me.cardId ? 0 : 1));
            return o("dynamic", l.stream().map(c -> equityItem(c, me)).collect(Collectors.toList()));
        });
        on("api/equities/buyVipCard", r -> {
            U u = b.me(r);
            JsonObject c = card(r.i("productId", 0));
            if (c == null) throw err(40004, "权益卡不存在");
            if (u.vip()) throw err(30006, "您已是会员，请使用续费");
            if (Math.abs(r.d("price", -1) - cardPrice(c)) > 0.005) throw err(30002, "价格已变动，请刷新后重试");
            String inv = r.s("invitation_code");
            boolean validInv = false;
            for (JsonElement e : seed.getAsJsonArray("invitationCodes")) validInv |= e.getAsString().equalsIgnoreCase(inv);
            if (!inv.isEmpty() && !validInv) throw err(30008, "邀请码无效");
            JsonObject bill = bill(u, "vip", cardPrice(c), o("productId", l(c, "id"), "invitation_code", r.s("invitation_code")));
            return okMsg(s(bill, "id"), "下单成功");
        });
        on("api/equities/renewVipCard", r -> {
            U u = b.me(r);
            JsonObject c = card(r.i("productId", 0));
            if (c == null) throw err(40004, "权益卡不存在");
            if (!u.vip()) throw err(30003, "请先开通会员");
            if (Math.abs(r.d("price", -1) - cardPrice(c)) > 0.005) throw err(30002, "价格已变动，请刷新后重试");
            return okMsg(s(bill(u, "renew", cardPrice(c), o("productId", l(c, "id"))), "id"), "下单成功");
        });
        on("api/equities/activateEquities", r -> {
            U u = b.me(r);
            String code = r.s("activationCode");
            JsonObject def = list(seed, "activationCodes").stream().filter(x -> s(x, "code").equalsIgnoreCase(code)).findFirst().orElse(null);
            String why = code.isEmpty() ? "请输入兑换码" : def == null ? "兑换码无效" : codesUsed.containsKey(s(def, "code")) ? "兑换码已被使用" : null;
            if (why != null) return okMsg(o("code", 201, "msg", why, "data", false), why);
            codesUsed.put(s(def, "code"), u.id);
            JsonObject c = card(i(def, "card"));
            long from = u.vip() && u.cardId == l(c, "id") ? u.vipUntil : System.currentTimeMillis();
            u.cardId = (int) l(c, "id");
            u.vipUntil = from + i(c, "days") * 86400000L;
            b.log("user " + u.id + " activated " + s(def, "code") + " -> member of card " + s(c, "id") + " until " + date(u.vipUntil));
            return okMsg(o("code", 200, "msg", "兑换成功", "data", true), "兑换成功");
        });
        on("api/equities/kindExchange", r -> {
            U u = b.me(r);
            if (!u.vip()) throw err(30003, "请先开通会员");
            if (u.kindDone) throw err(30005, "您已领取过会员礼品");
            JsonObject c = card(u.cardId);
            for (String k : new String[]{"recipients", "mobile", "address"}) if (r.s(k).isEmpty()) throw err(40001, "请填写完整的收货信息");
            JsonObject st = list(c.getAsJsonObject("kind"), "stock").stream().filter(x -> s(x, "key").equals(r.s("uniqueKey"))).findFirst().orElse(null);
            if (st == null) throw err(40001, "请选择规格");
            if (i(st, "stock") <= 0) throw err(30001, "该规格库存不足");
            st.addProperty("stock", i(st, "stock") - 1);
            u.kindDone = true;
            JsonObject bill = bill(u, "kind", 0, o("uniqueKey", r.s("uniqueKey"), "address", r.s("province") + r.s("city") + r.s("county") + r.s("address"),
                    "recipients", r.s("recipients"), "mobile", r.s("mobile")));
            return okMsg(i(bill, "id"), "领取成功");
        });
        on("api/equities/getBrandsList", r -> {
            U me = b.opt(r);
            JsonObject c = myCard(me, r);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("brands")) l.add(o("brand_id", e.getAsLong(), "img", "@/img/mbrand_" + e.getAsInt() + ".png"));
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/equities/getMotionType", r -> {
            U me = b.opt(r);
            JsonObject c = myCard(me, r);
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonElement e : c.getAsJsonArray("courses")) { JsonObject v = byId(list(seed, "courses"), "id", e.getAsInt()); if (v != null) ids.add(i(v, "sport")); }
            return ids.stream().map(id -> o("sport_type_id", (long) id, "name", sportName(id))).collect(Collectors.toList());
        });
        on("api/equities/getAllMathematicsCourse", r -> {
            U me = b.opt(r);
            JsonObject c = myCard(me, r);
            int motion = r.i("motion_type", -100);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("courses")) {
                JsonObject v = byId(list(seed, "courses"), "id", e.getAsInt());
                if (v != null && (motion == -100 || motion <= 0 && !r.has("motion_type") || i(v, "sport") == motion)) l.add(course(v));
            }
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 999));
        });
        on("api/equities/playVideo", r -> {
            b.opt(r);
            JsonObject v = byId(list(seed, "courses"), "id", r.i("teach_id", 0));
            if (v == null) throw err(40004, "课程不存在");
            return o("id", l(v, "id"), "url", "@/media/course_" + s(v, "id") + ".mp4", "surface_plot", "@/img/course_" + s(v, "id") + ".png");
        });
        on("api/equities/getVipRoomList", r -> {
            U me = b.opt(r);
            JsonObject c = myCard(me, r);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("vipRooms")) { JsonObject v = byId(list(seed, "vipRooms"), "id", e.getAsInt()); if (v != null) l.add(vipRoom(v)); }
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/equities/getVipRedPacketSiteOption", r -> {
            b.opt(r);
            return places.stream().filter(p -> tickets.stream().anyMatch(t -> s(t, "place").equals(s(p, "originUuid")) && d(t, "vipPrice") < d(t, "price"))
                            || activities.stream().anyMatch(a -> s(a, "place").equals(s(p, "originUuid")) && d(a, "vipPrice") < d(a, "price")))
                    .map(p -> o("id", i(p, "ranchId"), "name", s(p, "name"))).collect(Collectors.toList());
        });
        on("api/equities/getVipRedPacketActivitysAndTickets", r -> {
            U me = b.opt(r);
            Predicate<JsonObject> f = itemFilter(r, "keyWords").and(x -> d(x, "vipPrice") < d(x, "price"));
            List<JsonElement> l = r.i("type", 1) == 2
                    ? tickets.stream().filter(f).map(t -> (JsonElement) ticketItem(t)).collect(Collectors.toList())
                    : activities.stream().filter(f).map(a -> (JsonElement) activityItem(a, me)).collect(Collectors.toList());
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 15));
        });
        on("api/equities/getVipRedPacketActivitiesAndTicketsV3", r -> {
            b.opt(r);
            int type = r.i("type", 0);
            Predicate<JsonObject> f = itemFilter(r, "keyWords").and(x -> d(x, "vipPrice") < d(x, "price"));
            List<JsonElement> l = new ArrayList<>();
            if (type != 2) for (JsonObject a : activities) if (f.test(a))
                l.add(o("id", i(a, "id"), "name", s(a, "name"), "image", "@/img/act_" + s(a, "id") + ".png", "createTime", date(days(-30)),
                        "startTime", date(days(d(a, "startDays"))), "endTime", date(days(d(a, "startDays") + d(a, "days"))), "price", d(a, "price"), "type", 1,
                        "h5Url", "@/h5/activity?id=" + s(a, "id"), "vipPrice", d(a, "vipPrice"), "saleNumber", i(a, "enroll")));
            if (type != 1) for (JsonObject t : tickets) if (f.test(t))
                l.add(o("id", i(t, "id"), "name", s(t, "name"), "image", "@/img/ticket_" + s(t, "id") + ".png", "createTime", date(days(-30)),
                        "startTime", today(), "endTime", date(days(90)), "price", d(t, "price"), "type", 2, "h5Url", "@/h5/ticket?id=" + s(t, "id"),
                        "vipPrice", d(t, "vipPrice"), "saleNumber", 10 * i(t, "weigh")));
            return pageSnake(l, r.i("page", 1), r.i("pageSize", 30));
        });
        on("api/equities/shareConfig", r -> {
            U me = b.me(r);
            JsonObject c = cards.get(0);
            return share(s(c, "name"), "开通会员享雪票红包、VIP休息室等权益", "@/h5/member?inviter=" + me.id, "@/img/card_" + s(c, "id") + ".png");
        });

        // ---------------------------------------------------------------- shop / orders / payment / addresses
        on("api/market_product/detail", r -> {
            U me = b.opt(r);
            JsonObject p = product(r.i("productId", 0));
            if (p == null) throw err(40004, "商品不存在");
            List<String> imgs = new ArrayList<>();
            for (int k = 1; k <= Math.max(1, i(p, "images")); k++) imgs.add("@/img/product_" + s(p, "id") + "_" + k + ".png");
            JsonArray specs = new JsonArray();
            for (JsonObject sp : list(p, "specs")) {
                JsonArray attrs = new JsonArray();
                for (JsonElement a : sp.getAsJsonArray("attr")) attrs.add(o("name", a.getAsString()));
                specs.add(o("name", s(sp, "name"), "attr", attrs));
            }
            JsonArray sap = new JsonArray();
            boolean chosen = false;
            for (JsonObject k : list(p, "skus")) {
                boolean pick = !chosen && i(k, "stock") > 0;
                chosen |= pick;
                sap.add(o("id", i(k, "id"), "sku", s(k, "sku"), "stock", i(k, "stock"), "price", s(k, "price"), "vip_price", s(k, "vip_price"), "isThis", pick ? 1 : 0));
            }
            int stock = productStock(p);
            return o("id", l(p, "id"), "image", "@/img/product_" + s(p, "id") + "_1.png" + (imgs.size() > 1 ? "," + String.join(",", imgs.subList(1, imgs.size())) : ""),
                    "indexVideo", "", "listImage", "@/img/product_" + s(p, "id") + "_1.png", "name", s(p, "name"), "vipTipTitle", s(p, "vipTipTitle"),
                    "refund", i(p, "refund"), "postage", s(p, "postage"), "detail", s(p, "detail"), "status", stock <= 0 ? -1 : 1,
                    "singleSpecs", i(p, "single") == 1 ? 1 : 0, "price", s(p, "price"), "vipPrice", s(p, "vipPrice"), "stock", stock,
                    "isVip", me != null && me.vip() ? 1 : 0, "specs", specs, "stockAndPrice", sap);
        });
        on("api/market_product/confirmOrder", r -> {
            U u = b.me(r);
            JsonObject p = product(r.i("productId", 0));
            if (p == null) throw err(40004, "商品不存在");
            JsonObject sk = sku(p, r.i("skuId", 0));
            if (sk == null) throw err(40001, "请选择商品规格");
            int count = r.i("count", 1);
            if (count < 1) throw err(40001, "购买数量有误");
            if (i(sk, "stock") < count) throw err(30001, "库存不足");
            JsonObject a = address(u, r.i("addressId", 0));
            if (a == null) throw err(30004, "请选择收货地址");
            double unit = u.vip() ? d(sk, "vip_price") : d(sk, "price");
            double total = round(unit * count + d(p, "postage"), 2);
            sk.addProperty("stock", i(sk, "stock") - count);
            JsonObject bill = bill(u, "product", total, o("productId", l(p, "id"), "skuId", i(sk, "id"), "count", count, "addressId", i(a, "id")));
            return okMsg(o("totalPrice", total, "orderId", i(bill, "id")), "下单成功");
        });
        on("api/bill/requestPayment", r -> {
            U u = b.me(r);
            JsonObject bill = bills.get(r.i("orderId", 0));
            if (bill == null || i(bill, "user") != u.id) throw err(40004, "订单不存在");
            return o("h5Url", "@/pay?bill=" + s(bill, "id") + "&paymentMethod=" + r.s("paymentMethod"));
        });
        on("api/bill/billInfo", r -> {
            U u = b.me(r);
            JsonObject bill = bills.get(r.i("bill_id", 0));
            if (bill == null || i(bill, "user") != u.id) throw err(40004, "订单不存在");
            return bill;
        });
        on("api/user_address/index", r -> {
            U u = b.me(r);
            List<JsonObject> l = new ArrayList<>(u.addresses);
            l.sort(Comparator.comparingInt(a -> -i(a, "isDefault")));
            return l;
        });
        on("api/user_address/getDefaultAddress", r -> {
            U u = b.me(r);
            return okMsg(u.addresses.stream().filter(a -> i(a, "isDefault") == 1).findFirst().orElse(null), "success");
        });
        on("api/user_address/save", r -> {
            U u = b.me(r);
            if (r.s("name").isEmpty()) throw err(40001, "请填写收货人");
            if (!r.s("mobile").matches("1\\d{10}")) throw err(40001, "请填写正确的手机号");
            if (r.s("address").isEmpty()) throw err(40001, "请填写详细地址");
            JsonObject pv = district(r.i("provinceCode", 0)), ct = district(r.i("cityCode", 0)), co = district(r.i("countyCode", 0));
            if (pv == null || ct == null) throw err(40001, "请选择所在地区");
            int id = r.i("id", 0);
            JsonObject a = id > 0 ? address(u, id) : null;
            if (id > 0 && a == null) throw err(40004, "地址不存在");
            if (a == null) { a = o("id", b.next()); u.addresses.add(a); }
            boolean def = r.i("isDefault", 0) == 1 || u.addresses.size() == 1;
            if (def) for (JsonObject x : u.addresses) x.addProperty("isDefault", 0);
            JsonObject x = a;
            x.addProperty("name", r.s("name")); x.addProperty("mobile", r.s("mobile")); x.addProperty("address", r.s("address"));
            x.addProperty("provinceCode", i(pv, "code")); x.addProperty("cityCode", i(ct, "code")); x.addProperty("countyCode", co == null ? 0 : i(co, "code"));
            x.addProperty("provinceName", s(pv, "name")); x.addProperty("cityName", s(ct, "name")); x.addProperty("countyName", co == null ? "" : s(co, "name"));
            x.addProperty("isDefault", def ? 1 : i(x, "isDefault"));
            if (u.addresses.stream().noneMatch(y -> i(y, "isDefault") == 1)) u.addresses.get(0).addProperty("isDefault", 1);
            return okMsg(x, "保存成功");
        });
        on("api/user_address/delete", r -> {
            U u = b.me(r);
            JsonObject a = address(u, r.i("id", 0));
            if (a == null) throw err(40004, "地址不存在");
            u.addresses.remove(a);
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(y -> i(y, "isDefault") == 1)) u.addresses.get(0).addProperty("isDefault", 1);
            return okMsg(null, "删除成功");
        });
        on("api/system/districts", r -> {
            b.opt(r);
            int level = r.i("level", 0), parent = r.i("parentCode", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("districts")) {
                JsonObject d = districtObj(e.getAsJsonArray());
                if (level <= 1 ? i(d, "level") == 1 : i(d, "level") == level && i(d, "parentCode") == parent) l.add(d);
            }
            return l;
        });

        // ---------------------------------------------------------------- brands / equipment
        on("api/equip_brands/index", r -> {
            U me = b.opt(r);
            int attr = r.i("equip_type", 0);
            List<JsonObject> bs = list(seed, "equipBrands").stream().filter(x -> attr <= 0 || hasInt(x, "attrs", attr)).collect(Collectors.toList());
            List<JsonObject> top = bs.stream().sorted(Comparator.comparingInt(x -> -brandFollows(x))).limit(3)
                    .map(x -> o("brandId", i(x, "brandId"), "img", "@/img/brand_" + s(x, "brandId") + ".png", "name", s(x, "name"))).collect(Collectors.toList());
            List<JsonObject> quick = list(seed, "equipTags").stream().filter(t -> attr <= 0 || i(t, "attrId") == attr)
                    .map(t -> o("attrId", i(t, "attrId"), "name", s(t, "name"), "tagId", i(t, "tagId"))).collect(Collectors.toList());
            List<JsonObject> all = bs.stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "word_index")).thenComparing(x -> s(x, "name"))).map(x -> {
                JsonArray cats = new JsonArray();
                for (JsonElement a : x.getAsJsonArray("attrs")) { JsonObject at = byId(list(seed, "equipAttrs"), "attrId", a.getAsInt()); if (at != null) cats.add(o("img", "@/img/attr_" + a + ".png", "name", s(at, "name"))); }
                return o("word_index", s(x, "word_index"), "brandId", i(x, "brandId"), "name", s(x, "name"), "img", "@/img/brand_" + s(x, "brandId") + ".png",
                        "background", "@/img/brand_bg_" + s(x, "brandId") + ".png", "followCount", brandFollows(x), "categories", cats,
                        "collect", me != null && me.collects.contains("3:" + s(x, "brandId")) ? 1 : 0);
            }).collect(Collectors.toList());
            return o("top", top, "ad", arr(o("img", "@/img/equip_ad_" + attr + ".png", "url", "@/h5/equip-ad?attr=" + attr)), "quickSearch", quick, "allBrands", all);
        });
        on("api/brands/details", r -> {
            U me = b.opt(r);
            JsonObject x = byId(list(seed, "equipBrands"), "brandId", r.i("brand_id", 0));
            if (x == null) throw err(40004, "品牌不存在");
            int attr = r.i("attr_id", 0);
            JsonArray signs = new JsonArray();
            for (JsonElement a : x.getAsJsonArray("attrs")) {
                JsonObject at = byId(list(seed, "equipAttrs"), "attrId", a.getAsInt());
                if (at != null) signs.add(o("signId", a.getAsInt(), "name", s(at, "name"), "img", "@/img/attr_" + a + ".png", "selected", a.getAsInt() == attr || attr <= 0 && signs.size() == 0 ? 1 : 0));
            }
            return o("brandDetails", o("brandId", i(x, "brandId"), "name", s(x, "name"), "followCount", brandFollows(x), "img", "@/img/brand_" + s(x, "brandId") + ".png",
                            "background_img", "@/img/brand_bg_" + s(x, "brandId") + ".png", "collect", me != null && me.collects.contains("3:" + s(x, "brandId")) ? 1 : 0),
                    "ads", o("recommendImage", "@/img/brand_ad_" + s(x, "brandId") + ".png", "url", "@/h5/brand?id=" + s(x, "brandId")), "signs", signs);
        });
        on("api/equips/more", r -> {
            b.opt(r);
            int attr = r.i("attr_id", 0), brand = r.i("brand_id", 0);
            JsonArray signs = new JsonArray(), values = new JsonArray();
            for (JsonObject at : list(seed, "equipAttrs")) {
                int aid = i(at, "attrId");
                if (attr > 0 && aid != attr) continue;
                signs.add(o("signId", aid, "name", s(at, "name")));
                List<JsonObject> items = equips.stream().filter(e -> i(e, "attr") == aid && (brand <= 0 || i(e, "brand") == brand)).collect(Collectors.toList());
                int min = items.stream().mapToInt(e -> i(e, "price")).min().orElse(0), max = items.stream().mapToInt(e -> i(e, "price")).max().orElse(0);
                JsonArray search = new JsonArray();
                search.add(o("type", "range", "name", "价格", "attrId", 0, "attrType", "range", "showType", 1, "min", min, "max", max, "line_show_num", 3,
                        "attrRangeValues", arr(o("value", "" + min), o("value", "" + (min + max) / 2), o("value", "" + max)), "attrs", new JsonArray(), "brands", new JsonArray()));
                JsonObject av = byId(list(seed, "equipAttrValues"), "attrId", aid);
                if (av != null) search.add(o("type", "attr", "name", s(av, "name"), "attrId", aid, "attrType", "radio", "showType", 0, "min", 0, "max", 0, "line_show_num", 3,
                        "attrRangeValues", new JsonArray(), "attrs", av.get("values"), "brands", new JsonArray()));
                if (brand <= 0) search.add(o("type", "brands", "name", "品牌", "attrId", 0, "attrType", "checkbox", "showType", 0, "min", 0, "max", 0, "line_show_num", 3,
                        "attrRangeValues", new JsonArray(), "attrs", new JsonArray(),
                        "brands", list(seed, "equipBrands").stream().filter(x -> hasInt(x, "attrs", aid)).map(x -> o("brandId", i(x, "brandId"), "name", s(x, "name"))).collect(Collectors.toList())));
                values.add(o("signId", aid, "search", search));
            }
            return o("signs", signs, "values", values);
        });
        on("api/equips/search", r -> {
            U me = b.opt(r);
            // tag: the quick-search chip as the app sends it, JSON {"id", "type": "tag" | "attr"} (a plain id is a tag id)
            JsonObject tg = r.s("tag").startsWith("{") ? JsonParser.parseString(r.s("tag")).getAsJsonObject() : o("id", r.i("tag", 0), "type", "tag");
            int sign = r.i("sign_id", 0), tag = "tag".equals(s(tg, "type")) ? i(tg, "id") : 0, tagAttr = "attr".equals(s(tg, "type")) ? i(tg, "id") : 0;
            Set<Integer> brands = new HashSet<>();
            for (String x : r.s("brands").split(",")) if (x.trim().matches("\\d+")) brands.add(Integer.parseInt(x.trim()));
            List<Predicate<JsonObject>> fs = new ArrayList<>();
            try {
                if (r.has("attr_ids")) for (JsonElement g : JsonParser.parseString(r.s("attr_ids")).getAsJsonArray()) {
                    Set<Integer> ids = new HashSet<>();
                    for (JsonElement v : g.getAsJsonObject().getAsJsonArray("value")) ids.add(v.getAsInt());
                    boolean and = "and".equals(s(g.getAsJsonObject(), "selectType"));
                    if (!ids.isEmpty()) fs.add(e -> { Set<Integer> has = new HashSet<>(); for (JsonElement v : e.getAsJsonArray("values")) has.add(v.getAsInt());
                        return and ? has.containsAll(ids) : ids.stream().anyMatch(has::contains); });
                }
                if (r.has("range")) for (JsonElement g : JsonParser.parseString(r.s("range")).getAsJsonArray()) {
                    double min = d(g.getAsJsonObject(), "min"), max = s(g.getAsJsonObject(), "max").isEmpty() ? Double.MAX_VALUE : d(g.getAsJsonObject(), "max");
                    fs.add(e -> d(e, "price") >= min && d(e, "price") <= max);
                }
            } catch (RuntimeException e) {
                throw err(40001, "筛选条件格式有误");
            }
            List<JsonObject> l = equips.stream().filter(e -> (sign <= 0 || i(e, "attr") == sign) && (tag <= 0 || hasInt(e, "tags", tag)) && (tagAttr <= 0 || i(e, "attr") == tagAttr)
                    && (brands.isEmpty() || brands.contains(i(e, "brand"))) && fs.stream().allMatch(f -> f.test(e))).collect(Collectors.toList());
            Comparator<JsonObject> cmp = null;
            if (r.has("price_sort")) cmp = Comparator.comparingDouble(e -> d(e, "price"));
            if (r.has("price_sort") && r.s("price_sort").equals("desc")) cmp = cmp.reversed();
            if (r.has("focus_sort")) { Comparator<JsonObject> f = Comparator.comparingInt(this::equipFollows); if (r.s("focus_sort").equals("desc")) f = f.reversed(); cmp = cmp == null ? f : cmp.thenComparing(f); }
            if (cmp != null) l.sort(cmp);
            List<JsonObject> out = l.stream().map(e -> equipOut(e, me)).collect(Collectors.toList());
            return o("total", out.size(), "allEquips", slice(out, r.i("p", 1), 10));
        });
        on("api/collects/collectsOrCancel", r -> {
            U u = b.me(r);
            int type = r.i("collect_type", 3), id = r.i("mold_id", 0);
            boolean exists = type == 3 ? byId(list(seed, "equipBrands"), "brandId", id) != null : type == 1 ? byId(equips, "id", id) != null
                    : type == 2 ? byId(tickets, "id", id) != null : place(r.s("mold_id")) != null || placeById(id) != null;
            if (!exists) throw err(40004, "收藏对象不存在");
            String key = type + ":" + id;
            boolean added = u.collects.add(key);
            if (!added) u.collects.remove(key);
            return okMsg(true, added ? "关注成功" : "已取消关注");
        });
        on("api/evaluates/add", r -> {
            U u = b.me(r);
            if (byId(equips, "id", r.i("equip_id", 0)) == null) throw err(40004, "装备不存在");
            if (r.s("title").isEmpty() || r.s("details").isEmpty()) return okMsg(false, "请填写标题和评价内容");
            JsonObject scores;
            try { scores = r.has("evaluate_types") ? JsonParser.parseString(r.s("evaluate_types")).getAsJsonObject() : new JsonObject(); }
            catch (RuntimeException e) { return okMsg(false, "评分格式有误"); }
            if (scores.entrySet().stream().allMatch(e -> e.getValue().getAsDouble() <= 0)) return okMsg(false, "请为装备打分");
            evaluations.add(o("id", b.next(), "user", u.id, "equip_id", r.i("equip_id", 0), "title", r.s("title"), "details", r.s("details"),
                    "img", r.s("img"), "scores", scores, "time", time(System.currentTimeMillis())));
            return okMsg(true, "评价成功");
        });
        on("api/homepage/getcollect", r -> {
            U u = b.me(r);
            int type = r.i("collect_type", 1);
            List<JsonObject> l = new ArrayList<>();
            List<String> keys = new ArrayList<>(u.collects);
            Collections.reverse(keys);
            for (String k : keys) {
                if (!k.startsWith(type + ":")) continue;
                int id = Integer.parseInt(k.substring(k.indexOf(':') + 1));
                if (type == 1) { JsonObject e = byId(equips, "id", id); if (e != null) l.add(o("equip_id", id, "follow_count", equipFollows(e), "h5Url", "@/h5/equip?id=" + id,
                        "img", "@/img/equip_" + id + ".png", "name", s(e, "name"), "price", s(e, "price"))); }
                else if (type == 3) { JsonObject x = byId(list(seed, "equipBrands"), "brandId", id); if (x != null) l.add(o("equip_id", id, "follow_count", brandFollows(x),
                        "h5Url", "@/h5/brand?id=" + id, "img", "@/img/brand_" + id + ".png", "name", s(x, "name"), "price", "")); }
                else if (type == 2) { JsonObject t = byId(tickets, "id", id); if (t != null) l.add(o("equip_id", id, "follow_count", 0, "h5Url", "@/h5/ticket?id=" + id,
                        "img", "@/img/ticket_" + id + ".png", "name", s(t, "name"), "price", money(d(t, "price")))); }
            }
            return slice(l, r.i("page", 1), r.i("pageSize", 20));
        });

        // ---------------------------------------------------------------- social
        on("api/follow/add", r -> {
            U u = b.me(r);
            int fid = r.i("fid", 0);
            if (b.user(fid) == null) throw err(40004, "用户不存在");
            if (fid == u.id) throw err(40001, "不能关注自己");
            u.follows.add(fid);
            return okMsg(null, "关注成功");
        });
        on("api/follow/del", r -> {
            U u = b.me(r);
            if (!u.follows.remove(r.i("uid", 0))) throw err(40001, "尚未关注该用户");
            return okMsg(null, "已取消关注");
        });
        on("api/follow/fans", r -> {
            U u = b.me(r);
            List<JsonObject> l = b.users.values().stream().filter(x -> x.follows.contains(u.id))
                    .map(x -> o("fans_id", x.id, "nickname", s(x.p, "nickname"), "avatar", s(x.p, "avatar"), "both_follow", u.follows.contains(x.id) ? 1 : 0))
                    .collect(Collectors.toList());
            return o("list", slice(l, r.i("page", 1), r.i("size", 20)), "total", l.size());
        });
        on("api/follow/status", r -> { U u = b.me(r); return o("status", u.follows.contains(r.i("fid", 0)) ? 1 : 0); });
        on("api/message/index", r -> {
            U u = b.me(r);
            msgRead.put(u.id, System.currentTimeMillis());
            List<JsonObject> l = list(seed, "officialMessages").stream().sorted(Comparator.comparingDouble(m -> d(m, "daysAgo")))
                    .map(m -> o("id", i(m, "id"), "msg_type", i(m, "msg_type"), "is_official", 1, "avatar", "@/img/official.png", "title", s(m, "title"),
                            "desc", s(m, "desc"), "image", "@/img/msg_" + s(m, "id") + ".png", "create_time", time(days(-d(m, "daysAgo")))))
                    .collect(Collectors.toList());
            return o("list", slice(l, r.i("page", 1), r.i("size", 10)), "total", l.size());
        });
        on("api/message/newmsg", r -> {
            U u = b.me(r);
            long since = msgRead.getOrDefault(u.id, parseTime(s(u.p, "create_time")) - 30L * 86400000L);
            List<JsonObject> l = list(seed, "officialMessages").stream().filter(m -> days(-d(m, "daysAgo")) > since)
                    .sorted(Comparator.comparingDouble(m -> d(m, "daysAgo"))).collect(Collectors.toList());
            return o("title", l.isEmpty() ? "暂无新消息" : s(l.get(0), "title"), "num", l.size());
        });
        on("api/user/getLikeList", r -> {
            U u = b.me(r);
            List<JsonObject> l = new ArrayList<>();
            List<int[]> likes = new ArrayList<>(recordLikes.values());
            Collections.reverse(likes);
            for (int[] v : likes) {
                JsonObject rec = findRecord(v[1]);
                U liker = b.user(v[0]);
                if (rec == null || liker == null) continue;
                boolean mine = i(rec, "user_id") == u.id;
                if (r.i("is_me", 0) == 1 ? liker.id != u.id : !mine) continue;
                l.add(o("avatar", s(liker.p, "avatar"), "nickname", s(liker.p, "nickname"), "create_time", time(v[2] * 1000L), "images", "",
                        "content", "赞了运动记录 " + money(d(rec, "distanceTraveled") / 1000) + " 公里", "record_id", v[1]));
            }
            return o("list", slice(l, r.i("page", 1), r.i("size", 10)), "total", l.size());
        });
        on("api/gps/getRangeUsers", r -> {
            U u = b.me(r);
            double[] from = origin(r, "latitude", "longitude");
            if (from == null) throw err(40001, "定位信息有误");
            u.p.addProperty("current_latitude", String.valueOf(from[0]));
            u.p.addProperty("current_longitude", String.valueOf(from[1]));
            double max = r.d("distance", 500);
            List<JsonObject> l = b.users.values().stream().filter(x -> x != u && d(x.p, "current_latitude") != 0
                            && km(from[0], from[1], d(x.p, "current_latitude"), d(x.p, "current_longitude")) * 1000 <= max)
                    .sorted(Comparator.comparingDouble(x -> km(from[0], from[1], d(x.p, "current_latitude"), d(x.p, "current_longitude"))))
                    .map(x -> nearbyUser(x, from)).collect(Collectors.toList());
            return o("users", l);
        });
        on("api/record/getUserLikeStatus", r -> {
            U u = b.me(r);
            int rec = r.i("record_data_id", 0);
            int log = recordLikes.entrySet().stream().filter(e -> e.getValue()[0] == u.id && e.getValue()[1] == rec).map(Map.Entry::getKey).findFirst().orElse(0);
            return o("like_status", log > 0 ? 1 : 0, "record_like_log_id", log);
        });
        on("api/record/doLikeRecord", r -> {
            U u = b.me(r);
            int rec = r.i("record_data_id", 0);
            if (findRecord(rec) == null) throw err(40004, "运动记录不存在");
            for (Map.Entry<Integer, int[]> e : recordLikes.entrySet()) if (e.getValue()[0] == u.id && e.getValue()[1] == rec) return o("record_like_log_id", e.getKey());
            int id = b.next();
            recordLikes.put(id, new int[]{u.id, rec, (int) secs(System.currentTimeMillis())});
            return okMsg(o("record_like_log_id", id), "点赞成功");
        });
        on("api/record/cancelLikeRecord", r -> {
            U u = b.me(r);
            int[] v = recordLikes.get(r.i("record_like_log_id", 0));
            if (v == null || v[0] != u.id) throw err(40004, "点赞记录不存在");
            recordLikes.remove(r.i("record_like_log_id", 0));
            return okMsg(null, "已取消点赞");
        });

        // ---------------------------------------------------------------- team
        on("api/team/teamlist", r -> {
            U u = b.me(r);
            List<JsonObject> l = teams.stream().filter(t -> members(t).contains(u.id)).map(t -> o("id", i(t, "id"), "name", s(t, "name"),
                    "all_distance", (int) Math.round(members(t).stream().map(b::user).filter(Objects::nonNull).mapToDouble(x -> userKm(x, -1, 0, "") * 1000).sum()),
                    "member_count", members(t).size())).collect(Collectors.toList());
            return o("data", l);
        });
        on("api/team/teammemberlist", r -> {
            U u = b.me(r);
            JsonObject t = team(r.i("team_id", 0));
            if (t == null) throw err(40004, "队伍不存在");
            return members(t).stream().map(b::user).filter(Objects::nonNull).map(x -> o("user_id", x.id, "avatar", s(x.p, "avatar"), "nickname", s(x.p, "nickname"),
                    "user_distance", (int) Math.round(userKm(x, -1, 0, "") * 1000), "sports_type", s(x.p, "current_sport_type"), "sport_status", active(x) ? 2 : -2))
                    .collect(Collectors.toList());
        });
        on("api/team/addteam", r -> {
            U u = b.me(r);
            String name = r.s("name");
            if (name.isEmpty()) throw err(40001, "请输入队伍名称");
            JsonObject t = teams.stream().filter(x -> s(x, "name").equals(name)).findFirst().orElse(null);
            if (t == null) { t = o("id", b.next(), "name", name, "owner", u.id, "members", arr(), "creator_nickname", r.s("nickname")); teams.add(t); }
            if (!members(t).contains(u.id)) t.getAsJsonArray("members").add(u.id);
            return okMsg(o("id", i(t, "id"), "name", name), "加入队伍成功");
        });
        on("api/team/quit", r -> {
            U u = b.me(r);
            JsonObject t = team(r.i("team_id", 0));
            if (t == null || !members(t).contains(u.id)) return okMsg(true, "您不在该队伍中");
            t.add("members", j(members(t).stream().filter(m -> m != u.id).collect(Collectors.toList())));
            if (t.getAsJsonArray("members").size() == 0) teams.remove(t);
            return okMsg(false, "已退出队伍");
        });
        on("api/team/teamfriend", r -> {
            U u = b.me(r);
            return teams.stream().filter(t -> members(t).contains(u.id)).flatMap(t -> members(t).stream()).filter(m -> m != u.id).distinct()
                    .map(String::valueOf).collect(Collectors.toList());
        });

        // ---------------------------------------------------------------- records
        on("api/record/getUserRecords", r -> {
            U u = b.me(r);
            List<JsonObject> l = u.records.stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed()).map(this::recordOut).collect(Collectors.toList());
            return o("count", l.size(), "records", slice(l, r.i("page", 1), r.i("page_size", 20)));
        });
        on("api/record/del", r -> {
            U u = b.me(r);
            int id = r.i("record_id", 0);
            if (!u.records.removeIf(x -> i(x, "record_id") == id)) throw err(10011, "删除失败");
            recordLikes.values().removeIf(v -> v[1] == id);
            return okMsg(null, "删除成功");
        });
        on("api/position/allSlope", r -> {
            b.opt(r);
            JsonArray ids = new JsonArray();
            JsonObject l = new JsonObject();
            for (JsonObject p : list(seed, "slopes")) {
                ids.add(s(p, "position_id"));
                JsonArray sl = new JsonArray();
                for (JsonObject x : list(p, "slopes")) {
                    JsonArray pts = new JsonArray();
                    for (JsonElement pt : x.getAsJsonArray("points")) pts.add(o("lnglat", pt));
                    sl.add(o("slope_name", s(x, "slope_name"), "name", s(x, "name"), "isCar", i(x, "isCar"), "points", pts));
                }
                l.add(s(p, "position_id"), sl);
            }
            String sign = Integer.toHexString(seed.get("slopes").toString().hashCode());
            return o("position_ids", ids, "sign", sign, "list", l, "changed", !sign.equals(r.s("sign")));
        });
        on("api/record/getRecordShareBgImg", r -> { b.me(r); return b.cfg().get("shareBg"); });

        // ---------------------------------------------------------------- treasure / wallet / tasks / coupons
        on("api/gift/getPrize", r -> {
            U u = b.me(r);
            if (origin(r, "latitude", "longitude") == null) throw err(40001, "定位信息有误");
            if (!u.prizeDay.equals(today())) { u.prizeDay = today(); u.prizeCount = 0; }
            if (u.prizeCount >= i(b.cfg().getAsJsonObject("chestRules"), "day_treasure_num")) throw err(20002, "今日开宝箱次数已用完");
            List<JsonObject> pool = list(seed, "treasures").stream().filter(t -> i(t, "surplus") > 0).collect(Collectors.toList());
            int total = pool.stream().mapToInt(t -> Math.max(1, i(t, "weight"))).sum();
            if (pool.isEmpty()) throw err(10001, "宝箱是空的");
            int pick = RND.nextInt(total);
            JsonObject t = pool.get(0);
            for (JsonObject x : pool) { pick -= Math.max(1, i(x, "weight")); if (pick < 0) { t = x; break; } }
            t.addProperty("surplus", i(t, "surplus") - 1);
            u.prizeCount++;
            JsonObject e = merge(b.tpl("treasure"), t);
            e.remove("weight");
            int type = i(t, "type");
            if (type == 5 || type == 6) u.cash.add(o("inout_type", "0", "createtime", time(System.currentTimeMillis()), "memo", s(t, "name"), "cnyuan", money(d(t, "amount"))));
            if (type == 9) {
                JsonObject c = addCoupon(u, o("name", s(t, "name"), "activity_name", "宝箱奖品", "image", s(t, "image"), "gift_id", i(t, "gift_id"), "coupon_type", 9, "type", 9,
                        "status", 1, "expireDays", d(t, "expire_day_count"), "sponsor_name", s(t, "sponsor_name"), "sponsor_phone", s(t, "sponsor_phone"),
                        "sponsor_address", s(t, "sponsor_address"), "usage", s(t, "usage"), "longitude", r.s("longitude"), "latitude", r.s("latitude")));
                e.addProperty("grant_id", s(c, "grant_id"));
            }
            b.log("user " + u.id + " opened a chest: " + s(t, "name"));
            return okMsg(e, type == 8 ? "宝箱是空的" : "恭喜获得" + s(t, "name"));
        });
        on("api/gift/getInfo", r -> {
            U u = b.me(r);
            JsonObject c = u.coupons.stream().filter(x -> i(x, "grant_id") == r.i("id", 0)).findFirst().orElse(null);
            if (c == null) throw err(10001, "奖品不存在");
            return couponOut(c);
        });
        on("api/gift/confirmExchange", r -> {
            U u = b.me(r);
            JsonObject c = u.coupons.stream().filter(x -> i(x, "grant_id") == r.i("grant_id", 0)).findFirst().orElse(null);
            if (c == null) throw err(10001, "奖品不存在");
            if (i(c, "is_verify") == 1) throw err(30005, "该奖品已兑换");
            if (i(couponOut(c), "is_expired") == 1) throw err(30007, "该奖品已过期");
            if (r.s("name").isEmpty() || r.s("address").isBlank() || !r.s("phone").matches("1\\d{10}")) throw err(40001, "请填写完整的收货信息");
            c.addProperty("is_verify", 1);
            c.addProperty("verify_time", (int) secs(System.currentTimeMillis()));
            c.add("verify_user_id", j(u.id));
            bill(u, "gift", 0, o("grant_id", i(c, "grant_id"), "name", r.s("name"), "phone", r.s("phone"), "address", r.s("address")));
            return okMsg(null, "兑换成功");
        });
        on("api/user/getcumulativecny", r -> { U u = b.me(r); return o("total", num(u.cash.stream().mapToDouble(x -> d(x, "cnyuan")).sum())); });
        on("api/user/getcnylog", r -> {
            U u = b.me(r);
            List<JsonObject> l = new ArrayList<>(u.cash);
            Collections.reverse(l);
            return pageSnake(l, r.i("page", 1), r.i("page_size", 20));
        });
        on("api/user/getbonuslist", r -> {
            U u = b.me(r);
            List<JsonObject> l = u.rewards.stream().map(x -> o("reward_item_id", i(x, "reward_item_id"), "name", s(x, "name"), "type", i(x, "type"), "ranking", i(x, "ranking"),
                    "end_time", s(x, "end_time"), "image", "@/img/reward_" + s(x, "reward_item_id") + ".png", "code", s(x, "code"),
                    "status", s(x, "end_time").compareTo(today()) < 0 ? 0 : 1)).collect(Collectors.toList());
            return pageSnake(l, r.i("page", 1), r.i("page_size", 20));
        });
        on("api/reward/getrewardrule", r -> {
            U u = b.me(r);
            JsonObject x = u.rewards.stream().filter(y -> i(y, "reward_item_id") == r.i("reward_item_id", 0)).findFirst().orElse(null);
            if (x == null) throw err(10001, "奖励不存在");
            return o("rule", s(x, "rule"), "code", s(x, "code"), "brief", s(x, "brief"));
        });
        on("api/wallet/info", r -> {
            U u = b.me(r);
            double bal = u.wallet.stream().mapToDouble(x -> d(x, "change")).sum(), used = -u.wallet.stream().mapToDouble(x -> Math.min(0, d(x, "change"))).sum();
            double quota = u.vip() ? d(card(u.cardId), "redPacketQuota") - u.quotaUsed : 0;
            return o("balance", round(bal, 2), "use", round(used, 2), "normalBalance", money(bal), "vipBalance", money(quota), "isVip", u.vip() ? 1 : 0);
        });
        on("api/wallet/balance_log", r -> {
            U u = b.me(r);
            int tag = r.i("tag", 1);
            List<JsonObject> l = u.wallet.stream().filter(x -> tag == 2 ? d(x, "change") < 0 : d(x, "change") > 0).collect(Collectors.toList());
            Collections.reverse(l);
            return o("total", l.size(), "list", slice(l, r.i("page", 1), r.i("pageSize", 30)));
        });
        on("api/task/getTaskList", r -> {
            U u = b.me(r);
            JsonArray fin = new JsonArray(), no = new JsonArray();
            for (JsonObject t : list(seed, "tasks")) {
                long start = days(-d(t, "days")), end = days(d(t, "days"));
                double done = userKm(u, i(t, "sportType"), start, s(t, "place"));
                boolean finished = done >= d(t, "mileage");
                JsonObject p = place(s(t, "place"));
                JsonObject x = merge(b.tpl("task"), t);
                for (String k : new String[]{"days", "place"}) x.remove(k);
                x.addProperty("taskStartTime", (int) secs(start)); x.addProperty("taskEndTime", (int) secs(end));
                x.addProperty("taskStatus", finished ? 1 : 0);
                x.addProperty("h5Url", "@/h5/task?id=" + s(t, "task_id"));
                x.addProperty("progress", money(Math.min(done, d(t, "mileage"))));
                if (p != null) {
                    x.addProperty("taskPlace", s(p, "name"));
                    x.addProperty("punchLeftLongitude", String.valueOf(round(d(p, "lng") - 0.01, 6))); x.addProperty("punchLeftLatitude", String.valueOf(round(d(p, "lat") - 0.01, 6)));
                    x.addProperty("punchRightLongitude", String.valueOf(round(d(p, "lng") + 0.01, 6))); x.addProperty("punchRightLatitude", String.valueOf(round(d(p, "lat") + 0.01, 6)));
                }
                (finished ? fin : no).add(x);
            }
            return o("finish", fin, "nofinish", no);
        });
        on("api/homepage/getCardRoll", r -> {
            U u = b.me(r);
            int type = r.i("type", 1);
            List<JsonObject> l = u.coupons.stream().map(this::couponOut).filter(c -> i(c, "status") == type).collect(Collectors.toList());
            Collections.reverse(l);
            return slice(l, r.i("page", 1), 20);
        });

        // ---------------------------------------------------------------- share
        on("api/activity/shareConfig", r -> {
            b.opt(r);
            JsonObject a = byId(activities, "id", r.i("id", 0));
            if (a == null) throw err(40004, "活动不存在");
            return share(s(a, "name"), sportName(i(a, "sport")) + "活动，快来报名", "@/h5/activity?id=" + s(a, "id"), "@/img/share_act_" + s(a, "id") + ".png");
        });
        on("api/ticket/share", r -> {
            b.opt(r);
            JsonObject t = byId(tickets, "id", r.i("ticketId", 0));
            if (t == null) throw err(40004, "雪票不存在");
            return share(s(t, "name"), "¥" + money(d(t, "price")) + " " + s(t, "introduction"), r.has("baseUrl") ? r.s("baseUrl") : "@/h5/ticket?id=" + s(t, "id"),
                    "@/img/ticket_" + s(t, "id") + ".png");
        });
        on("api/task/taskShare", r -> {
            U u = b.me(r);
            return share("我完成了" + r.s("mileage") + "公里", "任务类型 " + r.s("task_type"), "@/h5/task?id=" + r.s("id") + "&user=" + u.id,
                    "@/img/share_task_" + r.s("id") + "_" + u.id + ".png");
        });
        on("api/ski_ranches/shareConfig", r -> {
            b.opt(r);
            JsonObject p = place(r.s("uuid"));
            if (p == null) throw err(40004, "场地不存在");
            return share(s(p, "name"), s(p, "description"), r.has("baseUrl") ? r.s("baseUrl") : "@/h5/place?uuid=" + s(p, "originUuid"), "@/img/place_" + s(p, "ranchId") + ".png");
        });
        on("api/record/getRecordData", r -> {
            U u = b.me(r);
            return o("title", "我完成了" + r.s("mileage") + "公里运动", "avatar", s(u.p, "avatar"), "nickname", s(u.p, "nickname"),
                    "qrcode", "@/img/qrcode_" + u.id + ".png", "time", time(System.currentTimeMillis()));
        });
        on("api/app/share", r -> {
            b.opt(r);
            JsonObject inv = b.cfg().getAsJsonObject("invite");
            return o("web_url", r.s("url"), "userName", s(inv, "miniUserName"), "path", s(inv, "miniPath") + "?url=" + enc(r.s("url")), "title", "分享", "desc", r.s("url"));
        });

        // ---------------------------------------------------------------- ranking
        on("api/activity/activityrankinglist", r -> {
            U me = b.opt(r);
            JsonObject a = byId(activities, "id", r.i("act_id", 0));
            if (a == null) throw err(40004, "活动不存在");
            Set<Integer> types = new LinkedHashSet<>();
            types.add(i(a, "sport"));
            JsonObject p = place(s(a, "place"));
            if (p != null) for (JsonElement e : p.getAsJsonArray("sports")) types.add(e.getAsInt());
            int motion = r.i("motion_type", i(a, "sport"));
            List<JsonObject> rank = new ArrayList<>();
            for (U u : b.users.values()) {
                double k = userKm(u, motion, 0, "");
                if (k > 0) rank.add(o("userId", String.valueOf(u.id), "avatar", s(u.p, "avatar"), "nickname", s(u.p, "nickname"), "mileage", round(k, 2), "rankSort", 0));
            }
            rank.sort(Comparator.comparingDouble(x -> -d(x, "mileage")));
            for (int k = 0; k < rank.size(); k++) rank.get(k).addProperty("rankSort", k + 1);
            JsonObject own = me == null ? null : rank.stream().filter(x -> s(x, "userId").equals(String.valueOf(me.id))).findFirst()
                    .orElse(o("userId", String.valueOf(me.id), "avatar", s(me.p, "avatar"), "nickname", s(me.p, "nickname"), "mileage", 0.0, "rankSort", 0));
            return o("actTitle", s(a, "name"), "motionTypes", types.stream().map(t -> o("motionType", t, "motionTypeText", sportName(t))).collect(Collectors.toList()),
                    "actRankingInfo", o("motionType", String.valueOf(motion), "rank", rank, "ownUserInfo", own));
        });

        // ---------------------------------------------------------------- invite
        on("api/invite/shareConfig", r -> {
            U u = b.me(r);
            JsonObject inv = b.cfg().getAsJsonObject("invite");
            String base = r.has("url") ? r.s("url") : "@/new-h5/pages/activity/invite/receive";
            String link = base + (base.contains("?") ? "&" : "?") + "inviter=" + u.id;
            return o("link", link, "title", s(inv, "title"), "desc", s(inv, "desc"), "imgUrl", s(inv, "mainImage"), "image", s(inv, "mainImage"),
                    "webUrl", link, "path", s(inv, "miniPath") + "?inviter=" + u.id, "userName", s(inv, "miniUserName"));
        });
        on("api/invite/info", r -> {
            b.me(r);
            JsonObject inv = b.cfg().getAsJsonObject("invite");
            return o("mainImage", s(inv, "mainImage"), "startTime", secs(days(d(inv, "startDays"))), "endTime", secs(days(d(inv, "endDays"))));
        });
        on("api/invite/gifts", r -> {
            U u = b.me(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : u.inviteGifts) if (!g.get("shown").getAsBoolean()) { g.addProperty("shown", true); l.add(o("giftType", s(g, "giftType"), "amount", s(g, "amount"))); }
            return l;
        });
        on("api/invite/records", r -> {
            U u = b.me(r);
            return b.users.values().stream().filter(x -> Objects.equals(x.inviter, u.id)).map(x -> o("nickName", s(x.p, "nickname"), "avatar", s(x.p, "avatar"))).collect(Collectors.toList());
        });
        on("api/invite/completeRecords", r -> {
            U u = b.me(r);
            JsonObject g = b.cfg().getAsJsonObject("invite").getAsJsonObject("gift");
            return b.users.values().stream().filter(x -> Objects.equals(x.inviter, u.id))
                    .map(x -> o("nickname", s(x.p, "nickname"), "avatar", s(x.p, "avatar"), "giftType", s(g, "giftType"), "amount", s(g, "amount"))).collect(Collectors.toList());
        });

        // ---------------------------------------------------------------- app config / other
        on("api/app/android_version", r -> { b.opt(r); return b.cfg().get("version"); });
        on("api/system/config", r -> { b.opt(r); return o("h5Domain", r.base, "aiService", i(b.cfg(), "aiService"), "aiVersion", i(b.cfg(), "aiVersion")); });
        on("api/app/setAppComment", r -> { b.opt(r); b.log("app comment: " + r.p); return okMsg(null, "感谢您的评价"); });
        on("api/upload/uploadFile", r -> {
            if (r.file == null || r.file.length == 0) throw err(40001, "请选择要上传的文件");
            String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "png";
            if (!ext.matches("[a-z0-9]{1,5}")) ext = "png";
            String key = "upload/" + b.next() + "." + ext;
            b.uploads.put(key, r.file);
            String type = r.fileType.isEmpty() || r.fileType.endsWith("*") ? (ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "image/" + ext) : r.fileType;
            b.uploads.put(key + "#type", type.getBytes(StandardCharsets.UTF_8));
            return okMsg(o("url", "@/" + key), "上传成功");
        });
        on("api/content_map/keywords", r -> {
            b.opt(r);
            return o("keywords", list(b.cfg(), "keywords").stream().map(k -> s(k, "keyword")).collect(Collectors.toList()));
        });
        on("api/content_map/parse", r -> {
            b.opt(r);
            String content = r.s("content");
            JsonObject k = list(b.cfg(), "keywords").stream().filter(x -> content.contains(s(x, "keyword"))).findFirst().orElse(null);
            if (k == null) throw err(10001, "未识别到口令");
            return o("param", GSON.toJson(o("url", s(k, "url"))), "keyword", s(k, "keyword"));
        });
    }

    /** An integral value as a JSON integer (parses as int or double), otherwise rounded to cents. */
    static Number num(double v) { double r = round(v, 2); return r == Math.rint(r) ? (Number) (long) r : (Number) r; }

    static int parseIntOr(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; } }

    int brandFollows(JsonObject x) { String k = "3:" + s(x, "brandId"); return i(x, "followCount") + (int) b.users.values().stream().filter(u -> u.collects.contains(k)).count(); }
    int equipFollows(JsonObject e) { String k = "1:" + s(e, "id"); return i(e, "follow") + (int) b.users.values().stream().filter(u -> u.collects.contains(k)).count(); }
    JsonObject equipOut(JsonObject e, U me) {
        JsonObject br = byId(list(seed, "equipBrands"), "brandId", i(e, "brand"));
        return o("id", i(e, "id"), "name", s(e, "name"), "img", "@/img/equip_" + s(e, "id") + ".png", "price", s(e, "price"), "followCount", equipFollows(e),
                "brandName", br == null ? "" : s(br, "name"), "h5Url", "@/h5/equip?id=" + s(e, "id"), "collect", me != null && me.collects.contains("1:" + s(e, "id")) ? 1 : 0);
    }
}
