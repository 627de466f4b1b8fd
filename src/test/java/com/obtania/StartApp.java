package com.obtania;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.task.view.list.TaskListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would: the splash screen, then the Main it opens two seconds
 * later. Prints the task list and the title bar, and saves the screen as target/main-screen.png.
 * Not a test (its name keeps it out of the default run): mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());
		Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		TaskListAdapter rows = (TaskListAdapter) ((ListView) main.findViewById(R.id.task_list_view)).getAdapter();
		System.out.println("task list, " + rows.getCount() + " rows:");
		for (int i = 0; i < rows.getCount(); i++) {
			Map<String, Object> row = rows.getItemAt(i);
			System.out.println("  " + row.get("displayTime") + "  " + row.get("title") + "  " + row.get("info"));
		}
		System.out.println("title bar:" + texts(main.findViewById(R.id.title_bar)));

		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// the build dir: target/test-classes/com/obtania/StartApp.class, four levels up
		File target = new File(StartApp.class.getResource("StartApp.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
		File png = new File(target, "main-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png);
	}

	/** The texts of the shown text views and buttons under a view, in order. */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return " [" + ((TextView) view).getText() + "]";
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			s.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return s.toString();
	}
}
