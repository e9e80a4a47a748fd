/*
 * Shows the user's wishlist as a two-column staggered grid. onCreate builds the views with a
 * placeholder adapter and then calls getData, which fetches the list through CallApi on an IO
 * thread and handles the result on the main thread. A successful, non-empty response is stored in
 * userWishListResponose, and the inner Adapter reads that field when it is built. The per-item
 * popup menu sends remove and move-to-cart requests to CommonPresenter. The presenter answers
 * through showToast(String, int); type 1 refreshes the cart badge, marks movedToCart and fetches
 * the list again. On back, movedToCart makes this screen return result code 1, unless it was
 * opened from a notification.
 */
package company.coutloot.buy.buying;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.ConnectivityReceiver;
import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.widgets.PlaceHolderAdapter;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newWishList.UserWishListResponose;
import company.coutloot.webapi.response.newWishList.WishlistProducts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishListActivity extends BaseActivity implements
        ConnectivityReceiver.ConnectivityReceiverListener, CommonContract.View {

    private ImageButton back;
    private ImageButton cart;
    private TextView cart_count;
    private RecyclerView list;

    /**
     * The scroll layout and the empty-wishlist block are always shown together when there is
     * nothing to list, and the grid is hidden then.
     */
    private ScrollView nothing_here_layout;
    private LinearLayout emptyWishlist;

    private CommonPresenter presenter;

    private ProgressDialog progressDialog;

    /**
     * Holds the last response whose success was 1; setUpWishListGrid builds its Adapter from this
     * field, so it must be set before that call.
     */
    private UserWishListResponose userWishListResponose ;

    /**
     * Price prefix for non factory-outlet items; factory-outlet ranges build their own "₹" prefix
     * with no space.
     */
    String rupees = "₹ ";

    /**
     * False on the first load, so the placeholder grid stands in for a dialog; a type 1 presenter
     * callback sets it true so the re-fetch shows the dialog.
     */
    private boolean shouldShowProgressDialog = false;

    /**
     * Only warns; onCreate still calls getData afterwards.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (!isConnected) {
            HelperMethods.showToastbar(this, getString(R.string.string_connect_to_internet));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The badge comes from HelperMethods, not from the "total_in_cart" preference used in
        // setUpViewsClickEvents; onResume runs after onCreate, so this value wins, e.g. a count of
        // 3 shows "3" and a count of 0 hides the badge.
        if (HelperMethods.getUserCartProductCount() > 0) {
            cart_count.setText("" + HelperMethods.getUserCartProductCount());
            cart_count.setVisibility(View.VISIBLE);

        } else {
            cart_count.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog is not cancelable, so it stays up until stopProgressDialog is called from a
     * callback; the null check covers calls made before initializeViews has created it.
     */
    void setUpProgressDialog(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Set by a type 1 presenter callback and cleared again in onBackPressed after it has been
     * turned into a result code.
     */
    boolean movedToCart = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        presenter = new CommonPresenter(this);
        initializeViews();
        setUpViewsClickEvents();
        checkConnection();
        // The first load shows no dialog and relies on the placeholder adapter set in
        // initializeViews.
        shouldShowProgressDialog = false;
        getData();

    }

    private void initializeViews() {
        back = (ImageButton) findViewById(R.id.wishlist_back_btn);
        cart_count = (TextView) findViewById(R.id.wishlist_cartCountTxtView);
        cart = (ImageButton) findViewById(R.id.wishlist_cartbtn);
        list = (RecyclerView) findViewById(R.id.wishListRecyclerView);
        emptyWishlist = (LinearLayout) findViewById(R.id.emptyWishList);
        nothing_here_layout = (ScrollView) findViewById(R.id.nothing_here_layout);
        // Created here, before getData runs, so the later dialog calls have a dialog to use.
        progressDialog = new ProgressDialog(this);
        // Shows skeleton grid items until getData swaps in the real Adapter.
        list.setAdapter(new PlaceHolderAdapter(this, R.layout.placeholder_grid_product_item));


        TextView emptyWishListTitle = (TextView) findViewById(R.id.emptyWishListTitle);
        TextView emptyWishListDescription = (TextView) findViewById(R.id.emptyWishListDescription);
        TextView lootNowBtn = (TextView) findViewById(R.id.lootNowBtn);

        lootNowBtn.setText(ResourcesUtil.getString(R.string.string_loot_now));
        emptyWishListTitle.setText(ResourcesUtil.getString(R.string.empty_wishlist));
        // INVISIBLE hides the description but keeps its space in the layout.
        emptyWishListDescription.setVisibility(View.INVISIBLE);

        // Goes through onBackPressed, so a pending movedToCart result is also returned from this
        // button.
        lootNowBtn.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void addWislistId(int wishListId) {
    }

    @Override
    public void showToast(CommonCallBackBean commonCallBackBean) {

    }

    @Override
    public void onAddToCartError(String errorMessage, String firebaseReferenceToken) {
    }

    private void setUpViewsClickEvents() {

        back.setOnClickListener(view ->
                WishListActivity.this.onBackPressed());

        // Sets the badge from the stored preference at start-up; when the value is 0, the badge
        // keeps the visibility it has in the layout until onResume decides it.
        if (SharedPrefsUtils.getIntegerPreference(this, "total_in_cart", 0) != 0) {
            cart_count.setText("" + SharedPrefsUtils.getIntegerPreference(this, "total_in_cart", 0));
            cart_count.setVisibility(View.VISIBLE);
        }

        cart.setOnClickListener(view -> {
            Intent i = new Intent(WishListActivity.this, NewCartActivity.class);
            // Extras that tell NewCartActivity it was opened from the wishlist.
            i.putExtra("home", "0");
            i.putExtra("fromScreen", "Wishlist");
            startActivity(i);
        });

    }

    void getData() {
        // With no braces, only the dialog call depends on the flag; the fetch below always runs.
        if(shouldShowProgressDialog)
        setUpProgressDialog(getString(R.string.string_fetching_your_wishlist));
        CallApi.getInstance().getUserWishList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserWishListResponose>() {
                    @Override
                    public void onNext(UserWishListResponose userWishListResponose1) {
                        // Only a success value of exactly 1 counts; any other value gets the same
                        // empty-state handling as an empty list.
                        if (userWishListResponose1.getSuccess()==1) {
                            // Keeps a new response built from just the success flag and the
                            // product list of the received one.
                            userWishListResponose = new UserWishListResponose(
                                    userWishListResponose1.getSuccess(),userWishListResponose1.getWishlistProducts());
                            // Stores the count as a string, e.g. 4 products gives "4".
                            HelperMethods.setUserWishListCount(""+userWishListResponose.getWishlistProducts().size());
                            if(userWishListResponose.getWishlistProducts().size() > 0) {
                                setUpWishListGrid();
                            } else {
                                emptyWishlist.setVisibility(View.VISIBLE);
                                nothing_here_layout.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                            }
                        } else {
                            // Resets the stored wishlist count to "0" so other screens do not show
                            // a stale count.
                            list.setVisibility(View.GONE);
                            emptyWishlist.setVisibility(View.VISIBLE);
                            nothing_here_layout.setVisibility(View.VISIBLE);
                            HelperMethods.setUserWishListCount("0");

                        }
                        // Runs after both branches, so a dialog shown for a re-fetch is always
                        // dismissed.
                        stopProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperMethods.materialToast(WishListActivity.this,getString(R.string.string_common_error_message));
                        stopProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a new Adapter on every successful fetch, so a refresh after a move or removal shows
     * the latest list rather than updating the old adapter.
     */
    private void setUpWishListGrid() {
        nothing_here_layout.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        Adapter wishListProductsAdapter = new Adapter(this);
        list.setAdapter(wishListProductsAdapter);
    }


    /**
     * The request goes out first; its result comes back through showToast, which dismisses the
     * dialog shown here.
     */
    private void moveToCart(String wishListProdId) {
        presenter.moveToCart(wishListProdId);
        setUpProgressDialog(getString(R.string.string_moving_to_cart));
    }


    private void updateBadges() {
        if(HelperMethods.getUserCartProductCount() > 0) {
            cart_count.setVisibility(View.VISIBLE);
            cart_count.setText(String.valueOf(HelperMethods.getUserCartProductCount()));
        } else {
            cart_count.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the wishlist id as a string and parses it to int, so a non-numeric value would
     * throw NumberFormatException.
     */
    private void removeFromWishlist(String productId) {
        presenter.removeFromWishList(Integer.parseInt(productId), "");
        setUpProgressDialog(getString(R.string.string_removing_frm_whishlist));
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            HelperMethods.showToastbar(this, getString(R.string.string_connect_to_internet));
        }
    }

    @Override
    public void showToast(String message, int type) {

        // Presenter results arrive asynchronously, so the toast and refresh are skipped once the
        // activity is destroyed.
        if (!(this.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)) {
            HelperMethods.materialToast(this, message, type);
            stopProgressDialog();
            // Only type 1 updates the badge and reloads the list with a dialog; other types just
            // show the message and close the dialog.
            if (type == 1) {
                movedToCart = true;
                updateBadges();
                shouldShowProgressDialog = true;
                getData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, everything is closed and home is opened instead; no
        // result is set and movedToCart is left as it was.
        if(HelperMethods.isFromNotifications(getIntent())) {
            HelperMethods.closeEverythingOpenHome(this);
        } else {
            if (movedToCart) {
                // A caller that started this screen for a result receives 1 when an item was moved
                // to the cart during this visit.
                setResult(1);
                movedToCart = false;
            }
            super.onBackPressed();
        }
    }

    /**
     * Caches the views of one grid item so binding does not look them up again.
     */
    static class holder extends RecyclerView.ViewHolder {

        private SimpleDraweeView productImage;
        private TextView productTitle, brandName, productListedPrice, productLabeledPrice, priceOff, priceRange;
        private ImageView factoryTag;
        private ImageButton options;

        private holder(View view) {
            super(view);
            productImage = (SimpleDraweeView) view.findViewById(R.id.wishlist_product_img);
            productTitle = (TextView) view.findViewById(R.id.wishlist_product_title);
            brandName = view.findViewById(R.id.wishlist_product_desc);
            productListedPrice = (TextView) view.findViewById(R.id.product_listedPriceT);
            productLabeledPrice = (TextView) view.findViewById(R.id.product_labeledPriceT);
            // The strike-through is added once per holder, and recycled holders keep it.
            productLabeledPrice.setPaintFlags(productLabeledPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            options = (ImageButton) view.findViewById(R.id.wishlist_action_menu);
            priceOff = view.findViewById(R.id.priceOff);
            priceRange = view.findViewById(R.id.tvDynamicPriceRange);
            factoryTag = view.findViewById(R.id.ivFactoryOutletTag);

        }
    }

    /**
     * Inner class, so it can read the activity's current response and call its remove and
     * move-to-cart methods from item menus.
     */
    class Adapter extends RecyclerView.Adapter<holder> {

        private LayoutInflater inflater;
        private List<WishlistProducts> wishListProductsList;

        private Adapter(Context c) {
            inflater = LayoutInflater.from(c);
            // Captures the list once at construction, so getItemCount and binding use this list
            // even after a later fetch.
            wishListProductsList = userWishListResponose.getWishlistProducts();
        }

        @Override
        public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View mView = inflater.inflate(R.layout.layout_wishlist_grid_item, viewGroup, false);
            return new holder(mView);
        }

        @Override
        public void onBindViewHolder(final holder holder, int i) {

            final WishlistProducts wishListProduct = wishListProductsList.get(i);

            // Passing the view's old controller lets Fresco reuse it when a recycled holder is
            // bound to a new image.
            AbstractDraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(wishListProduct.getProduct().getImage()))
                            .setTapToRetryEnabled(true)
                            .setAutoPlayAnimations(true)
                            .setOldController(holder.productImage.getController())
                            .build();

            GenericDraweeHierarchy hierarchy = holder.productImage.getHierarchy();
            // Each bind picks a new random placeholder colour shown while the image loads.
            hierarchy.setPlaceholderImage(HelperMethods.getRandomDrawableColor());

            holder.productImage.setController(draweeController);
            holder.productTitle.setText(wishListProduct.getProduct().getTitle());
            holder.brandName.setText(wishListProduct.getProduct().getBrand());

            // Both branches set every toggled view's visibility, because recycled holders keep
            // whatever the previous item left.
            if(wishListProduct.getProduct().getProductType()!=null && wishListProduct.getProduct().getProductType().equals("FACTORY_OUTLET")){
                holder.factoryTag.setVisibility(View.VISIBLE);
                holder.priceRange.setVisibility(View.VISIBLE);
                holder.priceOff.setVisibility(View.GONE);
                holder.productLabeledPrice.setVisibility(View.GONE);

                List<Integer> productPriceRange = wishListProduct.getProduct().getPriceRange();
                // A range is shown only with exactly two entries, e.g. [499, 899] gives "₹499 -
                // ₹899"; otherwise the listed price text is not set in this branch.
                if(productPriceRange !=null && productPriceRange.size()==2) {
                    String productPriceText =  "₹" +productPriceRange.get(0) + " - " + "₹"+ productPriceRange.get(1);
                    holder.productListedPrice.setText(productPriceText);
                }

            }else{
                holder.factoryTag.setVisibility(View.GONE);
                holder.priceRange.setVisibility(View.GONE);
                holder.priceOff.setVisibility(View.VISIBLE);
                holder.productLabeledPrice.setVisibility(View.VISIBLE);

                // SUPPLIER items use a different percent suffix string than other items, e.g. a
                // percentOff of 40 followed by that resource.
                if(wishListProduct.getProduct().getProductType()!=null && wishListProduct.getProduct().getProductType().equals("SUPPLIER"))
                    holder.priceOff.setText(wishListProduct.getProduct().getPercentOff() + getString(R.string.percent_with_margin));
                else
                    holder.priceOff.setText(wishListProduct.getProduct().getPercentOff() +getString(R.string.string_off_with_percent_symbol));

                // E.g. a product price of 299 shows "₹ 299", and the label price is shown struck
                // through next to it.
                holder.productListedPrice.setText(rupees + wishListProduct.getProduct().getProductPrice());
                holder.productLabeledPrice.setText(rupees + wishListProduct.getProduct().getLabelPrice());
            }

            holder.productImage.setOnClickListener(view -> {

                Intent productIntent = new Intent(WishListActivity.this,NewProductDetailActivity.class);
                // product_id carries the result of safeText on the token, with the numeric product
                // id given as its fallback; is_product_token is false only when safeText with
                // fallback "null" yields "null", telling the detail screen which kind of id it
                // got.
                productIntent.putExtra("product_id", HelperMethods.safeText(wishListProduct.getProduct().getProductToken(),"" + wishListProduct.getProduct().getProductId()));
                productIntent.putExtra("is_product_token", !HelperMethods.safeText(wishListProduct.getProduct().getProductToken(), "null").equals("null"));
                productIntent.putExtra("TRACK_PRODUCT","Wishlist");
                startActivity(productIntent);

            });

            holder.options.setOnClickListener(view -> {

                PopupMenu popup = new PopupMenu(WishListActivity.this, holder.options);

                popup.inflate(R.menu.wishlist);

                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.action_remove_wishlist:
                            Map<String, String> eventProps = new HashMap<>();
                            // The event map is built inside try, and finally logs the event even
                            // if building fails partway, with whatever entries were already added.
                            try {
                                eventProps.put("product_id", ""+wishListProduct.getProduct().getProductId());
                                eventProps.put("product_name", HelperMethods.safeText(wishListProduct.getProduct().getTitle(),"NA"));
                                eventProps.put("label_price", ""+wishListProduct.getProduct().getLabelPrice());
                                eventProps.put("listed_price",  ""+wishListProduct.getProduct().getProductPrice());
                                // The product type is always sent as "NA" here, even for
                                // factory-outlet or supplier items.
                                eventProps.put("product_type", "NA");
                                eventProps.put("screen_name", "Wishlist");
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally
                            {
                                EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Remove_from_wishlist", eventProps);
                            }

                            // Passes the wishlist entry id, not the product id, even though the
                            // receiving parameter is named productId.
                            removeFromWishlist(""+wishListProduct.getWishlistId());

                            break;

                        case R.id.action_move_to_cart:
                            moveToCart(""+wishListProduct.getWishlistId());
                            break;
                    }

                    // Returning false reports the click as not consumed; the actions above have
                    // already run by then.
                    return false;
                });

                popup.show();

            });
        }

        @Override
        public int getItemCount() {
            // Counts the list captured at construction, matching what onBindViewHolder indexes.
            return wishListProductsList.size();
        }
    }

}
