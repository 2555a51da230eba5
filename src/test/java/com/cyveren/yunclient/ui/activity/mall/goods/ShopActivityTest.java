/*
 * Robolectric tests of the shop screen reached from a goods detail and of the promotion list
 * adapter, checked through started intents and an adapter observer, with data from the server
 * through ApiClient.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.GoodsOldList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.entity.mall.ShopList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class ShopActivityTest extends AppTest {
    /** The product's shop button opens its shop, which lists the shop's goods; a row opens the goods back in shop mode. */
    @Test
    public void shopListsItsGoods() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGoodsActivity.class).putExtra("skuid", "9002");
        // Opens the detail for sku 9002 and waits for its first fragment's view before the shop
        // button is clicked.
        DetailGoodsActivity goods = Robolectric.buildActivity(DetailGoodsActivity.class, intent).setup().get();
        waitFor(() -> goods.mDetailTab1Fragment != null && goods.mDetailTab1Fragment.getView() != null);
        ShadowLooper.idleMainLooper();
        goods.findViewById(R.id.jindian).performClick();
        // The intent the detail started is then used to build the shop activity itself.
        Intent next = nextStarted();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, next).setup().get();
        assertEquals("苏鹰自营", shop.mName.getText().toString());
        BaseQuickAdapter adapter = (BaseQuickAdapter) shop.mRecyclerView.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        // Keeps the index of the last row named 电热水壶 1.7L; it stays -1 if no row matches.
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            row = "电热水壶 1.7L".equals(((ShopList) adapter.getData().get(i)).getName()) ? i : row;
        }
        // The item-click handler is called directly with a null view, since only adapter and
        // position go in; the intent it starts must carry the sku and the fromShop flag.
        shop.onItemClick_my(adapter, null, row);
        Intent detail = nextStarted();
        assertEquals("9002", detail.getStringExtra("skuid"));
        assertTrue(detail.getBooleanExtra("fromShop", false));
    }

    /** A promotion list that loads more goods announces every new row to its list, not just the first. */
    @Test
    public void promotionLoadMoreAnnouncesEveryRow() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutarkyListActivity.class).putExtra("aid", 1);
        AutarkyListActivity list = Robolectric.buildActivity(AutarkyListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_data);
        // The first page holds 2 rows, which makes 2 the position where loaded rows must start.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Fetches a page straight from the server to pass to the adapter's Load.
        List<GoodsOldList.DataBean> page = ApiClient.getApis_Renzi().getIndexRec(1, 1).execute().body().getData();
        int[] inserted = new int[2];
        // inserted[0] keeps the start of the latest insert notice and inserted[1] adds up the
        // counts over all notices; one notice for a 5-row page inserted at 2 gives {2, 5}.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] += count;
            }
        });
        ((AutarkyListAdapter) rv.getAdapter()).Load(page);
        assertEquals(2, inserted[0]);
        assertEquals(page.size(), inserted[1]);
    }
}
