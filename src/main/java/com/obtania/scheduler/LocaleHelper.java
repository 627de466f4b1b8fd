package com.obtania.scheduler;

import java.util.Locale;

import android.content.Context;

public final class LocaleHelper {

	private static Locale locale(Context context) {
		return context.getResources().getConfiguration().locale;
	}

	public static boolean isUsLocale(Context context) {
		return Locale.US.equals(locale(context));
	}

	public static boolean isEnglishLocale(Context context) {
		return "en".equals(locale(context).getLanguage());
	}

	/** How many task groups a list holds before the app wall button shows. */
	public static int getCountThreshold(Context context) {
		return 5;
	}
}
