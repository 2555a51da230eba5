/*
 * A base screen for approval forms: it collects a type (leave, appointment or seal use), start and
 * end times, a description, photos, approvers and copy recipients. The type pickers load their
 * options from the server and set the unit fields, and those fields decide which time picker the
 * start and end rows open. Each time pick runs caculateDays, which checks the date against today
 * and, once both ends are set, asks the server for the duration. Approvers and copy recipients are
 * picked in other activities, which return the selection as JSON in a shared preference. The
 * photo, approver and copy lists each end with a null placeholder that the adapters draw as an add
 * button.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Abstract so that concrete approval pages can reuse the shared layout and pickers; subclasses
 * read the public type fields, days and the joined id strings to build their requests.
 */
public abstract class BaseNewShenPiActionPage extends TakePhotoActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    public int typeQingjiaUnit;// 请假时长单位：1天 2小时 3半天
    public int typeYuYueUnit;// 预约类型
    public int typeYongYingUnit;// 公章使用类型
    public int typeYongYing1Unit;
    /**
     * Half-day parts of the start and end picks, stored as list position plus one: 1 is the first
     * half (上半天), 2 the second (下半天).
     */
    public int startPart;
    public int endPart;
    public String typeQingjia;
    public String typeYuYue;// 预约类型名称
    /**
     * Sent unchanged as the "type" extra when opening the approver picker.
     */
    public String type;
    /**
     * Duration from the last successful server calculation, reset to 0 whenever a type changes or
     * a pick is rejected.
     */
    public double days;
    @BindView(R.id.title)
    View mActivity;
    @BindView(R.id.commmon_title)
    RelativeLayout commmonTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.layout_type)
    RelativeLayout mLayoutType;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.time_start)
    TextView mTimeStart;
    @BindView(R.id.layout_time_start)
    RelativeLayout layoutTimeStart;
    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.time_end)
    TextView mTimeEnd;
    @BindView(R.id.layout_time_end)
    RelativeLayout mLayoutTimeEnd;
    @BindView(R.id.days_title)
    TextView mDaysTitle;
    @BindView(R.id.days)
    TextView mDays;
    @BindView(R.id.arraw5)
    ImageView arraw5;
    @BindView(R.id.layout_day)
    RelativeLayout mLayoutDay;
    @BindView(R.id.chaorongren)
    TextView mTvChaosong;
    @BindView(R.id.recy_chaorongren)
    RecyclerView mRecy_chaorongren;
    @BindView(R.id.chaosong)
    RecyclerView mChaosong;
    @BindView(R.id.content)
    ContainsEmojiEditText mContent;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.yuyue_title)
    TextView mTvYuYue;
    @BindView(R.id.layout_yuyue)
    RelativeLayout mLayoutYuYue;
    @BindView(R.id.yongying_title)
    TextView mYongYing;
    @BindView(R.id.layout_yongying)
    RelativeLayout mYongYingTpye;
    @BindView(R.id.yongying1_title)
    TextView mYongYing1;
    @BindView(R.id.layout_yongying1)
    RelativeLayout mYongYingTpye1;
    @BindView(R.id.recyclerview_pic)
    RecyclerView mRecyclerviewPic;
    /**
     * Uploaded image URLs, with a null placeholder kept as the last element for the add tile.
     */
    List<String> list_pic = new ArrayList<>();
    /**
     * Chosen approvers, also ending in a null placeholder; indices before it line up with
     * list_chaosongren_string and list_chaosongren_eid, so one position removes the same person
     * from all three.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    /**
     * User ids and employee ids of the approvers, in the same order as list_chaosongren but
     * without the placeholder.
     */
    public List<String> list_chaosongren_string = new ArrayList<>();
    public List<String> list_chaosongren_eid = new ArrayList<>();
    /**
     * Copy-recipient user ids and employee ids, kept in step with list_chaosong the same way the
     * approver lists are.
     */
    public List<String> list_chaosong_string = new ArrayList<>();
    public List<String> list_chaosong_eid = new ArrayList<>();
    ChaoAdapter mChaoAdapter;
    ChaoSongAdapter mChaoSongAdapter;
    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Date-time pickers for start and end, built lazily and set to null when the unit changes, so
     * the next tap rebuilds them in the new day-or-hour mode.
     */
    private PopDateHelperYMDHM mPopAmPmHelper1;
    private PopDateHelperYMDHM mPopAmPmHelper2;
    /**
     * One half-day picker shared by the start and end rows; its flag (1 start, 2 end) tells the
     * listener which row the pick belongs to.
     */
    private PopListDoubleHelper mPopListDoubleHelper;
    private PopListHelper mPopListHelper;
    /**
     * Type popups, each built once from the first non-empty list and only shown again on later
     * taps.
     */
    private PopListHelper mPopListHelper1;
    private PopListHelper mPopListHelper2;
    private PopListHelper mPopListHelper3;
    //当前计算的是结束时间
    private boolean mPickingEnd;
    /**
     * Leave types, cached after the first successful fetch; appointment and seal lists are
     * replaced on every fetch.
     */
    private List<DayOff> list_dayoff;
    private List<YuYue> list_yuyue;
    private List<YuYue> list_yongying;
    private List<YuYue> list_yongying1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_qingjia);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapters must exist before any result or upload can insert into their lists, which
        // is why they are set up first.
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
        // Passes the counter view to the emoji-filtering edit text.
        mContent.setTextLim(limit);
        // Lets the multi-line description scroll inside its scrolling parent: the parent may not
        // intercept touches from the first event until the finger lifts.
        mContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false lets the EditText still handle the event itself, so text
                // selection and its own scrolling keep working.
                return false;
            }
        });
    }

    /**
     * 请假开始时间，判断请假类型是否选择，并选择弹出选择框的类型
     */
    public void layout_time_start(View view) {
        Log.d("mTvB", mTvB.getText().toString());
        // Leave pages must pick a type first; a page that has relabelled the start row as "预约时间"
        // has no leave type, so it skips this check.
        if (typeQingjiaUnit == 0 && !mTvB.getText().equals("预约时间")) {
            showToast("请先选择请假类型");
            return;
        }
        // Units 1 (days) and 2 (hours) use the date-time picker, while unit 3 and the listed
        // appointment ids use the half-day list. Because typeYuYueUnit defaults to 0, an
        // appointment page with no leave type also reaches the half-day list.
        if (typeQingjiaUnit == 1 || typeQingjiaUnit == 2) {
            if (mPopAmPmHelper1 == null) {
                // The second argument is true only for day units; the helper is cached, so this
                // choice sticks until a type change clears it.
                mPopAmPmHelper1 = new PopDateHelperYMDHM(mContext, typeQingjiaUnit == 1);
                mPopAmPmHelper1.setOnClickOkListener(date -> {
                    // For days only the first 10 characters (the date part) are shown; hours keep
                    // the full string. The -1 position tells caculateDays that no half-day part
                    // was picked.
                    mTimeStart.setText(typeQingjiaUnit == 1 ? date.substring(0, 10) : date);
                    caculateDays(date, -1);
                });
            }
            mPopAmPmHelper1.show(view);
        } else if (typeQingjiaUnit == 3 || typeYuYueUnit == 0 || typeYuYueUnit == 1
                || typeYuYueUnit == 2 || typeYuYueUnit == 3 || typeYuYueUnit == 7) {
            // Flag 1 routes the listener's result to the start row.
            initDoubleListPop();
            mPopListDoubleHelper.setFlag(1);
            mPopListDoubleHelper.show(view);
        }
    }

    public void initYuYueListPop(View view) {
        if (mPopListDoubleHelper == null) {
            // This and initDoubleListPop lazily create the same field, so whichever runs first
            // supplies the listener that the other reuses; this listener only handles flag 1.
            mPopListDoubleHelper = new PopListDoubleHelper(mContext, (item, time, position) -> {
                // The second argument is 1-based, hence the minus one into the date list; position
                // 1 means the second half of the day and 0 the first.
                String date = Utils.getHalfDayOffData2().get(time - 1);
                if (mPopListDoubleHelper.getFlag() == 1) {
                    mTimeStart.setText(date + " " + (position == 1 ? "下半天" : "上半天"));
                    startPart = position + 1;
                    caculateDays(date, position);
                }
            });
        }
        mPopListDoubleHelper.setFlag(1);
        mPopListDoubleHelper.show(view);
    }


    /**
     * Builds the shared half-day picker without showing it, so callers must set the flag before
     * calling show. The pick goes to the start row (flag 1) or the end row (flag 2).
     */
    public void initDoubleListPop() {
        if (mPopListDoubleHelper == null) {
            mPopListDoubleHelper = new PopListDoubleHelper(mContext, (item, time, position) -> {
                String date = Utils.getHalfDayOffData2().get(time - 1);
                if (mPopListDoubleHelper.getFlag() == 1) {
                    mTimeStart.setText(date + " " + (position == 1 ? "下半天" : "上半天"));
                    startPart = position + 1;
                    caculateDays(date, position);
                } else if (mPopListDoubleHelper.getFlag() == 2) {
                    mTimeEnd.setText(date + " " + (position == 1 ? "下半天" : "上半天"));
                    endPart = position + 1;
                    // mPickingEnd is raised only for the synchronous caculateDays call, so a
                    // rejected past date clears the end row instead of the start row.
                    mPickingEnd = true;
                    caculateDays(date, -1);
                    mPickingEnd = false;
                }
            });
        }
    }

    /**
     * 选择结束时间，判断请假类型是否选择
     */
    public void layout_time_end(View view) {
        // Unlike the start row, there is no appointment exception here: with unit 0 the end row
        // cannot be picked at all.
        if (typeQingjiaUnit == 0) {
            showToast("请先选择请假类型");
            return;
        }
        // Unit 3 opens the half-day list with flag 2; any other non-zero unit does nothing.
        if (typeQingjiaUnit == 1 || typeQingjiaUnit == 2) {
            if (mPopAmPmHelper2 == null) {
                mPopAmPmHelper2 = new PopDateHelperYMDHM(mContext, typeQingjiaUnit == 1);
                mPopAmPmHelper2.setOnClickOkListener(date -> {
                    // Same trimming as the start picker, but wrapped in mPickingEnd so a date
                    // before today clears the end text.
                    mTimeEnd.setText(typeQingjiaUnit == 1 ? date.substring(0, 10) : date);
                    mPickingEnd = true;
                    caculateDays(date, -1);
                    mPickingEnd = false;
                });
            }
            mPopAmPmHelper2.show(view);
        } else if (typeQingjiaUnit == 3) {
            initDoubleListPop();
            mPopListDoubleHelper.setFlag(2);
            mPopListDoubleHelper.show(view);
        }
    }

    /**
     * 选择预约类型
     */
    public void mLayoutYuYue() {
        // Appointment types arrive through the single-list onSuccess, and the two-list overload is
        // ignored. The types are fetched again on every tap.
        ApiClient2.getApis_Yuyue().getBlog().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list_user, List<YuYue> list_channel, String taskId) {
            }

            @Override
            public void onSuccess(List<YuYue> list_yuyue, String taskId) {
                BaseNewShenPiActionPage.this.list_yuyue = list_yuyue;
                showYuYueTypeDialog();
            }

            @Override
            public void onFailure(int errorNumber, String message) {
                showRequestError(errorNumber, message);
            }
        });
    }

    /**
     * 选择用印类型
     */
    public void mLayoutYongYin() {
        // Seal types arrive through the two-list onSuccess; this picker uses the first list, and
        // the single-list overload is ignored.
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list_yongying, List<YuYue> list_yongying1, String taskId) {
                BaseNewShenPiActionPage.this.list_yongying = list_yongying;
                showYongYingTypeDialog();
            }

            @Override
            public void onSuccess(List<YuYue> list_yongying, String taskId) {
            }

            @Override
            public void onFailure(int errorNumber, String message) {
                showToast("失败");
            }
        });
    }

    /**
     * 选择用印类型
     */
    public void mLayoutYongYin1() {
        // Same request as mLayoutYongYin, but this picker uses the second list of the two-list
        // result.
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> list_yongying, List<YuYue> list_yongying1, String taskId) {
                BaseNewShenPiActionPage.this.list_yongying1 = list_yongying1;
                showYongYing1TypeDialog();
            }

            @Override
            public void onSuccess(List<YuYue> list_yongying, String taskId) {

            }

            @Override
            public void onFailure(int errorNumber, String message) {
                showToast("网络错误");
            }
        });
    }

    /**
     * 选择请假类型
     */
    public void layout_type() {
        // The server is asked only while no list is cached; after the first success, taps show the
        // cached list.
        if (list_dayoff == null) {
            ApiClient.getApis_Renzi().getDayOffType(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<DayOff>>() {
                @Override
                public void onSuccess(List<DayOff> result, String taskId) {
                    list_dayoff = result;
                    showDayOffTypeDialog();
                }

                @Override
                public void onFailure(int errorNumber, String message) {
                    showRequestError(errorNumber, message);
                    // On a 401 the leave unit is reset, so the time rows go back to asking for a
                    // type.
                    if (401 == errorNumber) {
                        typeQingjiaUnit = 0;
                    }
                }
            });
        } else {
            // A NumberFormatException raised while building the popup becomes a "数据错误" toast
            // instead of leaving the handler.
            try {
                showDayOffTypeDialog();
            } catch (NumberFormatException e) {
                showToast("数据错误");
                e.printStackTrace();
            }
        }
    }


    public void showYuYueTypeDialog() {
        // Type names contained in any of these three labels are removed from list_yuyue itself
        // before the popup items are built, so those types are not offered on this page.
        String[] destItems = new String[]{"档案提取", "社保转移", "公积金提取"};
        if (mTvB == null) {
            showToast("请先选择预约时间");
            return;
        }
        // The popup is created only once; later calls skip the filtering and reuse its items.
        if (mPopListHelper1 == null) {
            if (list_yuyue == null) {
                return;
            }
            if (list_yuyue.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> items = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < list_yuyue.size(); i++) {
                    if (destItems[j].contains(list_yuyue.get(i).getType_name())) {
                        list_yuyue.remove(i);
                    }
                }
            }
            // An alias of the filtered list, so a popup position maps straight to the same index
            // in it.
            final List<YuYue> yuyue_list = list_yuyue;
            for (int i = 0; i < list_yuyue.size(); i++) {
                items.add(list_yuyue.get(i).getType_name());
            }
            mPopListHelper1 = new PopListHelper(mContext, items, (position, selected) -> {
                YuYue bean = yuyue_list.get(position);
                // Picking a different id drops the cached time pickers, so they are rebuilt on the
                // next tap.
                if (typeYuYueUnit != bean.getId()) {
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYuYueUnit = bean.getId();
                typeYuYue = bean.getType_name();
                mTvYuYue.setText(bean.getType_name());
                // Only these type names change the description hint; any other name keeps the
                // current hint.
                switch (bean.getType_name()) {
                    case "其它预约":
                        mContent.setHint("请简述下具体事情方便沟通（必填）");
                        break;
                    case "离职证明":
                        mContent.setHint("必填\n" +
                                "(1) 请填写领取时间和方式 例如：X月X日自己去公司领取\n" +
                                "(2) 需要顺丰到付邮寄请留下详细收件地址、姓名、手机号码");
                        break;
                    case "在职证明开具":
                    case "收入证明开具":
                        mContent.setHint("请简述下具体事情方便沟通（必填）");
                        break;
                }
                // Resets the duration on every pick; the time fields are left as they are.
                days = 0;
            });
        }
        mPopListHelper1.show(mActivity);
    }

    public void showYongYingTypeDialog() {
        if (mTvB == null) {
            showToast("请先选择预约时间");
            return;
        }
        // Same once-only popup construction as the other type dialogs; the listener reads
        // list_yongying at click time.
        if (mPopListHelper2 == null) {
            if (list_yongying == null) {
                return;
            }
            if (list_yongying.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list_yongying.size(); i++) {
                items.add(list_yongying.get(i).getType_name());
            }
            mPopListHelper2 = new PopListHelper(mContext, items, (position, selected) -> {
                // Stores the pick in typeYongYingUnit, but the cache reset above compares against
                // typeYuYueUnit.
                YuYue bean = list_yongying.get(position);
                if (typeYuYueUnit != bean.getId()) {
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYongYingUnit = bean.getId();
                mYongYing.setText(bean.getType_name());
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
        // Built from the second list of the seal-type response; clicks index list_yongying1 by
        // popup position.
        if (mPopListHelper3 == null) {
            if (list_yongying1 == null) {
                return;
            }
            if (list_yongying1.size() == 0) {
                showToast("暂无预约类型");
                return;
            }
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list_yongying1.size(); i++) {
                YuYue bean = list_yongying1.get(i);
                Log.d("showwhathappen", bean.getType_name());
                items.add(bean.getType_name());
            }
            mPopListHelper3 = new PopListHelper(mContext, items, (position, selected) -> {
                YuYue bean = list_yongying1.get(position);
                if (typeYuYueUnit != bean.getId()) {
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeYongYing1Unit = bean.getId();
                mYongYing1.setText(bean.getType_name());
                days = 0;
            });
        }
        mPopListHelper3.show(mActivity);
    }


    /**
     * 显示假期类型
     */
    public void showDayOffTypeDialog() {
        // Labels are built once from the cached leave list; a left_time of -1 hides the balance
        // suffix.
        if (mPopListHelper == null) {
            if (list_dayoff == null) {
                return;
            }
            if (list_dayoff.size() == 0) {
                showToast("暂无请假类型");
                return;
            }
            List<String> items = new ArrayList<>();
            for (int i = 0; i < list_dayoff.size(); i++) {
                DayOff bean = list_dayoff.get(i);
                // Unit 1 and unit 3 both show "天" and unit 2 shows "小时"; any other unit shows no
                // unit text.
                String company = bean.getCompany() == 1 ? "天" : (bean.getCompany() == 2 ? "小时" : (bean.getCompany() == 3 ? "天" : ""));
                // Only whole-day balances are cut to an int: unit 1 with 5.0 left shows "名称(5天)",
                // while unit 3 with 2.5 left shows "名称(2.5天)".
                String left_time = (bean.getCompany() == 1 ? (int) bean.getLeft_time() + "" : bean.getLeft_time() + "");
                items.add(bean.getName() + (bean.getLeft_time() == -1 ? "" : "(" + left_time + company + ")"));
            }
            mPopListHelper = new PopListHelper(mContext, items, (position, selected) -> {
                DayOff bean = list_dayoff.get(position);
                // A zero balance clears the type, both times and the duration, so none of them
                // stay selected.
                if (bean.getLeft_time() == 0) {
                    showToast("此类型假期账户余额不足");
                    typeQingjiaUnit = 0;
                    mType.setText("");
                    mTimeStart.setText("");
                    mTimeEnd.setText("");
                    mDays.setText("");
                    days = 0;
                    return;
                }
                // A unit change invalidates the pickers built for the old unit, for example
                // day-only date pickers when hours are chosen.
                if (typeQingjiaUnit != bean.getCompany()) {
                    mPopAmPmHelper1 = null;
                    mPopAmPmHelper2 = null;
                    mPopListDoubleHelper = null;
                }
                typeQingjiaUnit = bean.getCompany();
                typeQingjia = bean.getId();
                mType.setText(bean.getName());
                mTimeStart.setText("");
                mTimeEnd.setText("");
                mDays.setText("");
                days = 0;
            });
        }
        mPopListHelper.show(mActivity);
    }

    /**
     * Returns the dialog window's own attribute object with its height set to half the display
     * height, for example 960 for a 1920-pixel display.
     */
    public WindowManager.LayoutParams getLayoutParams(AlertDialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.5);
        return p;
    }

    /**
     * 计算请假时长
     */
    public double caculateDays(String date, int positon) {
        // Any exception, such as one from parsing a date shorter than 10 characters, is caught and
        // the method returns the current days value.
        try {
            Calendar calendar1 = Calendar.getInstance();
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH) + 1;
            int day = calendar1.get(Calendar.DAY_OF_MONTH);
            // AM_PM is 0 before noon and 1 after, and it is used only for the same-day half-day
            // check below.
            int hours = calendar1.get(Calendar.AM_PM);
            // Compares the "yyyy-MM-dd" prefix field by field (year at 0–4, month at 5–7, day at
            // 8–10) with today. Earlier dates clear the row being picked and reset the duration,
            // and the toast wording depends on whether this was a half-day or end pick.
            if (Integer.parseInt(date.substring(0, 4)) < year) {
                //选中的日期早于今天时，弹出提示
                if (positon != -1 || mPickingEnd) {
                    showToast("选择时间不得小于当前时间");
                } else {
                    showToast("开始时间不得小于当前时间");
                }
                mDays.setText("");
                (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                days = 0;
            } else if (Integer.parseInt(date.substring(0, 4)) == year) {
                if (Integer.parseInt(date.substring(5, 7)) < month) {
                    if (positon != -1 || mPickingEnd) {
                        showToast("选择时间不得小于当前时间");
                    } else {
                        showToast("开始时间不得小于当前时间");
                    }
                    mDays.setText("");
                    (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                    days = 0;
                } else if (Integer.parseInt(date.substring(5, 7)) == month) {
                    if (Integer.parseInt(date.substring(8, 10)) < day) {
                        if (positon != -1 || mPickingEnd) {
                            showToast("选择时间不得小于当前时间");
                        } else {
                            showToast("开始时间不得小于当前时间");
                        }
                        mDays.setText("");
                        (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                        days = 0;

                    } else if (Integer.parseInt(date.substring(8, 10)) == day && positon != -1) {
                        // Today's first half (position 0) counts as past once it is afternoon. For
                        // example, picking today's 上半天 at 15:00 clears the start row.
                        if (hours == 1 && positon == 0) {
                            showToast("选择时间不得小于当前时间");
                            mDays.setText("");
                            mTimeStart.setText("");
                            days = 0;
                        }
                    }
                }
            }
            // The duration is calculated from the displayed texts rather than from date, so a row
            // cleared above stops the calculation here.
            String start = mTimeStart.getText().toString();
            String end = mTimeEnd.getText().toString();
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                mDays.setText("");
                days = 0;
            } else {
                // Half-day texts carry a " 上半天" or " 下半天" suffix that is stripped, because the
                // part is sent separately as startpart and endpart.
                if (typeQingjiaUnit == 3) {
                    start = start.replace(" 上半天", "").replace(" 下半天", "");
                    end = end.replace(" 上半天", "").replace(" 下半天", "");
                }
                // Date-only values get a midnight time so TimeUtils.getDays receives a full
                // date-time. For example, "2020-03-02" becomes "2020-03-02 00:00:00".
                if (typeQingjiaUnit == 1 || typeQingjiaUnit == 3) {
                    start += " 00:00:00";
                    end += " 00:00:00";
                }
                // A negative result means the end is before the start. The same-day check that
                // follows rejects a second-half start with a first-half end when the unit is half
                // days.
                double spend_days = TimeUtils.getDays(start, end);
                Log.d("开始时间", start + "？？");
                Log.d("结束时间", end + "？？");
                if (spend_days < 0) {
                    showToast("结束时间需晚于开始时间");
                    mDays.setText("");
                    mTimeEnd.setText("");
                    days = 0;
                } else {
                    //同一天按半天请假时，开始为下半天而结束为上半天不合法
                    if (spend_days == 0 && typeQingjiaUnit == 3 && startPart == 2 && endPart == 1) {
                        Log.d("开始时间", start + "？？");
                        Log.d("结束时间", end + "？？");
                        showToast("结束时间需晚于开始时间");
                        mDays.setText("");
                        mTimeEnd.setText("");
                        days = 0;
                    } else {
                        // The server returns the final duration, so rules such as balances or
                        // non-working days are applied there, not here.
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", getUid());
                        map.put("id", typeQingjia);
                        map.put("starttime", start);
                        map.put("endtime", end);
                        map.put("cid", AppContext.getInstance().getCid());
                        // The part numbers are sent only for half-day leave, where the stripped
                        // dates alone cannot tell the halves apart.
                        if (typeQingjiaUnit == 3) {
                            map.put("startpart", "" + startPart);
                            map.put("endpart", "" + endPart);
                        }
                        ApiClient.getApis_Renzi().calculateDayOff(map).enqueue(new MyCallback<Double>() {
                            @Override
                            public void onSuccess(Double result, String taskId) {
                                // The callback runs after caculateDays has returned, so the value
                                // returned by that call is the previous days, not this result.
                                days = result;
                                String unit = typeQingjiaUnit == 1 ? "天" : (typeQingjiaUnit == 2 ? "小时" : "");
                                // Whole-day units show an integer (3.0 becomes "3天"), hours keep
                                // the decimal with "小时", and half-day units show the bare number.
                                String d = days + "";
                                d = typeQingjiaUnit == 1 ? result.intValue() + "" : d;
                                mDays.setText(d + unit);
                            }

                            @Override
                            public void onFailure(int errorNumber, String message) {
                                // A failed calculation clears only the end row, leaving the start
                                // so the user can pick another end.
                                showRequestError(errorNumber, message);
                                mTimeEnd.setText("");
                                mDays.setText("");
                                days = 0;
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
        }
        // Returns days as it stands on return; the server result lands later through the callback
        // above.
        return days;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the approver picker started from initAdapter_chaosongren; it returns its
        // selection as JSON under the "chaosongren" preference rather than in the Intent.
        if (requestCode == 111) {
            String JsonSting = AppContext.getPreUtils().getString("chaosongren", "");
            Log.e("类型", JsonSting);
            Gson gson = new Gson();
            List<NewDepartmentBean.DataBean> person = gson.fromJson(JsonSting, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            if (person == null || person.size() == 0) {
                return;
            }
            // Only the first returned person is checked against the copy-recipient ids; a match
            // rejects the whole selection.
            if (list_chaosong_string.contains(person.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < person.size(); i++) {
                // Inserting at size()-1 keeps the null add-placeholder last, and the parallel id
                // lists grow in the same order.
                list_chaosongren.add(list_chaosongren.size() - 1, person.get(i));
                list_chaosongren_string.add(person.get(i).getUser_id());
                list_chaosongren_eid.add(person.get(i).getEmployee_id());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            // The preference is removed after each read, so a later result cannot pick up this
            // selection again.
            AppContext.getPreUtils().remove("chaosongren");
        }
        // 222 is the copy-recipient picker, and it uses the same preference key.
        if (requestCode == 222) {
            String JsonSting = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> person = gson.fromJson(JsonSting, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (person == null || person.size() == 0) {
                return;
            }

            // The first returned person is rejected if already an approver or if it is the current
            // user.
            if (list_chaosongren_string.contains(person.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            if (getUid().equals(person.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < person.size(); i++) {
                // Inserted before the placeholder, like the approvers, so indices stay aligned
                // with the id lists.
                list_chaosong.add(list_chaosong.size() - 1, person.get(i));
                list_chaosong_string.add(person.get(i).getUid());
                list_chaosong_eid.add(person.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
    }

    /**
     * Joins approver user ids with commas: ["a","b"] gives "a,b" and an empty list gives "".
     */
    public String getChaosongrenString() {
        String s = "";
        for (int i = 0; i < list_chaosongren_string.size(); i++) {
            s += list_chaosongren_string.get(i) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Same joining as getChaosongrenString, applied to the copy-recipient user ids.
     */
    public String getChaosongString() {
        String s = "";
        for (int i = 0; i < list_chaosong_string.size(); i++) {
            s += list_chaosong_string.get(i) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * The loop stops before the last element so the null placeholder is left out: [u1, u2, null]
     * gives "u1,u2".
     */
    public String getPics() {
        String s = "";
        for (int i = 0; i < list_pic.size() - 1; i++) {
            s += list_pic.get(i) + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    protected void uploadSuccess(String httpurl) {
        // New uploads go in front of the placeholder so the add tile stays last.
        list_pic.add(list_pic.size() - 1, httpurl);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    public void initAdapter_Pic() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(linearLayoutManager1);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        // Seeds the placeholder that the adapter draws as the add-photo tile; the adapter and this
        // field share the list.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);

        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last tile (the placeholder) opens the picker; taps on photos do
                // nothing.
                if (position == list_pic.size() - 1) {
                    // Nine real photos plus the placeholder is the cap.
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
                }
            }
        });

        // The delete button is bound only on real photos, so the position here never reaches the
        // placeholder.
        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                if (id == R.id.del) {
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    private void checkPermissions() {
        // On Android 11 and later, all-files access is required first; without it the user is sent
        // to grant it and the method stops here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Boolean.valueOf(Environment.isExternalStorageManager())) {
                com.cyveren.yunclient.util.Utils.goManagerFileAccess(this);
                return;
            }
        }
        //检查是否存在SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        // Both storage writing and the camera must be granted before the picker opens.
        int writeExtraCode = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudioCode = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (writeExtraCode == PackageManager.PERMISSION_GRANTED && recordAudioCode == PackageManager.PERMISSION_GRANTED) {
            selectFromGalleryAndCapture();
        } else {
            // Requests both permissions at once; the answer arrives in onRequestPermissionsResult
            // under PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both results must be granted, in the order requested, to dismiss the dialog shown
            // during the request and open the picker.
            if ((grantResults.length == 2) && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }

        }
    }

    public void initAdapter_chaosongren() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(linearLayoutManager1);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        // Placeholder for the add-approver tile, always inserted behind by onActivityResult.
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);

        mRecy_chaorongren.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current employee ids go to the picker as "selected", and its answer comes
                // back through onActivityResult code 111.
                if (position == list_chaosongren.size() - 1) {
                    Intent intent = new Intent(mContext, NewDepartmentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("chao_selected", true);
                    intent.putExtra("isApprove", true);
                    intent.putExtra("selected", (Serializable) list_chaosongren_eid);
                    startActivityForResult(intent, 111);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // One position removes the person from all three parallel lists, which depends on
                // the placeholder staying last.
                if (view.getId() == R.id.del) {
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initAdapter_chaosong() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(linearLayoutManager1);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);
        // Placeholder for the add-copy-recipient tile.
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosong.size() - 1) {
                    // Five real recipients plus the placeholder is the cap.
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", true);
                        // The current user ids go as "selected"; the picker answers through
                        // onActivityResult code 222.
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Removes the same index from the view list and both id lists to keep them
                // aligned.
                if (view.getId() == R.id.del) {
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @BindView fields stay null
        // until then.
        ButterKnife.bind(this);
    }

    /**
     * Draws list_pic: the last row is the add tile with no delete button, and every other row
     * loads its URL and wires the delete click.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
            // Compares by position rather than by the null item, so the add tile is the last row.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws approvers with avatar and name; the last row is the add tile.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, NewDepartmentBean.DataBean item) {
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.title, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), imageView);
                helper.setVisible(R.id.del, true).setText(R.id.title, item.getName()).addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws copy recipients from Department beans, using their picture and real name; the last row
     * is the add tile.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, com.chad.library.adapter.base.BaseViewHolder> {
        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Department.DepartmentBean item) {
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.title, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getPic(), imageView);
                helper.setVisible(R.id.del, true).setText(R.id.title, item.getRealname()).addOnClickListener(R.id.del);
            }
        }
    }
}
