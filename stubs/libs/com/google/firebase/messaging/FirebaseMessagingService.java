// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is left out of the build:
// it needs a Firebase project). A real Service: started with an Intent (action
// com.google.firebase.MESSAGING_EVENT, the message's data as string extras) it builds the RemoteMessage
// and calls onMessageReceived on a background thread, as Firebase does, then stops when no message is left.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** A new registration token; none is ever issued here. */
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is never checked, so every start becomes a message, even one with a null
        // intent; Firebase dispatches on the action.
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        executor.execute(() -> {
            onMessageReceived(new RemoteMessage(extras));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
