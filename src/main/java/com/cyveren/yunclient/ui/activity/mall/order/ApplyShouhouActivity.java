/*
 * Collects an after-sales request for one ordered product and posts it to appySaleSupport. The
 * launching intent supplies sid, wzId, ordernum and the product. The pickup address comes back
 * from AddressSelectNew2Activity as display text plus an int array of region ids. Photos are
 * chosen through the TakePhotoActivity base, which hands each uploaded image URL to uploadSuccess.
 * list_pic holds those URLs followed by one null placeholder for the add tile, and the adapter,
 * getPics and both touch listeners all rely on that last slot. On success the screen posts
 * FinishPass(8) and ChangeShouhou(1) over EventBus, and it closes itself whenever a FinishPass
 * with code 8 arrives.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.ChangeShouhou;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressSelectNew2Activity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyShouhouActivity extends TakePhotoActivity {

    /**
     * Links the requestPermissions call in checkPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    /**
     * Uploaded image URLs in display order, followed by a null that stands for the add-photo tile.
     * The delete handler cannot remove the null because the tile's delete button is hidden.
     */
    List<String> list_pic = new ArrayList<>();
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.recyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.activity_apply_shouhou)
    LinearLayout mActivityApplyShouhou;
    @BindView(R.id.addr1Qu)
    TextView mAddr1Qu;
    @BindView(R.id.addr2Qu)
    EditText mAddr2Qu;
    @BindView(R.id.addr1Fan)
    TextView mAddr1Fan;
    @BindView(R.id.addr2Fan)
    EditText mAddr2Fan;
    @BindView(R.id.username)
    EditText mUsername;
    @BindView(R.id.userPhone)
    EditText mUserPhone;
    @BindView(R.id.layoutFan)
    View mLayoutFan;
    private String sid;
    private String wzId;
    private String ordernum;
    OrderInfoBean.DataBean.ProductBean productsBean;

    private List<EmptyModel> list_types;
    /**
     * Region ids from the pickup address picker; getPickwareDto reads indexes 0 to 3. It stays
     * null until an address is chosen, and next treats that as incomplete input.
     */
    private int[] idsQu;
    private int[] idsFan;
    QuickAdapter_Pic mQuickAdapter_pic;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_shouhou);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration comes before the item check, so even the early finish below is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitle("售后申请");
        Intent intent = getIntent();
        sid = intent.getStringExtra("sid");
        wzId = intent.getStringExtra("wzId");
        ordernum = intent.getStringExtra("ordernum");
        productsBean = (OrderInfoBean.DataBean.ProductBean) intent.getSerializableExtra("item");
        // A missing item closes the screen before the photo list is built.
        if (productsBean == null) {
            showToast("参数异常");
            finish();
            return;
        }
        initAdapter_Pic();
    }

    @OnClick(R.id.next)
    public void next() {
        // The loading dialog is shown first, so every early return below has to dismiss it.
        showLoadingDialog();
        // True while no pickup region ids have come back from the picker.
        boolean isQu = idsQu == null;
        boolean addrQuEmpty = TextUtils.isEmpty(mAddr2Qu.getText().toString().trim());
        boolean usernameEmpty = TextUtils.isEmpty(mUsername.getText().toString().trim());
        boolean phoneEmpty = TextUtils.isEmpty(mUserPhone.getText().toString().trim());
        boolean sidEmpty = TextUtils.isEmpty(sid);
        boolean wzIdEmpty = TextUtils.isEmpty(wzId);
        boolean ordernumEmpty = TextUtils.isEmpty(ordernum);
        if (isQu || addrQuEmpty || usernameEmpty || phoneEmpty || sidEmpty || wzIdEmpty || ordernumEmpty) {
            showToast("请先完善信息");
            dismissLoadingDialog();
            return;
        }
        // The phone format is checked only once all required fields are present, so an empty phone
        // gets the general message instead.
        if (!CommonUtil.isMobileNo(mUserPhone.getText().toString().trim())) {
            showToast("手机号格式错误");
            dismissLoadingDialog();
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("sid", sid);
        param.put("wzOrderId", wzId);
        param.put("ordernum", ordernum);
        param.put("questionDesc", mContent.getText().toString().trim());
        param.put("questionPic", getPics());
        param.put("pid", productsBean.getPid());
        param.put("skuid", productsBean.getSkuid());
        param.put("spec", productsBean.getSpecifications());

        param.put("customerExpect", "10");
        // The dto entries are JSON objects serialized to strings and sent as ordinary form values,
        // not as nested objects.
        param.put("asCustomerDto", getCustomerDto());

        param.put("asPickwareDto", getPickwareDto());
        param.put("asDetailDto", getDetailDto());

        ApiClient.getApis1_2().appySaleSupport(param).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String msg) {
                dismissLoadingDialog();
                // FinishPass(8) also reaches this activity's own close subscriber, as well as any
                // other registered screen that handles that code.
                EventBus.getDefault().post(new FinishPass(8));
                EventBus.getDefault().post(new ChangeShouhou(1));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * A JSONException is only printed, so the returned string holds whichever keys were put before
     * the failure.
     */
    public String getCustomerDto() {
        JSONObject object = new JSONObject();
        try {
            object.put("customerContactName", mUsername.getText().toString().trim());
            object.put("customerTel", mUserPhone.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String getPickwareDto() {
        JSONObject object = new JSONObject();
        try {
            object.put("pickwareType", "4");
            // Region ids are turned into strings by concatenation. idsQu must hold at least four
            // entries; the try catches only JSONException.
            object.put("pickwareProvince", idsQu[0] + "");
            object.put("pickwareCity", idsQu[1] + "");
            object.put("pickwareCounty", idsQu[2] + "");
            object.put("pickwareVillage", idsQu[3] + "");
            object.put("pickwareAddress", mAddr2Qu.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public String getReturnwareDto() {
        JSONObject object = new JSONObject();
        try {
            object.put("returnwareType", "10");
            // Unlike getPickwareDto, the region ids are put as ints, so this JSON carries numbers
            // rather than strings.
            object.put("returnwareProvince", idsFan[0]);
            object.put("returnwareCity", idsFan[1]);
            object.put("returnwareCounty", idsFan[2]);
            object.put("returnwareVillage", idsFan[3]);
            object.put("returnwareAddress", mAddr2Fan.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public String getDetailDto() {
        JSONObject object = new JSONObject();
        try {
            object.put("skuId", productsBean.getSkuid());
            object.put("skuNum", productsBean.getNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @OnClick(R.id.addr1Qu)
    public void addrQu() {
        // Request code 100 sends the picker result to idsQu and mAddr1Qu in onActivityResult; code
        // 108 below sends it to the return-address fields.
        gotoActivityForResult(AddressSelectNew2Activity.class, 100);
    }

    @OnClick(R.id.addr1Fan)
    public void addrFan() {
        gotoActivityForResult(AddressSelectNew2Activity.class, 108);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker leaves the earlier address text
        // and ids in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String addr = data.getStringExtra("addr");
            idsQu = data.getIntArrayExtra("ids");
            mAddr1Qu.setText(addr);
        } else if (requestCode == 108 && resultCode == RESULT_OK) {
            String addr = data.getStringExtra("addr");
            idsFan = data.getIntArrayExtra("ids");
            mAddr1Fan.setText(addr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishPass) {
        // FinishPass events with any other code are ignored.
        if (finishPass.getClose() == 8) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
    public String getPics() {
        StringBuilder sb = new StringBuilder();
        // The loop stops before the last slot, which is the placeholder, so only real URLs are
        // joined.
        for (int i = 0; i < list_pic.size() - 1; i++) {
            sb.append(list_pic.get(i));
            sb.append(",");
        }
        // Each URL is followed by a comma, so the last comma is cut here. For example, [a, b,
        // null] builds "a,b," and returns "a,b"; with only the placeholder the result is an empty
        // string.
        if (sb.toString().endsWith(",")) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }
        return sb.toString();
    }


    public void initAdapter_Pic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(linearLayoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);

        // The placeholder is added before setNewData, so the add tile shows even when there are no
        // photos yet.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);

        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last item, the add tile, starts photo selection. The limit
                // counts real photos: with 9 URLs plus the placeholder the size is 10, and the
                // toast is shown instead.
                if (position == list_pic.size() - 1) {
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
                }
            }
        });
        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.del) {
                    // The adapter and list_pic are the same list, so position indexes list_pic
                    // directly. The placeholder has no visible delete button and so stays last.
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();

                }
            }
        });

    }
    private void checkPermissions() {
        boolean needStoragePermission = false;
        // Android 11 及以上需要所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // The user is sent to the all-files access setting and the method returns, so the add
            // tile has to be tapped again after granting access.
            Utils.goManagerFileAccess(this);
            return;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int checkWriteStoragePermission = ContextCompat.checkSelfPermission(
                getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkCameraPermission = ContextCompat.checkSelfPermission(
                getApplication(), Manifest.permission.CAMERA);
        boolean needCameraPermission = false;
        if (checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            needStoragePermission = true;
        }
        if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
            needCameraPermission = true;
        }
        // Both permissions are requested together even if only one is missing. The answer arrives
        // in onRequestPermissionsResult, which opens the picker only when both are granted.
        if (needStoragePermission || needCameraPermission) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            // DialogUtils.dismiss is called only on the granted path of
            // onRequestPermissionsResult.
            DialogUtils.showRetestProgress(mContext, 2);
            return;
        }
        selectFromGalleryAndCapture();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isPermissionAllowed = true;
            // A grant needs exactly two results, both granted; an empty result array counts as
            // denied.
            if (grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                isPermissionAllowed = true;
            } else {

                isPermissionAllowed = false;
            }
            if (isPermissionAllowed) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();

            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    @Override
    protected void uploadSuccess(String s) {
        // Inserts before the last slot so the placeholder stays at the end: [a, null] plus b
        // becomes [a, b, null].
        list_pic.add(list_pic.size() - 1, s);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    /**
     * Wraps list_pic itself, so changing list_pic and then calling notifyDataSetChanged is what
     * refreshes the strip.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The last position is the add tile, which shows the camera image and hides delete.
            // Every other row loads its URL and registers the delete click handled in
            // initAdapter_Pic.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }

        }
    }
}
