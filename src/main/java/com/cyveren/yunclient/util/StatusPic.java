/*
 * Maps a task status label to the mipmap resource id of its status badge, by exact string
 * comparison against a fixed chain of labels.
 */
package com.cyveren.yunclient.util;

import com.cyveren.yunclient.R;

public class StatusPic {
    /**
     * Calling equals on each literal keeps a null status from throwing; null, an unlisted label or
     * one with extra spaces falls through and returns 0, which is not a real resource id, so
     * callers must check for it.
     */
    public static int getStatusPic(String status){
        if("办理中".equals(status)){
            return R.mipmap.icon_banlizhong;
        }else if("驳回".equals(status)){
            return R.mipmap.icon_yibohui;
        }else if("催办".equals(status)){
            return R.mipmap.icon_cuiban;
        }else if("待办理".equals(status)){
            return R.mipmap.icon_daibanli;
        }else if("待审批".equals(status)){
            return R.mipmap.icon_daishenpi;
        }else if("审批中".equals(status)){
            return R.mipmap.icon_shenpizhong;
        }else if("未读".equals(status)){
            return R.mipmap.icon_weidu;
        }else if("未同意".equals(status)){
            return R.mipmap.icon_weitongyi;
        }else if("已办理".equals(status)){
            return R.mipmap.icon_yibanli;
        }else if("已撤销".equals(status)){
            return R.mipmap.icon_yichexiao;
        }else if("已处理".equals(status)){
            return R.mipmap.icon_yichuli;
        }else if("已审批".equals(status)){
            return R.mipmap.icon_yitongguo;
        }else if("已同意".equals(status)){
            return R.mipmap.icon_yitongyi;
        }else if("已转交".equals(status)){
            return R.mipmap.icon_yizhuanshen;
        }
        return 0;
    }
}
