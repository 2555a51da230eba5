/*
 * Shows and stores the user's message-notification settings: five switches, two quiet-hour times
 * and the section they sit in, all kept in the "pref_public" preferences. initData restores the
 * saved values and only then attaches onCheckedChanged, so each later toggle writes its preference
 * and may call JPush or RongIMUtil. The start and end time rows open one shared PopDateHelper_HM.
 * Its OK callback stores the chosen time and calls doDisturb, which applies or clears quiet hours
 * in both push services and reports the result back to the disturb switch through mHandler.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.SwitchButton;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_HM;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**消息提醒
 */
public class NotificationSetActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.switch_notification)
    SwitchButton mSwitchNotification;
    @BindView(R.id.switch_disturb)
    SwitchButton mSwitchDisturb;
    @BindView(R.id.switch_detail)
    SwitchButton mSwitchDetail;
    @BindView(R.id.switch_sound)
    SwitchButton mSwitchSound;
    @BindView(R.id.switch_vibration)
    SwitchButton mSwitchVibration;
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    /**
     * Its visibility follows the notification switch: shown when on, gone when off.
     */
    @BindView(R.id.onLayout)
    LinearLayout mOnLayout;

    PreferenceUtil mPreferenceUtil;


    PopDateHelper_HM mPopDateHelper_hm;

    /**
     * Created on the activity's thread, so doDisturb's result reaches the disturb switch later on
     * that thread; message 1 means quiet hours were applied and are stored as on, 0 means they
     * were cleared and are stored as off.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSwitchDisturb.setChecked(msg.what==1);
            mPreferenceUtil.put("im_disturb",msg.what==1);
        }
    };
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_notification_set);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must come first, since the restore lines below, the picker callback and every
        // listener read or write through it.
        mPreferenceUtil=new PreferenceUtil(mContext,"pref_public",MODE_PRIVATE);
        mPreferenceUtil.put("uid",getUid());
        initTitle("消息提醒");
        // The picker is built before listeners are attached, and its null guard means it is
        // created once per activity instance.
        initPicker();

        //设置数据回显
        boolean imNotification = mPreferenceUtil.getBoolean("im_notification", true);
        mSwitchNotification.setChecked(imNotification );
        mOnLayout.setVisibility( imNotification?View.VISIBLE:View.GONE);
        mSwitchDisturb.setChecked(mPreferenceUtil.getBoolean("im_disturb",false));
        mText1.setText(mPreferenceUtil.getString("im_distureb_start",""));
        mText2.setText(mPreferenceUtil.getString("im_distureb_end",""));
        mSwitchDetail.setChecked(mPreferenceUtil.getBoolean("im_message_detail",true));
        mSwitchSound.setChecked(mPreferenceUtil.getBoolean("im_sound",true));
        mSwitchVibration.setChecked(mPreferenceUtil.getBoolean("im_virbration",true));
        // Listeners go on last so the setChecked calls above, which restore saved state, cannot
        // reach onCheckedChanged and resend settings to the push services.
        initListener();
    }



    private void initPicker() {
        if (mPopDateHelper_hm==null) {
            mPopDateHelper_hm = new PopDateHelper_HM(mContext);
            // The hour and minute are joined without padding, so 7 and 5 give "7:5:00"; isFlag,
            // set by bindClick before the picker opens, decides whether this is the start or the
            // end time.
            mPopDateHelper_hm.setOnClickOkListener((hour, minute) -> {
                 String time=hour+":"+minute+":00";
                if(mPopDateHelper_hm.isFlag()){
                    mText1.setText(time);
                    mPreferenceUtil.put("im_distureb_start",time);
                }else{
                    mText2.setText(time);
                    mPreferenceUtil.put("im_distureb_end",time);
                }
                // Quiet hours are re-applied at once, so a changed time takes effect if the
                // disturb switch is on.
                doDisturb();
            });
        }
    }




    /**
     * 免打扰设置
     */
    public void doDisturb(){
        // Quiet hours are applied only when the switch is on and both times are filled; any other
        // state falls to the clearing branch.
        if(mSwitchDisturb.isChecked()&& !TextUtils.isEmpty(mText1.getText().toString())
        &&!TextUtils.isEmpty(mText2.getText().toString())){
            //开启免打扰并且时间不为空
            try {

                Date dateStart = TimeUtils.stringToDate(mText1.getText().toString(), "HH:mm:ss");
                Date dateEnd=TimeUtils.stringToDate(mText2.getText().toString(),"HH:mm:ss");
                long l = TimeUtils.compareMin(dateStart, dateEnd);
                // When the end is earlier in the day than the start, the window crosses midnight
                // and the span is counted round the clock: if compareMin gives a 900-minute gap
                // for 22:00 and 07:00, the span becomes 1440 - 900 = 540 minutes.
                if (dateEnd.before(dateStart)) {
                    l = 24 * 60 - Math.abs(l);
                }
                // The span in minutes is saved and passed with the start time to RongIMUtil, while
                // JPush takes the start and end hour and minute directly.
                mPreferenceUtil.put("im_distureb_span", (int) Math.abs(l));
                //设置融云免打扰时间
                RongIMUtil.setNotificationQuietHours(mText1.getText().toString(),(int) Math.abs(l));
                //极光免打扰时间
                int startHour=dateStart.getHours();
                int startMinute=dateStart.getMinutes();
                int endHour=dateEnd.getHours();
                int endMinute=dateEnd.getMinutes();
                    JPushInterface.setSilenceTime(getApplicationContext(),startHour,startMinute,endHour,endMinute);
                mHandler.sendEmptyMessage(1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }else{
            //未开启免打扰
            RongIMUtil.removeNotificationQuietHours();
            // With quiet hours off, the JPush silence window is set to the single minute from
            // 00:00 to 00:01, and message 0 stores the disturb setting as off and unchecks the
            // switch.
            JPushInterface. setSilenceTime(mContext, 0, 0, 0, 1);
            mHandler.sendEmptyMessage(0);
        }
    }

    private void initListener() {
        mSwitchDetail.setOnCheckedChangeListener(this);
        mSwitchDisturb.setOnCheckedChangeListener(this);
        mSwitchNotification.setOnCheckedChangeListener(this);
        mSwitchSound.setOnCheckedChangeListener(this);
        mSwitchVibration.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton id, boolean checked) {
        // The sender's id selects which setting changed.
        if(id.getId()==R.id.switch_notification){
            mPreferenceUtil.put("im_notification",checked);

            Set<Integer> set = new HashSet<>();
            set.add(0); //sunday
            set.add(1); //monday
            set.add(2);
            set.add(3);
            set.add(4);
            set.add(5); //friday
            set.add(6); //saturday
            if(checked){
                // Turning notifications on resumes JPush and turning them off stops it, and
                // mOnLayout is shown or hidden to match.
                JPushInterface.resumePush(mContext);
            }else{
                JPushInterface.stopPush(mContext);
            }
            mOnLayout.setVisibility(checked?View.VISIBLE:View.GONE);
        }else if(id.getId()==R.id.switch_disturb){
            // If the switch is turned on with a time missing, a prompt is shown, and doDisturb
            // then takes its clearing branch, which sends message 0 and sets the switch back off.
            if(checked&&(TextUtils.isEmpty(mText1.getText().toString()) || TextUtils.isEmpty(mText2.getText().toString()))){
                showToast("请先设置免打扰时间");
            }
            doDisturb();
        }else if(id.getId()==R.id.switch_detail){
            mPreferenceUtil.put("im_message_detail",checked);
        }else if(id.getId()==R.id.switch_sound){
            mPreferenceUtil.put("im_sound",checked);
            if(checked){
                // With sound on, the JPush silence window runs from 23:59 to 00:00; with sound
                // off, it runs from 00:00 to 23:59.
                JPushInterface. setSilenceTime(mContext, 23, 59, 0, 0);
            }else{
                JPushInterface. setSilenceTime(mContext, 0, 0, 23, 59);
            }
        }else if(id.getId()==R.id.switch_vibration){
            mPreferenceUtil.put("im_virbration",checked);
        }

    }

    @OnClick({R.id.layoutStart,R.id.layoutEnd})
    public void bindClick(View v){
        if(mPopDateHelper_hm==null){
            return;
        }
        // The flag is set before show so that the OK callback in initPicker knows which field to
        // fill, because both rows share one picker.
        if(v.getId()==R.id.layoutStart){
            mPopDateHelper_hm.setFlag(true);
        }else if(v.getId()==R.id.layoutEnd){
            mPopDateHelper_hm.setFlag(false);
        }
        mPopDateHelper_hm.show(v);
    }
}
