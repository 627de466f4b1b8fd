package com.obtania.timedo.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class KeyguardHelper {
    private static KeyguardManager.KeyguardLock keyguardLock;
    private static KeyguardManager keyguardManager;
    /**
     * Bound to the main looper, so the delayed restore runs on the UI thread whichever thread
     * scheduled it.
     */
    static Handler handler = new KeyguardHandler(Looper.getMainLooper());

    /**
     * Has no effect before the first disable. It also cancels any pending timed restore.
     */
    public static void restoreKeyguard() {
        cancelScheduledRestore();
        if (keyguardManager != null && keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            Log.v("TimeDo", "Force Enable Keyguard");
        }
    }

    /**
     * The first call creates the lock and every call disables through it, so one restore re-enables
     * the keyguard; each call restarts the 60 s timer, and only the last call's timer fires.
     */
    public static void disableKeyguard(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardLock == null) {
            keyguardLock = keyguardManager.newKeyguardLock("USER_KEYGUARDDISABLE");
        }
        keyguardLock.disableKeyguard();
        Log.v("TimeDo", "Force Disable Keyguard");
        cancelScheduledRestore();

        Message message = new Message();
        message.what = 10;
        handler.sendMessageDelayed(message, 60000L);
        Log.v("TimeDo", "Post Release Keyguard in 60s");
    }

    private static void cancelScheduledRestore() {
        handler.removeMessages(10);
        Log.v("TimeDo", "Cancel Post Release Keyguard in 60s");
    }
}
