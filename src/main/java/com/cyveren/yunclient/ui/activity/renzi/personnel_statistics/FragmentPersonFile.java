/*
 * Shows one employee's record page as a list, with the employee id and page type taken from
 * fragment arguments. newInstance stores both, and initData reads them back, builds the adapter
 * for that page type and then fetches. Page type 2 uses its own endpoint and a sectioned adapter,
 * where each content row holds a nested list of records. The other types share one endpoint and
 * one key/value adapter, and each keeps its own slice of the response. The page type at setup
 * decides both which adapter field is non-null and which request branch runs, so the two must stay
 * in step.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.SectionEducation;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentPersonFile extends BaseFragment {

    RecyclerView mRecyclerView;

    private int currentPageType;//1.个人信息2.教育培训3.入职信息4.其他信息
    /**
     * Employee id sent to either endpoint; set only from the arguments in initData.
     */
    private String eid;

    /**
     * Only one of these adapters is created by initThisAdapter, depending on whether the page type
     * is 2; the other stays null.
     */
    private QuickAdapterCommon mQuickAdapterCommon;
    private EducationAdapter mEducationAdapter;

    public static FragmentPersonFile newInstance(String eid, int currentPageType) {
        // The keys "eid" and "page" must match the ones initData reads, or it gets null and 0.
        Bundle args = new Bundle();
        args.putString("eid", eid);
        args.putInt("page", currentPageType);

        FragmentPersonFile fragment = new FragmentPersonFile();
        // initData calls getArguments() without a null check, so the fragment must be built
        // through this method.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        eid = getArguments().getString("eid");
        currentPageType = getArguments().getInt("page");

        // The adapter must exist before getData runs, because the success callbacks write straight
        // into it.
        initThisAdapter();
        getData();
    }

    public void initThisAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (currentPageType != 2) {
            mQuickAdapterCommon = new QuickAdapterCommon();
            mRecyclerView.setAdapter(mQuickAdapterCommon);
        } else {
            mEducationAdapter = new EducationAdapter();
            mRecyclerView.setAdapter(mEducationAdapter);
        }
    }

    public void getData() {
        showLoadingDialog();
        if (currentPageType != 2) {//查询(1)个人信息、(3)入职信息、(4)其他信息
            // Pages 1, 3 and 4 receive the same Statistic response, and onSuccess keeps only the
            // slice for the current page type; any other type leaves the list empty.
            ApiClient.getApis_Renzi().getStatisticPersonFileCommon(eid).enqueue(new MyCallback<Statistic>() {
                @Override
                public void onSuccess(Statistic data, String msg) {
                    dismissLoadingDialog();
                    if (mQuickAdapterCommon != null) {
                        if (currentPageType == 1) {//1.个人信息
                            mQuickAdapterCommon.setNewData(data.getPersonal());
                        } else if (currentPageType == 3) {//3.入职信息
                            mQuickAdapterCommon.setNewData(data.getEmployee());
                        } else if (currentPageType == 4) {//4.其他信息
                            mQuickAdapterCommon.setNewData(data.getOther());
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        } else {
            ApiClient.getApis_Renzi().getStatisticPersonFileEducation(eid).enqueue(new MyCallback<Statistic>() {
                @Override
                public void onSuccess(Statistic data, String msg) {
                    // Sections come in header/content pairs, and a pair is added only when its
                    // list has entries, so the result holds 0, 2 or 4 items. For example, two
                    // education records and no training give a header followed by one content item
                    // with type 1 that carries both records.
                    List<SectionEducation> sections = new ArrayList<>();
                    if (data.getEducation().size() > 0) {
                        sections.add(new SectionEducation(true, "教育信息"));
                        sections.add(new SectionEducation(1, data.getEducation()));
                    }
                    if (data.getTrain().size() > 0) {
                        sections.add(new SectionEducation(true, "培训经历"));
                        sections.add(new SectionEducation(2, data.getTrain()));
                    }

                    // An empty section list leaves the adapter with no rows.
                    mEducationAdapter.setNewData(sections);
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String msg) {
                    showRequestError(code, msg);
                }
            });
        }
    }

    /**
     * Key/value rows for pages 1, 3 and 4. Inside EducationAdapter this name is shadowed by the
     * nested adapter of the same name, so code there constructs the two-argument version.
     */
    class QuickAdapterCommon extends BaseQuickAdapter<Statistic.PersonalBean, BaseViewHolder> {

        public QuickAdapterCommon() {
            // Starts empty; getData fills it through setNewData once the reply arrives.
            super(R.layout.item_statistic_person_file, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Statistic.PersonalBean item) {
            // The pic view is visible only on the first row of page 1. Rebinding a recycled holder
            // resets it on every other row.
            helper.setGone(R.id.pic, helper.getAdapterPosition() == 0 && currentPageType == 1);
            if (helper.getAdapterPosition() == 0 && currentPageType == 1) {//个人信息
                // On this row the value is loaded into pic as an image address, and the right-hand
                // text is not set.
                ImageLoader.loarUrl((ImageView) helper.getView(R.id.pic), item.getVal());
                helper.setText(R.id.left, item.getKey());
            } else {
                helper.setText(R.id.left, item.getKey())
                        .setText(R.id.right, item.getVal());
            }
        }
    }

    /**
     * Header rows show a section title, and each content row holds one nested list, so a whole
     * block of education or training records is bound as a single outer item.
     */
    class EducationAdapter extends BaseSectionQuickAdapter<SectionEducation, BaseViewHolder> {

        public EducationAdapter() {
            super(R.layout.recyclerview_wrap, R.layout.header_more_search, new ArrayList<>());
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEducation item) {
            helper.setText(R.id.header_name, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, SectionEducation item) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // The nested layout manager refuses vertical scrolling, so the outer list is the one
            // that scrolls.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Holders are recycled, so convert can run many times on the same nested list. The tag
            // records that the 5 dp spacing decoration is already present, because each
            // addItemDecoration call would add another gap.
            if (recyclerView.getTag(R.id.recyclerview) == null) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 5)));
                recyclerView.setTag(R.id.recyclerview, Boolean.TRUE);
            }

            // Every bind gets a fresh inner adapter fed with this section's records and type, so
            // each card uses the labels that match its section.
            recyclerView.setAdapter(new QuickAdapterCommon(item.getType(), item.t));
        }

        class QuickAdapterCommon extends BaseQuickAdapter<Statistic.EducationBean, BaseViewHolder> {
            private int type;//1.教育信息2.培训经历

            public QuickAdapterCommon(int type,List<Statistic.EducationBean> data) {
                super(R.layout.item_statistic_person_education, data);
                this.type = type;
            }

            @Override
            protected void convert(BaseViewHolder helper, Statistic.EducationBean item) {


                // Type 1 fills five label/value pairs and hides the fifth divider and the sixth
                // row, while type 2 fills six pairs and shows them. Both branches set those two
                // visibilities explicitly, so the result never depends on an earlier bind.
                if (type == 1) {
                    helper.setText(R.id.left1, "就读院校")
                            .setText(R.id.right1, item.getGraduate_school())
                            .setText(R.id.left2, "毕业专业")
                            .setText(R.id.right2, item.getMajor_name())
                            .setText(R.id.left3, "就读时间")
                            .setText(R.id.right3, item.getAt_time())
                            .setText(R.id.left4, "毕业时间")
                            .setText(R.id.right4, item.getGraduate_time())
                            .setText(R.id.left5, "学历")
                            .setText(R.id.right5, item.getEducation())
                            .setGone(R.id.fengexian5, false)
                            .setGone(R.id.line6, false);

                } else if (type == 2) {
                    helper.setText(R.id.left1, "培训课程")
                            .setText(R.id.right1, item.getTraining_course())
                            .setText(R.id.left2, "开始时间")
                            .setText(R.id.right2, item.getStart_time())
                            .setText(R.id.left3, "结束时间")
                            .setText(R.id.right3, item.getEnd_time())
                            .setText(R.id.left4, "培训单位")
                            .setText(R.id.right4, item.getTraining_unit())
                            .setText(R.id.left5, "培训状态")
                            .setText(R.id.right5, item.getStatus())
                            .setText(R.id.left6, "培训讲师")
                            .setText(R.id.right6, item.getTraining_instructors())
                            .setGone(R.id.fengexian5, true)
                            .setGone(R.id.line6, true);
                }
            }
        }
    }
}
