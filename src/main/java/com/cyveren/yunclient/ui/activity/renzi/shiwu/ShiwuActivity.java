/*
 * Hosts two tabs switched by a RadioTitle, a Fragment_shiwu_L on the left and a Fragment_shiwu_R
 * on the right, both placed in fragment_content. Each fragment is created the first time its tab
 * is shown, and after that the tabs swap by hiding one and showing the other. The left fragment
 * can ask to jump to the right tab, which selects the right tab in the title and replaces the
 * right fragment with a new one. Activity results are passed on only to the left fragment.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_shiwu_L;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_shiwu_R;
import com.cyveren.yunclient.ui.view.renzi.RadioTitle;

import java.util.List;

public class ShiwuActivity extends BaseActivity {

    RelativeLayout mLayoutBack;
    RadioTitle mRadiotitle;

    private static final String TAG1 = "1";
    private static final String TAG2 = "2";

    /**
     * Both stay null until their tab is first shown, and showFragment() skips hiding a null one.
     */
    Fragment_shiwu_L mFragment_shenpi_l;
    Fragment_shiwu_R mFragment_shenpi_r;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shiwu);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initThisTitle();
        // Fragments restored after a recreate are dropped, as the tabs add their own again.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            removeFragment(f);
        }
        // The left tab is shown first on start.
        setPosition(true, false);
    }

    public void initThisTitle() {
        mLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRadiotitle.setTitle("事务办理", "办理查询");
        mRadiotitle.setListener(new RadioTitle.ClickListener() {
            @Override
            public void clickLeft() {
                setPosition(true, false);
            }

            @Override
            public void clickRight() {
                setPosition(false, false);
            }
        });
    }

    /**
     * leftbol picks the tab. isfromright matters only for the right tab and is true only when the
     * left fragment's toRight callback asked for the switch.
     */
    public void setPosition(boolean leftbol, boolean isfromright) {
        if (leftbol) {
            if (mFragment_shenpi_l == null) {
                mFragment_shenpi_l = new Fragment_shiwu_L();
                mFragment_shenpi_l.setToRightFragment(new Fragment_shiwu_L.ToRightFragment() {
                    @Override
                    public void toRight() {
                        // The title's selection is changed before the fragment swap, so the title
                        // and the content stay in step.
                        mRadiotitle.select(false);
                        setPosition(false,true);
                    }
                });
                addFragment(mFragment_shenpi_l, R.id.fragment_content, TAG1);
                showFragment(mFragment_shenpi_l);
            } else {
                showFragment(mFragment_shenpi_l);
            }
        } else {
            if (mFragment_shenpi_r == null) {
                mFragment_shenpi_r = new Fragment_shiwu_R();
                addFragment(mFragment_shenpi_r, R.id.fragment_content, TAG1);
                showFragment(mFragment_shenpi_r);
            } else if(isfromright){
                // Removes the old right fragment and adds a new one, so a jump from the left tab
                // always shows a fresh right fragment.
                getSupportFragmentManager().beginTransaction().remove(mFragment_shenpi_r).commitAllowingStateLoss();
                mFragment_shenpi_r=new Fragment_shiwu_R();
                addFragment(mFragment_shenpi_r, R.id.fragment_content, TAG1);
                showFragment(mFragment_shenpi_r);
            }else {
                showFragment(mFragment_shenpi_r);
            }
        }
    }

    /**
     * Hides every fragment that exists and then shows the requested one in the same transaction,
     * so only one tab is visible. commitAllowingStateLoss lets this run after the state is saved,
     * but the change can then be lost if the activity is recreated.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mFragment_shenpi_l != null) {
            mFragmentTransaction.hide(mFragment_shenpi_l);
        }
        if (mFragment_shenpi_r != null) {
            mFragmentTransaction.hide(mFragment_shenpi_r);
        }
        mFragmentTransaction.show(fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragment = getSupportFragmentManager().getFragments();
        // 结果只转给左侧的 fragment
        for (int i = 0; i < fragment.size(); i++) {
            // The check is by reference, so only the exact current mFragment_shenpi_l instance
            // receives the result.
            if (fragment.get(i) == mFragment_shenpi_l) {
                fragment.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
