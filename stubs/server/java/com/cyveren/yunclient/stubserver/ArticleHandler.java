/*
 * Answers the article page route from the shared news list: it needs a session user, filters
 * titles, then returns one page.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in server: news articles (RenziService article/getReceptionPage). */
final class ArticleHandler {
    private ArticleHandler() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.route("article/getReceptionPage", r -> page(state, r));
    }

    private static Object page(State state, Request r) {
        if (state.sessionUser(r) == null) {
            return Reply.fail(8888, "登录已过期");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : state.news) {
            if (e.getAsJsonObject().get("articleTitle").getAsString().contains(r.get("value"))) {
                found.add(e);
            }
        }
        int size = Math.max(r.getInt("pageSize"), 1);
        int from = (Math.max(r.getInt("pageNo"), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            list.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("lastPage", Math.max((found.size() + size - 1) / size, 1));
        return Reply.ok("", data);
    }
}
