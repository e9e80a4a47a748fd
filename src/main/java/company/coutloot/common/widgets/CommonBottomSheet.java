/*
 * Shows a material bottom sheet with a title, a message and two buttons, configured through the
 * nested Builder. The Builder creates the fragment, hands itself over and applies cancelability.
 * When the view is created, the sheet finds its views, copies the builder's texts into them and
 * wires each button. A button click plays a pan animation, dismisses the sheet and then calls the
 * matching callback method. The negative button and its separator are shown or hidden together,
 * following the builder's flag.
 */
package company.coutloot.common.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Bottom sheet dialog whose text and callbacks come from a Builder; a sheet without one (rebuilt
 * by the system) closes.
 */
public class CommonBottomSheet extends BottomSheetDialogFragment {

    private Builder builder;

    /**
     * These view fields are filled in onViewCreated and stay null in a sheet that closed for lack
     * of a builder.
     */
    private BoldTextView title;
    private RegularTextView message;
    private BoldTextView positiveBtn;
    private BoldTextView negativeBtn;
    private View separator;

    public CommonBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The builder is kept only in a field, so a sheet recreated by the system after a config
     * change comes back with no builder and closes in onViewCreated.
     */
    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the sheet has lost its texts and callbacks, so it closes.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }

        title = view.findViewById(R.id.title);
        message = view.findViewById(R.id.message);
        positiveBtn = view.findViewById(R.id.positiveBtn);
        negativeBtn = view.findViewById(R.id.negativeBtn);
        separator = view.findViewById(R.id.separator);

        setupUI();

        // dismiss is called before the callback, so anything the callback shows opens while this
        // sheet is already closing. A missing callback just closes the sheet.
        positiveBtn.setOnClickListener(v -> {
            AnimUtils.pan(positiveBtn);
            dismiss();
            if (builder != null) {
                if (builder.callBack != null) {
                    builder.callBack.OnPositiveClicked();
                }
            }
        });
        negativeBtn.setOnClickListener(v -> {
            AnimUtils.pan(negativeBtn);
            dismiss();
            if (builder != null) {
                if (builder.callBack != null) {
                    builder.callBack.OnNegativeClicked();
                }
            }
        });

    }

    private void setupUI() {
        // Runs only after the views are found. A builder left at its defaults shows Title,
        // Message, YES and No.
        if (builder != null) {
            if (builder.isNegativeBtnHidden) {
                negativeBtn.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                negativeBtn.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }
            title.setText(builder.title);
            message.setText(builder.message);
            positiveBtn.setText(builder.positiveBtn);
            negativeBtn.setText(builder.negativeBtn);
        }
    }

    @Override
    public int getTheme() {
        // This style is applied to the dialog that BottomSheetDialogFragment creates for the
        // sheet.
        return R.style.RoundedCornerBottomSheetTheme;
    }

    /**
     * For each button click, one of these two methods is called after the sheet has been told to
     * dismiss.
     */
    public interface ActionDialogCallBack {
        void OnPositiveClicked();

        void OnNegativeClicked();
    }

    public static class Builder {

        /**
         * These fields are package-private and read directly by the sheet. isNegativeBtnHidden has
         * no setter here, so only code in this package can change it.
         */
        ActionDialogCallBack callBack = null;
        boolean isNegativeBtnHidden = false;
        String title = "Title";
        String message = "Message";
        String positiveBtn = "YES";
        String negativeBtn = "No";
        /**
         * Defaults to false, so unless setCancelable(true) is called, back presses and outside
         * taps do not close the sheet.
         */
        boolean isCancelable;


        public Builder setActionCallback(ActionDialogCallBack callback) {
            this.callBack = callback;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setPositiveBtn(String positiveBtn) {
            // An empty string keeps the current label, so setPositiveBtn("") leaves YES. A null
            // argument throws NullPointerException from isEmpty.
            if(!positiveBtn.isEmpty()){
                this.positiveBtn = positiveBtn;
            }
            return this;
        }


        public Builder setNegativeBtn(String negativeBtn) {
            // An empty string keeps the current label, so setNegativeBtn("") leaves No. A null
            // argument throws NullPointerException from isEmpty.
            if(!negativeBtn.isEmpty()){
                this.negativeBtn = negativeBtn;
            }
            return this;
        }

        public CommonBottomSheet build() {
            // Each call makes a new fragment that shares this same builder. Later text or callback
            // changes therefore show in sheets built earlier but not yet displayed. Cancelability
            // is fixed at build time.
            CommonBottomSheet commonBottomSheet = new CommonBottomSheet();
            commonBottomSheet.setBuilder(this);
            commonBottomSheet.setCancelable(isCancelable);
            return commonBottomSheet;
        }
    }
}
