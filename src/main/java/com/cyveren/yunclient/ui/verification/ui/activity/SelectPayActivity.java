/*
 * Lists the payee accounts for the current EId and lets the user select at most one, then returns
 * the chosen account and its row position. The caller's earlier choice arrives in the
 * "FindAccountsBean" and "itemCheck" extras and goes back under the same keys. accountsBean and
 * itemCheck hold the selection state that the adapter's row clicks change. The list reloads
 * through the presenter on every onResume, so payees added in AddPayeeActivity appear on return;
 * an empty result shows the add-payee layout instead.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;
import com.cyveren.yunclient.ui.verification.presenter.SelectPayPresenter;
import com.cyveren.yunclient.ui.verification.view.SelectPayView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_select_pay
)
public class SelectPayActivity extends BaseMvpActivity<SelectPayPresenter> implements SelectPayView {

    /**
     * Assigned by SelectPayActivity_ViewBinding from recycler_view, layout_add and btn_confirm.
     */
    RecyclerView mRecyclerView;
    LinearLayout mAddLayout;
    Button mBtnConfirm;


    private FindAccountsBean accountsBean;
    /**
     * -1 means no payee is selected; any other value is the adapter position of the row held in
     * accountsBean.
     */
    private int itemCheck = -1;
    @Override
    protected SelectPayPresenter createPresenter() {
        return new SelectPayPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // If the caller sent no selection, accountsBean may be null and itemCheck stays -1, and
        // confirm returns them as they are.
        accountsBean = (FindAccountsBean) getIntent().getSerializableExtra("FindAccountsBean");
        itemCheck = getIntent().getIntExtra("itemCheck", -1);
        initTitle("选择收款人");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from AddPayeeActivity refreshes
        // the list.
        presenter.FindAccounts(AppContext.getInstance().getEId());
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(AddPayeeActivity.class);
                break;
            case R.id.btn_confirm:
                Intent intent=new Intent();
                // The selection is returned even when nothing is picked, as a null account with
                // itemCheck -1.
                intent.putExtra("FindAccountsBean",accountsBean);
                intent.putExtra("itemCheck",itemCheck);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void initData(List<FindAccountsBean> findAccountsBeans) {
        Log.i("这里的集合",""+findAccountsBeans.size());
        // With results, the add prompt is hidden and the list, confirm button and a right-side
        // "添加" title action are shown. With none, only the add prompt is made visible.
        if(findAccountsBeans.size()>0){
            mAddLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            initTitle("选择收款人", "添加");
            initAdapter(findAccountsBeans);
        }else {
            Log.i("走这里了吗","true");
            mAddLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        startActivity(AddPayeeActivity.class);
    }

    private void initAdapter(List<FindAccountsBean> findAccountsBeans){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created on each load, because initData runs after every resume.
        SelectPayAdapter adapter = new SelectPayAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(findAccountsBeans);
    }

    @Override
    public void onError(String msg) {
        showtoast(msg);
    }

    class SelectPayAdapter extends BaseQuickAdapter<FindAccountsBean, BaseViewHolder> {
        public SelectPayAdapter() {
            super(R.layout.item_select_pay, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, FindAccountsBean item) {
            // Position is taken at bind time and reused by the click handler below.
            int position = helper.getAdapterPosition();
            if(position == itemCheck){
                ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_select_config);
            }else{
                ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_unselect_config);
            }

            helper.setText(R.id.tv_user_name, item.getUserName())
                    .setText(R.id.tv_card_number, item.getAccount())
                    .setText(R.id.tv_bank, item.getBank())
                    .setOnClickListener(R.id.image_select, v -> {
                        // With itemCheck 2, tapping row 2 clears the choice to -1 and null.
                        // Tapping row 0 selects it and rebinds all rows so row 2's image turns
                        // off.
                        if(position == itemCheck){
                            //如果是点击的同一个
                            itemCheck = -1;
                            accountsBean = null;
                            ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_unselect_config);
                        }else{
                            //如果不是同一个
                            itemCheck = position;
                            accountsBean = item;
                            ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_select_config);
                            notifyDataSetChanged();
                        }
                    });
        }
    }


}
