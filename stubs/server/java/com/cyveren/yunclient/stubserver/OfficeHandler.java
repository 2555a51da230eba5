package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stand-in server: office and labour stores, contacts and group chat, video conference. */
final class OfficeHandler {
    private static final int PAGE = 10;

    private OfficeHandler() {
    }

    static void register(StubServer server) {
        State state = server.state;
        // contacts (ContactService, RenziService approver picker)
        server.route("Communication/dp_lis", r -> departmentLevel(state, r.get("cid"), r.getInt("pid")));
        server.route("Communication/dp_user_lis", r -> Reply.ok("", people(state, r.get("cid"), r.getInt("did"), null)));
        server.route("Communication/dp_user_search", r -> Reply.ok("", people(state, r.get("cid"), -1, r.get("condition"))));
        server.route("myeaatd/getDefaultApply", r -> departmentLevel(state, r.get("cid"), r.getInt("departmentId")));
        server.route("myeaatd/selectApplyUser", r -> Reply.ok("", people(state, r.get("cid"), -1, r.get("name"))));
        server.route("Version/version_list", r -> Reply.ok("", state.table("version_notes")));
        server.route("Version/index", r -> Reply.ok("", versionIndex(state, r.get("uid") + "/" + r.get("cid"))));
        server.route("Version/del_helper", r -> {
            state.table("version_notes_hidden").add(r.get("uid") + "/" + r.get("cid"));
            return Reply.ok("", new JsonArray());
        });
        // group chat
        server.route("Group/Group_Return", r -> departmentMembers(state, r.get("cid"), r.getInt("pid")));
        server.route("Group/Group_Info", r -> groupInfo(state, r));
        server.route("Group/Group_Edit", r -> groupEdit(state, r));
        server.route("Group/Group_List", r -> Reply.ok("", groupList(state, r)));
        server.route("Group/Group_Member_Info", r -> groupMembers(state, r.get("gid")));
        server.route("Group/Group_Create", r -> groupCreate(state, r));
        server.route("Group/Group_Quit", r -> groupMemberDo(state, r.get("gid"), 2, r.get("uid")));
        server.route("Group/Group_Member_Do", r -> groupMemberDo(state, r.get("gid"), r.getInt("type"), r.get("members")));
        server.route("Upload/upload", r -> upload(server, r));
        // office and labour stores (OfficeService); their goods are listed and shown by the mall's product routes
        for (JsonElement e : state.table("office_products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("sku", p.get("skuId"));
            p.addProperty("jd_price", p.get("cost_price").getAsString());
            p.addProperty("type", 2);
            p.addProperty("stock_status", 1);
            p.addProperty("stock", 100);
            p.add("specs", new JsonArray());
            state.table("mall_products").add(p);
        }
        server.route("Mall/JobBanner", r -> Reply.ok("", banners(state, "job")));
        server.route("Mall/PPEBanner", r -> Reply.ok("", banners(state, "ppe")));
        server.route("Mall/set_job_menu", r -> Reply.ok("", menu(state, "job")));
        server.route("Mall/SET_PPE_MENU", r -> Reply.ok("", menu(state, "ppe")));
        server.route("Mall/getJobTips", r -> Reply.ok("", find(state.table("office_tips"), "kind", "job").get("text").getAsString()));
        server.route("Mall/getPPETips", r -> Reply.ok("", find(state.table("office_tips"), "kind", "ppe").get("text").getAsString()));
        server.route("Mall/mall_default_address", r -> defaultAddress(state, r));
        server.route("MallV1_2/mall_shopcartBg_list", r -> cartList(state, r));
        server.route("MallV1_2/addCartBg", r -> cartAdd(state, r));
        server.route("Mall/mall_shopcart_product_Bg_aandd", r -> cartNum(state, r));
        server.route("Mall/mall_shopcartBg_del", r -> cartDel(state, r.get("scid")));
        server.route("MallV1_2/shopCartBgPrice", r -> Reply.ok("", String.format("%.2f", cartTotal(state, r.get("catid")))));
        server.route("MallV1_2/dealOrderPriceBg", r -> orderPrice(state, r.get("catid")));
        server.route("MallV1_2/submitOrderBg", r -> submitOrder(state, r));
        server.route("UserCenter/getVipLogs", r -> vipLogs(state, r));
        // video conference (QNAppServer)
        server.route("live//api/getRoomToken", r -> roomToken(state, r));
        server.route("live//api/deleteRoom", r -> deleteRoom(state, r));
    }

    private static JsonObject last(JsonArray table) {
        return table.size() == 0 ? null : table.get(table.size() - 1).getAsJsonObject();
    }

    /** The latest version notice, shown (is_display 1) until the user of the company hides it. */
    private static JsonObject versionIndex(State state, String who) {
        JsonObject v = last(state.table("version_notes"));
        if (v == null) {
            return null;
        }
        v = v.deepCopy();
        v.addProperty("is_display", state.table("version_notes_hidden").contains(new JsonPrimitive(who)) ? 0 : 1);
        return v;
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray table, String field) {
        int id = 1;
        for (JsonElement e : table) {
            id = Math.max(id, e.getAsJsonObject().get(field).getAsInt() + 1);
        }
        return id;
    }

    private static List<String> csv(String text) {
        List<String> list = new ArrayList<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty() && !list.contains(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** A person of company cid in the shapes the contact beans read. */
    private static JsonObject person(JsonObject user, JsonObject member) {
        JsonObject p = new JsonObject();
        String uid = user.get("uid").getAsString();
        String name = user.get("realname").getAsString();
        p.addProperty("uid", uid);
        p.addProperty("user_id", uid);
        p.add("eid", member.get("eid"));
        p.add("employee_id", member.get("eid"));
        p.addProperty("name", name);
        p.addProperty("realname", name);
        p.add("head", user.get("pic"));
        p.add("pic", user.get("pic"));
        p.add("mobile", user.get("mobile"));
        p.add("dname", member.get("dname"));
        p.add("pname", member.get("pname"));
        p.add("department_name", member.get("dname"));
        p.add("post_name", member.get("pname"));
        p.addProperty("type", member.get("isAdmin").getAsInt() == 1 ? "管理员" : "");
        return p;
    }

    /** People of company cid, of department did (-1 any), whose name or mobile holds condition (null any). */
    private static JsonArray people(State state, String cid, int did, String condition) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.users) {
            JsonObject user = e.getAsJsonObject();
            JsonObject member = cid.isEmpty() ? null : state.membership(user, Integer.parseInt(cid));
            if (member == null || (did >= 0 && member.get("did").getAsInt() != did)) {
                continue;
            }
            if (condition != null && !user.get("realname").getAsString().contains(condition)
                    && !user.get("mobile").getAsString().contains(condition)) {
                continue;
            }
            list.add(person(user, member));
        }
        return list;
    }

    /** Sub-departments (dlis) and people (duser) of one department level. */
    private static Object departmentLevel(State state, String cid, int pid) {
        JsonObject parent = find(state.table("departments"), "id", String.valueOf(pid));
        if (cid.isEmpty() && parent != null) {
            cid = parent.get("cid").getAsString();
        }
        JsonArray dlis = new JsonArray();
        for (JsonElement e : state.table("departments")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("cid").getAsString().equals(cid) && d.get("pid").getAsInt() == pid) {
                JsonObject row = new JsonObject();
                row.add("id", d.get("id"));
                row.addProperty("pid", String.valueOf(pid));
                row.add("name", d.get("name"));
                row.addProperty("num", String.valueOf(people(state, cid, d.get("id").getAsInt(), null).size()));
                dlis.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("dlis", dlis);
        data.add("duser", pid == 0 ? new JsonArray() : people(state, cid, pid, null));
        return Reply.ok("", data);
    }

    /** Uids, heads and names of a department's people, comma joined (group creation by department). */
    private static Object departmentMembers(State state, String cid, int pid) {
        List<String> uids = new ArrayList<>();
        List<String> heads = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonElement e : people(state, cid, pid, null)) {
            uids.add(e.getAsJsonObject().get("uid").getAsString());
            heads.add(e.getAsJsonObject().get("head").getAsString());
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("uids", String.join(",", uids));
        data.addProperty("heads", String.join(",", heads));
        data.addProperty("names", String.join(",", names));
        return Reply.ok("", data);
    }

    private static JsonObject groupRow(JsonObject g, String uid) {
        JsonObject row = g.deepCopy();
        row.addProperty("uid", uid);
        row.addProperty("is_owner", g.get("owner").getAsString().equals(uid) ? 1 : 0);
        row.addProperty("member_num", String.valueOf(csv(g.get("members").getAsString()).size()));
        return row;
    }

    private static Object groupInfo(State state, Request r) {
        JsonObject g = find(state.table("chat_groups"), "gid", r.get("gid"));
        if (g == null) {
            return Reply.fail(500, "群聊不存在");
        }
        JsonObject user = state.sessionUser(r);
        return Reply.ok("", groupRow(g, user != null ? user.get("uid").getAsString() : r.get("uid")));
    }

    private static Object groupEdit(State state, Request r) {
        JsonObject g = find(state.table("chat_groups"), "gid", r.get("gid"));
        if (g == null) {
            return Reply.fail(500, "群聊不存在");
        }
        if (!r.get("group_name").isEmpty()) {
            g.addProperty("group_name", r.get("group_name"));
            g.addProperty("name_edit", "1");
        }
        if (!r.get("group_notice").isEmpty()) {
            g.addProperty("group_notice", r.get("group_notice"));
        }
        return Reply.ok("修改成功", null);
    }

    private static JsonArray groupList(State state, Request r) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.table("chat_groups")) {
            if (csv(e.getAsJsonObject().get("members").getAsString()).contains(r.get("uid"))) {
                mine.add(groupRow(e.getAsJsonObject(), r.get("uid")));
            }
        }
        JsonArray page = new JsonArray();
        int from = (Math.max(r.getInt("page"), 1) - 1) * PAGE;
        for (int i = from; i < Math.min(from + PAGE, mine.size()); i++) {
            page.add(mine.get(i));
        }
        return page;
    }

