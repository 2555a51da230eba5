package com.cyveren.yunclient.stubserver;

import com.cyveren.yunclient.util.LocationUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: HR home and its tabs (counts, banners, menu tiles, notices, top messages, mine tab
 * figures, versions), single sign-on to the fee-control pages, and check in / out.
 */
final class RenziHandler {
    private RenziHandler() {
    }

    static void register(StubServer server) {
        State s = server.state;
        server.route("announcement/getCountNew", r -> auth(s, r, u -> countNew(s, u)));
        server.route("userCenter/comServiceTel", r -> Reply.ok("", filter(s.table("serviceTels"), e -> str(e, "cid").equals(r.get("cid")))));
        server.route("UserCenter/serviceTel", r -> Reply.ok("", s.table("serviceCall").get(0)));
        server.route("HRCenter/hrc_index", r -> auth(s, r, u -> home(s, u)));
        server.route("Special/getAlert", r -> Reply.ok("", data("list", filter(s.table("alerts"), e -> str(e, "uid").isEmpty() || s.sessionUser(r) != null && str(e, "uid").equals(str(s.sessionUser(r), "uid"))))));
        server.route("Icon/icon_entrance", r -> auth(s, r, u -> menus(s, u, r)));
        server.route("sso/login", r -> sso(s, r));
        server.route("Icon/edit_application", r -> auth(s, r, u -> editMenus(s, u, r)));
        server.route("rsbAdminHomePage/getIndexNoticeData", r -> auth(s, r, u -> notices(s, u)));
        server.route("rsbAdminHomePage/submitKnow", r -> auth(s, r, u -> know(s, u, r)));
        server.route("Banner/getTopMessage", r -> Reply.ok("", filter(s.table("topMessages"), e -> str(e, "type").equals(r.get("type")))));
        server.route("Banner/Messageinfo", r -> Reply.ok("", filter(s.table("topMessages"), e -> str(e, "id").equals(r.get("id")))));
        server.route("UserCenter/user_quota", r -> auth(s, r, u -> Reply.ok(str(u, "fulidou"), data("time", now()))));
        server.route("card/userInfo", r -> auth(s, r, u -> card(s, u)));
        server.route("Mall/mall_order_needdo", r -> auth(s, r, u -> needDo(s, u)));
        server.route("banner/cardBanner", r -> Reply.ok("", s.table("cardBanners")));
        server.route("UserCenter/version_check", r -> newer(s, r));
        server.route("remarks/index", r -> auth(s, r, u -> checkIndex(s, u)));
        server.route("remarks/remark1_4", r -> auth(s, r, u -> check(s, u, r)));
        server.route("remarks/update_record", r -> auth(s, r, u -> updateCheck(s, u, r)));
        server.route("remarks/remark", r -> auth(s, r, u -> signIn(s, u, r)));
        server.route("stamp/queryMysubeaaByDay", r -> auth(s, r, u -> errands(s, r)));
        server.route("appointmentApply/attendance/my_appeal", r -> auth(s, r, u -> appeals(s, r)));
        SelfServiceHandler.register(server);
    }

    private interface Answer {
        Object answer(JsonObject user);
    }

    private static Object auth(State s, Request r, Answer answer) {
        JsonObject user = s.sessionUser(r);
        return user == null ? Reply.fail(8888, "登录已过期") : answer.answer(user);
    }

