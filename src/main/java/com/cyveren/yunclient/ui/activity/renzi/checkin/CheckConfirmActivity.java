/*
 * Confirms a sign-in: it shows the address passed in the "addr" extra, a clock that the handler
 * refreshes every second, a note field and a horizontal strip of uploaded photos, then submits
 * them through ApiClient. The photo list list_pics is shared by the activity and PicsAdapter, and
 * it ends with a null entry that the adapter draws as the add-photo tile. uploadSuccess inserts
 * new entries in front of that entry, and each photo tile's delete button removes its own entry.
 * The clock ticks between onResume and onPause, and a successful submission stops it and closes
 * the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.LocationUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CheckConfirmActivity extends TakePhotoActivity {
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.action)
    Button mAction;

    private PicsAdapter mAdapter;
    /**
     * Backs PicsAdapter directly, since it is handed to the adapter's constructor, so every change
     * here must be followed by notifyDataSetChanged; the last element is the null placeholder for
     * the add tile.
     */
    List<String> list_pics = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_confirm);
    }

    @Override
    protected void initData(Bundle savedInstance) {
        initTitle("签到确认");
        mText1.setText(getIntent().getStringExtra("addr"));
        initAdapter();

        mText2.setText(TimeUtils.date2String(TimeUtils.getCurTimeDate()));
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void initAdapter() {
        // Starts with only the placeholder, so the strip first shows just the add tile.
        list_pics.clear();
        list_pics.add(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter = new PicsAdapter());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position, the add tile, reacts to a tap. Size minus one counts
                // photos without the placeholder: with 9 photos the list holds 10 entries and 10 -
                // 1 == 9, so a toast is shown instead of the picker.
                if (position == mAdapter.getData().size() - 1) {
                    // 最后一个 加号
                    if (mAdapter.getData().size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        // 112 is the request code handed to TakePhotoActivity's camera/album
                        // picker.
                        takePhotoWithAlbum(112);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The del child is registered only on photo tiles in PicsAdapter.convert, so
                // position here refers to a photo and not to the placeholder.
                if (view.getId() == R.id.del) {
                    list_pics.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Self-rescheduling clock: each message with what == 0 rewrites mText2 with the current time
     * and posts the next one a second later, so the loop keeps running until removeMessages(0)
     * clears the queue.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mText2.setText(TimeUtils.date2String(TimeUtils.getCurTimeDate()));
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the clock at once when the screen returns, since onPause removed the pending
        // tick.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the queued tick so the clock stops updating while the screen is in the background.
        handler.removeMessages(0);
    }

    @OnClick({R.id.action})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // An empty address is taken to mean no location was obtained, so the request is
                // not sent.
                if (TextUtils.isEmpty(mText1.getText().toString())) {
                    showToast("缺少定位权限,请重新打开或者到系统设置赋予本应用位置权限。");
                    return;
                }
                showLoadingDialog();
                // The latitude and longitude held in AppContext go through convertAmap2Bd, and the
                // converted pair is what the request carries.
                LatLng convert = LocationUtils.convertAmap2Bd(mContext, new LatLng(AppContext.getInstance().getLatitude(),
                        AppContext.getInstance().getLongtitude()));
                // Sends the uid, the fixed value 3, the trimmed address, the note, the photo list
                // joined by CommonUtil.list2Str (list_pics is passed whole, placeholder included),
                // the converted coordinates and the cid from AppContext.
                ApiClient.getApis_Renzi().checkIn(getUid(), 3, mText1.getText().toString().trim(), mDesc.getText().toString(),
                        CommonUtil.list2Str(list_pics), convert.latitude, convert.longitude, AppContext.getInstance().getCid())
                        .enqueue(new MyCallback<String>() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                showToast("签到成功");
                                dismissLoadingDialog();
                                // Stops the clock and detaches the button listener before finish,
                                // so no later tick or tap reaches the closing screen.
                                handler.removeMessages(0);
                                mAction.setOnClickListener(null);
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                showRequestError(code, msg);
                            }
                        });
                break;
        }
    }

    @Override
    protected void uploadSuccess(String data) {
        // Inserts before the placeholder so the add tile stays last: with [a, null] the size is 2,
        // the new item goes to index 1, and the list becomes [a, data, null].
        list_pics.add(list_pics.size() - 1, data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class so it reads the activity's list_pics; the tile at the last position is drawn as
     * the add button and every other tile as a photo.
     */
    class PicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicsAdapter() {
            super(R.layout.item_swbl_pic, list_pics);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The check uses the position against list_pics rather than the item, because the
            // placeholder item is null.
            if (helper.getPosition() == list_pics.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                // Loads the item URL into the tile, passing bg_color as the error image.
                ImageLoader.displayByUrlWithError(mContext, item, R.color.bg_color, imageView);
                // Photo tiles show the delete button and register its click, which reaches
                // onItemChildClick above.
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }
}
