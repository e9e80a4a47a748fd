/*
 * Shows the thank-you screen that follows submitting listings, in one of three modes: single
 * listing, essential shop or bulk. onCreate picks the mode from an intent extra and a one-shot
 * static flag, takes the submit response stored on CoutlootApplication and clears it, then shows,
 * hides and fills views and sets click handlers for that mode. In single mode FinalScreenPresenter
 * fills the price summary through the View setters below. The incentive card opens
 * SellerIncentiveActivity, whose return may show a rating sheet, or an incentives web page.
 */
package company.coutloot.newSell.thankyouScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.TicketingSystem.allTickets;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.widgets.RatingBottomSheet;
import company.coutloot.newSell.thankyouScreen.sellerIncentive.SellerIncentiveActivity;
import company.coutloot.newSell.thankyouScreen.sellerIncentive.SellerIncentiveBean;
import company.coutloot.newSell.thankyouScreen.sellerIncentive.SellerIncentiveData;
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity;
import company.coutloot.utils.Constants;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ShareUtil;
import company.coutloot.webapi.response.newsell.SellSubmitResponse;

import java.util.ArrayList;

public class FinalScreenSellActivity extends BaseActivity implements FinalScreenContract.View {
    @BindView(R.id.shareBtn)
    LinearLayout shareBtn;
    @BindView(R.id.detailsLay)
    LinearLayout detailsLay;
    private String[] paths;
    /**
     * isSingleSell starts true and is cleared either by an explicit false extra or by essential
     * mode, so the essential branch wins over the other two.
     */
    boolean isSingleSell = true, isEssentialProductSell = false, isSellerFulfillSelling = false;
    @BindView(R.id.product_title)
    TextView product_title;
    @BindView(R.id.selling_price)
    TextView sellingPrice;
    @BindView(R.id.comission_amount)
    TextView comission_amount;
    @BindView(R.id.userEarnings)
    TextView userEarnings;
    @BindView(R.id.doneBtn)
    RedBoldBtn doneBtn;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.openSellerIncentive)
    ConstraintLayout openSellerIncentive;

    FinalScreenPresenter presenter;
    @BindView(R.id.boldTextView2)
    BoldTextView boldTextView2;
    @BindView(R.id.boostSell)
    ConstraintLayout boostSell;

    @BindView(R.id.shareOnFacebook)
    ImageView shareOnFacebook;
    @BindView(R.id.shareOnWhatsapp)
    ImageView shareOnWhatsapp;
    @BindView(R.id.shareOnInstagram)
    ImageView shareOnInstagram;
    @BindView(R.id.sellThanksAnimationView)
    LottieAnimationView sellThanksAnimationView;
    @BindView(R.id.backSellThanks)
    ImageView backSellThanks;
    @BindView(R.id.pStoreLink)
    TextView pStoreLink;
    @BindView(R.id.yourListingstv)
    TextView yourListingstv;
    SellSubmitResponse sellSubmitResponse;
    @BindView(R.id.tvSubmitted)
    TextView tvSubmitted;
    @BindView(R.id.price_container_single_sell)
    LinearLayout priceContainerSingleSell;
    @BindView(R.id.constraint_root_Lay)
    ConstraintLayout constraint_root_Lay;
    @BindView(R.id.essentialView)
    ConstraintLayout essentialView;
    @BindView(R.id.mainScroller)
    ScrollView mainScroller;

    @BindView(R.id.pHelp)
    ConstraintLayout pHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.v2_sell_submit_page);
        ButterKnife.bind(this);

        // A missing extra keeps single mode; only an explicit false switches to bulk.
        if (getIntent().hasExtra("NEW_SELL_FLAG_IS_SINGLE")) {
            if (!getIntent().getBooleanExtra("NEW_SELL_FLAG_IS_SINGLE", true)) {
                isSingleSell = false;
            }
        }
        isSellerFulfillSelling = getIntent().getBooleanExtra("isSellerFulFill", false);
        // The static flag is read once and reset, so the next thank-you screen starts in single or
        // bulk mode again.
        if (CoutlootApplication.isEssentialSell) {
            isSingleSell = false;
            isEssentialProductSell = true;
            CoutlootApplication.isEssentialSell = false;
        }
        // A referral flag of "1" is reset to "0" once a sale reaches this screen.
        if (HelperMethods.isReferralApplied(getContext()).equalsIgnoreCase("1")) {
            HelperMethods.setReferralApplied(getContext(), "0");
        }
        // Essential mode has already cleared isSingleSell here, so it logs the bulk event.
        EventLogAnalysis.logCustomEvent(isSingleSell ? "ANDROID_SINGLE_SELLING_COMPLETED" : "ANDROID_BULK_SELLING_COMPLETED", null);

        // Any exception during setup, including bad price text in setCommissionAmount, lands in
        // the catch below, which shows a thank-you toast and closes the screen.
        try {
            // The response is handed over through a static field and cleared so it is used only
            // once; it can be null, which the branches check before reading it.
            this.sellSubmitResponse = CoutlootApplication.sellSubmitResp;
            CoutlootApplication.sellSubmitResp = null;
            paths = getIntent().getStringArrayExtra("sell_upload_images");
            // The animation repeats twice after its first run; playback itself starts in onResume.
            sellThanksAnimationView.setRepeatCount(2);
            // Must run after ButterKnife.bind, since every listener it sets goes on a bound view.
            setListners();
            presenter = new FinalScreenPresenter(this);
            if (isSingleSell) {
                pHelp.setVisibility(View.VISIBLE);
                // Fills the price summary only when the response carries price details; otherwise
                // the layout's own texts stay.
                presenter.init(sellSubmitResponse);

                tvSubmitted.setText(getString(R.string.string_product_submitted_successfully));
                // Single mode reads getIncentive, while bulk mode below reads getIncentiveDetail.
                if (sellSubmitResponse != null && sellSubmitResponse.getIncentive() != null && !sellSubmitResponse.getIncentive().isEmpty()) {
                    boldTextView2.setText(getString(R.string.string_click_here_earn_more_than, sellSubmitResponse.getProductDetail().getPriceDetails().getUserEarnings()));
                    boldTextView2.setText("Click here to earn more than \n \u20B9" + sellSubmitResponse.getProductDetail().getPriceDetails().getUserEarnings() + " on this listing!");
                    visible(openSellerIncentive);
                } else {
                    gone(openSellerIncentive);
                }

            } else if (isEssentialProductSell) {
                // Essential mode hides the price summary, boost and incentive cards and shows the
                // essential panel and product info instead.
                priceContainerSingleSell.setVisibility(View.GONE);
                boostSell.setVisibility(View.GONE);
                openSellerIncentive.setVisibility(View.GONE);
                essentialView.setVisibility(View.VISIBLE);
                productInfoLayout.setVisibility(View.VISIBLE);
                tvSubmitted.setText(("Shop Successfully Submitted "));


                essentialView.setOnClickListener(view -> {
                    // Sharing starts in onAnimationEnd, so the tap animation finishes before the
                    // share opens.
                    AnimUtils.panWithCallback(essentialView, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Spaces in the user name become hyphens in the link, so a name like
                            // "my shop" gives a path of user/my-shop followed by the user id.
                            String closetLink = "https://www.marketplace.example/user/" + HelperMethods.get_user_name().replace(" ", "-") + "/" + HelperMethods.get_user_id();
                            String shareText = Constants.ESSENTIAL_SELL_SHARE_TEXT + closetLink;
                            ShareUtil.share(shareText, FinalScreenSellActivity.this.getContext(), "");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                });


            } else {
                pHelp.setVisibility(View.VISIBLE);
                gone(priceContainerSingleSell);
                // Bulk mode shows the incentive card with a generic text when getIncentiveDetail
                // is non-empty.
                if (sellSubmitResponse != null && sellSubmitResponse.getIncentiveDetail() != null && !sellSubmitResponse.getIncentiveDetail().isEmpty()) {
                    boldTextView2.setText(getString(R.string.string_click_here_toEanr_more));

                    visible(openSellerIncentive);
                } else {
                    gone(openSellerIncentive);
                }

                // The heading counts the uploaded titles: 1 gives "1 product Submitted
                // Successfully", 3 gives "3 products Submitted Successfully"; with no titles the
                // layout's text stays.
                if (sellSubmitResponse != null && sellSubmitResponse.getUplodedProTitle() != null && !sellSubmitResponse.getUplodedProTitle().isEmpty()) {
                    int count = sellSubmitResponse.getUplodedProTitle().size();
                    String item;
                    item = count > 1 ? "products" : "product";
                    tvSubmitted.setText(count + " " + item + " Submitted Successfully");
                }

            }
            // Essential mode returns to home, seller-fulfilled selling shows the feedback dialog
            // with code 222, and the rest go through callFinish, which uses code 221.
            doneBtn.setOnClickListener(view -> {
                if (isEssentialProductSell) {
                    HelperMethods.closeEverythingOpenHome(FinalScreenSellActivity.this);
                } else if (isSellerFulfillSelling) {
                    showDebugToast("isSellerFulfillSelling");
                    HelperMethods.showMeetBuyFeedBackDialog(true, 222, getSupportFragmentManager());
                } else {

                    callFinish();
                }
            });

            // Essential mode gets no incentive handler; its card is hidden above.
            if (!isEssentialProductSell) {
                openSellerIncentive.setOnClickListener(view -> {

                    if (isSingleSell) {

                        // Each incentive's label and amount are copied into a parcelable bean,
                        // with an empty middle field, and passed to SellerIncentiveActivity inside
                        // a "bundle" extra.
                        if (sellSubmitResponse != null && sellSubmitResponse.getIncentive() != null && !sellSubmitResponse.getIncentive().isEmpty()) {
                            SellerIncentiveBean sellerIncentiveBean = new SellerIncentiveBean();
                            sellerIncentiveBean.sellerIncentiveArrayList = new ArrayList<>();
                            for (int i = 0; i < sellSubmitResponse.getIncentive().size(); i++) {
                                sellerIncentiveBean.sellerIncentiveArrayList.add(new SellerIncentiveData(sellSubmitResponse.getIncentive().get(i).label, "", sellSubmitResponse.getIncentive().get(i).amount));
                            }
                            Intent intent = new Intent(this, SellerIncentiveActivity.class);

                            Bundle params = new Bundle();
                            params.putParcelable("seller_incentive", sellerIncentiveBean);
                            intent.putExtra("bundle", params);
                            // the result triggers the rating prompt in onActivityResult
                            startActivityForResult(intent, 1312);
                        }

                    } else {
                        // Bulk mode opens a fixed incentives page in the browser instead.
                        openSellIncentiveWebPage();
                    }
                });

            }

        } catch (Exception e) {
            // Falls back to a plain thank-you toast and closes the screen.
            showToast(getString(R.string.string_thanks_for_submitting_listings));
            finish();
        }


    }

    void openSellIncentiveWebPage() {
        HelperMethods.openBrowser(FinalScreenSellActivity.this, "http://server1.marketplace.example/app/incentives.html", getString(R.string.string_seller_incentive));
    }

    /**
     * Shows the rating sheet only when HelperMethods allows it. An earlier sheet tagged
     * "ratingDialog" is removed in the same transaction, and the transaction goes on the back
     * stack so Back undoes it.
     */
    private void checkForRating() {

        if (HelperMethods.shouldShowRatingDialog(getContext())) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("ratingDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            RatingBottomSheet fr = new RatingBottomSheet();
            if(fr.isAdded()){
                return;
            }
            fr.show(ft, "ratingDialog");
        }

    }

    private void show_contact_us() {

        Intent intent = new Intent(FinalScreenSellActivity.this, allTickets.class);
        startActivity(intent);
    }

    /**
     * Help opens the ticket list, boost opens promotion packages, each share icon plays a pan
     * animation and then shares to its app's package, and the back arrow closes the screen.
     */
    private void setListners() {
        helpBtn.setOnClickListener(v -> {
            AnimUtils.pan(helpBtn);
            show_contact_us();
        });
        boostSell.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectPromotionPackageActivity.class);
            startActivity(intent);
        });

        shareOnFacebook.setOnClickListener(v -> {
            AnimUtils.pan(shareOnFacebook);
            share(Constants.FACEBOOK_PACKAGE);
        });

        shareOnWhatsapp.setOnClickListener(v -> {
            AnimUtils.pan(shareOnWhatsapp);
            share(Constants.WHATSAPP_PACKAGE);
        });

        shareOnInstagram.setOnClickListener(v -> {
            AnimUtils.pan(shareOnInstagram);
            share(Constants.INSTAGRAM_PACKAGE);
        });
        backSellThanks.setOnClickListener(v -> finish());

    }


    /**
     * Builds the share text and hands it to ShareUtil with the target app's package. Logged-in
     * users share their closet link, with the essential text prefix in essential mode; others
     * share a general app link. Any exception while building the text swaps in an alternative
     * string resource with the same general link.
     */
    void share(String packageName) {

        String shareText = "";
        try {
            if (HelperMethods.isUserLogin()) {
                String closetLink = "https://www.marketplace.example/user/" + HelperMethods.get_user_name().replace(" ", "-") + "/" + HelperMethods.get_user_id();
                shareText = "Hey, checkout the products I'm selling on the Marketplace app? Download and shop from my store! My Closet link - " + closetLink;
                if (isEssentialProductSell) {
                    shareText = Constants.ESSENTIAL_SELL_SHARE_TEXT + closetLink;
                }
            } else {
                shareText = getString(R.string.shareing_111) + " " + HelperMethods.get_user_name() + " " + getString(R.string.string_on_the_app_now) + "http://www.marketplace.example/share";
            }
        } catch (Exception e) {
            shareText = getString(R.string.string_sharing_1111) + " " + HelperMethods.get_user_name() + " " + getString(R.string.string_on_the_app_now) + "http://www.marketplace.example/share";

        }
        ShareUtil.share(shareText, getContext(), packageName);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paused with the activity and replayed in onResume, so it runs only while the screen is
        // in front.
        sellThanksAnimationView.pauseAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sellThanksAnimationView.playAnimation();
        // Each resume scrolls back to the top.
        mainScroller.scrollTo(0, 0);
    }

    @Override
    public void setProductTitle(String title) {
        // String concatenation turns a null title into the text "null".
        product_title.setText("" + title);
    }

    @Override
    public void setSellingPrice(String price) {
        sellingPrice.setText("\u20B9" + price);
    }

    @Override
    public void setCommissionAmount(String sCommission, String sShipping) {
        if (sCommission != null && !sCommission.isEmpty() && sShipping != null && !sShipping.isEmpty()) {
            // Both strings are parsed as integers and summed, so "50" and "40" show "(-) ₹90".
            // Non-integer text throws NumberFormatException, which during onCreate reaches its
            // catch and closes the screen.
            comission_amount.setText("(-) \u20B9" + (Integer.valueOf(sCommission) + Integer.valueOf(sShipping)));

        } else {
            // When either part is null or empty the literal "(null)" is shown.
            comission_amount.setText("(-) \u20B9" + "(null)");
        }
    }

    @Override
    public void setUserEarnings(String price) {
        userEarnings.setText("\u20B9" + price);
    }

    /**
     * Declared here but bound by ButterKnife with the other fields before setListners uses it.
     */
    @BindView(R.id.helpBtn)
    TextView helpBtn;
    @BindView(R.id.productInfoLayout)
    RelativeLayout productInfoLayout;

    /**
     * Does not close the screen; it only shows the feedback dialog with code 221.
     */
    private void callFinish() {

        HelperMethods.showMeetBuyFeedBackDialog(true, 221, getSupportFragmentManager());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the incentive screen, whatever its resultCode, leads to the rating
        // check.
        if (requestCode == 1312) {

            checkForRating();


        }
    }
}
