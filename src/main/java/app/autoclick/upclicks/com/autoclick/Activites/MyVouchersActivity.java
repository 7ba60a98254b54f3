/*
 * Shows the user's vouchers as three swipeable tabs. onCreate sets the layout and binds views with
 * ButterKnife. It then fills a CustomFragmentPagerAdapter with three fragments and their tab
 * titles and attaches it to the ViewPager with a rotating page transform. Finally it links the
 * TabLayout so the tabs follow the pager, and the back button simply calls onBackPressed.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Adapters.CustomFragmentPagerAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Fragments.VouchersStatesFragments.AvailableVouchFragment;
import app.autoclick.upclicks.com.autoclick.Fragments.VouchersStatesFragments.ExpiredVouchFragment;
import app.autoclick.upclicks.com.autoclick.Fragments.VouchersStatesFragments.UsedVouchFragment;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;

public class MyVouchersActivity extends BaseActitvty {
    @BindView(R.id.vouchers_pager)
    ViewPager vouchersPager;
    @BindView(R.id.vouchers_status_tabs)
    TabLayout tabsStrip;
    @BindView(R.id.title_tv)
    TextView titleTv;

    CustomFragmentPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle saveInsInstance) {
        super.onCreate(saveInsInstance);
        setContentView(R.layout.activity_my_vouchers);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);

        titleTv.setText(getString(R.string.my_vouchers));


        adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order in which fragments are added here; each tab's title comes
        // from the string passed with its fragment, not from the fragment class.
        adapter.addFragment(new AvailableVouchFragment(), getString(R.string.avalip));
        adapter.addFragment(new UsedVouchFragment(), getString(R.string.used));
        adapter.addFragment(new ExpiredVouchFragment(), getString(R.string.ex));
        vouchersPager.setAdapter(adapter);
        vouchersPager.setPageTransformer(true, new RotateUpTransformer());
        // setupWithViewPager reads tab titles from the adapter, so it must run after setAdapter.
        tabsStrip.setupWithViewPager(vouchersPager);
        adapter.notifyDataSetChanged();


    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
