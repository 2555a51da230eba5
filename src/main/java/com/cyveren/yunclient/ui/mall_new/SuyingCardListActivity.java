/*
 * Shows the user's cards fetched from the server and lets the user tick which ones to apply to a
 * payment. The selection is kept in two parallel lists: list_pos holds adapter positions and
 * checkboxs holds card ids. Both start from the selection passed in the intent. A new tick is
 * refused once the balances already ticked exceed the price. Next carries the selection on to
 * MeiTuanOrderActivity or TestActivity depending on source, add goes to BindSuyingCardActivity
 * with every value received, and back hands the untouched incoming selection back instead.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 苏鹰卡列
 */
public class SuyingCardListActivity extends BaseRefreshActivity<SearchSuyingCardListBean.DataBean, List<SearchSuyingCardListBean.DataBean>> {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.n)
    Button add;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    private boolean useFuliDou;
    private String url;
    private String pay_money;
    /**
     * Adapter positions of the ticked cards. total() uses them as indexes into list, so they match
     * only while the loaded list keeps the same order.
     */
    private ArrayList<Integer> list_pos = new ArrayList<>();
    private String start_place;
    private String end_place;
    private String orderno;
    private String leixing;
    private String quota;
    /**
     * Ids of the ticked cards, kept in step with list_pos; setCellData draws each checkbox from
     * this list.
     */
    private ArrayList<String> checkboxs = new ArrayList<>();
    private String source;


    /**
     * Selection as it arrived in the intent, kept apart so gotoAc can hand it back unchanged when
     * the user leaves without pressing next.
     */
    private ArrayList<Integer> temp_list_pos = new ArrayList<>();
    private ArrayList<String> temp_checkboxs = new ArrayList<>();
    private List<SearchSuyingCardListBean.DataBean> list;
    /**
     * Position of the last tapped row. 999 is also the value treated as no selection when it
     * arrives alone in the incoming list_pos.
     */
    private int pos = 999;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_list_suyingcard);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_suyingcardlist;
    }

    @Override
    public void onSuccess(List<SearchSuyingCardListBean.DataBean> result, String code) {

    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.nodetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("选择苏鹰卡");
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initAdapter(mRecyclerView, 6);
        Intent intent = getIntent();
        useFuliDou = intent.getBooleanExtra("i", false);
        source = intent.getStringExtra("source");
        url = intent.getStringExtra("url");
        leixing = intent.getStringExtra("leixing");
        temp_checkboxs = intent.getStringArrayListExtra("check_boxs");
        temp_list_pos = intent.getIntegerArrayListExtra("list_pos");

        // Missing extras become empty lists, so the addAll calls below and gotoAc never receive
        // null.
        if (temp_checkboxs==null){
            temp_checkboxs = new ArrayList<>();
        }
        checkboxs.addAll(temp_checkboxs);
        if (temp_list_pos==null){
            temp_list_pos = new ArrayList<>();
        }else if (temp_list_pos.size()==1&&temp_list_pos.get(0)==999){
            temp_list_pos = new ArrayList<>();
        }
        list_pos.addAll(temp_list_pos);


        orderno = intent.getStringExtra("order_no");
        start_place = intent.getStringExtra("start_place");
        end_place = intent.getStringExtra("end_place");
        pay_money = intent.getStringExtra("price");
        quota = intent.getStringExtra("quota");
    }

    @Override
    protected void getData() {


        // Requests the card list for the current user. Every outcome, body, no body or failure,
        // ends the loading state through finishLoading.
        ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2()).enqueue(new Callback<SearchSuyingCardListBean>() {
            @Override
            public void onResponse(Call<SearchSuyingCardListBean> call, final Response<SearchSuyingCardListBean> response) {
                // A response without a body is shown as an empty list, and list keeps its previous
                // value.
                if (response.body() == null) {
                    finishLoading(new ArrayList<SearchSuyingCardListBean.DataBean>());
                    return;
                }
                list = response.body().getData();
                finishLoading(response.body().getData());

            }

            @Override
            public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {
                showToast("加载失败");
                finishLoading(new ArrayList<SearchSuyingCardListBean.DataBean>());
            }
        });

        // Next forwards the current selection and price. Source picks the target screen and which
        // route fields go along, and this screen closes afterwards.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("i", useFuliDou);
                bundle.putString("quota",quota);
                bundle.putIntegerArrayList("list_pos", list_pos);
                bundle.putStringArrayList("check_boxs", checkboxs);
                bundle.putString("price", pay_money);
                if (source.equals("meituan")) {
                    bundle.putString("url", url);
                    bundle.putString("leixing", leixing);
                    gotoActivity(MeiTuanOrderActivity.class, bundle);
                    finish();

                } else {
                    bundle.putString("start_place", start_place);
                    bundle.putString("end_place", end_place);
                    bundle.putString("order_no", orderno);
                    gotoActivity(TestActivity.class, bundle);
                    finish();
                }
            }
        });
        // Add passes every value this screen received, plus the current selection, to
        // BindSuyingCardActivity, so none of it is lost when this screen finishes.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putIntegerArrayList("list_pos", list_pos);
                bundle.putStringArrayList("check_boxs", checkboxs);
                bundle.putString("price", pay_money);
                bundle.putString("start_place", start_place);
                bundle.putString("end_place", end_place);
                bundle.putString("quota",quota);
                bundle.putString("order_no", orderno);
                bundle.putBoolean("i", useFuliDou);
                bundle.putString("leixing", leixing);
                bundle.putString("source", source);
                gotoActivity(BindSuyingCardActivity.class, bundle);
                finish();

            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder holder, SearchSuyingCardListBean.DataBean item) {
        // Both value and total show the card's total; only the total and balance texts get the ¥
        // prefix.
        holder.setText(R.id.value, item.getTotal())
                .setText(R.id.card_no, item.getCard_num())
                .setText(R.id.total, "¥" + item.getTotal())
                .setText(R.id.balance, "¥" + item.getBalance());
        // The tick comes from the id list rather than the view's own state, so a recycled row
        // shows its own card's state.
        holder.setChecked(R.id.checkbox, checkboxs.contains(item.getId()));
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        SearchSuyingCardListBean.DataBean item = (SearchSuyingCardListBean.DataBean) adapter.getItem(position);

        pos = position;
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        boolean checked = checkBox.isChecked();
        if (!checked) {
            Double obj_Zongjia = Double.parseDouble(pay_money);

            // Only the cards already ticked are summed, so one more card is allowed while that sum
            // is still at or below the price. With price 100 and 60 ticked, 100 < 60 is false and
            // the tap goes through; with 60 and 50 ticked, 100 < 110 refuses a third.
            if (obj_Zongjia < total(list_pos)) {

                showToast("您选择的苏鹰卡已足够抵扣支付金额");

                return;
            }

            list_pos.add(pos);
            checkboxs.add(item.getId());
        } else {
            checkboxs.remove(item.getId());
            // Integer.valueOf makes this remove the stored value rather than the element at index
            // pos.
            list_pos.remove(Integer.valueOf(pos));

        }
        // The box is flipped by hand only after the lists change; a refused tap returned early and
        // leaves it unticked.
        checkBox.setChecked(!checked);

    }


    /**
     * Sums the balance strings of the cards at the given positions in list. For example, positions
     * [0, 2] with balances "30.5" and "20" give 50.5, and a null or empty list gives 0.
     */
    private Double total(ArrayList<Integer> list_pos) {
        Double btotal = 0.00;
        if (list_pos != null) {
            for (int i = 0; i < list_pos.size(); i++) {
                btotal = btotal + Double.parseDouble(list.get(list_pos.get(i)).getBalance());
            }
        }
        return btotal;

    }


    @Override
    protected void onTitleBackPressed() {
        super.onTitleBackPressed();
        gotoAc();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //回退按钮
        gotoAc();
    }

    /**
     * Leaves without applying changes: the incoming selection from temp_list_pos and
     * temp_checkboxs goes back, not the one edited here.
     */
    public void gotoAc() {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("list_pos", temp_list_pos);
        bundle.putStringArrayList("check_boxs", temp_checkboxs);
        bundle.putString("price", pay_money);
        bundle.putString("quota", quota);
        bundle.putBoolean("i", useFuliDou);
        if (source.equals("meituan")) {
            bundle.putString("url", url);
            bundle.putString("leixing", leixing);
            gotoActivity(MeiTuanOrderActivity.class, bundle);
            finish();
        } else if(source.equals("product")){
            finish();
        }else {
            bundle.putString("start_place", start_place);
            bundle.putString("end_place", end_place);
            bundle.putString("order_no", orderno);
            gotoActivity(TestActivity.class, bundle);
            finish();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Asks for fresh data each time the screen returns to the foreground.
        autoGetData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
