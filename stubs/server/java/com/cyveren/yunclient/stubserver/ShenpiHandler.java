/*
 * Registers routes on the given server, keeping approval applications and expense accounts as JSON
 * rows in the shared State tables. Each submit route adds an application whose mseid is one more
 * than the largest mseid in the table, or 1 when the table is empty; its medid is 1000 plus that
 * mseid, and it starts with status 1 and status_my 2. The list, detail, cc and expense routes read
 * these rows back in their own reply shapes, while operate and revoke change a row's status and
 * add steps to it. Forwarding an application adds its current approvers to decidedBy and makes
 * puid the approver. Decisions on, and revocations of, etype 6 applications are also passed to
 * SelfServiceHandler.decideAppeal.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server: applications, approvals and expenses. Table "applications" holds one record per
 * application (mseid) with its single pending step (medid): status 1 审批中, 2 已同意, 3 驳回, 4 已撤销;
 * status_my of the step 2 待审批, 3 已同意, 5 已转交, 6 驳回.
 */
final class ShenpiHandler {
    private ShenpiHandler() {
    }

    static void register(StubServer server) {
        State state = server.state;
        submit(server, "appointmentApply/addVacationApply", "1", "请假");
        submit(server, "appointmentApply/addLeaveApply", "18", "离职");
        submit(server, "HRCenter/hrc_eaa_overtime_new", "7", "加班");
        submit(server, "appointmentApply/addErrands", "10", "外勤");
        submit(server, "appointmentApply/addPostAppeal", "15", "调岗");
        submit(server, "appointmentApply/addApply", "9", "预约");
        submit(server, "appointmentApply/addEmpFormal", "14", "转正");
        submit(server, "appointmentApply/addExborrow", "20", "借款");
        submit(server, "appointmentApply/addExpended", "19", "报销");
        server.route("HRCenter1_5/hrc_eaa_my", r -> r.get("medid").isEmpty() ? Reply.ok("", list(state, r, false))
                : oldDetail(state, find(state, "medid", r.get("medid")), true, r));
        server.route("HRCenter1_5/hrc_eaa_sub", r -> r.get("mseid").isEmpty() ? Reply.ok("", list(state, r, true))
                : oldDetail(state, find(state, "mseid", r.get("mseid")), false, r));
        server.route("HRCenter1_5/hrc_eaa_operation", r -> doShenpi(state, r));
        server.route("HRCenter/hrc_eaa_urge", r -> Reply.ok("已催办", null));
        server.route("copy/selectDetail", r -> copyDetail(state, find(state, "mseid", r.get("id")), r));
        server.route("appointmentApply/selectType", r -> typeReply("appointmentType", state.table("appointment_types")));
        server.route("stamp/selectDocumentType", r -> {
            Map<String, Object> reply = typeReply("doucument", state.table("document_types"));
            reply.put("stampType", state.table("stamp_types"));
            return reply;
        });
        server.route("appointmentApply/sel-leavetype", r -> Reply.ok("", state.table("leave_reasons")));
        server.route("myeaatd/selectPostByEmp", r -> postByEmp(state, r.get("employee_id")));
        server.route("stamp/myApplyDetail", r -> detail(state, find(state, "mseid", r.get("id")), false, r));
        server.route("stamp/myAuditDetail", r -> detail(state, find(state, "medid", r.get("id")), true, r));
        server.route("myeaatd/updateMyeaatdStatus", r -> operate(state, r, r.get("id"), r.getInt("status")));
        server.route("myeaatd/urgeApply", r -> Reply.ok("已催办", null));
        server.route("HRCenter1_5/hrc_eaa_revoke", r -> revoke(state, find(state, "mseid", r.get("mseid"))));
        server.route("copy/selectAllCopyNew", r -> page(copies(state, r)));
        server.route("expended/queryMyexpended", r -> page(mine(state, r.get("employeeId"), "19", r.getInt("itemId"))));
        server.route("expended/queryMyborrow", r -> page(mine(state, r.get("employeeId"), "20", -1)));
        server.route("expended//queryMyborrowBorrcodes", r -> Reply.ok("", borrCodes(state, r.get("employeeId"))));
        server.route("expended/expendedCategoryapp", r -> Reply.ok("", state.table("expense_categories")));
        server.route("expended/findAccounts", r -> Reply.ok("", accounts(state, r.get("employeeId"))));
        server.route("expended/insertAccounts", r -> insertAccount(state, r));
        server.route("expended/expendedBudgetNonth", r -> Reply.ok("", null));
        server.route("expended/expendedBudget", r -> Reply.ok("", null));
        server.route("expended/expendedhxAudit", r -> {
            Map<String, Object> reply = Reply.ok("", null);
            reply.put("code", 0);
            return reply;
        });
        server.route("expended/updateShare", r -> updateShare(state, r));
        server.route("HRCenter1_5/vacation", r -> Reply.ok("", state.table("vacation_types")));
        server.route("HRCenter1_6_3/calculation", r -> Reply.ok("", days(r.get("starttime"), r.get("endtime"))));
    }

