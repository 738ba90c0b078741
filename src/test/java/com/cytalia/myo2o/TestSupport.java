package com.cytalia.myo2o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server and waits for the app's worker threads. */
public final class TestSupport {

	private TestSupport() {
	}

	public static void startServer() {
		ShopServer.start();
	}

	/** Logs a seeded user in on the server and stores the session as the app's login does. */
	public static String login(String phone, String password) {
		String ticket = ShopServer.login(phone, password);
		long userId = Long.parseLong(String.valueOf(ShopServer.user(phone).get("id")));
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
				.putString("ticket", ticket).putLong("user_id", userId).commit();
		com.cytalia.myo2o.api.params.UserInfo.getInstance().setTicket(ticket);
		com.cytalia.myo2o.api.params.UserInfo.getInstance().setUserId(userId);
		com.cytalia.myo2o.api.params.UserInfo.getInstance().setLogin(true);
		return ticket;
	}

	/**
	 * Switches MainActivity to a tab and builds that tab's activity from its tab spec, as the
	 * TabHost would on a device (Robolectric's TabHost only records the tab).
	 */
	public static Activity openTab(MainActivity main, int index) throws Exception {
		TabHost tabs = main.getTabHost();
		tabs.setCurrentTab(index);
		ShadowTabHost shadowTabs = Shadow.extract(tabs);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowTabs.getSpecByTag("" + index));
		Intent intent = spec.getContentAsIntent();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		shadowOf(controller.get()).setParent(main);
		shadowOf(main).setCurrentActivity(controller.get());
		return controller.setup().get();
	}

	/** Saves what the activity's window shows as target/screens/NAME.png. */
	public static void screenshot(Activity activity, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Runs a step while the phone has no network, then brings the network back. */
	public static void offline(Runnable step) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		step.run();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(cm).setActiveNetworkInfo(network);
	}

	/** Runs the main looper until the condition holds (background tasks run for real meanwhile). */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}
}
