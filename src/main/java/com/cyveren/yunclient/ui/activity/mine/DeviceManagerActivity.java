/*
 * Lists the user's login devices through BaseRefreshActivity, with refresh and load-more turned
 * off, so the list loads once in initData. A login-protection switch takes its state from the
 * server and sends every change back. The title button toggles an edit mode in which each row
 * shows a checkbox and the delete button appears. Selection is stored on each Equiptment item, so
 * it survives rebinding. Delete sends the selected ids and, on success, keeps only the unselected
 * items.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mine.Equiptment;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.SwitchButton;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DeviceManagerActivity extends BaseRefreshActivity<Equiptment, List<Equiptment>> {

    @BindView(R.id.switch_protect)
    SwitchButton mSwitchProtect;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.bottomDel)
    Button mBottomDel;
    @BindView(R.id.title_right_tv)
    TextView mTitleRight;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_device_manager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The right title text, starting as "编辑", is the edit-mode flag read by
        // onTitleRightPressed and setCellData.
        initTitle("登录设备管理", "编辑");
        initSwitch();
        initAdapter(mRecyclerview, 1);

        getData();
        init();
    }

    private void init() {
        ApiClient.getApis_Mine().getEquipmentMessageInfo(getUid()).enqueue(new MyCallback<Equiptment>() {
            @Override
            public void onSuccess(Equiptment data, String msg) {
                // is_protect 1 means protection is on; any other value shows the switch off.
                mSwitchProtect.setChecked(data.getIs_protect() == 1);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    public void initSwitch() {
        mSwitchProtect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The server gets 1 for on and 2 for off.
            ApiClient.getApis_Mine().loginProtectSwitch(getUid(), isChecked ? 1 : 2).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    KLog.d("checked success", msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        });
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Flips between the two literals; any other text changes nothing. Either way the adapter
        // rebinds, so setCellData shows or hides the row checkboxes.
        if ("编辑".equals(mTitleRight.getText().toString())) {
            mBottomDel.setVisibility(View.VISIBLE);
            mTitleRight.setText("完成");
        } else if ("完成".equals(mTitleRight.getText().toString())) {
            mBottomDel.setVisibility(View.GONE);
            mTitleRight.setText("编辑");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Mine().loginEquipmentRecord(getUid()).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Equiptment> data, String time) {
        mAdapter.setNewData(data);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Equiptment item) {
        // setGone makes the checkbox visible only while the title reads "完成", and setChecked
        // restores the state stored on the item, because views are reused across items.
        helper.setText(R.id.device, item.getEname()).setText(R.id.time, "上次登录时间：" + item.getTime())
                .setGone(R.id.radioButton, "完成".equals(mTitleRight.getText().toString()))
                .setChecked(R.id.radioButton, item.isSelected())
                .setOnClickListener(R.id.cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap flips the checkbox and copies the new state onto the item
                        // here, because that change is not a press and the checkbox listener below
                        // skips it.
                        CheckBox radioButton = helper.getView(R.id.radioButton);
                        helper.setChecked(R.id.radioButton, !radioButton.isChecked());
                        item.setSelected(radioButton.isChecked());
                    }
                })
                .setOnCheckedChangeListener(R.id.radioButton, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Skips the programmatic setChecked made while binding, so reused views do
                        // not overwrite an item's stored selection.
                        if (!buttonView.isPressed())
                            return;
                        item.setSelected(isChecked);
                    }
                });
    }

    @OnClick(R.id.bottomDel)
    public void bindClick() {
        // Builds comma-separated ids of the selected items, e.g. selected ids 4 and 9 give "4,9".
        // When nothing is selected the string stays empty and no request is sent.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            List<Equiptment> data = mAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                Equiptment bean = data.get(i);
                if (bean.isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(bean.getId());
                    } else {
                        builder.append("," + bean.getId());
                    }
                }
            }
            if (TextUtils.isEmpty(builder.toString())) {
                return;
            }
            ApiClient.getApis_Mine().loginEquipmentRecordDel(getUid(),
                    builder.toString()
            ).enqueue(new MyCallback<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data, String msg) {
                    // Rebuilds the list locally from the items not selected, instead of fetching
                    // it again.
                    List<Equiptment> entries = mAdapter.getData();
                    List<Equiptment> newEntries = new ArrayList<>();
                    for (int j = 0; j < entries.size(); j++) {
                        Equiptment bean = entries.get(j);
                        if (!bean.isSelected()) {
                            newEntries.add(bean);
                        }
                    }
                    mAdapter.setNewData(newEntries);
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_login_record;
    }

    /**
     * Load-more and refresh are both off, so getData runs only from initData.
     */
    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }


}
