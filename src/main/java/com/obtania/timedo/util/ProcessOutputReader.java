/*
 * Collects the non-blank lines of a process's standard output into a list on its own thread. An
 * outer loop keeps reading until stopReading sets the stop flag.
 */
package com.obtania.timedo.util;

import java.util.ArrayList;
import java.util.Scanner;

final class ProcessOutputReader extends Thread {
    Process process;
    boolean stopped;
    ArrayList<String> lines;

    public ProcessOutputReader(Process process) {
        this.process = process;
        stopped = false;
        lines = new ArrayList<String>();
    }

    public final void stopReading() {
        stopped = true;
    }

    public final void run() {
        try {
            if (process != null) {
                String line;
                Scanner scanner = new Scanner(process.getInputStream());
                // The outer loop repeats until stopReading sets the flag. The inner loop reads
                // lines for as long as the scanner reports more.
                while (process != null && !stopped) {
                    while (scanner.hasNextLine()) {
                        line = scanner.nextLine();
                        // Blank and whitespace-only lines are skipped. The lines that are kept are
                        // stored untrimmed.
                        if (line.trim() != null && !line.trim().equals("")) {
                            lines.add(line);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
