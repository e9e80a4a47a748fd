// Stand-in for br.com.goncalves.pugnotification.notification.PugNotification of PugNotification (not
// served): the entry to a builder that posts a real notification (see Load and Simple).
package br.com.goncalves.pugnotification.notification;

import android.content.Context;

public class PugNotification {
    private final Context context;

    private PugNotification(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PugNotification with(Context context) {
        return new PugNotification(context);
    }

    public Load load() {
        return new Load(context);
    }
}
