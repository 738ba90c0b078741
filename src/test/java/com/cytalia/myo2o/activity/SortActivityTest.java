/*
 * Drives the category tab inside MainActivity against the local ShopServer. It checks that each
 * root loads its groups by pid, that a child cell and the search box open GoodsListActivity with
 * the right extras, and that a network refresh broadcast reloads the selected root. The helpers
 * only read the server's request log and the detail list, and group reports nothing until a load
 * has ended.
 */
package com.cytalia.myo2o.activity;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.entity.category.RootDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

	/** pid of the last category request */
	private static String lastPid() {
		// Later matches overwrite earlier ones, so the result is the pid of the final category
		// request, or null if none was made.
		String pid = null;
		for (ShopServer.Request r : ShopServer.requests()) {
			if (r.path.equals("/category/categoryInfo.json")) {
				pid = r.param("pid");
			}
		}
		return pid;
	}

	private static int categoryRequests() {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			n += r.path.equals("/category/categoryInfo.json") ? 1 : 0;
		}
		return n;
	}

	private static String group(SortActivity sort) {
		ExpandableListView details = sort.findViewById(R.id.elv_acitivty_sort);
		// Returns null while the list is empty and while the progress dialog is up, so an await on
		// a group name passes only after a load has finished.
		if (details.getExpandableListAdapter().getGroupCount() == 0 || sort.progressDialogIsShow()) {
			return null;
		}
		return ((RootDetails) details.getExpandableListAdapter().getGroup(0)).getName();
	}

	@Test
	public void rootsLoadTheirGroupsAChildOpensItsGoodsAndTheBoxSearches() throws Exception {
		TestSupport.startServer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SortActivity sort = (SortActivity) TestSupport.openTab(main, 1);
		ListView roots = sort.findViewById(R.id.lv_activity_sort);
		assertEquals(2, roots.getAdapter().getCount());
		TestSupport.await(() -> "水果".equals(group(sort)));
		assertEquals("1", lastPid());

		// Clicking the second root must switch the details to its groups and send pid 2.
		roots.performItemClick(roots.getChildAt(1), 1, 1);
		TestSupport.await(() -> "粮油".equals(group(sort)));
		assertEquals("2", lastPid());
		ExpandableListView details = sort.findViewById(R.id.elv_acitivty_sort);
		assertEquals(true, details.isGroupExpanded(0));
		GridView grid = details.getChildAt(2).findViewById(R.id.GridView_toolbar);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent goods = shadowOf(sort).getNextStartedActivity();
		assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("id_search", goods.getStringExtra("type"));
		assertEquals("22", goods.getStringExtra("_id"));

		sort.<android.widget.EditText>findViewById(R.id.activity_sort_edit_search).setText("大米");
		sort.findViewById(R.id.activity_sort_image_search).performClick();
		Intent search = shadowOf(sort).getNextStartedActivity();
		assertEquals(GoodsListActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("key_search", search.getStringExtra("type"));
		assertEquals("大米", search.getStringExtra("key"));

		// The count taken before the broadcast makes the await require a new request, and pid
		// staying 2 shows that the refresh reloads the selected root rather than the first one.
		int before = categoryRequests();
		sort.sendBroadcast(new Intent("com.cytalia.myo2o.network").putExtra("refresh", true));
		TestSupport.await(() -> categoryRequests() > before && "粮油".equals(group(sort)));
		assertEquals("2", lastPid());
	}
}
