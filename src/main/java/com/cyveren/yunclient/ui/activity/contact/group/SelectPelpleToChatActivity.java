/*
 * Lets the user pick colleagues from a department tree and create a group chat with them. Each
 * instance shows one department level: getData loads that level's sub-departments (layout type 2)
 * and staff (layout type 1), and tapping a department row opens another instance for it. The
 * running selection lives in the app-wide list held by AppContext, so every open level reads and
 * edits the same picks. Submitting calls createGroup, which loads up to four avatars through
 * load1–load4; mergeAndUpload merges them once the needed slots are filled and uploads the image,
 * then endCreate creates the group, opens the chat and posts FinishPass(-1) so every open instance
 * closes.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.ImageUtil;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPelpleToChatActivity extends BaseActivity {
    private static final String AVATAR_URL = "http://img.avatar-host.example/serverimages/";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.num)
    TextView mNums;
    /**
     * Bound to list_data at creation; getData later swaps in a fresh list through setNewData.
     */
    QuickAdapter mAdapter;
    List<Department.DepartmentBean> list_data = new ArrayList<>();
    /**
     * Department id of this level, read from the "id" extra; 0 (no extra) marks the top level,
     * where the company id is also sent.
     */
    private int pid = 0;
    /**
     * Points at the shared AppContext list; it is re-pointed whenever that list is replaced, as
     * removeOne and getDepartmentInfos do.
     */
    private List<Department.DepartmentBean> selected;
    /**
     * True when the parent department was fully ticked; rows are then shown ticked and user
     * toggles on them are undone.
     */
    private boolean pageAllSelected;
    /**
     * Avatar slots filled asynchronously by load1–load4 and cleared once mergeAndUpload has merged
     * them.
     */
    private Bitmap bitmap1, bitmap2, bitmap3, bitmap4;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_people_2_chat);
        // Registered here so close() receives FinishPass events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择联系人");
        Intent intent = getIntent();
        pid = intent.getIntExtra("id", 0);
        pageAllSelected = intent.getBooleanExtra("pageAllSelected", false);

        // Kept invisible until getData's callback shows it, on success or failure.
        mRecyclerView.setVisibility(View.INVISIBLE);
        initAdapter();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume because a deeper level or the search screen may have changed the
        // shared list while this screen was paused.
        selected = AppContext.getInstance().getList_selected();
        // A null shared list is treated as empty so size checks and updateNums work.
        if (selected == null) selected = new ArrayList<>();
        updateNums(selected);
    }

    public void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter(list_data));
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
        // One listener serves both row types, told apart by the clicked child view and the item's
        // layout type.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Department.DepartmentBean item = mAdapter.getData().get(position);
                if (view.getId() == R.id.cell && item.getLayoutType() == 2) {
                    Bundle bundle = new Bundle();
                    // The department id is a string parsed to int; a non-numeric id throws
                    // NumberFormatException.
                    bundle.putInt("id", Integer.parseInt(item.getId()));
                    bundle.putSerializable("selected", (Serializable) selected);
                    // A fully ticked parent forces the child level to fully ticked; otherwise the
                    // department's own allSelected flag, set by getDepartmentInfos, decides.
                    bundle.putBoolean("pageAllSelected", pageAllSelected ? pageAllSelected : item.isAllSelected());
                    gotoActivity(SelectPelpleToChatActivity.class, bundle);

                } else if (view.getId() == R.id.content && item.getLayoutType() == 1) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                    // The click arrives on the row's content view, so the checkbox is toggled by
                    // hand here.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (pageAllSelected) {

                        // Toggling a second time restores the box, so under a fully ticked parent
                        // a staff row's state and the selection stay unchanged.
                        checkBox.setChecked(!checkBox.isChecked());

                    } else {
                        // The current user's row is also toggled back and shown gray; endCreate
                        // adds the current user to the members separately.
                        if (getUid().equals(item.getUid())) {
                            checkBox.setChecked(!checkBox.isChecked());
                            checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
                        } else {
                            // The box's new state decides whether the person is added to or
                            // removed from the shared selection.
                            if (checkBox.isChecked()) {
                                addOne(item);
                            } else {
                                removeOne(item);
                            }
                            updateNums(selected);
                        }

                    }
                }
            }
        });


    }

    public void getData() {
        showLoadingDialog();
        // The company id is sent only at the top level (pid 0); deeper levels send an empty string
        // and rely on pid.
        String cid = pid == 0 ? AppContext.getInstance().getCid() : "";

        ApiClient.getApis_Contact().getListDepartment(cid, pid + "").enqueue(new MyCallback<Department>() {
            @Override
            public void onSuccess(Department data, String msg) {
                // A fresh list is built each load and handed to the adapter through setNewData.
                list_data = new ArrayList<>();

                List<Department.DepartmentBean> dlis = data.getDlis();
                List<Department.DepartmentBean> duser = data.getDuser();


                /**
                 * 标记已选
                 */
                if (pageAllSelected) {//父页面全选
                    for (Department.DepartmentBean bean : dlis) {
                        // A department counts as ticked only if its num parses to non-zero: "5"
                        // gives true, "0" or empty gives false; a non-numeric num throws.
                        bean.setChecked(TextUtils.isEmpty(bean.getNum()) ? false : (Integer.parseInt(bean.getNum()) != 0));
                    }
                    for (Department.DepartmentBean bean : duser) {
                        bean.setChecked(true);
                    }
                } else {
                    // Without a fully ticked parent, only staff rows are ticked, by uid match
                    // against earlier picks; department rows keep the checked flag they came with.
                    if (selected != null && duser.size() > 0) {
                        for (int i = 0; i < selected.size(); i++) {
                            Department.DepartmentBean item = selected.get(i);//之前选好的联系人
                            for (Department.DepartmentBean bean : duser) {//当前联系人
                                if (item.getUid().equals(bean.getUid())) {
                                    bean.setChecked(true);
                                }
                            }
                        }
                    }
                }


                /**
                 * 重新对list_data赋值
                 */
                for (int i = 0; i < dlis.size(); i++) {
                    Department.DepartmentBean bean = dlis.get(i);
                    // Departments go first with type 2, then staff with type 1; these ids match
                    // the addItemType calls in QuickAdapter.
                    bean.setLayoutType(2);
                    list_data.add(bean);
                }
                for (int i = 0; i < duser.size(); i++) {
                    Department.DepartmentBean bean = duser.get(i);
                    bean.setLayoutType(1);
                    list_data.add(bean);
                }

                mAdapter.setNewData(list_data);

                mRecyclerView.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the list is still shown, so the adapter's empty view appears.
                mRecyclerView.setVisibility(View.VISIBLE);
                showRequestError(errCode, errMsg);
            }
        });
    }

    /**
     * Routed by view id. The search entry passes the current picks and uses request code 111,
     * which onActivityResult checks.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                createGroup();
                break;
            case R.id.root_search:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selected", (Serializable) selected);
                gotoActivityForResult(SearchPelpleToChatCreateActivity.class, 111, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 开始创建群聊
     */
    public void createGroup() {
        // Needs at least two picks besides the current user, since addOne never stores the current
        // user.
        if (selected.size() < 2) {
            showToast("至少选择2名成员");
            return;
        }
        // The loading dialog stays up through avatar loading and upload and is dismissed in
        // endCreate's success callback.
        showLoadingDialog();
       // getPre4Pic returns the current user's picture plus up to three picks, so with two or more
       // picks this has 3 or 4 entries: 2 picks give 3 entries, 5 picks give 4.
       final List<String> pre4 = getPre4Pic(selected);

        // Each loadN fills its own slot asynchronously and calls mergeAndUpload; the merge runs
        // once the last needed slot is filled, in whatever order the loads finish.
        switch (pre4.size()) {
            case 2:
                load1(AVATAR_URL + pre4.get(0));
                load2(AVATAR_URL + pre4.get(1));
                break;
            case 3:
                load1(AVATAR_URL + pre4.get(0));
                load2(AVATAR_URL + pre4.get(1));
                load3(AVATAR_URL + pre4.get(2));
                break;
            case 4:
                load1(AVATAR_URL + pre4.get(0));
                load2(AVATAR_URL + pre4.get(1));
                load3(AVATAR_URL + pre4.get(2));
                load4(AVATAR_URL + pre4.get(3));
                break;

        }
    }

    /**
     * Joins real names with commas, e.g. [A, B] gives "A,B"; a null or empty list returns the
     * default name.
     */
    public String getGroupName(List<Department.DepartmentBean> list) {
        String name = "群消息";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Department.DepartmentBean item = list.get(i);
                if (i == 0) {
                    name = item.getRealname();
                } else {
                    name += ("," + item.getRealname());
                }
            }
        }
        return name;
    }

    /**
     * Joins uids with commas, e.g. uids 7 and 9 give "7,9"; a null or empty list returns "".
     */
    public String getGroupMembers(List<Department.DepartmentBean> list) {
        String name = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Department.DepartmentBean item = list.get(i);
                if (i == 0) {
                    name = item.getUid();
                } else {
                    name += ("," + item.getUid());
                }
            }
        }
        return name;
    }

    /**
     * 单选
     */
    public void addOne(Department.DepartmentBean bean) {
        // Skips the current user and any uid already present; otherwise appends to the shared list
        // in place. The shared list must be non-null because it is iterated directly.
        boolean exist = false;
        if (getUid().equals(bean.getUid())) {//当前用户
            return;
        }
        for (Department.DepartmentBean item : AppContext.getInstance().getList_selected()) {
            if (item.getUid().equals(bean.getUid())) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            AppContext.getInstance().getList_selected().add(bean);
            selected = AppContext.getInstance().getList_selected();
        }


    }

    /**
     * Builds a new list without every entry carrying this uid, so duplicates are dropped too, and
     * installs it in AppContext.
     */
    public void removeOne(Department.DepartmentBean bean) {
        List<Department.DepartmentBean> list = new ArrayList<>();
        for (Department.DepartmentBean item : AppContext.getInstance().getList_selected()) {
            if (!bean.getUid().equals(item.getUid())) {
                list.add(item);
            }
        }

        AppContext.getInstance().setList_selected(list);
        // Re-pointed because the old list is no longer the shared one.
        selected = AppContext.getInstance().getList_selected();
    }

    /**
     * select is the box's new state, and pid is the department id, which shadows the field.
     * Departments whose local num is empty or 0 are unticked without a request, with a toast only
     * when ticking.
     */
    public void getDepartmentInfos(final CheckBox checkBox, final boolean select, final String pid, final Department.DepartmentBean item) {
        if (TextUtils.isEmpty(item.getNum()) ? true : (Integer.parseInt(item.getNum()) == 0)) {
            if (select) {
                showToast("该部门无人员");
            }
            checkBox.setChecked(false);
            return;
        }

        String cid = AppContext.getInstance().getCid();
        showLoadingDialog();
        ApiClient.getApis_Contact().groupDepartmentPic(cid, pid).enqueue(new MyCallback<Group>() {
                         @Override
                         public void onFailure(int errCode, String errMsg) {
                             showRequestError(errCode, errMsg);

                             // Reverts the box to its state before the user's tap.
                             checkBox.setChecked(!checkBox.isChecked());
                         }

                         @Override
                         public void onSuccess(Group data, String msg) {
                             dismissLoadingDialog();

                             // The server sends parallel comma-separated strings, where index i of
                             // each describes one member: uids "3,8", names "A,B" and heads
                             // "a.png" give the second member an empty head.
                             String uids[] = data.getUids().split(",");
                             String heads[] = data.getHeads().split(",");
                             String names[] = data.getNames().split(",");

                             // The isEmpty checks matter because splitting an empty string yields
                             // one empty element, so the length checks alone would pass.
                             if (TextUtils.isEmpty(data.getUids()) || TextUtils.isEmpty(data.getHeads())
                                     || uids.length == 0 || heads.length == 0
                                     ) {
                                 checkBox.setChecked(false);
                                 if (select) {

                                     showToast("该部门无人员");
                                 }
                             } else {

                                 // Uid and name counts must match; heads may be shorter and are
                                 // padded with "".
                                 if (uids.length == names.length) {

                                     if (select) {
                                         // Each member goes through addOne, so the current user
                                         // and already-picked uids are skipped.
                                         for (int i = 0; i < uids.length; i++) {
                                             Department.DepartmentBean bean = new Department.DepartmentBean();
                                             bean.setPid(pid);
                                             bean.setRealname(names[i]);
                                             bean.setUid(uids[i]);
                                             if (heads.length > i) {
                                                 bean.setHead(heads[i]);
                                             } else {
                                                 bean.setHead("");
                                             }
                                             addOne(bean);
                                         }
                                     } else {
                                         // Unticking removes every pick whose uid belongs to this
                                         // department, including people ticked individually, and
                                         // replaces the shared list.
                                         if (selected != null && selected.size() > 0) {
                                             List<Department.DepartmentBean> list = new ArrayList<>();
                                             for (Department.DepartmentBean item : selected) {
                                                 if (existUid(uids, item.getUid())) {
                                                 } else {
                                                     list.add(item);
                                                 }
                                             }
                                             AppContext.getInstance().setList_selected(list);
                                             selected = list;
                                         }


                                     }
                                     // Stored on the item so re-binding keeps the box state;
                                     // allSelected is what a tap into this department passes on as
                                     // pageAllSelected.
                                     item.setChecked(select);
                                     item.setAllSelected(checkBox.isChecked());

                                     updateNums(selected);
                                 } else {
                                     showToast("数据异常");
                                     checkBox.setChecked(false);
                                 }


                             }

                         }

                         /**
                          * 判断uid是否存在uids里
                          */
                         public boolean existUid(String[] uids, String uid) {
                             for (String item : uids) {
                                 if (uid.equals(item)) {
                                     return true;
                                 }
                             }
                             return false;
                         }
                     }

        );
    }

    /**
     * The count is the size of the list only; the current user, who is never stored there, is not
     * included.
     */
    public void updateNums(List<Department.DepartmentBean> list) {
        String nums;
        nums = list.size() + "";
        mNums.setText(nums + "人");
    }


    /**
     * Layout type 1 is a staff row and type 2 a department row, matching the setLayoutType calls
     * in getData.
     */
    class QuickAdapter extends BaseMultiItemQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public QuickAdapter(List data) {
            super(data);
            addItemType(1, R.layout.item_select_people_chat_people);
            addItemType(2, R.layout.item_select_people_chat_department);
        }


        @Override
        protected void convert(BaseViewHolder helper, final Department.DepartmentBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    /**
                     *  人员
                     */
                    ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), (ImageView) helper.getView(R.id.head));
                    // A null or empty type becomes "" so the contains check below works.
                    if (TextUtils.isEmpty(item.getType())) item.setType("");
                    CheckBox checkBox1 = (CheckBox) helper.getView(R.id.checkbox);
                    // The current user's box only gets the gray drawable; its checked state is not
                    // set from the item.
                    if (getUid().equals(item.getUid())) {
                        checkBox1.setButtonDrawable(R.mipmap.icon_checkbox_gray);
                    } else {
                        checkBox1.setButtonDrawable(R.drawable.radio_check);
                        // Rows are recycled, so every other staff box has its checked state set
                        // again on each bind.
                        checkBox1.setChecked(item.isChecked());
                    }
                    helper.setText(R.id.name, item.getRealname())
                            .setText(R.id.admin, item.getType())
                            .setVisible(R.id.admin, item.getType().contains("管理员"))
                            .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(), item.getPname()))
                            .addOnClickListener(R.id.content);

                    break;
                case 2:
                    /**
                     * 部门
                     */
                    final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                    helper.setText(R.id.name, item.getName())
                            .setText(R.id.num, "(" + item.getNum() + "人)")
                            .setChecked(R.id.checkbox, item.isChecked())
                            .addOnClickListener(R.id.cell)
                            .setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Ignores changes not made by a touch, such as setChecked
                                    // during binding or reverts in getDepartmentInfos, so only a
                                    // real tap starts a request.
                                    if (!buttonView.isPressed()) {
                                        return;
                                    }
                                    if (pageAllSelected) {
                                        // Under a fully ticked parent the tap is reverted; this
                                        // setChecked is not pressed, so it does not recurse.
                                        checkBox.setChecked(!isChecked);
                                    } else {
                                        getDepartmentInfos(checkBox, isChecked, item.getId(), item);
                                    }
                                }
                            });
                    break;
                default:

            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used for the search screen in bindClick.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            selected = AppContext.getInstance().getList_selected();
            if (selected == null) selected = new ArrayList<>();
            // An OK result from the search screen goes straight to group creation using the
            // updated shared list.
            createGroup();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass event) {
        // endCreate posts -1, so every instance of this screen in the stack finishes after the
        // group is created; other values are ignored.
        if (event.getClose() == -1) {
            finish();
        }
    }

    /**
     * Loads the URL as a bitmap into slot 1; on failure the bundled default portrait is used, so
     * the merge can still complete.
     */
    public void load1(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap1 = resource;
                        mergeAndUpload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        bitmap1 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_morentouxiang);
                        mergeAndUpload();
                    }
                });
    }

    /**
     * Same pattern as load1, filling slot 2.
     */
    public void load2(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap2 = resource;
                        mergeAndUpload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_morentouxiang);
                        mergeAndUpload();
                    }
                });
    }

    /**
     * Same pattern as load1, filling slot 3.
     */
    public void load3(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap3 = resource;
                        mergeAndUpload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        bitmap3 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_morentouxiang);
                        mergeAndUpload();
                    }
                });
    }

    /**
     * Same pattern as load1, filling slot 4.
     */
    public void load4(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap4 = resource;
                        mergeAndUpload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        bitmap4 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_morentouxiang);
                        mergeAndUpload();
                    }
                });
    }

    public void mergeAndUpload() {
        Bitmap bitmap = null;
        // With exactly two picks, createGroup started three loads, so three slots are awaited;
        // with three or more picks it started four. Calls made before the last slot is filled fall
        // through with a null bitmap.
        if (selected.size() == 2 && bitmap1 != null && bitmap2 != null && bitmap3 != null) {
            bitmap = ImageUtil.mergeBitmaps(bitmap1, bitmap2, bitmap3);
        } else if (selected.size() >= 3 && bitmap1 != null && bitmap2 != null && bitmap3 != null && bitmap4 != null) {
            bitmap = ImageUtil.mergeBitmaps(bitmap1, bitmap2, bitmap3, bitmap4);
        }

        if (bitmap == null) {

            return;
        }
        // Slots are cleared after the merge, so later calls return early until new bitmaps arrive.
        bitmap1 = bitmap2 = bitmap3 = bitmap4 = null;

        // ImageUtil.saveBitmap returns a file path; the file is uploaded as the multipart field
        // "pic".
        File file = new File(ImageUtil.saveBitmap(mContext, bitmap));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ApiClient.getApis_Mine().uploadFile(MultipartBody.Part.createFormData("pic", file.getName(), requestFile)).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(final String data, String msg) {
                // The upload's response string is passed on as the group's picture.
                endCreate(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showRequestError(errCode, errMsg);
            }
        });
    }

    public void endCreate(String pic) {


        // The current user is put first: user 1 with picks 7 and 9 gives "1,7,9".
        String members = getUid() + "," + getGroupMembers(selected);
        ApiClient.getApis_Contact().groupCreate(getUid(), "群聊", members, pic).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                dismissLoadingDialog();
                // The response data and the fixed title "群聊" are handed to
                // RongIMUtil.startGroupChat.
                RongIMUtil.startGroupChat(mContext, data, "群聊");
                // Posted before finish so the other open levels of this screen close as well.
                EventBus.getDefault().post(new FinishPass(-1));
                finish();

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showRequestError(errCode, errMsg);
            }
        });
    }

    /**
     * The loop stops when i reaches 3, so at most three picks follow the user's own picture; each
     * pick's head is preferred and pic is used when head is empty.
     */
    private List<String> getPre4Pic(List<Department.DepartmentBean> list) {
        List<String> pic = new ArrayList<>();
        pic.add(AppContext.getInstance().getUserInfo().getPic());
        for (int i = 0; i < list.size() && i != 3; i++) {
            Department.DepartmentBean bean = list.get(i);
            pic.add(TextUtils.isEmpty(bean.getHead()) ? bean.getPic() : bean.getHead());
        }
        return pic;
    }
}
