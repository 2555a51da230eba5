/*
 * Shows one bill record in detail: who issued it, the amount, the text, the attached pictures and
 * the people it was sent to. initView reads the record id from the intent, builds both horizontal
 * lists, shows a loading indicator and asks BillNoticeDetailsPresenter for the data. The presenter
 * answers through getDetails or getDetailsFail, and both hide the loading indicator. getDetails
 * fills the header, splits the comma-separated picture string into the picture row and replaces
 * the recipient row with the returned users.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.MyBillDetailsBean;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.BillNoticeDetailsPresenter;
import com.cyveren.yunclient.ui.mall_new.view.BillNoticeDetailsView;
import com.cyveren.yunclient.util.AdaptationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *通知详情
 */
@ActivityFragmentInject(
        contentViewId = R.layout.ac_bill_details
)
public class BillNoticeDetailsActivity  extends BaseMvpActivity<BillNoticeDetailsPresenter> implements BillNoticeDetailsView {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_outside_number)
    TextView tv_outside_number;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.recyclerViewGuanlian)
    RecyclerView recyclerViewGuanlian;



    /**
     * The recipient adapter starts out on this empty list, and getDetails later swaps in the
     * server's list.
     */
    List<MyBillDetailsBean.AcceptUserVoList> list_guanlian = new ArrayList<>();
    QuickAdapter_ChaoPic mQuickAdapter_Guanlianpic;
    QuickAdapter_Pic mQuickAdapter_pic;

    /**
     * Set from the intent in initView before the presenter request, and it is the only key sent to
     * the server.
     */
    private String bonusPunishId = "";





    /**
     * Returns the EId held by the application-wide AppContext.
     */
    protected String getEid() {
        return AppContext.getInstance().getEId();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("开单记录详情");
        AdaptationUtil.statuInScreen(BillNoticeDetailsActivity.this);
        AdaptationUtil.setLightStatusBar(BillNoticeDetailsActivity.this);

        // If the extra is missing, this is null and null is passed to the presenter.
        bonusPunishId = getIntent().getStringExtra("bonusPunishId");

        // Both adapters are created before the request, because getDetails calls setNewData on
        // them.
        initAdapter_Pic();
        initAdapter_Guanlian();
        showLoading();
        presenter.getDetails(bonusPunishId);
    }
    /**
     * list_path collects the split picture URLs, and list_pic is only the picture adapter's
     * initial empty data.
     */
    List<String> list_path = new ArrayList<>();
    List<String> list_pic = new ArrayList<>();

    public void initAdapter_Pic() {
        // Overriding canScrollVertically to return false keeps the horizontal row from taking
        // vertical scroll gestures.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            public boolean canScrollVertically() {  //禁止滚动处理
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPic.setLayoutManager(manager);//添加布局管理器
        mQuickAdapter_pic = new QuickAdapter_Pic();
        recyclerViewPic.setAdapter(mQuickAdapter_pic);//添加适配器

        recyclerViewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter's own data, so the tapped position picks the same URL the row
                // shows.
                List<String>  stringArrayList= mQuickAdapter_pic.getData();
                PhotoBroserActivity.startActivity(context, stringArrayList, position);
            }
        });
    }

    public void initAdapter_Guanlian() {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            public boolean canScrollVertically() {  //禁止滚动处理
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGuanlian.setLayoutManager(manager);//添加布局管理器
        mQuickAdapter_Guanlianpic = new QuickAdapter_ChaoPic();
        recyclerViewGuanlian.setAdapter(mQuickAdapter_Guanlianpic);//添加适配器

        recyclerViewGuanlian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }

    /**
     * Each item is one image URL, loaded into the cell's ImageView.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_detail_center, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView mimage = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item, mimage);
        }
    }

    /**
     * Each item is a recipient, shown as an avatar, a name and a notice status.
     */
    class QuickAdapter_ChaoPic extends BaseQuickAdapter<MyBillDetailsBean.AcceptUserVoList, BaseViewHolder> {

        public QuickAdapter_ChaoPic() {
            super(R.layout.item_bill_notice_details, list_guanlian);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyBillDetailsBean.AcceptUserVoList item) {
            ImageView mimage = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item.getHead(), mimage);
            helper.setText(R.id.name,item.getName());
            helper.setText(R.id.state,item.getNoticeStatus());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected BillNoticeDetailsPresenter createPresenter() {
        return new BillNoticeDetailsPresenter(this);
    }



    @Override
    public void getDetails(MyBillDetailsBean data) {
        // Called by the presenter on success, so the loading indicator is hidden first.
        hideLoading();

        ImageLoader.loarUrl(logo, data.getApplyHead());
        name.setText(data.getApplyName());
        tv_outside_number.setText(data.getMseid());
        tv_content.setText(data.getContent());
        // Same sign rule as the list. The type "奖励" gives "+￥" and any other type gives "-￥".
        if("奖励".equals(data.getType())){
            tv_money.setText("+￥" + data.getMoney() );
        }else{
            tv_money.setText("-￥" + data.getMoney() );
        }

        // For example, "a.jpg,b.jpg" becomes two entries. A null or empty value leaves list_path
        // untouched, which is empty on the first call.
        if (data.getPic() != null && !"".equals(data.getPic())) {
            String[] pic = data.getPic().split(",");
            list_path.clear();
            for (int i = 0; i < pic.length; i++) {
                list_path.add(pic[i]);
            }
        }
        // The adapter takes list_path itself as its data, so later changes to list_path affect the
        // shown row.
        mQuickAdapter_pic.setNewData(list_path);
        // If the server returns no recipient list, the row keeps its earlier contents.
        if(data.getAcceptUserVoList()!=null){
           mQuickAdapter_Guanlianpic.setNewData(data.getAcceptUserVoList());
        }
    }

    @Override
    public void getDetailsFail(String msg) {
        hideLoading();
        showtoast(msg);
    }
}
