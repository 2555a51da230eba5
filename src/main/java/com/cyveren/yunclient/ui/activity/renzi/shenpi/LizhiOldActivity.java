/*
 * Builds a resignation request form. It prefills dates from the logged-in user's info, lets the
 * user pick a resignation date, attach up to nine uploaded pictures and choose people to copy,
 * then posts everything in one call. Both horizontal lists end with a null placeholder that
 * renders as an add button, so real items always sit before the last index. Picture adding passes
 * a storage and camera check before the TakePhotoActivity pick flow, whose result arrives in
 * uploadSuccess. Copy recipients come back from DepartmentActivity through a shared preference
 * that onActivityResult reads.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopBirthHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LizhiOldActivity extends TakePhotoActivity{

    EditText mContent;
    RecyclerView mRecyclerviewPic;
    RecyclerView mRecy_chaorongren;
    Button mSubmit;
    TextView mTime1;
    TextView mTime2;
    TextView mTime3;
    TextView mTime4;

    PopBirthHelper mPopBirthHelper2;

    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * Holds the server paths of uploaded pictures, followed by the trailing null placeholder that
     * initAdapter_Pic adds.
     */
    List<String>list_pic=new ArrayList<>();
    /**
     * Recipient beans for the copy list, again with a trailing null placeholder.
     * list_chaosongren_string keeps their uids in the same order but without the placeholder, so
     * index i names the same person in both lists.
     */
    List<Department.DepartmentBean>list_chaosongren=new ArrayList<>();
    private List<String>list_chaosongren_string=new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lizhi);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("离职申请");

        mTime1.setText(AppContext.getInstance().getUserInfo().getEntrytime());
        mTime3.setText(AppContext.getInstance().getUserInfo().getStarttime());
        mTime4.setText(AppContext.getInstance().getUserInfo().getEndtime());
        // Defaults the resignation date to today in yyyy-MM-dd, the same shape that validateData
        // splits on '-'.
        mTime2.setText(TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));

        // Both adapters must be set up here, because they add the placeholder items that the list
        // code below relies on.
        initAdapter_Pic();
        initAdapter_chaosongren();
    }


    /**
     * Checks the date, then the reason, then that at least one copy recipient exists. It shows the
     * first failing message and sends nothing in that case.
     */
    public void submit(){
        if (TextUtils.isEmpty(mTime2.getText().toString().trim())){
            showToast("请先完善离职时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())){
            showToast("请完善说明原因");
            return;
        }
        if (list_chaosongren_string.size()==0){
            showToast("请选择抄送人");
            return;
        }
        showLoadingDialog();

        ApiClient.getApis_Renzi().post_lizhi(getUid(),
                mTime2.getText().toString().trim(),getPics(),mContent.getText().toString(),
                getChaosongrenString()).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String desc) {
                // On success the dialog is closed, the server's message is shown and the screen
                // finishes. On failure the code and message are handed to showRequestError.
                dismissLoadingDialog();
                showToast(desc);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code,msg);
            }
        });
    }

    /**
     * Joins every picture path except the last entry, the null placeholder, with commas. Example:
     * [a, b, null] builds "a,b," and returns "a,b". With only the placeholder the loop never runs
     * and "" is returned.
     */
    public String getPics(){
        String url="";

        for (int i=0;i<list_pic.size()-1;i++){
            url=url+list_pic.get(i)+",";
        }

        if (url.endsWith(",")){
            return url.substring(0,url.length()-1);
        }else {
            return url;
        }
    }

    /**
     * Joins the recipient uids with commas. Example: ["7","9"] builds "7,9," and returns "7,9". An
     * empty list returns "", a case submit already refuses.
     */
    public String getChaosongrenString(){
        String uids="";

        for (int i=0;i<list_chaosongren_string.size();i++){
            uids=uids+list_chaosongren_string.get(i)+",";
        }

        if (uids.endsWith(",")){
            return uids.substring(0,uids.length()-1);
        }else {
            return uids;
        }
    }



    /**
     * The picker is created on the first tap and reused afterwards, and its one listener handles
     * every later pick.
     */
    public void layout2(View view){
        if (mPopBirthHelper2 == null) {
            mPopBirthHelper2 = new PopBirthHelper(mContext);
            mPopBirthHelper2.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
                @Override
                public void onClickOk(String birth) {
                    // validateData is true when the chosen date is not after the entry date
                    if (!validateData(birth)){
                        mTime2.setText(birth);
                    }else {
                        showToast("时间错误");
                        mTime2.setText("");
                    }
                }
            });
        }
        mPopBirthHelper2.show(view);
    }

    /**
     * Compares the picked date with the user's entry date field by field (year, then month, then
     * day), using integers parsed from yyyy-MM-dd text. With entry 2020-05-10, a pick of
     * 2021-01-01 returns false at the year step and is accepted. A pick of 2020-05-10 reaches the
     * day step with equal days and returns true, so it is rejected. An empty entry date returns
     * false, so any pick is accepted.
     */
    public boolean validateData(String birth){
        String[]array_input=birth.split("-");
        int year=Integer.parseInt(array_input[0]);
        int month=Integer.parseInt(array_input[1]);
        int day=Integer.parseInt(array_input[2]);

        String time= AppContext.getInstance().getUserInfo().getEntrytime();
        if (time.isEmpty()){
            return false;
        }

        String[]array=time.split("-");
        int _year=Integer.parseInt(array[0]);
        int _month=Integer.parseInt(array[1]);
        int _day=Integer.parseInt(array[2]);

        if (year>_year){
            return false;
        }else if (year<_year){
            return true;
        }

        if (month>_month){
            return false;
        }else if (month<_month){
            return true;
        }

        if (day>_day){
            return false;
        }else {
            return true;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 111 is the one used when DepartmentActivity is opened from the
            // recipient list.
            case 111:
                // The picked recipients come back as JSON in the "chaosongren" preference, not in
                // the Intent. The key is removed only after a non-empty list has been read.
                String json = AppContext.getPreUtils().getString("chaosongren", "");
                List<Department.DepartmentBean> picked= new Gson().fromJson(json,
                        new TypeToken<List<Department.DepartmentBean>>(){}.getType());

                if (picked!=null&&picked.size()!=0){
                    for (int i=0;i<picked.size();i++){
                        // Inserting at size-1 keeps the add placeholder last, while the uid list
                        // grows in the same order.
                        list_chaosongren.add(list_chaosongren.size()-1,picked.get(i));
                        list_chaosongren_string.add(picked.get(i).getUid());
                    }
                    mChaoAdapter.notifyDataSetChanged();
                    AppContext.getPreUtils().remove("chaosongren");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void uploadSuccess(String serverPath) {
        // Places the new server path just before the placeholder. Example: [a, null] becomes [a,
        // b, null].
        list_pic.add(list_pic.size()-1,serverPath);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    QuickAdapter_Pic mQuickAdapter_pic;
    public void initAdapter_Pic(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(mLayoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);

        // The null entry is the add button. The adapter holds this same list object, so later
        // edits show after notifyDataSetChanged.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);

        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last cell, the add button, does anything. When size-1 equals 9
                // there are already nine real pictures, so the limit toast is shown instead of
                // starting a pick.
                if (position==list_pic.size()-1){
                    if (list_pic.size()-1==9){
                        showToast("最多9张");
                    }else {
                        checkPermissions();
                    }
                }
            }
        });

        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert makes the delete icon clickable only on real items, so the position here
                // never points at the placeholder.
                if(view.getId()==R.id.del){
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic,list_pic);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // A row at the last index is drawn as the add button, so the placeholder's null item
            // never reaches the image loader.
            if (helper.getPosition()==list_pic.size()-1){
                helper.setImageResource(R.id.image,R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del,false);
            }else {
                ImageView image=helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext,item,image);
                helper.setVisible(R.id.del,true).addOnClickListener(R.id.del);
            }
        }
    }


    private void checkPermissions(){
        // On Android 11 and later, if all-files access is missing, the user is sent to grant it
        // and the flow stops. They must tap the add cell again afterwards.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Utils.goManagerFileAccess(this);
            return;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(LizhiOldActivity.this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }

        int checkStorage = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkCamera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        // If either permission is missing, both are requested and a progress dialog is shown. The
        // pick then resumes in onRequestPermissionsResult.
        if (checkStorage != PackageManager.PERMISSION_GRANTED || checkCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext,2);
        } else {
            selectFromGalleryAndCapture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The results are checked by index in the order they were requested: storage, then
            // camera. Any other outcome, including an empty result array from a cancelled request,
            // shows the exception dialog.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    ChaoAdapter mChaoAdapter;
    public void initAdapter_chaosongren(){
        LinearLayoutManager mLayoutManager_jiaban=new LinearLayoutManager(mContext);
        mLayoutManager_jiaban.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(mLayoutManager_jiaban);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter= new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);

        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the uids already chosen under "selected" so the department screen can see
                // them. The picks return through request code 111.
                if (position==list_chaosongren.size()-1){
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("chao_selected",true);
                    bundle.putSerializable("selected",(Serializable) list_chaosongren_string);
                    gotoActivityForResult(DepartmentActivity.class,111,bundle);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if(view.getId()==R.id.del){
                    // Removes the same position from both lists, which works because they share
                    // order at every non-placeholder index.
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    class ChaoAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic,list_chaosongren);
        }
        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            // The last position shows the add icon with delete hidden. Other rows load the
            // recipient's picture through displayByUrlWithErrorPortrait_Round.
            if (helper.getPosition()==list_chaosongren.size()-1){
                helper.setImageResource(R.id.image,R.mipmap.tianjia_xiaoxi);
                helper.setVisible(R.id.del,false);
            }else {
                ImageView image=helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext,item.getPic(),image);
                helper.setVisible(R.id.del,true).addOnClickListener(R.id.del);
            }
        }
    }
}
