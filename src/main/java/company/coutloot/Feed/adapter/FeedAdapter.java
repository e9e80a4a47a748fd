/*
 * Binds a list of feed products into a RecyclerView as three kinds of rows: featured slider rows,
 * seller-story rows and full product cards, plus a loading row for infinite scrolling. Only the
 * product card is bound here field by field, and it wires its own actions: wishlist, cart, chat,
 * share, seller profile or story, and product detail. For products with more than one variant, the
 * cart, chat and wishlist actions first pass through a size bottom sheet, which then calls the
 * same FeedFragment methods used for single-variant products. The product list is shared state:
 * follow and wishlist flags are changed on it in place, so a later rebind shows the new state.
 */
package company.coutloot.Feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.dialogplus.DialogPlus;

import company.coutloot.CoutlootApplication;
import company.coutloot.Feed.FeedFragment;
import company.coutloot.Feed.viewholders.NewFeedItemViewHolder;
import company.coutloot.Feed.viewholders.ViewHolderForLoadingView;
import company.coutloot.ProductDetails.adapters.viewholder.PromotedHolder;
import company.coutloot.ProductDetails.adapters.viewholder.SellerStoryViewHolder;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.chatRevamp.NewChatWindowActivity;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.newOtherProfile.NewOtherUserActivity;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.ShareUtil;
import company.coutloot.webapi.request.chat_revamp.StartChatRequest;
import company.coutloot.webapi.response.newProductList.Product;
import company.coutloot.webapi.response.newProductList.Variant;
import company.coutloot.webapi.response.sellerStory.response.SellerDetails;
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Implements FollowBtn.FollowBtnListner so each card's follow button can report back through
 * onUserFollowed and onUserUnFollowed, which update the seller on the product at that position.
 */
public class FeedAdapter extends InfiniteAdapter<RecyclerView.ViewHolder> implements FollowBtn.FollowBtnListner {

   /**
    * View type ids returned by getViewType and matched in onCreateView; any value other than
    * featured or seller story falls through to the product card layout.
    */
   private final int VIEW_TYPE_PRODUCT = 1;
   private final int VIEW_TYPE_FEATURED = 2;
   private final int VIEW_TYPE_SELLER_STORY = 3;
   private final Context _mContext;
   /**
    * One grey drawable built in the constructor and reused for every card, as the placeholder for
    * the seller avatar and the failure image for the product photo.
    */
   private final ColorDrawable greyColorDrawable;
   /**
    * Told the adapter position after a wishlist add is requested, both from the direct add and
    * from the size sheet.
    */
   private final FeedAdapter.wishlistListner wishlistListner;
   /**
    * Intent extra key that carries the seller's user id to NewOtherUserActivity from both the
    * avatar and the seller name click handlers.
    */
   private final String REQUESTED_UESER_ID = "req_user_id";
   /**
    * Receives every networked action: adding to or removing from the wishlist, adding to the cart,
    * and opening the user's own profile.
    */
   private FeedFragment _mFeedFragment;
   /**
    * Stored as the caller's list reference, so items the caller adds show up after a notify, and
    * the flags this adapter sets are seen by the caller.
    */
   private List<Product> _mProductdeails = null;
   /**
    * Stays null when the adapter is built with a null context; onCreateView and
    * getLoadingViewHolder rely on it being set.
    */
   private LayoutInflater layoutInflater = null;
   /**
    * Keeps the size sheet shown most recently; each call to showSizeSelectBottomSheet replaces it.
    */
   private DialogPlus dialogPlus;

   /**
    * The grey drawable is built here once, using the color resource, rather than on each bind.
    */
   public FeedAdapter(Context _mContext, List<Product> products, FeedFragment feedFragment,
                      FeedAdapter.wishlistListner wishlistListner1) {
      this._mContext = _mContext;
      _mFeedFragment = feedFragment;
      this._mProductdeails = products;
      if (_mContext != null)
         layoutInflater = LayoutInflater.from(_mContext);
      wishlistListner = wishlistListner1;
      greyColorDrawable = new ColorDrawable(ResourcesUtil.getColor(R.color.c2_light2_grey));
   }