    private static void submit(StubServer server, String path, String etype, String title) {
        State state = server.state;
        server.route(path, r -> {
            JsonObject user = state.sessionUser(r);
            if (user == null) {
                return Reply.fail(8888, "登录已过期");
            }
            JsonArray table = state.table("applications");
            int mseid = 1;
            for (JsonElement e : table) {
                mseid = Math.max(mseid, e.getAsJsonObject().get("mseid").getAsInt() + 1);
            }
            JsonObject a = new JsonObject();
            for (String key : new String[]{"content", "workContent", "pic", "start_time", "end_time", "starttime", "endtime",
                    "borrowmoney", "borrtype", "borrowday", "backday", "postName", "postOldName", "departmentName", "theme",
                    "expended", "itemId", "userName", "bankaccount", "details", "copyUserIds", "type", "days", "leaveType",
                    "lastWorkTime", "appointmentTime", "appointmentTypeId", "startTime", "endTime", "duration", "accountId"}) {
                if (!r.get(key).isEmpty()) {
                    a.addProperty(key, r.get(key));
                }
            }
            // the details read these under other names; a claim's account gives its payee and card
            for (String[] key : new String[][]{{"departmentName", "department_name"}, {"expendedDay", "expended_day"}, {"pic", "appointment_pic"}, {"pic", "pics"}}) {
                if (!r.get(key[0]).isEmpty()) {
                    a.addProperty(key[1], r.get(key[0]));
                }
            }
            for (JsonElement e : state.table("expense_accounts")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("accountId"))) {
                    a.add("userName", e.getAsJsonObject().get("userName"));
                    a.add("bankaccount", e.getAsJsonObject().get("account"));
                }
            }
            for (JsonElement e : state.table("vacation_types")) {
                if ("1".equals(etype) && e.getAsJsonObject().get("id").getAsString().equals(r.get("type"))) {
                    a.add("type_name", e.getAsJsonObject().get("name"));
                }
            }
            if (!r.get("copyEids").isEmpty()) {
                // the leave forms name the cc by their eids under this name
                a.addProperty("copyUserIds", r.get("copyEids"));
            }
            a.addProperty("mseid", mseid);
            a.addProperty("medid", 1000 + mseid);
            if ("19".equals(etype)) {
                a.addProperty("identifier", "BX-" + mseid);
            }
            if ("20".equals(etype)) {
                a.addProperty("borrcode", "JK-" + mseid);
            }
            if ("10".equals(etype)) {
                // the errand's detail and the check-in screen read its times in epoch milliseconds
                a.addProperty("start_time", millis(r.get("startTime")));
                a.addProperty("end_time", millis(r.get("endTime")));
            }
            a.addProperty("etype", etype);
            a.addProperty("title", title);
            a.addProperty("uid", user.get("uid").getAsString());
            a.addProperty("realname", user.get("realname").getAsString());
            // the app adds its user's uid to every form without one, so a form's own employee id comes first
            a.addProperty("eid", firstOf(r, "employeeId", "userId", "uid"));
            a.addProperty("approvers", firstOf(r, "spuids", "approverId", "reviewedUserIds", "approver", "appointmentId"));
            a.addProperty("content", firstOf(r, "content", "reason", "workContent", "applyContent"));
            a.addProperty("status", "1");
            a.addProperty("status_my", "2");
            a.addProperty("time", String.valueOf(System.currentTimeMillis()));
            a.add("steps", new JsonArray());
            table.add(a);
            Map<String, Object> reply = Reply.ok("提交成功", null);
            reply.put("code", 1);
            reply.put("errorCode", 1);
            return reply;
        });
    }

    private static String firstOf(Request r, String... names) {
        for (String name : names) {
            if (!r.get(name).isEmpty()) {
                return r.get(name);
            }
        }
        return "";
    }

    /** True when one of the comma-separated ids is the user's uid or one of the user's eids. */
    private static boolean isUser(JsonObject user, String ids) {
        for (String id : ids.split(",")) {
            if (id.equals(user.get("uid").getAsString())) {
                return true;
            }
            for (JsonElement c : user.getAsJsonArray("companies")) {
                if (id.equals(c.getAsJsonObject().get("eid").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray list(State state, Request r, boolean posted) {
        JsonObject user = state.userBy("uid", r.get("uid"));
        JsonArray out = new JsonArray();
        if (user == null || r.getInt("page") > 1) {
            return out;
        }
        for (JsonElement e : state.table("applications")) {
            JsonObject a = e.getAsJsonObject();
            boolean match;
            boolean forwarded = false;
            if (posted) {
                match = a.get("uid").getAsString().equals(user.get("uid").getAsString());
            } else {
                // one who forwarded it has handled it (已转交); it waits only on its present approver
                boolean approver = isUser(user, a.get("approvers").getAsString());
                forwarded = !approver && isUser(user, a.has("decidedBy") ? a.get("decidedBy").getAsString() : "");
                boolean pending = approver && "2".equals(a.get("status_my").getAsString()) && "1".equals(a.get("status").getAsString());
                match = (approver || forwarded) && (r.getInt("iseaa") == 0) == pending;
            }
            String status = forwarded ? "5" : a.get(posted ? "status" : "status_my").getAsString();
            if (match && (r.getInt("etype") == 0 || r.get("etype").equals(a.get("etype").getAsString()))
                    && (r.getInt("status") == 0 || r.get("status").equals(status))
                    && a.get("realname").getAsString().contains(r.get("submitter"))
                    && (r.get("keyword").isEmpty() || a.toString().contains(r.get("keyword")))) {
                JsonObject row = a.deepCopy();
                if (forwarded) {
                    row.addProperty("status_my", status);
                }
                row.addProperty("time", minutes(a.get("time").getAsString()));
                out.add(row);
            }
        }
        return out;
    }

    /** A yyyy-MM-dd HH:mm time as epoch milliseconds. */
    private static String millis(String time) {
        try {
            return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** Epoch milliseconds as the app's other dates read: yyyy-MM-dd HH:mm. */
    private static String minutes(String millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(millis)));
    }

    private static JsonObject find(State state, String key, String id) {
        for (JsonElement e : state.table("applications")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> detail(State state, JsonObject a, boolean audit, Request r) {
        if (a == null) {
            return Reply.fail(500, "审批不存在");
        }
        JsonObject d = a.deepCopy();
        d.addProperty("id", a.get("mseid").getAsString());
        d.addProperty("name", a.get("realname").getAsString());
        d.addProperty("appointment_type_id", a.get("etype").getAsString());
        d.addProperty("apply_content", a.has("content") ? a.get("content").getAsString() : "");
        String status = a.get("status").getAsString();
        d.addProperty("apply_status", audit && !"4".equals(status) ? statusMy(state, a, r) : status);
        if (a.has("details")) {
            d.add("details", new JsonParser().parse(a.get("details").getAsString()));
        }
        if (a.has("copyUserIds") && !a.get("copyUserIds").getAsString().isEmpty()) {
            // the cc people, by name and head, as the details' 抄送人 row reads them
            d.add("list", people(state, a.get("copyUserIds").getAsString()));
        }
        for (String key : new String[]{"wannex", "files_path"}) {
            if (a.has(key) && !a.get(key).getAsString().startsWith("http")) {
                // an attachment this server keeps: its address here
                d.addProperty(key, "http://" + r.header("Host") + "/" + a.get(key).getAsString());
            }
        }
        JsonArray step = new JsonArray();
        step.add(stepOf(a.get("realname").getAsString(), "发起申请", a.get("time").getAsString(), ""));
        step.addAll(a.getAsJsonArray("steps"));
        if ("1".equals(status)) {
            // the pending step names its approvers, with their employee ids, as the claim detail compares them
            JsonObject pending = stepOf(names(state, a.get("approvers").getAsString()), "审批中", "", "");
            pending.add("uid", a.get("approvers"));
            step.add(pending);
        }
        Map<String, Object> reply = Reply.ok("", d);
        reply.put("applyDetail", d);
        reply.put("step", step);
        return reply;
    }

    /** The names of the people with these comma-separated uids or eids. */
    private static String names(State state, String ids) {
        StringBuilder out = new StringBuilder();
        for (JsonElement u : state.users) {
            if (isUser(u.getAsJsonObject(), ids)) {
                out.append(out.length() > 0 ? "、" : "").append(u.getAsJsonObject().get("realname").getAsString());
            }
        }
        return out.toString();
    }

    /** The people with these comma-separated uids or eids, each with name and head. */
    private static JsonArray people(State state, String ids) {
        JsonArray out = new JsonArray();
        for (JsonElement u : state.users) {
            if (isUser(u.getAsJsonObject(), ids)) {
                JsonObject p = new JsonObject();
                p.add("name", u.getAsJsonObject().get("realname"));
                p.add("head", u.getAsJsonObject().get("pic"));
                out.add(p);
            }
        }
        return out;
    }

    /** The caller's step status: 5 已转交 to one who forwarded it on, else the step's status_my. */
    private static String statusMy(State state, JsonObject a, Request r) {
        JsonObject user = state.sessionUser(r);
        boolean forwarded = user != null && !isUser(user, a.get("approvers").getAsString())
                && isUser(user, a.has("decidedBy") ? a.get("decidedBy").getAsString() : "");
        return forwarded ? "5" : a.get("status_my").getAsString();
    }

    static JsonObject stepOf(String name, String operation, String time, String content) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("operation", operation);
        s.addProperty("time", time);
        s.addProperty("content", content);
        s.addProperty("pic", "");
        return s;
    }

    private static Map<String, Object> typeReply(String name, JsonArray types) {
        Map<String, Object> reply = Reply.ok("", null);
        reply.put(name, types);
        return reply;
    }

    /** The employee's department and post, as the resignation and transfer forms show them. */
    private static Object postByEmp(State state, String eid) {
        for (JsonElement u : state.users) {
            for (JsonElement c : u.getAsJsonObject().getAsJsonArray("companies")) {
                JsonObject m = c.getAsJsonObject();
                if (m.get("eid").getAsString().equals(eid)) {
                    JsonObject emp = new JsonObject();
                    emp.add("entry_time", m.get("entrytime"));
                    emp.addProperty("departmentId", m.get("did").getAsInt());
                    emp.add("departmentName", m.get("dname"));
                    emp.addProperty("post_id", m.get("did").getAsInt() * 10 + 1);
                    emp.add("post_name", m.get("pname"));
                    Map<String, Object> reply = Reply.ok("", null);
                    reply.put("code", "200");
                    reply.put("emp", emp);
                    return reply;
                }
            }
        }
        return Reply.fail(500, "员工不存在");
    }

    /** The cc detail: as the applicant's, its step times in whole seconds (0 while pending). */
    private static Object copyDetail(State state, JsonObject a, Request r) {
        Map<String, Object> d = detail(state, a, false, r);
        if (a != null) {
            JsonArray steps = new JsonArray();
            for (JsonElement e : (JsonArray) d.get("step")) {
                JsonObject step = e.getAsJsonObject().deepCopy();
                String time = step.get("time").getAsString();
                step.addProperty("time", time.isEmpty() ? 0 : Long.parseLong(time) / 1000);
                steps.add(step);
            }
            d.put("step", steps);
        }
        return d;
    }

    /** The old (PHP) detail: {detail, step} in data, step times yyyy-MM-dd HH:mm:ss; the approver's shows the step's status_my, revoked as status_record 4. */
    private static Object oldDetail(State state, JsonObject a, boolean approver, Request r) {
        if (a == null) {
            return Reply.fail(500, "审批不存在");
        }
        Map<String, Object> d = detail(state, a, false, r);
        JsonObject bean = ((JsonObject) d.get("data")).deepCopy();
        bean.addProperty("reason", bean.get("content").getAsString());
        bean.addProperty("time", minutes(a.get("time").getAsString()));
        bean.addProperty("status", approver ? statusMy(state, a, r) : a.get("status").getAsString());
        bean.addProperty("status_record", a.get("status").getAsString());
        JsonArray steps = new JsonArray();
        for (JsonElement e : (JsonArray) d.get("step")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            String time = step.get("time").getAsString();
            step.addProperty("time", time.isEmpty() ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(time))));
            steps.add(step);
        }
        JsonObject data = new JsonObject();
        data.add("detail", bean);
        data.add("step", steps);
        return Reply.ok("", data);
    }

    /** type 1 agree (operation 1) or disagree (operation 2), 2 forward to puid, 3 reject. */
    private static Object doShenpi(State state, Request r) {
        int type = r.getInt("type");
        int status = type == 2 ? 5 : type == 3 ? 6 : "1".equals(r.get("operation")) ? 3 : 4;
        return operate(state, r, r.get("medid"), status);
    }

    /** status 3 agree, 4 disagree, 5 forward to puid, 6 reject, 7 revoke by the applicant. */
    private static Object operate(State state, Request r, String medid, int status) {
        JsonObject a = find(state, "medid", medid);
        if (a == null) {
            return Reply.fail(500, "审批不存在");
        }
        JsonObject user = state.sessionUser(r);
        String name = user == null ? "" : user.get("realname").getAsString();
        String now = String.valueOf(System.currentTimeMillis());
        switch (status) {
            case 3:
                a.addProperty("status", "2");
                a.addProperty("status_my", "3");
                a.getAsJsonArray("steps").add(stepOf(name, "已同意", now, r.get("content")));
                break;
            case 4:
                a.addProperty("status", "3");
                a.addProperty("status_my", "4");
                a.getAsJsonArray("steps").add(stepOf(name, "不同意", now, r.get("content")));
                break;
            case 5:
                a.addProperty("decidedBy", (a.has("decidedBy") ? a.get("decidedBy").getAsString() + "," : "") + a.get("approvers").getAsString());
                a.addProperty("approvers", r.get("puid"));
                a.getAsJsonArray("steps").add(stepOf(name, "已转交", now, r.get("content")));
                break;
            case 6:
                a.addProperty("status", "3");
                a.addProperty("status_my", "6");
                a.getAsJsonArray("steps").add(stepOf(name, "驳回", now, r.get("content")));
                break;
            case 7:
                return revoke(state, a);
            default:
                return Reply.fail(500, "未知操作");
        }
        if ("6".equals(a.get("etype").getAsString()) && status != 5) {
            // an attendance appeal's decision reaches its clock record and the applicant's appeal list
            SelfServiceHandler.decideAppeal(state, a.get("mseid").getAsString(), status == 3 ? "已审批" : "已驳回");
        }
        Map<String, Object> reply = Reply.ok("操作成功", null);
        reply.put("errorCode", "1");
        reply.put("medid", a.get("medid").getAsString());
        return reply;
    }

    private static Object revoke(State state, JsonObject a) {
        if (a == null || !"1".equals(a.get("status").getAsString())) {
            Map<String, Object> reply = Reply.fail(500, "当前状态不能撤销");
            reply.put("errorCode", "1026");
            return reply;
        }
        a.addProperty("status", "4");
        a.getAsJsonArray("steps").add(stepOf(a.get("realname").getAsString(), "已撤销", String.valueOf(System.currentTimeMillis()), ""));
        if ("6".equals(a.get("etype").getAsString())) {
            // a revoked attendance appeal is withdrawn from its clock record and the applicant's appeal list
            SelfServiceHandler.decideAppeal(state, a.get("mseid").getAsString(), "已撤销");
        }
        Map<String, Object> reply = Reply.ok("撤销成功", null);
        reply.put("errorCode", "1");
        return reply;
    }

    private static JsonArray copies(State state, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.table("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("copyUserIds") && (("," + a.get("copyUserIds").getAsString() + ",").contains("," + r.get("copyUserId") + ","))) {
                JsonObject c = a.deepCopy();
                c.addProperty("id", a.get("mseid").getAsInt());
                c.addProperty("name", a.get("realname").getAsString());
                c.addProperty("apply_time", a.get("time").getAsString());
                out.add(c);
            }
        }
        return out;
    }

    private static JsonArray mine(State state, String eid, String etype, int itemId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.table("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("eid").getAsString().equals(eid) && etype.equals(a.get("etype").getAsString())
                    && (itemId < 0 || !a.has("itemId") || a.get("itemId").getAsInt() == itemId)) {
                JsonObject m = a.deepCopy();
                m.addProperty("muId", a.get("mseid").getAsInt());
                m.addProperty("applyStatue", a.get("status").getAsString());
                m.addProperty("expendeday", minutes(a.get("time").getAsString()));
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> page(JsonArray list) {
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("isLastPage", true);
        pageInfo.put("list", list);
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("pageInfo", pageInfo);
        return reply;
    }

    private static JsonArray borrCodes(State state, String eid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(state, eid, "20", -1)) {
            JsonObject a = e.getAsJsonObject();
            if ("2".equals(a.get("status").getAsString())) {
                a.addProperty("borrcode", "JK-" + a.get("mseid").getAsString());
                a.addProperty("exborrowId", a.get("mseid").getAsInt());
                out.add(a);
            }
        }
        return out;
    }

    private static JsonArray accounts(State state, String eid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.table("expense_accounts")) {
            if (e.getAsJsonObject().get("employeeId").getAsString().equals(eid)) {
                out.add(e);
            }
        }
        return out;
    }

    private static Object insertAccount(State state, Request r) {
        JsonArray table = state.table("expense_accounts");
        JsonObject a = new JsonObject();
        a.addProperty("id", table.size() + 1);
        a.addProperty("employeeId", r.get("employeeId"));
        a.addProperty("account", r.get("account"));
        a.addProperty("bank", r.get("bank"));
        a.addProperty("userName", r.get("userName"));
        table.add(a);
        return Reply.ok("添加成功", null);
    }

    private static Object updateShare(State state, Request r) {
        for (JsonElement e : state.table("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("details")) {
                JsonArray details = new JsonParser().parse(a.get("details").getAsString()).getAsJsonArray();
                for (JsonElement d : details) {
                    if (d.getAsJsonObject().has("detailId") && d.getAsJsonObject().get("detailId").getAsInt() == r.getInt("detailId")) {
                        d.getAsJsonObject().addProperty("isshare", r.getInt("isshare"));
                        a.addProperty("details", details.toString());
                    }
                }
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** Whole days between two "yyyy-MM-dd..." dates, counting both ends. */
    private static double days(String start, String end) {
        try {
            java.time.LocalDate s = java.time.LocalDate.parse(start.substring(0, 10));
            java.time.LocalDate e = java.time.LocalDate.parse(end.substring(0, 10));
            return java.time.temporal.ChronoUnit.DAYS.between(s, e) + 1;
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
