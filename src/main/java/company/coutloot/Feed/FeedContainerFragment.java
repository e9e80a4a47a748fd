/*
 * Shows a two-tab pager of a feed page and a nearby page, and relays events between the pages and
 * the host home activity. onCreate reads a serialized city object from the arguments and registers
 * this fragment as the activity's feed communicator. onCreateView inflates and binds the views,
 * and only then can onViewCreated build the pager, because setupViewPager needs the bound tab
 * strip and pager. Page changes tell the activity whether page 1 is showing, and scroll-to-top
 * requests go to whichever page is current. A wishlist click pops a small image, then slides it up
 * while the activity's wishlist icon and badge scale up.
 */
package company.coutloot.Feed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.newHome.MyObservables.CityObservable;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newHome.interfaces.FeedCommunicator;
import company.coutloot.newHome.interfaces.IScrollToTop;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedContainerFragment extends Fragment implements IScrollToTop, FeedCommunicator {

    private MyPagerAdapter adapter;
    @BindView(R.id.tab_holder)
    TabLayout tabHolder;
    @BindView(R.id.viewPager_feed_container)
    ViewPager viewPagerFeedContainer;
    @BindView(R.id.infoLayFilter)
    RelativeLayout infoLayFilter;
    @BindView(R.id.close_filterBanner)
    ImageView closeFilterBanner;
    @BindView(R.id.smallWishListImage)
    SimpleDraweeView smallWishListImage;


    @BindView(R.id.app_bar)
    AppBarLayout app_bar;


    /**
     * Pages in tab order, index 0 feed and index 1 nearby; setUserVisibleHint, the page listener
     * and onSwitchedToFeedTab all depend on this order.
     */
    private ArrayList<Fragment> fragList;
    /**
     * Stays null when the arguments lack "city_o", and is then passed on to both pages as null.
     */
    private CityObservable cityObservable;


    public FeedContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("city_o")) {
                cityObservable = (CityObservable) getArguments().getSerializable("city_o");
            }
        }

        // Only a NewHomeActivity host receives feed callbacks; any other host never learns of this
        // fragment.
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setFeedCommunicator(this);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already run, so the ButterKnife fields used by setupViewPager are set.
        setupViewPager(viewPagerFeedContainer);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Page 1 is the nearby page, which hides the city on the top bar. Any exception is
                // ignored, such as one thrown when the hint arrives before the views are bound or
                // when the host is not a NewHomeActivity.
                if (viewPagerFeedContainer.getCurrentItem() == 1) {
                    ((NewHomeActivity) getActivity()).showCityOnTopBar(false);
                } else {
                    ((NewHomeActivity) getActivity()).showCityOnTopBar(true);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feed_container, container, false);
        // Assigns every @BindView field through the matching _ViewBinding class.
        ButterKnife.bind(this, view);
        return view;
    }


    private void setupViewPager(ViewPager viewPager) {
        Fragment fragmentFeed = new FeedFragment();
        Bundle bundle = new Bundle();
        if (getActivity() == null) {
            HelperMethods.closeEverythingOpenHomeIfNotOpen(getActivity());
        }
        // Both pages get this same bundle instance, so they share the same city object, or null.
        bundle.putSerializable("city_o", cityObservable);
        fragmentFeed.setArguments(bundle);
        Fragment fragmentNearBy = new NearbyFragment();
        fragmentNearBy.setArguments(bundle);
        fragList = new ArrayList<>(2);
        fragList.add(fragmentFeed);
        fragList.add(fragmentNearBy);
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragList);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both pages alive while either one is showing.
        viewPager.setOffscreenPageLimit(1);
        // Tab labels come from MyPagerAdapter.getPageTitle.
        tabHolder.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                ((NewHomeActivity) getActivity()).setNearBySelected(i == 1);
                app_bar.setExpanded(true);
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    // Logs only when the nearby page is chosen, with an empty attribute map.
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Nearby", new HashMap<>());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onScrollToTop() {

        try {
            // Each page must implement IScrollToTop. A page that does not causes a
            // ClassCastException here, which the catch ignores.
            if (adapter != null && viewPagerFeedContainer != null) {
                ((IScrollToTop) adapter.getItem(viewPagerFeedContainer.getCurrentItem())).onScrollToTop();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onWishListClick() {
        // The overlay is shown first, so the pop animation runs on a visible view.
        smallWishListImage.setVisibility(View.VISIBLE);
        Uri imageUri = Uri.parse(CoutlootApplication.wishListImageUrl);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri).
                setResizeOptions(new ResizeOptions(50, 50)).build();
        // A grey drawable fills the view until the wishlist image loads.
        smallWishListImage.getHierarchy().setPlaceholderImage(HelperMethods.getGreyDrawable(getContext()));
        smallWishListImage.setImageRequest(request);

        AnimUtils.pop(smallWishListImage, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits 300 ms after the pop ends before sliding up.
                new Handler().postDelayed(() -> slideUpImageAnimation(), 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void slideUpImageAnimation() {
        Animation animation =
                AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() instanceof NewHomeActivity) {
                    // The wishlist icon grows as the slide starts, and the badge grows only once
                    // the slide has finished.
                    AnimUtils.scaleUp(((NewHomeActivity) getActivity()).wishlistHome1);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() instanceof NewHomeActivity) {
                    AnimUtils.scaleUp(((NewHomeActivity) getActivity()).wishList_badge1);
                    // The overlay is hidden only under a NewHomeActivity host; otherwise it stays
                    // visible.
                    smallWishListImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        smallWishListImage.startAnimation(animation);
    }

    public void onSwitchedToFeedTab() {
        if (adapter != null) {
            // Item 0 is the FeedFragment that setupViewPager added first, which makes the cast
            // hold.
            if (adapter.getItem(0) != null) {
                ((FeedFragment) adapter.getItem(0)).onSwitchedToFeedTab();
            }
        }
    }

    /**
     * Serves a fixed, ready-made list of fragments instead of creating pages inside getItem.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {


        ArrayList<Fragment> list;


        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Only positions 0 and 1 have titles; any other position gets an empty string.
            switch (position) {

                case 0:

                    return getString(R.string.string_feeds);
                case 1:

                    return getString(R.string.string_nearby);
            }
            return "";
        }

        @Override
        public int getCount() {
            // Here this is 2, matching the two pages in fragList.
            return list.size();
        }
    }


}
