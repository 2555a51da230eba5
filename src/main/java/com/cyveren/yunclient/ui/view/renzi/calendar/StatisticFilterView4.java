/*
 * A filter panel with five checkbox groups and a start/end date range. Clicks on the title, reset,
 * date and submit views are wired up after inflating and binding the layout. The date fields are
 * filled through a picker popup and checked so the start is not after the end. Submit turns each
 * group into a comma-joined list of codes and passes these, together with the two date texts, to
 * the registered ClickListener. Reset clears every input locally and does not notify the listener.
 */
package com.cyveren.yunclient.ui.view.renzi.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopBirthHelper;

/**
 * @description: 统计筛选视图
 */
public class StatisticFilterView4 extends RelativeLayout {

    /**
     * Each checkbox id encodes its role. The first digit is the group that getCheckedN reads, and
     * the second digit is the code appended when the box is checked. For example, rb43 adds 3 to
     * group 4.
     */
    @BindView(R.id.rb11)
    CheckBox mRb11;
    @BindView(R.id.rb12)
    CheckBox mRb12;
    @BindView(R.id.rb13)
    CheckBox mRb13;
    @BindView(R.id.rb14)
    CheckBox mRb14;
    @BindView(R.id.rb16)
    CheckBox mRb16;
    @BindView(R.id.rb17)
    CheckBox mRb17;
    @BindView(R.id.rb21)
    CheckBox mRb21;
    @BindView(R.id.rb22)
    CheckBox mRb22;
    /**
     * Hold the picked date strings. An empty text means no bound on that side, and validateTime
     * then skips the comparison.
     */
    @BindView(R.id.timeStart)
    TextView mTimeStart;
    @BindView(R.id.timeEnd)
    TextView mTimeEnd;
    @BindView(R.id.rb31)
    CheckBox mRb31;
    @BindView(R.id.rb32)
    CheckBox mRb32;
    @BindView(R.id.rb33)
    CheckBox mRb33;
    @BindView(R.id.rb34)
    CheckBox mRb34;
    @BindView(R.id.rb41)
    CheckBox mRb41;
    @BindView(R.id.rb42)
    CheckBox mRb42;
    @BindView(R.id.rb43)
    CheckBox mRb43;
    @BindView(R.id.rb44)
    CheckBox mRb44;
    @BindView(R.id.rb45)
    CheckBox mRb45;
    @BindView(R.id.rb46)
    CheckBox mRb46;
    @BindView(R.id.rb47)
    CheckBox mRb47;
    @BindView(R.id.rb48)
    CheckBox mRb48;
    @BindView(R.id.rb51)
    CheckBox mRb51;
    @BindView(R.id.rb52)
    CheckBox mRb52;
    /**
     * May be null. The back and submit clicks check for this and then do nothing.
     */
    private ClickListener mClickListener;
    /**
     * Context used to create the date picker and to show the validation toast.
     */
    private Context mContext;

