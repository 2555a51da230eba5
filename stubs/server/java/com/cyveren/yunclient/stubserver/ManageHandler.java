package com.cyveren.yunclient.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in server: management, statistics and rewards (ManagerService; RenziService Roster/*,
 * bonusPunish/*, risk and settlement paths; NewService per-entry/* onboarding).
 */
final class ManageHandler {
    private static final String REPORT = "data/statementApp/data/Report/";
    /** The attendance counts in the order the statistics screen draws them: 迟到, 早退, 旷工, 缺卡, 请假. */
    private static final String[] ATTENDANCE = {"daily_count", "early_count", "absent_count", "miss_count", "leave_count"};
    /** Employment types by their code, 1 first, as the roster filter (Datas.getStatisticFilter3) sends them. */
    private static final String[] JOB_PROPERTIES = {"全职", "兼职", "实习", "劳务外包", "劳务派遣", "退休返聘", "人事代理"};
    /** The roster's coded fields: the words of codes 1, 2, ... as the filters and the arrival form send them. */
    private static final Map<String, String[]> CODES = new HashMap<>();

    static {
        CODES.put("job_property", JOB_PROPERTIES);
        CODES.put("status", new String[]{"在职", "待离职", "停薪留职", "休假", "离职", "借调", "外派"});
        CODES.put("emp_status", new String[]{"正式工", "试用期"});
        CODES.put("marital_status", new String[]{"已婚", "未婚", "离异", "丧偶"});
        CODES.put("education_degree", new String[]{"小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"});
        CODES.put("sex", new String[]{"男", "女"});
    }

    private ManageHandler() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // management console
        server.route("user/checkRole", r -> checkRole(s, r));
        server.route("salaryEmpPay/getEmpSalaryList", r -> payroll(s, r, "employee_id", r.get("employeeId"), r.get("startTime"), r.get("endTime")));
        server.route("salaryEmpPay/getDepSalaryList", r -> payroll(s, r, "department_id", r.get("departmentId"), r.get("startTime"), r.get("endTime")));
        server.route("socialEmpPay/getDepSocialList", r -> payroll(s, r, "department_id", r.get("departmentId"), r.get("sbStartTime"), r.get("sbEndTime")));
        server.route("userapp/getDep", r -> resultList(departments(s, r.get("corporate_id"), r.get("parentId"))));
        // roster and personnel files
        server.route("Roster/getPersonInfo", r -> Reply.ok("", roster(s, r)));
        server.route("Roster/getPersonInfoByEid", r -> Reply.ok("", personFile(find(s.table("roster"), "employee_id", r.get("eid")))));
        server.route("Roster/getEducation", r -> Reply.ok("", find(s.table("roster"), "employee_id", r.get("eid"))));
        server.route("Roster/getDep", r -> Reply.ok("", departmentTree(s, r.get("cid"), "0")));
        server.route("Roster/getPost", r -> Reply.ok("", posts(s, r.get("cid"), r.get("did"))));
        server.route("Roster/empStatistics", r -> Reply.ok("", empStatistics(s, r.get("cid"))));
        // personnel statistics
        server.route("data/statementApp/per/empStatistics", r -> Reply.ok("", empStatistics(s, r.get("cid"))));
        server.route("data/statementApp/per/selDeptPer", r -> selDeptPer(s, r));
        server.route("data/statementApp/per/postSecretaryLing", r -> postSecretary(s, r));
        server.route("data/statementApp/per/selDeptAttendance", r -> deptAttendance(s, r));
        server.route("data/statementApp/per/selPerTotal", r -> perTotal(s, r));
        // labour cost
        server.route("data/statementApp/costStatistics", r -> costDetail(s, r));
        // monthly data report
        server.route(REPORT + "getRecord", r -> record(s, r));
        server.route(REPORT + "read", r -> read(s, r));
        server.route(REPORT + "empStatistics", r -> report(s, r, "empStatistics", false));
        server.route("data/statementApp/dataReport/companyCostStatistics", r -> report(s, r, "companyCostStatistics", false));
        server.route(REPORT + "salaryEmployeeNum", r -> report(s, r, "salaryEmployeeNum", false));
        for (String name : new String[]{"deptAvgCostTop10", "deptTotalCostTop10", "attendanceTop10", "salaryStructure",
                "attendanceWeekRate", "attendanceWeekHour", "attendanceDeptTop", "attendanceMonthAndHourRate", "companyCost"}) {
            server.route(REPORT + name, r -> report(s, r, name, true));
        }
        // onboarding
        server.route("per-entry/pagePerEntry", r -> pageEntries(s, r));
        server.route("per-entry/qrcode", r -> qrcode(server, r));
        server.route("corporate/getpostlistforapp", r -> mode4(departments(s, r.get("corporate_id"), r.get("department_id").isEmpty() ? "0" : r.get("department_id"))));
        server.route("corporate/getpostlist", r -> mode4(posts(s, r.get("corporate_id"), r.get("department_id"))));
        server.route("per-entry/addPerEntry", r -> addEntry(s, r));
        server.route("per-entry/entryDetail2", r -> entryDetail(s, r));
        server.route("per-entry/delPerEntry", r -> deleteEntry(s, r));
        server.route("per-entry/reportDetail", r -> Reply.ok("", find(s.table("entries"), "id", r.get("id"))));
        server.route("electron/contract/get-contract-type", r -> envelope("code", "200", "list", s.table("contractTypes")));
        server.route("post/selGradeList", r -> Reply.ok("", s.table("postGrades")));
        server.route("per-entry/saveEmp", r -> saveEmp(s, r));
        // enterprise risk
        server.route("enterpriseHealthStat/api/statHealth/scoreAll", r -> Reply.ok("", risk(s, r)));
        server.route("enterpriseHealthStat/api/statHealth/scoreAllTypeList", r -> Reply.ok("", risk(s, r)));
        server.route("enterpriseHealthStat/api/statHealth/riskEmployeeList", r -> riskStaff(s, r));
        // rewards and penalties
        server.route("appointmentApply/addBonusPunish", r -> addBonusPunish(s, r));
        server.route("bonusPunish/record", r -> bills(s, r));
        server.route("bonusPunish/recordDetail", r -> billDetail(s, r));
        server.route("bonusPunish/acceptorRecord", r -> notices(s, r));
        server.route("bonusPunish/acceptorRecordDetail", r -> noticeDetail(s, r));
        server.route("bonusPunish/updateNoticeStatusDone", r -> noticeDone(s, r));
        server.route("bonusPunish/updateNoticeStatus", r -> unreadNotices(s, r));
        // settlement bill
        server.route("center/payTypeList", r -> Reply.ok("", s.table("payTypes")));
        server.route("center/settlementBillApproval", r -> settlement(s, r));
        // "userapp" management approvals
        server.route("userapp/login", r -> managerLogin(s, r));
        server.route("userapp/getTodoPageList", r -> todoList(s, r));
        server.route("userapp/getContractDesktopInfo", r -> Reply.ok("", approval(s, r.get("contract_id")).get("info")));
        server.route("userapp/getBonusesInfo", r -> Reply.ok("", approval(s, r.get("bonuses_id")).get("info")));
        server.route("userapp/getDisputeInfo", r -> Reply.ok("", approval(s, r.get("dispute_id")).get("info")));
        server.route("userapp/getIndustrialInfo", r -> Reply.ok("", approval(s, r.get("industrial_id")).get("info")));
        server.route("userapp/getApply", r -> Reply.ok("", approval(s, r.get("id")).get("apply")));
        server.route("userapp/personList", r -> resultList(approval(s, r.get("applyId")).get("persons")));
        server.route("userapp/auditList", r -> resultList(approval(s, r.get("applyId")).getAsJsonObject("info").get("auditList")));
        server.route("userapp/updateContractAuditConfirm", r -> audit(s, r, r.get("contract_id"), r.getInt("status"), r.get("msg")));
        server.route("userapp/updateBonusesAuditConfirm", r -> audit(s, r, r.get("bonuses_id"), r.getInt("status"), r.get("msg")));
        server.route("userapp/updateDisputeAuditConfirm", r -> audit(s, r, r.get("dispute_id"), r.getInt("status"), r.get("msg")));
        server.route("userapp/updateIndustrialAuditConfirm", r -> audit(s, r, r.get("industrial_id"), r.getInt("status"), r.get("msg")));
        server.route("userapp/passAudit", r -> audit(s, r, r.get("applyId"), 1, r.get("suggestion")));
        server.route("userapp/rejectAudit", r -> audit(s, r, r.get("applyId"), 2, r.get("refuseReason")));
    }

    private static Map<String, Object> envelope(Object... pairs) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], pairs[i + 1]);
        }
        return reply;
    }

    private static Map<String, Object> resultList(Object list) {
        return envelope("errorCode", 1, "success", true, "errorMsg", "", "resultList", list);
    }

    private static Map<String, Object> mode4(Object list) {
        return envelope("errorCode", "1", "errorMsg", "", "resultList", list);
    }

    private static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** Rows of a page (pageNo from 1) and the number of pages. */
    private static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (Math.max(pageNo, 1) - 1) * pageSize; i < all.size() && rows.size() < pageSize; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private static int pages(JsonArray all, int pageSize) {
        return Math.max(1, (all.size() + pageSize - 1) / pageSize);
    }

    private static String cid(State s, Request r) {
        JsonObject user = s.sessionUser(r);
        return user == null ? "" : String.valueOf(s.current.get(str(user, "uid")));
    }

    private static JsonObject member(State s, Request r) {
        JsonObject user = s.sessionUser(r);
        return user == null ? null : s.membership(user, s.current.get(str(user, "uid")));
    }

    private static Object checkRole(State s, Request r) {
        JsonObject user = s.userBy("uid", r.get("uid"));
        JsonObject member = user == null ? null : s.membership(user, r.getInt("cid"));
        if (member == null) {
            return Reply.fail(500, "不是该公司的员工");
        }
        boolean admin = member.get("isAdmin").getAsInt() == 1;
        JsonObject role = new JsonObject();
        for (String key : new String[]{"zb", "tj", "xz", "sb"}) {
            role.addProperty(key, admin);
        }
        return Reply.ok("", role);
    }

    private static boolean inRange(String time, String start, String end) {
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    /** Payroll rows of the company in the period, by department, employee or (id empty or "0") all. */
    private static JsonArray payrollRows(State s, String cid, String field, String id, String start, String end) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("payroll")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "corporate_id").equals(cid) && inRange(str(o, "time"), start, end)
                    && (id.isEmpty() || id.equals("0") || str(o, field).equals(id))) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** Sum of every numeric field of the rows. */
    private static JsonObject sum(JsonArray rows) {
        JsonObject all = new JsonObject();
        for (JsonElement e : rows) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber() && !f.getKey().endsWith("_id")) {
                    double before = all.has(f.getKey()) ? all.get(f.getKey()).getAsDouble() : 0;
                    all.addProperty(f.getKey(), before + f.getValue().getAsDouble());
                }
            }
        }
        return all;
    }

    private static Object payroll(State s, Request r, String field, String id, String start, String end) {
        JsonArray rows = payrollRows(s, r.get("corporateId"), field, id, start, end);
        if (rows.size() == 0) {
            return Reply.fail(500, "暂无数据");
        }
        JsonObject data = new JsonObject();
        JsonObject all = sum(rows);
        all.add("departmentName", rows.get(0).getAsJsonObject().get("departmentName"));
        all.addProperty("startTime", start);
        data.add("all", all);
        data.add("list", rows);
        return Reply.ok("", data);
    }

    private static Object costDetail(State s, Request r) {
        int type = r.getInt("type");
        String field = type == 1 ? "department_id" : "employee_id";
        JsonArray rows = payrollRows(s, r.get("cid"), field, type == 0 ? "" : r.get("id"), r.get("startTime"), r.get("endTime"));
        if (rows.size() == 0) {
            return Reply.fail(500, "暂无数据");
        }
        JsonObject all = sum(rows);
        JsonObject first = rows.get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        double social = all.get("socialEnterprisePaymentSum").getAsDouble();
        double fund = all.get("zfEnterprisePayment").getAsDouble();
        data.addProperty("name", type == 0 ? str(s.company(r.getInt("cid")), "corporate_name") : type == 1 ? str(first, "departmentName") : str(first, "name"));
        data.add("deptName", first.get("departmentName"));
        data.add("id_no", first.get("id_no"));
        data.addProperty("time", r.get("startTime") + "~" + r.get("endTime"));
        data.add("salary", all.get("finalPayAmount"));
        data.addProperty("social_enterprise_payment_sum", social);
        data.addProperty("zf_enterprise_payment", fund);
        data.addProperty("enterprise_payment_sum", social + fund);
        data.addProperty("paymentSum", all.get("totalPayAmount").getAsDouble() + social + fund);
        return Reply.ok("", data);
    }

    private static JsonArray departments(State s, String cid, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("mgrDepartments")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "corporate_id").equals(cid) && (parentId.isEmpty() || str(o, "p_department_id").equals(parentId))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The company's departments under the parent, each with its own sub-departments as childDep. */
    private static JsonArray departmentTree(State s, String cid, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : departments(s, cid, parentId)) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.add("childDep", departmentTree(s, cid, str(d, "department_id")));
            list.add(d);
        }
        return list;
    }

    private static JsonArray posts(State s, String cid, String did) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("posts")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "corporate_id").equals(cid) && (did.isEmpty() || did.equals("0") || str(o, "department_id").equals(did))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The company's staff; those who left (离职) only for the roster's lists. */
    private static JsonArray staff(State s, String cid, boolean withLeft) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("roster")) {
            if (str(e.getAsJsonObject(), "corporate_id").equals(cid) && (withLeft || !str(e.getAsJsonObject(), "status").equals("离职"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static Object roster(State s, Request r) {
        String[][] filters = {{"depId", "department_id"}, {"postId", "post_id"}, {"job_property", "job_property"},
                {"status", "status"}, {"emp_status", "emp_status"}, {"marital_status", "marital_status"},
                {"education_degree", "education_degree"}, {"sex", "sex"}};
        JsonArray list = new JsonArray();
        for (JsonElement e : staff(s, r.get("cid"), true)) {
            JsonObject o = e.getAsJsonObject();
            boolean keep = str(o, "name").contains(r.get("key")) && inRange(str(o, "entry_time"), r.get("entry_time_start"), r.get("entry_time_end"));
            for (String[] f : filters) {
                String value = r.get(f[0]);
                // department, post and employment type: "0" for all
                boolean all = value.isEmpty() || value.equals("0") && (f[0].equals("depId") || f[0].equals("postId") || f[0].equals("job_property"));
                keep &= all || anyOf(value, f[1], str(o, f[1]));
            }
            if (keep) {
                list.add(o);
            }
        }
        return list;
    }

    /** Whether the field's value is one of the comma-joined ids or codes (a code stands for its word). */
    private static boolean anyOf(String codes, String field, String value) {
        for (String code : codes.split(",")) {
            if (value.equals(word(field, code))) {
                return true;
            }
        }
        return false;
    }

    /** The word of a coded field's code, or the code itself. */
    private static String word(String field, String code) {
        String[] words = CODES.get(field);
        return words != null && code.matches("[1-9]") && Integer.parseInt(code) <= words.length ? words[Integer.parseInt(code) - 1] : code;
    }

    /** A person's file: its personal rows after the photo row that the file screen draws first. */
    private static JsonObject personFile(JsonObject person) {
        if (person == null || !person.has("personal")) {
            return person;
        }
        JsonObject file = person.deepCopy();
        JsonArray personal = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("key", "头像");
        photo.addProperty("val", str(person, "head"));
        personal.add(photo);
        personal.addAll(person.getAsJsonArray("personal"));
        file.add("personal", personal);
        return file;
    }

    /** Ring-chart groups of the staff: each group counts the staff by one field. */
    private static JsonArray empStatistics(State s, String cid) {
        JsonArray staff = staff(s, cid, false);
        JsonArray groups = new JsonArray();
        String[][] kinds = {{"性别分布", "sex"}, {"学历分布", "education_degree"}, {"员工类型", "job_property"}};
        for (String[] kind : kinds) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : staff) {
                counts.merge(str(e.getAsJsonObject(), kind[1]), 1, Integer::sum);
            }
            JsonArray annular = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject a = new JsonObject();
                a.addProperty("name", c.getKey());
                a.addProperty("nameinfo", c.getKey());
                a.addProperty("count", c.getValue());
                a.addProperty("percentage", Math.round(c.getValue() * 1000f / staff.size()) / 10f);
                annular.add(a);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", kind[0]);
            g.add("annular", annular);
            groups.add(g);
        }
        return groups;
    }

    private static JsonObject share(String name, int count, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("department_name", name);
        o.addProperty("totalCount", count);
        o.addProperty("totalRate", total == 0 ? 0 : count * 100 / total);
        return o;
    }

    private static Object selDeptPer(State s, Request r) {
        JsonArray staff = staff(s, r.get("cid"), false);
        JsonArray data = new JsonArray();
        for (JsonElement d : departments(s, r.get("cid"), "")) {
            int count = 0;
            for (JsonElement e : staff) {
                count += str(e.getAsJsonObject(), "department_id").equals(str(d.getAsJsonObject(), "department_id")) ? 1 : 0;
            }
            data.add(share(str(d.getAsJsonObject(), "department_name"), count, staff.size()));
        }
        return Reply.ok("", data);
    }

    /** The company's staff in service in the department, or in all of them for "0". */
    private static JsonArray staffOf(State s, String cid, String did) {
        JsonArray list = new JsonArray();
        for (JsonElement e : staff(s, cid, false)) {
            if (did.isEmpty() || did.equals("0") || did.equals(str(e.getAsJsonObject(), "department_id"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static Object postSecretary(State s, Request r) {
        JsonArray staff = staffOf(s, r.get("cid"), r.get("did"));
        int year = Integer.parseInt(now("yyyy"));
        String[] ages = {"1年以内", "1-3年", "3年以上"};
        int[] ageCounts = new int[3];
        Map<String, Integer> postCounts = new LinkedHashMap<>();
        for (JsonElement e : staff) {
            int years = year - Integer.parseInt(str(e.getAsJsonObject(), "entry_time").substring(0, 4));
            ageCounts[years < 1 ? 0 : years <= 3 ? 1 : 2]++;
            postCounts.merge(str(e.getAsJsonObject(), "post_name"), 1, Integer::sum);
        }
        JsonArray ageData = new JsonArray();
        for (int i = 0; i < ages.length; i++) {
            JsonObject o = share(ages[i], ageCounts[i], staff.size());
            o.addProperty("type", i + 1);
            ageData.add(o);
        }
        JsonArray postData = new JsonArray();
        for (Map.Entry<String, Integer> p : postCounts.entrySet()) {
            postData.add(share(p.getKey(), p.getValue(), staff.size()));
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("perSecretaryLingData", ageData);
        reply.put("postPerCountList", postData);
        return reply;
    }

    /** The uid of the user who works as the person (by the person's eid), or "". */
    private static String uidOf(State s, JsonObject person) {
        for (JsonElement u : s.users) {
            if (find(u.getAsJsonObject().getAsJsonArray("companies"), "eid", str(person, "employee_id")) != null) {
                return str(u.getAsJsonObject(), "uid");
            }
        }
        return "";
    }

    /**
     * The staff's day: its check-ins 迟到, 早退, 旷工 and 缺卡, the approved leaves (请假) that take in the day,
     * then how many clocked at all.
     */
    private static int[] attendance(State s, JsonArray staff, String day) {
        List<String> kinds = Arrays.asList("迟到", "早退", "旷工", "缺卡");
        int[] counts = new int[6];
        for (JsonElement e : staff) {
            String uid = uidOf(s, e.getAsJsonObject());
            boolean clocked = false;
            for (JsonElement c : s.table("checkRecords")) {
                JsonObject rec = c.getAsJsonObject();
                if (str(rec, "uid").equals(uid) && str(rec, "ymd").equals(day)) {
                    int kind = kinds.indexOf(str(rec, "status"));
                    if (kind >= 0) {
                        counts[kind]++;
                    }
                    clocked |= !str(rec, "atime").isEmpty();
                }
            }
            for (JsonElement a : s.table("applications")) {
                JsonObject o = a.getAsJsonObject();
                if (str(o, "etype").equals("1") && str(o, "status").equals("2") && str(o, "eid").equals(str(e.getAsJsonObject(), "employee_id"))
                        && inRange(day, str(o, "starttime").split(" ")[0], str(o, "endtime").split(" ")[0])) {
                    counts[4]++;
                }
            }
            counts[5] += clocked ? 1 : 0;
        }
        return counts;
    }

    /** The five attendance counts under the names the statistics screen reads. */
    private static JsonObject attendanceRow(int[] counts) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < ATTENDANCE.length; i++) {
            o.addProperty(ATTENDANCE[i], counts[i]);
        }
        return o;
    }

    /** The department's (or, for "0", the company's) head count and its attendance on the day. */
    private static Object perTotal(State s, Request r) {
        JsonArray staff = staffOf(s, r.get("cid"), r.get("did"));
        int[] counts = attendance(s, staff, r.get("time").trim());
        JsonObject per = new JsonObject();
        per.addProperty("total", String.valueOf(staff.size()));
        per.addProperty("should_attendance_total", String.valueOf(staff.size()));
        per.addProperty("real_attendance_total", String.valueOf(counts[5]));
        JsonObject total = attendanceRow(counts);
        int sum = counts[0] + counts[1] + counts[2] + counts[3] + counts[4];
        total.addProperty("total_count", sum);
        for (int i = 0; i < ATTENDANCE.length; i++) {
            total.addProperty(ATTENDANCE[i] + "_rate", sum == 0 ? 0 : Math.round(counts[i] * 1000f / sum) / 10f);
        }
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("perTotal", per);
        reply.put("attendanceTotal", total);
        return reply;
    }

    /** Each department's attendance on the day, with the company's as the totals. */
    private static Object deptAttendance(State s, Request r) {
        String day = r.get("time").trim();
        JsonArray data = new JsonArray();
        for (JsonElement d : departments(s, r.get("cid"), "")) {
            JsonObject row = attendanceRow(attendance(s, staffOf(s, r.get("cid"), str(d.getAsJsonObject(), "department_id")), day));
            row.add("department_id", d.getAsJsonObject().get("department_id"));
            row.add("department_name", d.getAsJsonObject().get("department_name"));
            data.add(row);
        }
        Map<String, Object> reply = Reply.ok("", data);
        for (Map.Entry<String, JsonElement> e : attendanceRow(attendance(s, staffOf(s, r.get("cid"), "0"), day)).entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** A seeded statement of the company: as data of the envelope, or as the whole reply. */
    private static Object report(State s, Request r, String name, boolean asData) {
        JsonObject row = null;
        for (JsonElement e : s.table("reports")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "name").equals(name) && str(o, "cid").equals(r.get("cid"))) {
                row = o;
            }
        }
        if (row == null) {
            return Reply.fail(500, "暂无数据");
        }
        if (asData) {
            return Reply.ok("", row.get("body"));
        }
        Map<String, Object> reply = Reply.ok("", null);
        for (Map.Entry<String, JsonElement> e : row.getAsJsonObject("body").entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    private static Object record(State s, Request r) {
        Map<String, JsonArray> years = new LinkedHashMap<>();
        for (JsonElement e : s.table("reportMonths")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "cid").equals(r.get("cid"))) {
                continue;
            }
            JsonObject month = new JsonObject();
            month.add("id", o.get("id"));
            // the month alone ("11"): the list shows it with 月 under its year, and joins them into the report's time
            month.addProperty("yearMonth", str(o, "yearMonth").substring(5));
            month.addProperty("isRead", o.getAsJsonArray("readBy").toString().contains("\"" + r.get("eid") + "\"") ? 1 : 0);
            years.computeIfAbsent(str(o, "yearMonth").substring(0, 4), k -> new JsonArray()).add(month);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> y : years.entrySet()) {
            JsonObject year = new JsonObject();
            year.addProperty("time", y.getKey());
            year.add("record", y.getValue());
            data.add(year);
        }
        Map<String, Object> reply = Reply.ok("", data);
        JsonObject company = s.company(r.getInt("cid"));
        reply.put("cname", company == null ? "" : str(company, "corporate_name"));
        return reply;
    }

    private static Object read(State s, Request r) {
        JsonObject month = find(s.table("reportMonths"), "id", r.get("id"));
        JsonObject member = member(s, r);
        if (month == null || member == null) {
            return Reply.fail(500, "报告不存在");
        }
        month.getAsJsonArray("readBy").add(str(member, "eid"));
        Map<String, Object> reply = Reply.ok("", null);
        reply.put("code", 1);
        return reply;
    }

    private static Object pageEntries(State s, Request r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.table("entries")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "corporate_id").equals(r.get("corporate_id")) && o.get("status").getAsInt() == r.getInt("status")) {
                all.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, r.getInt("pageNo"), r.getInt("pageSize")));
        data.addProperty("hasNextPage", r.getInt("pageNo") < pages(all, r.getInt("pageSize")));
        return Reply.ok("", data);
    }

    /** The company's name and the URL of a QR picture of its entry link, served as stored bytes. */
    private static Object qrcode(StubServer server, Request r) {
        JsonObject company = server.state.company(r.getInt("cid"));
        if (company == null) {
            return Reply.fail(500, "企业不存在");
        }
        String path = "per-entry/qrcode/" + r.get("cid") + ".png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            BitMatrix code = new QRCodeWriter().encode("entry:" + r.get("cid"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", png);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        server.route(path, got -> new Reply.Bytes(path, png.toByteArray()));
        return envelope("code", "1", "corporate_name", str(company, "corporate_name"), "data", "http://" + r.header("Host") + "/" + path);
    }

    private static Object addEntry(State s, Request r) {
        JsonArray entries = s.table("entries");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(entries, "id"));
        o.addProperty("corporate_id", r.get("corporate_id"));
        o.addProperty("status", 1);
        o.addProperty("create_type", 2);
        o.addProperty("userPic", "");
        for (String key : new String[]{"name", "mobile", "id_no", "department_id", "entry_time"}) {
            o.addProperty(key, r.get(key));
        }
        JsonObject dept = find(s.table("mgrDepartments"), "department_id", r.get("department_id"));
        o.addProperty("department_name", dept == null ? "" : str(dept, "department_name"));
        JsonObject post = find(s.table("posts"), "post_id", r.get("post_id"));
        o.addProperty("post_id", r.get("post_id"));
        o.addProperty("post_name", post == null ? "" : str(post, "post_name"));
        entries.add(o);
        return Reply.ok("添加成功", null);
    }

    private static JsonObject field(String name, String fieldName, String value, int mustType) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("fieldName", fieldName);
        f.addProperty("value", value);
        f.addProperty("mustType", mustType);
        return f;
    }

    private static Object entryDetail(State s, Request r) {
        JsonObject o = find(s.table("entries"), "id", r.get("id"));
        if (o == null) {
            return Reply.fail(500, "记录不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("name", o.get("name"));
        detail.add("userPic", o.get("userPic"));
        detail.add("entryTime", o.get("entry_time"));
        detail.add("createType", o.get("create_type"));
        JsonArray basic = new JsonArray();
        basic.add(field("姓名", "name", str(o, "name"), 1));
        basic.add(field("身份证号", "id_no", str(o, "id_no"), 1));
        basic.add(field("手机号码", "mobile", str(o, "mobile"), 1));
        JsonArray job = new JsonArray();
        job.add(field("部门", "department_name", str(o, "department_name"), 1));
        job.add(field("职位", "post_name", str(o, "post_name"), 0));
        return envelope("code", "1", "msg", "", "detail", detail, "field0", basic, "field2", job);
    }

    private static Object deleteEntry(State s, Request r) {
        JsonObject o = find(s.table("entries"), "id", r.get("id"));
        if (o == null) {
            return Reply.fail(500, "记录不存在");
        }
        s.table("entries").remove(o);
        return Reply.ok("删除成功", null);
    }


    /** Confirms an onboarding: the hire leaves the pending list and joins the roster with the form's detail. */
    private static Object saveEmp(State s, Request r) {
        JsonObject o = find(s.table("entries"), "id", r.get("id"));
        if (o == null) {
            return Reply.fail(500, "记录不存在");
        }
        o.addProperty("status", 2);
        JsonObject staff = new JsonObject();
        staff.addProperty("employee_id", "E" + o.get("id").getAsString());
        for (String key : new String[]{"corporate_id", "name", "id_no", "mobile", "department_id", "department_name", "post_id", "post_name", "entry_time"}) {
            staff.add(key, o.get(key));
        }
        // the detail as sent (the form leaves out what was not picked), codes as their words
        for (Map.Entry<String, JsonElement> f : new JsonParser().parse(r.get("detail")).getAsJsonObject().entrySet()) {
            staff.addProperty(f.getKey(), word(f.getKey(), f.getValue().getAsString()));
        }
        // the contract type by its name among the types the form offers
        JsonObject type = find(s.table("contractTypes"), "id", str(staff, "contractType"));
        staff.addProperty("contractType", type == null ? str(staff, "contractType") : str(type, "typeName"));
        staff.addProperty("status", "在职");
        staff.addProperty("head", "");
        // the rows the person's file shows
        staff.add("personal", rows(staff, "姓名", "name", "身份证号", "id_no", "手机号码", "mobile", "入职日期", "entry_time"));
        staff.add("employee", rows(staff, "部门", "department_name", "职位", "post_name", "员工类型", "job_property", "员工状态", "emp_status",
                "岗级", "grade_name", "工号", "employee_no", "试用期（月）", "probation_time", "转正日期", "become_time",
                "合同类型", "contractType", "合同开始日期", "startTime", "合同结束日期", "endTime", "合同签订次数", "signCount", "实际参保日期", "insured_time"));
        for (String key : new String[]{"other", "education", "train"}) {
            staff.add(key, new JsonArray());
        }
        s.table("roster").add(staff);
        return Reply.ok("办理成功", null);
    }

    /** Key-value rows of the fields: each key with its field's value. */
    private static JsonArray rows(JsonObject o, String... keysAndFields) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < keysAndFields.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("key", keysAndFields[i]);
            row.addProperty("val", str(o, keysAndFields[i + 1]));
            rows.add(row);
        }
        return rows;
    }

    /** The company's risk points; each point counts the staff flagged for it. */
    private static JsonObject risk(State s, Request r) {
        JsonArray types = new JsonArray();
        int points = 0;
        for (JsonElement e : s.table("riskTypes")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            int unsafe = 0;
            for (JsonElement p : type.getAsJsonArray("list")) {
                int count = riskRows(s, r.get("corporateId"), str(p.getAsJsonObject(), "id")).size();
                p.getAsJsonObject().addProperty("count", count);
                unsafe += count > 0 ? 1 : 0;
            }
            type.addProperty("allTypeCount", type.getAsJsonArray("list").size());
            type.addProperty("unSafeCount", unsafe);
            type.addProperty("safeCount", type.getAsJsonArray("list").size() - unsafe);
            points += unsafe;
            types.add(type);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("security", points > 0 ? 1 : 0);
        bean.addProperty("riskPointCount", points);
        bean.addProperty("riskEmployeeCount", riskRows(s, r.get("corporateId"), "").size());
        bean.add("list", types);
        return bean;
    }

    private static JsonArray riskRows(State s, String cid, String riskId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("riskStaff")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "corporate_id").equals(cid) && (riskId.isEmpty() || str(o, "riskId").equals(riskId))) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static Object riskStaff(State s, Request r) {
        JsonArray all = riskRows(s, r.get("corporateId"), r.get("id"));
        JsonObject data = new JsonObject();
        data.add("list", page(all, r.getInt("pageNo"), r.getInt("pageSize")));
        data.addProperty("hasNextPage", r.getInt("pageNo") < pages(all, r.getInt("pageSize")));
        return Reply.ok("", data);
    }

    private static Object addBonusPunish(State s, Request r) {
        JsonObject user = s.sessionUser(r);
        if (user == null) {
            return Reply.fail(8888, "登录已过期");
        }
        if (r.get("acceptUserEids").isEmpty() || r.get("money").isEmpty()) {
            return Reply.fail(500, "请完善奖惩信息");
        }
        JsonArray bills = s.table("bonusPunish");
        int id = nextId(bills, "bonusPunishId");
        JsonObject bill = new JsonObject();
        bill.addProperty("bonusPunishId", id);
        bill.addProperty("cid", cid(s, r));
        bill.addProperty("uid", r.get("uid"));
        bill.addProperty("applyName", str(user, "realname"));
        bill.addProperty("applyHead", str(user, "pic"));
        bill.addProperty("type", "1".equals(r.get("type")) ? "奖励" : "惩罚");
        bill.addProperty("money", r.get("money"));
        bill.addProperty("content", r.get("content"));
        bill.addProperty("pic", r.get("pic"));
        bill.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
        JsonArray acceptors = new JsonArray();
        for (String eid : r.get("acceptUserEids").split(",")) {
            JsonObject person = find(s.table("roster"), "employee_id", eid);
            JsonObject a = new JsonObject();
            a.addProperty("acceptorRecordId", id + "-" + eid);
            a.addProperty("eid", eid);
            a.addProperty("name", person == null ? eid : str(person, "name"));
            a.addProperty("head", person == null ? "" : str(person, "head"));
            a.addProperty("noticeStatus", "待查看");
            acceptors.add(a);
        }
        bill.add("acceptors", acceptors);
        bills.add(bill);
        Map<String, Object> reply = Reply.ok("提交成功", null);
        reply.put("errorCode", 1);
        return reply;
    }

    private static Object bills(State s, Request r) {
        JsonArray all = new JsonArray();
        for (int i = s.table("bonusPunish").size() - 1; i >= 0; i--) {
            JsonObject o = s.table("bonusPunish").get(i).getAsJsonObject();
            if (str(o, "cid").equals(r.get("cid")) && (r.get("uid").isEmpty() || str(o, "uid").equals(r.get("uid")))) {
                all.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, r.getInt("pageNo"), r.getInt("pageSize")));
        data.addProperty("lastPage", pages(all, r.getInt("pageSize")));
        return Reply.ok("", data);
    }

    private static Object billDetail(State s, Request r) {
        JsonObject bill = find(s.table("bonusPunish"), "bonusPunishId", r.get("bonusPunishId"));
        if (bill == null) {
            return Reply.fail(500, "记录不存在");
        }
        JsonObject data = bill.deepCopy();
        data.add("mseid", bill.get("bonusPunishId"));
        data.add("acceptUserVoList", bill.get("acceptors"));
        return Reply.ok("", data);
    }

    /** Notices of one acceptor, newest first: each bill's acceptor entry with the bill's fields. */
    private static JsonArray noticesOf(State s, String cid, String eid) {
        JsonArray list = new JsonArray();
        JsonArray bills = s.table("bonusPunish");
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject bill = bills.get(i).getAsJsonObject();
            for (JsonElement a : bill.getAsJsonArray("acceptors")) {
                if ((cid.isEmpty() || str(bill, "cid").equals(cid)) && str(a.getAsJsonObject(), "eid").equals(eid)) {
                    list.add(notice(bill, a.getAsJsonObject()));
                }
            }
        }
        return list;
    }

    private static JsonObject notice(JsonObject bill, JsonObject acceptor) {
        JsonObject n = new JsonObject();
        for (String key : new String[]{"applyName", "applyHead", "type", "money", "content", "pic", "createTime"}) {
            n.add(key, bill.get(key));
        }
        n.add("mseid", bill.get("bonusPunishId"));
        n.add("acceptorRecordId", acceptor.get("acceptorRecordId"));
        n.add("noticeId", acceptor.get("acceptorRecordId"));
        n.add("noticeStatus", acceptor.get("noticeStatus"));
        return n;
    }

    private static JsonObject acceptor(State s, String acceptorRecordId) {
        for (JsonElement b : s.table("bonusPunish")) {
            JsonObject a = find(b.getAsJsonObject().getAsJsonArray("acceptors"), "acceptorRecordId", acceptorRecordId);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private static Object notices(State s, Request r) {
        JsonArray all = noticesOf(s, r.get("cid"), r.get("acceptUserEid"));
        JsonObject data = new JsonObject();
        data.add("list", page(all, r.getInt("pageNo"), r.getInt("pageSize")));
        data.addProperty("lastPage", r.getInt("pageNo") >= pages(all, r.getInt("pageSize")));
        return Reply.ok("", data);
    }

    /** Opening a notice marks it seen. */
    private static Object noticeDetail(State s, Request r) {
        for (JsonElement b : s.table("bonusPunish")) {
            JsonObject a = find(b.getAsJsonObject().getAsJsonArray("acceptors"), "acceptorRecordId", r.get("acceptorRecordId"));
            if (a != null) {
                JsonObject n = notice(b.getAsJsonObject(), a);
                if ("待查看".equals(str(a, "noticeStatus"))) {
                    a.addProperty("noticeStatus", "已查看");
                }
                return Reply.ok("", n);
            }
        }
        return Reply.fail(500, "通知不存在");
    }

    private static Object noticeDone(State s, Request r) {
        JsonObject a = acceptor(s, r.get("noticeId"));
        if (a == null) {
            return Reply.fail(500, "通知不存在");
        }
        a.addProperty("noticeStatus", "已确认");
        return Reply.ok("确认成功", null);
    }

    /** Code 1024 with the count of unseen notices when there are any. */
    private static Object unreadNotices(State s, Request r) {
        JsonArray unread = new JsonArray();
        for (JsonElement n : noticesOf(s, "", r.get("eid"))) {
            if ("待查看".equals(str(n.getAsJsonObject(), "noticeStatus"))) {
                unread.add(n);
            }
        }
        if (unread.size() == 0) {
            return Reply.ok("", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("noticeCount", unread.size());
        data.add("acceptorRecordId", unread.get(0).getAsJsonObject().get("acceptorRecordId"));
        data.addProperty("msgNotice", "您有" + unread.size() + "条奖惩通知");
        data.addProperty("msgMain", "请及时查看");
        Map<String, Object> reply = Reply.ok("", data);
        reply.put("code", 1024);
        return reply;
    }

    private static Object settlement(State s, Request r) {
        if (r.get("appointmentId").isEmpty() || r.get("settlementTitle").isEmpty()) {
            return Reply.fail(500, "请完善结算单");
        }
        JsonArray bills = s.table("settlements");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(bills, "id"));
        for (String key : new String[]{"userId", "corporateId", "departmentId", "appointmentId", "appointmentTime",
                "applyContent", "stampPic", "copyUserIds", "document", "settlementTitle"}) {
            o.addProperty(key, r.get(key));
        }
        o.addProperty("status", 0);
        bills.add(o);
        return Reply.ok("提交成功", null);
    }

    private static Object managerLogin(State s, Request r) {
        JsonObject user = s.userBy("mobile", r.get("user_name"));
        if (user == null || !str(user, "password").equals(r.get("password"))) {
            return Reply.fail(500, "账号或密码错误");
        }
        JsonObject member = user.getAsJsonArray("companies").get(0).getAsJsonObject();
        return Reply.ok("", s.userInfo(user, member));
    }

    private static Object todoList(State s, Request r) {
        JsonArray all = new JsonArray();
        String cid = cid(s, r);
        for (JsonElement e : s.table("mgrApprovals")) {
            JsonObject o = e.getAsJsonObject();
            boolean todo = o.get("audit_status").getAsInt() == 0;
            if (str(o, "corporate_id").equals(cid) && todo == (r.getInt("type") == 1)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"business_id", "audit_status", "type", "create_name", "create_time"}) {
                    row.add(key, o.get(key));
                }
                all.add(row);
            }
        }
        int length = r.getInt("iDisplayLength");
        JsonObject data = new JsonObject();
        data.add("results", page(all, r.getInt("iDisplayStart") / Math.max(length, 1) + 1, length));
        return Reply.ok("", data);
    }

    private static JsonObject approval(State s, String id) {
        JsonObject o = find(s.table("mgrApprovals"), "business_id", id);
        return o == null ? new JsonObject() : o;
    }

    /** Agree (1) or refuse (2) a management approval, adding the decision to its audit list. */
    private static Object audit(State s, Request r, String id, int status, String msg) {
        JsonObject o = find(s.table("mgrApprovals"), "business_id", id);
        JsonObject user = s.sessionUser(r);
        if (o == null || user == null) {
            return Reply.fail(500, "审批不存在");
        }
        if (o.get("audit_status").getAsInt() != 0) {
            return Reply.fail(500, "该审批已处理");
        }
        o.addProperty("audit_status", status);
        JsonObject step = new JsonObject();
        long time = System.currentTimeMillis();
        step.addProperty("name", str(user, "realname"));
        step.addProperty("personName", str(user, "realname"));
        step.addProperty("audit_time", time);
        step.addProperty("auditTime", time);
        step.addProperty("msg", msg);
        step.addProperty(status == 1 ? "suggestion" : "refuseReason", msg);
        o.getAsJsonObject("info").getAsJsonArray("auditList").add(step);
        return Reply.ok("操作成功", null);
    }
}
