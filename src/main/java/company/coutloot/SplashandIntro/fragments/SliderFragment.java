/*
 * Shows one intro slide by inflating the slide layout and binding its views through ButterKnife.
 * The bound fields stay null until onCreateView binds them, so the text and image are filled
 * later, in onActivityCreated. The fragment's arguments must hold the string keys "title" and
 * "description" and the int key "image". Glide loads that int into the image view and shows a grey
 * placeholder until the image arrives.
 */
package company.coutloot.SplashandIntro.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import company.coutloot.R;

public class SliderFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    public SliderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slider_layout, container, false);
        // Keeps the Unbinder returned by the bind, which can later clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views already exist when their text and image
        // are set.
        String title_content = getArguments().getString("title");
        String description_content = getArguments().getString("description");
        int slider_image = getArguments().getInt("image");
        title.setText(title_content);
        description.setText(description_content);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.c2_dark2_grey);

        // The int is handed to Glide as a resource id, not as a URL or file path.
        Glide.with(getContext()).load(slider_image).apply(requestOptions).into(image);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
