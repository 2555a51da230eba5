/*
 * Collects a shift-swap request and posts it to the server. The user's name and the swap date come
 * from the logged-in user and the launching intent. A calendar popup fills the swap date and an
 * optional payback date, a people picker (request 222) sets the swap partner, and a department
 * picker (request 111) adds approvers through a shared preference holding JSON. The picture list
 * and the approver list each end with a null placeholder drawn as an "add" tile, so every index
 * check treats the last slot as that tile. bindClick validates the form and sends it with the
 * uploaded picture URLs and the approver user ids.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import android.Manifest;
import android.app.Activity;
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
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.view.MenuItem;
import com.cyveren.yunclient.ui.view.SwitchButton;
import com.cyveren.yunclient.ui.view.renzi.PopScheduleCalendar;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请换班
 */

public class ApplyScheduleActivity  extends TakePhotoActivity implements MenuItem.MenuClick {
    /**
     * These fields are package-visible so the generated binder can assign them from the layout
     * after setContentView.
     */
    MenuItem mMenuName;
    MenuItem mMenuNameSchedule;
    MenuItem mMenuDate;
    SwitchButton mSwitch;
    MenuItem mMenuDate2;
    EditText mContent;
    RecyclerView mRecyclerviewPic;

    //抄送人
    RecyclerView mRecy_chaorongren;

    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Holds uploaded picture URLs followed by one trailing null placeholder, added in
     * initAdapter_Pic; QuickAdapter_Pic is built on this same list.
     */
    List<String> list_pic = new ArrayList<>();

