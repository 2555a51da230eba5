/*
 * Shows one contact's name and phone number in a dialog and lets the user open the dialer with
 * that number prefilled, or cancel. The constructor only stores the values, and onCreate sets the
 * two labels and attaches listeners to the cancel and call views.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class CallPersonalDialog extends Dialog {
    private Context context;
    private String Tel;
    private String Name;

    /**
     * Both values go straight into the labels and the tel: Uri without checks, so a null value
     * appears as the text null.
     */
    public CallPersonalDialog(Context context, String tel, String name) {
        super(context);
        this.context = context;
        Tel = tel;
        Name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_personal_call);
        TextView phone = (TextView) findViewById(R.id.phone);
        TextView name = (TextView) findViewById(R.id.name);
        TextView cancle = (TextView) findViewById(R.id.cancle);
        TextView callphone = (TextView) findViewById(R.id.call);

        phone.setText("电话：" + Tel);
        name.setText("姓名：" + Name);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, dialing does not dismiss, so the dialog is still showing when the
                // user comes back from the dialer.
                Intent personal = new Intent(Intent.ACTION_DIAL);
                personal.setData(Uri.parse("tel:" + Tel));
                context.startActivity(personal);
            }
        });

    }

}
