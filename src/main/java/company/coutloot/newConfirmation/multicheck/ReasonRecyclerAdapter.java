/*
 * Adapter that shows the cancel reason strings as single text rows. When a row is tapped, it hands
 * that row's text back to the owning ConfirmationHelpBottomSheet through onCanelProduct, which
 * closes the sheet and forwards the reason.
 */
package company.coutloot.newConfirmation.multicheck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import company.coutloot.R;

import java.util.ArrayList;

public class ReasonRecyclerAdapter extends RecyclerView.Adapter<ReasonRecyclerAdapter.MyViewHolder> {
    ArrayList<String> cancelReasonList;
    ConfirmationHelpBottomSheet sheet;

    public ReasonRecyclerAdapter(ArrayList<String> cancelReasonList, ConfirmationHelpBottomSheet fragObj) {
        this.cancelReasonList = cancelReasonList;
        sheet = fragObj;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_simple_text, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textView.setText(cancelReasonList.get(position));

        holder.textView.setOnClickListener(v -> {
            // The position is read when the row is tapped rather than captured at bind time, so
            // the text sent matches the row as it stands now.
            sheet.onCanelProduct(cancelReasonList.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held by reference, which the sheet fills with five
        // entries before creating this adapter.
        return cancelReasonList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_list_item_reason);
        }
    }
}
