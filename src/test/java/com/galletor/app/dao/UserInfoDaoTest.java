/*
 * Checks under Robolectric that UserInfoDao reports a login only when the stored user JSON has a
 * non-blank token. It also checks that saveUserToken writes into the preferences
 * PrefrencesDataUtil reads, and that cleanUserInfo clears the login and the token.
 */
package com.galletor.app.dao;

import android.content.Context;

import java.lang.reflect.Field;

import com.galletor.app.bean.UserInfo;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.utils.PrefrencesDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserInfoDaoTest {

	@Before
	public void freshDao() throws Exception {
		// the singleton may hold another test's Application context
		Field f = UserInfoDao.class.getDeclaredField("mUserInfo");
		// Nulling the static field means each test starts without an object left behind by an
		// earlier one.
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void loginStateFollowsStoredUserJsonAndToken() {
		Context ctx = RuntimeEnvironment.getApplication();
		UserInfoDao dao = UserInfoDao.instance(ctx);
		// Clearing first makes the logged-out start independent of anything stored earlier.
		dao.cleanUserInfo();
		assertFalse(dao.isUserLoginIn());

		UserInfo u = new UserInfo();
		u.setId("7");
		// A token made only of spaces must count as no token.
		u.setToken("  ");
		dao.saveUserInfoJson(JsonParseUtils.tranferSrt(u));
		assertFalse("blank token is logged out", dao.isUserLoginIn());

		u.setToken("t9");
		// The separate token and the token inside the JSON are both set before a login is
		// expected.
		dao.saveUserToken("t9");
		dao.saveUserInfoJson(JsonParseUtils.tranferSrt(u));
		assertTrue(dao.isUserLoginIn());
		// HttpNewUtils reads the token through its own PrefrencesDataUtil: same preferences file
		assertEquals("t9", new PrefrencesDataUtil(ctx).getStrValue("key_token", ""));

		dao.cleanUserInfo();
		assertFalse(dao.isUserLoginIn());
		assertEquals("", dao.getToken());
	}
}
