/*
 * Shows a dialog of customer-service contacts. The three numbers given to the constructor fill
 * label rows, and tapping a row opens the dialer with that number prefilled; ACTION_DIAL does not
 * place the call. A fourth row opens the url field through an ACTION_VIEW intent. The constructor
 * only stores values, and onCreate looks up and wires the views, so the layout must contain every
 * id used there.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class CallDialog extends Dialog {
    private Context context;
    private String mallphone;
    private String unityphone;
    private String rsbphone;
    /**
     * The fourth row passes this address to Uri.parse unchanged, and any app that handles the
     * resulting view intent may be offered to the user.
     */
    private String url = "https://work.weixin.qq.com/kfid/YOUR_KFID";

    /**
     * The context is kept for startActivity in the click handlers. The numbers are stored as given
     * and only concatenated later, so a null number shows and dials as the text null.
     */
    public CallDialog(Context context, String mallphone, String unityphone,String rsbphone) {
        super(context);
        this.context = context;
        this.mallphone = mallphone;
        this.unityphone = unityphone;
        this.rsbphone = rsbphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_call);
        TextView unityPhone = (TextView) findViewById(R.id.unity_phone);
        TextView rsbPhone = (TextView) findViewById(R.id.rsb_phone);
        TextView mallPhone = (TextView) findViewById(R.id.mall_phone);
        TextView cancle = (TextView) findViewById(R.id.cancle);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.ll_layout1);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.ll_layout2);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.ll_layout3);
        LinearLayout layout4 = (LinearLayout) findViewById(R.id.ll_layout4);

        unityPhone.setText("全国统一客服电话："+unityphone);
        rsbPhone.setText("云帆人事宝电话：" + rsbphone);
        // The rights-service and mall rows are hidden right after their labels are filled. Only
        // the unified-number row, the web row and cancel stay visible, but the hidden rows keep
        // their text and listeners, so making a row visible again is enough to restore it.
        layout2.setVisibility(View.GONE);
        mallPhone.setText("云帆商城电话：" + mallphone);
        layout3.setVisibility(View.GONE);

        // dismiss runs after startActivity, so the dialog closes only once the intent has been
        // handed off; if startActivity throws, the dialog stays open.
        layout4.setOnClickListener(v -> {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dismiss();
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent com = new Intent(Intent.ACTION_DIAL);
                com.setData(Uri.parse("tel:" + mallphone));
                context.startActivity(com);
                dismiss();
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent com = new Intent(Intent.ACTION_DIAL);
                com.setData(Uri.parse("tel:" + rsbphone));
                context.startActivity(com);
                dismiss();
            }
        });

        // This is the only dialer row left visible; tapping it dials the unified number.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent com = new Intent(Intent.ACTION_DIAL);
                com.setData(Uri.parse("tel:" + unityphone));
                context.startActivity(com);
                dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
