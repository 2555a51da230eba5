/*
 * Shows a vertical list of Group members, where each row has the member's name and a picture
 * loaded from Constant.PRE_PIC followed by the member's head path.
 */
package com.cyveren.yunclient.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.Constant;
import com.cyveren.yunclient.ui.base.BaseFragment;

import java.util.List;

/**
 * 消息已读/未读成员
 */
public class FragmentReceipt extends BaseFragment {
    /**
     * Held in a field rather than in the arguments Bundle, so only an instance built by
     * newInstance has a list to show.
     */
    private List<Group> mMembers;

    public static Fragment newInstance(List<Group> members) {
        FragmentReceipt fragment = new FragmentReceipt();
        fragment.mMembers = members;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_receipt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = mBaseview.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps the mMembers list itself, so later changes to that list appear only
        // after the adapter is notified.
        recyclerView.setAdapter(new BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_receipt_member, mMembers) {
            @Override
            protected void convert(BaseViewHolder helper, Group item) {
                helper.setText(R.id.name, item.getName());
                ImageLoader.displayByUrlWithErrorPortrait(mContext, Constant.PRE_PIC + item.getHead(), helper.getView(R.id.head));
            }
        });
    }
}