    public StatisticFilterView4(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before binding, because binding and the
        // findViewById calls below look up its children.
        View.inflate(getContext(), R.layout.view_filter_statistic4, this);
        // Fills every @BindView field through StatisticFilterView4_ViewBinding, with this view as
        // the source. The fields stay null until this call.
        ButterKnife.bind(this);

        findViewById(R.id.popTitle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.clickBack();
                }
            }
        });

        findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks all 22 boxes and empties both date fields. The listener is not told, so
                // any earlier submitted filter stays in effect until the next submit.
                mRb11.setChecked(false);
                mRb12.setChecked(false);
                mRb13.setChecked(false);
                mRb14.setChecked(false);
                mRb16.setChecked(false);
                mRb17.setChecked(false);
                mRb21.setChecked(false);
                mRb22.setChecked(false);
                mRb31.setChecked(false);
                mRb32.setChecked(false);
                mRb33.setChecked(false);
                mRb34.setChecked(false);
                mRb41.setChecked(false);
                mRb42.setChecked(false);
                mRb43.setChecked(false);
                mRb44.setChecked(false);
                mRb45.setChecked(false);
                mRb46.setChecked(false);
                mRb47.setChecked(false);
                mRb48.setChecked(false);
                mRb51.setChecked(false);
                mRb52.setChecked(false);
                mTimeStart.setText("");
                mTimeEnd.setText("");
            }
        });

        findViewById(R.id.timeStart).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked value is kept only if it does not fall after the current end date. A
                // rejected pick shows a toast and leaves the old start text unchanged.
                new PopBirthHelper(mContext, new PopBirthHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        if (validateTime(time, mTimeEnd.getText().toString()))
                            mTimeStart.setText(time);
                    }
                }).show(v);
            }
        });
        findViewById(R.id.timeEnd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopBirthHelper(mContext, new PopBirthHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        // Same check, with the picked value as the end and the current start text
                        // as the start.
                        if (validateTime(mTimeStart.getText().toString(), time))
                            mTimeEnd.setText(time);
                    }
                }).show(v);
            }
        });

        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The argument order maps the groups to the listener's parameters: group 1 is
                    // leave, group 2 is leaveSource, then the two dates, then group 3 is status,
                    // group 4 is type and group 5 is agent.
                    mClickListener.submit(getChecked1(), getChecked2(), mTimeStart.getText().toString(), mTimeEnd.getText().toString(), getChecked3(), getChecked4(), getChecked5());
                }
            }
        });
    }

    /**
     * 验证日期
     * @param start 开始时间
     * @param end 结束时间
     * @return 校验通过返回 true
     */
    public boolean validateTime(String start, String end){
        // If either side is empty, the pair is accepted. Otherwise a negative result from
        // TimeUtils.compareDate for (start, end) rejects it.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (TimeUtils.compareDate(start, end) < 0) {
                Toast.makeText(mContext, "结束时间需晚于开始时间", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void setClickListener(ClickListener listner) {
        mClickListener = listner;
    }

    public interface ClickListener {
        void clickBack();

        void submit(String leave, String leaveSource, String timeStart, String timeEnd, String status, String type, String agent);
    }

    /**
     * Group 1 uses the codes 1, 2, 3, 4, 6 and 7, with no 5. For example, with rb11 and rb16
     * checked, the builder holds 1,6, and the trailing comma is cut to give "1,6". With nothing
     * checked, the result is an empty string.
     */
    public String getChecked1() {
        StringBuilder checked = new StringBuilder();
        if (mRb11.isChecked()) {
            checked.append("1,");
        }
        if (mRb12.isChecked()) {
            checked.append("2,");
        }
        if (mRb13.isChecked()) {
            checked.append("3,");
        }
        if (mRb14.isChecked()) {
            checked.append("4,");
        }
        if (mRb16.isChecked()) {
            checked.append("6,");
        }
        if (mRb17.isChecked()) {
            checked.append("7,");
        }

        // Every appended code ends in a comma, so this check only fails when nothing was checked,
        // and then the empty string is returned as is.
        if (checked.toString().endsWith(",")) {
            return checked.toString().substring(0, checked.toString().length() - 1);
        }
        return checked.toString();
    }

    /**
     * Group 2 with codes 1 and 2. Both checked gives "1,2".
     */
    public String getChecked2() {
        StringBuilder leaveSource = new StringBuilder();
        if (mRb21.isChecked()) {
            leaveSource.append("1,");
        }
        if (mRb22.isChecked()) {
            leaveSource.append("2,");
        }

        if (leaveSource.toString().endsWith(",")) {
            return leaveSource.toString().substring(0, leaveSource.toString().length() - 1);
        }
        return leaveSource.toString();
    }

    /**
     * Group 3 with codes 1 to 4, built the same way as getChecked1.
     */
    public String getChecked3() {
        StringBuilder checked = new StringBuilder();
        if (mRb31.isChecked()) {
            checked.append("1,");
        }
        if (mRb32.isChecked()) {
            checked.append("2,");
        }
        if (mRb33.isChecked()) {
            checked.append("3,");
        }
        if (mRb34.isChecked()) {
            checked.append("4,");
        }

        if (checked.toString().endsWith(",")) {
            return checked.toString().substring(0, checked.toString().length() - 1);
        }
        return checked.toString();
    }

    /**
     * Group 4 with codes 1 to 8, in checkbox order. For example, rb42 and rb48 give "2,8".
     */
    public String getChecked4() {
        StringBuilder checked = new StringBuilder();
        if (mRb41.isChecked()) {
            checked.append("1,");
        }
        if (mRb42.isChecked()) {
            checked.append("2,");
        }
        if (mRb43.isChecked()) {
            checked.append("3,");
        }
        if (mRb44.isChecked()) {
            checked.append("4,");
        }
        if (mRb45.isChecked()) {
            checked.append("5,");
        }
        if (mRb46.isChecked()) {
            checked.append("6,");
        }
        if (mRb47.isChecked()) {
            checked.append("7,");
        }
        if (mRb48.isChecked()) {
            checked.append("8,");
        }

        if (checked.toString().endsWith(",")) {
            return checked.toString().substring(0, checked.toString().length() - 1);
        }
        return checked.toString();
    }

    /**
     * Group 5 with codes 1 and 2. The result is empty when neither is checked.
     */
    public String getChecked5() {
        StringBuilder checked = new StringBuilder();
        if (mRb51.isChecked()) {
            checked.append("1,");
        }
        if (mRb52.isChecked()) {
            checked.append("2,");
        }

        if (checked.toString().endsWith(",")) {
            return checked.toString().substring(0, checked.toString().length() - 1);
        }
        return checked.toString();
    }

}
