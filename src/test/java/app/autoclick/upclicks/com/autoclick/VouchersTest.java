/*
 * Signs the seeded member in and opens MyVouchersActivity, then checks that each of its three
 * tabs, Available, Used and Expired, lists the vouchers of that status with their amounts. Rows
 * are read through the rows and row helpers inherited from the base class, and text() from
 * ServerTestBase.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.MyVouchersActivity;
import app.autoclick.upclicks.com.autoclick.Adapters.CustomFragmentPagerAdapter;

import org.junit.Test;

/** My vouchers in three tabs. */
public class VouchersTest extends OrderTestBase {
    @Test
    public void eachTabListsTheVouchersItsTitleNames() throws Exception {
        signIn();
        View root = start(MyVouchersActivity.class).getWindow().getDecorView();
        TabLayout tabs = root.findViewById(R.id.vouchers_status_tabs);
        assertEquals(3, tabs.getTabCount());

        assertEquals("Available", tabs.getTabAt(0).getText().toString());
        // Available holds two vouchers in order, 20.0 then 50.0, and their use button is hidden.
        RecyclerView available = rows(root, R.id.avalible_list, 2);
        assertEquals("20.0", text(row(available, 0), R.id.decount_amount_tv));
        assertEquals("50.0", text(row(available, 1), R.id.decount_amount_tv));
        assertEquals(View.GONE, row(available, 0).findViewById(R.id.use_btn).getVisibility());

        ViewPager pager = root.findViewById(R.id.vouchers_pager);
        assertEquals("Used", tabs.getTabAt(1).getText().toString());
        // Later pages are reached by setCurrentItem, and the page's view is taken from the
        // adapter's fragment at the same index, so tab n and page n must match.
        pager.setCurrentItem(1);
        View used = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("25.0", text(row(rows(used, R.id.used_list, 1), 0), R.id.decount_amount_tv));

        assertEquals("Expired", tabs.getTabAt(2).getText().toString());
        pager.setCurrentItem(2);
        View expiredPage = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        View expired = row(rows(expiredPage, R.id.expierd_list, 1), 0);
        assertEquals("15.0", text(expired, R.id.decount_amount_tv));
        // Expired rows also carry an "Expired" label next to the amount.
        assertEquals("Expired", text(expired, R.id.expired_tv));
    }
}
