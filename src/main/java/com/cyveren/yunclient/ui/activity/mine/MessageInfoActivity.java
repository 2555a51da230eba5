/*
 * Shows the details of one notification, identified by an id passed in the starting intent.
 * start() packs the id, and initData wires the views and issues one asynchronous request with that
 * id. The response fills the title, time, body, image list and attachment text. The attachment
 * text view also acts as a link: tapping it reads its current text as a URL and asks the system to
 * open it.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.MessageInfoBean;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.adapter.MessageImageAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class MessageInfoActivity extends BaseActivity {
  /**
   * Extra key shared by start() and the lookup in initData.
   */
  private static final String INTENT_ID = "ID";
  private static final String TAG = "MessageInfoActivity";

  private TextView mTvContentTitle;
  private TextView mTvContentTime;
  private TextView mTvContent;
  private RecyclerView mRvImage;
  private MessageImageAdapter adapter;
  private TextView mTvContentAnnex;

  /**
   * Use this to open the screen, since initData reads the id only from this extra; without it
   * getStringExtra yields null and null is sent as the id.
   */
  public static void start(Context context, String id) {
    Intent starter = new Intent(context, MessageInfoActivity.class);
    starter.putExtra(INTENT_ID, id);
    context.startActivity(starter);
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_messageinfo);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initTitle("通知详情");
    mTvContentTitle = (TextView) findViewById(R.id.tv_content_title);
    mTvContentTime = (TextView) findViewById(R.id.tv_content_time);
    mTvContent = (TextView) findViewById(R.id.tv_content);
    mRvImage = (RecyclerView) findViewById(R.id.rv_image);
    mRvImage.setHasFixedSize(true);
    // With nested scrolling off, the list does not run its own nested scroll and leaves scrolling
    // to an enclosing scrolling container.
    mRvImage.setNestedScrollingEnabled(false);
    mRvImage.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new MessageImageAdapter(mContext);
    mRvImage.setAdapter(adapter);
    mTvContentAnnex = (TextView) findViewById(R.id.tv_content_annex);
    // The URL is read at click time, so it reflects the file value set by the response; a system
    // name other than the two checked makes the tap do nothing.
    mTvContentAnnex.setOnClickListener(view-> {
      String url = mTvContentAnnex.getText().toString();
      // On HarmonyOS the view intent is started directly, without a chooser and without checking
      // that any activity can handle it.
      if ((Utils.showPhoneSystem().equals("HarmonyOS"))) {
        Intent srt = new Intent();
        srt.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        srt.setData(content_url);
        startActivity(srt);
      }else if(Utils.showPhoneSystem().equals("Android")){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // 解析intent到Activity并且保证有Activity能接受这个intent
        if (intent.resolveActivity(getPackageManager()) != null) {
          intent.resolveActivity(getPackageManager());
          startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
          ToastUtils.s(mContext, "请下载浏览器");
        }
      }
    });
    ApiClient5.getApis_Office().getBannerMessageinfo(getIntent().getStringExtra(INTENT_ID)).enqueue(new retrofit2.Callback<MessageInfoBean>() {
      @Override
      public void onResponse(Call<MessageInfoBean> call, Response<MessageInfoBean> response) {
        Log.d(TAG, "initData: " + JSON.toJSONString(response.body()));
        // Retrofit gives a null body for non-success HTTP responses, so those end here without any
        // message.
        if (response.body() == null) return;
        // Both 200 and 0 count as success, and only the first data entry is displayed.
        if (response.body().getCode() == 200 || response.body().getCode() == 0) {
          MessageInfoBean.DataBean dataBean = response.body().getData().get(0);
          mTvContentTitle.setText(dataBean.getTitle());
          mTvContentTime.setText(dataBean.getStart_time());
          mTvContent.setText(dataBean.getMessage());
          adapter.add(dataBean.getPics());
          mTvContentAnnex.setText(dataBean.getFile());
        }
      }

      @Override
      public void onFailure(Call<MessageInfoBean> call, Throwable t) {
        // Network or conversion failures are logged with the throwable and shown to the user as a
        // generic toast.
        Log.e(TAG, "initData: onFailure", t);
        ToastUtils.s(mContext, "网络请求失败，请稍后重试");
      }
    });
  }
}
