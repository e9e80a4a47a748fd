/*
 * Shows the selling and buying price inputs of a sell flow and checks them when the all-set button
 * is tapped. onStart wires the button, clears the SELL_PRODUCT_PRICE preference, focuses the
 * buying field and opens the keyboard. When isValid passes and the SELL_IS_UPLOAD_DONE preference
 * reads Y, onNextClick builds a JSON object from request. It adds the title, both prices, four
 * image preferences, the seller id and the pickup address, then saves the raw selling text to
 * SELL_PRODUCT_PRICE.
 */
package company.coutloot.newSell.sellprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.R;
import company.coutloot.common.BaseFragment;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SellPriceFragment extends BaseFragment {

    @BindView(R.id.selling_price_edit_text)
    AppCompatEditText sellingPriceEditText;
    @BindView(R.id.buying_price_edit_text)
    AppCompatEditText buyingPriceEditText;

    @BindView(R.id.all_set_button)
    TextView allSetBtn;

    @BindView(R.id.price_root)
    ConstraintLayout priceRoot;
    String price;
    /**
     * onNextClick reads request as its base JSON and uses an empty object "{}" when request is
     * null.
     */
    String request, title = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.v2_sell_selling_price, container, false);
        // ButterKnife.bind fills the @BindView fields from v, and onStart and onNextClick use
        // those fields, so this must run before them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        allSetBtn.setOnClickListener(v -> onNextClick());
        // The saved price is cleared on every start, so SELL_PRODUCT_PRICE holds a value only
        // after a valid submit on this screen.
        SharedPrefsUtils.setStringPreference(getActivity(), "SELL_PRODUCT_PRICE", "");
        buyingPriceEditText.requestFocus();
        openKeyBoard();

    }


    @Override
    public void showToast(String msg) {
        HelperMethods.materialToast(getActivity(), msg, MDToast.TYPE_INFO);
    }


    private void onNextClick() {
        if (isValid(sellingPriceEditText.getText().toString(), buyingPriceEditText.getText().toString())) {
            // The upload flag defaults to "N" when absent and is compared case-insensitively, so
            // "y" also counts as done.
            if (SharedPrefsUtils.getStringPreference(getActivity(), "SELL_IS_UPLOAD_DONE", "N").equalsIgnoreCase("Y")) {
                price = HelperMethods.extractNumberFromString(sellingPriceEditText.getText().toString());

                try {
                    JSONObject obj = new JSONObject(request != null ? request : "{}");
                    // When request is null the base is "{}", which has no details object, so
                    // getJSONObject throws JSONException and the catch below skips the remaining
                    // puts.
                    JSONObject jsonObject = obj.getJSONObject("details");
                    jsonObject.put("title", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_PRODUCT_TITLE", "NA"));
                    jsonObject.put("price", price);

                    jsonObject.put("buyingPrice", HelperMethods.extractNumberFromString(buyingPriceEditText.getText().toString()));
                    JSONObject imgObj = new JSONObject();
                    imgObj.put("image1", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_IMAGE_1", "NA"));
                    imgObj.put("image2", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_IMAGE_2", "NA"));
                    imgObj.put("image3", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_IMAGE_3", "NA"));
                    imgObj.put("image4", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_IMAGE_4", "NA"));
                    obj.put("details", jsonObject);
                    obj.put("images", imgObj);
                    obj.put("sellerId", HelperMethods.get_user_id());
                    obj.put("pickupAddress", SharedPrefsUtils.getStringPreference(getActivity(), "SELL_ADDRESS_ID_SELECTED", "NA"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This stores the unstripped selling text, unlike price above, and it runs even
                // when the JSON block threw.
                SharedPrefsUtils.setStringPreference(getActivity(), "SELL_PRODUCT_PRICE", sellingPriceEditText.getText().toString());
            } else {
                HelperMethods.materialToast(getActivity(), getString(R.string.string_img_upload_under_progress_pls_wait));
            }
        }
    }


    /**
     * The checks run in order and stop at the first failure with a toast: empty selling text,
     * empty buying text, selling above buying, selling below HelperMethods.getSellingMinAmount(),
     * then selling equal to buying. Passing therefore means selling is strictly below buying and
     * at least the minimum. For example, selling 500 with buying 500 passes the greater-than
     * check, then fails at the equality check if 500 meets the minimum.
     */
    public boolean isValid(String sellingPrice, String buyingPrice) {

        if (sellingPrice.isEmpty()) {
            showToast(getString(R.string.string_selling_price_cant_be_empty));
            return false;
        } else if (buyingPrice.isEmpty()) {
            showToast(getString(R.string.string_buying_price_cant_be_empty));
            return false;
        } else if (Long.valueOf(HelperMethods.extractNumberFromString(sellingPrice)) > Long.valueOf(HelperMethods.extractNumberFromString(buyingPrice))) {

            showToast(getString(R.string.string_selling_price_not_more_than_buying_price));
            return false;
        } else if (Long.valueOf(HelperMethods.extractNumberFromString(sellingPrice)) < HelperMethods.getSellingMinAmount()) {
            showToast(getString(R.string.string_selling_price_should_not_be_lower_than) + " " + HelperMethods.getSellingMinAmount());
            return false;
        } else if (Long.valueOf(HelperMethods.extractNumberFromString(sellingPrice)).longValue() == Long.valueOf(HelperMethods.extractNumberFromString(buyingPrice)).longValue()) {
            showToast(getString(R.string.string_selling_price_should_not_equal_to_buy_price));
            return false;
        }
        return true;
    }


}
