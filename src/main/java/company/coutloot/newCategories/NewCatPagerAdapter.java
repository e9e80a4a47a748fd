/*
 * Backs a pager with a plain list of fragments that the host fills through addFragment; page count
 * and page content both come straight from that list, so the pages follow the order of the
 * addFragment calls.
 */
package company.coutloot.newCategories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import company.coutloot.webapi.response.newCategories.newc.CategoryList;

/**
 * One page per top-level category, in the order of the categories it is built with; the host adds
 * each page's fragment after building the adapter.
 */
public class NewCatPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page i is the i-th fragment added; nothing here removes or reorders entries.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public NewCatPagerAdapter(FragmentManager fm, List<CategoryList> categories) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is the list size, so fragments must be added before the pager asks for a page;
        // an index past the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
