/*
 * Shows a product's media full screen. URLs from the "imgList" extra feed a ViewPager through
 * ProductImageAdapter, starting at page "pageNo" (default 0), with a TabLayout tab per page. An
 * entry whose URL contains "m3u8" is treated as video: its tab shows the "videoThumb" poster with
 * a play button that opens PlayVideoActivity for that URL. Every other tab shows its own image,
 * loaded with Glide.
 */
package company.coutloot.newProductDetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.newProductDetails.activity.adapters.ProductImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FullPageImageViewActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<String> imgList = new ArrayList<>();
    private ImageView backBtn;
    private String videoThumb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_product);
        // The "imgList" extra is required, because Arrays.asList below dereferences the array.
        String[] imgUrl = getIntent().getStringArrayExtra("imgList");
        int pageNo = getIntent().getIntExtra("pageNo",0);
        videoThumb = getIntent().getStringExtra("videoThumb");
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabDots);
        backBtn = findViewById(R.id.backBtn);
        imgList.addAll(Arrays.asList(imgUrl));
        viewPager.setAdapter(new ProductImageAdapter(this, imgList,true,videoThumb));
        viewPager.setCurrentItem(pageNo);
        // Creates one tab per adapter page; the loop below assumes that count equals
        // imgList.size(), so tab i matches imgUrl[i].
        tabLayout.setupWithViewPager(viewPager);

        backBtn.setOnClickListener(v -> finish());

        for (int i = 0; i < imgList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The TabLayout's first child holds the tab views, so child i is the view of tab i.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View tabView = vg.getChildAt(i);
            tabView.requestLayout();
            if (!imgUrl[i].contains("m3u8")) {
                View tabHeader = LayoutInflater.from(this).inflate(R.layout.full_screen_product_tab_view, null);
                tab.setCustomView(tabHeader);

                ImageView imageView = tabHeader.findViewById(R.id.imageFull);
                Glide.with(this).load(imgUrl[i]).into(imageView);
            } else {
                View tabHeader = LayoutInflater.from(this).inflate(R.layout.video_view, null);
                // Video tabs get a fixed 350 by 350 pixel size; image tabs keep the inflated
                // layout's size.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(350, 350);
                tabHeader.setLayoutParams(params);
                ImageView playBtn = tabHeader.findViewById(R.id.playBtn);
                // The lambda needs an effectively final copy of the loop index to pick which URL
                // to play.
                int finalI = i;
                playBtn.setOnClickListener(v -> {
                    Intent intent = new Intent(FullPageImageViewActivity.this, PlayVideoActivity.class);
                    intent.putExtra("videoUrl", imgUrl[finalI]);
                    startActivity(intent);
                });
                tab.setCustomView(tabHeader);
                ImageView imageView = tabHeader.findViewById(R.id.videoPoster);
                // Every video tab shows the same videoThumb poster, whatever its URL.
                Glide.with(this).load(videoThumb).into(imageView);
            }
        }
    }
}
