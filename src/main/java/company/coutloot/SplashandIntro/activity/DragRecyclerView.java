/*
 * Demo screen that lists city names in a RecyclerView and lets rows be dragged in any direction to
 * reorder them. onCreate fills citiesList, passes that same list object to RecyclerAdapter and
 * attaches an ItemTouchHelper driven by simpleCallback. During a drag, onMove swaps entries in the
 * shared list and notifies the adapter, so the data and the shown order stay in step. Because each
 * row displays its position number, the rows a move shifts are rebound as well, and clearView
 * rebinds the dropped row.
 */
package company.coutloot.SplashandIntro.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DragRecyclerView extends BaseActivity {

    List<String> citiesList;
    RecyclerAdapter recyclerAdapter;
    RecyclerView recyclerView;

    /**
     * Drag flags allow all four directions; the swipe flags are 0, so swiping is off and onSwiped
     * stays empty.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so the
            // two positions are usually adjacent, e.g. 2 and 3.
            int startPosition = viewHolder.getBindingAdapterPosition();
            int endPosition = target.getBindingAdapterPosition();

            // Swapping adjacent entries is the same as moving one past the other; the list has to
            // change before notifyItemMoved so the adapter reads the new order.
            Collections.swap(citiesList, startPosition, endPosition);
            Objects.requireNonNull(recyclerView.getAdapter()).notifyItemMoved(startPosition, endPosition);
            // Rows between are rebound because the row number shown comes from the position, and a
            // move shifts the positions of the rows between. The dragged row is rebound in clearView.
            if (startPosition < endPosition) {
                // Dragging down from 2 to 5 rebinds positions 2 to 4 (count 3), the rows that
                // shifted up; position 5 now holds the dragged row.
                recyclerView.getAdapter().notifyItemRangeChanged(startPosition, endPosition - startPosition);
            } else {
                // Dragging up from 5 to 2 rebinds positions 3 to 5 (count 3), the rows that
                // shifted down; position 2 holds the dragged row.
                recyclerView.getAdapter().notifyItemRangeChanged(endPosition + 1, startPosition - endPosition);
            }

            // List and adapter are already updated above; returning false only means
            // ItemTouchHelper does not call onMoved afterwards.
            return false;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // clearView runs when the drag ends; if the holder is no longer bound its position is
            // NO_POSITION and there is nothing to rebind.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Objects.requireNonNull(recyclerView.getAdapter()).notifyItemChanged(position);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_recycler_view_demo);
        // Rows are keyed only by position, so the repeated entry shows as two independent rows.
        citiesList = new ArrayList<>();
        citiesList.add("Tokyo");
        citiesList.add("New York City");
        citiesList.add("Paris");
        citiesList.add("London");
        citiesList.add("Dubai");
        citiesList.add("Singapore");
        citiesList.add("Hong Kong");
        citiesList.add("Shanghai");
        citiesList.add("Los Angeles");
        citiesList.add("Chicago");
        citiesList.add("Miami");
        citiesList.add("Sydney");
        citiesList.add("Rio de Janeiro");
        citiesList.add("Cape Town");
        citiesList.add("Mumbai");
        citiesList.add("Bangkok");
        citiesList.add("Moscow");
        citiesList.add("Rome");
        citiesList.add("Barcelona");
        citiesList.add("Toronto");
        citiesList.add("Berlin");
        citiesList.add("Istanbul");
        citiesList.add("Tokyo");
        citiesList.add("Vancouver");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter keeps this same list reference, so the swaps made in onMove are what it
        // displays.
        recyclerAdapter = new RecyclerAdapter(citiesList);
        recyclerView.setAdapter(recyclerAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(DragRecyclerView.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Attaching enables the helper's default long-press drag on every row of this
        // RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }
}
