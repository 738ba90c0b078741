/*
 * Drives the search screen: the search helper types a keyword into the key field and submits it
 * with either Enter or the cancel view, then returns whatever activity that started. The history
 * helper reads the kept keyword record from the "config" preferences. The single test runs in
 * order through refused input, the goods-list intent and its extras, the "##"-joined history, the
 * history list rows and the clear action.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/**
	 * Returns null while no keyword has ever been kept, which is how the test shows that refused
	 * input writes nothing.
	 */
	private static String history(SearchActivity search) {
		return search.getSharedPreferences("config", Context.MODE_PRIVATE).getString("search_record", null);
	}

	/**
	 * Returns null when the submission started no activity, as happens when the keyword is
	 * refused.
	 */
	private static Intent search(SearchActivity search, String text, boolean enter) {
		((EditText) search.findViewById(R.id.et_activity_search_key)).setText(text);
		if (enter) {
			search.findViewById(R.id.et_activity_search_key).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		} else {
			// The cancel view also submits the typed keyword: a search made this way is still kept
			// in the history below.
			search.findViewById(R.id.tv_activity_search_cancel).performClick();
		}
		return shadowOf(search).getNextStartedActivity();
	}

	@Test
	public void keywordsAreRefusedOrKeptInTheHistoryWhichListsAndClears() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity search = controller.get();
		// A blank keyword and one containing '#' are both refused with the same toast and start
		// nothing.
		for (String refused : new String[] { "  ", "a#b" }) {
			assertNull(search(search, refused, false));
			assertEquals("请正确输入搜索关键字", ShadowToast.getTextOfLatestToast());
		}
		assertNull(history(search));

		// The surrounding spaces are trimmed before the keyword is sent as the "key" extra.
		Intent list = search(search, " 苹果 ", true);
		assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("key_search", list.getStringExtra("type"));
		assertEquals("苹果", list.getStringExtra("key"));
		// Pausing and resuming between searches mirrors leaving for the goods list and coming
		// back.
		controller.pause().resume();
		search(search, "大米", false);
		controller.pause().resume();
		search(search, "苹果", false);
		// Searching "苹果" again does not duplicate it: after 苹果, 大米, 苹果 the repeated keyword is
		// placed first and the older copy is dropped, giving "苹果##大米".
		assertEquals("苹果##大米", history(search));

		controller.pause().resume();
		ListView rows = (ListView) search.findViewById(R.id.lv_activity_search_record);
		// The resumed screen lists one row for each kept keyword, in record order, so row 1 is
		// "大米".
		assertEquals(2, rows.getAdapter().getCount());
		TextView row = (TextView) rows.getAdapter().getView(1, null, rows);
		assertEquals("大米", row.getText().toString());
		// Clicking a history row repeats that keyword's search.
		rows.performItemClick(row, 1, 0);
		assertEquals("大米", shadowOf(search).getNextStartedActivity().getStringExtra("key"));

		search.findViewById(R.id.tv_activity_search_clear).performClick();
		// Clearing stores an empty string rather than removing the key, so the helper returns ""
		// and not null.
		assertEquals("", history(search));
	}
}
