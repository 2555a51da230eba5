/*
 * Shows the header of an approval detail page: the applicant's name, a column of field labels in
 * txt_left, the matching values in txt_right, an approve/reject radio group with a remark box, and
 * a button that opens the attached file. setData fills the header for four request kinds from one
 * ShenPi1 object. setData9 and setData9_file together fill the entry form, and they may arrive in
 * either order because showEntryText waits until both have run. When a request carries a list of
 * people, initTextClick turns the list label inside txt_right into a link that opens
 * PersonListActivity with those people.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.shenpi.PerSonList;
import com.cyveren.yunclient.entity.shenpi.ShenPi1;
import com.cyveren.yunclient.entity.shenpi.ShenPi2;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.PersonListActivity;
import com.cyveren.yunclient.util.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShenPiHeadDetail extends RelativeLayout {
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.group)
    RadioGroup mGroup;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.yes)
    RadioButton mYes;
    @BindView(R.id.no)
    RadioButton mNo;
    @BindView(R.id.seeDetail)
    Button mSeeDetail;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout3)
    LinearLayout layout3;

    /**
     * Attachment path of the request shown last; the button's click handler reads it when clicked,
     * so each setData call has to store it before the user can tap.
     */
    private String filePath;
    /**
     * Parts of the entry-form value text; setData9 fills the date and creation time, setData9_file
     * fills the head count and list label, and showEntryText joins them.
     */
    String entryDateText, headCountText, listLabelText, createTimeText;
    /**
     * People of the entry form, or null when the list was empty, in which case no link is drawn.
     */
    private List<PerSonList> entryList;
    /**
     * Only the value 2 has an effect, in setpageVisible, which then hides layout3 and layout4; it
     * stays 0 when the view is built with the two- or three-argument constructors.
     */
    int pageType;
    Context mContext;

    /**
     * The chained constructor has already inflated and bound the layout before pageType is stored,
     * so pageType only takes effect on the next setData call.
     */
    public ShenPiHeadDetail(Context context, int pageType) {
        this(context, null);
        this.pageType=pageType;
    }

    public ShenPiHeadDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShenPiHeadDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);

        // The button starts out visible; each setData variant then hides it when the request has
        // no attachment path.
        mSeeDetail.setVisibility(VISIBLE);
        mSeeDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // filePath is appended to a fixed viewer address, so the page shown depends on the
                // most recent setData call.
                intent.putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=http://files.example:7070/portal/app.php/:8888/" + filePath);
                intent.putExtra("close", true);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Inflating with this as the root attaches the layout to this view, and ButterKnife.bind must
     * follow it so the annotated fields point at the new children.
     */
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.head_shenpi_detail, this);
        ButterKnife.bind(this);
    }

    /**
     * True only when the yes button is checked; when nothing is checked the group returns -1 and
     * the result is false.
     */
    public boolean getYesOrNo() {
        return R.id.yes == mGroup.getCheckedRadioButtonId();
    }

    public String getContent() {
        return mContent.getText().toString().trim();
    }

    /**
     * type chooses the request kind (1 to 4) and any other value leaves every view unchanged; the
     * labels in txt_left and the values in txt_right are joined with line breaks in the same
     * order, so the lines of the two columns match up.
     */
    public void setData(int type, ShenPi1 data) {
        setpageVisible();
        String noPeople = "无";
        if (type == 1) {
            filePath = data.getContract().getFile_path();
            mSeeDetail.setVisibility(TextUtils.isEmpty(filePath) ? GONE : VISIBLE);
            layout3.setVisibility(GONE);
            mName.setText(data.getContract().getCreate_name());
            txt_left.setText("合同续签时长：\n续签人员名单：\n附件：\n申请时间：");
            // For example, a 2-year renewal with 3 employees gives the values "2年", "3", then the
            // list label, then the formatted creation time, and with 0 employees the label becomes
            // the "none" word and is not made clickable.
            txt_right.setText(data.getContract().getTime_num() + "年\n" + data.getEmployeeList().size() + "\n"
                    + (data.getEmployeeList().size() != 0 ? "人员名单" : noPeople) + "\n"
                    + TimeUtils.milliseconds2String(data.getContract().getCreate_time()));
            if (data.getEmployeeList().size() != 0) {
                List<PerSonList> list = new ArrayList<>();
                for (int i = 0; i < data.getEmployeeList().size(); i++) {
                    ShenPi1.EmployeeListBean item = data.getEmployeeList().get(i);
                    list.add(new PerSonList(item.getName(), item.getDepartment_name()));
                }
                // Must run after txt_right.setText, because initTextClick reads the text already
                // shown and looks for this label inside it.
                initTextClick("人员名单", list);
            }
        } else if (type == 2) {
            filePath = data.getBonuses().getFile_path();
            mSeeDetail.setVisibility(TextUtils.isEmpty(filePath) ? GONE : VISIBLE);
            layout3.setVisibility(GONE);
            mName.setText(data.getBonuses().getCreate_name());
            txt_left.setText("主题：\n类型：\n详情：\n涉及人员：\n附件：\n申请时间：");
            // A bonuses type of 1 picks the first word and any other value picks the second.
            txt_right.setText(data.getBonuses().getTitle() + "\n" + (data.getBonuses().getBonuses_type() == 1 ? "奖励" : "惩罚") + "\n" + data.getBonuses().getRemark() + "\n" + data.getEmployeeList().size()
                    + "人\n" + (data.getEmployeeList().size() != 0 ? "涉及人员名单" : noPeople) + "\n"
                    + TimeUtils.milliseconds2String(data.getBonuses().getCreate_time()));
            if (data.getEmployeeList().size() != 0) {
                List<PerSonList> list = new ArrayList<>();
                for (int i = 0; i < data.getEmployeeList().size(); i++) {
                    ShenPi1.EmployeeListBean item = data.getEmployeeList().get(i);
                    list.add(new PerSonList(item.getName(), item.getDepartment_name()));
                }
                initTextClick("涉及人员名单", list);
            }
        } else if (type == 3) {
            filePath = data.getDispute().getFile_path();
            mSeeDetail.setVisibility(TextUtils.isEmpty(filePath) ? GONE : VISIBLE);
            mName.setText(data.getDispute().getCreate_name());
            layout3.setVisibility(GONE);
            txt_left.setText("主题：\n类型：\n详情：\n申请时间：");
            txt_right.setText(data.getDispute().getTitle() + "\n" + data.getDispute().getDispute_type() + "\n" + data.getDispute().getRemark() + "\n"
                    + TimeUtils.milliseconds2String(data.getDispute().getCreate_time()));
        } else if (type == 4) {
            filePath = data.getContract().getFile_path();
            mSeeDetail.setVisibility(TextUtils.isEmpty(filePath) ? GONE : VISIBLE);
            mName.setText(data.getContract().getCreate_name());
            txt_left.setText("员工姓名：\n部门名称：\n身份证号：\n手机号：\n受伤日期：\n公司垫款金额：\n事故概述：\n申请时间：");
            // This branch reads the injury fields from the same contract object that types 1 and 4
            // use, and it writes two line breaks between the injury date and the summary.
            txt_right.setText(data.getContract().getEmployee_name() + "\n" + data.getContract().getDepartment_name() + "\n"
                    + data.getContract().getId_no() + "\n"
                    + data.getContract().getMobile() + "\n"
                    + TimeUtils.milliseconds2String(data.getContract().getHurt_time()) + "\n\n"
                    + data.getContract().getContent() + "\n"
                    + TimeUtils.milliseconds2String(data.getContract().getCreate_time()));
        }
    }

    //入职申请
    public void setData9(ShenPi2 data) {
        setpageVisible();
        layout3.setVisibility(GONE);
        filePath = data.getAttachmentPath();
        mSeeDetail.setVisibility(TextUtils.isEmpty(filePath) ? GONE : VISIBLE);
        mName.setText(data.getCreateUname());
        txt_left.setText("入职日期：\n入职人数：\n附件：\n申请时间：");
        entryDateText = TimeUtils.milliseconds2String(data.getEntryDate());
        createTimeText = TimeUtils.milliseconds2String(data.getCreateTime());
        showEntryText();
    }

    /**
     * Builds the head count, the list label and the people list from the entry records, then shows
     * the text if setData9 has already run; calling it again replaces the list, and an empty list
     * clears it.
     */
    public void setData9_file(List<ShenPi2> data){
        int number = data.size();
        headCountText = number + "人";
        listLabelText = number == 0 ? "无" : "入职人员名单";
        entryList = null;
        if (number > 0) {
            List<PerSonList> list = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                ShenPi2 item = data.get(i);
                list.add(new PerSonList(item.getName(), item.getDepartmentName()));
            }
            entryList = list;
        }
        showEntryText();
    }

    /**
     * Returns without drawing until both halves are present, so whichever of setData9 and
     * setData9_file runs second is the call that fills txt_right.
     */
    private void showEntryText() {
        if (entryDateText == null || headCountText == null) {
            return;
        }
        txt_right.setText(entryDateText + "\n" + headCountText + "\n" + listLabelText + "\n" + createTimeText);
        if (entryList != null) {
            initTextClick("入职人员名单", entryList);
        }
    }

    public void setpageVisible() {
        if (pageType==2){
            layout3.setVisibility(GONE);
            layout4.setVisibility(GONE);
        }
    }


    /**
     * The span covers the first place endString appears in the current text of txt_right, so that
     * text must be set first and must contain endString; with empty text nothing changes.
     */
    public void initTextClick(String endString, List<PerSonList> list) {
        String text = txt_right.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spanndString = new SpannableString(text);
        MyClickText clickText = new MyClickText(mContext, list);
        spanndString.setSpan(clickText, text.indexOf(endString), text.indexOf(endString) + endString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_right.setText(spanndString);
        // LinkMovementMethod is what sends taps on the span to MyClickText.onClick; without it the
        // text only looks colored.
        txt_right.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Link drawn over the list label; it keeps the list of people it was created with and hands
     * them to PersonListActivity.
     */
    class MyClickText extends ClickableSpan {
        private Context context;
        private List<PerSonList> been;

        public MyClickText(Context context, List<PerSonList> been) {
            this.context = context;
            this.been = been;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the theme color without an underline, in place of the default link
            // look.
            ds.setColor(getResources().getColor(R.color.theme_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, PersonListActivity.class);
            // The list is put into the intent as a Serializable; the lists passed here are
            // ArrayLists built by this class.
            intent.putExtra("data", (Serializable) been);
            mContext.startActivity(intent);
        }

    }
}
