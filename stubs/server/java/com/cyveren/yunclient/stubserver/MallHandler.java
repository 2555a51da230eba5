/*
 * Imitates the mall's server routes over the shared State's JSON tables: register maps each path
 * to a lambda, and most of them read or edit rows that find or filter pick by one field. Routes
 * wrapped in auth answer fail code 8888 when the request has no session user. The page helper cuts
 * lists to ten rows a page. submitOrder turns cart rows into an order. claim turns zone cart rows
 * into claim records, and payMore adds an unpaid order for what goes over the activity's quota.
 * spendQuota and refundQuota keep the user's fulidou balance and its log in step.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: the mall (MallService, Service1_2 and MallNewService paths of the mall home,
 * categories, goods, cart, own-goods orders and their payment, addresses, prepaid cards and the
 * company welfare zone).
 */
final class MallHandler {
    private MallHandler() {
    }

    private interface Answer {
        Object answer(JsonObject user);
    }

    static void register(StubServer server) {
        State s = server.state;
        // home
        server.route("Mall/mall_reco", r -> reco(s, r));
        server.route("Banner/Bannerindex", r -> envelope("quota_out", 0, s.table("mall_banners")));
        server.route("Banner/getNav", r -> Reply.ok("", s.table("mall_nav").size() > 0 ? s.table("mall_nav").get(0) : null));
        server.route("MallV1_2/getActivityList", r -> Reply.ok("", s.table("mall_activities")));
        server.route("MallV1_3/getActiveProductList", r -> Reply.ok("", page(activeGoods(s, r), r.getInt("page"))));
        server.route("MallV1_4/readQuota", r -> Reply.ok("", null));
        server.route("Version/mallViewLog", r -> Reply.ok("", null));
        server.route("Version/bannerView", r -> Reply.ok("", null));
        server.route("Mall/getIndexAct", r -> Reply.ok("", s.table("mall_index_acts")));
        server.route("Mall/getIndexRec", r -> {
            JsonObject act = find(s.table("mall_index_acts"), "id", r.get("aid"));
            return Reply.ok("", page(products(s, e -> act != null && act.getAsJsonArray("skus").contains(e.getAsJsonObject().get("sku"))), r.getInt("page")));
        });
        server.route("Special/getActivityInfo", r -> campaign(s, r.get("rid")));
        server.route("UserCenter/service_tel_sc", r -> Reply.ok("", str(s.table("mall_shops").get(0), "mobile")));
        server.route("Banner/hotWOrds", r -> Reply.ok("", hotWords(s)));
        // categories and goods
        server.route("Mall/mall_firstlevel", r -> Reply.ok("", s.table("mall_categories")));
        server.route("Mall/mall_twolevel", r -> Reply.ok("", filter(s.table("mall_subcategories"), e -> str(e, "flid").equals(r.get("flid")))));
        server.route("MallV1_4/getProductList", r -> productPage(s, r));
        server.route("MallV1_2/getProductDetail", r -> detail(s, r));
        server.route("MallV1_2/getSpec", r -> spec(s, r));
        server.route("MallV1_2/getSpecInfo", r -> specInfo(s, r));
        server.route("MallV1_2/mall_product_stock_area", r -> Reply.ok("", null));
        server.route("Mall/mall_store_product_evaluate", r -> Reply.ok("", page(filter(s.table("mall_evaluates"), e -> str(e, "pid").equals(r.get("pid")) && graded(e, r.getInt("condition"))), r.getInt("page"))));
        server.route("Mall/mall_store_product_evaluate_sub", r -> auth(s, r, u -> evaluate(s, u, r)));
        server.route("MallV1_4/addCollection", r -> auth(s, r, u -> collect(s, u, r)));
        server.route("MallV1_4/delCollection", r -> auth(s, r, u -> remove(s.table("mall_collections"), "key", str(u, "uid") + "/" + r.get("skuid"))));
        // cart
        server.route("MallV1_2/addCart", r -> auth(s, r, u -> r.get("aid").isEmpty() ? addCart(s, u, r) : zoneAdd(s, u, r.get("aid"), r.get("tid"), r.get("skuId"), r.get("key"), r.getInt("num"), 0)));
        server.route("MallV1_2/mall_shopcart_list", r -> auth(s, r, u -> cartList(s, u)));
        server.route("Mall/mall_shopcart_product_aandd", r -> cartNum(s, r));
        server.route("Mall/mall_shopcart_ischeck", r -> cartCheck(s, r));
        server.route("Mall/mall_shopcart_del", r -> cartDelete(s, r));
        // checkout and payment
        server.route("MallV1_2/getFreight", r -> Reply.ok("", data("freight", freight(s, r.getInt("province")))));
        server.route("MallV1_2/submitOrder", r -> auth(s, r, u -> submitOrder(s, u, r)));
        server.route("MallV1_2/mall_judgePayProduct_new", r -> judgePay(s, r));
        server.route("Package/AliPay", r -> order(s, r.get("ordernum")) == null ? Reply.fail(500, "订单不存在")
                : Reply.ok("", "out_trade_no=" + r.get("ordernum") + "&total_amount=" + r.get("price")));
        // orders
        server.route("order/info", r -> order(s, r.get("orderNum")) == null ? Reply.fail(500, "订单不存在") : Reply.ok("", info(order(s, r.get("orderNum")))));
        server.route("Mall/mall_order_confirm", r -> setStatus(s, r.get("ordernum"), "4", "5"));
        server.route("MallV1_2/mall_order_cancel", r -> setStatus(s, r.get("oid"), "1", "3"));
        server.route("MallV1_2/mall_order_del", r -> deleteOrder(s, r));
        server.route("MallV1_2/selOrderTracks", r -> tracks(s, r));
        server.route("MallV1_2/mall_createAfsApply", r -> auth(s, r, u -> afterSale(s, u, r)));
        server.route("before/afterSale/afterSaleList", r -> Reply.ok("", data("data", page(afterSales(s, r.get("userId")), r.getInt("pageNum")))));
        server.route("MallV1_2/mall_getServiceInfo", r -> serviceInfo(s, r.get("rid")));
        server.route("ems/index", r -> ems(s, r.get("oid")));
        // welfare beans
        server.route("MallV1_3/getWquotaDetail", r -> auth(s, r, u -> quotaDetail(s, u)));
        server.route("wquota/expire", r -> auth(s, r, u -> Reply.ok("", quotaRows(s, u, "expire"))));
        server.route("wquota/getRefundQuota", r -> auth(s, r, u -> Reply.ok("", quotaRows(s, u, "refund"))));
        server.route("MallV1_3/wquotaExchange", r -> auth(s, r, u -> redeem(s, u, r.get("code"))));
        // addresses
        server.route("Mall/mall_address_lis", r -> auth(s, r, u -> Reply.ok("", filter(s.table("mall_addresses"), e -> str(e, "uid").equals(str(u, "uid"))))));
        server.route("Mall/mall_address_setdefault", r -> auth(s, r, u -> setDefault(s, u, r.get("rid"))));
        server.route("Mall/mall_address_del", r -> auth(s, r, u -> remove(s.table("mall_addresses"), "id", r.get("rid"))));
        server.route("MallV1_1/mall_address_add", r -> auth(s, r, u -> saveAddress(s, u, r, null)));
        server.route("MallV1_1/mall_address_edit", r -> auth(s, r, u -> saveAddress(s, u, r, find(s.table("mall_addresses"), "id", r.get("rid")))));
        server.route("MallV1_1/getAddress", r -> Reply.ok("", filter(s.table("mall_regions"), e -> str(e, "parent").equals(r.get("id").isEmpty() ? "0" : r.get("id")))));
        // prepaid cards
        server.route("card/lists", r -> cards(s, r));
        server.route("card/addCard", r -> bindCard(s, r));
        // company welfare zone
        server.route("Company1_1/company_activityList", r -> Reply.ok("", page(filter(s.table("mall_company_activities"), e -> str(e, "cid").equals(r.get("cid"))), r.getInt("page"))));
        server.route("Company1_1/company_packagesList", r -> auth(s, r, u -> packages(s, u, r)));
        server.route("Company1_1/company_packagesDetail", r -> packageDetail(s, r));
        server.route("Company1_1/company_addOrder", r -> auth(s, r, u -> exchange(s, u, r)));
        server.route("Activity/confirmationOrder", r -> auth(s, r, u -> confirmClaim(s, u, r.get("ordernum"))));
        server.route("Company1_1/company_exchange_logistics", r -> claimTrack(s, r.get("ordernum")));
        server.route("Company1_1/exchangeRecord", r -> auth(s, r, u -> Reply.ok("", page(records(s, u, r.get("dh")), r.getInt("page")))));
        server.route("Company1_1/company_productDetail", r -> packageGood(s, r.get("sid")));
        // exchange codes of type 1: a whole package per code
        server.route("Company1_1/company_exchange_packagesDetail", r -> codePackage(s, r));
        server.route("Company1_1/company_exchange_productDetail", r -> packageGood(s, r.get("sid")));
        server.route("Company1_1/company_exchange_addOrder", r -> auth(s, r, u -> codeClaim(s, u, r)));
        // zone cart
        server.route("Activity/info", r -> auth(s, r, u -> zoneInfo(s, u, r.get("aid"), r.get("tid"))));
        server.route("Package/cartDo", r -> auth(s, r, u -> zoneCart(s, u, r.get("aid"))));
        server.route("Package/submitOrder", r -> auth(s, r, u -> zoneSubmit(s, u, r)));
        server.route("Company1_1/activity_shopcart_del", r -> auth(s, r, u -> {
            zoneRows(s, u, r.get("aid")).forEach(e -> s.table("mall_zone_cart").remove(e));
            return Reply.ok("清空成功", null);
        }));
        server.route("CompanyExchange/companyExchangeTypeSelect", r -> auth(s, r, u -> ticketOk(s, r) ? exchangePackages(s, u, r.get("aid")) : Reply.fail(300, "兑换码无效")));
        server.route("CompanyExchange/companyPackageProductList", r -> auth(s, r, u -> ticketOk(s, r) ? zoneInfo(s, u, r.get("aid"), r.get("tid")) : Reply.fail(300, "兑换码无效")));
        server.route("CompanyExchange/companyAddShopCart", r -> auth(s, r, u -> ticketOk(s, r) ? exchangeAdd(s, u, r) : Reply.fail(300, "兑换码无效")));
        server.route("CompanyExchange/companyShopCartList", r -> auth(s, r, u -> ticketOk(s, r) ? exchangeCart(s, u, r.get("aid"), "1".equals(r.get("use"))) : Reply.fail(300, "兑换码无效")));
        server.route("CompanyExchange/check_pay_price", r -> auth(s, r, u -> checkPay(s, u, r)));
        server.route("shell/test1", r -> auth(s, r, u -> ticketOk(s, r) ? exchangeSubmit(s, u, r) : Reply.fail(300, "兑换码无效")));
        server.route("ShellV1_1/test1", r -> auth(s, r, u -> ticketOk(s, r) ? exchangePayMore(s, u, r) : Reply.fail(300, "兑换码无效")));
        server.route("CompanyExchange/exchangeByCode", r -> find(s.table("mall_exchange_codes"), "code", r.get("ticket")) == null
                ? Reply.fail(300, "兑换码无效") : Reply.ok("", find(s.table("mall_exchange_codes"), "code", r.get("ticket"))));
    }

