package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/** Stand-in server: the mine pages (account, wallet, invoices, favourites, feedback, settings). */
final class MineHandler {
    /** Slider captcha: picture size, piece size, and how far (in picture pixels) a drop may miss. */
    private static final int W = 310, H = 155, PIECE = 50, TOLERANCE = 5;
    private static final Random RANDOM = new Random();

    private MineHandler() {
    }

    static void register(StubServer server) {
        State s = server.state;
        s.users.addAll(s.table("mine_users"));
        // slider captcha and SMS codes (VerifyService)
        server.route("system/get", r -> captcha(s));
        server.route("system/sendCodeCheck", r -> sendCodeCheck(s, r));
        server.route("user/checkUserExit", r -> s.userBy("mobile", r.get("mobile")) == null
                ? Reply.ok("", null) : Reply.fail(500, "该手机号已注册"));
        server.route("user/userRegistApp", r -> register(s, r));
        server.route("user/updateUserPasswordApp", r -> resetPassword(s, r));
        server.route("user/changePhone", r -> changePhone(s, r));
        server.route("per-entry/updateMobileApp", r -> updateMobile(s, r));
        // profile, personnel file, logged-in devices (MineSevice, RenziService)
        server.route("UserCenter/user_info_update", r -> editUser(s, r));
        server.route("per-entry/perdetail", r -> personnelFile(s, r));
        server.route("System/Equipment_Login_Info", r -> Reply.ok("", rows(s.table("devices"), "uid", r.get("uid"))));
        server.route("System/Equipment_Login_Info_Delete", r -> deleteDevices(s, r));
        server.route("System/Equipment_Message_Info", r -> protect(s, r.get("uid"), null));
        server.route("System/Equipment_Login_Protect", r -> protect(s, r.get("uid"), r.get("is_protect")));
        // wallet: the Ping An account, bound cards, one-time codes, transfers (NewService)
        server.route("bank/getJobCode", r -> Reply.ok("", s.table("occupations")));
        server.route("bank/uploadImageToRsbAndPingan", r -> Reply.ok("", fileId()));
        server.route("bank/sendMessage", r -> otp(s, r.get("mobileNo")));
        server.route("bank/createAccount", r -> createAccount(s, r));
        server.route("bank/listUserBank", r -> cardList(s, r.get("userId")));
        server.route("bank/listUserBank2", r -> Reply.ok("", rows(s.table("bank_cards"), "uid", r.get("userId"))));
        server.route("bank/checkUserBankNo", r -> bankName(s, r.get("accountNo")));
        server.route("bank/authUser", r -> bindCard(s, r));
        server.route("bank/deleteUserBank", r -> deleteCard(s, r));
        server.route("bank/sendMessage2", r -> otp(s, r.get("userId")));
        server.route("bank/sendMessage3", r -> otp(s, r.get("userId")));
        server.route("bank/queryAccountBalance", r -> balance(s, r));
        server.route("bank/transferToUserBank", r -> transfer(s, r));
        server.route("bank/transferResultList", r -> bills(s, r));
        server.route("bank/transferResultListInfo", r -> bill(s, r.get("userId"), r.get("id")));
        // favourites, feedback (OfficeService, MineSevice)
        server.route("MallV1_4/collectionList", r -> collections(s, r.get("uid")));
        server.route("UserCenter/feedback", r -> feedback(s, r));
        // the video meeting's version (MineSevice)
        server.route("version/videoVersion", r -> videoVersion(s, r));
        // files the app downloads (attachments, APKs), served as stored
        for (JsonElement f : s.table("files")) {
            server.route(str(f, "path"), r -> new Reply.Bytes(str(f, "path"), str(f, "content").getBytes(StandardCharsets.UTF_8)));
        }
    }

