/*
 * Lets the user tick cards whose balances count toward an order, then hands the selection back to
 * the caller as an activity result. On the first resume it restores an earlier selection from the
 * intent extras. On every resume it builds a new adapter over the shared itemCheck map and fetches
 * the user's cards. Each tick or untick in the adapter updates the running sum, the count, the id
 * and number lists and the end date, and the confirm button packs all of these into the result.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.adapter.SelectCardAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.mall_new.BindSuyingCardActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCardActivity extends BaseActivity implements SelectCardAdapter.OnItemClickListener {

    private final static String TAG = SelectCardActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private Button btn_confirm, btn_addCard;
    private SelectCardAdapter adapter;
    private LinearLayout ll_no,ll_bottom;
    /**
     * Keyed by adapter position. The same map is handed to every adapter built in onResume and is
     * sent back in the result, so keys refer to positions in the fetched list.
     */
    private Map<Integer, Boolean> itemCheck = new HashMap<>(); //存放Checkbox是否选中状态
    /**
     * Counts the cards currently ticked: it goes up on each accepted tick and down on each untick
     * in onItemClick, and is returned as position.
     */
    private int cardPostion = 0;
    /**
     * Sum of the balances of the ticked cards, parsed back from CommonUtil.formatDoule after every
     * change.
     */
    private Double monmey = 0.00; //卡值
    /**
     * Comes from the caller and is added to the card sum only in the limit check of onItemClick.
     */
    private Double wquota = 0.00;
    /**
     * Order amount as a string from the caller, parsed on each click as the upper limit.
     */
    private String totalMoney = "";
    private String EndDate = "";
    private List<String> carDIds = new ArrayList<>();
    private List<String> carDName = new ArrayList<>();
    /**
     * The last list fetched, kept so the end date of the one card still ticked can be found after
     * an untick.
     */
    private List<SearchSuyingCardListBean.DataBean> cards = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_card);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_addCard = findViewById(R.id.btn_addCard);
        ll_no = findViewById(R.id.ll_no);
        ll_bottom = findViewById(R.id.ll_bottom);
        initTitle("选择苏鹰卡");

        // The text link and btn_addCard both open the bind screen with the same type; on return,
        // onResume fetches again so a newly bound card appears.
        findViewById(R.id.tv_addCard).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "112");
            gotoActivity(BindSuyingCardActivity.class, bundle);
        });

        // The date is sent only when exactly one card is ticked and the check map only when at
        // least one is; the id and number lists, the sum and the count are always sent.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            Intent intent = new Intent();
            if (cardPostion == 1) {
                intent.putExtra("date", EndDate);
            }
            if (cardPostion >= 1) {
                intent.putExtra("itemCheck", (Serializable) itemCheck);
            }
            // The casts hold because both lists are created as ArrayList and are only cleared and
            // refilled.
            intent.putStringArrayListExtra("carDIds", (ArrayList<String>) carDIds);
            intent.putStringArrayListExtra("carDName", (ArrayList<String>) carDName);
            intent.putExtra("money", monmey);
            intent.putExtra("position", cardPostion);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        findViewById(R.id.btn_addCard).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "112");
            gotoActivity(BindSuyingCardActivity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Extras are read on the first resume only, so the cards chosen here survive a trip to
        // bind a card; the keys must match the caller's spelling exactly.
        if (adapter == null) {
            totalMoney = getIntent().getStringExtra("totalMoney");
            wquota = getIntent().getDoubleExtra("wquota", 0.00);
            if (getIntent().getSerializableExtra("itemCheck") != null) {
                itemCheck = (Map<Integer, Boolean>) getIntent().getSerializableExtra("itemCheck");
            }
            cardPostion = getIntent().getIntExtra("cardPosition", 0);
            carDIds.clear();
            carDName.clear();
            if (getIntent().getStringArrayListExtra("cardIds") != null) {
                carDIds.addAll(getIntent().getStringArrayListExtra("cardIds"));
            }
            if (getIntent().getStringArrayListExtra("carDName") != null) {
                carDName.addAll(getIntent().getStringArrayListExtra("carDName"));
            }
            if (getIntent().getStringExtra("cardDate") != null) {
                EndDate = getIntent().getStringExtra("cardDate");
            }
            monmey = getIntent().getDoubleExtra("cardMoeny", 0.00);
        }
        // Runs on every resume. The adapter being non-null is what marks the extras as already
        // read, so it must be assigned after that block; the new adapter gets the kept itemCheck
        // map.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectCardAdapter(mContext, this, itemCheck);
        recyclerView.setAdapter(adapter);
        postlists();
    }

    /**
     * Fetches the cards for the current uid asynchronously. When at least one card comes back, it
     * shows the list and the bottom bar; when the body, its data or the list is empty, it shows
     * the empty view instead. On failure the views stay as they were.
     */
    private void postlists() {
        Call<BaseData<List<SearchSuyingCardListBean.DataBean>>> call = ApiClient5.getApis_Office().lists(getUid());
        call.enqueue(new Callback<BaseData<List<SearchSuyingCardListBean.DataBean>>>() {
            @Override
            public void onResponse(Call<BaseData<List<SearchSuyingCardListBean.DataBean>>> call, Response<BaseData<List<SearchSuyingCardListBean.DataBean>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().size() > 0) {
                        ll_no.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);
                        // The list is stored in cards as well as passed to the adapter, for the
                        // end-date lookup on untick.
                        adapter.setData(cards = response.body().getData());
                    } else {
                        ll_no.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                } else {
                    ll_no.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseData<List<SearchSuyingCardListBean.DataBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Called by the adapter with the checkbox, its new state, the card and its position. The limit
     * test uses the sum before this card is added, so one tick can carry the total past the order
     * amount. Example: total "100", wquota 0, sum 80; ticking a 50 card passes because 80 > 100 is
     * false, and the sum becomes 130. The next tick then sees 130 > 100 and is undone with a
     * toast. An untick always passes because data is false.
     */
    @Override
    public void onItemClick(CheckBox txt, Boolean data, SearchSuyingCardListBean.DataBean bean, int i) {
        // Stored first so the branch below reads the new state; it is overwritten with false if
        // the tick is refused.
        itemCheck.put(i, data);
        Double price = Double.parseDouble(CommonUtil.formatDoule(bean.getBalance()));
        if (Double.parseDouble(CommonUtil.formatDoule(monmey + wquota)) > Double.parseDouble(CommonUtil.formatDoule(totalMoney)) && data) {
            itemCheck.put(i, false);
            txt.setChecked(false);
            showToast("你选择的苏鹰卡够抵扣订单金额");
        } else {
            if (itemCheck.get(i)) {
                monmey = Double.parseDouble(CommonUtil.formatDoule(monmey + price));
                cardPostion++;
                // The end date is that of the only card selected: the first one checked, or the
                // one left when the count drops back to one. It is cleared at zero.
                if (cardPostion == 1) {
                    EndDate = bean.getEnd_date();
                }
                carDIds.add(bean.getId());
                carDName.add(bean.getCard_num());
            } else {
                monmey = Double.parseDouble(CommonUtil.formatDoule(monmey - price));
                cardPostion--;
                if (cardPostion == 0) {
                    EndDate = "";
                }
                // remove(Object) drops the first matching entry, which keeps both lists in step
                // with the ticks.
                carDIds.remove(bean.getId());
                carDName.remove(bean.getCard_num());
                // Only ids are kept for the ticked cards, so the end date has to be looked up in
                // cards, the last fetched list.
                for (SearchSuyingCardListBean.DataBean card : cards) {
                    if (cardPostion == 1 && carDIds.contains(card.getId())) {
                        EndDate = card.getEnd_date();
                    }
                }
            }
        }
    }
}
