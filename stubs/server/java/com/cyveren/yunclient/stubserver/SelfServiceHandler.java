package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server: HR self-service (salary behind its password, social insurance, housing fund, tax,
 * leave balances, announcements, company rules, messages, policy, hospitals, affairs, news detail).
 */
final class SelfServiceHandler {
    private SelfServiceHandler() {
    }

    static void register(StubServer server) {
        State s = server.state;
        server.route("HRCenter/hrc_wages_pwd_set", r -> auth(s, r, u -> setSalaryPwd(u, r)));
        server.route("HRCenter/hrc_xzcxpwd_check", r -> auth(s, r, u -> checkSalaryPwd(u, r)));
        server.route("salaryUser/getSalarySumByTime", r -> auth(s, r, u -> salarySum(s, r)));
        server.route("HRCenterV1_4/hrc_wages_my_v1_4_confirm", r -> auth(s, r, u -> salaryConfirm(s, r)));
        server.route("HRCenterV1_4/hrc_wages_my_v1_4_feedback", r -> auth(s, r, u -> salaryFeedback(s, r)));
        server.route("socialEmpPay/getEmpSocialList", r -> auth(s, r, u -> social(s, r)));
        server.route("salaryPay/getEmpTaxSum", r -> auth(s, r, u -> tax(s, r)));
        server.route("myeaatd/selectAllVacation", r -> auth(s, r, u -> vacation(s, r)));
        server.route("announcement/selectAll", r -> auth(s, r, u -> board(s, r)));
        server.route("announcement/selectOne", r -> auth(s, r, u -> boardOne(s, r)));
        server.route("announcement/regPage", r -> auth(s, r, u -> rules(s, r)));
        server.route("announcement/getRegOne", r -> auth(s, r, u -> ruleOne(s, r)));
        server.route("message/getMessageListAppNew", r -> auth(s, r, u -> messages(s, r)));
        server.route("message/updMessage", r -> auth(s, r, u -> readMessage(s, r)));
        server.route("message/deleteMessages", r -> auth(s, r, u -> deleteMessages(s, r)));
        server.route("HRCenter/hrc_p_menu_all", r -> auth(s, r, u -> policyTabs(s)));
        server.route("HRCenter/hrc_p_menu_sifting", r -> auth(s, r, u -> policies(s, r)));
        server.route("HRCenter/hrc_articles_search", r -> auth(s, r, u -> Reply.ok("", filter(s.table("policies"), e -> str(e, "title").contains(r.get("condition"))))));
        server.route("HRCenter/hrc_more_inquiry_detail", r -> auth(s, r, u -> hospitals(s, r)));
        server.route("HRCenter/hrc_more_inquiry_hospital_search", r -> auth(s, r, u -> Reply.ok("", filter(s.table("hospitals"), e -> str(e, "name").contains(r.get("name"))))));
        server.route("HRCenter/hrc_affair_sub", r -> auth(s, r, u -> submitAffair(s, u, r)));
        server.route("HRCenter/hrc_affair_my", r -> auth(s, r, u -> r.get("aid").isEmpty() ? affairs(s, r, "uid") : affair(s, "aid", r.get("aid"), "")));
        server.route("HRCenter/hrc_affair_conducts", r -> auth(s, r, u -> r.get("afcid").isEmpty() ? affairs(s, r, "csuid") : affair(s, "afcid", r.get("afcid"), r.get("uid"))));
        server.route("HRCenter/hrc_affair_do", r -> auth(s, r, u -> doAffair(s, r)));
        server.route("HRCenter/hrc_affair_revoke", r -> auth(s, r, u -> revokeAffair(s, r)));
        server.route("HRCenter/hrc_affair_urge", r -> auth(s, r, u -> find(s.table("affairs"), "aid", r.get("aid")) == null
                ? Reply.fail(500, "事务不存在") : Reply.ok("已催办", new JsonObject())));
        server.route("article/appgetOne", r -> auth(s, r, u -> news(s, r)));
        server.route("announcement/selectAllType", r -> auth(s, r, u -> boardTypes(s, r)));
        server.route("remarks/unnoraml", r -> auth(s, r, u -> abnormalDays(s, r)));
        server.route("attendanceLi/show_record", r -> auth(s, r, u -> showRecord(s, r)));
        server.route("Remarks/getLeaveApproval", r -> auth(s, r, u -> leaves(s, r)));
        server.route("appointmentApply/addAttendanceApply", r -> auth(s, r, u -> addAppeal(s, u, r)));
        server.route("remarks/cancle", r -> auth(s, r, u -> cancelAppeal(s, r)));
        server.route("remarks/work_show_list", r -> auth(s, r, u -> shiftMonth(s, r)));
        server.route("HRCenter1_5_1/new_work_show_detail", r -> auth(s, r, u -> shiftDay(s, r)));
        server.route("HRCenter1_5_1/be_changed_person", r -> auth(s, r, u -> swapPeople(s, r)));
        server.route("HRCenter1_5_1/change_work", r -> auth(s, r, u -> addSwap(s, u, r)));
        server.route("electron/contract/selectMyCount", r -> auth(s, r, u -> myContracts(s, r)));
        server.route("electron/contract/getPageContract", r -> auth(s, r, u -> contractPage(s, r)));
        server.route("electron/contract/selectOne", r -> auth(s, r, u -> contract(s, r)));
        server.route("electron/contract/invokeExtSign", r -> auth(s, r, u -> sign(s, r)));
        server.route("electron/contract/checkcaNew", r -> auth(s, r, u -> verified(s, r.get("uid")) ? codeOne("") : Reply.fail(1027, "请先完成实名认证")));
        server.route("electron/contract/get_person_verify_url", r -> auth(s, r, u -> verifyUrl(r)));
        server.route("electron/contract/person_verify", r -> personVerify(s, r));
        server.route("electron/contract/check_again_real", r -> auth(s, r, u -> verified(s, r.get("uid")) ? codeOne("认证成功") : Reply.fail(500, "实名认证未完成")));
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

    private static JsonArray filter(JsonArray table, Predicate<JsonElement> keep) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table) {
            if (keep.test(e)) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray page(JsonArray found, int pageNo, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = (Math.max(pageNo, 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            list.add(found.get(i));
        }
        return list;
    }

    private static Map<String, Object> pageInfo(JsonObject pageInfo) {
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("pageInfo", pageInfo);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    // Salary

    private static Object setSalaryPwd(JsonObject user, Request r) {
        if (r.get("xzcxpwd").isEmpty()) {
            return Reply.fail(500, "请输入薪资密码");
        }
        user.addProperty("xzcxpwd", r.get("xzcxpwd"));
        return Reply.ok("设置成功", new JsonObject());
    }

    private static Object checkSalaryPwd(JsonObject user, Request r) {
        if (str(user, "xzcxpwd").isEmpty() || !str(user, "xzcxpwd").equals(r.get("xzcxpwd"))) {
            return Reply.fail(500, "薪资密码错误");
        }
        return Reply.ok("", new JsonObject());
    }

    private static Object salarySum(State s, Request r) {
        String begin = r.get("beginTime").trim();
        String end = r.get("endTime").trim();
        JsonArray slips = filter(s.table("salarySlips"), e -> str(e, "uid").equals(r.get("userId"))
                && str(e, "month").compareTo(begin) >= 0 && str(e, "month").compareTo(end) <= 0);
        double total = 0;
        for (JsonElement slip : slips) {
            for (JsonElement item : slip.getAsJsonObject().getAsJsonArray("data")) {
                if ("实发工资".equals(str(item, "dtype"))) {
                    total += Double.parseDouble(str(item, "dwages"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalSalary", String.format("%.2f", total));
        if (slips.size() > 0) {
            data.add("dataList", slips);
        }
        return Reply.ok("", data);
    }

    private static Object salaryConfirm(State s, Request r) {
        JsonObject slip = find(s.table("salarySlips"), "id", r.get("id"));
        if (slip == null) {
            return Reply.fail(500, "工资条不存在");
        }
        slip.addProperty("isconfirm", 1);
        slip.addProperty("isread", 1);
        return Reply.ok("已确认", new JsonObject());
    }

    private static Object salaryFeedback(State s, Request r) {
        JsonObject slip = find(s.table("salarySlips"), "id", r.get("id"));
        if (slip == null || r.get("message").isEmpty()) {
            return Reply.fail(500, slip == null ? "工资条不存在" : "请输入反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", r.get("id"));
        feedback.addProperty("message", r.get("message"));
        feedback.addProperty("time", now());
        s.table("salaryFeedback").add(feedback);
        slip.addProperty("isHaveMsg", 1);
        return Reply.ok("反馈已提交", new JsonObject());
    }

    // Social insurance, housing fund, tax, leave

    private static Object social(State s, Request r) {
        JsonObject row = null;
        for (JsonElement e : s.table("social")) {
            if (str(e, "employeeId").equals(r.get("employeeId")) && str(e, "month").compareTo(r.get("sbStartTime")) <= 0
                    && (row == null || str(e, "month").compareTo(str(row, "month")) > 0)) {
                row = e.getAsJsonObject();
            }
        }
        if (row == null) {
            return Reply.fail(500, "暂无缴纳记录");
        }
        JsonObject data = new JsonObject();
        data.add("all", row.get("all"));
        return Reply.ok("", data);
    }

    private static Object tax(State s, Request r) {
        String year = String.valueOf(r.getInt("salaryYearMonth"));
        return Reply.ok("", filter(s.table("tax"), e -> str(e, "employeeId").equals(r.get("employeeId"))
                && str(e, "salary_year_month").startsWith(year)));
    }

    private static Object vacation(State s, Request r) {
        return Reply.ok("", filter(s.table("vacation"), e -> str(e, "employee_id").equals(r.get("employee_id"))
                && str(e, "corporate_id").equals(r.get("corporate_id"))));
    }

    // Announcements and rules

    private static Object board(State s, Request r) {
        String eid = r.get("employee_id");
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("announcements")) {
            if (!str(e, "corporate_id").equals(r.get("corporate_id"))
                    || (!r.get("announcementSort").isEmpty() && !str(e, "sort").equals(r.get("announcementSort")))
                    || !str(e, "subject").contains(r.get("announcementSubject"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("subject", e.getAsJsonObject().get("subject"));
            item.add("create_time", e.getAsJsonObject().get("createTime"));
            item.addProperty("status", e.getAsJsonObject().getAsJsonArray("readBy").toString().contains("\"" + eid + "\"") ? 1 : 0);
            found.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(found, r.getInt("pageNo"), r.getInt("pageSize")));
        data.addProperty("hasNextPage", Math.max(r.getInt("pageNo"), 1) * Math.max(r.getInt("pageSize"), 1) < found.size());
        return Reply.ok("", data);
    }

    private static Object boardOne(State s, Request r) {
        JsonObject notice = find(s.table("announcements"), "id", r.get("id"));
        if (notice == null) {
            return Reply.fail(500, "公告不存在");
        }
        JsonArray readBy = notice.getAsJsonArray("readBy");
        if (!readBy.toString().contains("\"" + r.get("myEid") + "\"")) {
            readBy.add(r.get("myEid"));
        }
        JsonObject one = notice.deepCopy();
        one.remove("readBy");
        // attachments this server keeps: their address here
        JsonArray files = new JsonArray();
        for (JsonElement f : notice.getAsJsonArray("attachmentFiles")) {
            files.add(f.getAsString().startsWith("http") ? f.getAsString() : "http://" + r.header("Host") + "/" + f.getAsString());
        }
        one.add("attachmentFiles", files);
        one.addProperty("readCount", readBy.size());
        return Reply.ok("", one);
    }

    private static Object rules(State s, Request r) {
        JsonArray found = filter(s.table("rules"), e -> str(e, "create_time").startsWith(r.get("yearTime")));
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", page(found, r.getInt("pageNo"), r.getInt("pageSize")));
        return pageInfo(pageInfo);
    }

    private static Object ruleOne(State s, Request r) {
        JsonObject rule = find(s.table("rules"), "id", r.get("id"));
        if (rule == null) {
            return Reply.fail(500, "制度不存在");
        }
        rule.addProperty("read_count", rule.get("read_count").getAsInt() + 1);
        return Reply.ok("", rule);
    }

    // Messages

    private static Object messages(State s, Request r) {
        JsonArray found = filter(s.table("messages"), e -> str(e, "user_id").equals(r.get("user_id")));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageNum", Math.max(r.getInt("pageNo"), 1));
        pageInfo.addProperty("total", found.size());
        pageInfo.add("list", page(found, r.getInt("pageNo"), r.getInt("pageSize")));
        return pageInfo(pageInfo);
    }

    private static Object readMessage(State s, Request r) {
        JsonObject message = find(s.table("messages"), "id", r.get("check_val"));
        if (message == null) {
            return Reply.fail(500, "消息不存在");
        }
        message.addProperty("is_read", 1);
        return Reply.ok("", null);
    }

    private static Object deleteMessages(State s, Request r) {
        JsonArray table = s.table("messages");
        for (String id : r.get("ids").split(",")) {
            JsonObject message = find(table, "id", id);
            if (message != null) {
                table.remove(message);
            }
        }
        return Reply.ok("删除成功", null);
    }

    // Policy and hospitals

    private static Object policyTabs(State s) {
        JsonObject data = new JsonObject();
        data.add("channel", s.table("policyTabs"));
        return Reply.ok("", data);
    }

    private static Object policies(State s, Request r) {
        return Reply.ok("", page(filter(s.table("policies"), e -> "0".equals(r.get("pid")) || str(e, "pid").equals(r.get("pid"))), r.getInt("page"), 10));
    }

    private static Object hospitals(State s, Request r) {
        return Reply.ok("", page(filter(s.table("hospitals"), e -> ("城市".equals(r.get("city")) || str(e, "city").equals(r.get("city")))
                && str(e, "district").startsWith(r.get("district"))), r.getInt("page"), 10));
    }

    // Affairs

    private static Object submitAffair(State s, JsonObject user, Request r) {
        if (r.get("instruction").isEmpty()) {
            return Reply.fail(500, "请填写事务说明");
        }
        JsonArray table = s.table("affairs");
        JsonObject affair = new JsonObject();
        affair.addProperty("aid", String.valueOf(nextId(table, "aid")));
        affair.addProperty("afcid", affair.get("aid").getAsString());
        affair.addProperty("uid", r.get("uid"));
        affair.addProperty("csuid", r.get("csuid"));
        affair.addProperty("realname", str(user, "realname"));
        affair.addProperty("type", String.valueOf(r.getInt("type")));
        affair.addProperty("instruction", r.get("instruction"));
        affair.addProperty("pic", r.get("pic"));
        affair.addProperty("time", now());
        affair.addProperty("status", "1");
        affair.addProperty("status_record", "1");
        table.add(affair);
        return Reply.ok("提交成功", new JsonObject());
    }

    /**
     * The user's affairs, newest first: those submitted (uid), or those to handle (csuid), the latter with the
     * handler's status: 1 待办理, 3 已处理, 4 已转交 (by this handler).
     */
    private static Object affairs(State s, Request r, String field) {
        List<JsonElement> found = new ArrayList<>();
        boolean handler = "csuid".equals(field);
        for (JsonElement e : s.table("affairs")) {
            boolean forwarded = handler && ("," + str(e, "forwardedBy") + ",").contains("," + r.get("uid") + ",");
            if (str(e, field).equals(r.get("uid")) || forwarded) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (handler) {
                    row.addProperty("status", handlerStatus(e, r.get("uid")));
                }
                found.add(0, row);
            }
        }
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return Reply.ok("", page(all, r.getInt("page"), 10));
    }

    /** The status the handler (uid) sees: 1 待办理, 3 已处理, 4 已转交 (by this handler). */
    private static String handlerStatus(JsonElement e, String uid) {
        boolean forwarded = ("," + str(e, "forwardedBy") + ",").contains("," + uid + ",");
        return forwarded ? "4" : "2".equals(str(e, "status")) ? "3" : str(e, "status");
    }

    /** The user's department in the company chosen now (the first one before any sign-in), "" for none. */
    private static String dname(State s, JsonObject user) {
        if (user == null) {
            return "";
        }
        Integer cid = s.current.get(str(user, "uid"));
        JsonObject m = cid == null ? null : s.membership(user, cid);
        return str(m == null ? user.getAsJsonArray("companies").get(0) : m, "dname");
    }

    /** One affair with its steps: the submitter's, each hand-over's and the handler's; for a handler (uid) its status as in the handler's list. */
    private static Object affair(State s, String field, String id, String uid) {
        JsonObject affair = find(s.table("affairs"), field, id);
        if (affair == null) {
            return Reply.fail(500, "事务不存在");
        }
        JsonObject submit = new JsonObject();
        submit.addProperty("name", str(affair, "realname"));
        submit.addProperty("dname", dname(s, s.userBy("uid", str(affair, "uid"))));
        submit.addProperty("operation", "提交申请");
        submit.addProperty("time", str(affair, "time"));
        JsonObject handler = s.userBy("uid", str(affair, "csuid"));
        JsonObject handle = new JsonObject();
        handle.addProperty("name", handler == null ? "" : str(handler, "realname"));
        handle.addProperty("dname", dname(s, handler));
        handle.addProperty("operation", "1".equals(str(affair, "status")) ? "待办理" : "2".equals(str(affair, "status")) ? "已办理" : "已撤销");
        handle.addProperty("content", str(affair, "content"));
        handle.addProperty("time", str(affair, "doneTime"));
        JsonArray steps = new JsonArray();
        steps.add(submit);
        for (JsonElement e : affair.has("handOvers") ? affair.getAsJsonArray("handOvers") : new JsonArray()) {
            JsonObject by = s.userBy("uid", str(e, "uid"));
            JsonObject handOver = e.getAsJsonObject().deepCopy();
            handOver.addProperty("name", by == null ? "" : str(by, "realname"));
            handOver.addProperty("dname", dname(s, by));
            handOver.addProperty("operation", "已转交");
            steps.add(handOver);
        }
        steps.add(handle);
        JsonObject bean = affair.deepCopy();
        if (!uid.isEmpty()) {
            bean.addProperty("status", handlerStatus(affair, uid));
        }
        JsonObject detail = new JsonObject();
        detail.add("detail", bean);
        detail.add("step", steps);
        return Reply.ok("", detail);
    }

    private static Object doAffair(State s, Request r) {
        JsonObject affair = find(s.table("affairs"), "aid", r.get("aid"));
        if (affair == null || !"1".equals(str(affair, "status"))) {
            return Reply.fail(500, affair == null ? "事务不存在" : "该事务已处理");
        }
        if (r.get("puid").isEmpty()) {
            affair.addProperty("status", "2");
            affair.addProperty("status_record", "2");
            affair.addProperty("content", r.get("content"));
            affair.addProperty("doneTime", now());
        } else {
            JsonObject handOver = new JsonObject();
            handOver.addProperty("uid", str(affair, "csuid"));
            handOver.addProperty("time", now());
            handOver.addProperty("content", r.get("content"));
            if (!affair.has("handOvers")) {
                affair.add("handOvers", new JsonArray());
            }
            affair.getAsJsonArray("handOvers").add(handOver);
            affair.addProperty("forwardedBy", (str(affair, "forwardedBy").isEmpty() ? "" : str(affair, "forwardedBy") + ",") + str(affair, "csuid"));
            affair.addProperty("csuid", r.get("puid"));
        }
        return Reply.ok("操作成功", new JsonObject());
    }

    private static Object revokeAffair(State s, Request r) {
        JsonObject affair = find(s.table("affairs"), "aid", r.get("aid"));
        if (affair == null || !str(affair, "uid").equals(r.get("uid")) || !"1".equals(str(affair, "status"))) {
            return Reply.fail(500, "无法撤销");
        }
        affair.addProperty("status", "3");
        affair.addProperty("status_record", "3");
        affair.addProperty("doneTime", now());
        return Reply.ok("已撤销", new JsonObject());
    }

    // News detail

    private static Object news(State s, Request r) {
        JsonObject article = find(s.news, "id", r.get("id"));
        if (article == null) {
            return Reply.fail(500, "新闻不存在");
        }
        return Reply.ok("", article);
    }

    // Announcement tabs

    /** One read flag a tab, in the tab order sort 1-4 then 0: "1" while the tab has an unread one. */
    private static Object boardTypes(State s, Request r) {
        StringBuilder flags = new StringBuilder();
        for (String sort : new String[]{"1", "2", "3", "4", "0"}) {
            boolean unread = filter(s.table("announcements"), e -> str(e, "corporate_id").equals(r.get("corporate_id"))
                    && str(e, "sort").equals(sort) && !e.getAsJsonObject().getAsJsonArray("readBy").toString().contains("\"" + r.get("employee_id") + "\"")).size() > 0;
            flags.append(flags.length() == 0 ? "" : ",").append(unread ? "1" : "0");
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("errorCode", "1");
        reply.put("is_read", flags.toString());
        return reply;
    }

    // Attendance calendar and appeals

    private static JsonObject userOfEid(State s, String eid) {
        for (JsonElement u : s.users) {
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("companies")) {
                if (str(m, "eid").equals(eid)) {
                    return u.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean abnormal(JsonElement rec) {
        String status = str(rec, "status");
        return status.equals("迟到") || status.equals("早退") || status.equals("缺卡") || status.equals("旷工");
    }

    private static Object abnormalDays(State s, Request r) {
        JsonArray days = new JsonArray();
        for (JsonElement e : s.table("checkRecords")) {
            if (str(e, "uid").equals(r.get("uid")) && str(e, "ymd").startsWith(r.get("date")) && abnormal(e)) {
                JsonObject day = new JsonObject();
                day.addProperty("time", str(e, "ymd"));
                days.add(day);
            }
        }
        return Reply.ok("", days);
    }

    /** type 1: the day's clock records, with their appeal state; type 2: the day's sign-ins. */
    private static Object showRecord(State s, Request r) {
        JsonObject user = userOfEid(s, r.get("eid"));
        String uid = user == null ? "" : str(user, "uid");
        JsonArray list = new JsonArray();
        if (r.getInt("type") == 2) {
            for (JsonElement e : filter(s.table("signIns"), e -> str(e, "uid").equals(uid) && str(e, "time").startsWith(r.get("date")))) {
                JsonObject sign = e.getAsJsonObject().deepCopy();
                sign.add("atime", sign.get("time"));
                list.add(sign);
            }
            return Reply.ok("", list);
        }
        for (JsonElement e : filter(s.table("checkRecords"), e -> str(e, "uid").equals(uid) && str(e, "ymd").equals(r.get("date")))) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            String status = str(e, "status");
            rec.addProperty("wstatus", status);
            rec.addProperty("status", status.equals("迟到") ? "3" : status.equals("早退") ? "4" : status.equals("缺卡") ? "1" : "0");
            boolean appealed = !str(e, "appeal_id").isEmpty();
            rec.addProperty("is_appeal_status", abnormal(e) && (!appealed || "已撤销".equals(str(e, "appeal_status"))) ? "去申诉" : "");
            list.add(rec);
        }
        Map<String, Object> reply = Reply.ok("", list);
        reply.put("code", list.size() == 0 ? 202 : 1);
        return reply;
    }

    private static Object leaves(State s, Request r) {
        JsonObject reply = new JsonObject();
        reply.add("data", filter(s.table("leaves"), e -> str(e, "uid").equals(r.get("uid")) && r.get("date").compareTo(str(e, "starttime")) >= 0
                && r.get("date").compareTo(str(e, "endtime")) <= 0));
        return reply;
    }

    /** Files the appeal as an attendance approval (etype 6) and marks the record and the appeal list. */
    private static Object addAppeal(State s, JsonObject user, Request r) {
        JsonObject rec = find(s.table("checkRecords"), "id", r.get("recordId"));
        if (rec == null || !abnormal(rec)) {
            return Reply.fail(500, "该记录无需申诉");
        }
        if (r.get("spuids").isEmpty()) {
            return Reply.fail(500, "请选择审批人");
        }
        JsonArray apps = s.table("applications");
        int mseid = 1;
        for (JsonElement e : apps) {
            mseid = Math.max(mseid, e.getAsJsonObject().get("mseid").getAsInt() + 1);
        }
        JsonObject a = new JsonObject();
        a.addProperty("mseid", mseid);
        a.addProperty("medid", 1000 + mseid);
        a.addProperty("etype", "6");
        a.addProperty("title", "考勤申诉");
        a.addProperty("uid", str(user, "uid"));
        a.addProperty("realname", str(user, "realname"));
        a.addProperty("eid", r.get("uid"));
        a.addProperty("approvers", r.get("spuids"));
        a.addProperty("content", r.get("remark"));
        a.addProperty("appointment_pic", r.get("pic"));
        a.addProperty("copyUserIds", r.get("copyEids"));
        // the clock rule's time, the clock time, the minutes late or early, and whether the record is on duty (1) or off
        a.addProperty("rule_time", r.get("ruleTime"));
        a.addProperty("atime", r.get("atime"));
        a.addProperty("late_time", str(rec, "atime").isEmpty() ? "缺卡" : String.valueOf(minutesOff(rec)));
        a.addProperty("work_type", str(rec, "type").contains("上") ? 1 : 2);
        // the result asked for: type 1 the left option (正常), 2 迟到 or 3 早退 by stime minutes
        a.addProperty("message", "修改为" + (r.getInt("type") == 1 ? "正常" : (r.getInt("type") == 3 ? "早退" : "迟到") + r.get("stime") + "分钟"));
        a.addProperty("status", "1");
        a.addProperty("status_my", "2");
        a.addProperty("time", String.valueOf(System.currentTimeMillis()));
        a.add("steps", new JsonArray());
        apps.add(a);
        rec.addProperty("appeal_id", String.valueOf(mseid));
        rec.addProperty("mseid", String.valueOf(mseid));
        rec.addProperty("appeal_status", "审批中");
        JsonObject appeal = new JsonObject();
        appeal.addProperty("id", String.valueOf(mseid));
        appeal.addProperty("mseid", String.valueOf(mseid));
        appeal.addProperty("eid", r.get("uid"));
        appeal.addProperty("head", str(user, "pic"));
        appeal.addProperty("relname", str(user, "realname"));
        appeal.addProperty("status", "审批中");
        appeal.addProperty("time", now().substring(0, 10));
        s.table("appeals").add(appeal);
        return Reply.ok("提交成功", String.valueOf(mseid));
    }

    /** The minutes between the record's rule time and its clock time. */
    private static long minutesOff(JsonObject rec) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return Math.abs(f.parse(str(rec, "atime")).getTime() - f.parse(str(rec, "ymd") + " " + str(rec, "time")).getTime()) / 60000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The approver's decision on the appeal filed as approval mseid, or its withdrawal: its record and its appeal read it. */
    static void decideAppeal(State s, String mseid, String status) {
        JsonObject appeal = find(s.table("appeals"), "mseid", mseid);
        if (appeal != null) {
            appeal.addProperty("status", status);
        }
        JsonObject rec = find(s.table("checkRecords"), "mseid", mseid);
        if (rec != null) {
            rec.addProperty("appeal_status", status);
        }
    }

    private static Object cancelAppeal(State s, Request r) {
        JsonObject appeal = find(s.table("appeals"), "id", r.get("rid"));
        if (appeal == null || !"审批中".equals(str(appeal, "status"))) {
            return Reply.fail(500, "该申诉无法撤销");
        }
        decideAppeal(s, str(appeal, "mseid"), "已撤销");
        for (JsonElement e : s.table("applications")) {
            if (str(e, "mseid").equals(str(appeal, "mseid")) && "6".equals(str(e, "etype"))) {
                e.getAsJsonObject().addProperty("status", "4");
                e.getAsJsonObject().getAsJsonArray("steps").add(ShenpiHandler.stepOf(str(e, "realname"), "已撤销", String.valueOf(System.currentTimeMillis()), ""));
            }
        }
        return Reply.ok("已撤销", new JsonObject());
    }

    // Shifts: the company's shift on each weekday

    private static JsonObject shiftRule(State s, String cid) {
        return find(s.table("shiftRules"), "cid", cid);
    }

    private static boolean weekend(String ymd) {
        try {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(ymd));
            int day = c.get(java.util.Calendar.DAY_OF_WEEK);
            return day == java.util.Calendar.SATURDAY || day == java.util.Calendar.SUNDAY;
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    private static Object shiftMonth(State s, Request r) {
        JsonObject rule = shiftRule(s, r.get("cid"));
        if (rule == null) {
            return Reply.fail(201, "暂无排班");
        }
        JsonArray dates = new JsonArray();
        try {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(r.get("date")));
            int month = c.get(java.util.Calendar.MONTH);
            while (c.get(java.util.Calendar.MONTH) == month) {
                String ymd = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                if (!weekend(ymd)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("date", ymd);
                    d.addProperty("message", str(rule, "name"));
                    dates.add(d);
                }
                c.add(java.util.Calendar.DATE, 1);
            }
        } catch (java.text.ParseException e) {
            return Reply.fail(500, "日期错误");
        }
        JsonObject month = new JsonObject();
        month.add("date", dates);
        month.addProperty("days", String.valueOf(dates.size()));
        month.addProperty("hours", String.valueOf(dates.size() * rule.get("hours").getAsInt()));
        return Reply.ok("", month);
    }

    private static Object shiftDay(State s, Request r) {
        JsonObject rule = shiftRule(s, r.get("cid"));
        if (rule == null) {
            return Reply.fail(201, "暂无排班");
        }
        JsonObject day = new JsonObject();
        JsonObject swap = null;
        for (JsonElement e : s.table("swaps")) {
            if (str(e, "uid").equals(r.get("uid")) && str(e, "change_date").equals(r.get("date")) && "1".equals(str(e, "status"))) {
                swap = e.getAsJsonObject();
            }
        }
        day.addProperty("is_apply", swap == null ? 0 : 1);
        day.addProperty("mseid", swap == null ? "" : str(swap, "mseid"));
        day.addProperty("is_holiday", weekend(r.get("date")) ? 1 : 0);
        JsonArray shifts = new JsonArray();
        JsonObject shift = new JsonObject();
        shift.addProperty("work_time", str(rule, "work_time"));
        shift.addProperty("hours", str(rule, "hours"));
        shift.addProperty("is_on_next_day", "");
        shift.addProperty("is_off_next_day", "");
        shifts.add(shift);
        day.add("data", shifts);
        return Reply.ok("", day);
    }

    private static Object swapPeople(State s, Request r) {
        JsonArray people = new JsonArray();
        for (JsonElement u : s.users) {
            if (str(u, "uid").equals(r.get("uid"))) {
                continue;
            }
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("companies")) {
                if (str(m, "corporate_id").equals(r.get("cid"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("uid", str(u, "uid"));
                    p.addProperty("user_id", str(u, "uid"));
                    p.addProperty("eid", str(m, "eid"));
                    p.addProperty("employee_id", str(m, "eid"));
                    p.addProperty("name", str(u, "realname"));
                    p.addProperty("realname", str(u, "realname"));
                    p.addProperty("pic", str(u, "pic"));
                    p.addProperty("head", str(u, "pic"));
                    p.addProperty("dname", str(m, "dname"));
                    p.addProperty("pname", str(m, "pname"));
                    people.add(p);
                }
            }
        }
        return Reply.ok("", people);
    }

    private static Object addSwap(State s, JsonObject user, Request r) {
        if (r.get("be_uid").isEmpty() || r.get("change_date").isEmpty() || r.get("check_uids").isEmpty()) {
            return Reply.fail(500, "请填写完整");
        }
        JsonArray apps = s.table("applications");
        int mseid = 1;
        for (JsonElement e : apps) {
            mseid = Math.max(mseid, e.getAsJsonObject().get("mseid").getAsInt() + 1);
        }
        JsonObject a = new JsonObject();
        a.addProperty("mseid", mseid);
        a.addProperty("medid", 1000 + mseid);
        a.addProperty("etype", "8");
        a.addProperty("title", "换班");
        a.addProperty("uid", str(user, "uid"));
        a.addProperty("realname", str(user, "realname"));
        a.addProperty("eid", str(member(s, user), "eid"));
        a.addProperty("approvers", r.get("check_uids"));
        a.addProperty("content", r.get("reason"));
        a.addProperty("start_time", r.get("change_date"));
        // as the swap detail reads them: the partner, the day applied for and the day to swap
        JsonObject partner = userOfEid(s, r.get("be_uid"));
        a.addProperty("target_name", partner == null ? "" : str(partner, "realname"));
        a.addProperty("etime", r.get("start_time"));
        a.addProperty("ttime", r.get("change_date"));
        for (String key : new String[]{"is_payback", "payback_time", "pics"}) {
            a.addProperty(key, r.get(key));
        }
        a.addProperty("status", "1");
        a.addProperty("status_my", "2");
        a.addProperty("time", String.valueOf(System.currentTimeMillis()));
        a.add("steps", new JsonArray());
        apps.add(a);
        JsonObject swap = new JsonObject();
        for (String key : new String[]{"uid", "be_uid", "change_date", "is_payback", "payback_time", "reason", "cid"}) {
            swap.addProperty(key, r.get(key));
        }
        swap.addProperty("mseid", String.valueOf(mseid));
        swap.addProperty("status", "1");
        s.table("swaps").add(swap);
        return Reply.ok("提交成功", new JsonObject());
    }

    private static JsonObject member(State s, JsonObject user) {
        return s.membership(user, s.current.get(str(user, "uid")));
    }

    // Contracts

    private static JsonArray contracts(State s, Request r) {
        return filter(s.table("contracts"), e -> str(e, "employee_id").equals(r.get("employee_id"))
                && (r.get("party1Id").isEmpty() || str(e, "party1Id").equals(r.get("party1Id")))
                && (r.get("signState").isEmpty() || str(e, "sign_state").equals(r.get("signState"))));
    }

    private static Object myContracts(State s, Request r) {
        JsonArray all = contracts(s, r);
        JsonObject page = new JsonObject();
        page.add("list", all);
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", "1");
        reply.put("pageInfo", page);
        reply.put("signedCount", filter(all, e -> "1".equals(str(e, "sign_state")) || "6".equals(str(e, "sign_state"))).size());
        reply.put("waitPerCount", filter(all, e -> "0".equals(str(e, "sign_state"))).size());
        return reply;
    }

    private static Object contractPage(State s, Request r) {
        JsonObject page = new JsonObject();
        page.add("list", page(contracts(s, r), r.getInt("pageNo"), r.getInt("pageSize")));
        return pageInfo(page);
    }

    private static Object contract(State s, Request r) {
        JsonObject c = find(s.table("contracts"), "id", r.get("id"));
        if (c == null || !str(c, "employee_id").equals(r.get("eid"))) {
            Map<String, Object> reply = Reply.fail(500, "合同不存在");
            reply.put("code", "500");
            return reply;
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", "1");
        reply.put("contract", c);
        return reply;
    }

    // Real-name verification

    private static boolean verified(State s, String uid) {
        return find(s.table("verifiedUsers"), "uid", uid) != null;
    }

    private static Map<String, Object> codeOne(String msg) {
        Map<String, Object> reply = Reply.ok(msg, null);
        reply.put("code", 1);
        return reply;
    }

    /** The verification page of the employee, on this server. */
    private static Object verifyUrl(Request r) {
        Map<String, Object> reply = codeOne("");
        reply.put("url", "http://" + r.header("Host") + "/electron/contract/person_verify?eid=" + r.get("eid"));
        return reply;
    }

    /** The verification page, once the person has gone through it: marks the person verified. */
    private static Object personVerify(State s, Request r) {
        JsonObject user = userOfEid(s, r.get("eid"));
        if (user == null) {
            return Reply.fail(500, "人员不存在");
        }
        if (!verified(s, str(user, "uid"))) {
            JsonObject v = new JsonObject();
            v.addProperty("uid", str(user, "uid"));
            s.table("verifiedUsers").add(v);
        }
        return Reply.ok("认证成功", null);
    }

    private static Object sign(State s, Request r) {
        JsonObject c = find(s.table("contracts"), "id", r.get("id"));
        if (c == null || !"0".equals(str(c, "sign_state"))) {
            return Reply.fail(500, c == null ? "合同不存在" : "合同无需签署");
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("signUrl", "about:blank#sign-" + str(c, "id"));
        return reply;
    }
}
