/*
 * Root helpers. checkRootAndNotify checks for su files and shows a toast when they are absent.
 * execAsRoot runs one command through su and reports whether su exited with 0. checkRootAsync runs
 * RootCheckRunnable on a new thread and reports through RootCheckHandler. It must be called on a
 * thread with a Looper, because the handler is built there.
 */
package com.obtania.timedo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class RootUtils {
    public static boolean checkRootAndNotify(Context context) {
        boolean rootExist = true;
        // Only the presence of su in either system path counts. The toast is posted to the main
        // looper, so this method can be called from any thread.
        if((new File("/system/bin/su")).exists() || (new File("/system/xbin/su")).exists()){
            rootExist = true;
        }
        else{
            rootExist = false;
            new Handler(Looper.getMainLooper()).post(new RootToastRunnable(context));
        }
        return rootExist;
    }

    public static boolean execAsRoot(String cmd) {
        // Stays false on any exception, including when su cannot be started.
        boolean success = false;
        Process process = null;
        OutputStream outputStream = null;
        try {
            process = Runtime.getRuntime().exec("su");
            outputStream = process.getOutputStream();
            outputStream.write((cmd + "\n\n").getBytes());
            outputStream.flush();
            outputStream.write("exit\n\n".getBytes());
            outputStream.flush();
            // The reader collects su's output while waitFor blocks, and is told to stop once su
            // exits.
            ProcessOutputReader reader = new ProcessOutputReader(process);
            reader.start();
            int processAnswer = process.waitFor();
            reader.stopReading();
            // An exit code of 0 gives true; any other code, such as 1, gives false.
            success = processAnswer == 0;
        } catch (Exception e) {
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Ends su and closes the streams that the reader used.
            if (process != null) {
                process.destroy();
            }
        }
        return success;
    }

    public static void checkRootAsync(Context context) {
        RootCheckHandler rootCheckHandler = new RootCheckHandler(context);
        RootCheckRunnable rootCheckRunnable = new RootCheckRunnable(rootCheckHandler, context);
        (new Thread(rootCheckRunnable)).start();
    }
}
