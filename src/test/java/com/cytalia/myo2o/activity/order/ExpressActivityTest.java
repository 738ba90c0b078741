/*
 * Opens the courier tracking screen straight from an intent that carries the goods list, the
 * courier type and the tracking number, and checks what it renders once its server request
 * finishes. The logged-in user comes from a helper in the order test classes. The goods are parsed
 * from JSON into the entity list the screen expects, and every assertion waits for the screen's
 * progress dialog to close.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.entity.order.SubOrderItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.cytalia.myo2o.activity.mine.OrderDetailsActivityTest.shipped;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.text;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {

	@Test
	public void startedWithItsExtrasTheTrackingListShowsTheCourierTheNumberTheRecordsNewestFirstAndTheGoods() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9836, 0, 0), "pw123456");
		shipped(9836, 6);
		// fastjson accepts the unquoted keys and single quotes; the list is an ArrayList, so
		// putExtra resolves to the Serializable overload.
		ArrayList<SubOrderItems> goods = new ArrayList<SubOrderItems>(JSON.parseArray(
				"[{productId:102,productName:'赣南脐橙',itemValues:'5斤装',number:1,price:12.5}]", SubOrderItems.class));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("list", goods)
				.putExtra("expressType", "1").putExtra("expressNo", "SF8346");
		ExpressActivity express = Robolectric.buildActivity(ExpressActivity.class, intent).setup().get();
		// The assertions wait until the tracking request ends and the progress dialog closes.
		TestSupport.await(() -> !express.progressDialogIsShow());
		assertEquals("顺丰速运", text(express, R.id.activity_order_logistics_list_name_text));
		assertEquals("SF8346", text(express, R.id.activity_order_logistics_list_num));
		assertEquals("派送中", text(express, R.id.activity_order_logistics_list_state));
		ListView logs = express.findViewById(R.id.activity_order_logistics_list_logistics_listview);
		// Two record rows are laid out, and the first is the newest.
		assertEquals(2, logs.getChildCount());
		View latest = logs.getChildAt(0);
		assertEquals("派送中", ((TextView) latest.findViewById(R.id.item_order_logistics_list_logistics_listview_trip)).getText().toString());
		// The newest row shows the current-position mark.
		assertEquals(View.VISIBLE, latest.findViewById(R.id.item_order_logistics_list_logistics_listview_now).getVisibility());
		assertEquals("已揽收", ((TextView) logs.getChildAt(1).findViewById(R.id.item_order_logistics_list_logistics_listview_trip)).getText().toString());
		ListView items = express.findViewById(R.id.activity_order_logistics_list_order_listview);
		// The goods list shows the single item passed in the list extra.
		assertEquals("赣南脐橙", ((TextView) items.getChildAt(0).findViewById(R.id.item_order_list_textview_good_name)).getText().toString());
	}
}