    private static Object groupMembers(State state, String gid) {
        JsonObject g = find(state.table("chat_groups"), "gid", gid);
        if (g == null) {
            return Reply.fail(500, "群聊不存在");
        }
        JsonArray list = new JsonArray();
        for (String uid : csv(g.get("members").getAsString())) {
            JsonObject user = state.userBy("uid", uid);
            if (user == null) {
                continue;
            }
            JsonObject member = user.getAsJsonArray("companies").get(0).getAsJsonObject();
            JsonObject row = person(user, member);
            row.addProperty("gid", gid);
            row.addProperty("is_owner", g.get("owner").getAsString().equals(uid) ? 1 : 0);
            list.add(row);
        }
        return Reply.ok("", list);
    }

    private static Object groupCreate(State state, Request r) {
        List<String> members = csv(r.get("group_member"));
        if (members.size() < 2) {
            return Reply.fail(500, "请至少选择一位成员");
        }
        JsonArray table = state.table("chat_groups");
        JsonObject g = new JsonObject();
        String gid = String.valueOf(Math.max(nextId(table, "gid"), 9001));
        g.addProperty("gid", gid);
        g.addProperty("group_name", r.get("group_name"));
        g.addProperty("group_notice", "");
        g.addProperty("group_pic", r.get("group_pic"));
        g.addProperty("owner", r.get("uid"));
        g.addProperty("members", String.join(",", members));
        g.addProperty("name_edit", "0");
        table.add(g);
        return Reply.ok("创建成功", gid);
    }

