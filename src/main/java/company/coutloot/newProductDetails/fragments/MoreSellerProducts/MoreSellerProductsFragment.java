/*
 * Shows a seller header (photo, name, city, follow toggle) above a list of that seller's products.
 * For the recommended screen it shows only a products-for-you list. The fragment reads the seller
 * id, screen name, picture and name from its arguments, creates an MspPresenter and a
 * CommonPresenter in onViewCreated, and starts loading; results come back through the
 * MspContract.View callbacks such as setProductListInRecycler, setSellerLocation and
 * changeFollowState. Product taps and login requests go up to the host's
 * MoreSellerProductListener, while wishlist changes from the adapter go to CommonPresenter.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.NewValidator;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.widgets.EdgeDecorator;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.newProductList.Product;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoreSellerProductsFragment extends BaseFragment implements MspContract.View, MoreSellerProductAdapter.OnProductClickedListener, CommonContract.View {

    @BindView(R.id.seller_name)
    BoldTextView seller_name;
    @BindView(R.id.seller_city)
    RegularTextView seller_city;
    @BindView(R.id.follow_seller_btn)
    BoldTextView followBtn;
    @BindView(R.id.seller_image)
    CircleImageView sellerImage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.title)
    BoldTextView title;

    /**
     * Set only when the host context implements the listener, and cleared in onDetach.
     */
    private MoreSellerProductListener mListener;
    private MspContract.Presenter presenter;
    private CommonPresenter commonPresenter;
    /**
     * Compared case-insensitively with screen to choose the recommended-products layout.
     */
    private final String RECOMMENDED_PRODUCTS = "recommended";
    private String sellerId = "";
    private String screen = "";
    private String pic = "";
    private String name = "";

    public MoreSellerProductsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, and screen is dereferenced in
            // onViewCreated, so the arguments must carry param2.
            sellerId = getArguments().getString("param1");
            screen = getArguments().getString("param2");
            pic =  getArguments().getString("SELLER_PIC");
            name = getArguments().getString("SELLER_NAME");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, mListener stays null; of the methods that
        // use it, only setProductListInRecycler checks for that.
        if (context instanceof MoreSellerProductListener) {
            mListener = (MoreSellerProductListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_more_products_seller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For the recommended screen the seller photo, name, city and follow button are hidden and
        // the title becomes the products-for-you string. Every other screen keeps the seller
        // header.
        if (screen.equalsIgnoreCase(RECOMMENDED_PRODUCTS)) {
            sellerImage.setVisibility(View.GONE);
            seller_name.setVisibility(View.GONE);
            seller_city.setVisibility(View.GONE);
            followBtn.setVisibility(View.GONE);
            title.setText(getString(R.string.string_products_for_you));
        }
        presenter = new MspPresenter(this);
        commonPresenter = new CommonPresenter(this);

        // The empty-string prefix turns a null pic or name into the text null rather than passing
        // null on.
        setSellerImage("" + pic);
        setSellerName("" + name);

        // Starts loading with a null first argument plus the seller id and screen. The list,
        // location and follow state arrive through the View callbacks below.
        presenter.setInitData(null, sellerId, screen);

        seller_name.setOnClickListener((View v) -> {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_STOREVISIT", new Bundle());
            HelperMethods.openProfile(getActivity(), sellerId, "MoreSellerProductsScreen");
        });

        followBtn.setOnClickListener((View v) -> {
            AnimUtils.pan(followBtn);
            if (!HelperMethods.isGuest()) {
                // Follow state is read from the button's text: a tap follows if the text equals
                // the follow string, and unfollows for any other text. changeFollowState writes
                // that text, so both must use the same strings. Guests are sent to login instead.
                if (followBtn.getText().equals(getString(R.string.string__follow))) {
                    EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_FOLLOW", new Bundle());
                    presenter.followSeller(true);
                } else {
                    EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_UNFOLLOW", new Bundle());
                    presenter.followSeller(false);
                }
            } else
                mListener.showLogin();
        });

        // Reuses the name's click handler, so tapping the photo logs the store visit and opens the
        // seller profile.
        sellerImage.setOnClickListener(v -> {
            seller_name.performClick();
        });

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void setSellerName(String sellerName) {
        this.seller_name.setText(sellerName);
    }

    @Override
    public void setSellerLocation(String sellerLocation) {
        this.seller_city.setText(sellerLocation);
    }

    public void setSellerImage(String url) {
        // Returns when no context is available, since Glide.with needs one.
        if (getContext() == null)
            return;
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(sellerImage);

    }

    @Override
    public void changeFollowState(boolean isFollowing) {
        // Both states keep white text; only the label changes, and the follow click handler reads
        // that label back.
        if (getContext() == null)
            return;
        if (isFollowing) {
            followBtn.setTextColor(getResources().getColor(R.color.white));
            followBtn.setText(getString(R.string.string__unfollow));
        } else {
            followBtn.setTextColor(getResources().getColor(R.color.white));
            followBtn.setText(getString(R.string.string__follow));
        }
    }

    @Override
    public void setProductListInRecycler(List<Product> products) {

        if (products == null) {
            if (mListener != null)
                mListener.onListEmpty(screen);
        } else {
            // Skips results that arrive after the fragment or its activity is no longer usable.
            if (getContext() == null || isDetached() || getActivity() == null){
                return;
            }
            try {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (products.size() == 1) {
                    recycler.setVisibility(View.GONE);
                    title.setText(getString(R.string.string_seller_information));
                    return;
                }
                MoreSellerProductAdapter adapter = new MoreSellerProductAdapter(getContext(), products, this);
                recycler.setAdapter(adapter);
                recycler.addItemDecoration(new EdgeDecorator(18));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProductClicked(String productId) {
        mListener.openProduct(productId);
    }

    @Override
    public void addtoWishList(String productId, String sku, String variantName) {
        // A missing sku or variant name becomes NA here, on top of the N.A fallback the adapter
        // already applies.
        variantName = NewValidator.checkString(variantName,"NA");
        sku = NewValidator.checkString(sku,"NA");
        commonPresenter.addToWishList(productId, sku, variantName, "MoreSellerProducts");
    }

    @Override
    public void removeFromWishList(String productId, String sku) {
        // productId must parse as a decimal int; Integer.parseInt throws NumberFormatException
        // otherwise.
        commonPresenter.removeFromWishList(Integer.parseInt(productId), sku);
    }

    @Override
    public void openLoginScreen() {
        mListener.showLogin();
    }

    /**
     * Toasts from the bean callback are ignored; only the string overload below shows a message,
     * through mToast.
     */
    @Override
    public void showToast(CommonCallBackBean commonCallBackBean) {
    }

    /**
     * Implemented by the hosting context and picked up in onAttach.
     */
    public interface MoreSellerProductListener {
        void openProduct(String productId);

        void showLogin();

        void onListEmpty(String screen);
    }

    @Override
    public void addWislistId(int wishlistId) {

    }

    @Override
    public void onAddToCartError(String message, String product) {

    }

    @Override
    public void showToast(String message, int type) {
        mToast(message, type);
    }
}
