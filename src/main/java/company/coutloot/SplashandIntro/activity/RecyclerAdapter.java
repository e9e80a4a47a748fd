/*
 * Binds city names to rows for the drag demo. Each row shows its current zero-based position
 * beside the name, and a tap shows that name in a toast. The list is held by reference, so any
 * reorder made in it shows on the next bind.
 */
package company.coutloot.SplashandIntro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import company.coutloot.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    List<String> citiesList;

    public RecyclerAdapter(List<String> citiesList) {
        this.citiesList = citiesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drag_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The number comes from the position, not from the item, so after a reorder the affected
        // rows must be rebound, e.g. the first row always shows 0.
        holder.rowCountTextView.setText(String.valueOf(position));
        holder.textView.setText(citiesList.get(position));
    }

    @Override
    public int getItemCount() {
        return citiesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView rowCountTextView;
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            rowCountTextView = (TextView) itemView.findViewById(R.id.rowCountTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so after a drag the toast names the city now in
            // that slot.
            Toast.makeText(v.getContext(), citiesList.get(getAdapterPosition()), Toast.LENGTH_SHORT).show();
        }
    }
}
