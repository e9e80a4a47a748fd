/*
 * Shows one line of meetup text in a bottom sheet with a rounded-corner theme. The caller sets the
 * text with setMeetupAddress before showing the sheet, and onCreateView copies it into the view
 * once.
 */
package company.coutloot.newChat.chatPopups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;

/**
 * Bottom sheet showing the details of a scheduled meetup; the text is set before it is shown.
 */
public class MeetupInfoBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.chatMeetupTv)
    TextView chatMeetupTv;

    /**
     * Starts empty, so the sheet shows blank text if the setter was never called; the value lives
     * only in this instance's field.
     */
    private String meetupAddress = "";

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public MeetupInfoBottomSheet() {

    }

    /**
     * Must be called before the view is created; a later call does not change text already shown.
     */
    public void setMeetupAddress(String meetupAddress) {
        this.meetupAddress = meetupAddress;
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornerBottomSheetTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_meetup_info, container, false);
        // Binding must come before the setText below, since chatMeetupTv is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        chatMeetupTv.setText(meetupAddress);
        return view;
    }
}
