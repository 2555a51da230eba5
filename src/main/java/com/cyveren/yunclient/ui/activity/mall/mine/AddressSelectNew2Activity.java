/*
 * Walks the user through up to four nested address levels fetched from the server, shown one level
 * at a time in a single list, and returns the chosen names and ids. currentPageType names the
 * level on screen, and getData(id) asks getAddress for that level's children of id, starting with
 * id 0 for level 1. A tap stores the item's id, writes its name into the matching tab TextView,
 * advances currentPageType and fetches the next level. An empty reply or a tap at level 4 ends the
 * activity with RESULT_OK. Tabs tv1 to tv3 switch back to cached levels without a new request.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.AddressPinyin;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectNew2Activity extends BaseActivity {

    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    TextView mTv4;
    RecyclerView mRecyclerview;

    private QuickAdapter mAdapter;
    /**
     * Level shown in the list, from 1 to 4. It is advanced before each request so getData's
     * callback reads the level being loaded, and it is stepped back on failure.
     */
    private int currentPageType = 1;

    /**
     * Cached replies for levels 1 to 3 so bindClick can show them again; a level 4 reply is held
     * only by the adapter.
     */
    private List<AddressPinyin> list_data1 = new ArrayList<>();
    private List<AddressPinyin> list_data2 = new ArrayList<>();
    private List<AddressPinyin> list_data3 = new ArrayList<>();
    /**
     * Ids of the item chosen at each level, sent back as the "ids" array. A level that was not
     * reached keeps its earlier value, which starts at 0.
     */
    private int id1;
    private int id2;
    private int id3;
    private int id4;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_address_select_new);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("地址选择");

        initNormalAdapter(mRecyclerview, 2, mAdapter = new QuickAdapter());

        getData(0);

    }

    /**
     * Tapping a tab shows that level's cached list again. Tab texts and stored ids stay as they
     * are until a new pick overwrites them. A tab whose level was never loaded is ignored, and tv4
     * matches no case.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                if (currentPageType != 1) {
                    if (list_data1.size() == 0) {
                        return;
                    }
                    currentPageType = 1;
                    mAdapter.setNewData(list_data1);
                }
                break;
            case R.id.tv2:
                if (currentPageType != 2) {
                    if (list_data2.size() == 0) {
                        return;
                    }
                    currentPageType = 2;
                    mAdapter.setNewData(list_data2);
                }
                break;
            case R.id.tv3:
                if (currentPageType != 3) {
                    if (list_data3.size() == 0) {
                        return;
                    }
                    currentPageType = 3;
                    mAdapter.setNewData(list_data3);
                }
                break;
        }
    }

    /**
     * Starts on an empty list; getData and bindClick replace its contents through setNewData.
     */
    class QuickAdapter extends BaseQuickAdapter<AddressPinyin, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_city, new ArrayList<AddressPinyin>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressPinyin item) {
            helper.setText(R.id.cityname, item.getName());
        }
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        AddressPinyin addressPinyin = mAdapter.getItem(position);
        // A level 1 pick shows its name in tv1, puts the placeholder in tv2 and hides the deeper
        // tabs, so re-picking an earlier level clears the deeper choices from view.
        if (currentPageType == 1) {
            id1 = addressPinyin.getId();
            currentPageType = 2;
            mTv1.setText(addressPinyin.getName());
            mTv2.setText("请选择");
            mTv2.setVisibility(View.VISIBLE);
            mTv3.setVisibility(View.GONE);
            mTv4.setVisibility(View.GONE);
            getData(addressPinyin.getId());
        } else if (currentPageType == 2) {
            id2 = addressPinyin.getId();
            currentPageType = 3;
            mTv2.setText(addressPinyin.getName());
            mTv3.setText("请选择");
            mTv3.setVisibility(View.VISIBLE);
            mTv4.setVisibility(View.GONE);
            getData(addressPinyin.getId());
        } else if (currentPageType == 3) {
            id3 = addressPinyin.getId();
            currentPageType = 4;
            mTv3.setText(addressPinyin.getName());
            getData(addressPinyin.getId());
        } else if (currentPageType == 4) {
            id4 = addressPinyin.getId();
            mTv4.setText(addressPinyin.getName());
            setThisResult(4);
        }
    }

    /**
     * Returns getAddr(a) under "addr" and all four ids under "ids", then closes.
     */
    public void setThisResult(int a) {
        Intent intent = new Intent();
        intent.putExtra("addr", getAddr(a));
        intent.putExtra("ids", new int[]{id1, id2, id3, id4});
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Joins the tab texts with no separator. Tabs "A", "B", "C", "D" give "ABC" for a=3 and "ABCD"
     * for a=4; any other a gives an empty string.
     */
    public String getAddr(int a) {
        String t1 = mTv1.getText().toString();
        String t2 = mTv2.getText().toString();
        String t3 = mTv3.getText().toString();
        String t4 = mTv4.getText().toString();
        if (a == 3) {
            return t1 + t2 + t3;
        } else if (a == 4) {
            return t1 + t2 + t3 + t4;
        }
        return "";
    }

    public void getData(int id) {

        showLoadingDialog();


        // Asks for level currentPageType under parent id. The callback reads currentPageType when
        // it runs, which is the level already advanced by the tap.
        ApiClient.getApis_MallNew().getAddress(currentPageType, id).enqueue(new MyCallback<List<AddressPinyin>>() {
            @Override
            public void onSuccess(List<AddressPinyin> data, String msg) {
                Log.d("地址", "getData: " + JSON.toJSONString(data));
                dismissLoadingDialog();
                // An empty reply means the chosen item has no children, so the pick ends with a
                // three-part address. For example, a level 1 pick whose level 2 reply is empty
                // arrives with currentPageType 2, blanks tv2 and tv3, and returns only the tv1
                // name. An empty level 4 reply keeps tv1 to tv3 and returns those three names.
                if (data.size() == 0) {
                    if (currentPageType == 2)
                        mTv2.setText("");
                    if (currentPageType == 2 || currentPageType == 3)
                        mTv3.setText("");
                    mTv4.setVisibility(View.GONE);
                    dismissLoadingDialog();
                    setThisResult(3);
                } else {
                    mAdapter.setNewData(data);
                    // Levels 1 to 3 are cached for the tabs; a level 4 reply only reveals tv4 with
                    // the placeholder.
                    if (currentPageType == 1)
                        list_data1 = data;
                    else if (currentPageType == 2)
                        list_data2 = data;
                    else if (currentPageType == 3)
                        list_data3 = data;
                    else if (currentPageType == 4) {
                        mTv4.setText("请选择");
                        mTv4.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Steps back to the level whose list is still on screen, so the next tap there
                // repeats the same pick and request; level 1 stays at 1.
                if (currentPageType > 1)
                    currentPageType--;
                showRequestError(code, msg);
            }
        });
    }

}
