/*
 * Binds the fragment_upload_details layout. Its root is a NestedScrollView holding store-name,
 * template and product rows, several RecyclerViews, and buttons for generating a video and
 * uploading an image. Both inflate methods end in bind, which looks up fifteen child views by id.
 * bind either returns an instance with all of them or throws, naming the first it could not find.
 * rootCoordinatorProdDetail is not looked up but taken from the root, so it and getRoot return the
 * same object.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class FragmentUploadDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level NestedScrollView, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BoldTextView generateVideo;

  @NonNull
  public final RecyclerView productDetailsRv;

  /**
   * Same object as rootView; it is the root view itself rather than a child, so bind needs no
   * lookup for it.
   */
  @NonNull
  public final NestedScrollView rootCoordinatorProdDetail;

  @NonNull
  public final BoldTextView seeAll;

  @NonNull
  public final LinearLayout selectProductRow;

  @NonNull
  public final RecyclerView selectProductRv;

  @NonNull
  public final LinearLayout selectedProductRow;

  @NonNull
  public final RecyclerView selectedProductRv;

  @NonNull
  public final BoldTextView storeName;

  @NonNull
  public final BoldTextView storeNameError;

  @NonNull
  public final EditText storeNameEt;

  @NonNull
  public final LinearLayout storeNameRow;

  @NonNull
  public final BoldTextView templateHeader;

  @NonNull
  public final LinearLayout templateHeaderRow;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final ImageView uploadImageBtn;

  /**
   * Private so that only bind creates instances, once every view reference is known to be
   * non-null.
   */
  private FragmentUploadDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull BoldTextView generateVideo, @NonNull RecyclerView productDetailsRv,
      @NonNull NestedScrollView rootCoordinatorProdDetail, @NonNull BoldTextView seeAll,
      @NonNull LinearLayout selectProductRow, @NonNull RecyclerView selectProductRv,
      @NonNull LinearLayout selectedProductRow, @NonNull RecyclerView selectedProductRv,
      @NonNull BoldTextView storeName, @NonNull BoldTextView storeNameError,
      @NonNull EditText storeNameEt, @NonNull LinearLayout storeNameRow,
      @NonNull BoldTextView templateHeader, @NonNull LinearLayout templateHeaderRow,
      @NonNull ImageView templateImage, @NonNull ImageView uploadImageBtn) {
    this.rootView = rootView;
    this.generateVideo = generateVideo;
    this.productDetailsRv = productDetailsRv;
    this.rootCoordinatorProdDetail = rootCoordinatorProdDetail;
    this.seeAll = seeAll;
    this.selectProductRow = selectProductRow;
    this.selectProductRv = selectProductRv;
    this.selectedProductRow = selectedProductRow;
    this.selectedProductRv = selectedProductRv;
    this.storeName = storeName;
    this.storeNameError = storeNameError;
    this.storeNameEt = storeNameEt;
    this.storeNameRow = storeNameRow;
    this.templateHeader = templateHeader;
    this.templateHeaderRow = templateHeaderRow;
    this.templateImage = templateImage;
    this.uploadImageBtn = uploadImageBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Before each search, id is set to the wanted view's id, so a break leaves it naming the first
    // absent view and later views are not searched. Example: if storeNameEt is missing, the nine
    // earlier lookups succeed and id is R.id.storeNameEt. The exception names it even if other
    // views after it are also missing.
    missingId: {
      id = R.id.generateVideo;
      BoldTextView generateVideo = ViewBindings.findChildViewById(rootView, id);
      if (generateVideo == null) {
        break missingId;
      }

      id = R.id.productDetailsRv;
      RecyclerView productDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRv == null) {
        break missingId;
      }

      // The root's own id is not searched. The cast to NestedScrollView throws ClassCastException
      // if bind is given another view type, before the remaining lookups run.
      NestedScrollView rootCoordinatorProdDetail = (NestedScrollView) rootView;

      id = R.id.seeAll;
      BoldTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.selectProductRow;
      LinearLayout selectProductRow = ViewBindings.findChildViewById(rootView, id);
      if (selectProductRow == null) {
        break missingId;
      }

      id = R.id.selectProductRv;
      RecyclerView selectProductRv = ViewBindings.findChildViewById(rootView, id);
      if (selectProductRv == null) {
        break missingId;
      }

      id = R.id.selectedProductRow;
      LinearLayout selectedProductRow = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductRow == null) {
        break missingId;
      }

      id = R.id.selectedProductRv;
      RecyclerView selectedProductRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductRv == null) {
        break missingId;
      }

      id = R.id.storeName;
      BoldTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNameError;
      BoldTextView storeNameError = ViewBindings.findChildViewById(rootView, id);
      if (storeNameError == null) {
        break missingId;
      }

      id = R.id.storeNameEt;
      EditText storeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (storeNameEt == null) {
        break missingId;
      }

      id = R.id.storeNameRow;
      LinearLayout storeNameRow = ViewBindings.findChildViewById(rootView, id);
      if (storeNameRow == null) {
        break missingId;
      }

      id = R.id.templateHeader;
      BoldTextView templateHeader = ViewBindings.findChildViewById(rootView, id);
      if (templateHeader == null) {
        break missingId;
      }

      id = R.id.templateHeaderRow;
      LinearLayout templateHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (templateHeaderRow == null) {
        break missingId;
      }

      id = R.id.templateImage;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.uploadImageBtn;
      ImageView uploadImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageBtn == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, so both fields refer to one object.
      return new FragmentUploadDetailsBinding((NestedScrollView) rootView, generateVideo,
          productDetailsRv, rootCoordinatorProdDetail, seeAll, selectProductRow, selectProductRv,
          selectedProductRow, selectedProductRv, storeName, storeNameError, storeNameEt,
          storeNameRow, templateHeader, templateHeaderRow, templateImage, uploadImageBtn);
    }
    // Reached only through a break; getResourceName gives a package:id/entry name that is appended
    // to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