    static String str(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            if (str(e, field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new puzzle: the piece's place is kept under the token until a check uses it up. */
    private static Object captcha(State s) {
        int x = PIECE + RANDOM.nextInt(W - 2 * PIECE);
        BufferedImage cover = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cover.createGraphics();
        g.setColor(new Color(0x6699CC));
        g.fillRect(0, 0, W, H);
        g.setColor(Color.WHITE);
        g.fillRect(x, PIECE, PIECE, PIECE);
        BufferedImage piece = new BufferedImage(PIECE, H, BufferedImage.TYPE_INT_ARGB);
        g = piece.createGraphics();
        g.setColor(new Color(0x336699));
        g.fillRect(0, PIECE, PIECE, PIECE);
        JsonObject puzzle = new JsonObject();
        puzzle.addProperty("token", UUID.randomUUID().toString());
        puzzle.addProperty("secretKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        puzzle.addProperty("x", x);
        s.table("captchas").add(puzzle);
        JsonObject data = new JsonObject();
        data.add("token", puzzle.get("token"));
        data.add("secretKey", puzzle.get("secretKey"));
        data.addProperty("originalImageBase64", png(cover));
        data.addProperty("jigsawImageBase64", png(piece));
        return Reply.ok("", data);
    }

    private static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Checks the dropped piece and, when it sits in place, "sends" the SMS code for the purpose (type). */
    private static Object sendCodeCheck(State s, Request r) {
        JsonArray captchas = s.table("captchas");
        JsonObject puzzle = find(captchas, "token", r.get("token"));
        if (puzzle == null) {
            return Reply.fail(500, "验证码已失效");
        }
        captchas.remove(puzzle);
        double x;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(str(puzzle, "secretKey").getBytes(StandardCharsets.UTF_8), "AES"));
            String point = new String(cipher.doFinal(Base64.getMimeDecoder().decode(r.get("pointJson"))), StandardCharsets.UTF_8);
            x = new JsonParser().parse(point).getAsJsonObject().get("x").getAsDouble();
        } catch (Exception e) {
            return Reply.fail(500, "验证失败");
        }
        if (Math.abs(x - puzzle.get("x").getAsInt()) > TOLERANCE) {
            return Reply.fail(500, "验证失败，请重试");
        }
        String mobile = r.get("mobile");
        boolean known = s.userBy("mobile", mobile) != null;
        int type = r.getInt("type");
        if (type == 4 && known) {
            return Reply.fail(1031, "该手机号已注册");
        }
        if (type == 5 && !known) {
            return Reply.fail(1031, "该手机号未注册");
        }
        if ((type == 6 || type == 12) && known) {
            return Reply.fail(1031, "该手机号已被使用");
        }
        JsonArray sent = s.table("sms_sent");
        JsonObject old = find(sent, "mobile", mobile);
        if (old != null) {
            sent.remove(old);
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", str(s.table("sms_gateway").get(0), "code"));
        sent.add(sms);
        return done("验证码已发送");
    }

    /** The "done" reply of the calls whose screens test for code 1. */
    private static Object done(String msg) {
        Map<String, Object> reply = Reply.ok(msg, null);
        reply.put("code", 1);
        return reply;
    }

    /** True, and the code used up, when the last code sent to the phone is the one given. */
    private static boolean useCode(State s, String mobile, String code) {
        JsonObject sms = find(s.table("sms_sent"), "mobile", mobile);
        if (sms == null || !str(sms, "code").equals(code)) {
            return false;
        }
        s.table("sms_sent").remove(sms);
        return true;
    }

    private static Object register(State s, Request r) {
        String mobile = r.get("mobile");
        if (s.userBy("mobile", mobile) != null) {
            return Reply.fail(500, "该手机号已注册");
        }
        if (!useCode(s, mobile, r.get("code"))) {
            return Reply.fail(500, "验证码错误");
        }
        int uid = 0;
        for (JsonElement e : s.users) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(uid + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", r.get("password"));
        user.addProperty("realname", "");
        user.add("companies", new JsonArray());
        s.users.add(user);
        return Reply.ok("注册成功", null);
    }

    private static Object resetPassword(State s, Request r) {
        JsonObject user = s.userBy("mobile", r.get("mobile"));
        if (user == null) {
            return Reply.fail(500, "该手机号未注册");
        }
        if (!useCode(s, r.get("mobile"), r.get("code"))) {
            return Reply.fail(500, "验证码错误");
        }
        user.addProperty("password", r.get("password"));
        return Reply.ok("密码修改成功", null);
    }

    /** Moves an account to a new phone when the person, company and customer manager match its records. */
    private static Object changePhone(State s, Request r) {
        JsonObject user = s.userBy("mobile", r.get("oldPhone"));
        boolean inCompany = false;
        if (user != null) {
            for (JsonElement e : user.getAsJsonArray("companies")) {
                inCompany |= str(s.company(e.getAsJsonObject().get("corporate_id").getAsInt()), "corporate_name").equals(r.get("companyName"));
            }
        }
        if (!inCompany || !str(user, "realname").equals(r.get("name")) || !str(user, "idcard").equals(r.get("cardId"))
                || !str(user, "manager").equals(r.get("manager"))) {
            return Reply.fail(500, "身份信息不符");
        }
        if (!useCode(s, r.get("newPhone"), r.get("newPhoneCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        user.addProperty("mobile", r.get("newPhone"));
        return Reply.ok("手机号已更换，请重新登录", null);
    }

    private static Object updateMobile(State s, Request r) {
        JsonObject user = s.userBy("uid", r.get("uid"));
        if (user == null) {
            return Reply.fail(500, "用户不存在");
        }
        if (!useCode(s, r.get("newmobile"), r.get("code"))) {
            return Reply.fail(500, "验证码错误");
        }
        user.addProperty("mobile", r.get("newmobile"));
        return done("修改成功");
    }

    static JsonArray rows(JsonArray table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table) {
            if (str(e, field).equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static Object editUser(State s, Request r) {
        JsonObject user = s.userBy("uid", r.get("uid"));
        if (user == null) {
            return Reply.fail(500, "用户不存在");
        }
        for (String field : new String[]{"pic", "sex", "birth", "landline", "email"}) {
            user.addProperty(field, r.get(field));
        }
        return Reply.ok("修改成功", null);
    }

    /** The personnel file: the record's fields, listed per section (field0 … field7) by the section's field names. */
    private static Object personnelFile(State s, Request r) {
        JsonObject reply = new JsonObject();
        JsonObject file = null;
        for (JsonElement e : rows(s.table("personnel"), "user_id", r.get("user_id"))) {
            if (str(e, "corporate_id").equals(r.get("corporate_id"))) {
                file = e.getAsJsonObject();
            }
        }
        if (file == null) {
            reply.addProperty("code", "0");
            reply.addProperty("msg", "暂无档案");
            file = new JsonObject();
        } else {
            reply.addProperty("code", "1");
            reply.addProperty("msg", "");
        }
        JsonObject data = new JsonObject();
        for (int i = 0; i <= 7; i++) {
            JsonArray section = new JsonArray();
            for (JsonElement f : rows(s.table("personnel_fields"), "section", String.valueOf(i))) {
                String name = str(f, "fieldName");
                if (file.has(name)) {
                    section.add(f);
                    data.add(name, file.get(name));
                }
            }
            reply.add("field" + i, section);
        }
        reply.add("data", data);
        return reply;
    }

    private static Object deleteDevices(State s, Request r) {
        JsonArray devices = s.table("devices");
        for (String id : r.get("rid").split(",")) {
            JsonObject device = find(devices, "id", id);
            if (device != null && str(device, "uid").equals(r.get("uid"))) {
                devices.remove(device);
            }
        }
        return Reply.ok("删除成功", null);
    }

    /** Login protection of a user (1 on, 2 off), set when a value is given. */
    private static Object protect(State s, String uid, String value) {
        JsonObject user = s.userBy("uid", uid);
        if (user == null) {
            return Reply.fail(500, "用户不存在");
        }
        if (value != null) {
            user.addProperty("is_protect", Integer.parseInt(value));
            return Reply.ok(value.equals("1") ? "已开启登录保护" : "已关闭登录保护", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_protect", user.has("is_protect") ? user.get("is_protect").getAsInt() : 2);
        return Reply.ok("", data);
    }


    private static JsonObject fileId() {
        JsonObject data = new JsonObject();
        data.addProperty("fileId", UUID.randomUUID().toString());
        data.addProperty("completepath", "");
        return data;
    }

    /** A one-time code order for the user or phone; the code is the SMS gateway's. */
    private static Object otp(State s, String owner) {
        JsonObject order = new JsonObject();
        order.addProperty("owner", owner);
        order.addProperty("otpOrderNo", UUID.randomUUID().toString());
        order.addProperty("businessNo", UUID.randomUUID().toString());
        order.addProperty("imageOrderNo", UUID.randomUUID().toString());
        s.table("bank_otps").add(order);
        return Reply.ok("验证码已发送", order);
    }

    /** True, and the order used up, when the code is the one sent for the order. */
    private static boolean useOtp(State s, String otpOrderNo, String value) {
        JsonObject order = find(s.table("bank_otps"), "otpOrderNo", otpOrderNo);
        if (order == null || !str(s.table("sms_gateway").get(0), "code").equals(value)) {
            return false;
        }
        s.table("bank_otps").remove(order);
        return true;
    }

    private static int nextId(JsonArray table, String field) {
        int id = 0;
        for (JsonElement e : table) {
            id = Math.max(id, e.getAsJsonObject().get(field).getAsInt());
        }
        return id + 1;
    }

    /** A bank id that neither the accounts nor the cards use: deleting by it finds the one meant. */
    private static int bankId(State s) {
        return Math.max(nextId(s.table("bank_accounts"), "projectUserBankId"), nextId(s.table("bank_cards"), "projectUserBankId"));
    }

    private static Object createAccount(State s, Request p) {
        String uid = p.get("thirdId");
        if (!useOtp(s, p.get("otpOrderNo"), p.get("otpValue"))) {
            return Reply.fail(500, "验证码错误");
        }
        if (find(s.table("bank_accounts"), "uid", uid) != null) {
            return Reply.fail(500, "已开通电子账户");
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("projectUserBankId", bankId(s));
        account.addProperty("name", p.get("trueName"));
        account.addProperty("bankName", "平安银行");
        account.addProperty("bankCode", "6230" + String.format("%012d", RANDOM.nextInt(1000000000)));
        account.addProperty("bankMobile", p.get("mobileNo"));
        account.addProperty("color", "#E8541E");
        account.addProperty("back", "");
        account.addProperty("balance", "0.00");
        s.table("bank_accounts").add(account);
        return Reply.ok("开户成功", new JsonObject());
    }

    private static Object cardList(State s, String uid) {
        JsonObject data = new JsonObject();
        JsonArray account = rows(s.table("bank_accounts"), "uid", uid);
        data.add("defaultCard", account);
        data.add("noDefaultCard", rows(s.table("bank_cards"), "uid", uid));
        return Reply.ok("", data);
    }

    private static Object bankName(State s, String accountNo) {
        for (JsonElement e : s.table("bank_bins")) {
            if (accountNo.startsWith(str(e, "prefix"))) {
                JsonObject data = new JsonObject();
                data.add("bankName", e.getAsJsonObject().get("bankName"));
                return Reply.ok("", data);
            }
        }
        return Reply.fail(500, "无法识别该银行卡");
    }

    private static Object bindCard(State s, Request r) {
        if (find(s.table("bank_cards"), "bankCode", r.get("accountNo")) != null) {
            return Reply.fail(500, "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        card.addProperty("uid", r.get("userId"));
        card.addProperty("projectUserBankId", bankId(s));
        card.addProperty("name", r.get("name"));
        card.addProperty("bankName", r.get("bank"));
        card.addProperty("bankCode", r.get("accountNo"));
        card.addProperty("bankMobile", r.get("bankMobile"));
        card.addProperty("color", "#3A7BD5");
        card.addProperty("back", "");
        s.table("bank_cards").add(card);
        return Reply.ok("绑定成功", new JsonObject());
    }

    private static Object deleteCard(State s, Request r) {
        for (String table : new String[]{"bank_accounts", "bank_cards"}) {
            for (JsonElement e : rows(s.table(table), "uid", r.get("userId"))) {
                if (str(e, "projectUserBankId").equals(r.get("projectUserBankId"))) {
                    s.table(table).remove(e);
                    JsonObject data = new JsonObject();
                    data.add("bankName", e.getAsJsonObject().get("bankName"));
                    return Reply.ok("删除成功", data);
                }
            }
        }
        return Reply.fail(500, "银行卡不存在");
    }

    private static Object balance(State s, Request r) {
        JsonObject account = find(s.table("bank_accounts"), "uid", r.get("userId"));
        if (account == null) {
            return Reply.fail(500, "未开通电子账户");
        }
        if (!useOtp(s, r.get("otpOrderNo"), r.get("otpValue"))) {
            return Reply.fail(500, "验证码错误");
        }
        JsonObject data = new JsonObject();
        data.add("banlace", account.get("balance"));
        return Reply.ok("", data);
    }

    /** Pays the amount from the user's account to the bound card and records the bill. */
    private static Object transfer(State s, Request r) {
        JsonObject account = find(s.table("bank_accounts"), "uid", r.get("userId"));
        if (account == null) {
            return Reply.fail(500, "未开通电子账户");
        }
        if (!useOtp(s, r.get("otpOrderNo"), r.get("otpValue"))) {
            return Reply.fail(500, "验证码错误");
        }
        BigDecimal amount = new BigDecimal(r.get("amount"));
        BigDecimal balance = new BigDecimal(str(account, "balance"));
        if (amount.compareTo(balance) > 0) {
            return Reply.fail(500, "余额不足");
        }
        account.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId(s.table("bills"), "id"));
        bill.addProperty("uid", r.get("userId"));
        bill.addProperty("amount", amount.setScale(2).toPlainString());
        bill.addProperty("status", 1);
        bill.addProperty("createDate", now);
        bill.addProperty("updateDate", now);
        bill.add("fromName", account.get("name"));
        bill.add("fromAccount", account.get("bankCode"));
        bill.addProperty("receiveName", r.get("accountName"));
        bill.addProperty("receiveBank", r.get("toAccountBank"));
        bill.addProperty("receiptAccount", r.get("toAccountNo"));
        bill.addProperty("orderSerialNo", UUID.randomUUID().toString().replace("-", ""));
        bill.addProperty("remark", r.get("remark"));
        bill.addProperty("failureReason", "");
        s.table("bills").add(bill);
        JsonObject data = new JsonObject();
        data.add("id", bill.get("id"));
        return Reply.ok("提现成功", data);
    }

    /** The user's bills, newest first, a page at a time. */
    private static Object bills(State s, Request r) {
        JsonArray mine = rows(s.table("bills"), "uid", r.get("userId"));
        int size = r.getInt("pageSize"), from = (r.getInt("pageNo") - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - from; i >= 0 && i > mine.size() - 1 - from - size; i--) {
            list.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasNextPage", from + size < mine.size());
        data.add("list", list);
        return Reply.ok("", data);
    }

    private static Object bill(State s, String uid, String id) {
        JsonObject bill = find(rows(s.table("bills"), "uid", uid), "id", id);
        return bill == null ? Reply.fail(500, "账单不存在") : Reply.ok("", bill);
    }

    /** The user's favourite goods with their product's name, picture and price. */
    private static Object collections(State s, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement c : rows(s.table("mall_collections"), "uid", uid)) {
            JsonObject p = find(s.table("mall_products"), "sku", str(c, "skuid"));
            if (p != null) {
                JsonObject item = new JsonObject();
                item.add("sku", p.get("sku"));
                item.add("pid", p.get("pid"));
                item.add("name", p.get("name"));
                item.add("pic", p.get("pic"));
                item.add("price", p.get("price"));
                item.addProperty("type", str(c, "type"));
                item.addProperty("co_type", str(c, "co_type"));
                list.add(item);
            }
        }
        return Reply.ok("", list);
    }

    private static Object feedback(State s, Request r) {
        if (s.userBy("uid", r.get("uid")) == null) {
            return Reply.fail(500, "用户不存在");
        }
        JsonObject f = new JsonObject();
        for (String field : new String[]{"uid", "feedtype", "content", "pic", "contact"}) {
            f.addProperty(field, r.get(field));
        }
        s.table("feedback").add(f);
        return Reply.ok("反馈成功", null);
    }

    /** The newest video version of the type above the app's code, or 400 when the app has the newest. */
    private static Object videoVersion(State s, Request r) {
        JsonObject newest = null;
        for (JsonElement v : s.table("videoVersions")) {
            if (str(v, "type").equals(r.get("type")) && v.getAsJsonObject().get("code").getAsInt() > (newest == null ? r.getInt("code") : newest.get("code").getAsInt())) {
                newest = v.getAsJsonObject();
            }
        }
        return newest == null ? Reply.fail(400, "已是最新版本") : Reply.ok("", newest);
    }
}