   @Override
   public int getViewType(int position) {
      // The slider flag is checked first, so a product with isSilder "1" that also has a video URL
      // still renders as a featured row. Only when that flag is absent or not "1"
      // (case-insensitive) does a non-null video URL pick the seller-story row.
      if (_mProductdeails.get(position).isSilder() != null && _mProductdeails.get(position).isSilder().equalsIgnoreCase("1")) {
         return VIEW_TYPE_FEATURED;
      } else if (_mProductdeails.get(position).getVideoUrl() != null) {
         return VIEW_TYPE_SELLER_STORY;
      } else {
         return VIEW_TYPE_PRODUCT;
      }

   }


   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateView(@NonNull ViewGroup parent, int viewType) {


      // Each type inflates its own layout; PromotedHolder gets true as its second argument, the
      // same flag that setData receives during binding.
      if (viewType == VIEW_TYPE_FEATURED) {
         return new PromotedHolder(layoutInflater.inflate(R.layout.promoted_product_lay, parent, false), true);
      } else if (viewType == VIEW_TYPE_SELLER_STORY) {

         return new SellerStoryViewHolder(layoutInflater.inflate(R.layout.feed_seller_story_item_layout, parent, false));

      } else {
         View view = layoutInflater.inflate(R.layout.new_feed_adapter_item_layout, parent, false);
         ButterKnife.bind(this, view);
         return new NewFeedItemViewHolder(view);

      }
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

      // Loading rows carry no product data, so binding stops here before _mProductdeails is read
      // at a position it may not have.
      if (holder instanceof ViewHolderForLoadingView) {
         return;
      }

      if (holder instanceof NewFeedItemViewHolder) {

         final NewFeedItemViewHolder feedItemViewHolder = (NewFeedItemViewHolder) holder;

         // Only the final card shows hiddenView; with 10 products, position 9 shows it and
         // positions 0 to 8 hide it.
         if (position == getCount() - 1) {
            feedItemViewHolder.hiddenView.setVisibility(View.VISIBLE);
         } else {
            feedItemViewHolder.hiddenView.setVisibility(View.GONE);
         }

         final Product productdeails = _mProductdeails.get(position);

         // Records a view of this product for the feed screen each time the card is bound,
         // including when a recycled view is bound again.
         HelperMethods.track(productdeails.getProductId(), "SCREEN_Feeds");

         // A positive offer takes priority over the assured badge. For example, offer 20 shows the
         // extra-offer text and hides the assured tag even if the product is assured. The assured
         // tag is shown only when the offer is 0 or less and getAssured() is 1.
         if (productdeails.getOffer() > 0) {
            feedItemViewHolder.assuredLay.setVisibility(View.VISIBLE);
            feedItemViewHolder.tv_sale_offer.setText(_mContext.getText(R.string.string_extra) + " " + productdeails.getOffer() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
            feedItemViewHolder.tv_sale_offer.setVisibility(View.VISIBLE);
            feedItemViewHolder.assuredTag.setVisibility(View.GONE);
         } else {
            feedItemViewHolder.tv_sale_offer.setVisibility(View.GONE);
            if (productdeails.getDetails().getAssured() == 1) {
               feedItemViewHolder.assuredLay.setVisibility(View.VISIBLE);
               feedItemViewHolder.assuredTag.setVisibility(View.VISIBLE);
               feedItemViewHolder.tv_sale_offer.setVisibility(View.GONE);
            } else {
               feedItemViewHolder.assuredTag.setVisibility(View.GONE);
            }
         }

         // An active story shows the ring and a play icon over the avatar. The icon is grey once
         // the story has been viewed and uses the regular story icon otherwise.
         if (productdeails.isStoryActive() == 1) {
            if (productdeails.isStoryViewed() == 1) {
               feedItemViewHolder.sellerStoriesImageView.setImageResource(R.drawable.ic_play_grey_with_bg);
            } else {
               feedItemViewHolder.sellerStoriesImageView.setImageResource(R.drawable.seller_story_play);
            }
            feedItemViewHolder.ring.setVisibility(View.VISIBLE);
            feedItemViewHolder.sellerStoriesImageView.setVisibility(View.VISIBLE);
         } else {
            feedItemViewHolder.ring.setVisibility(View.GONE);
            feedItemViewHolder.sellerStoriesImageView.setVisibility(View.GONE);
         }

         feedItemViewHolder.feed_item_seller_location.setText(productdeails.getSellerDetails().getCity());
         feedItemViewHolder.text_view_product_name.setText(productdeails.getDetails().getTitle());
         feedItemViewHolder.product_feed_item_seller_name_TV.setText(productdeails.getSellerDetails().getName());
         // With more than one variant, the size line reads "Multiple" plus the variant attribute.
         // Otherwise it shows the first variant's name. Either way the prices below come from the
         // first variant only.
         boolean sizeIsGreaterThanOne = productdeails.getDetails().getVariants().size() > 1 ? true : false;
         if (sizeIsGreaterThanOne) {
            feedItemViewHolder.size_title.setText(productdeails.getDetails().getVariantAttribute());
            feedItemViewHolder.feed_item_sizes_TV.setText("Multiple " + productdeails.getDetails().getVariantAttribute());
         } else {
            feedItemViewHolder.size_title.setText(productdeails.getDetails().getVariantAttribute());
            feedItemViewHolder.feed_item_sizes_TV.setText(productdeails.getDetails().getVariants().get(0).getVariantName());
         }
         feedItemViewHolder.feed_item_time_since_upload.setText(productdeails.getDuration());
         feedItemViewHolder.feed_item_product_current_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + productdeails.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
         feedItemViewHolder.product_feed_item_orignal_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + productdeails.getDetails().getVariants().get(0).getPriceDetails().getLabelPrice());
         feedItemViewHolder.feed_product_item_brand.setText(ResourcesUtil.getString(R.string.string_brand_colan) + " " + productdeails.getDetails().getBrand());
         feedItemViewHolder.percent_off_product.setText(productdeails.getDetails().getVariants().get(0).getPriceDetails().getPercentOff() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol));
         String profileUrl = productdeails.getSellerDetails().getProfilePic();
         if (profileUrl != null && !profileUrl.isEmpty()) {

            // The avatar is decoded at 100 by 100. Passing the old controller lets Fresco reuse it
            // when the view is recycled instead of building a fresh one.
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(profileUrl))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(feedItemViewHolder.feed_item_user_image.getController())
                    .setAutoPlayAnimations(true)
                    .build();

            feedItemViewHolder.feed_item_user_image.getHierarchy().setPlaceholderImage(greyColorDrawable);
            feedItemViewHolder.feed_item_user_image.setController(controller);

         } else {
            // Without a profile URL only the placeholder is set, and no new controller is
            // attached.
            feedItemViewHolder.feed_item_user_image.getHierarchy().setPlaceholderImage(greyColorDrawable);
         }

