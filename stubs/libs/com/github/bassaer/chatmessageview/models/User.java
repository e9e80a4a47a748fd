// Stand-in for com.github.bassaer.chatmessageview.models.User of ChatMessageView (not served).
package com.github.bassaer.chatmessageview.models;

import android.graphics.Bitmap;

public class User {
    private final String name;
    private final Bitmap icon;

    /**
     * The id is not stored in this stub, unlike the library's User, which keeps it.
     */
    public User(int id, String name, Bitmap icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
