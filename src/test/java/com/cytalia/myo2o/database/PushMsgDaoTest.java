/*
 * Checks PushMsgDao's paging, per-user counting, unread flag and deletion on the Robolectric
 * application's database. The data is twelve new messages for user 7 and one read message for user
 * 8.
 */
package com.cytalia.myo2o.database;

import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushMsgDaoTest {

	@Test
	public void pagesNewestFirstPerUserAndTracksTheUnreadFlag() {
		PushMsgDao dao = new PushMsgDao(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 12; i++) {
			// The last argument, 100 + i, is the id that updateNewFlag and deleteMessage take
			// later, so msg12 has id 112.
			dao.insertMessage(new PushMsgInfo("msg" + i, "2026-12-16", 7L, true, 100 + i));
		}
		dao.insertMessage(new PushMsgInfo("other", "2026-12-16", 8L, false, 500));

		// Pages are ordered newest first: offset 0, limit 10 gives msg12 down to msg3, and offset
		// 10 gives msg2 then msg1.
		List<PushMsgInfo> first = dao.getPushMessages(7L, 0, 10);
		assertEquals(10, first.size());
		assertEquals("msg12", first.get(0).getContent());
		List<PushMsgInfo> second = dao.getPushMessages(7L, 10, 10);
		assertEquals(2, second.size());
		assertEquals("msg1", second.get(1).getContent());
		assertEquals(12, dao.countMessages(7L));

		// User 8's only message was stored as already read, and user 7's messages never count for
		// user 8.
		assertFalse(dao.hasNewMessages(8L));
		assertTrue(dao.hasNewMessages(7L));
		for (int i = 1; i <= 12; i++) {
			dao.updateNewFlag(100 + i, false);
		}
		assertFalse(dao.hasNewMessages(7L));
		assertFalse(dao.getPushMessages(7L, 0, 1).get(0).isIs_new_msg());

		// The returned value is the number of deleted rows, one for id 112, and it brings user 7's
		// count down to 11.
		assertEquals(1, dao.deleteMessage(112));
		assertEquals(11, dao.countMessages(7L));
	}
}
