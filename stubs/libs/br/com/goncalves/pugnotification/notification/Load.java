// Stand-in for br.com.goncalves.pugnotification.notification.Load of PugNotification (not served): what
// the notification says and does, gathered on a NotificationCompat.Builder.
package br.com.goncalves.pugnotification.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class Load {
    private final Context context;
    private final NotificationCompat.Builder builder;
    /**
     * Stays 0 unless identifier() is called, and Simple posts the notification under this number,
     * so a second notification with the same identifier replaces the first one.
     */
    private int identifier;

    @SuppressWarnings("deprecation") // the library predates notification channels
    Load(Context context) {
        this.context = context;
        this.builder = new NotificationCompat.Builder(context);
    }

    public Load title(String title) {
        builder.setContentTitle(title);
        return this;
    }

    public Load message(String message) {
        builder.setContentText(message);
        return this;
    }

    public Load identifier(int identifier) {
        this.identifier = identifier;
        return this;
    }

    public Load bigTextStyle(String bigText) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
        return this;
    }

    public Load click(PendingIntent pendingIntent) {
        builder.setContentIntent(pendingIntent);
        return this;
    }

    public Load autoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Load sound(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public Load smallIcon(int smallIcon) {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public Load largeIcon(int largeIcon) {
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        return this;
    }

    /** The notification's defaults (sound, vibration, lights); -1 is all of them. */
    public Load flags(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    public Simple simple() {
        return new Simple(context, builder, identifier);
    }
}
