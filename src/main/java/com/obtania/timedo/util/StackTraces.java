/*
 * Turns a throwable into the text that printStackTrace prints, by writing it into a StringWriter.
 * Null gives an empty string.
 */
package com.obtania.timedo.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public final class StackTraces {

	public static String toStackTraceString(Throwable tx) {
		String stackTrace = "";

		if (tx == null)
			return stackTrace;

		// This value is kept as the result only if printing into the writer throws.
		stackTrace = tx.getStackTrace().toString();

		try {
			Writer writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			tx.printStackTrace(printWriter);
			printWriter.flush();
			writer.flush();

			stackTrace = writer.toString();

			printWriter.close();
			writer.close();
		} catch (Exception e) {

		}

		return stackTrace;
	}
}
