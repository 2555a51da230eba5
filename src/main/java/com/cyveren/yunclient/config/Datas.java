/*
 * Builds fresh option lists for filter screens on every call. Each approval filter list is a
 * sequence of sections: a header entry (true plus a title) followed by one entry holding its
 * options, and every option starts unselected. All three approval lists begin with the same type
 * section, and two of them add a state section whose ids differ between them.
 */
package com.cyveren.yunclient.config;

import com.cyveren.yunclient.entity.renzi.ApproveFilter;
import com.cyveren.yunclient.entity.renzi.ApproveFilterInner;
import com.cyveren.yunclient.entity.renzi.Filter;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed option lists of the approval filters and the personnel statistics.
 */
public class Datas {

    /** 待我审批: approval type only. */
    public static List<ApproveFilter> getApproveFilter_todo() {
        List<ApproveFilter> list = new ArrayList<>();
        addTypeSection(list);
        return list;
    }

    /** 我已审批: approval type, then my approval result. */
    public static List<ApproveFilter> getApproveFilter_ed() {
        List<ApproveFilter> list = new ArrayList<>();
        addTypeSection(list);
        List<ApproveFilterInner> status = new ArrayList<>();
        // These ids run 3-6, while the ids in the posted list below run 1-4, so the same label 已同意
        // maps to 3 here and to 2 there.
        status.add(new ApproveFilterInner(3, "已同意", false));
        status.add(new ApproveFilterInner(4, "未同意", false));
        status.add(new ApproveFilterInner(5, "已转交", false));
        status.add(new ApproveFilterInner(6, "驳回", false));
        list.add(new ApproveFilter(true, "审批状态"));
        list.add(new ApproveFilter(status));
        return list;
    }

    /** 我发起的: approval type, then the approval state. */
    public static List<ApproveFilter> getApproveFilter_posted() {
        List<ApproveFilter> list = new ArrayList<>();
        addTypeSection(list);
        List<ApproveFilterInner> status = new ArrayList<>();
        status.add(new ApproveFilterInner(1, "审批中", false));
        status.add(new ApproveFilterInner(2, "已同意", false));
        status.add(new ApproveFilterInner(3, "驳回", false));
        status.add(new ApproveFilterInner(4, "已撤销", false));
        list.add(new ApproveFilter(true, "审批状态"));
        list.add(new ApproveFilter(status));
        return list;
    }

    /** etype 1-22 (16 is unused), named as CommonUtil.getType names them. */
    private static void addTypeSection(List<ApproveFilter> list) {
        List<ApproveFilterInner> types = new ArrayList<>();
        // 21 options result. Option ids equal etype, so the ids jump from 15 straight to 17.
        for (int etype = 1; etype <= 22; etype++) {
            if (etype != 16) {
                types.add(new ApproveFilterInner(etype, CommonUtil.getType(String.valueOf(etype)), false));
            }
        }
        list.add(new ApproveFilter(true, "审批类型"));
        list.add(new ApproveFilter(types));
    }

    /** 用工形式, coded 1-7 in this order (as in ConfirmArrivalActivity). */
    public static List<Filter> getStatisticFilter3() {
        String[] names = {"全职", "兼职", "实习", "劳务外包", "劳务派遣", "退休返聘", "人事代理"};
        List<Filter> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Codes are position plus one: 全职 is 1 and 人事代理 is 7.
            list.add(new Filter(i + 1, names[i], false));
        }
        return list;
    }

    /** Slice colours of the statistics rings. */
    public static int[] getStatisticColors() {
        // Twelve opaque ARGB colours in a new array on each call, so callers may change it freely.
        return new int[]{0xFF4A90E2, 0xFF50E3C2, 0xFFF5A623, 0xFFD0021B, 0xFF9013FE, 0xFF7ED321,
                0xFFF8E71C, 0xFF8B572A, 0xFFBD10E0, 0xFF417505, 0xFFB8E986, 0xFF9B9B9B};
    }
}
