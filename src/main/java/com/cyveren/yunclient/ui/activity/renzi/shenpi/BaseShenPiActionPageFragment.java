/*
 * Collects the inputs of an approval request form: a leave, appointment or seal type, a start and
 * end time, photos, approvers and copy recipients. It keeps them in public fields and comma-joined
 * getters for subclasses. Type lists are fetched from the server and shown in cached pop-up lists.
 * Picking a leave type sets the unit that decides which time picker the time fields open: a date,
 * a date-time or a half-day list. Each time pick runs caculateDays, which checks the date against
 * today and the start against the end, then asks the server for the duration and fills days and
 * its label asynchronously. Each of the three recycler lists keeps a trailing null slot that acts
 * as the add button, and initData must create those slots before any upload or picker result
 * arrives.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoFragment;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Subclasses inherit one shared layout; every view id bound below has to exist in it.
 */
public abstract class BaseShenPiActionPageFragment extends TakePhotoFragment {
    private PopDateHelperYMDHM mPopAmPmHelper1; //起始时间
    private PopDateHelperYMDHM mPopAmPmHelper2; //结束时间
    private PopListHelper mPopListHelper1;//预约的pop

    private PopListHelper mPopListHelper2; //用印类型
    private PopListHelper mPopListHelper3;//用印类型
    //当前计算的是结束时间
    private boolean mPickingEnd;

    public String typeQingjia; //请假类型id----type
    public String typeYuYue;
    /**
     * Id of the chosen appointment type. It stays 0 until one is picked, which lets the start-time
     * tap reach the half-day list.
     */
    public int typeYuYueUnit;
    public int typeYongYingUnit;
    public int typeYongYing1Unit;
    /**
     * Unit of the chosen leave type, taken from the server's company value. 1 means whole days
     * picked by date, 2 means hours picked by date and time, 3 means half days picked from a list,
     * and 0 means none is chosen, which blocks the time pickers.
     */
    public int typeQingjiaUnit;

    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Uploaded image paths followed by one trailing null, which the adapter draws as the add
     * button; getPics skips that last slot.
     */
    List<String> list_pic = new ArrayList<>();
    /**
     * Approver beans shown by mChaoAdapter, also ending in a null add slot.
     * list_chaosongren_string and list_chaosongren_eid hold the same people's user and employee
     * ids at the same indexes, but without the slot.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();//审批人
    /**
     * Copy-recipient beans with the same trailing slot; list_chaosong_string and list_chaosong_eid
     * run parallel to it, also without the slot.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();//抄送人
    public List<String> list_chaosongren_string = new ArrayList<>();//审批人
    public List<String> list_chaosongren_eid = new ArrayList<>();
    public List<String> list_chaosong_string = new ArrayList<>();//抄送人
    public List<String> list_chaosong_eid = new ArrayList<>();

    private PopListHelper mPopListHelper;
    private List<DayOff> list_dayoff;
    private List<YuYue> list_yuyue;
    private List<YuYue> list_yongying;
     private List<YuYue> list_yongying1;

    /**
     * Last duration returned by the server. It is reset to 0 whenever a type or time is cleared or
     * rejected.
     */
    public double days; //请假天数
    ChaoAdapter mChaoAdapter;

    ChaoSongAdapter mChaoSongAdapter;

    private PopListDoubleHelper mPopListDoubleHelper;//上下半天

    public int startPart;//1代表上半天，2代表下半天。
    /**
     * Uses the same 1/2 encoding as startPart, for the end half; both are sent only when the unit
     * is 3.
     */
    public int endPart;
    /**
     * Passed unchanged to the approver picker as its type extra.
     */
    public String type;

