/*
 * Shows one image over the whole screen. The window's title and status bars are removed, the image
 * named by the intent's "url" extra is loaded with Glide, and the back view leaves the screen.
 */
package company.coutloot.TicketingSystem;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

public class FullScreenImage extends AppCompatActivity {
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws, so the
        // window is set up first.
        setupFullScreen();
        setContentView(R.layout.activity_full_screen_image);
        getIntentData();
        // url is read from the intent just above; AUTOMATIC lets Glide decide what to cache on
        // disk based on where the data comes from.
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(ResourcesUtil.getDrawableById(R.drawable.loading_bar_black))
                .into((ImageView) findViewById(R.id.image));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    void getIntentData() {
        url = getIntent().getStringExtra("url");
    }

    void setupFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
