package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.event.ChangeOrderIndex;
import com.cyveren.yunclient.entity.mall.SelectAllTypeBean;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.fragment.renzi.NewNoticeFragment;
import com.cyveren.yunclient.ui.mall_new.presenter.NewNoticePresenter;
import com.cyveren.yunclient.ui.mall_new.view.NewNoticeView;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.tablayout.NewSlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation sets the layout and turns on EventBus registration, which onDestroy undoes.
 */
@ActivityFragmentInject(contentViewId = R.layout.ac_new_notice, isOpenEventBus = true)
public class NewNoticeActivity extends BaseMvpActivity<NewNoticePresenter> implements NewNoticeView {
    @BindView(R.id.slidingTabLayout)
    NewSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewpager;

    @BindView(R.id.test_image)
    ImageView testImage;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private SimplePagerAdapter mSimplePagerAdapter;

    protected String getCid() {
        return AppContext.getInstance().getCid();
    }

    protected String getEid() {
        return AppContext.getInstance().getEId();
    }

    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_search:
                NoticeSearchActivity.startSearch(context,"2","-1","");
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("公告");

        //填充控件
        int width = CommonUtil.getScreenWidth(this);

        ViewGroup.LayoutParams layoutParams = testImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        testImage.setLayoutParams(layoutParams);
        testImage.setMaxWidth(width);
        testImage.setMaxHeight(width * 5);

        //公告、文件
        int position = getIntent().getIntExtra("page", 0);
        mFragments.clear();
        // Fragment order must match the title array. Types 1–4 come first and type 0 ("其他") is
        // last, and the read flags and page events index tabs in this same order.
        mFragments.add(NewNoticeFragment.newInstance(1));
        mFragments.add(NewNoticeFragment.newInstance(2));
        mFragments.add(NewNoticeFragment.newInstance(3));
        mFragments.add(NewNoticeFragment.newInstance(4));
        mFragments.add(NewNoticeFragment.newInstance(0));
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{"文件", "通知通告", "历程纵览", "学习课件", "其他"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);
        mSlidingTabLayout.setTextsize(14);
        mViewpager.setCurrentItem(position, true);
    }

    @Override
    public void handleEvent(EventBean event) {
        //有新消息
        if (event.getRespCode() == RespCode.RED) {
            //更新
            presenter.selectAllType(this.getCid(), this.getEid());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches the read flags every time the screen becomes visible.
        presenter.selectAllType(this.getCid(), this.getEid());
    }

    //========= MVP ===========
    @Override
    protected NewNoticePresenter createPresenter() {
        return new NewNoticePresenter(this);
    }

    //收到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(ChangeOrderIndex index){
        //索性图简单，直接刷新
        ((NewNoticeFragment) mFragments.get(index.getPage())).refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void selectAllType(SelectAllTypeBean bean) {
        //更新是否存在红点
        String is_read = bean.getIs_read();
        // is_read holds one comma-separated flag per tab, in tab order. For example, "0,1,0,0,0"
        // shows a dot only on the second tab.
        String[] split = is_read.split(",");
        for (int i = 0; i < split.length; i++) {
            if ("0".equals(split[i])) {
                mSlidingTabLayout.hideMsg(i);
            } else {
                mSlidingTabLayout.showDot(i);
            }
        }
    }

    @Override
    public void selectAllTypeError(String msg) {
        showtoast(msg);
    }

}