         // Both the following flag and the button's visual state are reset on every bind, because
         // a recycled button may still show the previous seller's state.
         if (productdeails.getSellerDetails().isFollowing()) {
            feedItemViewHolder.feed_item_follow_tv.setFollowing(true);
            feedItemViewHolder.feed_item_follow_tv.uiToFollowing();
         } else {
            feedItemViewHolder.feed_item_follow_tv.setFollowing(false);
            feedItemViewHolder.feed_item_follow_tv.uiToFollow();
         }
         feedItemViewHolder.feed_item_follow_tv.setListner(this);
         // The seller id and the adapter position are attached as view tags, so the button can
         // tell which seller and row it acts on.
         feedItemViewHolder.feed_item_follow_tv.setTag(R.integer.key_userid, productdeails.getSellerDetails().getUserId());
         feedItemViewHolder.feed_item_follow_tv.setTag(R.integer.key_position, holder.getAdapterPosition());
         if (productdeails.getLoggedInUser().getInWishlist() == 1) {
            feedItemViewHolder.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
         } else {
            feedItemViewHolder.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist);
         }
         // Wishlist state is read from the product's logged-in-user flag when tapped, not when
         // bound, so a toggle made earlier on the same card is respected.
         feedItemViewHolder.feed_item_wish_list_image_view.setOnClickListener(v -> {
            AnimUtils.pan(feedItemViewHolder.feed_item_wish_list_image_view);

            if (HelperMethods.isUserLogin()) {
               // Removal sends the product's wishlistId to the fragment. A NumberFormatException
               // from that call is printed and swallowed, and the flag and icon are still reset
               // locally.
               if (productdeails.getLoggedInUser().getInWishlist() == 1) {
                  wishListSmartTechEvent(productdeails, 0);
                  try {
                     _mFeedFragment.remove_proudct_to_wish_list(productdeails.getWishlistId());
                  } catch (NumberFormatException e) {
                     e.printStackTrace();
                  }
                  productdeails.getLoggedInUser().setInWishlist(0);
                  feedItemViewHolder.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist);
               } else {
                  // The first main image is stored globally before adding to the wishlist, or an
                  // empty url when the product has none.
                  if (productdeails.getImages() != null && productdeails.getImages().getMainImages() != null
                          && productdeails.getImages().getMainImages().size() > 0) {
                     CoutlootApplication.wishListImageUrl = productdeails.getImages().getMainImages().get(0);
                  } else {
                     CoutlootApplication.wishListImageUrl = "";
                  }
                  // Multi-variant products open the size sheet, and the add happens there after a
                  // size is picked. A single-variant product is added directly with the first
                  // variant's name and SKU.
                  boolean mutliSize = productdeails.getDetails().getVariants().size() > 1 ? true : false;
                  if (mutliSize) {
                     Variant[] variants = productdeails.getDetails().getVariants().toArray(new Variant[0]);
                     showSizeSelectBottomSheet(position, productdeails.getProductId(), variants, "action_addToWishList",
                             feedItemViewHolder, productdeails);
                  } else {
                     wishListSmartTechEvent(productdeails, 1);
                     _mFeedFragment
                             .add_proudct_to_wish_list(productdeails.getProductId(),
                                     productdeails.getDetails().getVariants().get(0).getVariantName()
                                     , productdeails.getDetails().getVariants().get(0).getSku());
                     wishlistListner.assignPosition(position);
                     feedItemViewHolder.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
                  }
               }
            } else {
               HelperMethods.materialToast(_mContext, ResourcesUtil.getString(R.string.please_login_to_add_in_wishlist), Toast.LENGTH_SHORT);
            }
         });

         if (productdeails.getSellerDetails().getVerified() == 1)
            feedItemViewHolder.user_verification.setVisibility(View.VISIBLE);
         else
            feedItemViewHolder.user_verification.setVisibility(View.GONE);

         // A home preference of "1" hides the chat icon; any other value shows it.
         if (HelperMethods.getHomePreference().equals("1"))
            feedItemViewHolder.feed_item_product_chat_image_view.setVisibility(View.GONE);
         else
            feedItemViewHolder.feed_item_product_chat_image_view.setVisibility(View.VISIBLE);


         // Cart adds go by SKU only. With one variant the first SKU is used directly; otherwise
         // the user picks one in the size sheet.
         feedItemViewHolder.feed_item_product_add_cart_image_view.setOnClickListener(v -> {
            feedActionEvent("AddToCart");
            AnimUtils.pan(feedItemViewHolder.feed_item_product_add_cart_image_view);

            if (HelperMethods.isUserLogin()) {
               boolean isMultiSize = productdeails.getDetails().getVariants().size() > 1 ? true : false;
               if (isMultiSize) {
                  Variant[] variants = productdeails.getDetails().getVariants().toArray(new Variant[0]);
                  showSizeSelectBottomSheet(position, productdeails.getProductId(), variants, "action_addcart",
                          feedItemViewHolder, productdeails);
               } else {
                  _mFeedFragment
                          .add_product_to_user_cart(productdeails.getProductId(), productdeails.getDetails().getVariants().get(0).getSku());
               }
            } else {
               HelperMethods.materialToast(_mContext, ResourcesUtil.getString(R.string.error_please_login_for_cart_facility), Toast.LENGTH_SHORT);
            }
         });
         // The chat icon needs a logged-in user, then a variant: either the only one, or one
         // picked in the sheet, before open_chat starts the chat window.
         feedItemViewHolder.feed_item_product_chat_image_view.setOnClickListener(v -> {
            EventLogAnalysis.logCustomNewEvent("FEED_CHAT", new Bundle());
            AnimUtils.pan(feedItemViewHolder.feed_item_product_chat_image_view);
            if (HelperMethods.isUserLogin()) {
               AnimUtils.pan(feedItemViewHolder.feed_item_product_chat_image_view);
               boolean isMultiSize = productdeails.getDetails().getVariants().size() > 1 ? true : false;
               if (isMultiSize) {
                  Variant[] variants = productdeails.getDetails().getVariants().toArray(new Variant[0]);
                  showSizeSelectBottomSheet(position, productdeails.getProductId(), variants, "action_chat",
                          feedItemViewHolder, productdeails);
               } else {
                  open_chat(productdeails.getProductId(), productdeails.getDetails().getVariants().get(0).getVariantName(),
                          productdeails.getDetails().getVariants().get(0).getSku());
               }
            } else {
               HelperMethods.materialToast(_mContext, ResourcesUtil.getString(R.string.error_please_login_to_make_chat), Toast.LENGTH_SHORT);
            }
         });
         feedItemViewHolder.feed_item_user_image.setOnClickListener(v12 -> {
            AnimUtils.pan(feedItemViewHolder.feed_item_user_image);
            // Tapping your own avatar, when the stored user id is non-empty and matches the
            // seller's, goes to the fragment's self-profile handler instead of opening the
            // seller's page.
            if (HelperMethods.get_user_id() != null && !HelperMethods.get_user_id().isEmpty()
                    && productdeails.getSellerDetails().getUserId().equals(HelperMethods.get_user_id())) {
               _mFeedFragment.onSelfProfile();
            } else {
               // With an active story, the avatar opens the story viewer for a single item built
               // from the seller's id and the product's video id. The viewer is told to finish
               // when the story ends, and the early return skips opening the store.
               if (productdeails.isStoryActive() == 1) {
                  SellerStoryItem sellerStoryItem = new SellerStoryItem();
                  sellerStoryItem.setSellerDetails(new SellerDetails(productdeails.getSellerDetails().getUserId(),
                          "",""));
                  sellerStoryItem.setVideoId(productdeails.getVideoId());

                  ArrayList<SellerStoryItem> data = new ArrayList<>();
                  data.add(sellerStoryItem);
                  Intent i = new Intent(_mContext, ViewSellerStoriesActivity.class);
                  i.putParcelableArrayListExtra("DATA", data);
                  i.putExtra("isFinishOnStoryEnd", true);
                  _mContext.startActivity(i);
                  return;
               }
               feedActionEvent("VisitStore");
               Intent intent = new Intent(_mContext, NewOtherUserActivity.class);
               intent.putExtra(REQUESTED_UESER_ID, productdeails.getSellerDetails().getUserId());
               intent.putExtra("source", "Feeds");
               _mContext.startActivity(intent);
            }
         });
         // The seller name behaves like the avatar but has no story branch, so it always opens the
         // store for other sellers. The pan animation it runs is the avatar's.
         feedItemViewHolder.product_feed_item_seller_name_TV.setOnClickListener(v -> {
            AnimUtils.pan(feedItemViewHolder.feed_item_user_image);
            if (HelperMethods.get_user_id() != null && !HelperMethods.get_user_id().isEmpty()
                    && productdeails.getSellerDetails().getUserId().equals(HelperMethods.get_user_id())) {
               _mFeedFragment.onSelfProfile();
            } else {
               feedActionEvent("VisitStore");
               Intent intent = new Intent(_mContext, NewOtherUserActivity.class);
               intent.putExtra(REQUESTED_UESER_ID, productdeails.getSellerDetails().getUserId());
               intent.putExtra("source", "Feeds");
               _mContext.startActivity(intent);
            }
         });

         feedItemViewHolder.feed_item_product_current_price.setText(ResourcesUtil.getString(R.string.currency_symbol) + " " + productdeails.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
         feedItemViewHolder.feed_item_share_image_view.setOnClickListener(v -> {
            AnimUtils.pan(feedItemViewHolder.feed_item_share_image_view);
            // The share link ends with the product id and a slug made from the title, trimmed,
            // lowercased and with spaces replaced by hyphens. For example, " Red Shoe " becomes
            // "red-shoe".
            String branchShare = "Hey, I'm selling amazing products on the ShopNest app! Download ShopNest and shop from my store! Search " + HelperMethods.get_user_name() + "\n" + "https://www.shopnest.example/product/" + productdeails.getProductId() + "/" + productdeails.getDetails().getTitle().trim().toLowerCase().replace(" ", "-");
            ShareUtil.share(ResourcesUtil.getString(R.string.string_great_offer) + branchShare, _mContext, "");
         });
         // The product click handler below reads this tag back as the product_id extra. It is
         // whatever safeText returns for the product token, with the product id as its second
         // argument.
         feedItemViewHolder.feed_item_view_pager.setTag(HelperMethods.safeText(productdeails.getProductToken(), productdeails.getProductId()));
         // Only the first main image is loaded into the card, with a progress drawable while it
         // loads, the grey drawable on failure and a random color as the placeholder.
         if (productdeails.getImages() != null && productdeails.getImages().getMainImages() != null
                 && productdeails.getImages().getMainImages().size() > 0) {
            Timber.d("Image url list %s", productdeails.getImages());

            ImageRequest imageRequest1 = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(productdeails.getImages().getMainImages().get(0)))
                    .build();
            feedItemViewHolder.feed_item_view_pager.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
            feedItemViewHolder.feed_item_view_pager.getHierarchy().setFailureImage(greyColorDrawable);
            feedItemViewHolder.feed_item_view_pager.getHierarchy().setPlaceholderImage(HelperMethods.getRandomDrawableColor());
            feedItemViewHolder.feed_item_view_pager.setImageRequest(imageRequest1);
         }

         feedItemViewHolder.feed_item_view_pager.setOnClickListener(v -> {
            feedActionEvent("ProductClick");
            Intent intent = new Intent(_mContext, NewProductDetailActivity.class);
            intent.putExtra("product_id", v.getTag() + "");
            intent.putExtra("TRACK_PRODUCT", "Feeds");
            intent.putExtra("source", "Feeds");
            // is_product_token is true unless safeText for the token, with "null" as its second
            // argument, returns the string "null".
            intent.putExtra("is_product_token", !HelperMethods.safeText(productdeails.getProductToken(), "null").equals("null"));
            // The cast requires getMainImages to return an ArrayList, since any other List type
            // would throw ClassCastException here.
            if (productdeails.getImages() != null && productdeails.getImages().getMainImages() != null)
               intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", (ArrayList<String>) productdeails.getImages().getMainImages());
            intent.putExtra("screen_name", "Feed");
            _mContext.startActivity(intent);
         });
         feedItemViewHolder.assuredTag.setOnClickListener(v -> HelperMethods.openBrowser(_mContext, "http://server1.shopnest.example/shopApp/assure.html", ResourcesUtil.getString(R.string.string_assured_product)));
         // Only product cards are handed on to InfiniteAdapter's own binding; featured and story
         // rows return without it.
         super.onBindViewHolder(holder, position);

      } else {

         // Featured and seller-story rows delegate all binding to their holders' setData.
         if (holder instanceof PromotedHolder) {

            ((PromotedHolder) holder).setData(_mProductdeails.get(position),
                    _mContext, true);

         } else if (holder instanceof SellerStoryViewHolder) {

            ((SellerStoryViewHolder) holder).setData(_mContext, _mProductdeails.get(position));
         }

      }

   }

   /**
    * Builds the event parameters inside a try block. If reading a field throws, for example when
    * the variant list is empty, the map keeps only the entries put before the failure (product_id
    * and product_name). The finally block still logs the event. A wish value of 1 logs an add, and
    * any other value logs a removal.
    */
   private void wishListSmartTechEvent(Product productdeails, int wish) {
      HashMap<String, Object> paramMap = new HashMap<>();
      try {

         paramMap.put("product_id", HelperMethods.safeText(productdeails.getProductId(), "NA"));
         paramMap.put("product_name", HelperMethods.safeText(productdeails.getDetails().getTitle(), "NA"));
         paramMap.put("label_price", productdeails.getDetails().getVariants().get(0).getPriceDetails().getLabelPrice());
         paramMap.put("listed_price", productdeails.getDetails().getVariants().get(0).getPriceDetails().getListedPrice());
         paramMap.put("product_type", "NA");
         paramMap.put("screen_name", "Feed");


      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (wish == 1) {
            feedActionEvent("AddToWishList");
            EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Add_to_wishlist", paramMap);
         } else {
            feedActionEvent("RemoveFromWishList");
            EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Remove_from_wishlist", paramMap);
         }
      }

   }

   /**
    * Every card action is logged as one custom event named Feed_action, with the action name as
    * its only parameter.
    */
   private void feedActionEvent(String feedAction) {

      HashMap<String, Object> paramMap = new HashMap<>();
      paramMap.put("action", feedAction);
      EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Feed_action", paramMap);

   }

   /**
    * Lists the variant names in a DialogPlus sheet and runs userAction for the size picked. The
    * product position, holder and product are captured so a wishlist add can update the icon, the
    * listener and the flag after the pick.
    */
   private void showSizeSelectBottomSheet(int productPosition, String productId, Variant[] variants,
                                          String userAction, NewFeedItemViewHolder feedItemViewHolder, Product productdeails) {

      try {


         ArrayList<String> sizes = new ArrayList<>();
         // Variants with a null name are left out of the list shown in the sheet.
         for (Variant data : variants) {
            if (data.getVariantName() != null)
               sizes.add(data.getVariantName());
         }

         ArrayAdapter<String> adapter = new ArrayAdapter<String>(_mContext,
                 android.R.layout.simple_list_item_1, android.R.id.text1, sizes);

         // item positions are offset by one because of the sheet header
         com.orhanobut.dialogplus.OnItemClickListener itemClick = (dialog, item, view, position) -> {
            if (dialog != null) {
               dialog.dismiss();
            }
            if (userAction.equalsIgnoreCase("action_addcart")) {
               // Tapping the second size row gives position 2, so variants[1] supplies the SKU.
               _mFeedFragment.add_product_to_user_cart(productId, variants[position - 1].getSku());
            }
            if (userAction.equalsIgnoreCase("action_chat")) {
               open_chat(productId, variants[position - 1].getVariantName(), variants[position - 1].getSku());
            }
            // Of the three actions, only the wishlist add updates the card's icon, the listener
            // and the product's inWishlist flag. Cart and chat leave the card unchanged.
            if (userAction.equalsIgnoreCase("action_addToWishList")) {
               _mFeedFragment
                       .add_proudct_to_wish_list(productId, variants[position - 1].getVariantName(),
                               variants[position - 1].getSku());
               wishlistListner.assignPosition(productPosition);
               feedItemViewHolder.feed_item_wish_list_image_view.setImageResource(R.drawable.new_feed_wishlist_red);
               productdeails.getLoggedInUser().setInWishlist(1);
            }
         };
         dialogPlus = DialogPlus.newDialog(_mContext)
                 .setCancelable(true)
                 .setExpanded(false)
                 .setHeader(R.layout.sheet_header_select_size)
                 .setAdapter(adapter)
                 .setOnItemClickListener(itemClick)
                 .create();
         dialogPlus.show();

      } catch (Exception e) {
      }
   }

   @Override
   public RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
      // Inflates the loading row that InfiniteAdapter asks for; onBindViewHolder returns early for
      // this holder type.
      View view = layoutInflater.inflate(R.layout.infinite_loading_view, parent, false);
      ButterKnife.bind(this, view);
      return new ViewHolderForLoadingView(view);
   }


   /**
    * An empty or null list reports no items, since getViewType and onBindViewHolder read
    * _mProductdeails at each position.
    */
   @Override
   public int getCount() {
      if (_mProductdeails != null && _mProductdeails.size() > 0) {
         return _mProductdeails.size();
      } else {
         return 0;
      }
   }

   /**
    * Opens the chat window with a StartChatRequest holding the product id, the chosen SKU, the
    * source Feeds and the user's chat target language. The request is passed under the "data"
    * extra.
    */
   public void open_chat(String product_id, String size, String sku) {
      Intent intent = new Intent(_mContext, NewChatWindowActivity.class);
      StartChatRequest _mOrder = new StartChatRequest();
      _mOrder.setProductId(product_id);
      _mOrder.setSku(sku);
      _mOrder.setSource("Feeds");
      _mOrder.setTargetLanguage(HelperMethods.getChatTargetLang());
      intent.putExtra("data", _mOrder);
      intent.putExtra("fromScreen", "Feeds");
      _mContext.startActivity(intent);
   }


   @Override
   public void onUserFollowed(int position) {
      // Logs the follow twice, once as FEED_FOLLOW and once as a Feed_action of Follow, before
      // marking the seller as followed on the shared product list.
      EventLogAnalysis.logCustomNewEvent("FEED_FOLLOW", new Bundle());
      feedActionEvent("Follow");
      // The guard only covers a null or empty list. The position must still be a valid index, or
      // get throws.
      if (_mProductdeails != null && !_mProductdeails.isEmpty())
         (_mProductdeails.get(position)).getSellerDetails().setFollowing(true);
   }

   @Override
   public void onUserUnFollowed(int position) {
      if (_mProductdeails != null && !_mProductdeails.isEmpty())
         (_mProductdeails.get(position)).getSellerDetails().setFollowing(false);
   }

   /**
    * Implemented by the host so it learns which adapter position had a wishlist add requested.
    */
   public interface wishlistListner {
      void assignPosition(int position);
   }
}
