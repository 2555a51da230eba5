/*
 * Answers the app's mall, Suning, life-service and invoice requests by reading and changing the
 * shared JSON tables held in the server's State, so one call's result is what the next call sees.
 * A Suning purchase goes from cart lines to prepayInfo and placeOrder, which moves the chosen
 * lines out of the cart into a new sn_orders entry and spends the user's beans through
 * MallHandler; the order is then paid off with totalDeduct or handed to the payment parameters,
 * and setStatus moves it on or cancels it with the beans refunded. Life-service orders need
 * payConfirm before the cashier: payConfirm applies or returns the beans and sets the rest, which
 * the cashier reports and marks paid once nothing is owed. Own-goods returns open with an empty
 * csnum, become status 1 through completeReturn, and then move only along the fixed returnStep
 * pairs.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server: life services, Suning and the shop (SuNingService before/*, the DiDi, mobile,
 * ticket, oil, utility, Meituan and Tuniu cashiers).
 */
final class MallNewHandler {
    private MallNewHandler() {
    }

    static void register(StubServer server) {
        State s = server.state;
        server.route("before/shoppingcard/list", r -> cartList(s, r));
        server.route("before/shoppingcard/update", r -> cartUpdate(s, r));
        server.route("before/shoppingcard/delete", r -> cartDelete(s, r));
        server.route("before/order/getPrepayInfo", r -> prepayInfo(s, r));
        server.route("before/order/placeOrder", r -> placeOrder(s, r));
        server.route("before/pay/totalDeduct", r -> totalDeduct(s, r));
        server.route("before/pay/weixinPay", r -> payParams(s, r, true));
        server.route("before/pay/aliPay", r -> payParams(s, r, false));
        server.route("before/order/getOrderList", r -> orderList(s, r));
        server.route("before/order/getOrderDetail", r -> orderDetail(s, r));
        server.route("before/afterSale/cancelOrder", r -> setStatus(s, order(s, "orderId", r.get("orderId")), 4, null));
        server.route("before/afterSale/confirmProduct", r -> setStatus(s, order(s, "orderNum", r.get("orderNum")), 3, "y"));
        server.route("before/afterSale/deleteOrder", r -> deleteOrder(s, r));
        server.route("before/afterSale/getOrderLogisticsDetail", r -> logistics(s, r));
        server.route("before/afterSale/applyAfterSale", r -> item(s, r.get("snOrderItemId")) == null ? Reply.fail(500, "订单商品不存在") : Reply.ok("", new JsonObject()));
        server.route("before/afterSale/returnMoney", r -> afterSale(s, r, "0", 0));
        // a factory-shipped item's return is agreed at once (12) and waits for the parcel; others are collected (3)
        server.route("before/afterSale/confirmCollectProductReturnProduct", r -> afterSale(s, r,
                item(s, r.get("orderItemId")) != null && "1".equals(item(s, r.get("orderItemId")).get("isFactorySend").getAsString()) ? "12" : "3", 1));
        server.route("before/afterSale/submitLogisticsInfo", r -> {
            JsonObject item = item(s, r.get("orderItemId"));
            if (item == null) {
                return Reply.fail(500, "订单商品不存在");
            }
            item.addProperty("expressCompanyName", r.get("expressCompanyName"));
            item.addProperty("expressOrderId", r.get("expressOrderId"));
            if ("12".equals(item.get("after_status").getAsString())) {
                item.addProperty("after_status", "3");
                item.addProperty("afterTime", now());
            }
            return Reply.ok("提交成功", null);
        });
        server.route("before/afterSale/queryAfterSaleProgress", r -> progress(s, r.get("snOrderItemId")));
        server.route("before/evaluate/saveItemEvaluate", r -> evaluate(s, r));
        server.route("Didi/getCities", r -> Reply.ok("", s.table("didi_cities").contains(new JsonPrimitive(r.get("city"))) ? 1 : 0));
        server.route("Didi/getTicketOrder", r -> didiTicket(s, r));
        server.route("Didi/payOrder", r -> didiOrder(s, r));
        server.route("Didi/payConfirm", r -> payConfirm(s, "didi_rides", r));
        server.route("MeiTuan/getAccess", r -> meituanAccess(s, r));
        server.route("MeiTuan/payOrder", r -> meituanOrder(s, r));
        server.route("MeiTuan/payConfirm", r -> payConfirm(s, "life_orders", r));
        server.route("Didi/cashier", r -> cashier(s, "didi_rides", r.get("ticket"), r.get("order_no")));
        for (String cashier : Arrays.asList("Mobile/cashier", "Ticket/cashier", "Oil/cashier", "Wartercoal/cashier")) {
            server.route(cashier, r -> cashier(s, "life_orders", r.get("ticket"), r.get("order_no")));
        }
        for (String cashier : Arrays.asList("TuNiu/cashier", "MeiTuan/cashier")) {
            server.route(cashier, r -> cashier(s, "life_orders", r.get("uid"), r.get("order_no")));
        }
        server.route("orderReturn/submitReturn", r -> r.get("csnum").isEmpty() ? openReturn(s, r) : returnOf(s, r.get("uid"), r.get("csnum")) == null ? Reply.fail(500, "售后单不存在") : Reply.ok("", returnOf(s, r.get("uid"), r.get("csnum"))));
        server.route("orderReturn/completeReturn", r -> completeReturn(s, r));
        server.route("orderReturn/ems", r -> returnStep(s, r, "2", "5"));
        server.route("orderReturn/confirmGood", r -> returnStep(s, r, "6", "7"));
        server.route("orderReturn/clear", r -> clearReturn(s, r));
        server.route("Invoice/getOrderList", r -> invoiceOrders(s, r));
        server.route("Invoice/Invoice_request", r -> invoiceRequest(s, r));
        server.route("UserCenter/getInvoiceInfo", r -> {
            for (JsonElement e : s.table("invoice_infos")) {
                if (e.getAsJsonObject().get("cid").getAsString().equals(r.get("cid"))) {
                    return Reply.ok("", e);
                }
            }
            return Reply.fail(500, "暂无增票信息");
        });
        for (String alipay : Arrays.asList("Mobile", "Oil", "Ticket")) {
            server.route(alipay + "/Alipay", r -> lifeAlipay(s, r));
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static Object cartList(State s, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("sn_cart")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(r.get("userId"))) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("suning", list);
        return Reply.ok("", data);
    }

    private static JsonObject cartItem(State s, String id) {
        for (JsonElement e : s.table("sn_cart")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object cartUpdate(State s, Request r) {
        JsonObject item = cartItem(s, r.get("id"));
        if (item == null) {
            return Reply.fail(500, "商品不存在");
        }
        int stock = item.get("stock").getAsInt();
        Map<String, Object> reply;
        if (r.getInt("num") > stock) {
            item.addProperty("num", stock);
            reply = Reply.fail(300, "库存不足");
        } else {
            item.addProperty("num", r.getInt("num"));
            reply = Reply.ok("修改成功", null);
        }
        reply.put("num", item.get("num").getAsInt());
        return reply;
    }

    private static Object cartDelete(State s, Request r) {
        JsonArray cart = s.table("sn_cart");
        for (String id : r.get("ids").split(",")) {
            JsonObject item = cartItem(s, id);
            if (item != null) {
                cart.remove(item);
            }
        }
        return Reply.ok("删除成功", "");
    }

    private static double price(JsonObject cartItem) {
        JsonElement company = cartItem.get("companyPrice");
        return company != null && !company.getAsString().isEmpty() ? company.getAsDouble() : cartItem.get("price").getAsDouble();
    }

    private static Object prepayInfo(State s, Request r) {
        JsonArray group = new JsonArray();
        double total = 0;
        for (String id : r.get("cartId").split(",")) {
            JsonObject c = cartItem(s, id);
            if (c == null) {
                return Reply.fail(500, "购物车商品不存在");
            }
            JsonObject item = new JsonObject();
            item.addProperty("brightSpot", "");
            item.addProperty("isFactorySend", c.get("isFactorySend").getAsInt());
            item.addProperty("num", c.get("num").getAsInt());
            item.addProperty("price", money(price(c)));
            item.addProperty("productImage", c.get("image").getAsString());
            item.addProperty("productName", c.get("productName").getAsString());
            item.addProperty("skuId", c.get("skuId").getAsString());
            item.addProperty("specifications", c.get("clusterName").getAsString());
            group.add(item);
            total += price(c) * c.get("num").getAsInt();
        }
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject data = new JsonObject();
        data.addProperty("freightFare", "0.00");
        data.addProperty("wquota", money(quota(s, r.get("userId"))));
        data.addProperty("productTotalPrice", money(total));
        data.addProperty("totalPrice", money(total));
        data.add("item", groups);
        return Reply.ok("", data);
    }

    private static double quota(State s, String uid) {
        JsonObject user = s.userBy("uid", uid);
        return user == null ? 0 : user.get("fulidou").getAsDouble();
    }

    private static JsonObject address(State s, String id) {
        for (JsonElement e : s.table("mall_addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object placeOrder(State s, Request r) {
        JsonObject addr = address(s, r.get("receiverAddressId"));
        if (addr == null) {
            return Reply.fail(500, "请选择收货地址");
        }
        JsonArray sent = new JsonParser().parse(r.get("orderItemDTOList")).getAsJsonArray();
        JsonArray items = new JsonArray();
        double total = 0;
        JsonArray orders = s.table("sn_orders");
        int last = 1000;
        for (JsonElement e : orders) {
            last = Math.max(last, e.getAsJsonObject().get("orderId").getAsInt());
        }
        String orderId = String.valueOf(last + 1);
        for (JsonElement e : sent) {
            JsonObject c = null;
            for (JsonElement ce : s.table("sn_cart")) {
                JsonObject o = ce.getAsJsonObject();
                if (o.get("userId").getAsString().equals(r.get("userId")) && o.get("skuId").getAsString().equals(e.getAsJsonObject().get("skuId").getAsString())) {
                    c = o;
                }
            }
            if (c == null) {
                return Reply.fail(500, "商品已不在购物车");
            }
            int num = e.getAsJsonObject().get("num").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("skuId", c.get("skuId").getAsString());
            item.addProperty("snOrderItemId", orderId + "-" + items.size());
            item.addProperty("productName", c.get("productName").getAsString());
            item.addProperty("productImage", c.get("image").getAsString());
            item.addProperty("price", money(price(c)));
            item.addProperty("num", String.valueOf(num));
            item.addProperty("specifications", c.get("clusterName").getAsString());
            item.addProperty("isFactorySend", c.get("isFactorySend").getAsString());
            item.addProperty("after_status", "-1");
            item.addProperty("orderItemStatus", 1);
            item.addProperty("type", 3);
            JsonArray afterSale = new JsonArray();
            afterSale.add(1);
            item.add("afterSaleList", afterSale);
            items.add(item);
            total += price(c) * num;
            s.table("sn_cart").remove(c);
        }
        double quotaUse = r.getInt("isUseQuota") == 1 ? Math.min(quota(s, r.get("userId")), total) : 0;
        JsonObject order = new JsonObject();
        order.addProperty("userId", r.get("userId"));
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", "SN" + orderId);
        order.addProperty("status", 0);
        order.addProperty("active", 0);
        order.addProperty("address", addr.get("region").getAsString() + addr.get("address").getAsString());
        order.addProperty("addressName", addr.get("name").getAsString());
        order.addProperty("phone", addr.get("mobile").getAsString());
        order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        order.addProperty("freightFareFee", "0.00");
        order.addProperty("isConfirm", "0");
        order.addProperty("isSyCard", "0.00");
        order.addProperty("useQuotaId", quotaUse > 0 ? money(quotaUse) : "0");
        order.addProperty("orderFee", money(total - quotaUse));
        order.addProperty("totalFee", money(total));
        order.add("orderItemDTOList", items);
        orders.add(order);
        MallHandler.spendQuota(s, s.userBy("uid", r.get("userId")), quotaUse, order.get("orderNum").getAsString(), "苏宁易购");
        JsonObject data = new JsonObject();
        data.addProperty("orderNum", order.get("orderNum").getAsString());
        data.addProperty("totalFee", money(total));
        data.addProperty("quotaUse", money(quotaUse));
        data.addProperty("cardUse", "0.00");
        data.addProperty("restMoney", money(total - quotaUse));
        return Reply.ok("下单成功", data);
    }

    private static JsonObject order(State s, String field, String value) {
        for (JsonElement e : s.table("sn_orders")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Settles an order whose whole amount the beans and cards covered. */
    private static Object totalDeduct(State s, Request r) {
        JsonObject order = order(s, "orderNum", r.get("orderNum"));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        if (order.get("orderFee").getAsDouble() > 0) {
            return Reply.fail(500, "订单还需支付" + order.get("orderFee").getAsString() + "元");
        }
        return setStatus(s, order, 1, null);
    }

    /** Payment parameters for the app's payment SDK; the order stays unpaid until the payment reports back. */
    private static Object payParams(State s, Request r, boolean wechat) {
        JsonObject order = order(s, "orderNum", r.get("orderNum"));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        if (!wechat) {
            return Reply.ok("", "out_trade_no=" + order.get("orderNum").getAsString() + "&total_amount=" + order.get("orderFee").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("appid", r.get("openId"));
        data.addProperty("partnerid", "stub");
        data.addProperty("prepayid", "prepay-" + order.get("orderNum").getAsString());
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", order.get("orderId").getAsString());
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("paySign", "");
        return Reply.ok("", data);
    }

    /** Detail status (0 unpaid, 1 to ship, 2 to receive, 3 done, 4 cancelled, 5 returned) to the list's status codes. */
    private static String listStatus(int status) {
        switch (status) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "4";
            case 3:
                return "5";
            case 4:
                return "3";
            case 5:
                return "8";
            default:
                return "7";
        }
    }

    private static Object orderList(State s, Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("sn_orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = listStatus(o.get("status").getAsInt());
            if (!o.get("userId").getAsString().equals(r.get("userId"))
                    || !(r.get("orderStatus").isEmpty() || "0".equals(r.get("orderStatus")) || status.equals(r.get("orderStatus")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("orderId", o.get("orderId"));
            row.add("orderNum", o.get("orderNum"));
            row.add("orderFee", o.get("orderFee"));
            row.addProperty("sName", "苏宁易购");
            row.addProperty("status", status);
            row.addProperty("type", "0");
            row.addProperty("active", "0");
            row.addProperty("isGrey", "");
            row.addProperty("isConfirm", o.get("isConfirm").getAsInt());
            JsonArray items = o.getAsJsonArray("orderItemDTOList").deepCopy();
            items.forEach(i -> i.getAsJsonObject().addProperty("after_status", afterLabel(i.getAsJsonObject().get("after_status").getAsString())));
            row.add("orderItemList", items);
            found.add(row);
        }
        found.addAll(MallHandler.orderRows(s, r.get("userId"), r.get("orderStatus")));
        int size = r.getInt("pageSize") > 0 ? r.getInt("pageSize") : 10;
        int from = (Math.max(r.getInt("pageNum"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", page);
        return Reply.ok("", data);
    }

    private static Object orderDetail(State s, Request r) {
        JsonObject order = order(s, "orderId", r.get("orderId"));
        return order == null ? Reply.fail(500, "订单不存在") : Reply.ok("", order);
    }

    private static Object setStatus(State s, JsonObject order, int status, String data) {
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        int now = order.get("status").getAsInt();
        if (status == 4 && now != 0 || status == 3 && now != 2 || status == 1 && now != 0) {
            return Reply.fail(500, "订单状态已变更");
        }
        order.addProperty("status", status);
        if (status == 3) {
            order.addProperty("isConfirm", "1");
        }
        if (status == 4) {
            MallHandler.refundQuota(s, s.userBy("uid", order.get("userId").getAsString()), order.get("useQuotaId").getAsDouble(), order.get("orderNum").getAsString(), "苏宁易购");
        }
        return Reply.ok("操作成功", data);
    }

    private static Object deleteOrder(State s, Request r) {
        JsonObject order = order(s, "orderId", r.get("orderId"));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        s.table("sn_orders").remove(order);
        return Reply.ok("删除成功", null);
    }

    private static Object logistics(State s, Request r) {
        JsonObject order = order(s, "orderNum", r.get("orderNum"));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        return Reply.ok("", order.has("logistics") ? order.get("logistics") : new JsonArray());
    }

    private static JsonObject item(State s, String snOrderItemId) {
        for (JsonElement e : s.table("sn_orders")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("orderItemDTOList")) {
                if (i.getAsJsonObject().get("snOrderItemId").getAsString().equals(snOrderItemId)) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Opens a refund (type 0) or a return (type 1) of an order item with its reason. */
    private static Object afterSale(State s, Request r, String afterStatus, int type) {
        JsonObject item = item(s, r.get("orderItemId"));
        if (item == null) {
            return Reply.fail(500, "订单商品不存在");
        }
        if (!"-1".equals(item.get("after_status").getAsString())) {
            return Reply.fail(500, "已申请售后");
        }
        item.addProperty("after_status", afterStatus);
        item.addProperty("type", type);
        item.addProperty("reason", r.get("reason"));
        item.addProperty("reasonDetail", r.get("reasonDetails"));
        item.addProperty("afterCreateTime", now());
        item.addProperty("afterTime", now());
        return Reply.ok("申请成功", "");
    }

    /** An item's after-sale as OrderReturnInfoActivity shows it; the amount goes back as it was paid (beans first). */
    private static Object progress(State s, String snOrderItemId) {
        JsonObject item = item(s, snOrderItemId);
        if (item == null || !item.has("reason")) {
            return Reply.fail(500, "暂无售后信息");
        }
        JsonObject order = null;
        for (JsonElement e : s.table("sn_orders")) {
            order = e.getAsJsonObject().getAsJsonArray("orderItemDTOList").contains(item) ? e.getAsJsonObject() : order;
        }
        double fee = item.get("price").getAsDouble() * item.get("num").getAsDouble();
        double quota = Math.min(fee, order.get("useQuotaId").getAsDouble());
        JsonObject data = new JsonObject();
        data.addProperty("id", snOrderItemId);
        data.add("status", item.get("after_status"));
        data.add("orderNum", order.get("orderNum"));
        data.add("productName", item.get("productName"));
        data.add("image", item.get("productImage"));
        data.add("num", item.get("num"));
        data.add("name", order.get("addressName"));
        data.add("phone", order.get("phone"));
        data.add("address", order.get("address"));
        data.addProperty("applyFee", money(fee));
        data.addProperty("quotaMoney", money(quota));
        data.addProperty("cardMoney", "0.00");
        data.addProperty("restMoney", money(fee - quota));
        data.addProperty("restName", "支付");
        data.add("reason", item.get("reason"));
        data.add("reasonDetail", item.get("reasonDetail"));
        data.addProperty("logisticsCompany", item.has("expressCompanyName") ? item.get("expressCompanyName").getAsString() : "");
        data.addProperty("logisticsNo", item.has("expressOrderId") ? item.get("expressOrderId").getAsString() : "");
        data.addProperty("isFac", item.get("isFactorySend").getAsInt());
        data.add("createTime", item.get("afterCreateTime"));
        data.add("updateTime", item.get("afterTime"));
        return Reply.ok("", data);
    }

    /** The user's Suning refunds (type 0) and returns (type 1) as rows of the after-sales list (sale type 3, by the item's id). */
    static JsonArray afterSaleRows(State s, String uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("sn_orders")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("orderItemDTOList")) {
                JsonObject item = i.getAsJsonObject();
                if (!e.getAsJsonObject().get("userId").getAsString().equals(uid) || !item.has("reason")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", item.get("snOrderItemId"));
                row.add("afterSaleNo", item.get("snOrderItemId"));
                row.add("createTime", item.get("afterCreateTime"));
                row.add("pic", item.get("productImage"));
                row.add("productName", item.get("productName"));
                row.addProperty("saleType", "3");
                row.addProperty("stepName", afterLabel(item.get("after_status").getAsString()));
                row.addProperty("type", item.get("type").getAsString());
                row.addProperty("typeName", item.get("type").getAsInt() == 1 ? "退货" : "退款");
                rows.add(row);
            }
        }
        return rows;
    }

    /** Keeps each item's review ({"list": [...]}) and marks its order reviewed (9). */
    private static Object evaluate(State s, Request r) {
        JsonArray list = new JsonParser().parse(r.get("list").isEmpty() ? "[]" : r.get("list")).getAsJsonArray();
        if (list.size() == 0) {
            return Reply.fail(500, "请填写评价");
        }
        for (JsonElement e : list) {
            JsonObject order = order(s, "orderId", e.getAsJsonObject().get("orderId").getAsString());
            if (order == null || order.get("status").getAsInt() != 3) {
                return Reply.fail(500, "订单不能评价");
            }
            s.table("sn_evaluates").add(e);
            order.addProperty("status", 9);
        }
        return Reply.ok("评价成功", null);
    }

    /** The after-sale label an order list row shows for an item's status code (" " for none). */
    static String afterLabel(String code) {
        String[] names = {"退款中", "退款完成", "退款失败", "退货中", "", "换货失败", "换货中", "换货成功", "换货失败", "审核中", "已取消", "退款中", "厂送商品同意退货"};
        int i = code.matches("\\d+") ? Integer.parseInt(code) : -1;
        return i >= 0 && i < names.length && !names[i].isEmpty() ? names[i] : " ";
    }

    /** An own-goods return's step, as its detail (AfterDetials) puts it. */
    static String returnStepName(String status) {
        switch (status) {
            case "1":
                return "待审核";
            case "2":
                return "商家已同意";
            case "3":
                return "商家已拒绝";
            case "5":
                return "已寄出";
            case "6":
                return "商家已签收";
            case "7":
                return "已完成";
            default:
                return "待提交";
        }
    }

    /** 200 starts a ride, 201 names the finished ride still to pay, 304 a ride under way (wait for it). */
    private static Object didiTicket(State s, Request r) {
        JsonArray rides = s.table("didi_rides");
        for (JsonElement e : rides) {
            JsonObject ride = e.getAsJsonObject();
            // a finished ride is open until its rest is paid: unpaid, or paying with rest still owed
            boolean owed = "unpaid".equals(ride.get("state").getAsString()) || "paying".equals(ride.get("state").getAsString()) && ride.get("rest").getAsDouble() > 0;
            if (ride.get("uid").getAsString().equals(r.get("uid")) && owed) {
                Map<String, Object> reply = Reply.fail(201, "您有未支付的订单");
                reply.put("data", ride);
                return reply;
            }
        }
        for (JsonElement e : rides) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(r.get("uid")) && "riding".equals(e.getAsJsonObject().get("state").getAsString())) {
                return Reply.fail(304, "您有进行中的行程");
            }
        }
        JsonObject ride = new JsonObject();
        ride.addProperty("uid", r.get("uid"));
        ride.addProperty("order_id", String.valueOf(5000 + rides.size() + 1));
        ride.addProperty("ticket", "T" + ride.get("order_id").getAsString());
        ride.addProperty("state", "riding");
        rides.add(ride);
        return Reply.ok("", ride);
    }

    private static JsonObject lifeOrder(State s, String table, String uid, String orderNo) {
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.has("order_no") && o.get("order_no").getAsString().equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** The amount still to pay by Alipay or WeChat; an order the beans and cards cover is settled here. */
    private static Object cashier(State s, String table, String uid, String orderNo) {
        JsonObject o = lifeOrder(s, table, uid, orderNo);
        if (o == null) {
            return Reply.fail(500, "订单不存在");
        }
        double rest = (o.has("rest") ? o.get("rest") : o.get("pay_money")).getAsDouble();
        if (rest <= 0) {
            o.addProperty("state", "paid");
        }
        return Reply.ok("", rest);
    }

    /** Applies the beans (check 1), at most the ride's quota, to the order before the cashier; they come off the balance once, and go back when a later confirm turns them off. */
    private static Object payConfirm(State s, String table, Request r) {
        JsonObject o = lifeOrder(s, table, r.get("uid"), r.get("order_no"));
        if (o == null) {
            return Reply.fail(500, "订单不存在");
        }
        if ("paid".equals(o.get("state").getAsString())) {
            // a paid order keeps its beans and what it paid
            return Reply.ok("", null);
        }
        double pay = o.get("pay_money").getAsDouble();
        // a ride offers beans up to its quota
        double offered = o.has("quota") ? o.get("quota").getAsDouble() : pay;
        String type = "didi_rides".equals(table) ? "滴滴出行" : "美团外卖";
        // beans once applied stay on the order; a later confirm doesn't take them again
        double beans = o.has("wquota") ? o.get("wquota").getAsDouble() : 0;
        if (beans > 0 && r.getInt("check") == 0) {
            MallHandler.refundQuota(s, s.userBy("uid", r.get("uid")), beans, r.get("order_no"), type);
            o.remove("wquota");
            beans = 0;
        } else if (beans == 0 && r.getInt("check") == 1) {
            beans = Math.min(Math.min(quota(s, r.get("uid")), offered), pay);
            MallHandler.spendQuota(s, s.userBy("uid", r.get("uid")), beans, r.get("order_no"), type);
            o.addProperty("wquota", money(beans));
        }
        o.addProperty("rest", money(pay - beans));
        o.addProperty("state", "paying");
        return Reply.ok("", null);
    }

    private static Object lifeAlipay(State s, Request r) {
        for (JsonElement e : s.table("life_orders")) {
            if (e.getAsJsonObject().get("order_no").getAsString().equals(r.get("ordernum"))) {
                return Reply.ok("", "out_trade_no=" + r.get("ordernum") + "&total_amount=" + r.get("price"));
            }
        }
        return Reply.fail(500, "订单不存在");
    }

    /** The finished ride the DiDi page names (its order_id in the data JSON), with the user's beans. */
    private static Object didiOrder(State s, Request r) {
        JsonObject sent;
        try {
            sent = new JsonParser().parse(r.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail(500, "订单数据有误");
        }
        for (JsonElement e : s.table("didi_rides")) {
            JsonObject ride = e.getAsJsonObject();
            if (ride.get("uid").getAsString().equals(r.get("uid")) && sent.has("order_id") && ride.get("order_id").getAsString().equals(sent.get("order_id").getAsString())) {
                ride.addProperty("quota", money(quota(s, r.get("uid"))));
                return Reply.ok("", ride);
            }
        }
        return Reply.fail(500, "订单不存在");
    }

    /** The entry URL of a Meituan (1), Maoyan (2) or Dianping (5) channel for the user. */
    private static Object meituanAccess(State s, Request r) {
        for (JsonElement e : s.table("meituan_channels")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(r.get("type"))) {
                return Reply.ok("", e.getAsJsonObject().get("url").getAsString() + "?uid=" + r.get("uid"));
            }
        }
        return Reply.fail(500, "暂未开通");
    }

    /** The order a Meituan pay page's content names, with the user's beans and those the order already holds. */
    private static Object meituanOrder(State s, Request r) {
        for (JsonElement e : s.table("life_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(r.get("uid")) && o.has("content") && o.get("content").getAsString().equals(r.get("content"))) {
                JsonObject data = new JsonObject();
                data.add("order_no", o.get("order_no"));
                data.add("pay_money", o.get("pay_money"));
                data.addProperty("quota", money(quota(s, r.get("uid")) + (o.has("wquota") ? o.get("wquota").getAsDouble() : 0)));
                return Reply.ok("", data);
            }
        }
        return Reply.fail(500, "订单不存在");
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    private static JsonObject returnOf(State s, String uid, String csnum) {
        for (JsonElement e : s.table("order_returns")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.get("csnum").getAsString().equals(csnum)) {
                return o;
            }
        }
        return null;
    }

    /** Opens an own-goods after-sale (method 1 return, 2 exchange, 3 refund) for one product of an order; data is its number. */
    private static Object openReturn(State s, Request r) {
        for (JsonElement e : s.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("orderNum").getAsString().equals(r.get("ordernum")) || !order.get("uid").getAsString().equals(r.get("uid"))) {
                continue;
            }
            for (JsonElement pe : order.getAsJsonArray("product")) {
                JsonObject p = pe.getAsJsonObject();
                if (!p.get("pid").getAsString().equals(r.get("pid"))) {
                    continue;
                }
                JsonObject product = new JsonObject();
                product.add("address", order.get("address"));
                product.add("maxnum", p.get("num"));
                product.add("name", p.get("name"));
                product.add("spec", p.get("specifications"));
                product.add("price", p.get("price"));
                product.add("pic", p.get("pic"));
                JsonObject ret = new JsonObject();
                ret.addProperty("csnum", "CS" + (s.table("order_returns").size() + 1) + System.currentTimeMillis() % 100000);
                ret.addProperty("uid", r.get("uid"));
                ret.addProperty("status", "0");
                ret.addProperty("type", r.get("method"));
                ret.add("ordernum", order.get("orderNum"));
                ret.add("pid", p.get("pid"));
                ret.addProperty("shopAddress", "江苏省南京市苏鹰自营售后部");
                ret.addProperty("tel", "4000000000");
                ret.addProperty("create_time", now());
                ret.add("product", product);
                ret.add("reason", new JsonArray());
                ret.add("returnPic", new JsonArray());
                ret.add("history", new JsonArray());
                s.table("order_returns").add(ret);
                return Reply.ok("", ret.get("csnum").getAsString());
            }
        }
        return Reply.fail(500, "订单商品不存在");
    }

    private static void history(JsonObject ret, String message) {
        JsonObject h = new JsonObject();
        JsonArray lines = new JsonArray();
        lines.add(message);
        h.add("message", lines);
        h.addProperty("date", now());
        ret.getAsJsonArray("history").add(h);
    }

    private static Object completeReturn(State s, Request r) {
        JsonObject ret = returnOf(s, r.get("uid"), r.get("csnum"));
        if (ret == null || !"0".equals(ret.get("status").getAsString())) {
            return Reply.fail(500, "售后单不存在");
        }
        String[] reasons = {"", "", "商品质量问题", "商品过期/接近有效期", "商品发错", "其他"};
        int reason = r.getInt("reason");
        ret.getAsJsonArray("reason").add(reason >= 2 && reason <= 5 ? reasons[reason] : "其他");
        for (String pic : r.get("pic").split(",")) {
            if (!pic.isEmpty()) {
                ret.getAsJsonArray("returnPic").add(pic);
            }
        }
        ret.addProperty("returnMessage", r.get("returnmessage"));
        ret.getAsJsonObject("product").addProperty("maxnum", r.get("num"));
        ret.addProperty("status", "1");
        markProduct(s, ret, ret.get("csnum").getAsString());
        history(ret, "提交申请：" + r.get("returnmessage"));
        return Reply.ok("提交成功", null);
    }

    /** Moves an after-sale on from one status to the next (2 agreed → 5 sent back with the courier; 6 received → 7 done). */
    private static Object returnStep(State s, Request r, String from, String to) {
        JsonObject ret = returnOf(s, r.get("uid"), r.get("csnum"));
        if (ret == null || !from.equals(ret.get("status").getAsString())) {
            return Reply.fail(500, "售后状态已变更");
        }
        if ("5".equals(to)) {
            ret.addProperty("etype", r.get("etype"));
            ret.addProperty("enum", r.get("enum"));
        }
        ret.addProperty("status", to);
        history(ret, "5".equals(to) ? "已寄回：" + r.get("etype") + " " + r.get("enum") : "确认收货");
        return Reply.ok("操作成功", null);
    }

    private static Object clearReturn(State s, Request r) {
        JsonObject ret = returnOf(s, r.get("uid"), r.get("csnum"));
        if (ret == null) {
            return Reply.fail(500, "售后单不存在");
        }
        s.table("order_returns").remove(ret);
        markProduct(s, ret, "0");
        return Reply.ok("已取消申请", null);
    }

    /** Sets the after-sale (its number, or "0" for none) on the order product a return is for. */
    private static void markProduct(State s, JsonObject ret, String after) {
        for (JsonElement e : s.table("mall_orders")) {
            if (ret.has("ordernum") && e.getAsJsonObject().get("orderNum").getAsString().equals(ret.get("ordernum").getAsString())) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("product")) {
                    if (p.getAsJsonObject().get("pid").getAsString().equals(ret.get("pid").getAsString())) {
                        p.getAsJsonObject().addProperty("after", after);
                    }
                }
            }
        }
    }

    private static String invoiceStatus(JsonObject order) {
        return order.has("invoiceStatus") ? order.get("invoiceStatus").getAsString() : "0";
    }

    /** The user's finished Suning orders with their invoice status (0 to issue, 1 in review, 2 issued, 3 rejected), 10 a page. */
    private static Object invoiceOrders(State s, Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("sn_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("userId").getAsString().equals(r.get("userId")) || o.get("status").getAsInt() != 3
                    || !r.get("status").isEmpty() && !invoiceStatus(o).equals(r.get("status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("orderId", o.get("orderId"));
            row.add("orderNum", o.get("orderNum"));
            row.add("orderFee", o.get("orderFee"));
            row.addProperty("sName", "苏宁易购");
            row.addProperty("invoiceStatus", invoiceStatus(o));
            row.addProperty("reason", o.has("invoiceReason") ? o.get("invoiceReason").getAsString() : "");
            row.add("orderItemList", o.get("orderItemDTOList"));
            found.add(row);
        }
        int from = (Math.max(r.getInt("page"), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + 10, found.size()); i++) {
            page.add(found.get(i));
        }
        Map<String, Object> reply = Reply.ok("", page);
        reply.put("totalPages", Math.max((found.size() + 9) / 10, 1));
        return reply;
    }

    private static Object invoiceRequest(State s, Request r) {
        JsonObject order = order(s, "orderNum", r.get("orderNum"));
        if (order == null || order.get("status").getAsInt() != 3) {
            return Reply.fail(500, "订单不能开票");
        }
        if (!"0".equals(invoiceStatus(order)) && !"3".equals(invoiceStatus(order))) {
            return Reply.fail(500, "已申请开票");
        }
        order.addProperty("invoiceStatus", "1");
        order.addProperty("invoiceTitle", r.get("cname"));
        return Reply.ok("申请成功", null);
    }
}
