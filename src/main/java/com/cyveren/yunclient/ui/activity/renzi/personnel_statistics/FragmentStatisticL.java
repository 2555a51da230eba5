/*
 * Shows one card per statistic for the current company, each with a ring chart and a two-column
 * legend. BaseRefreshFragment supplies the adapter and callback: initData sets up the list and
 * calls getData, the reply reaches the onSuccess override here, and each card is then bound in
 * setCellData. Paging and pull-to-refresh are both turned off, so this class fetches only from
 * initData.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Datas;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;
import com.cyveren.yunclient.ui.view.TextInfoPopWindow;
import com.cyveren.yunclient.widget.circle_round.CircleRoundView;

import java.util.List;

public class FragmentStatisticL extends BaseRefreshFragment<Statistic, List<Statistic>> {

    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statistic_l;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(mRecyclerView, 40);

        showLoadingDialog();
        getData();
    }

    @Override
    protected void getData() {
        // The inherited myCallback delivers the result to onSuccess below.
        ApiClient.getApis_Renzi().empStatistics(AppContext.getInstance().getCid()).enqueue(myCallback);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_statistic_circle;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Statistic item) {
        helper.setText(R.id.title, item.getName());

        CircleRoundView circleRoundView = helper.getView(R.id.circleRoundView);
        List<Statistic.AnnularBean> annularBeanList = item.getAnnular();
        // A null or empty breakdown hides the chart, and the legend is cleared.
        if (annularBeanList != null && annularBeanList.size() > 0) {
            circleRoundView.setVisibility(View.VISIBLE);

            // Each entry's count becomes one ring value. Counts 3 and 5 give {3.0, 5.0}, and the
            // chart receives this array together with the colors.
            double[] aAngles = new double[annularBeanList.size()];
            for (int i = 0; i < annularBeanList.size(); i++) {
                aAngles[i] = annularBeanList.get(i).getCount();
            }

            // The same array goes to both the chart and the legend, so legend entry i and ring i
            // share colors[i].
            int[] colors = Datas.getStatisticColors();

            circleRoundView.setData(aAngles, colors);
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(new InsideAdapter(annularBeanList, colors));

            // The listener captures this card's list, so position indexes the entry for the tapped
            // ring. The popup shows that entry's name, count and percentage at the touch point,
            // moved up by the view's height.
            circleRoundView.setClickRings(new CircleRoundView.ClickRings() {
                @Override
                public void click(View view, int position, float x, float y) {
                    Statistic.AnnularBean annularBean = annularBeanList.get(position);
                    String content = annularBean.getName() + "\n人数：" + annularBean.getCount() + "\n占比：" + annularBean.getPercentage() + "%";
                    new TextInfoPopWindow(getActivity(), content).showAsDropDown(view, (int)x, (int)y-view.getHeight());
                }
            });
        } else {
            circleRoundView.setVisibility(View.GONE);
            // Removing the legend adapter stops a recycled card from showing an earlier item's
            // legend.
            helper.<RecyclerView>getView(R.id.recyclerview).setAdapter(null);
        }
    }

    @Override
    public void onSuccess(List<Statistic> data, String msg) {
        dismissLoadingDialog();

        // A null or empty reply leaves the current list unchanged.
        if (data != null && data.size() > 0) {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    class InsideAdapter extends BaseQuickAdapter<Statistic.AnnularBean, BaseViewHolder> {
        private int[] colors;

        public InsideAdapter(List<Statistic.AnnularBean> data, int[] colors) {
            super(R.layout.item_statistic_circle_text, data);
            this.colors = colors;
        }

        @Override
        protected void convert(BaseViewHolder helper, Statistic.AnnularBean item) {
            // The color is picked by adapter position, which follows the same list order the chart
            // was given.
            helper.setBackgroundColor(R.id.rect, colors[helper.getAdapterPosition()])
                    .setText(R.id.name, item.getNameinfo()+"："+item.getCount()+"人");
        }
    }
}
