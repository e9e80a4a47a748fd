/*
 * Supplies the intro slider pages. Each page is a new SliderFragment built from one SliderContent
 * entry, whose title, description and image resource id reach the fragment as bundle arguments.
 * The page count is the size of the list.
 */
package company.coutloot.SplashandIntro.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import company.coutloot.SplashandIntro.fragments.SliderFragment;
import company.coutloot.SplashandIntro.pojos.SliderContent;

import java.util.ArrayList;

public class FragmentPagerAdapterForIntro extends FragmentPagerAdapter {

    private ArrayList<SliderContent> slider_contents;

    public FragmentPagerAdapterForIntro(FragmentManager fm, ArrayList<SliderContent> slider_contents) {
        super(fm);
        this.slider_contents = slider_contents;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Values go in as fragment arguments rather than through a constructor, so they survive
        // when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("title", slider_contents.get(position).getTitle());
        args.putString("description", slider_contents.get(position).getDescription());
        args.putInt("image", slider_contents.get(position).getImageResource());

        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so a new instance here is expected.
        SliderFragment sliderFragment = new SliderFragment();
        sliderFragment.setArguments(args);
        // Return new fragment instance
        return sliderFragment;
    }

    @Override
    public int getCount() {
        return slider_contents.size();
    }
}
