/*
 * Answers the sign-in paths from the shared State. Login checks mobile and password, maps a fresh
 * random token to the uid and makes the first company current when there is one. changeCorporate
 * moves that current company, and check_user_type and user_info find the caller through the token.
 * For a named uid, user_info picks the company sent, then the current one, then the first; for the
 * session user, the current one. It also counts that user's mall_collections rows.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in server: login, company choice and the signed-in user (RenziService user/loginapp,
 * selCorporateList, changeCorporate, check_user_type; MineSevice UserCenter/user_info, which the chat screens
 * also ask for other users).
 */
final class UserHandler {
    private UserHandler() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.route("user/loginapp", r -> login(state, r));
        server.route("user/selCorporateList", r -> companyList(state, r));
        server.route("user/changeCorporate", r -> changeCorporate(state, r));
        server.route("user/check_user_type", r -> checkUserType(state, r));
        server.route("UserCenter/user_info", r -> userInfo(state, r));
    }

    private static Object login(State state, Request r) {
        JsonObject user = state.userBy("mobile", r.get("user_name"));
        if (user == null || !user.get("password").getAsString().equals(r.get("password"))) {
            return Reply.fail(500, "账号或密码错误");
        }
        String uid = user.get("uid").getAsString();
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, uid);
        JsonArray companies = user.getAsJsonArray("companies");
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("corporate_num", companies.size());
        if (companies.size() == 0) {
            data.add("user_info", state.userInfo(user, null));
            return Reply.ok("登录成功", data);
        }
        JsonObject member = companies.get(0).getAsJsonObject();
        state.current.put(uid, member.get("corporate_id").getAsInt());
        data.add("user_info", state.userInfo(user, member));
        return Reply.ok("登录成功", data);
    }

    private static Object companyList(State state, Request r) {
        JsonObject user = state.userBy("uid", r.get("user_id"));
        if (user == null) {
            return Reply.fail(500, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("companies")) {
            int cid = e.getAsJsonObject().get("corporate_id").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("corporate_id", cid);
            item.add("corporate_name", state.company(cid).get("corporate_name"));
            item.add("count_apply", e.getAsJsonObject().get("count_apply"));
            list.add(item);
        }
        return Reply.ok("", list);
    }

    private static Object changeCorporate(State state, Request r) {
        JsonObject user = state.userBy("uid", r.get("user_id"));
        JsonObject member = user == null ? null : state.membership(user, r.getInt("corporate_id"));
        if (member == null) {
            return Reply.fail(500, "不是该公司的员工");
        }
        state.current.put(user.get("uid").getAsString(), r.getInt("corporate_id"));
        return Reply.ok("切换成功", state.userInfo(user, member));
    }

    private static Object checkUserType(State state, Request r) {
        JsonObject user = state.sessionUser(r);
        if (user == null) {
            return Reply.fail(8888, "登录已过期");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("companies")) {
            list.add(state.company(e.getAsJsonObject().get("corporate_id").getAsInt()));
        }
        return Reply.ok("", list);
    }

    private static Object userInfo(State state, Request r) {
        // the user the uid names (a contact's card; the chat screens ask without a session), with none
        // given the session user; an expired session gets no answer
        JsonObject session = state.sessionUser(r);
        JsonObject user = r.get("uid").isEmpty() ? session : state.userBy("uid", r.get("uid"));
        if (user == null || session == null && !r.header("Access-auth").isEmpty()) {
            return Reply.fail(8888, "登录已过期");
        }
        String uid = user.get("uid").getAsString();
        // a named user's membership in the company sent, else the user's current one, else the first
        JsonObject member = r.get("uid").isEmpty() ? null : state.membership(user, r.getInt("cid"));
        Integer cid = state.current.get(uid);
        if (member == null && cid != null) {
            member = state.membership(user, cid);
        }
        JsonArray companies = user.getAsJsonArray("companies");
        if (member == null && !r.get("uid").isEmpty() && companies.size() > 0) {
            member = companies.get(0).getAsJsonObject();
        }
        JsonObject info = state.userInfo(user, member);
        int collection = 0;
        for (JsonElement e : state.table("mall_collections")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                collection++;
            }
        }
        info.addProperty("collection", collection);
        JsonArray list = new JsonArray();
        list.add(info);
        return Reply.ok("", list);
    }
}