    /** Keeps an uploaded picture's record and bytes, serves them at the URL it answers (the group picture). */
    private static Object upload(StubServer server, Request r) {
        State state = server.state;
        String path = "upload/" + UUID.randomUUID() + ".png";
        String url = "http://" + r.header("Host") + "/" + path;
        server.route(path, got -> new Reply.Bytes(path, r.file("pic")));
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("uid", uid(state, r));
        state.table("uploads").add(file);
        return Reply.ok("上传成功", url);
    }

    /** type 1 adds the members, 2 removes them; a group left empty is dissolved. */
    private static Object groupMemberDo(State state, String gid, int type, String members) {
        JsonArray table = state.table("chat_groups");
        JsonObject g = find(table, "gid", gid);
        if (g == null) {
            return Reply.fail(500, "群聊不存在");
        }
        List<String> list = csv(g.get("members").getAsString());
        for (String uid : csv(members)) {
            if (type == 1 && !list.contains(uid)) {
                list.add(uid);
            } else if (type == 2) {
                list.remove(uid);
            }
        }
        if (list.isEmpty()) {
            table.remove(g);
        } else {
            g.addProperty("members", String.join(",", list));
            if (!list.contains(g.get("owner").getAsString())) {
                g.addProperty("owner", list.get(0));
            }
        }
        return Reply.ok("操作成功", null);
    }

