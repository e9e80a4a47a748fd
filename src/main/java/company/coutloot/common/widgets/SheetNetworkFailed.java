/*
 * A bottom sheet with a retry button and a go-back button, both routed through the one interface
 * held in the public OnRetryClicked field. onCreateView inflates the layout, onViewCreated
 * attaches both click listeners, and getTheme gives the rounded-corner style.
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
 * Shown when a page could not be loaded: the user retries or goes back. The host handles both
 * and closes the sheet.
 */
public class SheetNetworkFailed extends BottomSheetDialogFragment {

    /**
     * One object serves both buttons and is read at tap time. While it is null, neither button has
     * any effect, and the sheet never dismisses itself.
     */
    public OnRetryClicked OnRetryClicked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_network_failed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.retryBtn).setOnClickListener(v -> {
            if (OnRetryClicked != null) OnRetryClicked.onRetryClicked();
        });
        view.findViewById(R.id.goBackBtn).setOnClickListener(v -> {
            if (OnRetryClicked != null) OnRetryClicked.onGoBackClicked();
        });
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornerBottomSheetTheme;
    }

    /**
     * Implementers must provide both methods; neither has a default.
     */
    public interface OnRetryClicked {
        void onRetryClicked();

        void onGoBackClicked();
    }
}
