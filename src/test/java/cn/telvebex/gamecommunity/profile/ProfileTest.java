package cn.telvebex.gamecommunity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.SynInstallData;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.message.Pages;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The profile page (USERACCOUNT) with its nickname, password and settings screens; sharing a game.
@RunWith(com.app.game.J2meRunner.class)
public class ProfileTest extends Pages {

	// Opens profile entry pos (0 profile, 1 password, 2 settings, 3 share accounts) from the profile page.
	Activity entry(int pos) {
		Activity a = open("USERACCOUNT", 0);
		ListView list = find(a, "gcLvCategories");
		assertTrue(waitFor(() -> list.getAdapter().getItem(pos) != null));
		assertEquals(new String[] {"Profile", "Password", "Settings", "Share accounts"}[pos], row(list, pos, "gcTvCategoryTitle"));
		list.performItemClick(null, pos, 0);
		return next(a);
	}

	static boolean toast(String text) {
		return waitFor(() -> ShadowToast.showedToast(text));
	}

	@Test
	public void nickname() {
		User alice = as("alice");
		Activity p = entry(0);
		assertEquals(alice.getName(), text(p, "gcTvNickName"));
		// an empty nickname is refused: nothing is sent and the old one stays
		find(p, "gcTvChangeNick").performClick();
		find(p, "gcTvChangeNick").performClick();
		assertEquals(alice.getName(), text(p, "gcTvNickName"));
		find(p, "gcTvChangeNick").performClick();
		type(p, "gcEdtNickName", "Alice2");
		find(p, "gcTvChangeNick").performClick();
		assertTrue(waitFor(() -> "Alice2".equals(me().getName())));
		assertEquals("Alice2", text(entry(0), "gcTvNickName"));
		// the server keeps it: a new login brings it back
		as("bob");
		assertEquals("Alice2", as("alice").getName());
	}

	@Test
	public void password() {
		as("alice", "secret1");
		Activity p = entry(1);
		type(p, "gcEdtOld", "secret1");
		type(p, "gcEdtNew", "secret2");
		type(p, "gcEdtAffirm", "secret3");
		find(p, "gcBtnSavePwd").performClick();
		assertTrue(toast(p.getString(ResourceUtil.getStringId("gc_profile_different_password"))));
		type(p, "gcEdtOld", "wrong1");
		type(p, "gcEdtAffirm", "secret2");
		find(p, "gcBtnSavePwd").performClick();
		assertTrue(toast("Old password is wrong"));
		type(p, "gcEdtOld", "secret1");
		find(p, "gcBtnSavePwd").performClick();
		assertTrue(toast(p.getString(ResourceUtil.getStringId("gc_profile_update_pwd_ok"))));
		as("bob");
		as("alice", "secret2");
	}

	static boolean checked(ListView list, int pos) {
		return ((CheckBox) list.getAdapter().getView(pos, null, list).findViewById(ResourceUtil.getResourceId("gcIvSetting"))).isChecked();
	}

	@Test
	public void settings() {
		as("alice");
		ListView list = find(entry(2), "gcLvSetting");
		assertTrue(waitFor(() -> list.getAdapter().getItem(1) != null));
		assertEquals("Friend requests", row(list, 0, "gcTvConfigName"));
		assertTrue(checked(list, 0));
		list.performItemClick(null, 0, 0);
		assertTrue(toast("Setting saved"));
		ListView again = find(entry(2), "gcLvSetting");
		assertTrue(waitFor(() -> again.getAdapter().getItem(1) != null));
		assertTrue(!checked(again, 0) && checked(again, 1));
	}

	ListView shareAccounts() {
		ListView list = find(entry(3), "gcLvSetting");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertEquals("Weibo", row(list, 0, "gcTvConfigName"));
		return list;
	}

	@Test
	public void bindShareAccount() {
		as("alice");
		ListView list = shareAccounts();
		assertTrue(!((SynInstallData) list.getAdapter().getItem(0)).synInstalled);
		list.performItemClick(null, 0, 0);
		Dialog bind = ShadowDialog.getLatestDialog();
		// without a password nothing is sent
		((TextView) bind.findViewById(ResourceUtil.getResourceId("gcEdtAccount"))).setText("me@weibo");
		bind.findViewById(ResourceUtil.getResourceId("gcBtnShare")).performClick();
		assertTrue(toast(bind.getContext().getString(ResourceUtil.getStringId("gc_login_account_or_password_null"))));
		settle();
		assertTrue(!ShadowToast.showedToast("Setting saved"));
		((TextView) bind.findViewById(ResourceUtil.getResourceId("gcEdtAccount"))).setText("you@weibo");
		((TextView) bind.findViewById(ResourceUtil.getResourceId("gcEdtPassword"))).setText("wpw");
		bind.findViewById(ResourceUtil.getResourceId("gcBtnShare")).performClick();
		assertTrue(toast("Setting saved"));
		// the server keeps the binding
		assertTrue(((SynInstallData) shareAccounts().getAdapter().getItem(0)).synInstalled);
	}

	// The share menu of GAMESHARE, with entry pos (0 friends, 1 share account) chosen.
	Activity shareMenu(int pos) {
		Activity a = open("GAMESHARE", 0);
		ListView menus = ShadowDialog.getLatestDialog().findViewById(ResourceUtil.getResourceId("gcLvShareCategory"));
		assertTrue(waitFor(() -> menus.getAdapter().getItem(1) != null));
		menus.performItemClick(null, pos, 0);
		return a;
	}

	@Test
	public void shareToFriends() {
		User bob = friends()[1];
		as("alice");
		Activity share = next(shareMenu(0));
		Activity pick = pickFirst(share, "gcEdtShareTo", "gcLvGameUsers");
		find(pick, "gcBtnOK").performClick();
		back(share, pick);
		assertEquals(bob.getName(), text(share, "gcEdtShareTo"));
		type(share, "gcEdtShareContent", "try it");
		find(share, "gcBtnShare").performClick();
		assertTrue(toast("Game shared"));
		// bob is told
		as("bob");
		ListView list = find(open("MESSAGE", 1), "gcLvMessages");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertTrue(row(list, 0, "gcTvMessageContent").endsWith("with you: try it"));
	}

	@Test
	public void shareThroughAccountRemembered() {
		as("alice");
		shareMenu(1);
		Dialog login = ShadowDialog.getLatestDialog();
		((TextView) login.findViewById(ResourceUtil.getResourceId("gcEdtAccount"))).setText("me@weibo");
		((TextView) login.findViewById(ResourceUtil.getResourceId("gcEdtPassword"))).setText("wpw");
		((CheckBox) login.findViewById(ResourceUtil.getResourceId("gcCkdRememberPwd"))).setChecked(true);
		login.findViewById(ResourceUtil.getResourceId("gcBtnShare")).performClick();
		assertTrue(toast("Game shared"));
		// the next share account login is filled in
		shareMenu(1);
		login = ShadowDialog.getLatestDialog();
		assertEquals("me@weibo", ((TextView) login.findViewById(ResourceUtil.getResourceId("gcEdtAccount"))).getText().toString());
		assertTrue(((CheckBox) login.findViewById(ResourceUtil.getResourceId("gcCkdRememberPwd"))).isChecked());
	}
}
