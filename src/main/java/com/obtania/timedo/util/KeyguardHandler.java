/*
 * Runs on the looper it is given and re-enables the keyguard through KeyguardHelper for any
 * message it receives, whatever its what value.
 */
package com.obtania.timedo.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class KeyguardHandler extends Handler {
    KeyguardHandler(Looper looper) {
        super(looper);
    }

    public final void handleMessage(Message message) {
        KeyguardHelper.restoreKeyguard();
        super.handleMessage(message);
    }
}
