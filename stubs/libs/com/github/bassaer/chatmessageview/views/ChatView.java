// Stand-in for com.github.bassaer.chatmessageview.views.ChatView of ChatMessageView (not served): a
// message list above an input bar (option button, text field, send button). Messages show as coloured
// bubbles, the user's own on the right, others on the left with the sender's name and icon, each with
// its time, and a date line wherever the day changes. Tapping a bubble reports its message.
package com.github.bassaer.chatmessageview.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bassaer.chatmessageview.models.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChatView extends LinearLayout {
    private final List<Object> rows = new ArrayList<>();
    private final ListView list;
    private final EditText input;
    private final ImageButton optionButton;
    private final ImageButton sendButton;
    private final Adapter adapter = new Adapter();
    private int rightBubbleColor = Color.rgb(0x8B, 0xC3, 0x4A);
    private int leftBubbleColor = Color.WHITE;
    private int rightTextColor = Color.WHITE;
    private int leftTextColor = Color.BLACK;
    private int usernameColor = Color.DKGRAY;
    private int timeColor = Color.DKGRAY;
    private int dateColor = Color.DKGRAY;
    private boolean autoHidingKeyboard;
    private Message.OnBubbleClickListener bubbleListener;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        list = new ListView(context);
        list.setDivider(null);
        list.setAdapter(adapter);
        list.setOnTouchListener((v, event) -> {
            if (autoHidingKeyboard) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            return false;
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        optionButton = new ImageButton(context);
        optionButton.setImageResource(android.R.drawable.ic_input_add);
        bar.addView(optionButton);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setContentDescription("Send");
        bar.addView(sendButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightBubbleColor(int color) {
        rightBubbleColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setLeftBubbleColor(int color) {
        leftBubbleColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setRightMessageTextColor(int color) {
        rightTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setLeftMessageTextColor(int color) {
        leftTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setUsernameTextColor(int color) {
        usernameColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setSendTimeTextColor(int color) {
        timeColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setDateSeparatorColor(int color) {
        dateColor = color;
        adapter.notifyDataSetChanged();
    }

    /** Hides the keyboard when the message list is touched. */
    public void setAutoHidingKeyboard(boolean autoHiding) {
        autoHidingKeyboard = autoHiding;
    }

    public void setSendIcon(int resId) {
        sendButton.setImageResource(resId);
    }

    public void setSendButtonColor(int color) {
        sendButton.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setInputTextHint(String hint) {
        input.setHint(hint);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setOnClickOptionButtonListener(View.OnClickListener listener) {
        optionButton.setOnClickListener(listener);
    }

    public void setOnClickSendButtonListener(View.OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setOnBubbleClickListener(Message.OnBubbleClickListener listener) {
        bubbleListener = listener;
    }

    /** Adds the message at the bottom, after a date line if its day differs from the last one's. */
    public void send(Message message) {
        Message last = null;
        for (int i = rows.size() - 1; i >= 0 && last == null; i--) {
            if (rows.get(i) instanceof Message) last = (Message) rows.get(i);
        }
        Calendar at = message.getCreatedAt();
        if (last == null || last.getCreatedAt().get(Calendar.YEAR) != at.get(Calendar.YEAR)
                || last.getCreatedAt().get(Calendar.DAY_OF_YEAR) != at.get(Calendar.DAY_OF_YEAR)) {
            rows.add(new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(at.getTime()));
        }
        rows.add(message);
        adapter.notifyDataSetChanged();
        list.setSelection(rows.size() - 1);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Object row = rows.get(position);
            if (row instanceof String) {
                TextView date = new TextView(context);
                date.setText((String) row);
                date.setTextColor(dateColor);
                date.setGravity(Gravity.CENTER);
                date.setPadding(0, 16, 0, 16);
                return date;
            }
            Message message = (Message) row;
            boolean right = message.isRight();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(right ? Gravity.END : Gravity.START);
            item.setPadding(16, 8, 16, 8);
            if (!right && message.getUser() != null) {
                TextView name = new TextView(context);
                name.setText(message.getUser().getName());
                name.setTextColor(usernameColor);
                item.addView(name);
            }
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER_VERTICAL | (right ? Gravity.END : Gravity.START));
            if (!message.isIconHidden() && message.getUser() != null && message.getUser().getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageBitmap(message.getUser().getIcon());
                line.addView(icon, new LayoutParams(64, 64));
            }
            View bubble;
            if (message.getType() == Message.Type.PICTURE) {
                ImageView picture = new ImageView(context);
                picture.setImageBitmap(message.getPicture());
                picture.setAdjustViewBounds(true);
                picture.setMaxWidth(400);
                bubble = picture;
            } else {
                TextView text = new TextView(context);
                text.setText(message.getMessageText());
                text.setTextColor(right ? rightTextColor : leftTextColor);
                bubble = text;
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(24);
            shape.setColor(right ? rightBubbleColor : leftBubbleColor);
            shape.setStroke(1, Color.LTGRAY);
            bubble.setBackground(shape);
            bubble.setPadding(24, 16, 24, 16);
            bubble.setOnClickListener(v -> {
                if (bubbleListener != null) bubbleListener.onClick(message);
            });
            if (right) line.addView(bubble, 0);
            else line.addView(bubble);
            item.addView(line);
            TextView time = new TextView(context);
            time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt().getTime()));
            time.setTextColor(timeColor);
            time.setTextSize(11);
            item.addView(time);
            return item;
        }
    }
}
