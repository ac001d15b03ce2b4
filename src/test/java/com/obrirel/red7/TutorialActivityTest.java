/*
 * Robolectric tests that start TutorialActivity through the app's launcher intent and check its
 * behaviour: the panel it reveals after a timer, the language rows, back navigation and its helper
 * methods. Each test starts through launch(), which polls the main looper until panel linear6 is
 * visible. The chosen language lives in the "sp" preferences under "language", and the tests read
 * it from there. The checked row is judged by the drawable resource each icon was built from.
 */
package com.obrirel.red7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

	/** Starts the manifest's launcher activity as the host does and waits for its timer task. */
	private TutorialActivity launch() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails fast if the manifest's launcher activity is no longer TutorialActivity.
		assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
		TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
		View panel = activity.findViewById(R.id.linear6);
		// At most 500 rounds of 10 ms, about five seconds; each idle runs tasks posted to the main
		// looper so the timer's UI work can run. If the panel never shows, the loop still returns
		// and the later assertions fail.
		for (int i = 0; i < 500 && panel.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static String text(TutorialActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String saved(TutorialActivity activity) {
		// Yields the empty string when no language has been saved.
		return activity.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("language", "");
	}

	private static int icon(TutorialActivity activity, int id) {
		// getCreatedFromResId gives the resource id the drawable came from, so it can be compared
		// with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Exactly one icon should show check and the rest free1. Passing 0, which matches none of the
	 * ids, asserts that all three show free1, as on a fresh launch.
	 */
	private static void assertChecked(TutorialActivity activity, int checked) {
		// These are the icon views; the clickable rows are english, rus and uzb.
		for (int id : new int[] {R.id.en, R.id.ru, R.id.uz}) {
			assertEquals(id == checked ? R.drawable.check : R.drawable.free1, icon(activity, id));
		}
	}

	@Test
	public void opensWithPanelShownAfterTimerTask() throws Exception {
		TutorialActivity activity = launch();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear6).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar1).getVisibility());
		assertTrue(activity.findViewById(R.id.linear3).getBackground() != null);
		assertEquals("English", text(activity, R.id.textview7));
		assertEquals("Русский язык", text(activity, R.id.textview8));
		assertEquals("Oʻzbek tili", text(activity, R.id.textview9));
		assertChecked(activity, 0);
	}

	@Test
	public void pickingALanguageSavesItAndSetsIconsAndTexts() throws Exception {
		TutorialActivity activity = launch();
		// Each click must save the code, move the check icon and relabel textview1 at once, with
		// no looper idling between.
		activity.findViewById(R.id.rus).performClick();
		assertEquals("ru", saved(activity));
		assertChecked(activity, R.id.ru);
		assertEquals("Настройки", text(activity, R.id.textview1));
		activity.findViewById(R.id.uzb).performClick();
		assertEquals("uz", saved(activity));
		assertChecked(activity, R.id.uz);
		assertEquals("Sozlamalar", text(activity, R.id.textview1));
		activity.findViewById(R.id.english).performClick();
		assertEquals("en", saved(activity));
		assertChecked(activity, R.id.en);
		assertEquals("Settings", text(activity, R.id.textview1));
	}

	@Test
	public void reopeningRestoresTheSavedLanguageOrKeepsTheLayoutTexts() throws Exception {
		TutorialActivity fresh = launch();
		assertEquals("Settings", text(fresh, R.id.textview1));
		assertEquals("Enter the correct username and password", text(fresh, R.id.textview4));
		// commit writes synchronously, so the second launch reads "ru" at start-up.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE)
				.edit().putString("language", "ru").commit();
		TutorialActivity reopened = launch();
		assertEquals("Настройки", text(reopened, R.id.textview1));
		// Only the prefix is checked, so the test does not depend on the rest of that text.
		assertTrue(text(reopened, R.id.textview4).startsWith("1. Введите"));
		assertChecked(reopened, R.id.ru);
	}

	@Test
	public void backOpensHomeWithAFade() throws Exception {
		TutorialActivity activity = launch();
		// Both the down and the up event are sent, since the framework runs back handling on key
		// up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The fade is seen as the pending transition's enter and exit animation ids.
		assertEquals(android.R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(android.R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helperCalls() throws Exception {
		TutorialActivity activity = launch();
		activity.showMessage("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// Equal bounds return that value, so both bounds are inclusive; the loop checks that 1 to
		// 3 stays in range.
		assertEquals(7, activity.getRandom(7, 7));
		for (int i = 0; i < 50; i++) {
			int value = activity.getRandom(1, 3);
			assertTrue(value >= 1 && value <= 3);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		list.setItemChecked(0, false);
		// Positions 0 and 2 are checked, then 0 is unchecked, leaving only position 2, returned as
		// [2.0].
		assertEquals(java.util.Arrays.asList(2.0), activity.getCheckedItemPositionsToArray(list));
		float density = activity.getResources().getDisplayMetrics().density;
		// With density 1.0 this is 16.0; the delta allows rounding in float.
		assertEquals(16 * density, activity.getDip(16), 0.001f);
	}
}
