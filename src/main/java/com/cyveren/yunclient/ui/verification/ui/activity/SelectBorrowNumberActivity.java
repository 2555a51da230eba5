/*
 * Lets the user choose which borrow records to settle, and for each one whether to settle the full
 * remaining amount or a typed partial amount, then returns the edited list to the caller. The list
 * comes in the "borrCodesList" intent extra and is shown through ItemAdapter. Every row click
 * changes the same BorrCodes objects in place, so the list put back into the result carries all of
 * the user's choices. A KeyboardClient keyboard is used for amount entry instead of the system
 * soft keyboard. Each row that starts amount entry registers its own completion callback on that
 * shared keyboard.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.MoneyEditText;
import com.sy.android.keyboard.KeyboardClient;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_select_borrow_number
)
public class SelectBorrowNumberActivity extends BaseMvpActivity  {

    /**
     * Row list for the borrow records; it must be assigned before initView runs, because initView
     * uses it directly.
     */
    RecyclerView mRecyclerView;

    /**
     * The caller's list serves as both the adapter data and the result sent back, so changes to
     * its items are what the caller receives.
     */
    private ArrayList<BorrCodes> borrCodes;
    private ArrayList<CategoryBean> categoryBeans;
    private ItemAdapter itemAdapter;
    private boolean isMyEditor;
    private ArrayList<BorrCodes> itemCheckBorrow = new ArrayList<>();
    /**
     * One keyboard serves the whole screen; rows set their own completion listener on it when
     * amount entry begins.
     */
    private KeyboardClient keyboardClient;

    /**
     * Reads the incoming list and flag from the intent, attaches the adapter and hides the system
     * input method so the custom keyboard handles amount entry.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("选择借款编号");
        // Read under the same key that the confirm handler writes back, so the caller reads its
        // result under the name it sent.
        borrCodes = getIntent().getParcelableArrayListExtra("borrCodesList");
        isMyEditor = getIntent().getBooleanExtra("isMyEditor", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Built after borrCodes is read, because the constructor passes that list to the base
        // adapter.
        itemAdapter = new SelectBorrowNumberActivity.ItemAdapter();
        mRecyclerView.setAdapter(itemAdapter);
        // Stops the system soft keyboard from opening when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        keyboardClient = KeyboardClient.newKeyboard(getWindow());
        keyboardClient.showKeyboard();
        itemAdapter.setNewData(borrCodes);
    }


    /**
     * Confirm handler: it checks each ticked row, then returns the whole list, including unticked
     * rows, not only the ticked ones.
     */
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm :
                for (int i=0;i<borrCodes.size();i++){
                    // A row with itemChekc true, selectAll false and amount 0 stops confirmation
                    // here; the same row with selectAll true passes even at amount 0.
                    if(borrCodes.get(i).isItemChekc()
                            && borrCodes.get(i).getAmount()==0
                            && !borrCodes.get(i).isSelectAll()){
                        showtoast("请输入部分核销金额");
                        return;
                    }
                }
                Intent intent=new Intent();
                // The list object itself is returned, with the in-place changes from every row.
                intent.putExtra("borrCodesList", borrCodes);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Binds one BorrCodes per row and attaches click handlers that write straight into the bound
     * item.
     */
    class ItemAdapter extends BaseQuickAdapter<BorrCodes, BaseViewHolder> {


        public ItemAdapter() {
            // Passing the activity's list makes the adapter and the confirm handler share one list
            // object.
            super(R.layout.item_borrow_number, borrCodes);
        }

        /**
         * Each bind resets the row from the item: tick image, partial-amount panel, mode
         * checkboxes and money texts. It then recomputes the remaining amount and reattaches
         * listeners that capture this item and holder.
         */
        @Override
        protected void convert(BaseViewHolder helper, BorrCodes item) {
            helper.getAdapterPosition();
            Log.i("exborrowId",""+(item).getExborrowId());
            // The label and its colon take indices 0 to 4. The grey span covers 0 to 3 and the red
            // span starts at 5, the ¥ sign, so the colon keeps the default color.
            SpannableString spannable = new SpannableString("借款金额："+"¥"+CommonUtil.formatDoule((item).getBorrowmoney()));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF4444"));
            spannable.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(span2, 5, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setSelectImage((item).isItemChekc(), helper.getView(R.id.image_select));

            // The partial-amount panel shows only in partial mode, with the stored amount
            // displayed and the edit field hidden.
            setAmount(helper.getView(R.id.layout_part_money), (item).isSelect(),
                    helper.getView(R.id.tv_money), helper.getView(R.id.et_money),
                    (item).getAmount());
            boolean checkAll = (item).isSelectAll();
            boolean checkPart = (item).isSelect();

            // Remaining amount is borrowed minus already settled: 1000 borrowed with 300 settled
            // leaves 700. That value is saved on the item and caps any partial amount typed in
            // this row.
            double border_money = (item).getBorrowmoney() - (item).getCancel_moneys();

            (item).setRemain_amount(border_money);

            // Rows are recycled, so the tag marks an EditText that already has a MoneyEditText
            // watcher and stops a second one being added on rebind.
            if (helper.getView(R.id.et_money).getTag(R.id.et_money) == null) {
                ((EditText)helper.getView(R.id.et_money)).addTextChangedListener(
                        new MoneyEditText(helper.getView(R.id.et_money)));
                helper.getView(R.id.et_money).setTag(R.id.et_money, Boolean.TRUE);
            }

            helper.setText(R.id.tv_borrow_number, (item).getBorrcode())
                    .setText(R.id.tv_borrow_money, spannable)
                    .setText(R.id.tv_borrow_type, "借款类型："+getType((item).getBorrtype()))
                    .setText(R.id.tv_borrow_date, "借款日期："+(item).getBorrowday())
                    .setText(R.id.tv_borrow_reason, "借款说明："+(item).getContent())
                    .setText(R.id.tv_money_written, "应核销金额："+"¥"+(item).getBorrowmoney())
                    .setChecked(R.id.check_all, checkAll)
                    .setChecked(R.id.check_part, checkPart)
                    .setText(R.id.tv_cancelMoney, "剩余核销金额："+"¥"+CommonUtil.formatDoule(border_money))
                    .setText(R.id.tv_amount_written, "已核销金额："+"¥"+CommonUtil.formatDoule((item).getCancel_moneys()))
                    .setOnClickListener(R.id.tv_money, v -> {
                        ((TextView)helper.getView(R.id.tv_money)).setVisibility(View.GONE);
                        ((EditText)helper.getView(R.id.et_money)).setVisibility(View.VISIBLE);
                        ((EditText)helper.getView(R.id.et_money)).setFocusable(true);
                        ((EditText)helper.getView(R.id.et_money)).setFocusableInTouchMode(true);
                        ((EditText)helper.getView(R.id.et_money)).requestFocus();
                        // Hides any system keyboard attached to the edit field, leaving amount
                        // entry to the custom keyboard.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(((EditText)helper.getView(R.id.et_money)).getWindowToken(), 0);

                        ((EditText)helper.getView(R.id.et_money)).setText("");
                        // When the keyboard reports completion, tv_money is shown again. A
                        // non-empty entry is capped and stored, and the edit field is hidden. An
                        // empty entry leaves the edit field visible and the amount unchanged.
                        keyboardClient.setOnClicklistener(() -> {
                            ((TextView)helper.getView(R.id.tv_money)).setVisibility(View.VISIBLE);
                            //获取edittext上面的值
                            String money = ((EditText)helper.getView(R.id.et_money)).getText().toString().trim();
                            if(!TextUtils.isEmpty(money)){
                                // The cap is the remaining amount from this row's last bind:
                                // typing 900 against 700 remaining stores and shows 700, while
                                // typing 250 stores 250.
                                if(Double.parseDouble(money)>border_money){
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(border_money));
                                    (item).setAmount(border_money);
                                }else{
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(money));
                                    (item).setAmount(Double.parseDouble(money));
                                }
                                ((EditText)helper.getView(R.id.et_money)).setVisibility(View.GONE);
                            }
                        });

                    })
                    .setOnClickListener(R.id.image_select, v -> {
                        // 切换该借款编号的选中状态
                        if((item).isItemChekc()){
                            ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_unselect_config);
                            (item).setIsCheck(0);
                            (item).setItemChekc(false);
                        }else{
                            ((ImageView)helper.getView(R.id.image_select)).setImageResource(R.mipmap.ic_select_config);
                            (item).setIsCheck(1);
                            (item).setItemChekc(true);
                        }
                    })
                    .setOnClickListener(R.id.check_all, v -> {
                        // The checkbox and its surrounding layout call the same selector, so
                        // tapping either one switches the row to full settlement.
                        selectCheckType(helper.getView(R.id.layout_part_money), helper.getView(R.id.check_all),
                                helper.getView(R.id.check_part), item,"all");
                    })
                    .setOnClickListener(R.id.layout_select_all, v -> {
                        selectCheckType(helper.getView(R.id.layout_part_money), helper.getView(R.id.check_all),
                                helper.getView(R.id.check_part), item,"all");
                    })
                    .setOnClickListener(R.id.check_part, v -> {
                        // Switching to partial mode first updates the flags and shows the panel.
                        selectCheckType(helper.getView(R.id.layout_part_money), helper.getView(R.id.check_all),
                                helper.getView(R.id.check_part), item,"part");
                        // Then it claims the keyboard callback for this row, with the same capping
                        // as a tap on the amount text.
                        keyboardClient.setOnClicklistener(() -> {
                            ((TextView)helper.getView(R.id.tv_money)).setVisibility(View.VISIBLE);
                            //获取edittext上面的值
                            String money = ((EditText)helper.getView(R.id.et_money)).getText().toString().trim();
                            if(!TextUtils.isEmpty(money)){
                                if(Double.parseDouble(money)>border_money){
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(border_money));
                                    (item).setAmount(border_money);
                                }else{
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(money));
                                    (item).setAmount(Double.parseDouble(money));
                                }
                                ((EditText)helper.getView(R.id.et_money)).setVisibility(View.GONE);
                            }
                        });
                    })
                    .setOnClickListener(R.id.layout_select_part, v -> {
                        // Same behaviour as tapping check_part, triggered from the wider row area.
                        selectCheckType(helper.getView(R.id.layout_part_money), helper.getView(R.id.check_all),
                                helper.getView(R.id.check_part), item,"part");
                        keyboardClient.setOnClicklistener(() -> {
                            ((TextView)helper.getView(R.id.tv_money)).setVisibility(View.VISIBLE);
                            //获取edittext上面的值
                            String money = ((EditText)helper.getView(R.id.et_money)).getText().toString().trim();
                            if(!TextUtils.isEmpty(money)){
                                if(Double.parseDouble(money)>border_money){
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(border_money));
                                    (item).setAmount(border_money);
                                }else{
                                    ((TextView)helper.getView(R.id.tv_money)).setText("¥ "+CommonUtil.formatDoule(money));
                                    (item).setAmount(Double.parseDouble(money));
                                    Log.i("金额数值",""+"money: " +Double.parseDouble(money));
                                }
                                ((EditText)helper.getView(R.id.et_money)).setVisibility(View.GONE);
                            }
                        });
                    });
        }
    }

    /**
     * In partial mode the row is reset to display mode with the edit field hidden, so a row
     * rebound during entry shows its saved amount again.
     */
    public void setAmount(RelativeLayout view, boolean checkPart, TextView tv_money, EditText et_money, Double aDouble) {
        if(checkPart){
            //部分核销
            view.setVisibility(View.VISIBLE);
            tv_money.setVisibility(View.VISIBLE);
            et_money.setVisibility(View.GONE);
            tv_money.setText("¥ "+CommonUtil.formatDoule(aDouble));
        }else{
            view.setVisibility(View.GONE);
        }
    }

    public void setSelectImage(boolean selectBoolean, ImageView view) {
        if(selectBoolean){
            view.setImageResource(R.mipmap.ic_select_config);
        }else{
            view.setImageResource(R.mipmap.ic_unselect_config);
        }
    }

    /**
     * Keeps the two mode checkboxes mutually exclusive and copies the choice into the item's
     * selectAll and select flags. Panel visibility is set on every call.
     */
    public void selectCheckType(RelativeLayout view, CheckBox checkAll, CheckBox checkPart,
                                 BorrCodes category, String msg) {
        switch (msg){
            case "all":
                view.setVisibility(View.GONE);
                // Flags and boxes change only if partial is checked or full is unchecked;
                // otherwise only the panel is hidden.
                if (checkPart.isChecked() || !checkAll.isChecked()) {
                    category.setSelectAll(true);
                    category.setSelect(false);
                    checkAll.setChecked(true);
                    checkPart.setChecked(false);
                }
                break;
            case "part":
                view.setVisibility(View.VISIBLE);
                // Mirror of the full branch: changes happen only if full is checked or partial is
                // unchecked.
                if (checkAll.isChecked() || !checkPart.isChecked()){
                    category.setSelectAll(false);
                    category.setSelect(true);
                    checkPart.setChecked(true);
                    checkAll.setChecked(false);
                }
                break;
        }
    }

    /**
     * Type 0 gives the personal label and 1 gives the company label. Any other value returns an
     * empty string, so the row shows only its prefix.
     */
    public String getType(int type){
        switch (type){
            case 0:
                return "个人";
            case 1:
                return "公司";
        }
        return "";
    }
}
