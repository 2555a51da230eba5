/*
 * Shows a confirmation dialog with a fixed notice text, the delivery address given by the caller,
 * and a cancel and a confirm button. Callers build it with newInstance, which packs the address,
 * type and receive flag into the fragment arguments, and initView reads them back when the view is
 * created. Each button press first reports to the registered OnClickListener, if one is set, and
 * then closes the dialog.
 */
package com.cyveren.yunclient.ui.activity.mall.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.base.dialog.BaseDialog;

@ActivityFragmentInject(
        contentViewId = R.layout.dialog_prompt
)
public class PromptDialog extends BaseDialog {


    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private int type;

    private String address;
    private String[] title = new String[]{
            "1、兑换券仅可使用一次，您当前存在未使用的兑换券额度。确认兑换后未使用的额度则自动失效，您是否继续领取？\n" +
                    "2、确认领取套餐后无法更改收货地址，请您再次确认套餐收货地址是否正确",
            "此次兑换已超出套餐额度，是否去支付？",
            "领取套餐后将无法更改，请您再次确认套餐，收货地址是否正确",
            "活动只可领取一次，是否确认领取？"
    };

    /**
     * Address, type and isReceive go into the arguments Bundle under the keys initView reads back,
     * while the listener is stored in a field on the instance.
     */
    public static PromptDialog newInstance(String address,int type,boolean isReceive,OnClickListener listener) {
        Bundle args = new Bundle();
        PromptDialog fragment = new PromptDialog();
        args.putInt("type",type);
        args.putBoolean("isReceive",isReceive);
        args.putString("address",address);
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private String content="" ;
    @Override
    protected void initView(View root, @Nullable Bundle savedInstanceState,BaseDialog baseDialog) {
        // getArguments() is used without a null check, so the dialog must be created through
        // newInstance, which always sets the arguments.
        type = getArguments().getInt("type");
        address = getArguments().getString("address");
        content = "1、兑换券仅可使用一次，您当前存在未使用的兑换券额度。确认兑换后未使用的额度则自动失效，您是否继续领取？\n" +
                "2、确认领取套餐后无法更改收货地址，请您再次确认套餐收货地址是否正确\n" +
                "3、部分商品为应季产品，可能受库存等多种因素影响，如库存不足，敬请谅解！";

        mTvContent.setText(content);
        mTvAddress.setText(address);
        baseDialog.setShowBottomEnable(1);
        // The isReceive flag only picks the confirm label: true reads as confirm address and
        // receive, false as confirm address and pay.
        if (getArguments().getBoolean("isReceive")){
            mTvConfirm.setText("确认地址并领取");
        }else {
            mTvConfirm.setText("确认地址并支付");
        }
    }

    /**
     * Both buttons come through here; the listener is called before dismiss, and with no listener
     * a button only closes the dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (listener!=null){
                    listener.setModify();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener!=null){
                    listener.ConfirmPay();
                }
                dismiss();
                break;
        }
    }

    OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * setModify is called for the cancel button and ConfirmPay for the confirm button, each just
     * before the dialog closes.
     */
    public interface OnClickListener{
        void setModify();
        void ConfirmPay();
    }
}
