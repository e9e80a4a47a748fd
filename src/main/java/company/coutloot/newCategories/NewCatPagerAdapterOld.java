/*
 * Serves pager pages from a fragment list that the host appends to with addFragment, one entry per
 * page in call order; getItem and getCount only read that list.
 */
package company.coutloot.newCategories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import company.coutloot.webapi.response.newCategories.Category;

/**
 * One page per top-level category, in the order of the categories it is built with; the host adds
 * each page's fragment after building the adapter.
 */
public class NewCatPagerAdapterOld extends FragmentPagerAdapter {

    /**
     * Filled only by addFragment, and the pager shows entries in insertion order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public NewCatPagerAdapterOld(FragmentManager fm, List<Category> categories) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions up to getCount minus one are valid, so a page must be added before the pager
        // requests it or get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
