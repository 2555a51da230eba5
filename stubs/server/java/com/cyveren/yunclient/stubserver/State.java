package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Stand-in server: the data it serves, in memory, seeded from a JSON file. */
public class State {
    final JsonArray companies;
    final JsonArray users;
    final JsonArray news;
    /** Session token (the app's Access-auth header) to user id. */
    final Map<String, String> tokens = new HashMap<>();
    /** User id to the corporate_id the user works in now. */
    final Map<String, Integer> current = new HashMap<>();

    /** Each area's tables, from the seed-<area>.json files beside the seed. */
    private final JsonObject tables = new JsonObject();

    private State(JsonObject seed) {
        companies = seed.getAsJsonArray("companies");
        users = seed.getAsJsonArray("users");
        news = seed.getAsJsonArray("news");
    }

    static State load(File seed) throws IOException {
        State state = new State(parse(seed));
        File[] areas = seed.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        for (File area : areas) {
            for (Map.Entry<String, JsonElement> e : parse(area).entrySet()) {
                state.tables.add(e.getKey(), e.getValue());
            }
        }
        return state;
    }

    private static JsonObject parse(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An area's table (a JSON array of records), empty when no seed file names it. */
    JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    JsonObject userBy(String field, String value) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject company(int corporateId) {
        for (JsonElement e : companies) {
            if (e.getAsJsonObject().get("corporate_id").getAsInt() == corporateId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject membership(JsonObject user, int corporateId) {
        for (JsonElement e : user.getAsJsonArray("companies")) {
            if (e.getAsJsonObject().get("corporate_id").getAsInt() == corporateId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user signed in with the request's Access-auth token, or null. */
    JsonObject sessionUser(Request request) {
        String uid = tokens.get(request.header("Access-auth"));
        return uid == null ? null : userBy("uid", uid);
    }

    /** The app's UserInfo for a user in one of the user's companies, or in none (member null). */
    JsonObject userInfo(JsonObject user, JsonObject member) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("companies");
        if (member == null) {
            // an account in no company (user_type 3) sees only what needs no company
            info.addProperty("user_type", 3);
            return info;
        }
        for (Map.Entry<String, JsonElement> e : member.entrySet()) {
            info.add(e.getKey(), e.getValue());
        }
        info.remove("corporate_id");
        info.remove("count_apply");
        int cid = member.get("corporate_id").getAsInt();
        info.addProperty("cid", String.valueOf(cid));
        info.addProperty("corporate_name", company(cid).get("corporate_name").getAsString());
        return info;
    }
}
