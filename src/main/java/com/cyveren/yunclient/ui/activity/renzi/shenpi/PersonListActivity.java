/*
 * Shows a read-only list of people handed over by the calling screen. initData reads the list from
 * the "data" intent extra into list_data and builds a QuickAdapter over it in a vertical
 * RecyclerView. The adapter shows one row for each entry, holding its name and its getdName value.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.shenpi.PerSonList;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.List;

import butterknife.BindView;

public class PersonListActivity extends BaseActivity {


    QuickAdapter mAdapter;
    List<PerSonList> list_data;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_person_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initTitle("人员名单");

        // The cast is unchecked, so the caller must put a serializable List of PerSonList under
        // "data".
        list_data = (List<PerSonList>) getIntent().getSerializableExtra("data");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built after list_data is read, so its constructor already receives the
        // list, and setNewData below passes the same list again.
        mAdapter = new QuickAdapter();
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.addItemDecoration(new SpacesItemDecoration(5));
        mAdapter.setNewData(list_data);

    }

    class QuickAdapter extends BaseQuickAdapter<PerSonList, com.chad.library.adapter.base.BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_person_list, list_data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, PerSonList item) {

            // Each row puts getName() in text1 and getdName() in text2.
            helper.setText(R.id.text1, item.getName())
                    .setText(R.id.text2, item.getdName());
        }
    }
}
