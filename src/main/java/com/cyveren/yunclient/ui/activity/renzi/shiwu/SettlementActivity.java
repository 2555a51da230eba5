/*
 * Builds a settlement-bill confirmation form: the user enters a title, picks a settlement type and
 * a bill time from popups, writes a description, attaches uploaded pictures and chooses approvers
 * and copy recipients. The picture, approver and copy-recipient lists each end with a null entry
 * that the adapters draw as an "add" tile, so real entries always come before it. The picker
 * screens return their choices as JSON in a shared preference entry, which onActivityResult reads
 * and then removes. Pictures are compressed when large, uploaded, and kept as the string the
 * server returns. On submit the form is validated, the ids are joined with commas and everything
 * goes to the presenter, whose callbacks close the screen or show the error.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.renzi.SettlementTypeBean;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.SettlementPresenter;
import com.cyveren.yunclient.ui.mall_new.view.SettlementView;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.TakePictureManager;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYM;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityFragmentInject(contentViewId = R.layout.ac_settlement)
public class SettlementActivity extends BaseMvpActivity<SettlementPresenter> implements SettlementView {
    EditText et_title;
    RecyclerView chaosong;
    RecyclerView shenpi;
    LinearLayout layout_time;
    ContainsEmojiEditText content;
    RecyclerView mRecyclerviewPic;
    Button submit;
    LinearLayout mActivity;
    /**
     * Uploaded picture strings followed by one trailing null placeholder, so the real count is
     * size minus one.
     */
    private List<String> list_pic = new ArrayList<>();
    /**
     * Chosen approvers plus a trailing null placeholder; the three approver string lists below
     * hold the same people at the same indices, without the placeholder.
     */
    private List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    /**
     * Chosen copy recipients plus a trailing null placeholder, kept in step by index with the
     * copy-recipient string lists.
     */
    private List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    private QuickAdapter_Pic mQuickAdapter_pic;
    private ChaoAdapter mChaoAdapter;
    private ChaoSongAdapter mChaoSongAdapter;
    /**
     * Passed unchanged to the approver picker as an extra; in this class it changes only through
     * its setter.
     */
    private boolean isApprove = false;
    /**
     * Passed unchanged to the copy-recipient picker as an extra; in this class it changes only
     * through its setter.
     */
    private boolean isCopy = false;
    public List<String> list_chaosongren_name = new ArrayList<>();
    public List<String> list_chaosong_name = new ArrayList<>();
    public List<String> list_chaosongren_string = new ArrayList<>();             //审批人id
    public List<String> list_chaosongren_eid = new ArrayList<>();
    public List<String> list_chaosong_string = new ArrayList<>();               //抄送人id
    public List<String> list_chaosong_eid = new ArrayList<>();
    TextView tv_hint;
    public List<String> pick_pic = new ArrayList<>();
    /**
     * Chooses the album branch in takePhotoWithAlbum, while the camera constant chooses the camera
     * branch.
     */
    private static final int REQUEST_CODE_OPEN_ALBUM = 0x71;
    public static final int REQUEST_CODE_TAKE_CAMERA = 0x70;
    private TakePictureManager takePictureManager;
    TextView tv_type;
    private PopListHelper mPopListHelper1;
    LinearLayout layout_type;
    PopDateHelperYM mPopDateHelperYMDHM1;
    TextView tv_time;
    private List<SettlementTypeBean> list_yuyue;
    /**
     * Id of the chosen settlement type, stored as text; it stays null until a type is picked,
     * which blocks submit.
     */
    private String type;
    /**
     * Joins every picture except the trailing placeholder with commas. For [a, b, null] the loop
     * runs for i = 0 and 1, giving "a,b," and then "a,b" once the trailing comma is cut. With only
     * the placeholder the loop does not run and the result is "".
     */
    public String getPics() {
        String str="";
        for(int i=0;i<list_pic.size()-1;i++){
            str=str+list_pic.get(i)+",";
        }
        if(str.endsWith(","))
        {
            str=str.substring(0,str.length()-1);
        }
        return str;
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // ClickLimit gates each branch, so rapid repeat taps are ignored before any work
                // is done.
                if (!ClickLimit.isOnClick()){
                    return;
                }
                // The checks run in form order, and the first empty field shows its own toast and
                // stops the submit.
                if (TextUtils.isEmpty(et_title.getText().toString())){
                    showtoast("请完善标题");
                    return;
                }
                if (TextUtils.isEmpty(type)){
                    showtoast("请选择结算类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_time.getText().toString())){
                    showtoast("请选择账单时间");
                    return;
                }
                if (TextUtils.isEmpty(content.getText())){
                    showtoast("请完善简述");
                    return;
                }
                // At least one approver is required; copy recipients are optional and may stay
                // empty.
                if (list_chaosongren_eid.size()<=0){
                    showtoast("请选择审批人");
                    return;
                }
                showLoading();
                // Joins the approver employee ids with commas in the order they were added, for
                // example ["3", "8"] becomes "3,8".
                String ALStr_eid="";
                if (list_chaosongren_eid.size()>0){
                    ALStr_eid=list_chaosongren_eid.get(0);
                    for (int i=1;i<list_chaosongren_eid.size();i++){
                        ALStr_eid=ALStr_eid+","+list_chaosongren_eid.get(i);
                    }
                }
                // Same join for the copy recipients; with none chosen this stays "".
                String ALStr_eid1 = "";
                if (list_chaosong_eid.size() > 0) {
                    ALStr_eid1 = list_chaosong_eid.get(0);
                    for (int i = 1; i < list_chaosong_eid.size(); i++) {
                        ALStr_eid1 = ALStr_eid1+","+ list_chaosong_eid.get(i);
                    }
                }

                // Loading stays visible until submitSuccess or submitError hides it.
                presenter.submit(AppContext.getInstance().getEId(),AppContext.getInstance().getCid(),
                        AppContext.getInstance().getDid(),ALStr_eid,tv_time.getText().toString(),
                        content.getText().toString(),getPics(),ALStr_eid1,type,"",
                        "",et_title.getText().toString());
                break;
            case R.id.layout_type:
                if (!ClickLimit.isOnClick()){
                    return;
                }
           // Fetches the type list from the presenter, which answers through getType and then
           // opens the picker.
           presenter.getType();
                break;
            case R.id.layout_time:
                if (!ClickLimit.isOnClick()){
                    return;
                }
                timePopup();
        }
    }
    @Override
    protected SettlementPresenter createPresenter() {
        return new SettlementPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("结算账单确认");
        // Shows the current description length in the hint view after each edit.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_hint.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initAdapter_Pic();
        initAdapter_chaosong();
        initAdapter_chaosongren();
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public boolean isCopy() {
        return isCopy;
    }

    public void setCopy(boolean copy) {
        isCopy = copy;
    }
    /**
     * Sets up the approver row. The placeholder is added before the data is attached, so the row
     * starts as one "add" tile.
     */
    public void initAdapter_chaosongren() {
        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(context);
        mLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        shenpi.setLayoutManager(mLayoutManager4);
        shenpi.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        shenpi.setAdapter(mChaoAdapter);
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        shenpi.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a tap on the last position, the "add" tile, acts. Five real entries plus
                // the placeholder give size 6, so size minus one equal to 5 means the limit is
                // reached.
                if (i == list_chaosongren.size() - 1) {//最后一个
                    if (list_chaosongren.size() - 1 == 5) {
                        showtoast("最多选择五个审批人");
                    } else {
                        Intent intent = new Intent(context, NewDepartmentActivity.class);
                        intent.putExtra("type", "18");
                        intent.putExtra("chao_selected",true);
                        intent.putExtra("isApprove",isApprove);
                        // The employee ids already chosen are sent so the picker can mark them;
                        // the picker answers under request code 111.
                        intent.putExtra("selected", (Serializable) list_chaosongren_eid);
                        startActivityForResult(intent,111);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.del:
                        // Deleting removes the same index from the bean list and all three
                        // parallel lists. Because the placeholder is last, a delete position never
                        // goes past the end of the shorter string lists.
                        list_chaosongren_string.remove(position);
                        list_chaosongren.remove(position);
                        list_chaosongren_eid.remove(position);
                        list_chaosongren_name.remove(position);
                        mChaoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


    }

    /**
     * Sets up the copy-recipient row in the same way as the approver row, using its own lists and
     * request code 222.
     */
    public void initAdapter_chaosong() {
        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(context);
        mLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        chaosong.setLayoutManager(mLayoutManager4);
        chaosong.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        chaosong.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        chaosong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (i == list_chaosong.size() - 1) {//最后一个
                    if (list_chaosong.size() - 1 == 5) {
                        showtoast("最多选择五个抄送人");
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("chao_selected", true);
                        bundle1.putBoolean("isCopy", isCopy);
                        // Unlike the approver picker, this one is sent the user ids, not the
                        // employee ids, of the recipients already chosen.
                        bundle1.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle1);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.del:
                        // Removes one recipient at the same index from all four lists, keeping
                        // them aligned.
                        list_chaosong_string.remove(position);
                        list_chaosong.remove(position);
                        list_chaosong_eid.remove(position);
                        list_chaosong_name.remove(position);
                        mChaoSongAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


    }
    @Override
    public void getType(List<SettlementTypeBean> list_yuyue) {
        System.out.println();
        this.list_yuyue=list_yuyue;
        showYuYueTypeDialog();
    }

    @Override
    public void submitSuccess(String message,String state) {
        hideLoading();
        showtoast(message);
        finish();
    }

    @Override
    public void submitError(String message,String state) {
        hideLoading();
        showError(message,state);
    }

    /**
     * The picker is built only once, from the first non-empty type list, and is reused after that.
     * A null list does nothing and an empty list only shows a toast.
     */
    public void showYuYueTypeDialog() {
        if (mPopListHelper1==null){
            if (list_yuyue==null) return;
            if (list_yuyue.size()==0){
                showtoast("暂无结算类型");
                return;
            }
            List<String> list=new ArrayList<>();
            for (int i=0;i<list_yuyue.size();i++){
                list.add(list_yuyue.get(i).getType_name());
            }
            // The chosen index maps straight into list_yuyue, because the names were added in the
            // same order.
            mPopListHelper1 = new PopListHelper(context, list, (index, str) -> {
                SettlementTypeBean bean=list_yuyue.get(index);
               type=bean.getId()+"";
                tv_type.setText(bean.getType_name());
            });
        }
            mPopListHelper1.show(mActivity);
    }
    /**
     * The date popup is created on first use; the text it confirms goes into tv_time, and submit
     * reads that field.
     */
    private void timePopup() {
        if (mPopDateHelperYMDHM1 == null) {
            mPopDateHelperYMDHM1 = new PopDateHelperYM(context);
            mPopDateHelperYMDHM1.setOnClickOkListener(new PopDateHelperYM.OnClickOkListener() {
                @Override
                public void onClickOk(String dateTime) {
                    tv_time.setText(dateTime);
                }
            });

        }
        mPopDateHelperYMDHM1.show(mActivity);
    }
    /**
     * Sets up the picture row. A tap on the last tile opens the source chooser unless nine
     * pictures are already there, because size minus one equal to 9 means nine real entries.
     */
    public void initAdapter_Pic() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(context);
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(mLayoutManager1);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (i == list_pic.size() - 1) {//最后一个
                    if (list_pic.size() - 1 == 9) {
                        showtoast("最多9张");
                    } else {
                        selectFromGalleryAndCapture();
                    }
                }
            }
        });
        // A delete tap removes that picture string; it never reaches the placeholder, since the
        // last tile hides its delete button.
        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        list_pic.remove(position);
                        mQuickAdapter_pic.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
    public void selectFromGalleryAndCapture() {
        // Index 0 opens the camera and any other choice opens the album.
        String[] items = {"拍照", "图库选择"};
        OptionsPopupDialog.newInstance(context, items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    takePhotoWithAlbum(REQUEST_CODE_TAKE_CAMERA);
                } else {
                    takePhotoWithAlbum(REQUEST_CODE_OPEN_ALBUM);
                }
            }
        }).show();

    }

    /**
     * A new manager is created on each call, so later result and permission callbacks go to the
     * most recent one. Both branches hand the chosen file and its URI path to preUpload, and
     * failure callbacks do nothing.
     */
    public void takePhotoWithAlbum(int REQUEST_CODE) {
        takePictureManager = new TakePictureManager(this);
        switch (REQUEST_CODE) {
            case REQUEST_CODE_TAKE_CAMERA: //调用摄像头
                takePictureManager.startTakeWayByCarema();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isCrop, File imgFile, Uri imgUri) {
                        // 拍照后得到的图片文件
                        preUpload(imgFile, imgUri.getPath());
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {
                    }
                });
                break;
            case REQUEST_CODE_OPEN_ALBUM: //调用图库
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isCrop, File imgFile, Uri imgUri) {
                        //从图库选取的图片文件
                        preUpload(imgFile, imgUri.getPath());
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {
                    }
                });
                break;
        }
    }


    /**
     * Shows loading and then uploads. Files over 1,000,000 bytes are compressed first, and the
     * compressed file is uploaded. Loading is hidden on a compression error or in the upload
     * callbacks.
     */
    public void preUpload(File file, String url) {
        showLoading();
        if (file.length() > 1000000) {
            Luban.compress(context, file).launch(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    uploadPic(file, url);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    showtoast("压缩失败");
                }
            });
        } else {
            uploadPic(file, url);

        }

    }

    /**
     * Reads the bytes at the URI path into a Base64 string kept in pick_pic, with any read error
     * only printed. The file is then sent as a multipart part named "pic" with type image/png, and
     * the server's returned string is shown as a new picture.
     */
    public void uploadPic(File file, String url) {
        InputStream is = null;
        try {
            is = new FileInputStream(url);
            // available() sets the buffer size, and a single read fills it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
            pick_pic.add(base64);
            Log.e("pic result", "" + pick_pic.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The upload uses the file object, which may be the compressed copy, not the path that was
        // read above.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("pic", file.getName(), photoRequestBody);
        ApiClient.getApis_Mine().uploadFile(photo).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                hideLoading();
                uploadSuccess(data);
            }

            @Override
            public void onFailure(int error, String msg) {
                hideLoading();
                showtoast("图片上传失败");
            }
        });
    }
    /**
     * Inserts at size minus one, so the new picture goes just before the placeholder and the "add"
     * tile stays last.
     */
    private void uploadSuccess(String url) {
        list_pic.add(list_pic.size() - 1, url);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    /**
     * Draws the last position as the camera tile with no delete button, and every other position
     * as a loaded image with a clickable delete.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, iv);
                helper.setVisible(R.id.del, true)
                        .addOnClickListener(R.id.del);
            }
        }
    }
    /**
     * Approver tiles show the person's head image and name, and the last position is the plain
     * "add" tile with an empty name.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepartmentBean.DataBean item) {
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), iv);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, item.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }
    /**
     * Copy-recipient tiles use pic and realname from the department bean, with the same
     * placeholder handling as the approver tiles.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView iv = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getPic(), iv);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, item.getRealname())
                        .addOnClickListener(R.id.del);
            }

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for these two request codes are forwarded to the picture manager, which by then
        // must have been created by takePhotoWithAlbum.
        if (requestCode == 101 || requestCode == 102) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, intent);
        }
        String json;
        List<NewDepartmentBean.DataBean> list;
        // The approver picker leaves its result as JSON under the preference key "chaosongren";
        // the key is cleared after each use so a stale choice is not read again.
        if (requestCode == 111) {
            json = AppContext.getPreUtils().getString("chaosongren", "");
            list = new Gson().fromJson(json, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            if (list == null || list.size() == 0) return;
            // Only the first picked person is checked against the copy recipients' user ids; a
            // match shows a toast and drops the whole result.
            if (list_chaosong_string.contains(list.get(0).getUser_id())) {
                showtoast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Each person is inserted just before the placeholder, and their user id, name and
                // employee id are appended to the parallel lists at the matching index.
                list_chaosongren.add(list_chaosongren.size() - 1, list.get(i));
                list_chaosongren_string.add(list.get(i).getUser_id());
                list_chaosongren_name.add(list.get(i).getName());
                Log.i("抄送人姓名", "   审批人id" + list_chaosongren_string.get(i));
                list_chaosongren_eid.add(list.get(i).getEmployee_id());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }

        // The copy-recipient picker uses the same preference key but a different bean type.
        if (requestCode == 222) {

            json = AppContext.getPreUtils().getString("chaosongren", "");

            List<Department.DepartmentBean> picked = new Gson().fromJson(json, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());

            if (picked == null || picked.size() == 0) return;

            // The first picked person is rejected when already an approver, or when their uid
            // equals the current user's own uid from getUid.
            if (list_chaosongren_string.contains(picked.get(0).getUid())) {

                showtoast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            if (getUid().equals(picked.get(0).getUid())) {
                showtoast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }

            for (int i = 0; i < picked.size(); i++) {
                // Inserts before the placeholder and appends the uid, real name and employee id so
                // the four lists stay aligned.
                list_chaosong.add(list_chaosong.size() - 1, picked.get(i));
                list_chaosong_string.add(picked.get(i).getUid());
                list_chaosong_name.add(picked.get(i).getRealname());
                list_chaosong_eid.add(picked.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");

        }
    }
    /**
     * Permission results are passed to the picture manager, which asked for them while starting
     * the camera or album.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
