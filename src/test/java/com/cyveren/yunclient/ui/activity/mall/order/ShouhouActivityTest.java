/*
 * Tests the after-sales flow. It fills and checks the request form in ApplyShouhouActivity, finds
 * requests in the list inside ShouhouActivity, and opens one request's progress in
 * ShouhouDetailActivity. The form gets its product from the server and its address from a faked
 * picker result. Each next() call is judged by the toast it leaves. Rows are located by text
 * through the adapter's data, with waitFor polling until the matching row is bound.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.AfterListBean;
import com.cyveren.yunclient.entity.mall.DetailReturn;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.fragment.mall.FragmentShouhouR;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShouhouActivityTest extends AppTest {
    /**
     * A request matches when the text appears anywhere in its service number, product name and
     * creation time joined together; for example, "S2001" hits the request with that number.
     */
    private static int row(RecyclerView list, String text) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AfterListBean.DataBean item = (AfterListBean.DataBean) adapter.getData().get(i);
            if ((item.getAfterSaleNo() + item.getProductName() + item.getCreateTime()).contains(text)) {
                // Returns the first match's index only when its holder is bound. Unlike the order
                // list helper it does not scroll, so an unbound match stays -1.
                return list.findViewHolderForAdapterPosition(i) == null ? -1 : i;
            }
        }
        return -1;
    }

    /** The request form checks its fields, then its request shows in the after-sales list beside the earlier one. */
    @Test
    public void requestJoinsTheList() throws Exception {
        signIn("13800000002");
        // The first product of order M2001 becomes the "item" extra the form applies to.
        OrderInfoBean.DataBean.ProductBean item = ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), "M2001")
                .execute().body().getData().getProduct().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyShouhouActivity.class)
                .putExtra("ordernum", "M2001").putExtra("sid", "1").putExtra("wzId", "W2001").putExtra("item", item);
        ApplyShouhouActivity apply = Robolectric.buildActivity(ApplyShouhouActivity.class, intent).setup().get();
        // Submitting the blank form is refused with the incomplete-info toast.
        apply.next();
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        apply.mAddr1Qu.performClick();
        // Clicking the district field starts a picker, and its Intent is answered with an OK
        // result.
        Intent pick = nextStarted();
        // The result carries the address text and an int array of region ids.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addr", "江苏省南京市玄武区").putExtra("ids", new int[]{12, 904, 3373, 0}));
        apply.mAddr2Qu.setText("示例路2号");
        apply.mUsername.setText("李四");
        // A seven-digit number is entered first, so that once the other fields are filled the
        // phone check is what refuses the form.
        apply.mUserPhone.setText("1380000");
        apply.mContent.setText("壶底漏水");
        apply.next();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        apply.mUserPhone.setText("13800000002");
        apply.next();
        // A valid form closes the screen after it is sent.
        waitFor(apply::isFinishing);

        ShouhouActivity list = Robolectric.buildActivity(ShouhouActivity.class).setup().get();
        // The list's first fragment is taken as the request list.
        FragmentShouhouR fragment = (FragmentShouhouR) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerView);
        // Waits for both the earlier request S2001 and at least one more item, the one just sent.
        waitFor(() -> row(rv, "S2001") >= 0 && rv.getAdapter().getItemCount() >= 2);
        // The newest request is taken as the last item in the adapter data.
        AfterListBean.DataBean last = (AfterListBean.DataBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(((BaseQuickAdapter) rv.getAdapter()).getData().size() - 1);
        assertEquals("电热水壶 1.7L", last.getProductName());
        // The new request starts in the pending-review step.
        assertEquals("待审核", last.getStepName());
    }

    /** A service request's row opens its progress, which shows its number, state and track. */
    @Test
    public void rowOpensServiceProgress() throws Exception {
        signIn("13800000002");
        ShouhouActivity list = Robolectric.buildActivity(ShouhouActivity.class).setup().get();
        FragmentShouhouR fragment = (FragmentShouhouR) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> row(rv, "S2001") >= 0);
        // The row's chaxunjindu button starts the detail screen with the request's "rid".
        rv.findViewHolderForAdapterPosition(row(rv, "S2001")).itemView.findViewById(R.id.chaxunjindu).performClick();
        Intent next = nextStarted();
        assertEquals(ShouhouDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("rid"));

        // The started Intent is replayed, so the detail screen loads by that rid.
        ShouhouDetailActivity detail = Robolectric.buildActivity(ShouhouDetailActivity.class, next).setup().get();
        // The detail fills asynchronously; the service number appearing marks it loaded before the
        // other fields are read.
        waitFor(() -> "S2001".equals(detail.mDanhao.getText().toString()));
        assertEquals("待审核", detail.mStatus.getText().toString());
        assertEquals("数量:1", detail.mTip.getText().toString());
        // Reads the track from the adapter's data, so its entries need not be laid out.
        List<DetailReturn.ServiceTrackBean> track = ((BaseQuickAdapter) detail.mRecyclerView.getAdapter()).getData();
        assertEquals("售后申请已提交，等待审核", track.get(0).getContext());
    }
}
