package com.cyveren.yunclient.ui.fragment.renzi;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.AppealInfoBean;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class FragmentAppealInTest extends AppTest {
    /** The review tab of the attendance screen opens and lists the pending appeal. */
    @Test
    public void reviewTabListsPendingAppeals() throws Exception {
        signIn("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        activity.findViewById(R.id.tab3).findViewById(R.id.lin_menu).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("3") != null && !fm.findFragmentByTag("3").getChildFragmentManager().getFragments().isEmpty());
        Fragment pending = fm.findFragmentByTag("3").getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((FragmentAppealIn) pending).mRecyclerView.getAdapter();
        waitFor(() -> adapter != null && adapter.getData().size() == 1);
        assertEquals("审批中", ((AppealInfoBean.PageInfoBean.ListBean) adapter.getData().get(0)).getStatus());
    }
}
