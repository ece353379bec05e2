/*
 * Robolectric tests of the promotion screen that the app opens when Back is pressed on the main
 * screen. Each test reaches it through open(), which follows the main screen's real hand-off
 * intent. shown() then reads the displayed title and finds its row in APPS, so every assertion
 * holds whichever promoted app the screen happened to pick. The tests cover the screen's art and
 * description, the install link with and without a store, and both ways of leaving.
 */
package com.caldanex.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

	/** name, icon, banner, package and a phrase of the description of each promoted app */
	static final Object[][] APPS = {
		{"Quick AppLocker - Fast Applock", R.drawable.ic_launcher_quickaplocker, R.drawable.banner_quickapplocker, "com.caldanex.locker", "lock"},
		{"Ringtone Maker & Mp3 Cutter", R.drawable.ic_launcher_ringtone, R.drawable.banner_ringtone, "com.caldanex.ringtone", "ringtones"},
		{"HD Call Screen", R.drawable.ic_launcher_hdcall, R.drawable.banner_hdcall, "com.caldanex.hdcallscreen", "Callscreen"},
		{"Free Wifi Password Hack Prank", R.drawable.ic_launcher_wifi, R.drawable.banner_wifi, "com.caldanex.wifihacker", "wireless"},
		{"FB Password Hacker Prank", R.drawable.ic_launcher_fbhack, R.drawable.banner_fbhack, "com.caldanex.fbhacker", "FB"},
		{"App Manager and APK Backup Pro", R.drawable.ic_launcher_appmanager, R.drawable.banner_appmanager, "com.caldanex.appmanager", "manager"},
	};

	/** Opens the promotion screen as the app does: Back on the main screen. */
	static InterstitialActivity open() throws Exception {
		// Going through the main screen builds the promotion with exactly the intent and extras
		// the app itself sends; setup() drives it through create, start and resume.
		MainActivity main = MainActivityTest.launch();
		main.onBackPressed();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
	}

	/**
	 * Identifies the displayed app by exact title match. An unknown title throws AssertionError,
	 * which fails the calling test with that title in the message.
	 */
	static Object[] shown(InterstitialActivity promo) {
		String name = ((TextView) promo.findViewById(R.id.txt_appname)).getText().toString();
		for (Object[] app : APPS) {
			if (app[0].equals(name)) {
				return app;
			}
		}
		throw new AssertionError("unknown app " + name);
	}

	@Test
	public void showsOneAppWithItsOwnArtAndDescription() throws Exception {
		InterstitialActivity promo = open();
		Object[] app = shown(promo);
		assertFalse(promo.getSupportActionBar().isShowing());
		// Compares the resource the background drawable was created from, not its pixels; a screen
		// titled "HD Call Screen" must use ic_launcher_hdcall here and banner_hdcall below.
		assertEquals(app[1], shadowOf(promo.findViewById(R.id.img_icon).getBackground()).getCreatedFromResId());
		assertEquals(app[2], shadowOf(promo.findViewById(R.id.img_banner).getBackground()).getCreatedFromResId());
		// Only a phrase is required, so wording changes around it do not break the test.
		assertTrue(((TextView) promo.findViewById(R.id.txt_appdesc)).getText().toString().contains((String) app[4]));
	}

	@Test
	public void installOpensStorePageOfShownApp() throws Exception {
		InterstitialActivity promo = open();
		promo.findViewById(R.id.btn_install).performClick();
		// Activity checks are off by default, so the market: intent is recorded even though
		// nothing handles it.
		assertEquals("market://details?id=" + shown(promo)[3], shadowOf(promo).getNextStartedActivity().getDataString());
	}

	@Test
	public void installWithoutStoreOpensWebPage() throws Exception {
		InterstitialActivity promo = open();
		// Called after open() so the main screen's own launch is unaffected; it leaves market:
		// unresolvable, which forces the fallback to the web page.
		MainActivityTest.onlyBrowserInstalled();
		promo.findViewById(R.id.btn_install).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=" + shown(promo)[3],
				shadowOf(promo).getNextStartedActivity().getDataString());
	}

	@Test
	public void noThanksCloses() throws Exception {
		InterstitialActivity promo = open();
		promo.findViewById(R.id.txt_nothanks).performClick();
		assertTrue(promo.isFinishing());
	}

	@Test
	public void backOpensMainAndCloses() throws Exception {
		InterstitialActivity promo = open();
		promo.onBackPressed();
		// Leaving by Back must hand control to the main screen, not just finish.
		Intent next = shadowOf(promo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(promo.isFinishing());
	}
}