    private static String str(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (str(e, field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The versions newer than the app's code (with their text as the "explain" the update dialog shows), or 400 when none is. */
    private static Object newer(State s, Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : filter(s.table("versions"), e -> str(e, "type").equals(r.get("type")) && e.getAsJsonObject().get("code").getAsInt() > r.getInt("code"))) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("explain", str(v, "text"));
            if (!str(v, "url").isEmpty() && !str(v, "url").startsWith("http")) {
                // a package this server keeps: its address here
                v.addProperty("url", "http://" + r.header("Host") + "/" + str(v, "url"));
            }
            found.add(v);
        }
        return found.size() == 0 ? Reply.fail(400, "您已是最新版本") : Reply.ok("", found);
    }

    private static JsonArray filter(JsonArray table, Predicate<JsonElement> keep) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table) {
            if (keep.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonObject data(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else {
            o.addProperty(name, String.valueOf(value));
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String uid(JsonObject user) {
        return str(user, "uid");
    }

    /** The user's membership in the company chosen now. */
    private static JsonObject member(State s, JsonObject user) {
        return s.membership(user, s.current.get(uid(user)));
    }

    // Home tab

    private static Object countNew(State s, JsonObject user) {
        JsonObject member = member(s, user);
        String eid = str(member, "eid");
        int cid = member.get("corporate_id").getAsInt();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "1");
        reply.put("messageCountNew", filter(s.table("messages"), e -> str(e, "user_id").equals(uid(user)) && "0".equals(str(e, "is_read"))).size());
        reply.put("announcementCount", filter(s.table("announcements"), e -> e.getAsJsonObject().get("corporate_id").getAsInt() == cid
                && !e.getAsJsonObject().getAsJsonArray("readBy").toString().contains("\"" + eid + "\"")).size());
        reply.put("waitPerCount", filter(s.table("affairs"), e -> str(e, "csuid").equals(uid(user)) && "1".equals(str(e, "status"))).size());
        return reply;
    }

    private static Object home(State s, JsonObject user) {
        JsonObject nums = new JsonObject();
        nums.addProperty("affairs", String.valueOf(filter(s.table("affairs"), e -> str(e, "csuid").equals(uid(user)) && "1".equals(str(e, "status"))).size()));
        nums.addProperty("eaas", String.valueOf(filter(s.table("appeals"), e -> str(e, "eid").equals(str(member(s, user), "eid")) && "审批中".equals(str(e, "status"))).size()));
        nums.addProperty("salarys", String.valueOf(filter(s.table("salarySlips"), e -> str(e, "uid").equals(uid(user)) && "0".equals(str(e, "isread"))).size()));
        JsonObject home = new JsonObject();
        home.add("banner", s.table("homeBanners"));
        home.add("nums", nums);
        return Reply.ok("", home);
    }

    /**
     * type 1: the user's favourites (the default set until the user picks); otherwise every other tile grouped by
     * class. A manager tile (seeded icon_power 1) opens (0) only for an admin of the company asked for.
     */
    private static Object menus(State s, JsonObject user, Request r) {
        JsonObject member = s.membership(user, r.get("cid").isEmpty() ? s.current.get(uid(user)) : r.getInt("cid"));
        boolean admin = member != null && member.get("isAdmin").getAsInt() == 1;
        JsonArray tiles = new JsonArray();
        for (JsonElement e : s.table("menus")) {
            JsonObject tile = e.getAsJsonObject().deepCopy();
            if (admin) {
                tile.addProperty("icon_power", "0");
            }
            tiles.add(tile);
        }
        JsonObject mine = find(s.table("myMenus"), "uid", uid(user));
        String[] favourites = str(mine == null ? find(s.table("myMenus"), "uid", "") : mine, "icon").split(",");
        if ("1".equals(r.get("type"))) {
            JsonArray list = new JsonArray();
            for (String id : favourites) {
                JsonObject tile = find(tiles, "id", id);
                if (tile != null) {
                    list.add(tile);
                }
            }
            return Reply.ok("", list);
        }
        java.util.List<String> chosen = java.util.Arrays.asList(favourites);
        JsonArray groups = new JsonArray();
        for (JsonElement c : s.table("menuClasses")) {
            JsonObject group = c.getAsJsonObject().deepCopy();
            group.add("list", filter(tiles, e -> str(e, "icon_class").equals(str(c, "id")) && !chosen.contains(str(e, "id"))));
            groups.add(group);
        }
        return Reply.ok("", groups);
    }

    /** Single sign-on to the company's fee-control pages (智能费控, 代发审批, 费控审批): their address for a member. */
    private static Object sso(State s, Request r) {
        JsonObject user = s.userBy("mobile", r.get("phone"));
        if (user == null || s.membership(user, r.getInt("cid")) == null) {
            return Reply.fail(500, "您不是该企业的员工");
        }
        return Reply.ok("", "http://" + r.header("Host") + "/sso/" + r.get("pageId") + "?uid=" + uid(user) + "&cid=" + r.get("cid"));
    }

    private static Object editMenus(State s, JsonObject user, Request r) {
        JsonObject mine = find(s.table("myMenus"), "uid", uid(user));
        if (mine == null) {
            mine = data("uid", uid(user));
            s.table("myMenus").add(mine);
        }
        mine.addProperty("icon", r.get("icon"));
        return Reply.ok("保存成功", null);
    }

    private static Object notices(State s, JsonObject user) {
        JsonArray list = filter(s.table("homeNotices"), e -> e.getAsJsonObject().getAsJsonArray("users").toString().contains("\"" + uid(user) + "\"")
                && !e.getAsJsonObject().getAsJsonArray("knownBy").toString().contains("\"" + uid(user) + "\""));
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.add("resultList", list);
        return Reply.ok("", page);
    }

    private static Object know(State s, JsonObject user, Request r) {
        JsonObject notice = find(s.table("homeNotices"), "id", r.get("id"));
        if (notice == null) {
            return Reply.fail(500, "通知不存在");
        }
        notice.getAsJsonArray("knownBy").add(uid(user));
        return notices(s, user);
    }

    // Mine tab

    /** The prepaid cards the user bound in the mall: their balance, face value and count (zeros for none). */
    private static Object card(State s, JsonObject user) {
        double balance = 0;
        double money = 0;
        int count = 0;
        for (JsonElement e : s.table("mall_cards")) {
            if (str(e, "uid").equals(uid(user))) {
                balance += Double.parseDouble(str(e, "balance"));
                money += Double.parseDouble(str(e, "total"));
                count++;
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("balance", String.format(java.util.Locale.US, "%.2f", balance));
        card.addProperty("money", String.format(java.util.Locale.US, "%.2f", money));
        card.addProperty("total", String.valueOf(count));
        return Reply.ok("", card);
    }

    /**
     * The user's mall and Suning orders under the order list's tabs 待付款, 待收货 and 待评价, and the after-sales still
     * open: service requests, returns neither refused nor done, Suning refunds and returns under way.
     */
    private static Object needDo(State s, JsonObject user) {
        JsonObject counts = new JsonObject();
        counts.addProperty("needpay", String.valueOf(orders(s, user, "1", "0")));
        counts.addProperty("receipt", String.valueOf(orders(s, user, "4", "2")));
        counts.addProperty("evaluate", String.valueOf(orders(s, user, "5", "3")));
        int open = filter(s.table("mall_after_sales"), e -> str(e, "uid").equals(uid(user))).size()
                + filter(s.table("order_returns"), e -> str(e, "uid").equals(uid(user)) && Arrays.asList("1", "2", "5", "6").contains(str(e, "status"))).size();
        for (JsonElement o : filter(s.table("sn_orders"), e -> str(e, "userId").equals(uid(user)))) {
            open += filter(o.getAsJsonObject().getAsJsonArray("orderItemDTOList"), i -> Arrays.asList("0", "3", "6", "9", "11", "12").contains(str(i, "after_status"))).size();
        }
        counts.addProperty("return", String.valueOf(open));
        return Reply.ok("", counts);
    }

    /** The user's mall orders in a status and Suning orders in the Suning status the order list files with it. */
    private static int orders(State s, JsonObject user, String status, String suning) {
        return filter(s.table("mall_orders"), e -> str(e, "uid").equals(uid(user)) && str(e, "status").equals(status)).size()
                + filter(s.table("sn_orders"), e -> str(e, "userId").equals(uid(user)) && str(e, "status").equals(suning)).size();
    }

    // Check in and out

    /** Today's records of the user, made from the company's rule on the first call of the day. */
    private static JsonArray today(State s, JsonObject user) {
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray records = filter(s.table("checkRecords"), e -> str(e, "uid").equals(uid(user)) && str(e, "ymd").equals(ymd));
        if (records.size() == 0) {
            JsonObject rule = find(s.table("checkRules"), "cid", String.valueOf(s.current.get(uid(user))));
            if (rule == null) {
                return records;
            }
            for (JsonElement t : rule.getAsJsonArray("times")) {
                JsonObject rec = t.getAsJsonObject().deepCopy();
                rec.addProperty("id", String.valueOf(s.table("checkRecords").size() + 1));
                rec.addProperty("uid", uid(user));
                rec.addProperty("ymd", ymd);
                rec.addProperty("atime", "");
                rec.addProperty("area", "");
                rec.addProperty("area_update", "");
                rec.addProperty("time_update", "0000-00-00 00:00:00");
                rec.addProperty("errands_id", "0");
                rec.addProperty("status", "未打卡");
                rec.addProperty("is_next_day", 0);
                rec.addProperty("is_out", 0);
                s.table("checkRecords").add(rec);
                records.add(rec);
            }
        }
        return records;
    }

    private static Object checkIndex(State s, JsonObject user) {
        JsonObject rule = find(s.table("checkRules"), "cid", String.valueOf(s.current.get(uid(user))));
        if (rule == null) {
            return Reply.fail(301, "未加入考勤组");
        }
        JsonArray records = today(s, user);
        int work = 0;
        for (JsonElement e : records) {
            if (str(e, "area").isEmpty()) {
                work = str(e, "type").contains("上") ? 1 : 2;
                break;
            }
        }
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject index = new JsonObject();
        index.addProperty("rule", str(rule, "rule"));
        index.addProperty("work", work);
        index.addProperty("is_out", 0);
        index.addProperty("write_count", filter(s.table("signIns"), e -> str(e, "uid").equals(uid(user)) && str(e, "time").startsWith(ymd)).size());
        index.add("area", rule.get("area"));
        index.add("record", records);
        return Reply.ok("", index);
    }

    private static Object check(State s, JsonObject user, Request r) {
        JsonObject rec = find(today(s, user), "id", r.get("rid"));
        if (rec == null || !str(rec, "area").isEmpty()) {
            return Reply.fail(500, "打卡记录不存在");
        }
        // beyond the rule's range only field work (a note or photos) or an errand is taken
        JsonObject rule = find(s.table("checkRules"), "cid", String.valueOf(s.current.get(uid(user))));
        boolean errand = !r.get("errands").isEmpty() && !"0".equals(r.get("errands"));
        if (rule != null && !errand && r.get("remarks").isEmpty() && r.get("pics").isEmpty()) {
            JsonObject area = rule.getAsJsonObject("area");
            if (LocationUtils.getDistance(Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lon")), area.get("lat").getAsDouble(), area.get("lon").getAsDouble()) > area.get("range").getAsDouble()) {
                return Reply.fail(500, "不在打卡范围内");
            }
        }
        String atime = now();
        String hm = atime.substring(11, 16);
        boolean late = str(rec, "type").contains("上") ? hm.compareTo(str(rec, "time").substring(0, 5)) > 0 : hm.compareTo(str(rec, "time").substring(0, 5)) < 0;
        rec.addProperty("atime", atime);
        rec.addProperty("area", r.get("area"));
        rec.addProperty("status", late ? (str(rec, "type").contains("上") ? "迟到" : "早退") : "正常");
        if (errand) {
            rec.addProperty("errands_id", r.get("errands"));
        }
        if (!r.get("remarks").isEmpty() || !r.get("pics").isEmpty()) {
            rec.addProperty("is_out", 1);
            if (!errand) {
                rec.addProperty("status", "外勤");
            }
            rec.addProperty("remarks", r.get("remarks"));
            rec.addProperty("pics", r.get("pics"));
        }
        return Reply.ok("打卡成功", null);
    }

    private static Object updateCheck(State s, JsonObject user, Request r) {
        JsonObject rec = find(today(s, user), "id", r.get("rid"));
        if (rec == null || str(rec, "area").isEmpty()) {
            return Reply.fail(500, "打卡记录不存在");
        }
        rec.addProperty("area_update", r.get("area"));
        rec.addProperty("time_update", now());
        return Reply.ok("更新成功", "");
    }

    private static Object signIn(State s, JsonObject user, Request r) {
        if (r.get("area").isEmpty()) {
            return Reply.fail(500, "未获取到位置");
        }
        JsonObject sign = data("uid", uid(user));
        sign.addProperty("area", r.get("area"));
        sign.addProperty("remarks", r.get("remarks"));
        sign.addProperty("pics", r.get("pics"));
        sign.addProperty("time", now());
        s.table("signIns").add(sign);
        return Reply.ok("签到成功", "");
    }

    /** The employee's approved errands (外勤申请) whose days take in today, by their number (id) and times. */
    private static Object errands(State s, Request r) {
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray found = new JsonArray();
        for (JsonElement e : filter(s.table("applications"), a -> "10".equals(str(a, "etype")) && "2".equals(str(a, "status"))
                && str(a, "eid").equals(r.get("employeeId")) && str(a, "startTime").substring(0, 10).compareTo(ymd) <= 0
                && str(a, "endTime").substring(0, 10).compareTo(ymd) >= 0)) {
            JsonObject errand = e.getAsJsonObject().deepCopy();
            errand.addProperty("id", str(e, "mseid"));
            found.add(errand);
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", "1");
        reply.put("resultList", found);
        return reply;
    }

    private static Object appeals(State s, Request r) {
        JsonArray found = filter(s.table("appeals"), e -> str(e, "eid").equals(r.get("eid"))
                && (r.getInt("type") == 1) == "审批中".equals(str(e, "status")));
        int size = Math.max(r.getInt("pageSize"), 1);
        int from = (Math.max(r.getInt("pageNo"), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("lastPage", Math.max((found.size() + size - 1) / size, 1));
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("pageInfo", page);
        return reply;
    }
}
