/*
 * A bottom sheet with a single retry button. onCreateView inflates the layout, onViewCreated
 * connects the button to the public OnRetryClicked field, and getTheme applies the rounded-corner
 * style. The field is read on each tap rather than when the view is built, so the host can assign
 * it before or after showing the sheet.
 */
package company.coutloot.common.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;

/**
 * Tells the seller that the listing's images did not upload and offers a retry; the host decides
 * what a retry does and closes the sheet when it starts one.
 */
public class SheetImageUpFailed extends BottomSheetDialogFragment {

    /**
     * While this is null, a tap on retry does nothing. Nothing in this class dismisses the sheet,
     * so it stays open either way.
     */
    public OnRetryClicked OnRetryClicked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_image_up_failed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.retryBtn).setOnClickListener(v -> {
            if (OnRetryClicked != null) OnRetryClicked.onRetryClicked();
        });
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornerBottomSheetTheme;
    }

    public interface OnRetryClicked {
        void onRetryClicked();
    }
}
