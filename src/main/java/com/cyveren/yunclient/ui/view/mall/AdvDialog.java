/*
 * Shows a full-screen ad image that the back key and outside taps cannot close, with a skip label
 * that counts down mSecond seconds and then dismisses the dialog. A Timer thread posts the
 * remaining seconds once per second to handler, which updates the label or dismisses; every
 * dismiss stops the timer. Tapping the image dismisses the dialog and asks the activity info
 * service about mLinkurl. Code 301 opens NullAdvActivity; otherwise the alert list is fetched and
 * its first entry decides which screen opens.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.ClickLimit;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广告对话框
 */
public class AdvDialog extends Dialog implements View.OnClickListener {
    /**
     * Ad image url, loaded with Glide into im_adv.
     */
    private String mUrl;
    /**
     * Seconds left; the TimerTask decrements it after sending each message.
     */
    private int mSecond;
    /**
     * Link sent with the activity info request and passed to AdvActivity as the "linkturl" extra.
     */
    private String mLinkurl;

    private int padding = 0;


    private CountDownTimer countDownTimer;
    private float finalWidth;
    private float finalHeight;
    private int picWidth;
    private int picHeight;
    private TextView ivCancel;
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Handles messages on the looper of the thread that created the dialog, so the Timer thread's
     * messages update ivCancel there. arg1 is the seconds left: with mSecond 3, the label shows 3,
     * 2 and 1 at 0, 1 and 2 s, and the message carrying 0 at 3 s dismisses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int time = msg.arg1;
            if (time <= 0) {
                dismiss();
            } else {
                ivCancel.setText(time + "  跳过");
            }
        }
    };

    private OnFinishListener listener;
    /**
     * Context given to the constructor; used for Glide and for starting activities from the
     * network callbacks.
     */
    private Context context;

    public AdvDialog(Context context, String mUrl, int mSecond, String mLinkurl) {
        super(context, R.style.AppTheme_AppBarOverlay);
        this.context = context;
        this.mUrl = mUrl;
        this.mSecond = mSecond;
        this.mLinkurl = mLinkurl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setContentView(R.layout.item_advdailog);
        // Loads the ad and starts the countdown; it has to follow setContentView because
        // initAdView looks up views in the content.
        calculateHeightAndWidth();
        Window window = getWindow();
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#817f81"));
        }
        initLayoutParams();
        setCancelable(false); //按返回键无响应
        setCanceledOnTouchOutside(false); //点击dialog外部无响应
    }

    private void calculateHeightAndWidth() {
        Glide.with(context).load(mUrl);
        initAdView();


    }

    private void initAdView() {
        ImageView adView = (ImageView) findViewById(R.id.im_adv);

        Glide.with(context).load(mUrl).crossFade().into(adView);
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickLimit.isOnClick() returns false, the tap is ignored.
                    if (!ClickLimit.isOnClick()) {
                        return;
                    }
                    // Dismissing before the request also stops the countdown timer; the callbacks
                    // below only start activities.
                    dismiss();
                    ApiClient.getApis_Mall().getActivityInfo(AppContext.getInstance().getUserId_2(), 2, mLinkurl, 1, 1).enqueue(new Callback<AdvInfo>() {
                        @Override
                        public void onResponse(Call<AdvInfo> call, Response<AdvInfo> response) {

                            // Code 301 opens NullAdvActivity. Any other code fetches the alert
                            // list and uses only its first entry; an empty list opens nothing.
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getCode() == 301) {
                                Intent intent = new Intent();
                                intent.setClass(context, NullAdvActivity.class);
                                context.startActivity(intent);
                            } else {
                                ApiClient.getApis_Mall().getAlert().enqueue(new Callback<Adv>() {
                                    @Override
                                    public void onResponse(Call<Adv> call, Response<Adv> response) {


                                        // Link type 6 sends two fire-and-forget logging calls and
                                        // opens AdvActivity. Type 0 opens the entry's link_url in
                                        // WebActivity. Any other type, an error or an empty
                                        // list does nothing.
                                        if (response.body() == null || response.body().getData() == null || response.body().getData().getList().size() == 0) {
                                            return;
                                        }
                                        if (response.body().getData().getList().get(0).getLink_type() == 6) {
                                            ApiClient.getApis_Mall().bannerView(2, 1, response.body().getData().getList().get(0).getId()).enqueue(new Callback<BaseMode>() {
                                                @Override
                                                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                                                }

                                                @Override
                                                public void onFailure(Call<BaseMode> call, Throwable t) {

                                                }
                                            });
                                            ApiClient.getApis_Mall().mallViewLog(AppContext.getInstance().getUserId_2(), 2, SystemUtil.getIMEI(context), SystemUtil.getSystemModel(), AppContext.getInstance().getAppVersionName()).enqueue(new Callback<BaseMode>() {
                                                @Override
                                                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                                                }

                                                @Override
                                                public void onFailure(Call<BaseMode> call, Throwable t) {

                                                }
                                            });


                                            // AdvActivity receives source 1 and the original
                                            // mLinkurl under the key "linkturl".
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("source", 1);
                                            bundle.putString("linkturl", mLinkurl);
                                            Intent intent = new Intent();
                                            intent.setClass(context, AdvActivity.class);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);

                                        } else if (response.body().getData().getList().get(0).getLink_type() == 0) {
                                            // Uses the dialog's own context here rather than the
                                            // one passed to the constructor.
                                            Intent intent = new Intent(getContext(), WebActivity.class);
                                            intent.putExtra("url", response.body().getData().getList().get(0).getLink_url());
                                            getContext().startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Adv> call, Throwable t) {

                                    }
                                });
                            }


                        }

                        @Override
                        public void onFailure(Call<AdvInfo> call, Throwable t) {

                        }
                    });

                }
            });
        // The skip label both shows the countdown and dismisses the dialog on tap.
        ivCancel = (TextView) findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        timer = new Timer();
        // Runs on the Timer's background thread, so it only sends a message; mSecond is read for
        // the message and decremented after sending.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.arg1 = mSecond;
                handler.sendMessage(msg);
                mSecond--;
            }
        };
        // First run is immediate, then every 1000 ms until stopTimer cancels it.
        timer.schedule(timerTask, 0, 1000);

    }

    @Override
    public void dismiss() {
        // stopTimer runs after every dismiss, whether it comes from the skip label, the image tap
        // or the countdown reaching 0.
        super.dismiss();
        stopTimer();
    }

    /**
     * Cancels and forgets the timer and its task; after the first call the null checks make
     * further calls do nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void start() {
        // countDownTimer is never assigned, so this does nothing until one is.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the window background with the black_alpha colour resource.
     */
    private void initLayoutParams() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.black_alpha);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivCancel:
                dismiss();
                break;
        }
    }


    /**
     * Converts dp to px, rounding to nearest; for example, 10 dp at density 2 gives 20.5, cast to
     * 20.
     */
    public int dp2Px(int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public interface OnFinishListener {

        void finish();
    }


}
