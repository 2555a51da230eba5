/*
 * Renders each ChangePostBean as a child row through ChildViewHolder and turns a row click into
 * navigation. A click copies the bean's department name and id and post name and id into a Bundle,
 * starts DiaoGangActivity, then pops ChangePostChildActivity and ChangePostActivity from
 * ActivityManager. It behaves like LastRecyclerChildAdapter except that
 * LastChangePostChildActivity is not popped.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ActivityManager;
import com.cyveren.yunclient.entity.shenpi.ChangePostBean;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.BaseViewHolder;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ChangePostActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ChildViewHolder;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DiaoGangActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ItemChildClickListener;

import java.util.List;

public class NewRecyclerChildAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so changes the host makes to this list show up here after a notify call.
     */
    private List<ChangePostBean> dataBeanList;

    public NewRecyclerChildAdapter(Context context, List<ChangePostBean> dataBeanList) {
        this.context = context;
        this.dataBeanList=dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types share one layout and holder, so the bean's type does not alter how a row
        // looks.
        View view = mInflater.inflate(R.layout.recycleview_item_child, parent, false);
        return new ChildViewHolder(context,view);
    }

    /**
     * Every holder is a ChildViewHolder, which keeps the cast valid; each row gets the same click
     * listener.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((ChildViewHolder)holder).bindView(dataBeanList.get(position),position,itemChildClickListener);
    }

    @Override
    public int getItemCount() {
        return  dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own type field, which the shown code sets to 1 only in
        // getChildDataBean.
        return  dataBeanList.get(position).getType();
    }

    private  ItemChildClickListener  itemChildClickListener=new ItemChildClickListener() {
        @Override
        public void onClickChildren(ChangePostBean dataBean) {
            Bundle b = new Bundle();
            // Parent left and right texts are sent as department name and id, child left and right
            // texts as post name and id.
            String departmentName = dataBean.getParentLeftTxt();
            String departmentid =dataBean.getParentRightTxt();
            String postname = dataBean.getChildLeftTxt();
            String postnameid = dataBean.getChildRightTxt();
            b.putString("partmentname", departmentName);
            b.putString("partmentnameid", departmentid);
            b.putString("postname", postname);
            b.putString("postnameid", postnameid);
            // DiaoGangActivity is launched before the two selection screens are popped by class,
            // leaving it as the destination of the flow.
            gotoActivity(DiaoGangActivity.class, b);
            ActivityManager.getActivityManager().popActivityByClass(ChangePostChildActivity.class);
            ActivityManager.getActivityManager().popActivityByClass(ChangePostActivity.class);
        }
    };

    /**
     * 获取Child DataBean
     */
    private ChangePostBean getChildDataBean(ChangePostBean group) {
        // Returns a new bean forced to type 1 that reuses group's four text values.
        ChangePostBean child = new ChangePostBean();
        child.setType(1);
        child.setParentLeftTxt(group.getParentLeftTxt());
        child.setParentRightTxt(group.getParentRightTxt());
        child.setChildLeftTxt(group.getChildLeftTxt());
        child.setChildRightTxt(group.getChildRightTxt());
        return child;
    }

    /**
     * Registered by ChangePostChildActivity, whose callback scrolls the lower recycler to the
     * given position.
     */
    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }
    public void gotoActivity(Class<?> class1, Bundle b) {
        // The context here is the hosting Activity, so startActivity works without a new-task
        // flag; passing null for b launches with no extras.
        Intent mIntent = new Intent();
        mIntent.setClass(context, class1);
        if (b != null) {
            mIntent.putExtras(b);
        }
        context.startActivity(mIntent);
    }
}
