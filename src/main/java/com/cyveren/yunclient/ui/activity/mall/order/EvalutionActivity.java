/*
 * Lets the user rate, describe and attach photos to each product of an order, then submits the
 * reviews. initData takes product images from an OrderDetailBean extra, or from an
 * OrderInfoBean.DataBean extra when that is absent. findViews builds one CommentsInfo per product
 * in the same order, so index i means the same product in images, list, the adapter and the order.
 * The adapter reports stars through initRating, photo taps through onSetStatusListener and
 * deletions through onDeleteListener, and uploaded URLs return through uploadSuccess. submit11
 * reads everything back and sends it by one of two request paths.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.mall.CommentsInfo;
import com.cyveren.yunclient.entity.mall.EvalutionBean;
import com.cyveren.yunclient.entity.mall.OrderDetailBean;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.order.adapter.CommentAdapter;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvalutionActivity extends TakePhotoActivity implements CommentAdapter.OnStatusListener {

    private int currentStar = 5;
    List<String> list_pic = new ArrayList<>();
    public List<String> pick_pic = new ArrayList<>();

    private String ordernum;
    private OrderDetailBean detailBean;
    private OrderInfoBean.DataBean orderInfo;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<EvalutionBean> evalutionBeans = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Row whose photo button was last tapped; uploadSuccess adds the returned URL to this row, so
     * it must be set before a picker is opened.
     */
    private int selectPosition = 0;
    CommentAdapter commentAdapter;
    private String spid,pid;
    /**
     * One CommentsInfo per product; each image list starts as a single empty entry and keeps an
     * empty entry last until it holds six real images.
     */
    ArrayList<CommentsInfo>list=new ArrayList<>();
    /**
     * Star score per row, keyed by adapter position; rows the user never touched have no entry and
     * are sent as 5.
     */
    Map<Integer,Integer> mRatMap = new HashMap<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_evalution);
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("评价订单");
        // The detail bean takes priority; orderInfo is read only when detailBean is null, so at
        // least one of the two extras must be present.
        detailBean = (OrderDetailBean)getIntent().getSerializableExtra("bean");
        orderInfo = (OrderInfoBean.DataBean)getIntent().getSerializableExtra("data");
        if(detailBean!=null){
            for (int i = 0; i < detailBean.getOrderItemDTOList().size(); i++) {
                images.add(detailBean.getOrderItemDTOList().get(i).getProductImage());
            }
        }else{
            for (int i = 0; i < orderInfo.getProduct().size(); i++) {
                images.add(orderInfo.getProduct().get(i).getPic());
            }
        }

        Log.i("images", images.size() + "个去评价的商品数量");

        findViews();
    }

    RecyclerView mRecyclerView;
    Button mButton;

    protected void findViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5));
        if(detailBean!=null){
            for (int i=0;i<detailBean.getOrderItemDTOList().size();i++){
                CommentsInfo commentsInfo = new CommentsInfo();
                List<String> list_img = new ArrayList<>();
                // The initial empty entry holds no image; submit11 skips empty entries, and the
                // upload and delete handlers keep one at the end of the list.
                list_img.add("");
                commentsInfo.setCommentImgs(list_img);
                list.add(commentsInfo);
            }
        }else{
            for (int i=0;i<orderInfo.getProduct().size();i++){
                CommentsInfo commentsInfo = new CommentsInfo();
                List<String> list_img = new ArrayList<>();
                list_img.add("");
                commentsInfo.setCommentImgs(list_img);
                list.add(commentsInfo);
            }
        }

        commentAdapter = new CommentAdapter(images,list, this);
        commentAdapter.setOnStatusListener(this);
        mRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * Rebuilds evalutionBeans from the adapter on each call, since the list is cleared first. With
     * detailBean, all items go in one JSON request; otherwise one request is sent per product, and
     * the replies are counted down before the screen closes.
     */
    public void submit11(){
        showLoadingDialog();
        evalutionBeans.clear();
        if (detailBean!=null){
            for (int i=0;i<detailBean.getOrderItemDTOList().size();i++){
                EvalutionBean evalutionBean = new EvalutionBean();
                ArrayList<String> commentImgs = commentAdapter.getCommentImgs(i);

                StringBuffer stringBuffer=new StringBuffer();
                // A missing rating falls back to 5; e.g. mRatMap {0=3} with two items gives the
                // scores "3" and "5".
                if(mRatMap.get(i)!=null){
                    evalutionBean.setScore(mRatMap.get(i)+"");
                }else {
                    evalutionBean.setScore("5");
                }
                // More than one entry means at least one real image besides the empty one.
                // Non-empty URLs are joined with commas and the trailing comma is removed, e.g.
                // [a, b, ""] gives "a,b".
                if(commentImgs.size()>1){
                    for(int j = 0;j<commentImgs.size();j++){
                        if(!TextUtils.isEmpty(commentImgs.get(j))){
                            stringBuffer.append(commentImgs.get(j));
                            stringBuffer.append(",");
                        }
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    String img = stringBuffer.toString().trim();
                    evalutionBean.setImg(img);
                }
                evalutionBean.setUserId(getUid());
                // Every review on this path is sent with isAnonymous "1", and empty text is
                // replaced by a fixed placeholder sentence.
                evalutionBean.setIsAnonymous("1");
                if(!TextUtils.isEmpty(commentAdapter.getContent(i))){
                    evalutionBean.setContent(commentAdapter.getContent(i));
                }else{
                    evalutionBean.setContent("此用户没有填写评价");
                }
                evalutionBean.setSnOrderItemId(detailBean.getOrderItemDTOList().get(i).getSnOrderItemId());
                evalutionBean.setSkuId(detailBean.getOrderItemDTOList().get(i).getSkuId());
                evalutionBean.setOrderId(detailBean.getOrderId());

                evalutionBeans.add(evalutionBean);
            }
            // The body is the JSON form of {"list": [...]}, posted once through ApiClient3.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("list",evalutionBeans);
            Gson gson = new Gson();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON,gson.toJson(paramsMap));
            ApiClient3.getService().toEvaluate(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        showToast(response.body().getMessage());
                    }
                    finish();
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("提交失败");
                }
            });

        }else{
            for (int i=0;i<orderInfo.getProduct().size();i++){
                EvalutionBean evalutionBean = new EvalutionBean();
                ArrayList<String> commentImgs = commentAdapter.getCommentImgs(i);
                StringBuffer stringBuffer=new StringBuffer();
                if(mRatMap.get(i)!=null){
                    evalutionBean.setScore(mRatMap.get(i)+"");
                }else {
                    evalutionBean.setScore("5");
                }
                if(commentImgs.size()>1){
                    for(int j = 0;j<commentImgs.size();j++){
                        if(!TextUtils.isEmpty(commentImgs.get(j))){
                            stringBuffer.append(commentImgs.get(j));
                            stringBuffer.append(",");
                        }
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    String img = stringBuffer.toString().trim();
                    evalutionBean.setImg(img);
                }
                // On this path empty text is left unset rather than replaced.
                if(!TextUtils.isEmpty(commentAdapter.getContent(i))){
                    evalutionBean.setContent(commentAdapter.getContent(i));
                }
                evalutionBeans.add(evalutionBean);
            }

            // Count of replies still awaited, held in a one-element array so the anonymous
            // callbacks can decrement it.
            final int[] remaining = {evalutionBeans.size()};
            for (int i = 0; i < evalutionBeans.size(); i++) {
                // Product i's pid pairs with evalutionBeans.get(i) because both lists were built
                // in product order; the score string is parsed back to an int.
                ApiClient.getApis_Mall().evaluate(orderInfo.getOrderNum(), orderInfo.getProduct().get(i).getPid(), Integer.parseInt(evalutionBeans.get(i).getScore()), evalutionBeans.get(i).getContent(), evalutionBeans.get(i).getImg(), spid).enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel model, String message) {
                        // Only the last successful reply closes the screen; e.g. with three
                        // products the count goes 3, 2, 1, 0, and the third success finishes. A
                        // failure only reports the error and does not count down.
                        if (--remaining[0] == 0) {
                            dismissLoadingDialog();
                            showToast("成功");
                            EventBus.getDefault().post(new CurrentType("-1"));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showRequestError(code, message);
                    }
                });
            }

            // With no products no request is sent and the count is already 0, so the screen is
            // closed here instead of in a callback.
            if (remaining[0] == 0) {
                dismissLoadingDialog();
                showToast("成功");
                EventBus.getDefault().post(new CurrentType("-1"));
                finish();
            }
        }

    }

    /**
     * Below six entries the URL is inserted at the front so the empty entry stays last, e.g. [""]
     * becomes [u1, ""]. At six entries the last one is overwritten, e.g. [u1..u5, ""] becomes
     * [u1..u6], and a later upload replaces u6.
     */
    @Override
    protected void uploadSuccess(String url) {
        if (list.get(selectPosition).getCommentImgs().size() < 6) {
            CommentsInfo commentsInfo = list.get(selectPosition);
            List<String> commentImgs = commentsInfo.getCommentImgs();
            commentImgs.add(0, url);
            commentsInfo.setCommentImgs(commentImgs);
            list.set(selectPosition,commentsInfo);
            commentAdapter.notifyItemRangeChanged(selectPosition, images.size());
        } else if (list.get(selectPosition).getCommentImgs().size() == 6) {
            CommentsInfo commentsInfo = list.get(selectPosition);
            List<String> commentImgs = commentsInfo.getCommentImgs();
            commentImgs.set(commentImgs.size()-1,url);
            commentsInfo.setCommentImgs(commentImgs);
            list.set(selectPosition,commentsInfo);
            commentAdapter.notifyItemRangeChanged(selectPosition, images.size());
        }
    }

    /**
     * Called by the adapter when a row's photo button is tapped; it records the row before the
     * permission checks, which may open the picker at once.
     */
    @Override
    public void onSetStatusListener(int position) {
        this.selectPosition = position;
        checkPermissions();
    }


    private static final int PERMISSION_REQUEST_CODE = 102;

    private void checkPermissions() {
        // On Android 11 and later, a user without all-files access is sent to the system setting
        // and the picker is not opened; the tap must be repeated after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Boolean.valueOf(Environment.isExternalStorageManager())) {
                Utils.goManagerFileAccess(this);
                return;
            }
        }
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int permission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            // 有读取存储卡和相机的权限
            selectFromGalleryAndCapture();
        } else {
            // 没有读取存储卡或相机的权限，需要申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            // This dialog stays up until onRequestPermissionsResult sees both permissions granted
            // and dismisses it.
            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both results must be granted; their order matches the array passed to
            // requestPermissions above.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 有读取存储卡和相机的权限
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                // 没有授权，弹出提示
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    /**
     * When the list is full of real images its last entry is not empty, so an empty entry is
     * appended first and removing pos still leaves it last; e.g. [u1..u6] with pos 2 becomes [u1,
     * u2, u4, u5, u6, ""].
     */
    @Override
    public void onDeleteListener(int position, int pos) {
        showDialog("是否删除图片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommentsInfo commentsInfo = list.get(position);
                List<String> commentImgs = commentsInfo.getCommentImgs();
                if(!commentImgs.get(commentImgs.size()-1).equals("")){
                    commentImgs.add("");
                }
                commentImgs.remove(pos);
                commentsInfo.setCommentImgs(commentImgs);
                list.set(position,commentsInfo);
                commentAdapter.notifyItemRangeChanged(position,images.size());
            }
        });
    }

    /**
     * Stores the star count chosen in a row; submit11 reads it back by the same position.
     */
    @Override
    public void initRating(int position, int isSelected) {
        mRatMap.put(position,isSelected);
    }


}