    /**
     * Created on the first date tap and reused for both date rows; its OK listener is replaced on
     * each open.
     */
    private PopScheduleCalendar mPopScheduleCalendar;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_schedule);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("申请换班");
        initPreData();
        initAdapter_Pic();
        initAdapter_chaosongren();

        // The name row gets no listener and is display-only; the partner row and both date rows
        // route their taps to click().
        mMenuNameSchedule.setMenuClick(this);
        mMenuDate.setMenuClick(this);
        mMenuDate2.setMenuClick(this);
        mSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // The payback row is shown only while the switch is on, and bindClick requires its
                // date only in that case.
                mMenuDate2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initPreData() {
        // The name comes from the stored user info and the date from the "date" extra; a missing
        // value shows a toast and finishes.
        String name = AppContext.getInstance().getUserInfo().getRealname();
        String date = getIntent().getStringExtra("date");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(date)) {
            showToast("缺少数据");
            finish();
        }
        mMenuName.setSubText(name);
        mMenuDate.setSubText(date);
    }

    @Override
    public void click(MenuItem item) {
        // Rows are told apart by view id; the tag passed to initPop (1 or 2) decides which date
        // row the popup fills.
        switch (item.getId()) {
            case R.id.menuDate:
                initPop(item, 1);
                break;
            case R.id.menuDate2:
                initPop(item, 2);
                break;
            case R.id.menuNameSchedule:
                // The partner picker receives the swap date as "date", so a swap date must exist
                // first; its result arrives as request 222.
                if (TextUtils.isEmpty(mMenuDate.getSubText())) {
                    showToast("请选择换班日期");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("date", mMenuDate.getSubText());
                gotoActivityForResult(SchedulePeopleActivity.class, 222, bundle);
                break;
        }
    }

    private void initPop(MenuItem item, int tag) {
        if (mPopScheduleCalendar == null) {
            mPopScheduleCalendar = new PopScheduleCalendar(mContext, getUid());
        }
        // The listener is set on every open so that it captures the tag of the row just tapped.
        mPopScheduleCalendar.setOnClickOkListener(new PopScheduleCalendar.OnClickOkListener() {
            @Override
            public void onClickOk(String date) {
                if (tag == 1) {
                    // Only dates after today are accepted. A new swap date clears the partner and
                    // resets the approvers to the placeholder alone, because the partner was
                    // picked for the old date.
                    if (TimeUtils.isDayAfterToday(date)) {
                        mMenuDate.setSubText(date);
                        mMenuNameSchedule.setSubText("");
                        mMenuNameSchedule.setHideId("");
                        mMenuNameSchedule.setHideId2("");
                        list_chaosongren.clear();
                        list_chaosongren_string.clear();
                        list_chaosongren_eid.clear();
                        list_chaosongren.add(null);
                        mChaoAdapter.notifyDataSetChanged();
                    } else {
                        showToast("只能更换今日之后的班次");
                    }
                } else if (tag == 2) {
                    if (TimeUtils.isDayAfterToday(date)) {
                        mMenuDate2.setSubText(date);
                    } else {
                        showToast("只能选择今日之后的班次");
                    }
                }
            }
        });
        mPopScheduleCalendar.show(item);
    }

    public void bindClick(View v) {
        // Checks run in order (partner, swap date, payback date when switched on, at least one
        // approver); the first failure shows a toast and stops.
        if (TextUtils.isEmpty(mMenuNameSchedule.getHideId())) {
            showToast("请选择换班人");
            return;
        }
        if (TextUtils.isEmpty(mMenuDate.getSubText())) {
            showToast("请选择换班日期");
            return;
        }
        if (mSwitch.isChecked() && TextUtils.isEmpty(mMenuDate2.getSubText())) {
            showToast("请选还班日期");
            return;
        }

        // This list holds only user ids with no placeholder, so a size of zero means no approver
        // has been chosen.
        if (list_chaosongren_string.size() == 0) {     //审批人必选
            showToast("请选择审批人");
            return;
        }

        showLoadingDialog();
        // Every value is sent as a string. start_time and change_date both carry the swap date;
        // is_payback is "1" when the switch is on and "2" otherwise, with payback_time empty when
        // off.
        Map<String, String> map = new HashMap<>();
        map.put("uid", getUid());
        map.put("start_time", mMenuDate.getSubText());
        // be_uid carries the partner row's hidden id, which onActivityResult sets from the
        // partner's eid.
        map.put("be_uid", mMenuNameSchedule.getHideId());
        map.put("change_date", mMenuDate.getSubText());
        map.put("is_payback", (mSwitch.isChecked() ? 1 : 2) + "");
        map.put("payback_time", mSwitch.isChecked() ? mMenuDate2.getSubText() : "");
        map.put("reason", mContent.getText().toString().trim());
        // Picture URLs and approver user ids are each joined into one string by
        // CommonUtil.list2Str.
        map.put("pics", CommonUtil.list2Str(list_pic));
        map.put("check_uids", CommonUtil.list2Str(list_chaosongren_string));

        map.put("cid", AppContext.getInstance().getCid());
        ApiClient.getApis_Renzi().postSchedule(map).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String msg) {
                // On success the loading dialog closes, RESULT_OK goes back to the caller and the
                // screen finishes.
                showToast(msg);
                dismissLoadingDialog();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 is handled whatever the resultCode: the picker's choices are read as a JSON
        // list from the "chaosongren" preference, and a missing or empty list adds nothing.
        if (requestCode == 111) {
            String s = AppContext.getPreUtils().getString("chaosongren", "");
            Type type = new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType();
            List<NewDepartmentBean.DataBean> chaosongrens = new Gson().fromJson(s, type);
            if (chaosongrens == null || chaosongrens.size() == 0) { //不选审批人
                return;
            }
            for (int i = 0; i < chaosongrens.size(); i++) {
                // Each pick is inserted before the trailing placeholder; for example [partner,
                // null] with one pick A becomes [partner, A, null]. Its user id and employee id
                // are appended to the two parallel lists.
                list_chaosongren.add(list_chaosongren.size() - 1, chaosongrens.get(i));
                list_chaosongren_string.add(chaosongrens.get(i).getUser_id());
                //选部门
                list_chaosongren_eid.add(chaosongrens.get(i).getEmployee_id());
            }

            mChaoAdapter.notifyDataSetChanged();
            // The preference is cleared so a later return from the picker does not add the same
            // people again.
            AppContext.getPreUtils().remove("chaosongren");
            return;

        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // The partner arrives as a Serializable Department.DepartmentBean in the "data" extra;
            // it is copied into a list bean, and all earlier approvers are dropped.
            if (data == null) {
                return;
            }
            Department.DepartmentBean data_one = (Department.DepartmentBean)data.getSerializableExtra("data");   //新部门
            NewDepartmentBean.DataBean bean = new NewDepartmentBean.DataBean();
            if (data_one == null) {
                return;
            }
            setData(data_one, bean);
            mMenuNameSchedule.setSubText(data_one.getName());
            // The hidden id holds the partner's eid, which is sent as be_uid; hideId2 holds the
            // partner's uid.
            mMenuNameSchedule.setHideId(data_one.getEid());
            mMenuNameSchedule.setHideId2(data_one.getUid());
            list_chaosongren.clear();
            list_chaosongren_string.clear();
            list_chaosongren_eid.clear();

            list_chaosongren.add(null);
            // The partner becomes the first approver, with its delete button hidden. Its uid goes
            // into the ids sent as check_uids, but no employee id is added, so the eid list is one
            // shorter than the approver list while a partner is set.
            bean.setCanDel(false);
            bean.setRealname(data_one.getName());
            list_chaosongren.add(list_chaosongren.size() - 1, bean);

            list_chaosongren_string.add(data_one.getUid());
            mChaoAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Copies the display and id fields from the picker's model into the approver list model; the
     * caller sets the real name separately.
     */
    private void setData(Department.DepartmentBean bean, NewDepartmentBean.DataBean b) {
        b.setName(bean.getName());
        b.setHead(bean.getHead());
        b.setUser_id(bean.getUser_id());
        b.setEmployee_id(bean.getEmployee_id());
        b.setLayoutType(bean.getLayoutType());
        b.setPic(bean.getPic());
        b.setDname(bean.getDname());
        b.setPname(bean.getPname());
    }

    @Override
    protected void uploadSuccess(String url) {
        list_pic.add(list_pic.size() - 1, url);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    public void initAdapter_Pic() {
        //设置样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(layoutManager);
        //分割线
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        //初始化adapter
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        //设置item点击事件
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the placeholder tile opens the picker. size() - 1 is the picture count, so
                // with 9 pictures a tenth is refused.
                if (position == list_pic.size() - 1) { //添加图片
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                        return;
                    }
                    checkPermissions();
                }
            }
        });
        //删除监听
        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // The delete button is hidden on the placeholder, so the position removed is
                    // always a picture.
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * 读写权限
     */
    private void checkPermissions() {
        // From API 30, without all-files access the user is sent to that setting and nothing else
        // happens. Otherwise storage must be mounted, and the write and camera permissions must
        // both be granted before the gallery/camera picker opens.
        if(Build.VERSION.SDK_INT >= 30 && !Boolean.valueOf(Environment.isExternalStorageManager())) {
            Utils.goManagerFileAccess(this);
        } else if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
        } else {
            int writePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
            if (writePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                selectFromGalleryAndCapture();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CODE);
                // A progress dialog stays up while the system prompt is open;
                // onRequestPermissionsResult dismisses it when both permissions are granted.
                DialogUtils.showRetestProgress(mContext,2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //权限均已授予
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();          //启动相机
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }


    /************************  抄送人  *****************************/
    ChaoAdapter mChaoAdapter;
    /**
     * Approver beans in display order, with the partner first when set and a trailing null
     * placeholder.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    /**
     * Employee ids of the approvers added through the picker, passed back to it as "selected"; the
     * partner is never in this list.
     */
    public List<String> list_chaosongren_eid = new ArrayList<>();
    /**
     * User ids in the same order as the beans minus the placeholder; these are sent as check_uids.
     */
    List<String> list_chaosongren_string = new ArrayList<>();


    public void initAdapter_chaosongren() {
        //设置样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(layoutManager);
        //分割线
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        //初始化adapter
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        //设置item点击事件
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (position == list_chaosongren.size() - 1) { //添加审批人
                    Bundle bundle = new Bundle();
                    // Opens the department picker in approver mode and passes the current employee
                    // ids as "selected"; the picks come back through the preference read for
                    // request 111.
                    bundle.putString("type", "10");
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isApprove", true);   //是审批
                    bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
                    gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
                }
            }

            @Override  //列表框的删除
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // The id list and the bean list share positions. The eid list lags by one
                    // while a partner is set: with [partner, A, null] and eids [A], deleting A at
                    // position 1 removes eid index 0.
                    list_chaosongren_string.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                    list_chaosongren.remove(position);
                    //去掉部门名选择
                    if (!TextUtils.isEmpty(mMenuNameSchedule.getHideId())) {
                        list_chaosongren_eid.remove(position - 1);
                    } else {
                        list_chaosongren_eid.remove(position);
                    }
                }
            }
        });
    }


    /**
     * Shares list_chaosongren as its data, so changes to that list show after
     * notifyDataSetChanged.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {

        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepartmentBean.DataBean item) {
            // The last position is always the null placeholder and shows the add icon with no name
            // and no delete button.
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), imageView);
                // Other rows show a round avatar from head, with delete visible only when canDel
                // is set; the delete click is registered so onItemChildClick receives it.
                helper.setVisible(R.id.del, item.isCanDel())
                        .setText(R.id.name, item.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Same pattern as ChaoAdapter: the last slot is the camera tile, and every other slot
            // loads its URL and can be deleted.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, imageView);
                helper.setVisible(R.id.del, true)
                        .addOnClickListener(R.id.del);
            }
        }
    }
}
