/*
 * Shows a non-cancelable dialog explaining a company registration review status, chosen by the
 * source code passed in. onCreate picks the message and button layout from source. The positive
 * button either just closes the dialog (review pending) or opens WebActivity on a resubmission
 * page. The query values for that page are built from AppContext user data.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.others.WebActivity;

/**
 * 企业注册审核状态的提示框
 */
public class RegisterCompanyDialog extends Dialog {

    private TextView ivCancel;
    private TextView ivPositive;
    private TextView content;
    private View midline;

    private Context context;
    private String source;

    public RegisterCompanyDialog(Context context, String source) {
        // Uses the AppTheme_AppBarOverlay style instead of a default dialog theme.
        super(context, R.style.AppTheme_AppBarOverlay);
        this.context = context;
        this.source = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_register_company);
        ivCancel = (TextView) findViewById(R.id.cancel);
        ivPositive = (TextView) findViewById(R.id.positive);
        content = (TextView) findViewById(R.id.content);
        midline = findViewById(R.id.midline);

        // "2" means rejected, "3" not submitted and "0" under review; any other value keeps the
        // layout's default text and both buttons.
        if ("2".equals(source)) {
            content.setText("您的企业注册审核未通过，请重新注册");
        } else if ("3".equals(source)) {
            content.setText("您的企业注册审核尚未提交，请提交审核");
        } else if ("0".equals(source)) {
            content.setText("您的企业注册正在审核中，\n         请等待审核结果");
            // While the review is pending only the positive button remains, and that button just
            // dismisses.
            midline.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
        }

        initAdView();
        Window window = getWindow();
        // setStatusBarColor exists only from API 21 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#817f81"));
        }
        initLayoutParams();
        // Back and outside touches can't close the dialog, so only its buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initAdView() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterCompanyDialog.this.dismiss();
            }
        });

        ivPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(source)) {
                    RegisterCompanyDialog.this.dismiss();
                } else {
                    // The URL's query carries company name, defaulting to "人事邦", plus phone,
                    // employee id and real name, each encoded by enc.
                    Bundle b = new Bundle();
                    //跳转到企业信息重新提交页面
                    String url = "http://www.company-portal.example:7070/compReg/index.html#/compInfoRepeat?corporateName=" + enc(AppContext.getPreUtils().getString("comname", "人事邦"))
                            + "&userName=" + enc(AppContext.getInstance().getPhone()) + "&empId=" + enc(AppContext.getInstance().getEId()) + "&contactsName=" + enc(AppContext.getInstance().getUserInfo().getRealname());
                    // The target page is passed to WebActivity under the "url" extra.
                    b.putString("url", url);
                    Intent intent = new Intent();
                    intent.setClass(context, WebActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                    RegisterCompanyDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * String.valueOf makes a null value the text "null", and Uri.encode then percent-escapes
     * reserved characters.
     */
    private static String enc(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    private void initLayoutParams() {
        // Sets the window background to the black_alpha colour resource.
        getWindow().setBackgroundDrawableResource(R.color.black_alpha);
    }
}
