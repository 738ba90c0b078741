/*
 * Tests the refund application screen. photo() fills a photo slot by answering the gallery request
 * with a small JPEG file. The first test opens the screen from an order's details and checks the
 * amount limit. It then submits a refund with two photos, checks the request and the stored
 * status, and gives the result back so the details show the refund. The second test empties the
 * first photo's file so its upload fails, and checks that no refund is applied and the screen
 * stays open.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.mine.OrderDetailsActivityTest.shown;
import static com.cytalia.myo2o.activity.mine.OrderListActivityTest.order;
import static com.cytalia.myo2o.activity.mine.OrderListActivityTest.sub;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TuiKuanActivityTest {

	/** Adds a photo to a slot from the gallery, which answers with a picture file. */
	static void photo(TuiKuanActivity refund, int slot) throws Exception {
		refund.findViewById(slot).performClick();
		// The slot's click shows a dialog, and its positive button leads to the gallery request.
		// Draining the main looper lets that request start before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult gallery = shadowOf(refund).getNextStartedActivityForResult();
		File picture = File.createTempFile("picked", ".jpg");
		try (OutputStream o = new FileOutputStream(picture)) {
			// An 8×8 bitmap compressed as JPEG gives the screen a real image file to load and
			// upload.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		shadowOf(refund).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	@Test
	public void aRefundUpToTheRealPriceWithTwoPhotosIsAppliedFromTheDetailsWhichThenShowItInProgress() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9837, 0, 0), "pw123456");
		order(837, 9837, "subOrderId:'8371',status:4");
		OrderDetailsActivity details = OrderDetailsActivityTest.open("8371");
		details.findViewById(R.id.tv_activity_order_details_textview_tuikuan).performClick();
		ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
		// The details pass the sub-order's real price, 17.5 from order(), as the refund ceiling.
		assertEquals(17.5, started.intent.getDoubleExtra("realPrice", 0), 0.001);
		TuiKuanActivity refund = Robolectric.buildActivity(TuiKuanActivity.class, started.intent).setup().get();
		refund.findViewById(R.id.tv_tuikuan_jintuikuan).performClick();
		((ListView) refund.findViewById(R.id.lv_goostatus_tuikuan)).performItemClick(null, 1, 0);
		((ListView) refund.findViewById(R.id.lv_tuikuan)).performItemClick(null, 5, 0);
		EditText amount = refund.findViewById(R.id.et_tuikuan_tuikuanjine);
		// 17.6 is above the 17.5 ceiling, so the submit only shows a toast and sends no
		// applyReturn request.
		amount.setText("17.6");
		refund.findViewById(R.id.tv_tuikuan_tijiao).performClick();
		assertEquals("请您检查退款金额数额！", ShadowToast.getTextOfLatestToast());
		assertNull(MinePagesTest.last("/order/applyReturn.user"));

		amount.setText("12.5");
		((EditText) refund.findViewById(R.id.et_tuikuan_tuikuanshuoming)).setText("果子坏了 两个");
		photo(refund, R.id.iv_tuikuan_photo1);
		photo(refund, R.id.iv_tuikuan_photo2);
		// Filling the first two slots makes the third slot visible.
		assertEquals(View.VISIBLE, refund.findViewById(R.id.iv_tuikuan_photo3).getVisibility());
		refund.findViewById(R.id.tv_tuikuan_tijiao).performClick();
		TestSupport.await(refund::isFinishing);
		assertEquals("提交退款申请成功，请耐心等待结果", ShadowToast.getTextOfLatestToast());
		ShopServer.Request apply = MinePagesTest.last("/order/applyReturn.user");
		assertTrue("the ticket goes over https", apply.secure);
		// Type, goods status, reason and note are joined with spaces so that one assertion checks
		// all four request parameters.
		assertEquals("1 1 商品质量问题 果子坏了 两个", apply.param("type") + " " + apply.param("goodsStatus") + " " + apply.param("reason") + " "
				+ apply.param("note"));
		// The second photo's stored URL has to be an evidence upload named with the user id 9837.
		assertTrue(apply.param("imagePath2"), apply.param("imagePath2").startsWith("http://api.shop.example/upload/evidence-9837-"));
		assertEquals(5, sub("8371").getIntValue("status"));

		// Giving the result back makes the details reload and show the refund in progress with its
		// amount and apply time.
		UserInfoActivityTest.giveBack(refund, details, started.intent);
		TestSupport.await(() -> "仅退款申请中".equals(shown(details, R.id.tv_activity_order_details_textview_return_goods)));
		assertEquals("￥12.50", shown(details, R.id.tv_activity_order_details_tuikuanjine));
		assertTrue(shown(details, R.id.tv_activity_order_details_returngoodstime).startsWith("申请退款时间："));
		assertEquals(View.VISIBLE, details.findViewById(R.id.tv_activity_order_details_linear_type5).getVisibility());
	}

	@Test
	public void noRefundIsAppliedWhenTheFirstPhotoFailsToUpload() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9841, 0, 0), "pw123456");
		order(841, 9841, "subOrderId:'8411',status:4");
		// Built directly with the two extras the details would pass, skipping the details screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuiKuanActivity.class).putExtra("subOrderId", "8411").putExtra("realPrice", 17.5);
		TuiKuanActivity refund = Robolectric.buildActivity(TuiKuanActivity.class, intent).setup().get();
		refund.findViewById(R.id.tv_tuikuan_jintuikuan).performClick();
		((ListView) refund.findViewById(R.id.lv_goostatus_tuikuan)).performItemClick(null, 1, 0);
		((ListView) refund.findViewById(R.id.lv_tuikuan)).performItemClick(null, 5, 0);
		((EditText) refund.findViewById(R.id.et_tuikuan_tuikuanjine)).setText("12.5");
		photo(refund, R.id.iv_tuikuan_photo1);
		photo(refund, R.id.iv_tuikuan_photo2);
		// Truncates the first picked photo's file to zero bytes, so its upload fails while the
		// second one goes through.
		new FileOutputStream(refund.path1).close();
		refund.findViewById(R.id.tv_tuikuan_tijiao).performClick();
		// imagePath2 being set shows the second upload has finished. The sleep and the looper
		// drain let the failure toast get posted before it is read.
		TestSupport.await(() -> refund.imagePath2 != null);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("图片上传失败,请稍候重试", ShadowToast.getTextOfLatestToast());
		// The stored status stays 4 and the screen stays open, so no refund was applied.
		assertEquals(4, sub("8411").getIntValue("status"));
		assertFalse(refund.isFinishing());
	}
}
