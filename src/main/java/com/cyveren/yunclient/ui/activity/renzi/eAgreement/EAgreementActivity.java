/*
 * Lets the user agree to the real-name verification terms and then start verification. On setup it
 * asks checkcaNew, with the user id, which agreements apply. Their titles become tappable links in
 * textview, and tapping one loads that agreement's text through getContent into a XieYiDialog. The
 * next button works only while the status checkbox is ticked. It then requests a personal
 * verification URL for the current eId and opens RealAuthenticationActivity with it under "url".
 * All server calls are asynchronous Retrofit calls, so the views are only touched from their
 * callbacks or click handlers.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.SelAgreement;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.mall.XieYiDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EAgreementActivity extends BaseActivity {

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.status)
    CheckBox status;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Title of the first agreement from checkcaNew; it is set only when the reply lists one or two
     * agreements.
     */
    private String oneName;
    /**
     * Title of the second agreement; it is set only when the reply lists exactly two.
     */
    private String twoName;

    /**
     * 填充布局
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_eagreement);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("实名认证");

        // The reply has three handled cases: null data, one agreement or two agreements. Any other
        // list size, including an empty list, leaves the text view and checkbox as the layout set
        // them.
        ApiClient2.getApis_Renzi().checkcaNew(getUid()).enqueue(new Callback<InvokeSuccessDetail>() {
            @Override
            public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
                // A missing body, as Retrofit gives for a non-2xx reply, leaves the screen
                // untouched.
                if (response.body() == null) return;
                // No agreements means no consent is needed, so the link text and checkbox are
                // hidden and the box is pre-ticked so the next button goes straight through.
                if (response.body().getData()==null) {
                    textview.setVisibility(View.GONE);
                    status.setChecked(true);
                    status.setVisibility(View.GONE);
                } else if (response.body().getData().size() == 1) {
                    oneName = response.body().getData().get(0).getTitle();
                    int oneSize = oneName.length();
                    // The prefix "已同意 《" is five characters, so the opening bracket sits at index
                    // 4.
                    SpannableString spannableString = new SpannableString("已同意 《" + oneName + "》");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#547FED"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // A fully transparent highlight stops LinkMovementMethod from painting
                            // a background over the tapped link.
                            textview.setHighlightColor(Color.parseColor("#00000000"));
                            getContent(response.body().getData().get(0).getId() + "");
                        }
                    };
                    // The span runs from the opening bracket to the end of the string, so both
                    // brackets are clickable. For a 4-character title the string is 10 characters
                    // long and the span is [4, 10).
                    spannableString.setSpan(clickableSpan, 4, oneSize + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the ClickableSpan never receives touch events.
                    textview.setMovementMethod(LinkMovementMethod.getInstance());
                    textview.setText(spannableString);
                } else if (response.body().getData().size() == 2) {
                    oneName = response.body().getData().get(0).getTitle();
                    twoName = response.body().getData().get(1).getTitle();
                    int oneSize = oneName.length();
                    int twoSize = twoName.length();
                    // The string length is oneSize + twoSize + 9. For titles of 2 and 3 characters
                    // it is 14 characters, the "、" separator sits at index 8, and the second 《
                    // sits at index 9.
                    SpannableString spannableString = new SpannableString("已同意 《" + oneName + "》、《" + twoName + "》");
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#547FED"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            textview.setHighlightColor(Color.parseColor("#00000000"));
                            getContent(response.body().getData().get(0).getId() + "");
                        }
                    };
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#547FED"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            textview.setHighlightColor(Color.parseColor("#00000000"));
                            getContent(response.body().getData().get(1).getId() + "");
                        }
                    };
                    spannableString.setSpan(clickableSpan, 4, oneSize + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span starts one past the separator, at oneSize + 7. With the 2-
                    // and 3-character titles above it covers [9, 14), that is 《second》.
                    spannableString.setSpan(clickableSpan2, oneSize + 7, oneSize + twoSize + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textview.setMovementMethod(LinkMovementMethod.getInstance());
                    textview.setText(spannableString);
                }

            }

            @Override
            public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {
                showToast("网络异常，请稍后重试");
            }
        });


        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the box is the only way onward; otherwise the user is told which
                // agreements to read.
                if (status.isChecked()) {
                    ApiClient2.getApis_Renzi().getPersonVerifyUrl(AppContext.getInstance().getEId()).enqueue(new Callback<VerifyBean>() {
                        @Override
                        public void onResponse(Call<VerifyBean> call, Response<VerifyBean> response) {
                            if (response.body() == null) return;
                            // Only code 1 counts as success. Any other code shows the server's
                            // message and stays on this screen.
                            if (response.body().getCode()!=1) {
                            showToast(response.body().getMsg());
                            } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.body().getUrl());
                            gotoActivity(RealAuthenticationActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyBean> call, Throwable t) {
                            showToast("网络异常，请稍后重试");
                        }
                    });
                } else {
                    // substring(3) drops the three-character "已同意" and keeps " 《title》…", so the
                    // toast names the linked agreements.
                    showToast("请阅读" + textview.getText().toString().substring(3, textview.length()) + "后勾选同意");
                }
            }
        });
    }

    /**
     * Loads one agreement by id and shows its content in a new dialog. A failed request is ignored
     * silently.
     */
    private void getContent(String sourceId) {
        ApiClient2.getApis_Renzi().selAgreement(sourceId).enqueue(new Callback<SelAgreement>() {
            @Override
            public void onResponse(Call<SelAgreement> call, Response<SelAgreement> response) {
                dialog = new XieYiDialog(response.body().getData().getContent());
                dialog.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFailure(Call<SelAgreement> call, Throwable t) {

            }
        });
    }

    /**
     * Holds the most recently shown agreement dialog. Each getContent response replaces it.
     */
    private XieYiDialog dialog;

    /**
     * 绑定控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);

    }


}
