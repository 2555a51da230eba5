/*
 * Two-tab screen whose header switches between a company fragment and a policy fragment in one
 * container. initData binds the header clicks, recovers any fragments the fragment manager already
 * holds under tags "1" and "2", and opens the left tab. setTitlePosition restyles the header and
 * creates each fragment on first use; showFragment then hides both and shows the chosen one.
 */
package com.cyveren.yunclient.ui.activity.renzi.policy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Company;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Policy;
import com.cyveren.yunclient.util.KefuUtil;

public class PolicyActivity extends BaseActivity {
    /**
     * These tags let initData find fragments kept by the fragment manager after the activity is
     * recreated, so they are reused rather than added again.
     */
    private static final String TAG1 = "1";
    private static final String TAG2 = "2";


    RelativeLayout mLayoutBack;
    TextView mLeft;
    View mTipLeft;
    LinearLayout mLayoutLeft;
    TextView mRight;
    View mTipRight;
    LinearLayout mLayoutRight;
    ImageView mTitleRightImg;

    Fragment_Company mFragment_company;
    Fragment_Policy mFragmentPolicy;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initThisTitle();
        FragmentManager fm = getSupportFragmentManager();
        // Null when no fragment with that tag exists yet, as on first launch; setTitlePosition
        // then creates it.
        mFragment_company = (Fragment_Company) fm.findFragmentByTag(TAG1);
        mFragmentPolicy = (Fragment_Policy) fm.findFragmentByTag(TAG2);
        setTitlePosition(true);
    }

    /**
     * Click target for the zixun view, wired in the view binding.
     */
    public void zixun() {
        KefuUtil.openKefu(mContext, "人资专家");
    }

    public void initThisTitle() {
        mLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitlePosition(true);
            }
        });
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitlePosition(false);
            }
        });
        mTitleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(SearchOtherActivity.class);
            }
        });
    }

    public void setTitlePosition(boolean isLeft) {
        // The selected tab's text is fully opaque and shows its indicator; the other is at half
        // opacity with its indicator invisible but still taking space.
        mLeft.setAlpha(isLeft ? 1f : 0.5f);
        mTipLeft.setVisibility(isLeft ? View.VISIBLE : View.INVISIBLE);
        mRight.setAlpha(isLeft ? 0.5f : 1f);
        mTipRight.setVisibility(isLeft ? View.INVISIBLE : View.VISIBLE);

        if (isLeft) {
            // Example: the first tap on the right tab finds mFragmentPolicy null, creates it, adds
            // it under tag "2", then shows it while hiding the company fragment.
            if (mFragment_company == null) {
                mFragment_company = new Fragment_Company();
                addFragment(mFragment_company, R.id.fragment_content, TAG1);
                showFragment(mFragment_company);
            } else {
                showFragment(mFragment_company);
            }
        } else {
            if (mFragmentPolicy == null) {
                mFragmentPolicy = new Fragment_Policy();
                addFragment(mFragmentPolicy, R.id.fragment_content, TAG2);
                showFragment(mFragmentPolicy);
            } else {
                showFragment(mFragmentPolicy);
            }
        }
    }

    /**
     * Hides every fragment created so far before showing fg, so only one is visible.
     */
    public void showFragment(Fragment fg) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragment_company != null)
            ft.hide(mFragment_company);
        if (mFragmentPolicy != null)
            ft.hide(mFragmentPolicy);
        ft.show(fg);
        // Commits even if the state was already saved, in which case the change can be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }
}
