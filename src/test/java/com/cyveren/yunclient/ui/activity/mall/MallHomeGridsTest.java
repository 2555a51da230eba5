/*
 * Checks the mall home header's grids and its campaign data. page pulls a grid out of a header
 * ViewPager's adapter through its private views field, and opened clicks a grid cell and returns
 * the simple name of the activity it started. Together they map the personal pager's cells and the
 * company pager's first four cells to their screens. The campaign test queries the mall API
 * directly for a seeded id and an unknown one, and the last test feeds two pictures to an
 * AdvHeader and counts the carousel's pages.
 */
package com.cyveren.yunclient.ui.activity.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.labor.activity.LaborHomeActivity;
import com.cyveren.yunclient.ui.view.mall.MallHeader;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecialWealListActivity;
import com.cyveren.yunclient.ui.activity.officesp.activity.OfficeHomeActivity;
import com.cyveren.yunclient.ui.adapter.ViewPagerAdapter;
import com.cyveren.yunclient.ui.mall_new.AdvHeader;
import com.cyveren.yunclient.ui.mall_new.PackageExchangeActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

public class MallHomeGridsTest extends AppTest {
    /** The grid page i of a header pager, once the header has built it. */
    private static GridView page(MallHeader header, int pager, int i) throws Exception {
        ViewPager vp = header.findViewById(pager);
        // Reading the views field before an adapter is set would dereference null, so page waits
        // first.
        waitFor(() -> vp.getAdapter() != null);
        // ViewPagerAdapter keeps its page views in a private field named views, reached by
        // reflection; renaming that field breaks this helper.
        Field views = ViewPagerAdapter.class.getDeclaredField("views");
        views.setAccessible(true);
        return (GridView) ((List<?>) views.get(vp.getAdapter())).get(i);
    }

    private static String opened(GridView grid, int position) throws Exception {
        freeTaps();
        // performItemClick with a null view and id 0 calls the grid's item click listener for that
        // position.
        grid.performItemClick(null, position, 0);
        String name = nextStarted().getComponent().getClassName();
        // Keeps what follows the last dot; e.g. "a.b.KindActivity" becomes "KindActivity".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Each personal cell opens its service (the Meituan ones after their entry URL) and each company cell its store. */
    @Test
    public void gridCellsOpenTheirServices() throws Exception {
        signIn("13800000001");
        MainMallActivity mall = Robolectric.buildActivity(MainMallActivity.class).setup().get();
        MallHeader header = mall.fragment1.getHeader();
        GridView first = page(header, R.id.viewPager, 0);
        assertEquals(8, first.getAdapter().getCount());
        // Screens by position on the first page; cells 6 and 7 both open MeiTuanWaiMaiActivity.
        String[] screens = {"KindActivity", "PayThePhoneBill", "TrainTicketActivity", "ShopWebActivity", "OilPayActivity", "TuNiuActivity",
                "MeiTuanWaiMaiActivity", "MeiTuanWaiMaiActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i], opened(first, i));
        }
        GridView second = page(header, R.id.viewPager, 1);
        ((ViewPager) header.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals(2, second.getAdapter().getCount());
        assertEquals("MeiTuanWaiMaiActivity", opened(second, 0));

        GridView company = page(header, R.id.viewPager_com, 0);
        // Positions 0 to 3 of the company pager's first page open four different stores.
        assertEquals(CompanySpecialWealListActivity.class.getSimpleName(), opened(company, 0));
        assertEquals(PackageExchangeActivity.class.getSimpleName(), opened(company, 1));
        assertEquals(OfficeHomeActivity.class.getSimpleName(), opened(company, 2));
        assertEquals(LaborHomeActivity.class.getSimpleName(), opened(company, 3));
    }

    /** A seeded campaign answers its page (its title and its goods at their prices), an unknown one 301 (NullAdvActivity). */
    @Test
    public void campaignAnswersItsPage() throws Exception {
        signIn("13800000001");
        // The unknown campaign id "99" answers code 301, while "1" returns the seeded page; the
        // other arguments are the same in both calls.
        assertEquals(301, ApiClient.getApis_Mall().getActivityInfo("1001", 2, "99", 3, 1).execute().body().getCode());
        AdvInfo.DataBean data = ApiClient.getApis_Mall().getActivityInfo("1001", 2, "1", 3, 1).execute().body().getData();
        assertEquals("夏日特惠", data.getTitle());
        assertEquals(2, data.getTwo_block().size());
        assertEquals("9001", data.getFour_block().get(0).getSku());
        assertEquals("89.00", data.getFour_block().get(1).getPrice());
    }

    /** The campaign header shows its pictures as the carousel's pages. */
    @Test
    public void advHeaderShowsItsBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvHeader header = new AdvHeader(activity);
        activity.setContentView(header);
        // Gson builds the picture beans from JSON through a TypeToken, since a generic list type
        // can't be named by a class literal.
        List<AdvInfo.DataBean.PicsBean> pics = new Gson().fromJson("[{\"pic\":\"a.png\"},{\"pic\":\"b.png\"}]",
                new TypeToken<List<AdvInfo.DataBean.PicsBean>>() {}.getType());
        header.setBanner(pics);
        ShadowLooper.idleMainLooper();
        // The carousel's first child holds the pages; its child count must equal the two pictures
        // given.
        assertEquals(2, ((ViewGroup) ((ViewGroup) header.findViewById(R.id.rollview)).getChildAt(0)).getChildCount());
    }
}
