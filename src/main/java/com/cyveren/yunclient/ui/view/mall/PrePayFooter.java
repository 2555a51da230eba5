/*
 * Inflates a checkout footer that shows the delivery type, goods money, freight, the amount
 * actually payable and the mEdu amount, with a switch that applies that amount against the
 * payable. On creation it shows the mEdu value cached in AppContext's user info and starts a
 * request that replaces it with the server value. switchEduCheck recomputes the payable from mEdu
 * and passes it to PaySubmitActivity when the footer sits in one. gosuyingcardlist opens
 * CardListActivity with the order totals. Taps on the mLayoutFulidou row and the suyingcard row go
 * to callbacks the host registers.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.order.PaySubmitActivity;
import com.cyveren.yunclient.ui.shop.ui.activity.CardListActivity;
import com.cyveren.yunclient.ui.view.SwitchButton;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;

public class PrePayFooter extends RelativeLayout {

    /**
     * Holds the mEdu amount as plain text; getQuota, switchEduCheck and gosuyingcardlist all parse
     * it with Double.parseDouble, so any text that isn't a plain number makes those parses throw
     * NumberFormatException.
     */
    @BindView(R.id.edu)
    TextView mEdu;

    @BindView(R.id.layout_fulidou)
    RelativeLayout mLayoutFulidou;

    @BindView(R.id.type_peisong)
    TextView mTypePeisong;
    @BindView(R.id.money_goods)
    TextView mMoneyGoods;
    @BindView(R.id.money_yunfei)
    TextView mMoneyYunfei;
    @BindView(R.id.money_shifu)
    TextView mMoneyShifu;
    @BindView(R.id.checkEdu)
    SwitchButton checkEdu;
    @BindView(R.id.suyingcard)
    RelativeLayout suyingcard;
    @BindView(R.id.sykmoney)
    TextView sykmoney;


    Context mContext;

    EduClick mEduClick;
    SuyingCardClick mSuyingCard;
    /**
     * Set only when the hosting Context is a PaySubmitActivity; otherwise switchEduCheck still
     * updates the shown payable but skips setMoneyFinal.
     */
    private PaySubmitActivity paySubmitActivity;


    private String pay_money;
    private String quotapasstime;

    public interface EduClick {
        void click();
    }

    public interface SuyingCardClick{
        void click();
    }


    public PrePayFooter(Context context) {
        this(context, null);
    }

    public PrePayFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrePayFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (context instanceof PaySubmitActivity)
            paySubmitActivity = (PaySubmitActivity) context;
        LayoutInflater.from(context).inflate(R.layout.footer_paysubmit, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because getFulidou writes to mEdu, which stays null until
        // binding.
        getFulidou();
        // Both rows ignore taps until setEduClick or setSuyingCardClick registers a callback.
        mLayoutFulidou.setOnClickListener((v) -> {
            if (mEduClick != null)
                mEduClick.click();
        });
        suyingcard.setOnClickListener((v)->{
            if(mSuyingCard != null)
                mSuyingCard.click();
        });
    }

    public void getFulidou() {
        // Shows the cached user-info value at once, so the row isn't empty while the request runs;
        // onFailure does nothing, so this value stays.
        mEdu.setText(AppContext.getInstance().getUserInfo().getFulidou());
        ApiClient.getApis_Mine().getFulidou(AppContext.getInstance().getUserId_2()).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String message) {

                try {
                    // The amount comes from the message string, not the EmptyModel body; any
                    // exception from formatting it is caught and the earlier text stays.
                    mEdu.setText(CommonUtil.formatDoule(message));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }

    /**
     * Recomputes the shown payable from pay and mEdu; a zero mEdu returns without touching the
     * views. Switch off: the payable is pay. Switch on with mEdu 30 and pay 50: 30-50=-20, so the
     * payable becomes ¥ plus 20 formatted, and setMoneyFinal gets the raw difference "20.0". With
     * mEdu 60 the difference is not negative, so ¥0.00 and "0.00". A non-numeric mEdu or pay is
     * caught and only printed.
     */
    public void switchEduCheck(String pay) {

        try {
            if (Double.parseDouble(mEdu.getText().toString().trim()) == 0) {

                return;
            }
            checkEdu.setChecked(checkEdu.isChecked());
            Log.i("福利豆金额",checkEdu.isChecked()+"");
            if(!checkEdu.isChecked()){
                mMoneyShifu.setText("¥"+pay);
                Log.i("福利豆金额","走这里了吗");
            }else {
                Log.i("福利豆金额",Double.parseDouble(mEdu.getText().toString().trim())-Double.parseDouble(pay)+"");
                if(Double.parseDouble(mEdu.getText().toString().trim())-Double.parseDouble(pay)>=0){
                    mMoneyShifu.setText("¥0.00");
                    if (paySubmitActivity != null)
                        paySubmitActivity.setMoneyFinal("0.00");
                }else {
                    mMoneyShifu.setText("¥"+CommonUtil.formatDoule(""+(Double.parseDouble(pay)-Double.parseDouble(mEdu.getText().toString().trim()))));
                    if (paySubmitActivity != null)
                        paySubmitActivity.setMoneyFinal((Double.parseDouble(pay)-Double.parseDouble(mEdu.getText().toString().trim()))+"");
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * True whenever the switch is on, even if the mEdu row is hidden; isUseDou also requires the
     * row to be visible.
     */
    public boolean getIsUseQuota(){
        return checkEdu.isChecked();
    }



    /**
     * Opens CardListActivity with totalPay, list_pos and check_boxs, the switch state as "i",
     * "leixing" set to "product" and "quota" always 1. It is not opened only when mEdu is at least
     * totalPay, the switch is on and pos is 999; that case shows a toast instead. Nothing here
     * catches a NumberFormatException from totalPay or getQuota.
     */
    public void gosuyingcardlist(String totalPay, int pos, ArrayList<Integer> list_pos, ArrayList<String> check_boxs){
        Log.i("Totalpay",totalPay+"   "+"pos"+pos+"   "+"list_pos"+list_pos.toString());
        double money=Double.parseDouble(totalPay);
        if(getQuota()>=money){
            if(checkEdu.isChecked()){
                if(pos==999){
                    Toast.makeText(mContext,"您选择的福利豆足已抵扣订单金额",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(mContext, CardListActivity.class);
                    intent.putExtra("i", checkEdu.isChecked());
                    intent.putExtra("totalpay", totalPay);
                    intent.putExtra("leixing", "product");
                    intent.putExtra("check_boxs", check_boxs);
                    intent.putExtra("list_pos", list_pos);
                    intent.putExtra("quota", 1);
                    mContext.startActivity(intent);
                }

            }else {
                Intent intent = new Intent(mContext, CardListActivity.class);
                intent.putExtra("i", checkEdu.isChecked());
                intent.putExtra("totalpay", totalPay);
                intent.putExtra("leixing", "product");
                intent.putExtra("check_boxs", check_boxs);
                intent.putExtra("list_pos", list_pos);
                intent.putExtra("quota", 1);
                mContext.startActivity(intent);
            }
        }else {
            Intent intent=new Intent(mContext, CardListActivity.class);
            intent.putExtra("i",checkEdu.isChecked());
            intent.putExtra("totalpay",totalPay);
            intent.putExtra("leixing","product");
            intent.putExtra("check_boxs",check_boxs);
            intent.putExtra("list_pos",list_pos);
            intent.putExtra("quota",1);
            mContext.startActivity(intent);
        }
    }


    public double getQuota(){
        return Double.parseDouble(mEdu.getText().toString().trim());
    }

    public void setEduClick(EduClick eduClick) {
        mEduClick = eduClick;
    }

    public void setSuyingCardClick(SuyingCardClick suyingCardClick){
        mSuyingCard = suyingCardClick;
    }


    public boolean isUseDou() {
        return mLayoutFulidou.getVisibility() == VISIBLE && checkEdu.isChecked();
    }

    public void setPeisong(String type) {
        mTypePeisong.setText(type);
    }

    public void setGoodsMongy(String money) {
        mMoneyGoods.setText(money);
    }

    public void setMoneyYunfei(String money) {
        mMoneyYunfei.setText(money);
    }

    /**
     * Removes every ¥ from the text; setMoneyYunfei and setMoneyLast store text unchanged, so
     * callers' ¥ prefixes are stripped only when the text is read back.
     */
    public String getMoneyYunfei() {
        return mMoneyYunfei.getText().toString().replace("¥", "");
    }

    public String getMoneyTotal() {
        return mMoneyShifu.getText().toString().replace("¥", "");
    }

    /**
     * Writes the text as given; switchEduCheck writes the same view, so whichever call runs later
     * decides what getMoneyTotal returns.
     */
    public void setMoneyLast(String money) {
        mMoneyShifu.setText(money);
    }
    public void setsykmoney(String money){
        sykmoney.setText(money);
    }
}
