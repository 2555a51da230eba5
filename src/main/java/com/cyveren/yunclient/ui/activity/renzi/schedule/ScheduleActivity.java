/*
 * Shows a month calendar of shifts for the user given by getUid(), with a list of one chosen day's
 * shifts below it and a button to ask for or follow a shift swap. The calendar pager, the title
 * picker and the previous/next arrows all write the shared currentYear, currentMonth and
 * currentDay fields, then call setTitle, setHeaderLeft and the loaders as needed. getMonthData
 * fetches the month summary and marks calendar cells. getDayData fetches one day's shifts, fills
 * the list and sets the action button, whose text later decides where a tap on it leads. Loading
 * runs only through these two calls: the base class's getData is left empty, and refresh and
 * load-more are switched off.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Schedule;
import com.cyveren.yunclient.entity.renzi.ScheduleDay;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.calendar.CustomDayViewSchedule;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.calendar.component.CalendarAttr;
import com.cyveren.yunclient.widget.calendar.component.CalendarViewAdapter;
import com.cyveren.yunclient.widget.calendar.interf.OnSelectDateListener;
import com.cyveren.yunclient.widget.calendar.layout.CalendarLayout;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 我的排班
 */

public class ScheduleActivity extends BaseRefreshActivity<Schedule,List<Schedule>>{



    TextView mTitle;
    MonthPager mMonthPager;

    RecyclerView mRecyclerview;
    CalendarLayout mCalendarLayout;

    private CalendarViewAdapter calendarAdapter;
    private PopDateHelper_YM mPopDate;
    Button mAction;
    /**
     * Id from the last day response, passed as "id" to Detail2Activity when the button shows the
     * pending-approval text.
     */
    private String mseid;

    /**
     * The selected date, with a 1-based month (January is 1, unlike Calendar.MONTH); every date
     * string sent to the server is built from these three fields.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;


    /**
     * Set when the window first gains focus, so the first calendar refresh in onWindowFocusChanged
     * runs a single time.
     */
    private boolean initiated = false;

    private String mDayYMD;

    @Override
    protected int getCellLayout() {
        return R.layout.item_schedule;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_schedule);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        Utils.clearData();
        // Calendar.MONTH is 0-based, hence the +1; the starting date is today in the device's
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        setTitle();

        initAdapter(mRecyclerview);

        initMonthPager();

        setHeaderLeft();

        // The two requests are independent: month data feeds the calendar marks and the header
        // summary, and day data feeds the list and the button.
        getMonthData();

