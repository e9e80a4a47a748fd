/*
 * Binds ItemPopup entries to rows inflated from item_popup, reusing recycled rows.
 */
package company.coutloot.common.customPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import company.coutloot.R;

import java.util.List;

/**
 * Rows of a ListPopupWindow menu, each an icon and a title; positions follow the list's order.
 */
public class PopupAdapter extends ArrayAdapter<ItemPopup> {

    public PopupAdapter(Context context, List<ItemPopup> items) {
        // The base class never inflates resource 0, since getView is overridden and builds its
        // rows itself.
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row gets both its icon and its title set again, so nothing from an earlier
        // item shows through.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_popup, parent, false);
        ItemPopup item = getItem(position);
        ((ImageView) row.findViewById(R.id.popupIcon)).setImageResource(item.icon);
        ((TextView) row.findViewById(R.id.popupTitle)).setText(item.title);
        return row;
    }
}
