/*
 * Checks, under Robolectric, which HandlerHelp callbacks execute() reaches and on which thread. An
 * anonymous subclass made by handler records each callback in the shared calls list. The UI
 * callbacks are tagged with whether they ran on the main looper, and the thread that doTask ran on
 * is kept. Each test starts one execute(), then waits through TestSupport.await until the expected
 * number of entries exists before it checks their order.
 */
package com.cytalia.myo2o.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;

import com.cytalia.myo2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandlerHelpTest {

	/**
	 * Entries come from the task thread and the main thread, so the list is synchronized; the
	 * tests compare its whole toString, so the order of entries matters.
	 */
	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Set on the task thread and read on the test thread afterwards, so it is volatile.
	 */
	private volatile Thread taskThread;

	private HandlerHelp handler(final boolean fail) {
		return new HandlerHelp(RuntimeEnvironment.getApplication()) {
			@Override
			public void doTask(Message msg) throws Exception {
				taskThread = Thread.currentThread();
				calls.add("doTask");
				if (fail) {
					throw new org.json.JSONException("bad body");
				}
			}

			@Override
			public void doTaskAsNoNetWork(Message msg) {
				calls.add("noNetwork:" + (Looper.myLooper() == Looper.getMainLooper()));
			}

			@Override
			public void updateUI() {
				calls.add("updateUI:" + (Looper.myLooper() == Looper.getMainLooper()));
			}

			@Override
			public void error() {
				super.error();
				calls.add("error:" + (Looper.myLooper() == Looper.getMainLooper()));
			}
		};
	}

	@Test
	public void runsTheTaskOffTheMainThreadThenUpdatesOnIt() throws Exception {
		handler(false).execute();
		TestSupport.await(() -> calls.size() == 2);
		assertEquals("[doTask, updateUI:true]", calls.toString());
		assertNotSame(Looper.getMainLooper().getThread(), taskThread);
	}

	@Test
	public void aFailingTaskReportsAnError() throws Exception {
		handler(true).execute();
		TestSupport.await(() -> calls.size() == 2);
		assertEquals("[doTask, error:true]", calls.toString());
	}

	@Test
	public void withoutANetworkOnlyTheNoNetworkPathRuns() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		handler(false).execute();
		TestSupport.await(() -> calls.size() == 1);
		// Waits, then runs the main looper's queued messages, so that a later doTask, updateUI or
		// error entry would appear before the single-entry assertion.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[noNetwork:true]", calls.toString());
	}
}
