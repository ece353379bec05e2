/*
 * Robolectric tests of the app's main screen, plus helpers that the promotion screen's tests
 * reuse. launch() starts whatever activity the manifest declares as the launcher, and
 * onlyBrowserInstalled() makes unresolved intents fail as they would on a phone. The tests cover
 * quality selection, the enable flow with its ad call and progress dialog, sharing, rating and the
 * Back hand-off. A test must call onlyBrowserInstalled() after launching, because the checks it
 * turns on apply to every later startActivity.
 */
package com.caldanex.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as the phone's launcher does: the manifest's MAIN/LAUNCHER activity. */
	static MainActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the launcher from the manifest also tests the manifest: the cast below throws
		// ClassCastException if another activity is the entry point.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Refuses intents that nothing resolves, as a phone does, and installs a browser for http pages. */
	static void onlyBrowserInstalled() {
		Application app = RuntimeEnvironment.getApplication();
		// With checks on, startActivity throws ActivityNotFoundException for any intent that no
		// registered activity resolves.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		// The filter accepts only VIEW with DEFAULT on http, so market: links and a share aimed at
		// a specific package stay unresolvable.
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
	}

	/** Content, Invite and Rate: hidden until video calling is enabled. */
	static void assertEnabledViews(MainActivity main, int visibility) {
		// These three views share one visibility rule, so they are checked together.
		for (int id : new int[] {R.id.txt_content, R.id.btn_invite, R.id.btn_rate}) {
			assertEquals(visibility, main.findViewById(id).getVisibility());
		}
	}

	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		assertTrue(main.getSupportActionBar().isShowing());
		assertEquals("Video Calling", main.getSupportActionBar().getTitle());
		// The first spinner entry is a prompt, and with it selected the app treats quality as not
		// chosen.
		assertEquals("Select Quality", ((Spinner) main.findViewById(R.id.spnr_quality)).getSelectedItem());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_enable).getVisibility());
		assertEnabledViews(main, View.GONE);
	}

	@Test
	public void enableWithoutQualityAsksForOne() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.btn_enable).performClick();
		assertEquals("Please Select Quality", ShadowToast.getTextOfLatestToast());
		assertEnabledViews(main, View.GONE);
		// No progress dialog may have been created when no quality is chosen.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void enableWithQualityShowsContentAndCountsToDone() throws Exception {
		MainActivity main = launch();
		((Spinner) main.findViewById(R.id.spnr_quality)).setSelection(2);
		main.findViewById(R.id.btn_enable).performClick();
		assertEnabledViews(main, View.VISIBLE);
		// The ad call is visible only through the log entry written under this tag.
		assertTrue(ShadowLog.getLogsForTag("StartApp").stream().anyMatch(l -> l.msg.equals("showAd")));
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Getting Details....", shadowOf(dialog).getMessage());
		// Wall-clock time passes in 50 ms steps, and queued main-thread work runs after each step.
		// The loop stops once the dialog closes or after 60 s, so a stuck dialog fails the
		// assertion below instead of hanging the run.
		for (long end = System.currentTimeMillis() + 60000; dialog.isShowing() && System.currentTimeMillis() < end; ) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		// A finished run must leave the bar at 100 with the closing message.
		assertEquals(100, dialog.getProgress());
		assertEquals("Done.", shadowOf(dialog).getMessage());
	}

	@Test
	public void inviteSharesToWhatsapp() throws Exception {
		MainActivity main = launch();
		// Invite is clicked without enabling first, so the hidden button still handles clicks.
		main.findViewById(R.id.btn_invite).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("com.whatsapp", share.getPackage());
		// The shared text must carry this app's own store id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.caldanex.videocall"));
	}

	@Test
	public void inviteWithoutWhatsappSaysSo() throws Exception {
		MainActivity main = launch();
		onlyBrowserInstalled();
		main.findViewById(R.id.btn_invite).performClick();
		// The share's target package has no handler under the checks, and the app reports that in
		// a toast instead of crashing.
		assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensStore() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.btn_rate).performClick();
		// This app's own package is rated, not a promoted one.
		assertEquals("market://details?id=com.caldanex.videocall", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateWithoutStoreOpensWebPage() throws Exception {
		MainActivity main = launch();
		onlyBrowserInstalled();
		main.findViewById(R.id.btn_rate).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.caldanex.videocall",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOpensPromotionAndCloses() throws Exception {
		MainActivity main = launch();
		main.onBackPressed();
		assertEquals(InterstitialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The main screen finishes so that Back from the promotion does not stack a second copy.
		assertTrue(main.isFinishing());
	}
}
