/*
 * Base activity for filing an approval request. It drives a shared form with a leave or
 * appointment type, a start and end time, a duration from the server, up to nine uploaded pictures
 * and two lists of people. Type pickers load their options over the network, cache them and set
 * the unit code that decides which time picker opens and how the duration is shown. Each time pick
 * goes through caculateDays, which first rejects past dates locally and then asks the server for
 * the duration. The picture and people lists each end in a null sentinel that the adapters draw as
 * the add tile, and new entries are always inserted before it.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.renzi.DayOff;
import com.cyveren.yunclient.entity.renzi.YuYue;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDHM;
import com.cyveren.yunclient.widget.pickerview.helper.PopListDoubleHelper;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;
import com.cyveren.yunclient.widget.pickerview.helper.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起审批页面
 */
public abstract class BaseShenPiActionPage extends TakePhotoActivity {
    /**
     * Half of the start day picked in the half-day picker, stored as index2 + 1: 1 for the morning
     * half and 2 for the afternoon half. It is sent as startpart only for unit 3.
     */
    public int startPart;
    TextView mTvA;
    TextView mTvB;
    ContainsEmojiEditText mContent;
    TextView mTvC;
    TextView mTvD;
    TextView a, c, d, j;
    RelativeLayout layoutBorrowMoney;
    TextView mTvE;
    RecyclerView mChaosong;
    ImageView arraw2;
    TextView mYongYing1;
    RelativeLayout mYongYingTpye1;
    TextView mTvChaosong;
    RecyclerView mRecy_chaorongren;
    //剩余可输入文字数
    TextView limit;
    RelativeLayout mLayoutTimeEnd;
    RelativeLayout mLayoutDay;
    RelativeLayout mLayoutType;
    QuickAdapter_Pic mQuickAdapter_pic;
    TextView mDays;
    TextView mTimeEnd;
    TextView mType;
    TextView mTimeStart;
    TextView mDaysTitle;
    RecyclerView mRecyclerviewPic;
    /**
     * Shared half-day picker for both the start and the end field. Its flag (1 start, 2 end) tells
     * its single listener which field to fill. It is set to null whenever a type changes so that
     * it is rebuilt.
     */
    private PopListDoubleHelper mPopListDoubleHelper;
    /**
     * Same encoding as startPart, used for the end field.
     */
    public int endPart;
    //请假天数
    public double days;
    /**
     * Id of the chosen leave type, sent as id to calculateDayOff.
     */
    public String typeQingjia;
    /**
     * Unit code copied from the chosen DayOff's company. 0 means no type chosen, 1 is whole days
     * with a date picker, 2 is hours with a date-time picker, and 3 is days split into morning and
     * afternoon halves.
     */
    public int typeQingjiaUnit;
    TextView mYongYing;
    RelativeLayout mYongYingTpye;
    TextView mTvYuYue;
    RelativeLayout mLayoutYuYue;
    RelativeLayout layoutYusuanDepartment;
    private PopListHelper mPopListHelper;
    private PopDateHelperYMDHM mPopAmPmHelper2;
    private PopDateHelperYMDHM mPopAmPmHelper1;
    TextView mTvJ;
    /**
     * Uploaded picture paths followed by a single null sentinel, which is added in
     * initAdapter_Pic. The sentinel is the add tile, and getPics skips it.
     */
    List<String> list_pic = new ArrayList<>();
    /**
     * Backing list of ChaoAdapter, also ending in a null sentinel. Entry k lines up with entry k
     * of list_chaosongren_string, _eid and _name, which is what lets a delete remove the same
     * position from all four.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    /**
     * Backing list of ChaoSongAdapter. It has the same trailing sentinel and the same position
     * match with list_chaosong_string, _eid and _name.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    //抄送人姓名集合
    public List<String> list_chaosongren_name = new ArrayList<>();
    //主送人姓名集合
    public List<String> list_chaosong_name = new ArrayList<>();
    public List<String> list_chaosongren_string = new ArrayList<>();
    public List<String> list_chaosongren_eid = new ArrayList<>();
    public List<String> list_chaosong_string = new ArrayList<>();
    public List<String> list_chaosong_eid = new ArrayList<>();
    ChaoAdapter mChaoAdapter;
    ChaoSongAdapter mChaoSongAdapter;
    /**
     * Anchor view passed to the show call of every type popup.
     */
    View mActivity;

