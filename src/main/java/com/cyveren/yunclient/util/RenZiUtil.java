/*
 * Maps display labels to icon resource ids in three separate tables, and maps numeric matter codes
 * to label text, all as static lookups with no shared state. getLogoResByName never returns 0,
 * because unmatched labels fall to a default icon, while getLogoResByName2 and getLogoResByName3
 * give 0 for unknown labels, so callers of those two must check the id before using it. Some
 * labels appear in more than one table with different resources, so the method a caller picks
 * decides which icon a label gets.
 */
package com.cyveren.yunclient.util;

import com.cyveren.yunclient.R;

public class RenZiUtil {
    /**
     * A switch on a String matches by equals, so a label must agree exactly, whitespace included;
     * a null name throws NullPointerException before any case is tried. For example "社保查询" returns
     * R.mipmap.shebaochaxun here but R.mipmap.icon_shebaochaxun from getLogoResByName2.
     */
    public static int getLogoResByName(String name) {
        switch (name){
            case "通讯录":
                return R.mipmap.icon_txl;
            case "公告":
                return R.mipmap.gonggao;
            case "工资条":
                return R.mipmap.xinzichaxun;
            case "社保查询":
                return R.mipmap.shebaochaxun;
            case "公积金查询":
                return R.mipmap.gongjijin;
            case "省公积金":
                return R.mipmap.tab2_gongjijin_province;
            case "事务办理":
                return R.mipmap.richangshiwu;
            case "审批中心":
                return R.mipmap.shenpizhongxin;
            case "政策咨询":
                return R.mipmap.zhengcechaxun;
            case "更多查询":
                return R.mipmap.gengduochaxun;
            case "请假":
                return R.mipmap.qingjia;
            case "离职申请":
                return R.mipmap.lizhi;
            case "定点医院查询":
                return R.mipmap.dingdianyiyuan;
            case "统计查询":
                return R.mipmap.icon_guanli;
            case "考勤签到":
                return R.mipmap.icon_kaoqing;
            case "我的排班":
                return R.mipmap.icon_wodepaiban;
            case "电子合同":
                return R.mipmap.icon_hetong;
            // This label has no body of its own and falls through to default, so it and every
            // unlisted label share the same icon.
            case "更多应用":
            default:
                return R.mipmap.gengduoyingyong;
        }
    }

    /**
     * 查询类图标资源，未匹配时返回0
     */
    public static int getLogoResByName2(String name) {
        // Unlike getLogoResByName, this table has no fallback icon, and a null name still throws
        // NullPointerException.
        switch (name){
            case "薪资查询":
                return R.mipmap.icon_chaxinzi;
            case "社保查询":
                return R.mipmap.icon_shebaochaxun;
            case "人事统计":
                return R.mipmap.icon_statistic;
            case "花名册":
                return R.mipmap.icon_huamingce;
            default:
                return 0;
        }
    }

    /**
     * 社保、公积金图标资源，未匹配时返回0
     */
    public static int getLogoResByName3(String name) {
        // The same exact-match and null rules apply here; "省公积金" also appears in getLogoResByName
        // but resolves to a different resource in this table.
        switch (name){
            case "省公积金":
                return R.mipmap.icon_shenggongjijin;
            case "市公积金":
                return R.mipmap.icon_shigongjijin;
            case "省社保":
                return R.mipmap.icon_shengshebao;
            case "市社保":
                return R.mipmap.icon_shishebao;
            case "区社保":
                return R.mipmap.icon_qushebao;
            default:
                return 0;
        }
    }

    /**
     * Codes 1 through 21 each map to one label; for example getType(15) gives "离职申请", while 0,
     * negatives or 22 and above match no case.
     */
    public static String getType(int type) {
        // Preset to empty so that an unmatched code returns "" rather than null.
        String ftypeText = "";
        switch (type) {

            case 1:
                ftypeText = "合同续签";
                break;


            case 2:
                ftypeText = "奖惩";
                break;

            case 3:
                ftypeText = "纠纷";
                break;

            case 4:
                ftypeText = "工伤";
                break;

            case 5:
                ftypeText = "岗位调配";
                break;

            case 6:
                ftypeText = "在职证明申请";
                break;

            case 7:
                ftypeText = "收入证明申请";
                break;

            case 8:
                ftypeText = "加入企业申请";
                break;

            case 9:
                ftypeText = "入职申请";
                break;

            case 10:
                ftypeText = "入职通知";
                break;

            case 11:
                ftypeText = "入职接收";
                break;

            case 12:
                ftypeText = "人事任命申请";
                break;

            case 13:
                ftypeText = "人事任命通知确认";
                break;

            case 14:
                ftypeText = "岗位调配确认";
                break;

            case 15:
                ftypeText = "离职申请";
                break;

            case 16:
                ftypeText = "离职通知";
                break;

            case 17:
                ftypeText = "自助离职审批";
                break;

            case 18:
                ftypeText = "试用到期提醒";
                break;

            case 19:
                ftypeText = "员工转正部门确认";
                break;

            case 20:
                ftypeText = "员工转正审批";
                break;

            case 21:
                ftypeText = "员工转正确认";
                break;


        }
        return ftypeText;
    }
}