    @BindView(R.id.time_start)
    TextView mTimeStart;//开始时间
    @BindView(R.id.time_end)
    TextView mTimeEnd;//结束时间
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.yongying)
    TextView mYongYing;//用印类型
    @BindView(R.id.yongying1)
    TextView mYongYing1;//用印类型
    @BindView(R.id.days)
    TextView mDays;
    @BindView(R.id.activity)
    View mActivity;
    @BindView(R.id.ly_e)
    RelativeLayout mLayoutTimeEnd;
    @BindView(R.id.ly_day)
    RelativeLayout mLayoutDay;
    @BindView(R.id.ly_yuyue)
    RelativeLayout mLayoutYuYue;
    @BindView(R.id.ly_yongying)
    RelativeLayout mYongYingTpye;//用印类型
    @BindView(R.id.ly_yongying1)
    RelativeLayout mYongYingTpye1;//用印类型
    @BindView(R.id.recyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.recy_chaorongren)
    RecyclerView mRecy_chaorongren;
    @BindView(R.id.chaosong)
    RecyclerView mChaosong;
    @BindView(R.id.ly_type)
    RelativeLayout mLayoutType;
    @BindView(R.id.reason)
    ContainsEmojiEditText mContent;
    @BindView(R.id.tv_chaosong)
    TextView mTvChaosong;
    @BindView(R.id.tv_yuyue)
    TextView mTvYuYue;

    @BindView(R.id.X)
    TextView mTvB;
    @BindView(R.id.Y)
    TextView mTvE;
    @BindView(R.id.titleday)
    TextView mDaysTitle;

    /**
     * Forwarded to the approver picker, while isCopy is forwarded to the copy picker.
     */
    public boolean isApprove = false;
    public boolean isCopy = false;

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
    protected int getLayoutResId() {
        return R.layout.activity_qingjia_new;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each setup appends its list's placeholder slot. Uploads and picker results insert before
        // that slot, so these calls must run first.
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();

    }

    @OnClick(R.id.time_start)
    public void layout_time_start(View v) {
        //此处是点击”时间“弹出ampm的pop
        Log.d("mTvB", mTvB.getText().toString());
        // A leave type must be chosen first unless the X label reads the appointment-time text,
        // which lets appointment pages pick a start without a leave type.
        if (typeQingjiaUnit == 0 && !mTvB.getText().equals("预约时间")) {
            showToast("请先选择请假类型");
            return;
        }
        if (typeQingjiaUnit == 1 || typeQingjiaUnit == 2) {
            if (mPopAmPmHelper1 == null) {
                // The helper is created once per unit. The flag selects date-only mode for unit 1,
                // whose result is cut to its first ten characters, the part caculateDays parses as
                // year, month and day.
                mPopAmPmHelper1 = new PopDateHelperYMDHM(mContext, typeQingjiaUnit == 1);
                mPopAmPmHelper1.setOnClickOkListener(time -> {
                    mTimeStart.setText(typeQingjiaUnit == 1 ? time.substring(0, 10) : time);
                    caculateDays(time);
                });
            }
            mPopAmPmHelper1.show(v);
        } else if (typeQingjiaUnit == 3 || typeYuYueUnit == 0 || typeYuYueUnit == 1 || typeYuYueUnit == 2) {
            initDoubleListPop();
            // Flag 1 tells the shared list callback to fill the start field; layout_time_end uses
            // flag 2.
            mPopListDoubleHelper.setFlag(1);
            mPopListDoubleHelper.show(v);
        }

    }

    public void initDoubleListPop() {
        if (mPopListDoubleHelper == null) {
            // Built once and shared by both time fields; the flag set just before show decides
            // which field the pick fills.
            mPopListDoubleHelper = new PopListDoubleHelper(mContext, (content, position1, flag) -> {
                // position1 is shifted down by one to index the half-day date list.
                String date = Utils.getHalfDayOffData2().get(position1 - 1);
                if (mPopListDoubleHelper.getFlag() == 1) {
                    //开始时间
                    mTimeStart.setText(date + " " + (flag == 1 ? "下半天" : "上半天"));
                    // The list reports flag 0 for the first half and 1 for the second, so adding
                    // one gives the 1/2 encoding: flag 1 gives startPart 2, shown as 下半天.
                    startPart = flag + 1;
                    caculateDays(date);
                } else  if(mPopListDoubleHelper.getFlag() == 2){
                    //结束时间
                    mTimeEnd.setText(date + " " + (flag == 1 ? "下半天" : "上半天"));
                    endPart = flag + 1;
                    // mPickingEnd is true only during this call, so caculateDays words its error
                    // for the end and clears the end field instead of the start. The flag is read
                    // before any network call, so resetting it right after is enough.
                    mPickingEnd = true;
                    caculateDays(date);
                    mPickingEnd = false;

                }
            });
        }

    }

    @OnClick(R.id.time_end)
    public void layout_time_end(View view) {
        //此处是点击”时间“弹出ampm的pop
        if (typeQingjiaUnit == 0) {
            showToast("请先选择请假类型");
            return;
        }
        if (typeQingjiaUnit == 1 || typeQingjiaUnit == 2) {
            if (mPopAmPmHelper2 == null) {
                mPopAmPmHelper2 = new PopDateHelperYMDHM(mContext, typeQingjiaUnit == 1);
                mPopAmPmHelper2.setOnClickOkListener(time -> {
                    mTimeEnd.setText(typeQingjiaUnit == 1 ? time.substring(0, 10) : time);
                    mPickingEnd = true;
                    caculateDays(time);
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

    @OnClick(R.id.ly_yuyue)
    public void mLayoutYuYue() {
        // Appointment types are fetched on every tap, but the pop-up list is built only on the
        // first successful fetch and reused afterwards.
        ApiClient2.getApis_Yuyue().getBlog().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> data1, String msg) {
                list_yuyue = data1;
                showYuYueTypeDialog();

            }

            // This endpoint reports through the single-list callback, so the two-list overload is
            // left empty.
            @Override
            public void onSuccess(List<YuYue> data1, List<YuYue> data2, String msg) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showRequestError(code, errorMsg);
            }
        });
    }


        @OnClick(R.id.ly_yongying)
    public void mLayoutYongYin() {
        // Seal types come back through the two-list callback. This row takes the first list, and
        // the yongying1 row takes the second list from the same request.
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> data1, List<YuYue> data2, String msg) {
                    list_yongying = data1;

                showYongYingTypeDialog();

            }

            @Override
            public void onSuccess(List<YuYue> data1, String msg) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showToast("失败GGGGGGGGGGGG");
            }
        });
    }
    @OnClick(R.id.ly_yongying1)
    public void mLayoutYongYin1() {
        ApiClient2.getApis_Yuyue().selectDocumentType().enqueue(new MyCallback2<List<YuYue>>() {
            @Override
            public void onSuccess(List<YuYue> data1, List<YuYue> data2, String msg) {
                // Second list of the same response, so both seal rows are filled from one
                // endpoint.
                list_yongying1 = data2;
                showYongYing1TypeDialog();

            }
            @Override
            public void onSuccess(List<YuYue> data1, String msg) {

            }
            @Override
            public void onFailure(int code, String errorMsg) {
                showToast("网络错误");
            }
        });
    }

    @OnClick(R.id.ly_type)
    public void layout_type() {
        //弹出请假类型
        if (list_dayoff == null) {
            ApiClient.getApis_Renzi().getDayOffType(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<DayOff>>() {

                @Override
                public void onSuccess(List<DayOff> data1, String msg) {
                    list_dayoff = data1;
                    showDayOffTypeDialog();


                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    Log.i("是不是走这里","true");
                    showRequestError(code, errorMsg);
                    // On 401 the unit is reset to 0 so the time pickers ask for a type again.
                    if (401==(code)){
                        typeQingjiaUnit=0;
                    }
                }
            });
        } else {
            // A NumberFormatException thrown while building or showing the dialog is reported as a
            // data error instead of ending the screen.
            try {
                showDayOffTypeDialog();
            } catch (NumberFormatException e) {
                showToast("数据错误");
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the dialog window height to half the display height and returns the window's attribute
     * object, which the caller still has to apply through setAttributes. On a display 1920 pixels
     * tall, the height becomes 960.
     */
    public WindowManager.LayoutParams getLayoutParams(AlertDialog mAlertDialog) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = (int) (display.getHeight() * 0.5);

        return lp;
    }

    /**
     * Builds the appointment type list from list_yuyue only once. A null list returns silently,
     * and an empty list shows a toast without building anything, so the next tap tries again.
     */
    public void showYuYueTypeDialog() {
        if(mTvB==null){
            showToast("请先选择预约时间");
            return;
        }else {
            if (mPopListHelper1 == null) {
                if(list_yuyue==null){
                    return;
                }
                if(list_yuyue.size()==0){
                    showToast("暂无预约类型");
                    return;
                }
                List<String> mOptions1Items = new ArrayList<>();
                for (int i = 0; i < list_yuyue.size(); i++) {
                    YuYue bean = list_yuyue.get(i);
                    mOptions1Items.add(bean.getType_name());
                }

                mPopListHelper1 = new PopListHelper(mContext, mOptions1Items, (position, next) -> {

                        YuYue mYuYue = list_yuyue.get(position);
                        // Choosing a different type drops the cached time pickers so they are
                        // rebuilt for the new type.
                        if (typeYuYueUnit != mYuYue.getId()) {
                            //重置起始时间
                            mPopAmPmHelper1 = null;
                            mPopAmPmHelper2 = null;
                            mPopListDoubleHelper = null;

                        }
                        // Stores the type id and name and resets days, but leaves the time fields
                        // as they are.
                        typeYuYueUnit = mYuYue.getId();
                        typeYuYue = mYuYue.getType_name();
                        mTvYuYue.setText(mYuYue.getType_name());
                        days = 0;

                });
            }
            mPopListHelper1.show(mActivity);
        }

    }

    /**
     * Same flow as showYuYueTypeDialog for the first seal row; the chosen id goes to
     * typeYongYingUnit.
     */
    public void showYongYingTypeDialog() {
        if(mTvB==null){
            showToast("请先选择预约时间");
            return;
        }else {
            if (mPopListHelper2 == null) {
                if(list_yongying==null){
                    return;
                }
                if(list_yongying.size()==0){
                    showToast("暂无预约类型");
                    return;
                }
                List<String> mOptions1Items = new ArrayList<>();
                for (int i = 0; i < list_yongying.size(); i++) {
                    YuYue bean = list_yongying.get(i);
                    mOptions1Items.add(bean.getType_name());
                }

                mPopListHelper2 = new PopListHelper(mContext, mOptions1Items, (position, next) -> {

                    YuYue mYuYue = list_yongying.get(position);
                    if (typeYuYueUnit != mYuYue.getId()) {
                        //重置起始时间
                        mPopAmPmHelper1 = null;
                        mPopAmPmHelper2 = null;
                        mPopListDoubleHelper = null;

                    }
                    typeYongYingUnit = mYuYue.getId();
                    mYongYing.setText(mYuYue.getType_name());
                    days = 0;

                });
            }
            mPopListHelper2.show(mActivity);
        }

    }

    /**
     * Same flow for the second seal row, fed from the second list of the seal-type response.
     */
    public void showYongYing1TypeDialog() {
        if(mTvB==null){
            showToast("请先选择预约时间");
            return;
        }else {
            if (mPopListHelper3 == null) {
                if(list_yongying1==null){
                    return;
                }
                if(list_yongying1.size()==0){
                    showToast("暂无预约类型");
                    return;
                }
                List<String> mOptions1Items = new ArrayList<>();
                for (int i = 0; i < list_yongying1.size(); i++) {
                    YuYue bean = list_yongying1.get(i);
                    Log.d("showwhathappen",bean.getType_name());
                    mOptions1Items.add(bean.getType_name());
                }

                mPopListHelper3 = new PopListHelper(mContext, mOptions1Items, (position, next) -> {

                    YuYue mYuYue = list_yongying1.get(position);
                    if (typeYuYueUnit != mYuYue.getId()) {
                        //重置起始时间
                        mPopAmPmHelper1 = null;
                        mPopAmPmHelper2 = null;
                        mPopListDoubleHelper = null;
                    }
                    typeYongYing1Unit = mYuYue.getId();
                    mYongYing1.setText(mYuYue.getType_name());
                    days = 0;

                });
            }
            mPopListHelper3.show(mActivity);
        }

    }

    /**
     * Builds the leave type list once from list_dayoff. Each option shows the type name and,
     * unless left_time is -1, the remaining balance in the type's unit.
     */
    public void showDayOffTypeDialog() {


        if (mPopListHelper == null) {
            if(list_dayoff==null){
                return;
            }
            if(list_dayoff.size()==0){
                showToast("暂无请假类型");
                return;
            }
            List<String> mOptions1Items = new ArrayList<>();
            for (int i = 0; i < list_dayoff.size(); i++) {
                DayOff bean = list_dayoff.get(i);
                String text = "";
                // Units 1 and 3 both display 天 and unit 2 displays 小时; any other company value
                // leaves the unit text empty.
                if (bean.getCompany() == 1) {
                    text = "天";
                } else if (bean.getCompany() == 2) {
                    text = "小时";
                } else if (bean.getCompany() == 3) {
                    text = "天";
                }
                // Unit 1 balances are cast to int, dropping any fraction, so a balance of 5.5
                // shows as (5天); other units keep the value's own string form.
                String leftTime = bean.getCompany() == 1 ? ((int) bean.getLeft_time()) + "" : bean.getLeft_time() + "";
                // A balance of -1 hides the bracket, so the option shows only the name.
                String suffix = bean.getLeft_time() == -1 ? "" : ("(" + leftTime + text + ")");
                mOptions1Items.add(bean.getName() + suffix);
            }
            mPopListHelper = new PopListHelper(mContext, mOptions1Items, (position, next) -> {

                DayOff bean = list_dayoff.get(position);
                // A zero balance rejects the pick. Every form field and typeQingjiaUnit are
                // cleared, so the time pickers stay blocked until another type is chosen.
                if (bean.getLeft_time() == 0) {
                    showToast("此类型假期账户余额不足");
                    days = 0;
                    typeQingjiaUnit = 0;
                    mType.setText("");
                    mTimeStart.setText("");
                    mTimeEnd.setText("");
                    mDays.setText("");
                    days = 0;
                } else {
                    // A unit change drops the cached pickers, because their mode (date-only,
                    // date-time or half-day) was fixed when they were created.
                    if (typeQingjiaUnit != bean.getCompany()) {
                        //重置起始时间
                        mPopAmPmHelper1 = null;
                        mPopAmPmHelper2 = null;
                        mPopListDoubleHelper = null;

                    }
                    typeQingjiaUnit = bean.getCompany();
                    typeQingjia = bean.getId();
                    mType.setText(bean.getName());
                    // Start, end and days are cleared on every accepted pick, so no duration
                    // computed under the previous type remains.
                    mTimeStart.setText("");
                    mTimeEnd.setText("");
                    mDays.setText("");
                    days = 0;
                }

            });
        }
        mPopListHelper.show(mActivity);
    }

    /**
     * Runs after each time pick with the picked text. It first rejects dates before today; then,
     * once both fields are filled, it checks their order and asks the server for the duration. The
     * returned value is days as it stood before the request, because the server's answer arrives
     * later and updates days and the label.
     */
    public double caculateDays(String time) {//计算开始时间和结束时间

        try {
            // Compares the picked year, then month, then day of month (characters 0–4, 5–7 and
            // 8–10) with today's; a pick on today passes, and hours and minutes play no part.
            Calendar cal = Calendar.getInstance();
            int year1 = cal.get(Calendar.YEAR);
            int month1 = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (Integer.parseInt(time.substring(0, 4)) < year1) {
                showToast(mPickingEnd ? "选择时间不得小于当前时间" : "开始时间不得小于当前时间");
                mDays.setText("");
                // A past date clears the field just picked. The empty check below then returns 0
                // without calling the server.
                (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                days = 0;

            } else if (Integer.parseInt(time.substring(0, 4)) == year1) {
                if (Integer.parseInt(time.substring(5, 7)) < month1) {
                    showToast(mPickingEnd ? "选择时间不得小于当前时间" : "开始时间不得小于当前时间");
                    mDays.setText("");
                    (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                    days = 0;
                }else if(Integer.parseInt(time.substring(5, 7)) == month1){
                    if(Integer.parseInt(time.substring(8, 10))<day){
                        showToast(mPickingEnd ? "选择时间不得小于当前时间" : "开始时间不得小于当前时间");
                        mDays.setText("");
                        (mPickingEnd ? mTimeEnd : mTimeStart).setText("");
                        days = 0;
                    }
                }
            }

            String start = mTimeStart.getText().toString();
            String end = mTimeEnd.getText().toString();
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {

                mDays.setText("");
                days = 0;
                return days;
            }
            // The server receives half-day dates without their suffix; the halves travel
            // separately as startpart and endpart.
            if (typeQingjiaUnit == 3) {
                start = start.replace(" 上半天", "").replace(" 下半天", "");
                end = end.replace(" 上半天", "").replace(" 下半天", "");
            }
            // Date-only units get a midnight time so TimeUtils.getDays sees a full date-time; unit
            // 2 values already carry their own time.
            if (typeQingjiaUnit == 1 || typeQingjiaUnit == 3) {//天才在后面加，小时
                start += " 00:00:00";
                end += " 00:00:00";
            }
            double diffDays = TimeUtils.getDays(start, end);
            Log.d("开始时间", start + "？？");
            Log.d("结束时间", end + "？？");
            // A negative difference clears only the end field, whichever field was just picked.
            if (diffDays < 0) {
                showToast("结束时间需晚于开始时间");
                mDays.setText("");
                mTimeEnd.setText("");
                days = 0;
                return days;
            } else if (diffDays == 0 && typeQingjiaUnit == 3) {
                if(startPart==2&&endPart==1){
                    Log.d("开始时间", start + "？？");
                    Log.d("结束时间", end + "？？");
                    showToast("结束时间需晚于开始时间");
                    mDays.setText("");
                    mTimeEnd.setText("");
                    days = 0;
                    return days;
                }
            }
            // 请求接口计算时间
            Map<String, String> params = new HashMap<>();
            params.put("uid", getUid());
            params.put("id", typeQingjia);
            params.put("starttime", start);
            params.put("endtime", end);
            params.put("cid", AppContext.getInstance().getCid());
            if (typeQingjiaUnit == 3) {
                params.put("startpart", "" + startPart);
                params.put("endpart", "" + endPart);
            }
            ApiClient.getApis_Renzi().calculateDayOff(params).enqueue(new MyCallback<Double>() {
                @Override
                public void onSuccess(Double data, String msg) {
                    // Written through the outer instance because this callback runs after
                    // caculateDays has already returned.
                    BaseShenPiActionPageFragment.this.days = data;
                    // Unit 1 shows an integer with 天, so 2.0 becomes 2天; unit 2 shows 3.5 as
                    // 3.5小时; unit 3 shows the raw number with no unit.
                    String unit = typeQingjiaUnit == 1 ? "天" :
                            (typeQingjiaUnit == 2 ? "小时" :
                                    "");
                    String show = data + "";
                    if (typeQingjiaUnit == 1) {

                        show = data.intValue() + "";
                    }
                    mDays.setText(show + unit);

                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    // A failed calculation also clears the end field, so the user picks it again.
                    showRequestError(code, errorMsg);
                    mTimeEnd.setText("");
                    mDays.setText("");
                    days = 0;
                }
            });
        } catch (Exception e) {
        }
        // Also reached after an exception inside the try, which is swallowed; the value is the
        // field before any server reply.
        return days;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 111 is the approver picker opened from initAdapter_chaosongren. The picked
        // people arrive as JSON under the shared preference key chaosongren, not in the Intent.
        if (requestCode == 111) {
            String person = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<NewDepartmentBean.DataBean> list = gson.fromJson(person, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            // Missing or empty JSON returns here and leaves the stored key as it was.
            if (list == null || list.size() == 0) {
                return;
            }
            // Only the first picked person is checked against the copy recipients, and a match
            // rejects the whole batch.
            if (list_chaosong_string.contains(list.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Each person is inserted just before the trailing null slot. With one approver
                // plus the slot (size 2), the next one lands at index 1 and the slot moves to
                // index 2.
                list_chaosongren.add(list_chaosongren.size() - 1, list.get(i));
                list_chaosongren_string.add(list.get(i).getUser_id());
                list_chaosongren_eid.add(list.get(i).getEmployee_id());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            // The key is removed after use, so a later result with no new pick finds nothing.
            AppContext.getPreUtils().remove("chaosongren");
        }
        // Request 222 is the copy-recipient picker; it reads the same chaosongren key but parses
        // department members.
        if (requestCode == 222) {
            String person = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> list = gson.fromJson(person, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                return;
            }
            if (list_chaosongren_string.contains(list.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            // Besides the approver clash, the current user cannot be a copy recipient; again, only
            // the first entry is checked.
            if (getUid().equals(list.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                list_chaosong.add(list_chaosong.size() - 1, list.get(i));
                list_chaosong_string.add(list.get(i).getUid());
                list_chaosong_eid.add(list.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }

    }

    /**
     * Joins approver user ids with commas, so 7 and 9 give 7,9; an empty list gives an empty
     * string.
     */
    public String getChaosongrenString() {
        String people = "";
        for (int i = 0; i < list_chaosongren_string.size(); i++) {
            people += list_chaosongren_string.get(i) + ",";
        }
        if (people.endsWith(",")) {

            people = people.substring(0, people.length() - 1);
        }
        return people;
    }

    /**
     * Same comma join over the copy-recipient user ids.
     */
    public String getChaosongString() {
        String people = "";
        for (int i = 0; i < list_chaosong_string.size(); i++) {
            people += list_chaosong_string.get(i) + ",";
        }
        if (people.endsWith(",")) {

            people = people.substring(0, people.length() - 1);
        }
        return people;
    }

    /**
     * Stops one short of the end to skip the null add slot. With two uploads the list holds three
     * entries, and the loop reads indexes 0 and 1.
     */
    public String getPics() {
        String pics = "";
        for (int i = 0; i < list_pic.size() - 1; i++) {
            pics += list_pic.get(i) + ",";
        }
        if (pics.endsWith(",")) {

            pics = pics.substring(0, pics.length() - 1);
        }
        return pics;
    }


    @Override
    protected void uploadSuccess(String imgPath) {
        // Inserts the uploaded path before the trailing placeholder so the add button stays last.
        list_pic.add(list_pic.size() - 1, imgPath);
        mQuickAdapter_pic.notifyDataSetChanged();
    }


    public void initAdapter_Pic() {
        LinearLayoutManager linearLayout3 = new LinearLayoutManager(mContext);
        linearLayout3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(linearLayout3);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        // The null placeholder must stay last, because convert and the click handler both treat
        // the final position as the add button.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last item, the add button, opens the picker. Nine uploads make the size
                // 10 and show the limit toast instead.
                if (position == list_pic.size() - 1) {
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                        return;
                    }

                    selectFromGalleryAndCapture();
                }

            }
        });
        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // The delete listener is attached only to real images in convert, so this
                        // position points at an uploaded path.
                        list_pic.remove(position);
                        mQuickAdapter_pic.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    //审批人
    public void initAdapter_chaosongren() {
        LinearLayoutManager linearLayout3 = new LinearLayoutManager(mContext);
        linearLayout3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(linearLayout3);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        mRecy_chaorongren.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add slot opens the approver picker with the current employee ids as the
                // selected extra; the choice comes back through onActivityResult with request 111.
                if (position == list_chaosongren.size() - 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isApprove", isApprove);
                    bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
                    gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.del:

                        // All three parallel lists drop the same index. Because the placeholder
                        // sits last, a real item's adapter position equals its index in the id
                        // lists.
                        list_chaosongren_string.remove(position);
                        list_chaosongren.remove(position);
                        list_chaosongren_eid.remove(position);
                        mChaoAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    //抄送人
    public void initAdapter_chaosong() {
        LinearLayoutManager linearLayout3 = new LinearLayoutManager(mContext);
        linearLayout3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(linearLayout3);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosong.size() - 1) {
                    // Five copy recipients plus the slot make the size 6, which blocks adding
                    // more.
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isCopy", isCopy);
                    // Unlike the approver picker, this picker receives user ids, not employee ids.
                    bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                    gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.del:
                        list_chaosong_string.remove(position);
                        list_chaosong.remove(position);
                        list_chaosong_eid.remove(position);
                        mChaoSongAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    /**
     * Draws copy recipients. The last position shows the add icon with no name or delete button;
     * other rows load a round portrait from getPic and show the name with a delete button.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, com.chad.library.adapter.base.BaseViewHolder> {

        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);

        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Department.DepartmentBean bean) {
            if (holder.getPosition() == list_chaosong.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi)
                        .setText(R.id.name, "");
                holder.setVisible(R.id.del, false);
            } else {
                ImageView img = holder.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getPic(), img);
                holder.setVisible(R.id.del, true).setText(R.id.name, bean.getRealname())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Same layout and placeholder handling for approvers, using getHead and getName from the
     * approver bean.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, NewDepartmentBean.DataBean bean) {
            if (holder.getPosition() == list_chaosongren.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi)
                        .setText(R.id.name, "");
                holder.setVisible(R.id.del, false);
            } else {
                ImageView img = holder.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, bean.getHead(), img);
                holder.setVisible(R.id.del, true).setText(R.id.name, bean.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Shows uploaded images by URL with a delete button, and the camera add icon at the last
     * position.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, String pic) {
            if (holder.getPosition() == list_pic.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                holder.setVisible(R.id.del, false);
            } else {
                ImageView img = (ImageView) holder.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, pic, img);
                holder.setVisible(R.id.del, true)
                        .addOnClickListener(R.id.del);
            }
        }
    }
}
