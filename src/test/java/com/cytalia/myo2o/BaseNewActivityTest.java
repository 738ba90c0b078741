/*
 * Checks the province picker: an area database is put in place first by copying the app's
 * myoto.png asset to addr.db. The screen is then built with no intent extras and checked: it stays
 * open, becomes BaseNewActivity.context, shows its title and fills its list. Closing every
 * activity through the application afterwards finishes it too.
 */
package com.cytalia.myo2o;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.activity.selectaddr.SelectProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaseNewActivityTest {

	@Test
	public void aScreenThatRefusesItsIntentStaysOpenAndSetsItselfUp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File db = app.getDatabasePath("addr.db");
		db.getParentFile().mkdirs();
		try (InputStream in = app.getAssets().open("myoto.png")) {
			// Files.copy fails if addr.db already exists, so this runs only on a fresh database
			// directory.
			Files.copy(in, db.toPath());
		}

		SelectProvinceActivity screen = Robolectric.buildActivity(SelectProvinceActivity.class).setup().get();
		assertFalse(screen.isFinishing());
		assertSame(screen, BaseNewActivity.context);
		assertEquals("选择区域", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
		// the heading row and one row of three provinces
		assertEquals(2, ((ListView) screen.findViewById(R.id.lv_list)).getAdapter().getCount());

		// The screen finishes here, which shows it was registered with the application when it
		// started.
		BaseApplication.getInstance().closeAllActivity();
		assertEquals(true, screen.isFinishing());
	}
}
