// Stand-in for fr.ganfra.materialspinner.MaterialSpinner of MaterialSpinner (not served). As the library
// does when it has a hint, the first row (position 0) is the hint, here the spinner's android:prompt,
// shown greyed; the adapter's items follow it. A selection listener hears the item's own position,
// one less (-1 for the hint); getSelectedItemPosition counts the hint. The floating label and error
// line of the library are left out.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {
    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Unlike the library, which adds the hint row only when a hint is set, this stub
            // always adds it (empty text when there is no prompt), so item positions are shifted
            // by one in every case.
            return items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint() : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : items.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The convertView argument is ignored and null is passed on, so item views are never
            // reused here, while the library hands convertView on to the wrapped adapter when it
            // is not a hint view.
            return position == 0 ? hintView(parent) : items.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : items.getDropDownView(position - 1, null, parent);
        }

        private String hint() {
            return getPrompt() == null ? "" : getPrompt().toString();
        }

        private View hintView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setText(hint());
            text.setTextColor(Color.GRAY);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            return text;
        }
    }
}
