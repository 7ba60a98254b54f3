package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.v4.app.FragmentManager;

/**
 * The same fragment pager under the name the results screen uses.
 */
public class CustomPagerAdapter extends CustomFragmentPagerAdapter {
    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
