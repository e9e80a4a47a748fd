/*
 * Shows one step of a multi-screen feedback flow about a buyer–seller meeting as a dialog
 * fragment, choosing the step from the integer "dialog_type" in its argument bundle. onCreate
 * keeps the arguments, onCreateView inflates one shared layout and hides the optional sections
 * through ViewHolder.init, then setData and setUi show and wire only the sections for that step.
 * Answers are appended to a feedback store on CoutlootApplication, and each Yes/No press opens a
 * fresh dialog for the next step through HelperMethods instead of reusing this one. Choosing a
 * reason, or submitting the last step, posts the collected answers with the conversation id as a
 * form and dismisses when the reply arrives.
 */
package company.coutloot.common.customPopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RTGreyBoldBtn;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newSell.thankyouScreen.FinalScreenSellActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
* Class is being used for meetBuy dialog
* */
public class MysticDialog extends DialogFragment implements View.OnClickListener {
	/**
	 * Created in onCreateView; setUi returns early while it is still null.
	 */
	private ViewHolder holder;
	/**
	 * Groups the dialog's views with helpers that switch sections on. The rating, price, reason,
	 * image and feedback helpers call init first, so only the sections the chosen step turns back
	 * on stay visible.
	 */
	static class ViewHolder {
		@BindView(R.id.title)
		BoldTextView title;
		@BindView(R.id.linearLayout5)
		LinearLayout linearLayout5;
		@BindView(R.id.priceLayout)
		LinearLayout priceLayout;
		@BindView(R.id.message)
		RegularTextView message;
		@BindView(R.id.ratingLayout)
		LinearLayout ratingLayout;
		@BindView(R.id.image)
		ImageView image;
		@BindView(R.id.imageLay)
		LinearLayout imageLay;
		@BindView(R.id.reasonLayout)
		LinearLayout reasonLayout;
		@BindView(R.id.feedBackET)
		EditText feedBackET;
		@BindView(R.id.afterSellLay)
		LinearLayout afterSellLay;
		@BindView(R.id.contentLayout)
		FrameLayout contentLayout;
		@BindView(R.id.no_btn)
		BoldTextView no_btn;
		@BindView(R.id.divider)
		View divider;
		@BindView(R.id.yes_btn)
		BoldTextView yes_btn;
		@BindView(R.id.btnContainer)
		LinearLayout btnContainer;
		@BindView(R.id.ratingBar)
		RatingBar ratingBar;
		@BindView(R.id.rating_title_image)
		ImageView rating_title_image;
		@BindView(R.id.grayDivider_for_btnContainer)
		View grayDivider_for_btnContainer;
		@BindView(R.id.reasonList)
		ListView reasonList;
		@BindView(R.id.priceET)
		TextInputEditText priceET;
		@BindView(R.id.page_no)
		RegularTextView page_no;
		@BindView(R.id.btn_ok_afterSell)
		RedBoldBtn btn_ok_afterSell;
		@BindView(R.id.aftersell_iv)
		ImageView aftersell_iv;
		@BindView(R.id.btn_knowMore_afterSell)
		RTGreyBoldBtn btn_knowMore_afterSell;
		@BindView(R.id.meetBuyLay)
		RelativeLayout meetBuyLay;
		@BindView(R.id.doneButton)
		TextView doneButton;
		/**
		 * Fills the annotated fields through ButterKnife, which fails if any of the ids is missing
		 * from the view.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		/**
		 * Hides the optional sections and the button bar; the page label, meetBuyLay, doneButton
		 * and linearLayout5 are not touched here.
		 */
		public void init() {
			afterSellLay.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.GONE);
			priceLayout.setVisibility(View.GONE);
			reasonLayout.setVisibility(View.GONE);
			imageLay.setVisibility(View.GONE);
			feedBackET.setVisibility(View.GONE);
			rating_title_image.setVisibility(View.GONE);
			btnContainer.setVisibility(View.GONE);
			grayDivider_for_btnContainer.setVisibility(View.GONE);
		}
		/**
		 * The stars start at 0 so the Submit button begins disabled until the user picks a rating.
		 */
		void initRatingUi() {
			init();
			title.setText(ResourcesUtil.getString(R.string.string_rate_seller));
			ratingLayout.setVisibility(View.VISIBLE);
			ratingBar.setRating(0.0f);
			rating_title_image.setVisibility(View.VISIBLE);
		}
		void initPriceUi() {
			init();
			title.setText(ResourcesUtil.getString(R.string.string_title_price));
			priceLayout.setVisibility(View.VISIBLE);
		}
		void initReasonUi() {
			init();
			reasonLayout.setVisibility(View.VISIBLE);
		}
		void initImageUi() {
			init();
			imageLay.setVisibility(View.VISIBLE);
			initTwoBtns();
		}
		void initFeedbackUi() {
			init();
			feedBackET.setVisibility(View.VISIBLE);
		}
		/**
		 * Shows the button bar with yes_btn alone, starting in a grey text colour; the calling
		 * step recolours it and attaches the click listener once its input is filled in.
		 */
		void initSingleBtn(String text) {
			grayDivider_for_btnContainer.setVisibility(View.VISIBLE);
			btnContainer.setVisibility(View.VISIBLE);
			no_btn.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			yes_btn.setVisibility(View.VISIBLE);
			yes_btn.setText(text);
			yes_btn.setTextColor(Color.parseColor("#888c8d"));
		}
		/**
		 * Sets only the text of the two buttons and shows the bar; their own visibility is left as
		 * the layout has it.
		 */
		void initTwoBtns() {
			grayDivider_for_btnContainer.setVisibility(View.VISIBLE);
			btnContainer.setVisibility(View.VISIBLE);
			no_btn.setText(R.string.string_no);
			yes_btn.setText(R.string.string_yes);
		}
		/**
		 * Swaps the meet-and-buy block for the after-sell block. It does not call init, so it
		 * relies on onCreateView having already hidden the other sections.
		 */
		void initAfterSellUi() {
			meetBuyLay.setVisibility(View.GONE);
			afterSellLay.setVisibility(View.VISIBLE);
			aftersell_iv.setImageResource(R.drawable.after_sell_popup);
		}
		/**
		 * Like the after-sell screen, but also hides linearLayout5 and shows doneButton with a
		 * different picture.
		 */
		void initSellerFulfillUI() {
			linearLayout5.setVisibility(View.GONE);
			meetBuyLay.setVisibility(View.GONE);
			afterSellLay.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.VISIBLE);
			aftersell_iv.setImageResource(R.drawable.after_sold_seller_fullfilled);
		}
	}
	/**
	 * Step code of the screen on display, which onClick switches on. It stays -1 for the two
	 * after-sell screens, whose done button has its own listener.
	 */
	private int currentScreen = -1;
	private Bundle data;
	/**
	 * Read from the "cancellable" argument and passed to each next dialog, so every step of one
	 * run shares the same cancel setting.
	 */
	private boolean isCancel = false;
	public MysticDialog() {
		// Required empty public constructor
	}
	/**
	 * The bundle goes through setArguments so it survives the fragment being recreated. The keys
	 * read are "dialog_type" (int) and "cancellable" (boolean).
	 */
	public static MysticDialog newInstance(Bundle data) {
		MysticDialog dialog = new MysticDialog();
		dialog.setArguments(data);
		return dialog;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			data = getArguments();
		}
	}
	@Override
	public View getView() {
		return super.getView();
	}
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.meet_buy_dialog, container);
		holder = new ViewHolder(view);
		// Window tweaks are wrapped so that a null dialog or window does not stop the view from
		// being built; any failure simply keeps the default look.
		try {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			setStyle(STYLE_NO_FRAME, R.style.BoxTheme01);
		} catch (Exception ignored) {
		}
		// Hiding the sections before setData lets each step turn on just what it needs.
		holder.init();
		if (data != null)
			setData(data);
		return view;
	}

	/**
	 * A bundle without "dialog_type" gives 0, which matches no case in setUi and leaves the
	 * emptied layout. A missing "cancellable" gives false, making the dialog non-cancellable.
	 */
	private void setData(Bundle data) {
		if (this.data == null) {
			HelperMethods.debugToast(getActivity(), "ERROR: data bundle null ");
			return;
		}
		final int dialogType = data.getInt("dialog_type");
		isCancel = data.getBoolean("cancellable");
		setCancelable(isCancel);
		setUi(dialogType);
	}
	/**
	 * Each case records currentScreen for onClick, sets up the sections and page label, and wires
	 * its listeners. Example: 969 shows "2 of 5", the transaction picture and Yes/No; Yes then
	 * leads to 309 and No to 22.
	 */
	private void setUi(int dialogType) {
		if (holder == null) {
			LogUtil.logD("View holder null on setUi() in MysticDialog");
			return;
		}
		switch (dialogType) {
			// price
			case 309:
				currentScreen = 309;
				holder.initPriceUi();
				holder.initSingleBtn(getString(R.string.string_ok));
				set_page_number("3 of 5");
				// yes_btn is only clickable while the price field holds text. Typing one character
				// turns it red and makes this fragment its listener, and clearing the field
				// removes the listener again.
				holder.priceET.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
					@Override
					public void afterTextChanged(Editable editable) {
						if (editable.length() > 0) {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_light_red));
							holder.yes_btn.setOnClickListener(MysticDialog.this);
						} else {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_dark2_grey));
							holder.yes_btn.setOnClickListener(null);
						}
					}
				});
				break;
			// did the meeting happen
			case 874:
				currentScreen = 874;
				holder.title.setText(getString(R.string.string_meeting_happen));
				holder.initImageUi();
				// The meeting step has no page label, so the empty string hides it.
				set_page_number("");
				holder.image.setImageResource(R.drawable.meeting_check);
				holder.yes_btn.setOnClickListener(this);
				holder.no_btn.setOnClickListener(this);
				break;
			// did the transaction happen
			case 969:
				currentScreen = 969;
				set_page_number("2 of 5");
				holder.title.setText("Did transaction happen?");
				holder.initImageUi();
				holder.image.setImageResource(R.drawable.transaction_check);
				holder.yes_btn.setOnClickListener(this);
				holder.no_btn.setOnClickListener(this);
				break;
			// reason why the transaction did not happen
			case 22:
				currentScreen = 22;
				holder.initReasonUi();
				holder.title.setText("Reason");
				set_page_number("2 of 2");
				// The reason step posts right away on a tap instead of using the button bar, which
				// initReasonUi leaves hidden.
				final String[] reasons = getResources().getStringArray(R.array.reasons_meetBuy);
				final ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_material, reasons);
				holder.reasonList.setAdapter(adapter);
				holder.reasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						HelperMethods.debugToast(getActivity(), "Reason :" + reasons[i]);
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray("Reason", reasons[i]);
						// The list is disabled before sending to block further selections while
						// the request runs.
						holder.reasonList.setEnabled(false);
						sendFeedBack();
					}
				});
				break;
			// seller rating
			case 114:
				currentScreen = 114;
				holder.initRatingUi();
				holder.image.setImageResource(R.drawable.meeting_check);
				holder.initSingleBtn(getString(R.string.string_submit));
				set_page_number("4 of 5");
				// The star layers are tinted before the listener is set. A rating above 0 enables
				// Submit, and a rating of 0 disables it again.
				init_ratingBar(holder.ratingBar);
				holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
					@Override
					public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
						if (v > 0) {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_light_red));
							holder.yes_btn.setOnClickListener(MysticDialog.this);
						} else {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_dark2_grey));
							holder.yes_btn.setOnClickListener(null);
						}
					}
				});
				break;
			// written feedback
			case 205:
				currentScreen = 205;
				holder.initFeedbackUi();
				set_page_number("5 of 5");
				holder.title.setText(getString(R.string.string_give_feedback_text));
				holder.yes_btn.setOnClickListener(this);
				holder.initSingleBtn("Submit");
				// Clickability is then decided by text length, as on the price step, so an empty
				// feedback text cannot be submitted.
				holder.feedBackET.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
					@Override
					public void afterTextChanged(Editable editable) {
						if (editable.length() > 0) {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_light_red));
							holder.yes_btn.setOnClickListener(MysticDialog.this);
						} else {
							holder.yes_btn.setTextColor(getResources().getColor(R.color.c2_dark2_grey));
							holder.yes_btn.setOnClickListener(null);
						}
					}
				});
				break;
			// after the product was sold
			case 221:
				// Closes the hosting activity as well when it is a FinalScreenSellActivity;
				// dismiss runs afterwards in either case.
				holder.initAfterSellUi();
				holder.doneButton.setOnClickListener(v -> {
					try {
						if (getActivity() instanceof FinalScreenSellActivity)
							getActivity().finish();
					} catch (Exception ignored) {
						dismiss();
					}
					dismiss();
				});
				break;
			// seller fulfilled
			case 222: {
				// The know-more button is hidden so Done is the only way out of this screen.
				holder.initSellerFulfillUI();
				holder.btn_knowMore_afterSell.setVisibility(View.GONE);
				holder.doneButton.setText("Done");
				holder.doneButton.setOnClickListener(v -> {
					try {
						if (getActivity() instanceof FinalScreenSellActivity)
							getActivity().finish();
					} catch (Exception ignored) {
					}
					dismiss();
				});
				break;
			}
		}
	}
	/**
	 * Handles only yes_btn and no_btn. Each answer is stored under the step's question text, then
	 * createNew opens the next step, while step 205 posts everything instead. Example: Yes on 309
	 * stores the typed price and opens the rating step 114.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.yes_btn:
				switch (currentScreen) {
					case 874: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray(getString(R.string.string_meeting_happen),getString(R.string.string_caps_yes));
						createNew(969);
						break;
					}
					case 969: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray("Did transaction happen?",getString(R.string.string_caps_yes));
						createNew(309);
						break;
					}
					case 309: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray(getString(R.string.string_title_price),
								holder.priceET.getText().toString());
						createNew(114);
						break;
					}
					case 114: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray(getString(R.string.string_rate_seller),
								String.valueOf(holder.ratingBar.getRating()));
						createNew(205);
						break;
					}
					case 205: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray(getString(R.string.string_feed_back),
								holder.feedBackET.getText().toString());
						sendFeedBack();
						break;
					}
				}
				break;
			// No is handled only on the two yes/no steps, and both send the user to the reason
			// list.
			case R.id.no_btn:
				switch (currentScreen) {
					case 969: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray("Did transaction happen?",getString(R.string.string_caps_no));
						createNew(22);
						break;
					}
					case 874: {
						CoutlootApplication.getInstance().addToMeetNbuyFeedbackArray(getString(R.string.string_meeting_happen),getString(R.string.string_caps_no));
						createNew(22);
						break;
					}
				}
				break;
		}
	}

	/**
	 * Sets the window animation once the dialog exists; failures such as a null window are
	 * ignored.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			final Dialog dialog = getDialog();
			if (dialog != null) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
			}
		} catch (final Exception ignored) {
		}
	}
	/**
	 * An empty string hides the label instead of showing a blank one.
	 */
	private void set_page_number(String page_str) {
		if (page_str.isEmpty()) {
			holder.page_no.setVisibility(View.GONE);
		} else {
			holder.page_no.setText(page_str);
			holder.page_no.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Does nothing once the fragment is detached and getFragmentManager returns null.
	 */
	private void createNew(int dialog_type) {
		if (getFragmentManager() != null)
			HelperMethods.showMeetBuyFeedBackDialog(isCancel, dialog_type, getFragmentManager());
	}
	/**
	 * Layer 0 of the star drawable is the empty-star background, 1 the secondary progress and 2
	 * the filled stars. They are tinted grey, transparent and golden.
	 */
	private void init_ratingBar(RatingBar ratingBar) {
		Context context = getContext();
		if (ratingBar == null && context == null) return;
		LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		if (context == null || stars == null) return;
		setRatingStarColor(stars.getDrawable(1), ContextCompat.getColor(context, R.color.transparent));
		setRatingStarColor(stars.getDrawable(0), ContextCompat.getColor(context, R.color.c2_dark2_grey));
		setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(context, R.color.golden));
	}
	private void setRatingStarColor(Drawable drawable, int color) {
		DrawableCompat.setTint(drawable, color);
	}
	/**
	 * Posts the feedback object as the "data" field together with the conversation id, using a
	 * client with ten-minute timeouts. If there is no feedback object, nothing is sent and the
	 * dialog stays open.
	 */
	private void sendFeedBack() {
		OkHttpClient client = new OkHttpClient();
		client = client.newBuilder()
				.connectTimeout(10, TimeUnit.MINUTES)
				.readTimeout(10, TimeUnit.MINUTES)
				.writeTimeout(10, TimeUnit.MINUTES)
				.build();
		FormBody.Builder formBuilder = new FormBody.Builder();
		if (CoutlootApplication.getInstance().getMeetNBuyFeedbackObj() == null) {
			return;
		}
		formBuilder.add("data", CoutlootApplication.getInstance().getMeetNBuyFeedbackObj().toString());
		formBuilder.add("conversationId", CoutlootApplication.getInstance().getConversationIdForFeedback());
		Log.d("logged ", "Request Feeds https://secure6.marketplace.example/x38/v-0-1/apis/chats/addMeetingDetails\n" + formBuilder);
		final Request request = CoutlootApplication.getInstance().getNewRequest("https://secure6.marketplace.example/x38/v-0-1/apis/chats/addMeetingDetails", formBuilder.build());
		try {
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					// Callbacks arrive off the UI thread and may outlive the fragment, so a
					// detached fragment skips the toast and the dismiss.
					if (getActivity() == null) return;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							HelperMethods.materialToast(getActivity(), getString(R.string.string_common_error_message), MDToast.TYPE_ERROR);
							dismiss();
						}
					});
				}
				@Override
				public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
					// The body is read on the network thread and parsed on the UI thread. A reply
					// that cannot be parsed still shows a generic success toast and dismisses.
					final String res = response.body().string();
					LogUtil.logD("Feedback submitted : " + res);
					if (getActivity() == null) return;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								final CommonResponse response = new Gson().fromJson(res, CommonResponse.class);
								HelperMethods.materialToast(getActivity(), response.message);
								dismiss();
							} catch (final Exception ignored) {
								HelperMethods.materialToast(getActivity(), "Review Submitted ...");
								dismiss();
							}
						}
					});
				}
			});
		} catch (Exception ignored) {
		}
	}
}
