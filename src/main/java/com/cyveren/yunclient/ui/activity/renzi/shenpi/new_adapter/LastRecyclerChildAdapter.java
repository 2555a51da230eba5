/*
 * Renders each ChangePostBean as a child row through ChildViewHolder and turns a row click into
 * navigation. A click copies the bean's department and post names and ids into a Bundle and starts
 * DiaoGangActivity with it. It then pops LastChangePostChildActivity, ChangePostChildActivity and
 * ChangePostActivity from ActivityManager. The list is kept by reference, so the host and this
 * adapter see the same items.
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

public class LastRecyclerChildAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ChangePostBean> dataBeanList;

    public LastRecyclerChildAdapter(Context context, List<ChangePostBean> dataBeanList) {
        this.context = context;
        this.dataBeanList=dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same child layout and holder, so the value from
        // getItemViewType does not change the row shape here.
        View view = mInflater.inflate(R.layout.recycleview_item_child, parent, false);
        return new ChildViewHolder(context,view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates ChildViewHolder; the one shared click
     * listener is handed to every bound row.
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
        return  dataBeanList.get(position).getType();
    }

    private  ItemChildClickListener  itemChildClickListener=new ItemChildClickListener() {
        @Override
        public void onClickChildren(ChangePostBean dataBeanList) {
            Bundle b = new Bundle();
            // The parent pair becomes department name and id and the child pair becomes post name
            // and id. They are stored under the four keys below, which DiaoGangActivity receives
            // as extras.
            String departmentName = dataBeanList.getParentLeftTxt();
            String departmentid = dataBeanList.getParentRightTxt();
            String postname = dataBeanList.getChildLeftTxt();
            String postnameid = dataBeanList.getChildRightTxt();
            b.putString("partmentname", departmentName);
            b.putString("partmentnameid", departmentid);
            b.putString("postname", postname);
            b.putString("postnameid", postnameid);
            // The new screen is started first, then the selection screens are popped from
            // ActivityManager by class.
            gotoActivity(DiaoGangActivity.class, b);
            ActivityManager.getActivityManager().popActivityByClass(LastChangePostChildActivity.class);
            ActivityManager.getActivityManager().popActivityByClass(ChangePostChildActivity.class);
            ActivityManager.getActivityManager().popActivityByClass(ChangePostActivity.class);
        }
    };

    /**
     * 获取Child DataBean
     */
    private ChangePostBean getChildDataBean(ChangePostBean group) {
        // The copy is type 1 whatever group's type is, and it carries the same four text values.
        ChangePostBean child = new ChangePostBean();
        child.setType(1);
        child.setParentLeftTxt(group.getParentLeftTxt());
        child.setParentRightTxt(group.getParentRightTxt());
        child.setChildLeftTxt(group.getChildLeftTxt());
        child.setChildRightTxt(group.getChildRightTxt());
        return child;
    }

    /**
     * Set by the host screen, whose callback scrolls its recycler to the given position.
     */
    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }
    public void gotoActivity(Class<?> class1, Bundle b) {
        // In the shown hosts, context is the Activity itself, so startActivity needs no new-task
        // flag. A null bundle starts the screen with no extras.
        Intent mIntent = new Intent();
        mIntent.setClass(context, class1);
        if (b != null) {
            mIntent.putExtras(b);
        }
        context.startActivity(mIntent);
    }
}