    private static JsonObject banners(State state, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("office_banners")) {
            if (e.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("bannerJob", list);
        return data;
    }

    private static JsonObject menu(State state, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.table("office_menus")) {
            if (e.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String uid(State state, Request r) {
        JsonObject user = state.sessionUser(r);
        return user != null ? user.get("uid").getAsString() : r.get("uid");
    }

    private static Object defaultAddress(State state, Request r) {
        for (JsonElement e : state.table("mall_addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsString().equals(uid(state, r)) && a.get("isdefault").getAsInt() == 1) {
                return Reply.ok("", a);
            }
        }
        return Reply.fail(201, "请先添加收货地址");
    }

    private static Object cartList(State state, Request r) {
        String uid = uid(state, r);
        if (uid.isEmpty()) {
            return Reply.fail(8888, "登录已过期");
        }
        JsonArray shops = new JsonArray();
        for (JsonElement e : state.table("office_cart")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("uid").getAsString().equals(uid)) {
                continue;
            }
            JsonObject p = find(state.table("office_products"), "skuId", c.get("skuId").getAsString());
            JsonObject shop = null;
            for (JsonElement s : shops) {
                if (s.getAsJsonObject().getAsJsonObject("shops").get("sid").equals(p.get("sid"))) {
                    shop = s.getAsJsonObject();
                }
            }
            if (shop == null) {
                shop = new JsonObject();
                JsonObject info = new JsonObject();
                info.add("sid", p.get("sid"));
                info.add("sname", p.get("sname"));
                shop.add("shops", info);
                shop.add("product", new JsonArray());
                shops.add(shop);
            }
            JsonObject row = p.deepCopy();
            row.add("id", c.get("id"));
            row.add("num", c.get("num"));
            row.add("fltype", c.get("fltype"));
            row.addProperty("specifications", "");
            shop.getAsJsonArray("product").add(row);
        }
        return Reply.ok("", shops);
    }

    private static Object cartAdd(State state, Request r) {
        JsonObject p = find(state.table("office_products"), "skuId", r.get("skuId"));
        if (p == null) {
            return Reply.fail(500, "商品不存在");
        }
        int num = Math.max(1, r.getInt("num"));
        JsonArray cart = state.table("office_cart");
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsString().equals(r.get("uid")) && c.get("skuId").getAsString().equals(r.get("skuId"))) {
                c.addProperty("num", c.get("num").getAsInt() + num);
                return Reply.ok("加入购物车成功", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId(cart, "id")));
        c.addProperty("uid", r.get("uid"));
        c.addProperty("skuId", r.get("skuId"));
        c.addProperty("num", num);
        c.addProperty("fltype", r.get("fltype"));
        cart.add(c);
        return Reply.ok("加入购物车成功", null);
    }

    private static Object cartNum(State state, Request r) {
        JsonObject c = find(state.table("office_cart"), "id", r.get("scid"));
        if (c == null || r.getInt("num") < 1) {
            return Reply.fail(500, "修改失败");
        }
        c.addProperty("num", r.getInt("num"));
        return Reply.ok("", null);
    }

    private static Object cartDel(State state, String scids) {
        JsonArray cart = state.table("office_cart");
        for (String id : csv(scids)) {
            JsonObject c = find(cart, "id", id);
            if (c != null) {
                cart.remove(c);
            }
        }
        return Reply.ok("删除成功", null);
    }

    private static double cartTotal(State state, String catids) {
        double total = 0;
        for (String id : csv(catids)) {
            JsonObject c = find(state.table("office_cart"), "id", id);
            if (c != null) {
                JsonObject p = find(state.table("office_products"), "skuId", c.get("skuId").getAsString());
                total += p.get("price").getAsDouble() * c.get("num").getAsInt();
            }
        }
        return total;
    }

    private static Object orderPrice(State state, String catids) {
        double total = cartTotal(state, catids);
        JsonObject data = new JsonObject();
        data.addProperty("difference", 0.0);
        data.addProperty("card_price", 0.0);
        data.addProperty("quota_price", 0.0);
        data.addProperty("receipt_price", total);
        data.addProperty("product_price", total);
        data.addProperty("freight", 0.0);
        return Reply.ok("", data);
    }

    private static Object submitOrder(State state, Request r) {
        if (csv(r.get("catid")).isEmpty()) {
            return Reply.fail(501, "请先选择商品");
        }
        double total = cartTotal(state, r.get("catid"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "BG" + System.currentTimeMillis());
        order.addProperty("uid", uid(state, r));
        order.addProperty("rid", r.get("rid"));
        order.addProperty("skuid", r.get("skuid"));
        order.addProperty("order_price", String.format("%.2f", total));
        order.addProperty("receipt_amount", String.format("%.2f", total));
        order.addProperty("quota_amount", "0.00");
        order.addProperty("status", "1");
        state.table("office_orders").add(order);
        cartDel(state, r.get("catid"));
        return Reply.ok("下单成功", order);
    }

    private static Object vipLogs(State state, Request r) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.table("vip_logs")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(r.get("uid"))) {
                mine.add(e);
            }
        }
        JsonArray page = new JsonArray();
        int from = (Math.max(r.getInt("page"), 1) - 1) * PAGE;
        for (int i = from; i < Math.min(from + PAGE, mine.size()); i++) {
            page.add(mine.get(i));
        }
        Map<String, Object> reply = Reply.ok("", page);
        reply.put("massage", "");
        reply.put("totalPages", (mine.size() + PAGE - 1) / PAGE);
        return reply;
    }

    /** Creating (createSign 1) opens the room; joining needs an open room. */
    private static Object roomToken(State state, Request r) {
        if (state.sessionUser(r) == null) {
            return Reply.fail(8888, "登录已过期");
        }
        JsonArray rooms = state.table("rooms");
        JsonObject room = find(rooms, "roomName", r.get("roomName"));
        if (r.getInt("createSign") == 1 && room == null) {
            room = new JsonObject();
            room.addProperty("roomName", r.get("roomName"));
            room.addProperty("admin", r.get("userId"));
            rooms.add(room);
        } else if (room == null) {
            return Reply.fail(0, "会议不存在");
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", 1);
        reply.put("roomToken", UUID.nameUUIDFromBytes((r.get("roomName") + ":" + r.get("userId") + ":" + r.get("permission")).getBytes()).toString());
        return reply;
    }

    private static Object deleteRoom(State state, Request r) {
        JsonObject room = find(state.table("rooms"), "roomName", r.get("roomName"));
        if (room == null) {
            return Reply.fail(0, "会议不存在");
        }
        state.table("rooms").remove(room);
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", 1);
        return reply;
    }
}
