/*
 * A multi-choice filter panel with five checkbox groups and a start/end date range, which reports
 * the selection through ClickListener.submit. initView inflates the layout and calls
 * ButterKnife.bind, which fills the checkbox and date fields through
 * StatisticFilterView3_ViewBinding, then wires the back, reset, date and submit controls. Each
 * picked date passes through PopBirthHelper and then validateTime before it is shown. On submit,
 * getChecked1 to getChecked5 turn each checkbox group into a comma-separated code string. All
 * state lives in the widgets themselves, so reset only has to clear them.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopBirthHelper;

public class StatisticFilterView3 extends RelativeLayout {
    public StatisticFilterView3(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private Context mContext;
    /**
     * These are filled by ButterKnife in initView. Each box maps to the code its getChecked method
     * appends; for example, mRb16 adds 6 in getChecked1.
     */
    CheckBox mRb11;
    CheckBox mRb12;
    CheckBox mRb13;
    CheckBox mRb14;
    CheckBox mRb16;
    CheckBox mRb17;
    CheckBox mRb21;
    CheckBox mRb22;
    /**
     * These hold the chosen dates as text. An empty string means that end of the range is unset,
     * and it is passed to submit as is.
     */
    TextView mTimeStart;
    TextView mTimeEnd;
    CheckBox mRb31;
    CheckBox mRb32;
    CheckBox mRb33;
    CheckBox mRb34;
    CheckBox mRb41;
    CheckBox mRb42;
    CheckBox mRb43;
    CheckBox mRb44;
    CheckBox mRb45;
    CheckBox mRb46;
    CheckBox mRb47;
    CheckBox mRb48;
    CheckBox mRb51;
    CheckBox mRb52;

    private ClickListener mClickListener;

    private void initView() {
        inflate(getContext(), R.layout.view_filter_statistic3, this);
        // This must come after inflate, because the binding looks up each field by id among the
        // inflated children and fails if one is missing.
        ButterKnife.bind(this);
        findViewById(R.id.popTitle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.clickBack();
                }
            }
        });
        findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all 22 boxes and both dates, which is the whole state that submit reads.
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
            public void onClick(View view) {
                // A new picker is created for each tap. The picked start is kept only if
                // validateTime accepts it against the current end; otherwise the old text stays
                // and a toast is shown.
                PopBirthHelper helper = new PopBirthHelper(mContext, new PopBirthHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        if (validateTime(time, mTimeEnd.getText().toString()))
                            mTimeStart.setText(time);
                    }
                });
                helper.show(view);
            }
        });
        findViewById(R.id.timeEnd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PopBirthHelper helper = new PopBirthHelper(mContext, new PopBirthHelper.OnClickOkListener() {
                    @Override
                    public void onClickOk(String time) {
                        // This mirrors the start check: the new end is validated against the
                        // current start.
                        if (validateTime(mTimeStart.getText().toString(), time))
                            mTimeEnd.setText(time);
                    }
                });
                helper.show(view);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The argument order must match ClickListener.submit: groups 1 and 2, the two
                    // dates, then groups 3 to 5.
                    mClickListener.submit(
                            getChecked1(),
                            getChecked2(),
                            mTimeStart.getText().toString(),
                            mTimeEnd.getText().toString(),
                            getChecked3(),
                            getChecked4(),
                            getChecked5()
                    );
                }
            }
        });
    }

    /**
     * The range is checked only when both ends are set, so a single bound or none always passes.
     * When TimeUtils.compareDate(start, end) is negative, it shows a toast and returns false, and
     * the date listeners then drop the new value.
     */
    public boolean validateTime(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            if (TimeUtils.compareDate(start, end) < 0) {
                Toast.makeText(mContext, "结束时间需晚于开始时间", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void clickBack();

        void submit(String checked1,
                    String checked2,
                    String timeStart,
                    String timeEnd,
                    String checked3,
                    String checked4,
                    String checked5);
    }

    /**
     * Builds the group-1 codes in the fixed order 1,2,3,4,6,7, whatever order the boxes were
     * tapped in; this group has no code 5. For example, mRb12 and mRb16 checked gives "2,6", and
     * none checked gives an empty string.
     */
    public String getChecked1() {
        StringBuilder builder = new StringBuilder();
        if (mRb11.isChecked()) {
            builder.append("1,");
        }
        if (mRb12.isChecked()) {
            builder.append("2,");
        }
        if (mRb13.isChecked()) {
            builder.append("3,");
        }
        if (mRb14.isChecked()) {
            builder.append("4,");
        }
        if (mRb16.isChecked()) {
            builder.append("6,");
        }
        if (mRb17.isChecked()) {
            builder.append("7,");
        }
        // Removes the one trailing comma that the last append leaves. An empty builder has no
        // comma and is returned unchanged.
        return builder.toString().endsWith(",") ? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
    }

    /**
     * Group 2 has codes 1 and 2; with both checked the result is "1,2".
     */
    public String getChecked2() {
        StringBuilder builder = new StringBuilder();
        if (mRb21.isChecked()) {
            builder.append("1,");
        }
        if (mRb22.isChecked()) {
            builder.append("2,");
        }
        return builder.toString().endsWith(",") ? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
    }

    /**
     * Group 3 has codes 1 to 4 in order and is trimmed the same way.
     */
    public String getChecked3() {
        StringBuilder builder = new StringBuilder();
        if (mRb31.isChecked()) {
            builder.append("1,");
        }
        if (mRb32.isChecked()) {
            builder.append("2,");
        }
        if (mRb33.isChecked()) {
            builder.append("3,");
        }
        if (mRb34.isChecked()) {
            builder.append("4,");
        }
        return builder.toString().endsWith(",") ? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
    }

    /**
     * Group 4 has codes 1 to 8; for example, mRb41, mRb45 and mRb48 checked give "1,5,8".
     */
    public String getChecked4() {
        StringBuilder builder = new StringBuilder();
        if (mRb41.isChecked()) {
            builder.append("1,");
        }
        if (mRb42.isChecked()) {
            builder.append("2,");
        }
        if (mRb43.isChecked()) {
            builder.append("3,");
        }
        if (mRb44.isChecked()) {
            builder.append("4,");
        }
        if (mRb45.isChecked()) {
            builder.append("5,");
        }
        if (mRb46.isChecked()) {
            builder.append("6,");
        }
        if (mRb47.isChecked()) {
            builder.append("7,");
        }
        if (mRb48.isChecked()) {
            builder.append("8,");
        }
        return builder.toString().endsWith(",") ? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
    }

    /**
     * Group 5 has codes 1 and 2 and is joined the same way as the other groups.
     */
    public String getChecked5() {
        StringBuilder builder = new StringBuilder();
        if (mRb51.isChecked()) {
            builder.append("1,");
        }
        if (mRb52.isChecked()) {
            builder.append("2,");
        }
        return builder.toString().endsWith(",") ? builder.toString().substring(0, builder.toString().length() - 1) : builder.toString();
    }
}
