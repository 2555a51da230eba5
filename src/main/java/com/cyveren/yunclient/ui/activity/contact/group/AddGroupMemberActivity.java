/*
 * Lets the user pick people department by department and add them to the group gid. Each instance
 * loads one department level, showing subdepartments first and then people in a two-type list.
 * People already in the group appear checked and cannot be changed. Picks live in AppContext's
 * shared list, so every nested instance sees the same selection. Tapping a department row opens a
 * child instance and passes gid, the group members and the all-selected flag down. Submitting,
 * directly or after the search screen returns OK, sends the joined uids and posts FinishPass(-1),
 * which makes every registered instance finish.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加群成员：按部门选人界面
public class AddGroupMemberActivity extends BaseActivity {

    /**
     * Both views are assigned by AddGroupMemberActivity_ViewBinding from rv_people and nums before
     * initData uses them.
     */
    RecyclerView mRecyclerView;
    TextView mNums;

    QuickAdapter mAdapter;
    /**
     * These are the rows shown: departments tagged layout type 2 come first, then people tagged
     * type 1. getData builds a new list object on each load and hands it to the adapter.
     */
    List<Department.DepartmentBean> list_data = new ArrayList<>();
    /**
     * Points at AppContext's shared selection list. It is re-read after every add or remove
     * because removeOne and the cancel branch store a new list object in AppContext.
     */
    private List<Department.DepartmentBean> newSelected;  //保存所有已选的人

    /**
     * 0 means the top level, and only then does getData send AppContext's cid.
     */
    private int pid = 0;  //部门id
    private String gid; //群id
    /**
     * When true, the whole page shows checked, person rows cannot be toggled and department ticks
     * are undone. Child pages opened from here inherit true.
     */
    private boolean pageAllSelected;  //当前页面是否被选中
    /**
     * Comes from the intent and is matched by uid. It locks rows of people already in the group
     * and skips them in bulk adds. getData's callback and the department tick both iterate it, so
     * it must not be null there.
     */
    private List<Group> peopleInGroup;  //群里的人员数据

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_people_2_chat);
        // Registered here and unregistered in onDestroy, so close() receives FinishPass for as
        // long as the activity lives.
        EventBus.getDefault().register(this);//注册Eventbus
    }

    @Override
    protected void initData(Bundle bundle) {
       initTitle("选择联系人");

       Intent intent = getIntent();

        gid = intent.getStringExtra("gid");
        // A child page gets the department id its parent put in the bundle, and the first page
        // falls back to 0.
        pid = intent.getIntExtra("id",0);  //默认上级是最顶级
        pageAllSelected  = intent.getBooleanExtra("pageAllSelected",false);
        peopleInGroup  = (List<Group>) intent.getSerializableExtra("peopleInGroup");

        // Stays invisible until getData's callback shows it, on success or on failure.
        mRecyclerView.setVisibility(View.INVISIBLE);
        initAdapter();
        getData();//获取部门数据
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume because a child page or the search screen may have changed or
        // replaced the shared list meanwhile.
        newSelected = AppContext.getInstance().getList_selected();
        if(newSelected == null) newSelected = new ArrayList<>();

        updateNums(newSelected);
    }

    //初始化adapter
    public void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));

        mAdapter = new QuickAdapter(list_data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext,R.mipmap.icon_no_file,"暂无数据~", getResources().getColor(R.color.colorAccent)));

        // Only child views registered with addOnClickListener in QuickAdapter reach this listener:
        // cell on department rows and content on person rows.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //处理item里的点击事件
                Department.DepartmentBean item = mAdapter.getData().get(position);
                if(view.getId() == R.id.cell){//进入下级部门
                    if(item.getLayoutType() == 2){ //进入下级部门
                        Bundle bundle = new Bundle();
                        // Department ids arrive as strings, and parseInt throws if one is not
                        // numeric.
                        bundle.putInt("id",Integer.parseInt(item.getId()));
                        bundle.putString("gid", gid);
                        bundle.putSerializable("selected", (Serializable) newSelected);  //存所有
                        bundle.putSerializable("peopleInGroup", (Serializable) peopleInGroup);  //群里人
                        // If this page is all-selected, the child page is too. Otherwise the child
                        // follows the row's own allSelected flag, which is set once its checkbox
                        // tick succeeds.
                        bundle.putBoolean("pageAllSelected",pageAllSelected?pageAllSelected:item.isAllSelected());  //如果之前是全选，则下级也是全选，否则看自己的值
                        gotoActivity(AddGroupMemberActivity.class,bundle);
                    }
                }else if(view.getId() == R.id.content){
                    if(item.getLayoutType() == 1){ //cell
                        CheckBox checkbox = view.findViewById(R.id.checkbox);
                        // The tap lands on the content view, so the checkbox is flipped by hand.
                        // On an all-selected page, or for a group member, it is flipped back and
                        // the selection is left as it was.
                        checkbox.setChecked(!checkbox.isChecked());
                        if(pageAllSelected || !item.isCanClick()){
                            checkbox.setChecked(!checkbox.isChecked());
                            return;
                        }
                        // The state after the flip decides between adding and removing; addOne
                        // ignores a uid that is already picked.
                        if(checkbox.isChecked()){//添加
                            addOne(item);
                        }else{ //取消
                            removeOne(item);
                        }
                        updateNums(newSelected);
                    }
                }
            }
        });
    }

    //获取部门成员
    public void getData() {
        showLoadingDialog();

        String cid = "";
        if(pid == 0)  //最顶级
            cid = AppContext.getInstance().getCid();

        // pid is sent as a string. The response holds subdepartments in dlis and people in duser.
        ApiClient.getApis_Contact().getListDepartment(cid,pid+"").enqueue(new MyCallback<Department>() {
            @Override
            public void onSuccess(Department model, String msg) {
                list_data = new ArrayList<>();

                List<Department.DepartmentBean> list1 = model.getDlis();  //部门
                List<Department.DepartmentBean> list2 = model.getDuser();  //人
                //先把部门人中不能被勾选的 置成已选中
                for (Group groupPeople : peopleInGroup) {
                    for (Department.DepartmentBean node : list2) {
                        if(!TextUtils.isEmpty(node.getUid())){
                            if(node.getUid().equals(groupPeople.getUid())){
                                node.setChecked(true);
                                node.setCanClick(false);
                            }
                        }
                    }
                }

                if(pageAllSelected){ //全选
                    for (Department.DepartmentBean item : list1) {
                        // A department counts as checked only if its num parses to a non-zero
                        // count; for example, an empty num or "0" leaves it unchecked.
                        item.setChecked(!TextUtils.isEmpty(item.getNum())&&Integer.parseInt(item.getNum())!=0);
                    }

                    for (Department.DepartmentBean item : list2) {
                        // Every person is shown checked, including locked group members.
                        item.setChecked(true);
                    }
                }else{
                    //newSelected 和 list2 对比，相同则勾选,
                    if( newSelected!= null && list2.size() >0){
                        for (int i = 0; i < newSelected.size(); i++) {
                            Department.DepartmentBean temp = newSelected.get(i);
                            for (Department.DepartmentBean item : list2) {
                                if(temp.getUid().equals(item.getUid())){
                                    item.setChecked(true);
                                }
                            }
                        }
                    }
                }


                //处理数据
                for (int i = 0; i < list1.size(); i++) {
                    Department.DepartmentBean item = list1.get(i);
                    item.setLayoutType(2);
                    list_data.add(item);
                }
                for (int i = 0; i < list2.size(); i++) {
                    Department.DepartmentBean item = list2.get(i);
                    item.setLayoutType(1);
                    list_data.add(item);
                }

                // The adapter takes the new list object, so list_data and the adapter data stay
                // the same list.
                mAdapter.setNewData(list_data);
                mRecyclerView.setVisibility(View.VISIBLE);

                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String e) {
                // On failure the list is shown anyway, with the empty view when it has no rows.
                mRecyclerView.setVisibility(View.VISIBLE);
                showRequestError(code, e);
            }
        });
    }


    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.root_search:  //搜索
                Bundle bundle = new Bundle();
                bundle.putSerializable("selected", (Serializable) newSelected);  //存所有已选
                bundle.putSerializable("peopleInGroup", (Serializable) peopleInGroup);  //群里人
                // Request code 111 is matched in onActivityResult. The search screen receives the
                // current picks and the group members.
                gotoActivityForResult(SearchPelpleToChatCreateActivity.class,111,bundle);
                break;
            case R.id.submit:  //提交
                addMember();
                break;
        }
    }
    //添加成员到群组
    public void addMember(){
        // Nothing is sent when nobody has been picked.
        if(newSelected.size() == 0){
            showToast("请先选择");
            return;
        }
        showLoadingDialog();
        String uids = getGroupMembers(newSelected);
        // Sends the current user's uid, the group id and the comma-joined picked uids.
        ApiClient.getApis_Contact().groupMemberManager(getUid(),gid,1,uids).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String msg) {
                showToast("添加成功");
                // Every registered instance, this one included, finishes in close(), so the whole
                // chain of department pages closes.
                EventBus.getDefault().post(new FinishPass(-1));
                finish();
            }

            @Override
            public void onFailure(int code, String e) {
                showRequestError(code,e);
            }
        });
    }


    //id拼接一个字符串
    public  String getGroupMembers(List<Department.DepartmentBean> list_selected){
        // Joins uids in list order with commas between them: picks a, b, c give "a,b,c". A null or
        // empty list gives "".
        String ret = "";
        if(list_selected != null){
            for (int i = 0; i < list_selected.size(); i++) {
                Department.DepartmentBean data = list_selected.get(i);
                if(i == 0){
                    ret = data.getUid();
                }else{
                    ret += ","+data.getUid();
                }
            }
        }
        return ret;
    }

    /**
     * Appends to AppContext's list in place only if no entry has the same uid, so a person is
     * never added twice.
     */
    public void addOne(Department.DepartmentBean data_peopleInDepartment) {
        boolean isSelected = false;
        for (Department.DepartmentBean selectedData : AppContext.getInstance().getList_selected()) {
            if(selectedData.getUid().equals(data_peopleInDepartment.getUid())){
                isSelected = true;
                break;
            }
        }
        if(!isSelected){  //如果之前列表中没有，则添加
            AppContext.getInstance().getList_selected().add(data_peopleInDepartment);
            newSelected = AppContext.getInstance().getList_selected();
        }
    }

    /**
     * Builds a new list without any entry carrying that uid and stores it in AppContext.
     * newSelected is re-read because the old object is no longer the shared list.
     */
    public void removeOne(Department.DepartmentBean data_peopleInDepartment) {
        List<Department.DepartmentBean> temp = new ArrayList<>();
        for (Department.DepartmentBean selectedData : AppContext.getInstance().getList_selected()) {
            if (!selectedData.getUid().equals(data_peopleInDepartment.getUid())) {
                temp.add(selectedData);
            }
        }
        AppContext.getInstance().setList_selected(temp);

        newSelected = AppContext.getInstance().getList_selected();
    }

    //选中部门  //选中或者取消部门下的所有人
    public void getDepartmentInfos(CheckBox checkBox,boolean isChecked, String pid, Department.DepartmentBean departmentBeans){

        //此部门下是否有成员
        if(TextUtils.isEmpty(departmentBeans.getNum()) || Integer.parseInt(departmentBeans.getNum()) == 0){
            // A department whose num is empty or zero is refused without a request: the checkbox
            // is cleared, and the toast appears only when ticking.
            if(isChecked)
                showToast("该部门无人员");
            checkBox.setChecked(false);
            return;
        }
        // Fetches the department's members as three comma-separated strings of uids, heads and
        // names, kept in matching order.
        showLoadingDialog();
        String cid = AppContext.getInstance().getCid();
        ApiClient.getApis_Contact().groupDepartmentPic(cid,pid).enqueue(new MyCallback<Group>() {
            @Override
            public void onFailure(int code, String e) {
                showRequestError(code,e);
                // Flips the checkbox back to where it was before the tap.
                checkBox.setChecked(!checkBox.isChecked());
            }

            @Override
            public void onSuccess(Group model, String msg) {
                dismissLoadingDialog();

                // String.split drops trailing empty strings, so "a,b," gives two uids.
                String[] uid = model.getUids().split(",");
                String[] headPic = model.getHeads().split(",");
                String[] realname = model.getNames().split(",");

                if(TextUtils.isEmpty(model.getUids()) || TextUtils.isEmpty(model.getHeads()) || uid.length == 0 ||  headPic.length == 0){
                    checkBox.setChecked(false);
                    if(isChecked)
                        showToast("该部门无人员");
                    return;
                }
                // Names must pair with uids index for index. Heads may be shorter, and each
                // missing head becomes "".
                if(uid.length == realname.length){  //保证ID的长度和名称的长度 一致
                    if(isChecked){ //全选保存

                        // Each uid not already in the group becomes a new bean carrying this
                        // department's pid, which the cancel branch compares against. addOne drops
                        // any duplicates.
                        for (int i = 0; i < uid.length; i++) {
                            boolean isSelected = false;
                            for (Group selectedData : peopleInGroup) {
                                if(selectedData.getUid().equals(uid[i])){
                                    isSelected = true;
                                    break;
                                }
                            }
                            if(!isSelected) {
                                Department.DepartmentBean bean = new Department.DepartmentBean();
                                bean.setPid(pid);
                                bean.setRealname(realname[i]);
                                bean.setUid(uid[i]);
                                if(headPic.length > i){
                                    bean.setHead(headPic[i]);
                                }else{
                                    bean.setHead("");
                                }

                                addOne(bean);
                            }
                        }
                    }else{ //取消情况
                        // Builds a new selection without the entries whose pid equals this
                        // department, then stores it in AppContext and newSelected.
                        if(newSelected != null && newSelected.size()>0 ){
                            List<Department.DepartmentBean> list_selected = new ArrayList<>();
                            for (Department.DepartmentBean chosePeople : newSelected) {
                                boolean isSelected = false;
                                for (Group groupPeople : peopleInGroup) {
                                    if (groupPeople.getUid().equals(chosePeople.getUid())) {
                                        isSelected = true;
                                        break;
                                    }
                                }
                                if (isSelected) {  //群里人
                                    break;
                                } else {
                                    if(!chosePeople.getPid().equals(pid)){  //移除当前部门的人
                                        list_selected.add(chosePeople);
                                    }
                                }
                            }
                            AppContext.getInstance().setList_selected(list_selected);
                            newSelected = list_selected;
                        }
                    }
                    departmentBeans.setChecked(isChecked);
                    // This flag is what a drill-down into this department passes on as
                    // pageAllSelected.
                    departmentBeans.setAllSelected(checkBox.isChecked());
                    updateNums(newSelected);
                }else{
                    // If the uid and name counts differ, nothing is changed and the tick is
                    // cleared.
                    showToast("数据异常");
                    checkBox.setChecked(false);
                }
            }
        });
    }

    public void updateNums(List<Department.DepartmentBean> newSelected) {
        // Shows the count followed by "人": 3 picks show "3人".
        mNums.setText(newSelected.size()+"人");  //数字
    }

    //eventbus 关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass event) {
        // Only -1 closes the page, and addMember is the sender of that value.
        if(event.getClose() == -1){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen's picks are already in AppContext, so an OK result re-reads them and
        // submits at once.
        if(requestCode == 111){
            if(resultCode == RESULT_OK){
                newSelected = AppContext.getInstance().getList_selected();
                newSelected = newSelected==null?new ArrayList<>():newSelected;
                addMember();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销Eventbus
    }

    /**
     * Maps layout type 1 to a person row and type 2 to a department row. Rows are rebound on
     * scroll, so checked state is read back from the beans.
     */
    class QuickAdapter extends BaseMultiItemQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public QuickAdapter(List data) {
            super(data);
            addItemType(1, R.layout.item_select_people_chat_people);//人
            addItemType(2, R.layout.item_select_people_chat_department);//部门
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            switch (helper.getItemViewType()) {
                case 1:

                    ImageLoader.displayByUrlWithErrorPortrait(mContext,item.getPic(),(ImageView) helper.getView(R.id.head));
                    // A blank type becomes "" so the contains() call below never runs on null.
                    if(TextUtils.isEmpty(item.getType())){
                        item.setType("");
                    }
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    // Locked rows get the grey icon, and their checked flag is not applied here.
                    if(item.isCanClick()){
                        checkBox.setButtonDrawable(R.drawable.radio_check);
                        checkBox.setChecked(item.isChecked());
                    }else{
                        checkBox.setButtonDrawable(R.mipmap.icon_checkbox_gray);
                    }

                    // The admin label is visible only when the type contains "管理员". Taps on
                    // content go to the activity's item listener.
                    helper.setText(R.id.realname,item.getRealname())
                          .setText(R.id.admin,item.getType())
                          .setVisible(R.id.admin,item.getType().contains("管理员"))
                          .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(),item.getPname()))
                          .addOnClickListener(R.id.content);


                    break;
                case 2:
                    CheckBox checkbox = helper.getView(R.id.checkbox);
                    helper.setText(R.id.realname,item.getName())
                            .setText(R.id.num,"("+item.getNum()+"人)")
                            .setChecked(R.id.checkbox,item.isChecked())
                            .addOnClickListener(R.id.cell) .setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Ignores changes not made by the user's touch, including setChecked
                            // during binding and the flip-backs below.
                            if(!buttonView.isPressed()){
                                return;
                            }
                            // On an all-selected page a department tick is undone immediately.
                            if(pageAllSelected){  //如果整个页面是被勾选的 则不可被取消
                                checkbox.setChecked(!isChecked);
                                return;
                            }
                            // The row's id is the department id sent to groupDepartmentPic, and it
                            // is stored as pid on every bean added.
                            getDepartmentInfos(checkbox,isChecked,item.getId(),item);

                        }
                    });
                                break;
            }
        }
    }
}
