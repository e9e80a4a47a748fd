/*
 * Serves a fixed, ordered list of already-added fragments as ViewPager pages. Fragments are
 * appended with addFragment before the pager reads getCount. Each page's key object is the
 * fragment itself, which isViewFromObject matches against that fragment's view.
 */
package company.coutloot.newHome.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The home tabs in page order. The activity adds the tab fragments to its fragment manager and
 * shows or hides them itself, so the pager hands out the fragments it holds without adding them.
 */
public class HomeViewPagerAdapter extends PagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /** The fragment manager is the activity's, which holds the fragments. */
    public HomeViewPagerAdapter(FragmentManager fragmentManager) {
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Hands back the held fragment as the page key; nothing is added to the container here.
        return fragments.get(position);
    }

    /**
     * Left empty, so a fragment stays in its manager when its page scrolls away.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
