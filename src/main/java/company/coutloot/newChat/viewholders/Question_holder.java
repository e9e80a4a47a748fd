/*
 * Holds a chat row with a layout, an icon and a text view. The layout id comes from
 * com.gowtham.library.R while icon and text ids come from butterknife.R. findViewById leaves a
 * field null if the row lacks that id.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gowtham.library.R;

public class Question_holder extends RecyclerView.ViewHolder {

  public TextView text;

  public LinearLayout layout;

  public ImageView icon;

  public Question_holder(@NonNull View itemView) {
    super(itemView);

    layout = (LinearLayout) itemView.findViewById(R.id.layout);
    icon = (ImageView) itemView.findViewById(butterknife.R.id.icon);
    text = (TextView) itemView.findViewById(butterknife.R.id.text);
  }
}