    private static Object auth(State s, Request r, Answer answer) {
        JsonObject user = s.sessionUser(r);
        return user == null ? Reply.fail(8888, "登录已过期") : answer.answer(user);
    }

    private static String str(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonElement e, String name) {
        String v = str(e, name);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (str(e, field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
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

    private static JsonArray page(JsonArray list, int page) {
        int from = (Math.max(page, 1) - 1) * 10;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(from + 10, list.size()); i++) {
            part.add(list.get(i));
        }
        return part;
    }

    private static JsonObject data(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(name, (Number) value);
        } else {
            o.addProperty(name, String.valueOf(value));
        }
        return o;
    }

    /** A reply whose bean keeps one more field beside data at the top level. */
    private static Object envelope(String name, Object value, Object data) {
        Map<String, Object> reply = Reply.ok("", data);
        reply.put(name, value);
        return reply;
    }

    private static Object remove(JsonArray table, String field, String value) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            return Reply.fail(500, "记录不存在");
        }
        table.remove(row);
        return Reply.ok("删除成功", null);
    }

    // goods

    private static JsonArray products(State s, Predicate<JsonElement> keep) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(s.table("mall_products"), keep)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("sku", p.get("sku"));
            row.add("skuid", p.get("sku"));
            for (String f : Arrays.asList("pid", "name", "pic", "price", "jd_price", "cost_price", "type", "stock_status")) {
                row.add(f, p.get(f));
            }
            row.addProperty("pnum", String.valueOf(sold(s, str(p, "sku"))));
            row.addProperty("isincart", 0);
            list.add(row);
        }
        return list;
    }

    /** How many of a goods the stored orders sold (cancelled ones left out). */
    private static int sold(State s, String sku) {
        int n = 0;
        for (JsonElement o : filter(s.table("mall_orders"), e -> !"3".equals(str(e, "status")))) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("product")) {
                n += str(p, "skuid").equals(sku) ? Integer.parseInt(str(p, "num")) : 0;
            }
        }
        return n;
    }

    /** Mall goods, or with type the office (1) or labour (2) store's goods, and the page count. */
    private static Object reco(State s, Request r) {
        JsonArray all = products(s, e -> str(e, "reco").equals(r.get("type")));
        JsonObject d = data("products", page(all, r.getInt("page")));
        d.addProperty("total", (all.size() + 9) / 10);
        return Reply.ok("", d);
    }

    private static JsonArray productList(State s, Request r) {
        String condition = r.get("condition");
        return products(s, e -> (r.get("sid").isEmpty() || str(e, "sid").equals(r.get("sid")))
                && (r.get("tlid").isEmpty() || str(e, "tlid").equals(r.get("tlid")))
                && (r.get("flid").isEmpty() || str(e, "flid").equals(r.get("flid")))
                && (condition.isEmpty() || str(e, "name").contains(condition) || str(e, "sku").equals(condition)));
    }

    private static Object productPage(State s, Request r) {
        List<JsonElement> list = new ArrayList<>();
        productList(s, r).forEach(list::add);
        if ("price".equals(r.get("sort"))) {
            list.sort(Comparator.comparingDouble(e -> ("desc".equals(r.get("sort_type")) ? -1 : 1) * num(e, "price")));
        } else if (Arrays.asList("pnum", "time").contains(r.get("sort"))) {
            // best sellers first (pnum), or the newest goods, the highest pid, first (time)
            list.sort(Comparator.comparingDouble(e -> -num(e, "pnum".equals(r.get("sort")) ? "pnum" : "pid")));
        }
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        JsonArray part = page(sorted, r.getInt("page"));
        return part.size() == 0 && r.getInt("page") <= 1 ? Reply.fail(400, "暂无数据") : Reply.ok("", part);
    }

    private static JsonArray hotWords(State s) {
        JsonArray words = new JsonArray();
        for (JsonElement e : s.table("mall_products")) {
            words.add(str(e, "name").split(" ")[0]);
        }
        return words;
    }

    /** A campaign page: its look and its goods (banner, two-image row, three-goods row from three on, grid); 301 when there is none. */
    private static Object campaign(State s, String id) {
        JsonObject c = find(s.table("mall_campaigns"), "id", id);
        if (c == null) {
            return Reply.fail(301, "活动已结束");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement sku : c.getAsJsonArray("skus")) {
            JsonObject p = find(s.table("mall_products"), "sku", sku.getAsString());
            JsonObject g = new JsonObject();
            g.add("sku", p.get("sku"));
            g.add("pic", p.get("pic"));
            g.add("title", p.get("name"));
            g.add("price", p.get("price"));
            goods.add(g);
        }
        JsonObject d = new JsonObject();
        for (String f : Arrays.asList("title", "bg_color", "bg_height", "bg_pic", "btn_bg")) {
            d.add(f, c.get(f));
        }
        d.add("pics", goods);
        d.add("one_block", goods.size() >= 3 ? goods : new JsonArray());
        JsonArray two = new JsonArray();
        for (int i = 0; i < Math.min(2, goods.size()); i++) {
            two.add(goods.get(i));
        }
        d.add("two_block", two);
        d.add("four_block", goods);
        return Reply.ok("", d);
    }

    /** The freight to a province (none where the mall sets none). */
    private static double freight(State s, int province) {
        JsonObject f = find(s.table("mall_freights"), "province", String.valueOf(province));
        return f == null ? 0 : num(f, "freight");
    }

    /** Campaign goods of a type; with isActiviting 2 those still to start, otherwise those on now. */
    private static JsonArray activeGoods(State s, Request r) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("mall_activities")) {
            JsonObject p = find(s.table("mall_products"), "sku", str(e, "sku"));
            boolean upcoming = str(e, "start_time").compareTo(now) > 0;
            if (p == null || !str(e, "type").equals(r.get("type")) || upcoming != "2".equals(r.get("isActiviting"))) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.add("skuid", p.get("sku"));
            g.add("name", p.get("name"));
            g.add("pic", p.get("pic"));
            g.add("price", p.get("price"));
            g.add("act_price", e.getAsJsonObject().get("act_price"));
            g.add("start_time", e.getAsJsonObject().get("start_time"));
            g.add("end_time", e.getAsJsonObject().get("end_time"));
            g.addProperty("stock", str(p, "stock"));
            list.add(g);
        }
        return list;
    }

    private static Object detail(State s, Request r) {
        JsonObject p = find(s.table("mall_products"), "sku", r.get("sku"));
        if (p == null) {
            return Reply.fail(500, "商品不存在");
        }
        JsonObject product = p.deepCopy();
        product.remove("specs");
        JsonArray banner = new JsonArray();
        banner.add(str(p, "pic"));
        product.add("skuBanner", banner);
        product.addProperty("state", 1);
        product.addProperty("saleState", 1);
        product.addProperty("isJD", 0);
        product.addProperty("is7ToReturn", 1);
        product.addProperty("htmlProduct", "");
        product.add("spec", new JsonArray());
        JsonObject user = s.sessionUser(r);
        product.addProperty("collection", user != null && find(s.table("mall_collections"), "key", str(user, "uid") + "/" + str(p, "sku")) != null ? 1 : 0);
        JsonObject shop = find(s.table("mall_shops"), "id", str(p, "sid"));
        JsonArray evaluates = filter(s.table("mall_evaluates"), e -> str(e, "pid").equals(str(p, "pid")));
        JsonObject d = new JsonObject();
        d.add("product", product);
        d.add("shop", shop);
        d.add("evaluates", evaluates.size() > 0 ? evaluates.get(0) : null);
        return Reply.ok("", d);
    }

    private static Object spec(State s, Request r) {
        JsonObject p = find(s.table("mall_products"), "pid", r.get("pid"));
        JsonObject d = new JsonObject();
        d.add("spec_list", p == null ? new JsonArray() : p.getAsJsonArray("specs"));
        List<String> combos = new ArrayList<>();
        combos.add("");
        for (JsonElement group : p == null ? new JsonArray() : p.getAsJsonArray("specs")) {
            List<String> next = new ArrayList<>();
            for (String c : combos) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                    next.add(c + "c" + str(item, "id"));
                }
            }
            combos = next;
        }
        JsonArray values = new JsonArray();
        combos.forEach(values::add);
        d.add("value_list", values);
        // the combinations to pick from; goods without specs have none
        d.add("com_list", p == null || p.getAsJsonArray("specs").size() == 0 ? new JsonArray() : values);
        return Reply.ok("", d);
    }

    private static Object specInfo(State s, Request r) {
        JsonObject p = find(s.table("mall_products"), "pid", r.get("pid"));
        if (p == null) {
            return Reply.fail(500, "商品不存在");
        }
        JsonObject d = new JsonObject();
        d.add("img_url", p.get("pic"));
        d.add("price", p.get("price"));
        return Reply.ok("", d);
    }

    private static Object collect(State s, JsonObject user, Request r) {
        String key = str(user, "uid") + "/" + r.get("skuid");
        if (find(s.table("mall_collections"), "key", key) == null) {
            JsonObject c = new JsonObject();
            c.addProperty("key", key);
            c.add("uid", user.get("uid"));
            c.addProperty("skuid", r.get("skuid"));
            c.addProperty("type", r.get("type"));
            c.addProperty("co_type", r.get("co_type"));
            s.table("mall_collections").add(c);
        }
        return Reply.ok("收藏成功", null);
    }

    /** Whether a review falls under a tab: 2 good (4-5 stars), 3 middling (2-3), 4 bad (1); 1 (or none) all. */
    private static boolean graded(JsonElement e, int condition) {
        double star = num(e, "star");
        return condition == 2 ? star >= 4 : condition == 3 ? star >= 2 && star < 4 : condition == 4 ? star < 2 : true;
    }

    private static Object evaluate(State s, JsonObject user, Request r) {
        JsonObject e = new JsonObject();
        e.addProperty("pid", r.get("pid"));
        e.add("name", user.get("realname"));
        e.addProperty("content", r.get("content"));
        e.addProperty("pics", r.get("pics"));
        e.addProperty("star", String.valueOf(r.getInt("star")));
        e.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        s.table("mall_evaluates").add(e);
        JsonObject order = order(s, r.get("ordernum"));
        if (order != null) {
            order.addProperty("status", "7");
        }
        return Reply.ok("评价成功", null);
    }

    // cart

    private static Object addCart(State s, JsonObject user, Request r) {
        JsonObject p = find(s.table("mall_products"), "sku", r.get("skuId"));
        if (p == null) {
            return Reply.fail(500, "商品不存在");
        }
        int n = Math.max(r.getInt("num"), 1);
        String spec = r.get("specifications").isEmpty() ? specNames(p, r.get("key")) : r.get("specifications");
        JsonObject row = null;
        for (JsonElement e : s.table("mall_cart")) {
            if (str(e, "uid").equals(str(user, "uid")) && str(e, "skuId").equals(r.get("skuId")) && str(e, "specifications").equals(spec)) {
                row = e.getAsJsonObject();
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", "c" + System.nanoTime());
            row.add("uid", user.get("uid"));
            row.add("pid", p.get("pid"));
            row.add("sid", p.get("sid"));
            row.add("skuId", p.get("sku"));
            row.add("name", p.get("name"));
            row.add("pic", p.get("pic"));
            row.addProperty("price", num(p, "price"));
            row.addProperty("specifications", spec);
            row.addProperty("ischeck", 1);
            row.addProperty("num", 0);
            s.table("mall_cart").add(row);
        }
        row.addProperty("num", row.get("num").getAsInt() + n);
        if (r.get("position").isEmpty()) {
            return Reply.ok("加入购物车成功", new JsonArray());
        }
        JsonObject d = new JsonObject();
        d.add("num", row.get("num"));
        d.addProperty("excess", 0);
        d.addProperty("pay_price", 0);
        return Reply.ok("加入购物车成功", d);
    }

    /** The names of the spec items a key ("c1c2", the items' ids) picks. */
    private static String specNames(JsonObject p, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement group : p.getAsJsonArray("specs")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                if (Arrays.asList(key.split("c")).contains(str(item, "id"))) {
                    names.add(str(item, "name"));
                }
            }
        }
        return String.join(" ", names);
    }

    private static Object cartList(State s, JsonObject user) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonElement e : filter(s.table("mall_cart"), e -> str(e, "uid").equals(str(user, "uid")))) {
            String sid = str(e, "sid");
            if (!shops.containsKey(sid)) {
                JsonObject shop = find(s.table("mall_shops"), "id", sid);
                JsonObject head = new JsonObject();
                head.addProperty("sid", sid);
                head.add("sname", shop.get("name"));
                head.add("pic", shop.get("pic"));
                head.add("mobile", shop.get("mobile"));
                head.addProperty("ischeck", 1);
                JsonObject group = new JsonObject();
                group.add("shops", head);
                group.add("product", new JsonArray());
                shops.put(sid, group);
            }
            shops.get(sid).getAsJsonArray("product").add(e);
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : shops.values()) {
            list.add(group);
        }
        return list.size() == 0 ? Reply.fail(400, "暂无数据") : Reply.ok("", list);
    }

    private static Object cartNum(State s, Request r) {
        JsonObject row = find(s.table("mall_cart"), "id", r.get("scid"));
        if (row == null) {
            return Reply.fail(500, "商品不存在");
        }
        row.addProperty("num", Math.max(r.getInt("num"), 1));
        return Reply.ok("", null);
    }

    private static Object cartCheck(State s, Request r) {
        for (String id : r.get("scid").split(",")) {
            JsonObject row = find(s.table("mall_cart"), "id", id);
            if (row != null) {
                row.addProperty("ischeck", r.getInt("ischeck"));
            }
        }
        return Reply.ok("", null);
    }

    private static Object cartDelete(State s, Request r) {
        for (String id : r.get("scid").split(",")) {
            JsonObject row = find(s.table("mall_cart"), "id", id);
            if (row != null) {
                s.table("mall_cart").remove(row);
            }
            JsonObject zone = find(s.table("mall_zone_cart"), "id", id);
            if (zone != null) {
                s.table("mall_zone_cart").remove(zone);
            }
        }
        return Reply.ok("删除成功", null);
    }

    // orders

    private static JsonObject order(State s, String orderNum) {
        return find(s.table("mall_orders"), "orderNum", orderNum);
    }

    /** An order as order/info gives it; an order is paid whole, so its payment number (fOrderNum) is its own. */
    private static JsonObject info(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.add("fOrderNum", o.get("orderNum"));
        return d;
    }

    private static Object submitOrder(State s, JsonObject user, Request r) {
        JsonObject address = find(s.table("mall_addresses"), "id", r.get("rid"));
        if (address == null) {
            return Reply.fail(400, "请先完善收货地址");
        }
        JsonArray products = new JsonArray();
        JsonArray empty = new JsonArray();
        double total = 0;
        String sid = "";
        List<String> ids = Arrays.asList(r.get("catid").split(","));
        for (JsonElement e : filter(s.table("mall_cart"), e -> ids.contains(str(e, "id")))) {
            JsonObject p = find(s.table("mall_products"), "sku", str(e, "skuId"));
            if (p == null || p.get("stock").getAsInt() < e.getAsJsonObject().get("num").getAsInt()) {
                JsonObject out = data("sku", str(e, "skuId"));
                out.add("name", e.getAsJsonObject().get("name"));
                out.add("pic", e.getAsJsonObject().get("pic"));
                empty.add(out);
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("pid", e.getAsJsonObject().get("pid"));
            item.add("sid", e.getAsJsonObject().get("sid"));
            item.add("skuid", e.getAsJsonObject().get("skuId"));
            item.add("name", e.getAsJsonObject().get("name"));
            item.add("pic", e.getAsJsonObject().get("pic"));
            item.addProperty("price", money(num(e, "price")));
            item.addProperty("num", str(e, "num"));
            item.add("specifications", e.getAsJsonObject().get("specifications"));
            item.addProperty("after", "0");
            products.add(item);
            total += num(e, "price") * e.getAsJsonObject().get("num").getAsInt();
            sid = str(e, "sid");
        }
        if (empty.size() > 0) {
            Map<String, Object> reply = Reply.fail(500, "商品库存不足");
            reply.put("data", empty);
            return reply;
        }
        if (products.size() == 0) {
            return Reply.fail(400, "请选择商品");
        }
        double freight = freight(s, address.get("jd_province").getAsInt());
        total += freight;
        double quota = "1".equals(r.get("checked")) ? Math.min(num(user, "fulidou"), total) : 0;
        String orderNum = "M" + System.currentTimeMillis();
        spendQuota(s, user, quota, orderNum, "商城");
        JsonObject shop = find(s.table("mall_shops"), "id", sid);
        JsonObject o = new JsonObject();
        o.add("uid", user.get("uid"));
        o.addProperty("orderNum", orderNum);
        o.addProperty("status", "1");
        o.addProperty("type", "1");
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("name", address.get("name"));
        o.add("mobile", address.get("mobile"));
        o.addProperty("address", str(address, "region") + str(address, "address"));
        o.addProperty("shopId", sid);
        o.add("shopName", shop.get("name"));
        o.add("shopLogo", shop.get("pic"));
        o.addProperty("freight", money(freight));
        o.addProperty("total", money(total));
        o.addProperty("payMoney", money(total - quota));
        o.addProperty("wquota", money(quota));
        o.addProperty("active", "0");
        o.addProperty("bg_type", "0");
        o.add("product", products);
        s.table("mall_orders").add(o);
        for (String id : ids) {
            JsonObject row = find(s.table("mall_cart"), "id", id);
            if (row != null) {
                s.table("mall_cart").remove(row);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNum", orderNum);
        d.addProperty("order_price", money(total));
        d.addProperty("quota_amount", money(quota));
        d.addProperty("card_amount", "0.00");
        d.addProperty("receipt_amount", money(total - quota));
        return Reply.ok("下单成功", d);
    }

    /** The user's own-goods orders as rows of the order list (before/order/getOrderList); status "0" or "" means all. */
    static JsonArray orderRows(State s, String uid, String status) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("mall_orders")) {
            if (!str(e, "uid").equals(uid) || !(status.isEmpty() || "0".equals(status) || str(e, "status").equals(status))) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("product")) {
                JsonObject item = new JsonObject();
                item.add("pid", p.getAsJsonObject().get("pid"));
                item.add("productName", p.getAsJsonObject().get("name"));
                item.add("productImage", p.getAsJsonObject().get("pic"));
                item.add("specifications", p.getAsJsonObject().get("specifications"));
                item.add("num", p.getAsJsonObject().get("num"));
                item.addProperty("after_status", afterLabel(s, str(p, "after")));
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.add("orderId", e.getAsJsonObject().get("orderNum"));
            row.add("orderNum", e.getAsJsonObject().get("orderNum"));
            row.add("orderFee", e.getAsJsonObject().get("payMoney"));
            row.add("sName", e.getAsJsonObject().get("shopName"));
            row.add("status", e.getAsJsonObject().get("status"));
            row.add("type", e.getAsJsonObject().get("type"));
            row.add("active", e.getAsJsonObject().get("active"));
            row.addProperty("isGrey", "");
            row.addProperty("isConfirm", 0);
            row.add("orderItemList", items);
            rows.add(row);
        }
        return rows;
    }

    /** What an order row shows for a product's after-sale ("0" none, else its return's number or its service request's id). */
    private static String afterLabel(State s, String after) {
        JsonObject ret = find(s.table("order_returns"), "csnum", after);
        JsonObject service = find(s.table("mall_after_sales"), "id", after);
        return ret != null ? MallNewHandler.returnStepName(str(ret, "status")) : service != null ? str(service, "stepName") : " ";
    }

    private static Object judgePay(State s, Request r) {
        JsonObject o = order(s, r.get("ordernum"));
        if (o == null) {
            return Reply.fail(500, "订单不存在");
        }
        if (!"1".equals(str(o, "status"))) {
            return Reply.fail(301, "订单已失效");
        }
        if (num(o, "payMoney") > 0) {
            return Reply.ok("", data("status", "2"));
        }
        o.addProperty("status", "2");
        return Reply.ok("", data("status", "1"));
    }

    private static Object setStatus(State s, String orderNum, String from, String to) {
        JsonObject o = order(s, orderNum);
        if (o == null || !from.equals(str(o, "status"))) {
            return Reply.fail(500, "订单状态已改变");
        }
        o.addProperty("status", to);
        if ("3".equals(to)) {
            refundQuota(s, s.userBy("uid", str(o, "uid")), num(o, "wquota"), orderNum, "商城");
        }
        return Reply.ok("操作成功", null);
    }

    private static Object deleteOrder(State s, Request r) {
        JsonObject o = order(s, r.get("oid"));
        if (o == null || !Arrays.asList("3", "7").contains(str(o, "status"))) {
            return Reply.fail(500, "订单不能删除");
        }
        s.table("mall_orders").remove(o);
        return Reply.ok("删除成功", null);
    }

    private static Object tracks(State s, Request r) {
        JsonObject o = order(s, r.get("order"));
        JsonArray list = new JsonArray();
        JsonArray goods = o == null || !Arrays.asList("4", "5", "7").contains(str(o, "status")) ? new JsonArray() : o.getAsJsonArray("product");
        for (int i = 0; i < goods.size(); i++) {
            JsonObject info = new JsonObject();
            info.addProperty("operateState", "已发货");
            info.add("operateTime", o.get("time"));
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject parcel = new JsonObject();
            parcel.addProperty("expressCompany", "自营快递");
            parcel.addProperty("logisticNumber", "E" + str(o, "orderNum") + (i == 0 ? "" : "-" + (i + 1)));
            parcel.add("shippingTime", o.get("time"));
            parcel.addProperty("receiveTime", "");
            parcel.add("logisticsInfoList", infos);
            JsonObject item = new JsonObject();
            item.add("image", goods.get(i).getAsJsonObject().get("pic"));
            item.add("name", goods.get(i).getAsJsonObject().get("name"));
            item.add("skuId", goods.get(i).getAsJsonObject().get("skuid"));
            item.addProperty("expressName", "自营快递");
            JsonArray items = new JsonArray();
            items.add(item);
            parcel.add("packageList", items);
            list.add(parcel);
        }
        return Reply.ok("", list);
    }

    private static Object afterSale(State s, JsonObject user, Request r) {
        JsonObject o = order(s, r.get("ordernum"));
        JsonObject p = null;
        for (JsonElement e : o == null ? new JsonArray() : o.getAsJsonArray("product")) {
            p = str(e, "pid").equals(r.get("pid")) ? e.getAsJsonObject() : p;
        }
        if (p == null) {
            return Reply.fail(500, "订单商品不存在");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject a = new JsonObject();
        a.addProperty("id", "a" + System.nanoTime());
        a.addProperty("csnum", "S" + System.currentTimeMillis());
        a.add("uid", user.get("uid"));
        for (String f : Arrays.asList("ordernum", "pid", "questionDesc")) {
            a.addProperty(f, r.get(f));
        }
        for (String f : Arrays.asList("name", "pic", "price", "num")) {
            a.add(f, p.get(f));
        }
        a.add("spec", p.get("specifications"));
        a.addProperty("stepName", "待审核");
        a.addProperty("time", time);
        JsonObject track = new JsonObject();
        track.addProperty("context", "售后申请已提交，等待审核");
        track.addProperty("createDate", time);
        JsonArray tracks = new JsonArray();
        tracks.add(track);
        a.add("serviceTrack", tracks);
        s.table("mall_after_sales").add(a);
        p.add("after", a.get("id"));
        return Reply.ok("提交成功", null);
    }

    /** The user's after-sales: own-goods service requests (sale type 1), returns and exchanges (sale type 2), then Suning's (sale type 3). */
    private static JsonArray afterSales(State s, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(s.table("mall_after_sales"), e -> str(e, "uid").equals(uid))) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("id"));
            row.add("afterSaleNo", e.getAsJsonObject().get("csnum"));
            row.add("createTime", e.getAsJsonObject().get("time"));
            row.add("pic", e.getAsJsonObject().get("pic"));
            row.add("productName", e.getAsJsonObject().get("name"));
            row.addProperty("saleType", "1");
            row.add("stepName", e.getAsJsonObject().get("stepName"));
            row.addProperty("type", "1");
            row.addProperty("typeName", "售后服务");
            list.add(row);
        }
        for (JsonElement e : filter(s.table("order_returns"), e -> str(e, "uid").equals(uid) && !"0".equals(str(e, "status")))) {
            JsonObject row = new JsonObject();
            row.add("id", e.getAsJsonObject().get("csnum"));
            row.add("afterSaleNo", e.getAsJsonObject().get("csnum"));
            row.add("createTime", e.getAsJsonObject().get("create_time"));
            row.add("pic", e.getAsJsonObject().getAsJsonObject("product").get("pic"));
            row.add("productName", e.getAsJsonObject().getAsJsonObject("product").get("name"));
            row.addProperty("saleType", "2");
            row.addProperty("stepName", MallNewHandler.returnStepName(str(e, "status")));
            row.add("type", e.getAsJsonObject().get("type"));
            row.addProperty("typeName", "1".equals(str(e, "type")) ? "退货" : "2".equals(str(e, "type")) ? "换货" : "退款");
            list.add(row);
        }
        list.addAll(MallNewHandler.afterSaleRows(s, uid));
        return list;
    }

    /** A service request, or a return (by its number) in the same shape: its step as the list names it, its history as the track. */
    private static Object serviceInfo(State s, String rid) {
        JsonObject service = find(s.table("mall_after_sales"), "id", rid);
        JsonObject ret = find(s.table("order_returns"), "csnum", rid);
        if (service != null || ret == null) {
            return service == null ? Reply.fail(500, "售后单不存在") : Reply.ok("", service);
        }
        JsonObject p = ret.getAsJsonObject("product");
        JsonObject d = new JsonObject();
        d.add("id", ret.get("csnum"));
        d.add("csnum", ret.get("csnum"));
        d.add("time", ret.get("create_time"));
        d.addProperty("stepName", MallNewHandler.returnStepName(str(ret, "status")));
        d.add("pic", p.get("pic"));
        d.add("name", p.get("name"));
        d.add("num", p.get("maxnum"));
        d.add("spec", p.get("spec"));
        d.add("price", p.get("price"));
        JsonArray track = new JsonArray();
        for (int i = ret.getAsJsonArray("history").size() - 1; i >= 0; i--) {
            JsonObject h = ret.getAsJsonArray("history").get(i).getAsJsonObject();
            List<String> lines = new ArrayList<>();
            h.getAsJsonArray("message").forEach(m -> lines.add(m.getAsString()));
            JsonObject step = new JsonObject();
            step.addProperty("context", String.join(" ", lines));
            step.add("createDate", h.get("date"));
            track.add(step);
        }
        d.add("serviceTrack", track);
        return Reply.ok("", d);
    }

    /** The own delivery's track of a shipped order. */
    private static Object ems(State s, String orderNum) {
        JsonObject o = order(s, orderNum);
        if (o == null || !Arrays.asList("4", "5", "7").contains(str(o, "status"))) {
            return Reply.fail(300, "暂无物流信息");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("msg", "已发货");
        msg.add("time", o.get("time"));
        JsonArray msgs = new JsonArray();
        msgs.add(msg);
        JsonObject d = new JsonObject();
        d.addProperty("ename", "自营快递");
        d.addProperty("enum", "E" + orderNum);
        d.add("msg", msgs);
        return Reply.ok("", d);
    }

    // welfare beans

    private static JsonArray quotaRows(State s, JsonObject user, String kind) {
        return filter(s.table("mall_quota"), e -> str(e, "uid").equals(str(user, "uid")) && str(e, "kind").equals(kind));
    }

    private static Object quotaDetail(State s, JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("sum", money(num(user, "fulidou")));
        d.add("wquota_detail", quotaRows(s, user, "grant"));
        d.add("wquota_use", quotaRows(s, user, "use"));
        return Reply.ok("", d);
    }

    private static void quotaLog(State s, JsonObject user, String kind, JsonObject row) {
        row.add("uid", user.get("uid"));
        row.addProperty("kind", kind);
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("mall_quota").add(row);
    }

    /** Takes an order's beans off the balance and lists them under 消费明细. */
    static void spendQuota(State s, JsonObject user, double quota, String orderNum, String orderType) {
        if (quota <= 0) {
            return;
        }
        user.addProperty("fulidou", money(num(user, "fulidou") - quota));
        JsonObject use = new JsonObject();
        use.addProperty("ordernum", orderNum);
        use.addProperty("order_type", orderType);
        use.addProperty("usequota", money(quota));
        quotaLog(s, user, "use", use);
    }

    /** Gives a cancelled order's beans back to the balance and lists them under 退还明细. */
    static void refundQuota(State s, JsonObject user, double quota, String orderNo, String orderType) {
        if (quota <= 0) {
            return;
        }
        user.addProperty("fulidou", money(num(user, "fulidou") + quota));
        JsonObject row = new JsonObject();
        row.addProperty("order_no", orderNo);
        row.addProperty("order_type", orderType);
        row.addProperty("quota", money(quota));
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        quotaLog(s, user, "refund", row);
    }

    /** A code adds its beans once. */
    private static Object redeem(State s, JsonObject user, String code) {
        JsonObject c = find(s.table("mall_quota_codes"), "code", code);
        if (c == null) {
            return Reply.fail(500, "兑换码不存在");
        }
        if (!str(c, "uid").isEmpty()) {
            return Reply.fail(500, "兑换码已被使用");
        }
        c.add("uid", user.get("uid"));
        user.addProperty("fulidou", money(num(user, "fulidou") + num(c, "num")));
        JsonObject row = new JsonObject();
        row.addProperty("type", 3);
        row.add("num", c.get("num"));
        quotaLog(s, user, "grant", row);
        return Reply.ok("兑换成功", str(c, "num"));
    }

    // addresses

    private static Object setDefault(State s, JsonObject user, String rid) {
        if (find(s.table("mall_addresses"), "id", rid) == null) {
            return Reply.fail(500, "地址不存在");
        }
        for (JsonElement e : filter(s.table("mall_addresses"), e -> str(e, "uid").equals(str(user, "uid")))) {
            e.getAsJsonObject().addProperty("isdefault", str(e, "id").equals(rid) ? 1 : 0);
        }
        return Reply.ok("设置成功", null);
    }

    private static Object saveAddress(State s, JsonObject user, Request r, JsonObject row) {
        if (r.get("name").isEmpty() || r.get("mobile").isEmpty() || r.get("address").isEmpty()) {
            return Reply.fail(400, "请完善收货信息");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", String.valueOf(System.nanoTime()));
            row.add("uid", user.get("uid"));
            row.addProperty("isdefault", filter(s.table("mall_addresses"), e -> str(e, "uid").equals(str(user, "uid"))).size() == 0 ? 1 : 0);
            s.table("mall_addresses").add(row);
        }
        for (String f : Arrays.asList("name", "mobile", "region", "address")) {
            row.addProperty(f, r.get(f));
        }
        for (String f : Arrays.asList("jd_province", "jd_city", "jd_county", "jd_town")) {
            row.addProperty(f, r.getInt(f));
        }
        return Reply.ok("保存成功", null);
    }

    // prepaid cards

    private static Object cards(State s, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : filter(s.table("mall_cards"), e -> str(e, "uid").equals(r.get("uid")))) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("password");
            if (r.get("status").isEmpty() || r.get("status").equals(str(c, "expire_card"))) {
                list.add(c);
            }
        }
        return Reply.ok("", list);
    }

    private static Object bindCard(State s, Request r) {
        JsonObject c = find(s.table("mall_cards"), "card_num", r.get("cardNum"));
        if (c == null || !str(c, "password").equals(r.get("cardPassword"))) {
            return Reply.fail(500, "卡号或密码错误");
        }
        if (!str(c, "uid").isEmpty()) {
            return Reply.fail(500, "该卡已被绑定");
        }
        c.addProperty("uid", r.get("uid"));
        return Reply.ok("绑定成功", str(c, "id"));
    }

    // company welfare zone

    private static Object packages(State s, JsonObject user, Request r) {
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        if (act == null) {
            return Reply.fail(500, "活动不存在");
        }
        JsonObject d = new JsonObject();
        d.add("corporate_name", s.company(s.current.get(str(user, "uid"))).get("corporate_name"));
        d.addProperty("background_pic", "");
        d.add("msg", act.get("msg"));
        d.add("money", act.get("money"));
        d.addProperty("exchange_sum", money(spent(s, user, act)));
        d.addProperty("not_exchange_sum", money(left(s, user, act)));
        d.add("get_type", act.get("get_type"));
        d.add("allowStatus", act.get("allow_status"));
        d.addProperty("total", num(act, "money"));
        d.addProperty("balance", left(s, user, act));
        d.addProperty("coast", 0);
        JsonArray cart = zoneRows(s, user, r.get("aid"));
        JsonObject chosen = cart.size() == 0 ? null : find(s.table("mall_packages"), "id", str(cart.get(0), "tid"));
        d.addProperty("shopcart_type", chosen == null ? 0 : chosen.get("type").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonElement e : page(filter(s.table("mall_packages"), e -> str(e, "aid").equals(r.get("aid"))), r.getInt("page"))) {
            JsonObject pkg = e.getAsJsonObject().deepCopy();
            pkg.addProperty("status", claimed(s, str(user, "uid"), str(e, "id")) ? 2 : 1);
            list.add(pkg);
        }
        d.add("package", list);
        d.add("goods", new JsonArray());
        return Reply.ok("", d);
    }

    private static Object packageDetail(State s, Request r) {
        JsonObject pkg = find(s.table("mall_packages"), "id", r.get("pid"));
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        if (pkg == null || act == null) {
            return Reply.fail(500, "礼包不存在");
        }
        JsonObject d = new JsonObject();
        d.add("package", pkg);
        d.add("product", pkg.get("product"));
        d.add("get_type", act.get("get_type"));
        JsonObject user = s.sessionUser(r);
        d.addProperty("receive_status", user != null && claimed(s, str(user, "uid"), r.get("pid")) ? 2 : 1);
        d.addProperty("not_exchange_sum", money(left(s, user, act)));
        d.addProperty("wQuota", "0.00");
        return Reply.ok("", d);
    }

    /** A package's good (by its row id in the package) as the zone's goods detail shows it. */
    private static Object packageGood(State s, String id) {
        for (JsonElement pkg : s.table("mall_packages")) {
            JsonObject row = find(pkg.getAsJsonObject().getAsJsonArray("product"), "id", id);
            JsonObject p = row == null ? null : find(s.table("mall_products"), "pid", str(row, "pid"));
            if (p != null) {
                JsonObject d = new JsonObject();
                d.add("name", p.get("name"));
                d.add("detail", p.get("introduction"));
                d.add("specifications", p.get("param"));
                d.add("spec", row.get("key"));
                JsonArray pics = new JsonArray();
                pics.add(str(p, "pic"));
                d.add("pics", pics);
                return Reply.ok("", d);
            }
        }
        return Reply.fail(500, "商品不存在");
    }

    /** The user's claim records, newest first: zone claims (dh 0) or exchange-code claims (dh 1). */
    private static JsonArray records(State s, JsonObject user, String dh) {
        JsonArray list = filter(s.table("mall_exchange_records"), e -> str(e, "uid").equals(str(user, "uid"))
                && (str(e, "dh").isEmpty() ? "0" : str(e, "dh")).equals(dh.isEmpty() ? "0" : dh));
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newest.add(list.get(i));
        }
        return newest;
    }

    private static boolean claimed(State s, String uid, String pid) {
        return filter(s.table("mall_exchange_records"), e -> str(e, "uid").equals(uid) && str(e, "pid").equals(pid)).size() > 0;
    }

    private static Object confirmClaim(State s, JsonObject user, String orderNum) {
        JsonObject rec = find(s.table("mall_exchange_records"), "ordernum", orderNum);
        if (rec == null || !str(rec, "uid").equals(str(user, "uid")) || rec.get("status").getAsInt() != 1) {
            return Reply.fail(500, "订单状态已改变");
        }
        rec.addProperty("status", 2);
        return Reply.ok("确认收货成功", null);
    }

    private static Object claimTrack(State s, String orderNum) {
        JsonObject rec = find(s.table("mall_exchange_records"), "ordernum", orderNum);
        if (rec == null) {
            return Reply.fail(500, "暂无物流信息");
        }
        JsonObject step = new JsonObject();
        step.addProperty("msg", "已发货");
        step.add("time", rec.get("time"));
        JsonArray list = new JsonArray();
        list.add(step);
        return Reply.ok("", list);
    }

    private static Object exchange(State s, JsonObject user, Request r) {
        JsonObject pkg = find(s.table("mall_packages"), "id", r.get("pid"));
        if (pkg == null || find(s.table("mall_addresses"), "id", r.get("rid")) == null) {
            return Reply.fail(500, "请选择礼包和收货地址");
        }
        if (claimed(s, str(user, "uid"), str(pkg, "id"))) {
            return Reply.fail(500, "已领取过该礼包");
        }
        String orderNum = "E" + System.currentTimeMillis();
        JsonObject rec = new JsonObject();
        rec.add("uid", user.get("uid"));
        rec.add("aid", pkg.get("aid"));
        rec.add("pid", pkg.get("id"));
        rec.add("name", pkg.get("name"));
        rec.addProperty("ordernum", orderNum);
        rec.addProperty("countnum", String.valueOf(pkg.getAsJsonArray("product").size()));
        rec.add("exchange_sum", pkg.get("price"));
        rec.addProperty("status", 1);
        rec.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        rec.addProperty("type", "1");
        JsonArray products = pkg.getAsJsonArray("product").deepCopy();
        products.forEach(e -> e.getAsJsonObject().addProperty("ordernum", orderNum));
        rec.add("product", products);
        s.table("mall_exchange_records").add(rec);
        return Reply.ok("兑换成功", orderNum);
    }

    /** A type-1 exchange code's package: its goods, and allow_status 2 once the code has claimed it. */
    private static Object codePackage(State s, Request r) {
        JsonObject pkg = find(s.table("mall_packages"), "id", r.get("pid"));
        if (!ticketOk(s, r) || pkg == null || !str(pkg, "aid").equals(r.get("aid"))) {
            return Reply.fail(300, "兑换码无效");
        }
        JsonObject d = new JsonObject();
        d.addProperty("allow_status", find(s.table("mall_exchange_records"), "ticket", r.get("ticket")) != null ? 2 : 1);
        d.add("product", pkg.get("product"));
        return Reply.ok("", d);
    }

    /** Claims a package with a type-1 exchange code, once per code, to an address; the claim joins the exchange records. */
    private static Object codeClaim(State s, JsonObject user, Request r) {
        JsonObject pkg = find(s.table("mall_packages"), "id", r.get("pid"));
        if (!ticketOk(s, r) || pkg == null || !str(pkg, "aid").equals(r.get("aid"))) {
            return Reply.fail(300, "兑换码无效");
        }
        if (find(s.table("mall_exchange_records"), "ticket", r.get("ticket")) != null) {
            return Reply.fail(300, "该兑换码已使用");
        }
        Map<?, ?> reply = (Map<?, ?>) exchange(s, user, r);
        if (!Boolean.TRUE.equals(reply.get("success"))) {
            return reply;
        }
        JsonObject rec = find(s.table("mall_exchange_records"), "ordernum", (String) reply.get("data"));
        rec.addProperty("dh", "1");
        rec.addProperty("ticket", r.get("ticket"));
        return Reply.ok("领取成功", new JsonArray());
    }

    // zone cart: goods of a zone's packages, paid from the zone's quota

    private static boolean ticketOk(State s, Request r) {
        JsonObject code = find(s.table("mall_exchange_codes"), "code", r.get("ticket"));
        return code != null && str(code, "aid").equals(r.get("aid"));
    }

    /** The packages of the exchange code's zone, with the channel its cart already holds and what the cart costs. */
    private static Object exchangePackages(State s, JsonObject user, String aid) {
        JsonObject act = find(s.table("mall_company_activities"), "id", aid);
        JsonArray cart = zoneRows(s, user, aid);
        JsonObject chosen = cart.size() == 0 ? null : find(s.table("mall_packages"), "id", str(cart.get(0), "tid"));
        JsonObject d = new JsonObject();
        d.add("corporate_name", act.get("name"));
        d.add("pic", act.get("pic"));
        d.addProperty("coast", money(zoneCost(cart)));
        d.add("money", act.get("money"));
        d.addProperty("msg", "");
        d.addProperty("shopcart_type", chosen == null ? 0 : chosen.get("type").getAsInt());
        d.add("package", filter(s.table("mall_packages"), e -> str(e, "aid").equals(aid)));
        return Reply.ok("", d);
    }

    /** Adds number_zy units from the goods list (position 1); in the cart (position 2) sets number, or steps one up (symbol 1) or down; its pay_price is less the beans when use is 1. */
    private static Object exchangeAdd(State s, JsonObject user, Request r) {
        JsonObject p = find(s.table("mall_products"), "sku", r.get("skuid"));
        if (p == null) {
            return Reply.fail(300, "商品不存在");
        }
        JsonObject row = find(zoneRows(s, user, r.get("aid")), "skuId", r.get("skuid"));
        int have = row == null ? 0 : row.get("num").getAsInt();
        int add = r.getInt("position") == 1 ? r.getInt("number_zy") : r.getInt("number") > 0 ? r.getInt("number") - have : "1".equals(r.get("symbol")) ? 1 : -1;
        return zoneAdd(s, user, r.get("aid"), r.get("tid"), r.get("skuid"), r.get("key"), add, "1".equals(r.get("use")) ? num(user, "fulidou") : 0);
    }

    /** The exchange zone cart; its message is the signed quota left, its pay_price the extra (less the beans when use is 1). */
    private static Object exchangeCart(State s, JsonObject user, String aid, boolean beans) {
        JsonObject act = find(s.table("mall_company_activities"), "id", aid);
        JsonArray rows = zoneRows(s, user, aid);
        JsonArray goods = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.add("skuid", g.get("skuId"));
            g.add("sid", find(s.table("mall_products"), "sku", str(e, "skuId")).get("sid"));
            goods.add(g);
        }
        double rest = left(s, user, act) - zoneCost(rows);
        JsonObject d = new JsonObject();
        d.addProperty("msg", "");
        d.addProperty("pay_price", money(Math.max(0, -rest - (beans ? num(user, "fulidou") : 0))));
        d.addProperty("wquota", money(num(user, "fulidou")));
        d.add("goodslist", goods);
        return Reply.ok(rows.size() == 0 ? "购物车是空的" : money(rest), d);
    }

    private static JsonArray zoneRows(State s, JsonObject user, String aid) {
        return filter(s.table("mall_zone_cart"), e -> str(e, "uid").equals(str(user, "uid")) && str(e, "aid").equals(aid));
    }

    private static double zoneCost(JsonArray rows) {
        double cost = 0;
        for (JsonElement e : rows) {
            cost += num(e, "price") * num(e, "num");
        }
        return cost;
    }

    private static boolean zoneClaimed(State s, JsonObject user, String aid) {
        return filter(s.table("mall_exchange_records"), e -> str(e, "uid").equals(str(user, "uid")) && str(e, "aid").equals(aid)).size() > 0;
    }

    /** What the user has spent of an activity's quota: the activity's seeded exchange_sum and the user's claims in it. */
    private static double spent(State s, JsonObject user, JsonObject act) {
        double sum = num(act, "exchange_sum");
        for (JsonElement e : s.table("mall_exchange_records")) {
            sum += user != null && str(e, "uid").equals(str(user, "uid")) && str(e, "aid").equals(str(act, "id")) ? num(e, "exchange_sum") : 0;
        }
        return sum;
    }

    /** What is left of an activity's quota for the user (none once it is spent). */
    private static double left(State s, JsonObject user, JsonObject act) {
        return Math.max(0, num(act, "money") - spent(s, user, act));
    }

    private static Object zoneInfo(State s, JsonObject user, String aid, String tid) {
        JsonObject act = find(s.table("mall_company_activities"), "id", aid);
        JsonObject pkg = find(s.table("mall_packages"), "id", tid);
        if (act == null || pkg == null) {
            return Reply.fail(500, "套餐不存在");
        }
        JsonArray rows = zoneRows(s, user, aid);
        int count = 0;
        for (JsonElement e : rows) {
            count += e.getAsJsonObject().get("num").getAsInt();
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : pkg.getAsJsonArray("product")) {
            JsonObject p = find(s.table("mall_products"), "pid", str(e, "pid"));
            JsonObject g = new JsonObject();
            for (String f : Arrays.asList("pid", "sid", "name", "pic", "price")) {
                g.add(f, p.get(f));
            }
            g.add("skuid", p.get("sku"));
            g.addProperty("specifications", "");
            g.add("hasSpec", e.getAsJsonObject().get("has_spec"));
            g.add("htmlProduct", p.get("introduction"));
            JsonObject row = find(rows, "skuId", str(p, "sku"));
            g.addProperty("number", row == null ? 0 : row.get("num").getAsInt());
            goods.add(g);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", num(act, "money"));
        d.addProperty("coast", zoneCost(rows));
        d.addProperty("balance", left(s, user, act) - zoneCost(rows));
        d.addProperty("goodsTotal", count);
        d.addProperty("allowStatus", zoneClaimed(s, user, aid) ? 2 : 1);
        d.add("goods", goods);
        return Reply.ok("", d);
    }

    /** Adds (with a negative num takes) units of a package's goods to the zone cart, down to one; its pay_price is the extra less beans. */
    private static Object zoneAdd(State s, JsonObject user, String aid, String tid, String sku, String key, int n, double beans) {
        JsonObject act = find(s.table("mall_company_activities"), "id", aid);
        JsonObject p = find(s.table("mall_products"), "sku", sku);
        if (act == null || p == null) {
            return Reply.fail(300, "商品不存在");
        }
        JsonArray rows = zoneRows(s, user, aid);
        JsonObject row = find(rows, "skuId", sku);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", "z" + System.nanoTime());
            row.add("uid", user.get("uid"));
            row.addProperty("aid", aid);
            row.addProperty("tid", tid);
            row.add("skuId", p.get("sku"));
            row.add("name", p.get("name"));
            row.add("pic", p.get("pic"));
            row.add("price", p.get("price"));
            row.addProperty("specifications", "");
            row.addProperty("specv", key);
            row.add("stock_num", p.get("stock"));
            row.addProperty("stock_status", str(p, "stock_status"));
            row.addProperty("num", 0);
            s.table("mall_zone_cart").add(row);
            rows.add(row);
        }
        row.addProperty("num", Math.max(1, row.get("num").getAsInt() + n));
        double excess = left(s, user, act) - zoneCost(rows);
        JsonObject d = new JsonObject();
        d.add("num", row.get("num"));
        d.addProperty("excess", excess);
        d.addProperty("pay_price", Math.max(0, -excess - beans));
        return Reply.ok("加入购物车成功", d);
    }

    private static Object zoneCart(State s, JsonObject user, String aid) {
        JsonObject act = find(s.table("mall_company_activities"), "id", aid);
        if (act == null) {
            return Reply.fail(500, "活动不存在");
        }
        JsonArray rows = zoneRows(s, user, aid);
        double rest = left(s, user, act) - zoneCost(rows);
        JsonObject group = new JsonObject();
        group.add("product", rows);
        JsonArray list = new JsonArray();
        list.add(group);
        JsonObject d = new JsonObject();
        d.addProperty("pay_price", money(Math.max(0, -rest)));
        d.addProperty("restPrice", money(Math.max(0, -rest)));
        d.addProperty("restEdu", money(Math.max(0, rest)));
        d.addProperty("wquota", money(num(user, "fulidou")));
        d.add("list", list);
        return Reply.ok("", d);
    }

    /** Claims the zone cart within the quota: a claim record of its goods, and the cart emptied. */
    private static Object zoneSubmit(State s, JsonObject user, Request r) {
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        JsonArray rows = zoneRows(s, user, r.get("aid"));
        if (act == null || rows.size() == 0 || find(s.table("mall_addresses"), "id", r.get("rid")) == null) {
            return Reply.fail(300, "请选择商品和收货地址");
        }
        JsonObject d = new JsonObject();
        if (zoneCost(rows) > left(s, user, act)) {
            // over the quota: the rest of it claims the cart, an unpaid order asks for the extra
            JsonObject o = payMore(s, user, act, find(s.table("mall_addresses"), "id", r.get("rid")), rows, "1".equals(r.get("check")), "");
            d.add("ordernum", o.get("orderNum"));
            d.add("total_price", o.get("total"));
            d.addProperty("edu_use", money(num(o, "total") - num(o, "payMoney") - num(o, "wquota")));
            d.add("wquota_use", o.get("wquota"));
            d.add("pay_money", o.get("payMoney"));
            return Reply.ok("", d);
        }
        String orderNum = claim(s, user, act, rows, "");
        d.addProperty("ordernum", orderNum);
        d.addProperty("total_price", money(zoneCost(rows)));
        d.addProperty("edu_use", money(zoneCost(rows)));
        d.addProperty("wquota_use", "0.00");
        d.addProperty("pay_money", "0.00");
        return Reply.ok("领取成功", d);
    }

    /** A claim record (dh "" for the zone, "1" for an exchange code) of the cart's goods, and the cart emptied. */
    private static String claim(State s, JsonObject user, JsonObject act, JsonArray rows, String dh) {
        String orderNum = "Z" + System.currentTimeMillis();
        JsonArray products = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject p = new JsonObject();
            p.add("id", e.getAsJsonObject().get("id"));
            p.add("name", e.getAsJsonObject().get("name"));
            p.add("pic", e.getAsJsonObject().get("pic"));
            p.add("specifications", e.getAsJsonObject().get("specifications"));
            p.addProperty("ordernum", orderNum);
            products.add(p);
            s.table("mall_zone_cart").remove(e);
        }
        JsonObject rec = new JsonObject();
        rec.add("uid", user.get("uid"));
        rec.add("aid", act.get("id"));
        rec.add("name", act.get("name"));
        rec.addProperty("ordernum", orderNum);
        rec.addProperty("countnum", String.valueOf(products.size()));
        // over the quota only the rest of it is spent; the extra is paid by an order
        rec.addProperty("exchange_sum", money(Math.min(zoneCost(rows), left(s, user, act))));
        rec.addProperty("status", 1);
        rec.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        rec.addProperty("type", "2");
        rec.add("product", products);
        rec.addProperty("dh", dh);
        s.table("mall_exchange_records").add(rec);
        return orderNum;
    }

    /** What the zone cart costs, how far it is over the quota, and what is left to pay (less the beans when use is 1). */
    private static Object checkPay(State s, JsonObject user, Request r) {
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        if (act == null) {
            return Reply.fail(500, "活动不存在");
        }
        double cost = zoneCost(zoneRows(s, user, r.get("aid")));
        double over = Math.max(0, cost - left(s, user, act));
        JsonObject d = new JsonObject();
        d.addProperty("count_price", money(cost));
        d.addProperty("excess", money(over));
        d.addProperty("pay_price", money("1".equals(r.get("use")) ? Math.max(0, over - num(user, "fulidou")) : over));
        return Reply.ok("", d);
    }

    /** Claims the exchange cart within the quota; its data is the claim's number. */
    private static Object exchangeSubmit(State s, JsonObject user, Request r) {
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        JsonArray rows = zoneRows(s, user, r.get("aid"));
        if (rows.size() == 0 || find(s.table("mall_addresses"), "id", r.get("rid")) == null) {
            return Reply.fail(300, "请选择商品和收货地址");
        }
        if (zoneCost(rows) > left(s, user, act)) {
            return Reply.fail(300, "已超出额度，请调整商品");
        }
        return Reply.ok("领取成功", claim(s, user, act, rows, "1"));
    }

    /** Claims an over-quota exchange cart and opens an unpaid order for the extra (less the beans when checked is 1). */
    private static Object exchangePayMore(State s, JsonObject user, Request r) {
        JsonObject act = find(s.table("mall_company_activities"), "id", r.get("aid"));
        JsonObject address = find(s.table("mall_addresses"), "id", r.get("rid"));
        JsonArray rows = zoneRows(s, user, r.get("aid"));
        double cost = zoneCost(rows);
        if (rows.size() == 0 || address == null) {
            return Reply.fail(300, "请选择商品和收货地址");
        }
        if (cost <= left(s, user, act)) {
            return Reply.fail(300, "未超出额度，请直接领取");
        }
        JsonObject o = payMore(s, user, act, address, rows, "1".equals(r.get("checked")), "1");
        JsonObject pay = new JsonObject();
        pay.add("ordernum", o.get("orderNum"));
        pay.add("order_price", o.get("total"));
        pay.add("total_amount", o.get("total"));
        pay.addProperty("activity_money", money(num(o, "total") - num(o, "payMoney") - num(o, "wquota")));
        pay.add("quota_amount", o.get("wquota"));
        pay.add("receipt_amount", o.get("payMoney"));
        return Reply.ok("", data("data", pay));
    }

    /** Claims an over-quota cart with the rest of the quota and opens an unpaid order for the extra (less the beans when beans). */
    private static JsonObject payMore(State s, JsonObject user, JsonObject act, JsonObject address, JsonArray rows, boolean beans, String dh) {
        double cost = zoneCost(rows);
        double extra = cost - left(s, user, act);
        double quota = beans ? Math.min(num(user, "fulidou"), extra) : 0;
        JsonArray products = new JsonArray();
        String sid = "";
        for (JsonElement e : rows) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject p = find(s.table("mall_products"), "sku", str(e, "skuId"));
            item.add("pid", p.get("pid"));
            item.add("sid", p.get("sid"));
            item.add("skuid", item.get("skuId"));
            item.addProperty("price", money(num(e, "price")));
            item.addProperty("num", str(e, "num"));
            item.addProperty("after", "0");
            products.add(item);
            sid = str(p, "sid");
        }
        String orderNum = claim(s, user, act, rows, dh);
        spendQuota(s, user, quota, orderNum, "商城");
        JsonObject o = new JsonObject();
        o.add("uid", user.get("uid"));
        o.addProperty("orderNum", orderNum);
        o.addProperty("status", "1");
        o.addProperty("type", "1");
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("name", address.get("name"));
        o.add("mobile", address.get("mobile"));
        o.addProperty("address", str(address, "region") + str(address, "address"));
        JsonObject shop = find(s.table("mall_shops"), "id", sid);
        o.addProperty("shopId", sid);
        o.add("shopName", shop.get("name"));
        o.add("shopLogo", shop.get("pic"));
        o.addProperty("freight", "0.00");
        o.addProperty("total", money(cost));
        o.addProperty("payMoney", money(extra - quota));
        o.addProperty("wquota", money(quota));
        o.addProperty("active", cost > extra ? money(cost - extra) : "0");
        o.addProperty("bg_type", "0");
        o.add("product", products);
        s.table("mall_orders").add(o);
        return o;
    }
}