        getDayData();

    }

    public void getMonthData(){
        // The month is captured before the call, so the callback marks the month that was asked
        // for even if the user pages elsewhere while the request is in flight.
        final int requestYear = currentYear;
        final int requestMonth = currentMonth;
        ApiClient.getApis_Renzi().workShowList(getUid(),getCurrentYM(),AppContext.getInstance().getCid()).enqueue(new MyCallback<Schedule>() {
            @Override
            public void onSuccess(Schedule data, String tip) {
                setHeaderRight(data.getDays(),data.getHours());
                // Keys are each bean's date string, so the calendar can look up a cell by date; if
                // two beans share a date, the later one in the list wins.
                HashMap<String,Schedule.DateBean> beanHashMap = new HashMap<>();
                List<Schedule.DateBean> list = data.getDate();
                for(int i =0;i<list.size();i++){
                    Schedule             .DateBean bean = list.get(i);
                    beanHashMap.put(bean.getDate(),bean);
                }
                // Marks are stored under the requested month, then the current calendar page is
                // invalidated and the pager adapter notified.
                calendarAdapter.setMarkDataSchedule(requestYear,requestMonth,beanHashMap);
                calendarAdapter.invalidateCurrentCalendar();
                calendarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showRequestError(errorCode,msg);
            }
        });
    }

    private void getDayData() {
        showLoadingDialog();
        mDayYMD = getCurrentYMD();
        ApiClient.getApis_Renzi().workShowDetail(getUid(),mDayYMD,AppContext.getInstance().getCid()).enqueue(new MyCallback<ScheduleDay>() {
            @Override
            public void onSuccess(ScheduleDay data, String tip) {
                dismissLoadingDialog();
                mseid = data.getMseid();
                mAction.setVisibility(View.VISIBLE);
                // is_apply picks the button state: 1 shows the pending-approval text on a red
                // background, -1 hides the button, and any other value offers a new swap request.
                // bindClick branches on exactly these two texts, so they must stay in step.
                if(data.getIs_apply()==1){
                    mAction.setText("换班审批中");
                    mAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_button_red));
                }else if(data.getIs_apply()==-1){
                    mAction.setVisibility(View.GONE);
                }else {
                    mAction.setText("申请换班");
                    mAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_button));
                }
                // On a holiday the list is cleared and the rest-day empty view is shown, whatever
                // shift data the response holds.
                if(data.getIs_holiday()==1){
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_xiuxi_lan,"今天休息日~"));
                }else {
                    mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_data_lan,"暂无排班"));
                    mAdapter.setNewData(data.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The button is made visible first, and only the generic error branch hides it
                // again. For codes 303 and 201 it stays visible with the text it last had. Code
                // 303 shows the rest-day view and 201 a no-data view, both with an empty list.
                mAction.setVisibility(View.VISIBLE);
                if(errorCode==303){
                    dismissLoadingDialog();
                    mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_xiuxi_lan,"今天休息日~"));
                    mAdapter.setNewData(new ArrayList<>());
                }else if(errorCode==201){
                    dismissLoadingDialog();
                    mAdapter.setEmptyView(getEmptyView2(R.mipmap.icon_no_file,"暂时没有数据~"));
                    mAdapter.setNewData(new ArrayList<>());
                }else {
                    showRequestError(errorCode,msg);
                    mAction.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds a fresh empty-state view on each call, inflated without a parent; an empty msg hides
     * the text line and leaves only the image.
     */
    protected View getEmptyView2(int img, String msg) {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty2,null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.image);
        TextView textView = (TextView) emptyView.findViewById(R.id.text);


            imageView.setImageResource(img);
        if ("".equals(msg)) {
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(msg);
        }
        return emptyView;
    }

    /**
     * The adapter is given the custom day-cell view and the date listener, and the pager starts at
     * MonthPager.CURRENT_DAY_INDEX.
     */
    private void initMonthPager() {
        calendarAdapter = new CalendarViewAdapter(mContext,
                    getSelectDataListener(),
                    CalendarAttr.CalendayType.MONTH,new CustomDayViewSchedule(mContext));

        mMonthPager.setAdapter(calendarAdapter);
        mMonthPager.setItemHeight(55);
        mMonthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        mMonthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they move off centre: position 0 gives alpha 1, and position
                // ±0.75 gives sqrt(0.25) = 0.5.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        // 每切换一个月，获取一次数据
        mMonthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page position is reduced modulo the adapter's page count to find the pager
                // holding that month; its seed date becomes the current date.
                int pagerCount = calendarAdapter.getPagers().size();
                CalendarDate date = calendarAdapter.getPagers().get(position % pagerCount).getSeedDate();
                currentYear = date.getYear();
                currentMonth = date.getMonth();
                currentDay = date.getDay();
                setTitle();
                // Only month data reloads on a page turn. The day list and the header keep showing
                // the last requested day, and mDayYMD still names that day.
                getMonthData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

    }

    private OnSelectDateListener getSelectDataListener( ){
        OnSelectDateListener listener = new OnSelectDateListener() {
                @Override
                public void onSelectDate(CalendarDate date) {
                // Tapping a day updates the current date and reloads only that day's header and
                // list; month marks are left as they are.
                currentYear = date.getYear();
                currentMonth = date.getMonth();
                currentDay = date.getDay();
                setHeaderLeft();
                getDayData();
                }

                @Override
                public void onSelectOtherMonth(int offset) {
                    // A tap on a cell from a neighbouring month passes its offset to the pager,
                    // which turns to that month.
                    mMonthPager.selectOtherMonth(offset);
                }
            };
        return listener;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Schedule data) {
        // A shift counts as crossing midnight when either its start or its end is marked with the
        // text 次日; the label then gets the (次日) suffix.
        boolean isNextDay = "次日".equals(data.getIs_on_next_day())||"次日".equals(data.getIs_off_next_day());
        helper.setText(R.id.left,data.getWork_time()+(isNextDay?"(次日)":""))
        .setText(R.id.worktime,"工作时长:"+data.getHours()+"小时");
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the request code used when opening ApplyScheduleActivity, so a successful
        // swap request reloads the shown day.
        if(requestCode==201&&resultCode==RESULT_OK){
            getDayData();
        }
    }

    public void bindClick(View view) {
        switch (view.getId()){
            case R.id.lastMonthImg:
                titleTimeChanged(false);
                break;
            case R.id.nextMonthImg:
                titleTimeChanged(true);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.title:
                // The picker is built once and reused, and its listener is attached only at
                // creation.
                if( mPopDate == null){
                    mPopDate = new PopDateHelper_YM(mContext,2);
                mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                    @Override
                    public void onClickOk(String startDate, String endDate) {
                        try {
                            // startDate is read as the year and endDate as the month. The day
                            // resets to 1, the calendar layout opens and the calendar jumps to the
                            // picked month before both loaders run. A value that fails to parse
                            // throws into the catch, and the steps after it are skipped.
                            currentYear = Integer.parseInt(startDate);
                            currentMonth = Integer.parseInt(endDate);
                            currentDay = 1;
                            setTitle();
                            mCalendarLayout.open();
                            setHeaderLeft();
                            calendarAdapter.notifyDataChanged(new CalendarDate(currentYear,currentMonth,currentDay));
                            getMonthData();
                            getDayData();
                        }catch (Exception e){

                        }
                    }
                });
                }
                mPopDate.show(view);
                break;
            case R.id.action:
                // Returns at once when ClickLimit.isOnClick() is false, so the tap does nothing.
                if(!ClickLimit.isOnClick())
                    return;
                // The button text set in getDayData decides the target: a new swap request, or the
                // detail of the pending one.
                if("申请换班".equals(mAction.getText().toString())){
                    Bundle bundle = new Bundle();
                    // The day whose shifts are shown, as asked of the server (yyyy-MM-dd).
                    bundle.putString("date",mDayYMD);
                    gotoActivityForResult(ApplyScheduleActivity.class,201,bundle);
                }else if("换班审批中".equals(mAction.getText().toString())){
                    // With no mseid from the server, the detail screen is not opened.
                    if(TextUtils.isEmpty(mseid))
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("title","我提交的换班详情");
                    bundle.putString("etype","8");
                    bundle.putString("id",mseid);
                    bundle.putBoolean("isPost",true);
                    gotoActivity(Detail2Activity.class,bundle);
                }

                break;

        }
    }

    /**
     * Steps the month by one and wraps the year: going back from month 1 gives month 12 of the
     * previous year, and going forward from 12 gives month 1 of the next. The day resets to 1, the
     * pager turns by the same step and both loaders run, so the list then shows the first day of
     * the new month.
     */
    private void titleTimeChanged(boolean after){
        if(!after){
            if (currentMonth == 1) {
                currentMonth = 12;
                currentYear -= 1;
            } else {
                currentMonth -= 1;
            }
        }else{
            if (currentMonth == 12) {
                currentMonth = 1;
                currentYear += 1;
            } else {
                currentMonth += 1;
            }
        }
        currentDay = 1;
        setTitle();
        setHeaderLeft();
        mMonthPager.selectOtherMonth(after?1:-1);
        calendarAdapter.notifyDataChanged(new CalendarDate(currentYear,currentMonth,currentDay));
        getMonthData();
        getDayData();
    }

    public void setTitle( ){
        // Zero-pads the month to two digits, so month 3 shows as 03.
        mTitle.setText(currentYear + "年" + (currentMonth<10?("0"+currentMonth):currentMonth) + "月");
    }

    private void setHeaderLeft(){
        TextView left = (TextView) findViewById(R.id.left);
        left.setText("当日班次 "+getCurrentYMD()+" "+getCurrentWeekday());
    }
    /**
     * Parses getCurrentYMD() as yyyy-MM-dd and formats it with EEEE, the full weekday name in the
     * default locale. Parsing and formatting both use the Asia/Shanghai zone, so the day cannot
     * shift between them. Returns null if parsing fails.
     */
    public String getCurrentWeekday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String currentWeekday = null;
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
            parser.setTimeZone(dateFormat.getTimeZone());
            currentWeekday = dateFormat.format(parser.parse(getCurrentYMD()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentWeekday;
    }


    private void setHeaderRight (String day,String hour){
        TextView right = (TextView) findViewById(R.id.right);
        // An empty day count is shown as 0; the hour value is shown as given.
        String s = TextUtils.isEmpty(day)?"0":day;
               right.setText("本月需工作"+s+"天\n合计"+hour+"小时");
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs only on the first focus gain; the initiated flag keeps later focus changes from
        // resetting the calendar.
        if (hasFocus && !initiated) {
            // 初始化当前月展示
            CalendarDate date = new CalendarDate();
            calendarAdapter.notifyDataChanged(date);
            initiated = true;
        }
    }


    /**
     * Builds yyyy-MM with a zero-padded month, so month 3 gives "<year>-03".
     */
    public String getCurrentYM() {
        String currentMonth = this.currentMonth < 10 ? "0" + this.currentMonth : this.currentMonth + "";
        return this.currentYear + "-" + currentMonth;
    }
    /**
     * Appends the zero-padded day, so day 7 of month 3 gives "<year>-03-07".
     */
    public String getCurrentYMD() {
        String currentMonth = this.currentDay < 10 ? "0" + this.currentDay : this.currentDay + "";
        return getCurrentYM() +"-" +  currentMonth ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Utils.clearData() is called here and in initData, at both ends of the screen's life.
        Utils.clearData();
    }

    @Override
    public void onSuccess(List<Schedule> data, String msg) {

    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }
}