    //主送人限制
    public boolean isApprove = false;
    //抄送人限制
    public boolean isCopy = false;
    public int typeYuYueUnit;
    public String typeYuYue;
    private PopListHelper mPopListHelper1;
    private List<YuYue> list_yuyue;
    public String type;
    public int typeYongYingUnit;
    public int typeYongYing1Unit;
    EditText borrowMoney;
    private List<YuYue> list_yongying;
    private List<YuYue> list_yongying1;
    private List<DayOff> list_dayoff;
    private PopListHelper mPopListHelper2;
    private PopListHelper mPopListHelper3;
    //当前计算的是结束时间
    private boolean mPickingEnd;


    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public boolean isCopy() {
        return isCopy;
    }

    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    @Override
    protected void setContentView() {
        // The same layout serves every subclass; the subclasses differ only in the fields they
        // use.
        setContentView(R.layout.activity_qingjia);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The three adapters are set up first because each adds the null sentinel that the later
        // inserts at size() - 1 rely on.
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
        //内容字数限制
        mContent.setTextLim(limit);
        // Claims the touch stream from the parent on every event so the text box can scroll its
        // own content, and hands it back on ACTION_UP so the outer view scrolls again. Returning
        // false keeps the normal EditText handling.
        mContent.setOnTouchListener((v, event) -> {
            // 解决scrollview中嵌套EditText导致不能上下滑动的问题
            if (v.getId() == R.id.content) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
    }

    public void layout_time_start(View v) {
        // The unit check is skipped while mTvB shows the appointment-time label. An appointment
        // form with unit 0 therefore falls to the default branch, where any typeYuYueUnit from 0
        // to 7 opens the half-day picker.
        if (typeQingjiaUnit == 0 && !mTvB.getText().equals("预约时间")) {
            showToast("请先选择请假类型");
            return;
        }

        switch (typeQingjiaUnit) {
            case 1:
            case 2:
                if (mPopAmPmHelper1 == null) {
                    // The picker is built once per type, and its second argument is true only for
                    // unit 1. On confirm, unit 1 shows just the first ten characters, while the
                    // full string still goes to caculateDays with -1, meaning no half was picked.
                    mPopAmPmHelper1 = new PopDateHelperYMDHM(mContext, !(typeQingjiaUnit != 1));
                    mPopAmPmHelper1.setOnClickOkListener(s -> {
                        mTimeStart.setText(typeQingjiaUnit == 1 ? s.substring(0, 10) : s);
                        caculateDays(s, -1);
                    });
                }
                mPopAmPmHelper1.show(v);

                break;
            case 3:
                // Unit 3 uses flag 1, which routes the half-day choice to the start field.
                initDoubleListPop();
                mPopListDoubleHelper.setFlag(1);
                mPopListDoubleHelper.show(v);
                break;
            default:
                switch (typeYuYueUnit) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        initDoubleListPop();
                        mPopListDoubleHelper.setFlag(1);
                        mPopListDoubleHelper.show(v);
                        break;
                }
        }


    }

    /**
     * Shows the half-day picker for the start field. Both this method and initDoubleListPop build
     * the helper only when it is null. If this one runs first, its listener, which only handles
     * flag 1, becomes the helper's listener.
     */
    public void initYuYueListPop(View v) {
        if (mPopListDoubleHelper == null) {
            mPopListDoubleHelper = new PopListDoubleHelper(mContext, (two, index1, index2) -> {
                // index1 - 1 maps the picker's first column onto Utils.getHalfDayOffData2. index2
                // is 1 for the afternoon half and otherwise the morning half, and it is stored as
                // part 2 or 1.
                String s1 = Utils.getHalfDayOffData2().get(index1 - 1);
                switch (mPopListDoubleHelper.getFlag()) {
                    case 1:
                        mTimeStart.setText(s1 + " " + (index2 == 1 ? "下半天" : "上半天"));
                        startPart = index2 + 1;
                        // index2 is passed as the half marker, which caculateDays uses for its
                        // same-day afternoon check.
                        caculateDays(s1, index2);
                        break;
                }
            });
        }
        mPopListDoubleHelper.setFlag(1);
        mPopListDoubleHelper.show(v);
    }

    /**
     * Builds the shared half-day picker on first use only. Flag 1 fills the start field and flag 2
     * the end field; each caller sets the flag right before show.
     */
    public void initDoubleListPop() {
        if (mPopListDoubleHelper == null)
            mPopListDoubleHelper = new PopListDoubleHelper(mContext, (two, index1, index2) -> {
                String s1 = Utils.getHalfDayOffData2().get(index1 - 1);
                if (mPopListDoubleHelper.getFlag() == 1) {
                    mTimeStart.setText(s1 + " " + (index2 == 1 ? "下半天" : "上半天"));
                    startPart = index2 + 1;
                    caculateDays(s1, index2);
                } else if (mPopListDoubleHelper.getFlag() == 2) {
                    mTimeEnd.setText(s1 + " " + (index2 == 1 ? "下半天" : "上半天"));
                    endPart = index2 + 1;
                    // mPickingEnd brackets the call so that a past date clears the end field, not
                    // the start field. Passing -1 skips the same-day half check, which only a
                    // start pick uses.
                    mPickingEnd = true;
                    caculateDays(s1, -1);
                    mPickingEnd = false;
                }
            });
    }

    /**
     * Opens the end picker. Unlike the start picker, it always needs a chosen leave unit and has
     * no appointment branch, so any unit other than 1, 2 or 3 does nothing.
     */
    public void layout_time_end(View v) {
        if (typeQingjiaUnit == 0) {
            showToast("请先选择请假类型");
            return;
        }

        switch (typeQingjiaUnit) {
            case 1://请假
            case 2:
                if (mPopAmPmHelper2 == null) {
                    // A picker separate from the start one, so start and end keep their own
                    // selection. Both are dropped when the type changes.
                    mPopAmPmHelper2 = new PopDateHelperYMDHM(mContext, !(typeQingjiaUnit != 1));
                    mPopAmPmHelper2.setOnClickOkListener(s -> {
                        mTimeEnd.setText(typeQingjiaUnit == 1 ? s.substring(0, 10) : s);
                        mPickingEnd = true;
                        caculateDays(s, -1);
                        mPickingEnd = false;
                    });
                }
                mPopAmPmHelper2.show(v);
                break;
            case 3:
                initDoubleListPop();
                mPopListDoubleHelper.setFlag(2);
                mPopListDoubleHelper.show(v);
                break;
        }

    }

    //预约类型
    public void mLayoutYuYue() {
        // Refetches the appointment types on every call and then opens the list. The popup itself
        // is built only the first time, so later fetches do not change its entries.
        ApiClient2.getApis_Yuyue().getBlog().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list, String msg) {
                list_yuyue = list;
                showYuYueTypeDialog();
            }

            @Override
            public void onSuccess(List<YuYue> t1, List<YuYue> t2, String msg) {

            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Errors go through the shared request-error display, with the code and message
                // from the server.
                showRequestError(errCode, msg);
            }
        });
    }

    //用印
    public void mLayoutYongYin() {
        // The document-type request returns two lists. This method keeps the first one for the
        // seal-use type and leaves the single-list callback empty.
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list, List<YuYue> t2, String msg) {
                list_yongying = list;
                showYongYingTypeDialog();
            }

            @Override
            public void onSuccess(List<YuYue> t1, String msg) {

            }

            @Override
            public void onFailure(int errCode, String msg) {
                showToast("失败");
            }
        });
    }

    //用印公章类型
    public void mLayoutYongYin1() {
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list, List<YuYue> t2, String msg) {
                // Keeps the second list of the same response, which feeds the seal kind picker.
                list_yongying1 = t2;
                showYongYing1TypeDialog();
            }

            @Override
            public void onSuccess(List<YuYue> t1, String msg) {

            }

            @Override
            public void onFailure(int errCode, String msg) {
                showToast("网络错误");
            }
        });
    }

    //请假类型
    public void layout_type() {
        // Leave types are fetched only once, and later taps reuse list_dayoff.
        if (list_dayoff == null) {
            ApiClient.getApis_Renzi().getDayOffType(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<DayOff>>() {
                @Override
                public void onSuccess(List<DayOff> list, String msg) {
                    list_dayoff = list;
                    showDayOffTypeDialog(); //render ui
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    showRequestError(errCode, msg);
                    // On a 401 failure the unit is reset to 0, so the time pickers ask for a type
                    // again.
                    if (401 == errCode) {
                        typeQingjiaUnit = 0;
                    }
                }
            });
        } else {
            try {
                // A NumberFormatException raised while building the labels becomes a data-error
                // toast.
                showDayOffTypeDialog();
            } catch (NumberFormatException e) {
                showToast("数据错误");
                e.printStackTrace();
            }
        }
    }

    //预约类型控件点击后对应的类型选择
    public void showYuYueTypeDialog() {

        // The guards run in this order: a missing mTvB view, then a list not yet loaded (silent
        // return), then an empty list (toast). The popup is built once from list_yuyue.
        if (mTvB == null) {
            showToast("请先选择预约时间");
            return;
        }
        if (mPopListHelper1 == null) {
            if (list_yuyue == null) {
                return;
            }
            if (list_yuyue.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_yuyue.size(); i++) {
                list.add(list_yuyue.get(i).getType_name());
            }
            mPopListHelper1 = new PopListHelper(mContext, list, (index, s) -> {
                YuYue yuyue = list_yuyue.get(index);
                // Picking a different id drops the cached time pickers so the next time pick
                // builds new ones. The duration is reset on every pick.
                if (typeYuYueUnit != yuyue.getId()) {         //类型改变的时候清空日期
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYuYueUnit = yuyue.getId();
                typeYuYue = yuyue.getType_name();
                mTvYuYue.setText(yuyue.getType_name());//申请类型name
                days = 0;
                String type_name = yuyue.getType_name();
                // The content hint depends on the type name. The resignation-certificate type asks
                // for the pickup time and method or a shipping address; every other type gets the
                // general hint.
                switch (type_name) {
                    case "离职证明":
                        //离职证明
                        mContent.setHint("必填\n(1) 请填写领取时间和方式 例如：X月X日自己去公司领取\n(2) 需要顺丰到付邮寄请留下详细收件地址、姓名、手机号码");
                        break;
                    default:
                        mContent.setHint("请简述下具体事情方便沟通（必填）");
                        break;
                }
            });
        }
        mPopListHelper1.show(mActivity);

    }

    public void showYongYingTypeDialog() {
        if (mTvB == null) {
            showToast("请先选择预约时间");
            return;
        }
        // Same guard order and one-time build as showYuYueTypeDialog, but over list_yongying. A
        // pick sets typeYongYingUnit and its label.
        if (mPopListHelper2 == null) {
            if (list_yongying == null) {
                return;
            }
            if (list_yongying.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_yongying.size(); i++) {
                list.add(list_yongying.get(i).getType_name());
            }
            mPopListHelper2 = new PopListHelper(mContext, list, (index, s) -> {
                YuYue yuyue = list_yongying.get(index);
                if (typeYuYueUnit != yuyue.getId()) {         //类型改变的时候清空日期
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYongYingUnit = yuyue.getId();
                mYongYing.setText(yuyue.getType_name());//申请类型name
                days = 0;
            });
        }
        mPopListHelper2.show(mActivity);

    }

    public void showYongYing1TypeDialog() {
        if (mTvB == null) {
            showToast("请先选择预约时间");
            return;
        }
        // Same pattern over list_yongying1. A pick sets typeYongYing1Unit and the mYongYing1
        // label.
        if (mPopListHelper3 == null) {
            if (list_yongying1 == null) {
                return;
            }
            if (list_yongying1.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_yongying1.size(); i++) {
                YuYue yuYue = list_yongying1.get(i);
                Log.d("showwhathappen", yuYue.getType_name());
                list.add(list_yongying1.get(i).getType_name());
            }

            mPopListHelper3 = new PopListHelper(mContext, list, (index, s) -> {
                YuYue yuyue = list_yongying1.get(index);
                if (typeYuYueUnit != yuyue.getId()) {         //类型改变的时候清空日期
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYongYing1Unit = yuyue.getId();
                mYongYing1.setText(yuyue.getType_name());//申请类型name
                days = 0;
            });
        }
        mPopListHelper3.show(mActivity);

    }

    //请假类型控件点击后对应的类型选择
    public void showDayOffTypeDialog() {
        // The label list is built only when the popup is first created, from list_dayoff as it
        // stands at that moment.
        if (mPopListHelper == null) {
            if (list_dayoff == null) {
                return;
            }
            if (list_dayoff.size() == 0) {
                showToast("暂无请假类型");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_dayoff.size(); i++) {
                DayOff dayOff = list_dayoff.get(i);
                String unit = "";
                String leftTime = "";
                // The unit text is 天 (days) for company 1 and 3 and 小时 (hours) for company 2. Only
                // company 1 shows the balance as a whole number.
                if (1 == dayOff.getCompany()) {
                    unit = "天";
                } else if (2 == dayOff.getCompany()) {
                    unit = "小时";
                } else if (3 == dayOff.getCompany()) {
                    unit = "天";
                }
                if (1 == dayOff.getCompany()) {
                    leftTime = (int) dayOff.getLeft_time() + "";
                } else {
                    leftTime = dayOff.getLeft_time() + "";
                }
                // A balance of -1 adds no suffix. For example, company 1 with left_time 5.0 gives
                // Name(5天), and company 3 with 2.5 gives Name(2.5天).
                String year_unused_time = dayOff.getLeft_time() != -1 ? "(" + leftTime + unit + ")" : "";
                list.add(dayOff.getName() + year_unused_time);
            }
            mPopListHelper = new PopListHelper(mContext, list, (index, s) -> {
                DayOff dayOff = list_dayoff.get(index);
                // A zero balance rejects the pick and clears the type, both times and the
                // duration. typeQingjiaUnit 0 then makes the time pickers ask for a type again.
                if (dayOff.getLeft_time() == 0) {
                    showToast("此类型假期账户余额不足");
                    days = 0;
                    typeQingjiaUnit = 0;
                    mType.setText("");
                    mTimeStart.setText("");
                    mTimeEnd.setText("");
                    mDays.setText("");
                    days = 0;
                    return;
                }
                // A unit change drops the cached pickers, because their mode was fixed from the
                // unit when they were built. The times and duration are cleared on every accepted
                // pick.
                if (typeQingjiaUnit != dayOff.getCompany()) {         //请假类型改变的时候清空日期
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeQingjiaUnit = dayOff.getCompany();
                typeQingjia = dayOff.getId();
                mType.setText(dayOff.getName());//申请类型name
                mTimeStart.setText("");
                mTimeEnd.setText("");
                mDays.setText("");
                days = 0;

            });
        }
        mPopListHelper.show(mActivity);

    }

    public WindowManager.LayoutParams getLayoutParams(AlertDialog alertDialog) {
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Sets the height to half the display height on the dialog's own attributes. The change
        // takes effect only once these are passed to the window's setAttributes.
        lp.height = (int) (display.getHeight() * 0.5);
        return lp;
    }

    /**
     * 计算请假天数
     */

    public double caculateDays(String s, int i) {
        // Takes s with a four-digit year at positions 0-4, the month at 5-7 and the day at 8-10.
        // It rejects a date before today, then, when both fields hold a value, asks the server for
        // the duration. i is the picked half (0 morning, 1 afternoon), or -1 when no half was
        // picked.
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // The month is shifted to 1-12 so it matches the two month digits read from s.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);
            String year_s = s.substring(0, 4);
            //年份
            if (Integer.parseInt(year_s) < year) {
                // End picks and half-day picks (i != -1) get the generic message. Only a start
                // pick from the date-time picker gets the start-specific one.
                if (i != -1 || mPickingEnd) {
                    showToast("选择时间不得小于当前时间");
                } else {
                    showToast("开始时间不得小于当前时间");
                }
                mDays.setText("");
                (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                days = 0;
            } else if (Integer.parseInt(year_s) == year) {  //如果选择时间年等于当前时间年，则判断月
                // Dates are compared field by field. A later year or month skips the remaining
                // checks, and an equal one moves on to the next field.
                String month_s = s.substring(5, 7);
                //月份
                if (Integer.parseInt(month_s) < month) {
                    if (i != -1 || mPickingEnd) {
                        showToast("选择时间不得小于当前时间");
                    } else {
                        showToast("开始时间不得小于当前时间");
                    }
                    mDays.setText("");
                    (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                    days = 0;
                } else if (Integer.parseInt(month_s) == month) {  //如果选择时间月等于当前时间月，则判断天
                    String day_s = s.substring(8, 10);
                    if (Integer.parseInt(day_s) < day) {
                        if (i != -1 || mPickingEnd) {
                            showToast("选择时间不得小于当前时间");
                        } else {
                            showToast("开始时间不得小于当前时间");
                        }
                        mDays.setText("");
                        (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                        days = 0;
                    } else if (Integer.parseInt(day_s) == day) {  //如果选择时间日等于当前时间日，则判断上下午
                        // On today's date only a half-day pick is checked. Choosing the morning
                        // half (i == 0) while AM_PM is 1, meaning afternoon, rejects the pick and
                        // clears the start field.
                        if (i != -1) {
                            int amint = cal.get(Calendar.AM_PM);
                            if (1 == amint && i == 0) {
                                showToast("选择时间不得小于当前时间");
                                mDays.setText("");
                                mTimeStart.setText("");
                                days = 0;
                            }
                        }
                    }
                }
            }
            // Both fields are read back after the checks. A field cleared by a rejection therefore
            // stops the request and sets days to 0.
            String start = mTimeStart.getText().toString();
            String end = mTimeEnd.getText().toString();
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                if (typeQingjiaUnit == 3) {
                    // The half-day labels are removed. Units 1 and 3 then get a midnight time
                    // appended, so TimeUtils.getDays receives a full timestamp, as unit 2 strings
                    // already carry one.
                    start = start.replace(" 上半天", "").replace(" 下半天", "");
                    end = end.replace(" 上半天", "").replace(" 下半天", "");
                }
                if (typeQingjiaUnit == 1 || typeQingjiaUnit == 3) {
                    start += " 00:00:00";
                    end += " 00:00:00";
                }
                double calendarDays = TimeUtils.getDays(start, end);
                Log.d("开始时间", start + "？？");
                Log.d("结束时间", end + "？？");
                // A negative span means the end is before the start, so the end field is cleared.
                // A zero span is allowed, except for unit 3 when the start is the afternoon half
                // (2) and the end is the morning half (1) of the same day.
                if (calendarDays < 0) {
                    showToast("结束时间需晚于开始时间");
                    mDays.setText("");
                    mTimeEnd.setText("");
                    days = 0;
                } else if (calendarDays == 0 && typeQingjiaUnit == 3 && startPart == 2 && endPart == 1) {//如果是按天 且开始时间为下半天 结束时间为上半天的话 days=0
                    //上半天与下半天的情况
                    Log.d("开始时间", start + "？？");
                    Log.d("结束时间", end + "？？");
                    showToast("结束时间需晚于开始时间");
                    mDays.setText("");
                    mTimeEnd.setText("");
                    days = 0;
                } else {
                    // The request carries the user, the type id, both times and the company id.
                    // The half markers are added only for unit 3.
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", getUid());
                    map.put("id", typeQingjia);
                    map.put("starttime", start);
                    map.put("endtime", end);
                    map.put("cid", AppContext.getInstance().getCid());
                    if (typeQingjiaUnit == 3) {
                        map.put("startpart", startPart + "");
                        map.put("endpart", endPart + "");
                    }
                    ApiClient.getApis_Renzi().calculateDayOff(map).enqueue(new MyCallback<Double>() {
                        @Override
                        public void onSuccess(Double aDouble, String msg) {
                            // The server result overwrites days. Unit 1 shows a whole number with
                            // 天, unit 2 the decimal with 小时, and unit 3 the bare decimal, for
                            // example 1.5.
                            days = aDouble;
                            String unit = typeQingjiaUnit == 1 ? "天" : typeQingjiaUnit == 2 ? "小时" : "";
                            //按天时显示为整数
                            String daysduration = typeQingjiaUnit == 1 ? aDouble.intValue() + "" : aDouble + "";
                            mDays.setText(daysduration + unit);
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            // A failed calculation clears the end field and the duration.
                            showRequestError(errCode, msg);
                            mTimeEnd.setText("");
                            mDays.setText("");
                            days = 0;
                        }
                    });
                }
            } else {
                mDays.setText("");
                days = 0;
            }
        } catch (Exception ignored) {
        }
        // Any exception, such as a string too short for substring or a non-numeric part, is
        // swallowed, and days is returned as it stands.
        return days;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 carries the picked people as JSON under the chaosongren preference key. The
        // key is removed after a duplicate or a successful add, so a stale pick is not read again;
        // an empty result returns without removing it.
        if (requestCode == 111) {
            String chaosongren = AppContext.getPreUtils().getString("chaosongren", "");
            List<NewDepartmentBean.DataBean> list = new Gson().fromJson(chaosongren, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                return;
            }
            String pickedId = list.get(0).getUser_id();
            // Only the first picked id is checked against the list_chaosong ids, and a match
            // rejects the whole pick.
            if (list_chaosong_string.contains(pickedId)) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Each entry is inserted before the null sentinel, and its id, name and employee
                // id are appended to the parallel lists in the same order.
                list_chaosongren.add(list_chaosongren.size() - 1, list.get(i));
                list_chaosongren_string.add(list.get(i).getUser_id());
                list_chaosongren_name.add(list.get(i).getName());
                Log.i("抄送人姓名", "   " + "审批人id" + list_chaosongren_string.get(i));
                list_chaosongren_eid.add(list.get(i).getEmployee_id());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
        // Request 222 reads the same preference key but parses department members. It rejects a
        // first pick that is already in list_chaosongren_string or is the current user, and
        // otherwise fills the chaosong lists the same way.
        if (requestCode == 222) {
            String chaosong = AppContext.getPreUtils().getString("chaosongren", "");
            List<Department.DepartmentBean> list_chaosongshenpi = new Gson().fromJson(chaosong, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (list_chaosongshenpi == null || list_chaosongshenpi.size() == 0) {
                return;
            }
            String pickedId = list_chaosongshenpi.get(0).getUid();
            if (list_chaosongren_string.contains(pickedId)) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            if (getUid().equals(list_chaosongshenpi.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list_chaosongshenpi.size(); i++) {
                list_chaosong.add(list_chaosong.size() - 1, list_chaosongshenpi.get(i));
                list_chaosong_string.add(list_chaosongshenpi.get(i).getUid());
                list_chaosong_name.add(list_chaosongshenpi.get(i).getRealname());
                list_chaosong_eid.add(list_chaosongshenpi.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }

    }

    /**
     * Joins the ids with commas and drops the trailing one. For example, ids 7 and 9 give 7,9, and
     * an empty list gives an empty string.
     */
    public String getChaosongrenString() {
        String string = "";
        for (int i = 0; i < list_chaosongren_string.size(); i++) {
            string += list_chaosongren_string.get(i) + ",";
        }
        return string.endsWith(",") ? string.substring(0, string.length() - 1) : string;
    }

    /**
     * Same joining over list_chaosong_string.
     */
    public String getChaosongString() {
        String string = "";
        for (int i = 0; i < list_chaosong_string.size(); i++) {
            string += list_chaosong_string.get(i) + ",";
        }
        return string.endsWith(",") ? string.substring(0, string.length() - 1) : string;
    }

    /**
     * Stops one short of the end to skip the null sentinel. With two uploaded paths a and b,
     * size() is 3, so the loop runs twice and gives a,b.
     */
    public String getPics() {
        String string = "";
        for (int i = 0; i < list_pic.size() - 1; i++) {
            string += list_pic.get(i) + ",";
        }
        return string.endsWith(",") ? string.substring(0, string.length() - 1) : string;
    }

    //图片上传成功后插入到添加按钮之前
    @Override
    protected void uploadSuccess(String filePath) {
        // Inserting at size() - 1 keeps the null add tile in last place.
        list_pic.add(list_pic.size() - 1, filePath);
        mQuickAdapter_pic.notifyDataSetChanged();
    }


    public void initAdapter_Pic() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(manager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        // The sentinel is added before setNewData. The adapter holds this same list, so later
        // inserts and removals appear after notifyDataSetChanged.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last tile opens the picker. size() - 1 counts the real pictures, so
                // once there are 9 a toast shows instead.
                if (position == list_pic.size() - 1) {
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
                }
            }
        });
        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // The delete button is wired only on real pictures, so position never points
                    // at the sentinel.
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * From API 30 all-files access is needed first; without it the user is sent to the settings
     * helper and the method stops. Storage must then be mounted, and both storage write and camera
     * must be granted before selectFromGalleryAndCapture runs.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                com.cyveren.yunclient.util.Utils.goManagerFileAccess(this);
                return;
            }
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int stat1 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int stat2 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (stat1 == PackageManager.PERMISSION_GRANTED && stat2 == PackageManager.PERMISSION_GRANTED) {
            selectFromGalleryAndCapture();
        } else {
            // The progress dialog shown here is dismissed in onRequestPermissionsResult only when
            // both permissions are granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both grants are needed, in the order they were requested. A denial of either one
            // shows the exception dialog.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }

    public void initAdapter_chaosongren() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(manager);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile opens NewDepartmentActivity for result 111, passing type, isApprove
                // and the current employee ids as already selected.
                if (position == list_chaosongren.size() - 1) {
                    Intent intent = new Intent(mContext, NewDepartmentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("chao_selected", true);
                    intent.putExtra("isApprove", isApprove);
                    intent.putExtra("selected", (Serializable) list_chaosongren_eid);
                    startActivityForResult(intent, 111);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // The same position is removed from all four lists to keep them aligned.
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    list_chaosongren_name.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initAdapter_chaosong() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(manager);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosong.size() - 1) {
                    // The add tile opens DepartmentActivity for result 222 unless five people are
                    // already listed. The current uids are passed as already selected.
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", isCopy);
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    list_chaosong_name.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Draws the last position as the camera add tile with its delete hidden, and every other path
     * as an image with a delete button wired as a child click.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String imgPath) {
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, imgPath, imageView);
                helper.setVisible(R.id.del, true)
                        .addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Same scheme for list_chaosongren. The last position is the add tile with a blank name; other
     * entries show the head picture, the name and a delete button.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepartmentBean.DataBean bean) {
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getHead(), imageView);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, bean.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Same scheme for list_chaosong, using pic and realname.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean bean) {
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getPic(), imageView);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, bean.getRealname())
                        .addOnClickListener(R.id.del);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

}
