/*
 * Robolectric tests that build MainActivity on the JVM and check its toolbar, search, filters,
 * cards and menu actions. Before each test the static entry lists and the adapter's selected
 * position are reset, then the activity is built and taken through setup. The card views come from
 * Launcher.cards, which lays the RecyclerView out so that its children exist. Tests that recreate,
 * pause or resume reuse the stored controller, so they act on the same activity that setup built.
 */
package com.melnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller is kept so tests can drive lifecycle steps after setup; activity must be
     * fetched again from it after a recreate.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // These fields are static, so they can outlive one test's activity; they are cleared
        // before setup so each test starts from the same state.
        MainActivity.csvRows.clear();
        MainActivity.items.clear();
        ItemAdapter.selectedPosition = -1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Reads the short names from the laid-out cards, so it shows what the adapter holds after any
     * search or filter.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View card : Launcher.cards(activity)) names.add(Launcher.text(card, R.id.skill));
        return names;
    }

    /**
     * Fires the toolbar menu item with this id as a tap would, with no flags.
     */
    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private static boolean shown(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startShowsToolbarWithMenuSearchFieldAndAdSlot() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("FFX-Mix", toolbar.getTitle().toString());
        assertEquals(9, toolbar.getMenu().size());
        assertEquals("Search Item", ((SearchView) activity.findViewById(R.id.searchView)).getQueryHint().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void showsOneCardPerEntryWithShortNameAndDescription() {
        List<String> names = new ArrayList<>(), descriptions = new ArrayList<>();
        for (View card : Launcher.cards(activity)) {
            names.add(Launcher.text(card, R.id.skill));
            descriptions.add(Launcher.text(card, R.id.Description));
        }
        // A card shows the entry name only up to " - ": the entry "Ember Burst - Fire" appears as
        // "Ember Burst".
        assertEquals(Arrays.asList("Ember Burst", "Frost Lance", "Storm Spark", "Tide Wave", "Iron Fist",
                "Bright Ward", "Soft Glow", "Wild Flare"), names);
        assertEquals("Deals fire damage to all foes", descriptions.get(0));
        assertEquals("Restores the health of all allies", descriptions.get(6));
    }

    @Test
    public void recreatingTheActivityLoadsTheEntriesOnce() {
        // Recreate runs the lifecycle again; the item and card counts staying at 8 show that the
        // rows are not loaded a second time.
        controller.recreate();
        activity = controller.get();
        assertEquals(8, MainActivity.items.size());
        assertEquals(8, names().size());
    }

    @Test
    public void rowsWithOneIdMakeOneEntryWithPairsInOrder() {
        assertEquals(8, MainActivity.items.size());
        MixEntry entry = MainActivity.items.get(0);
        assertEquals("Ember Burst - Fire", entry.name);
        assertEquals(Arrays.asList("Amber Seed", "Ash Stone", "Blaze Leaf"), entry.firstItems);
        assertEquals(Arrays.asList("Coal Dust", "Red Pebble", "Ash Stone"), entry.secondItems);
    }

    @Test
    public void nameEndingGivesCardIconBackgroundAndTextColour() {
        // Each row holds the icon and the card background for the card at that index. The eighth
        // card, Wild Flare, repeats the fire pair because its name ends in the same suffix as
        // Ember Burst.
        int[][] looks = {{R.drawable.fire, R.drawable.fire3color}, {R.drawable.ice, R.drawable.ice3color},
                {R.drawable.light, R.drawable.electric3color}, {R.drawable.water, R.drawable.support3color},
                {R.drawable.nonele, R.drawable.darkness3color}, {R.drawable.enchant, R.drawable.grad3color},
                {R.drawable.heal, R.drawable.recovery3color}, {R.drawable.fire, R.drawable.fire3color}};
        List<View> cards = Launcher.cards(activity);
        for (int i = 0; i < looks.length; i++) {
            View card = cards.get(i);
            assertEquals(looks[i][0], shadowOf(((ImageView) card.findViewById(R.id.imageView))
                    .getDrawable()).getCreatedFromResId());
            assertEquals(looks[i][1], shadowOf(card.findViewById(R.id.cardview).getBackground()).getCreatedFromResId());
            // Only the fifth card, Iron Fist on the darkness background, expects white name text.
            int colour = i == 4 ? Color.WHITE : Color.BLACK;
            assertEquals(colour, ((TextView) card.findViewById(R.id.skill)).getCurrentTextColor());
        }
    }

    @Test
    public void tappingCardsOpensOneAtATimeAndTappingAgainCloses() {
        List<View> cards = Launcher.cards(activity);
        View first = cards.get(0), second = cards.get(1);
        assertTrue(!shown(first, R.id.item1) && !shown(first, R.id.Item2txt));
        // One card is open at a time: tapping the second closes the first, and tapping an open
        // card closes it.
        first.findViewById(R.id.parent_layout).performClick();
        assertTrue(shown(first, R.id.item1) && shown(first, R.id.Item2txt));
        second.findViewById(R.id.parent_layout).performClick();
        assertTrue(!shown(first, R.id.item1) && !shown(first, R.id.Item2txt));
        assertTrue(shown(second, R.id.item1) && shown(second, R.id.Item2txt));
        second.findViewById(R.id.parent_layout).performClick();
        assertTrue(!shown(second, R.id.item1) && !shown(second, R.id.Item2txt));
    }

    @Test
    public void choosingFirstItemShowsSecondItemAtSameIndex() {
        View card = Launcher.cards(activity).get(0);
        card.findViewById(R.id.parent_layout).performClick();
        // Posted work, such as spinner selection callbacks, runs only when the main looper idles,
        // so the text is read afterwards.
        ShadowLooper.idleMainLooper();
        // The first item defaults to index 0, so the second item shows secondItems[0], "Coal
        // Dust". Selecting index 2, "Blaze Leaf", shows secondItems[2], "Ash Stone".
        assertEquals("Coal Dust", Launcher.text(card, R.id.Item2txt));
        ((Spinner) card.findViewById(R.id.item1)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Ash Stone", Launcher.text(card, R.id.Item2txt));
    }

    @Test
    public void cardRecycledWhileOpenShowsItsOwnSecondItem() {
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        // A window about two cards high makes scrolling reuse views. A card opened at the top and
        // scrolled away comes back in another position's view, and every open card must still show
        // a second item from its own entry.
        layOut(list);
        list.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        for (int i = 0; i < 5; i++) scrollDown(list);
        list.scrollToPosition(0);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        for (int i = 0; i < 5; i++) scrollDown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (shown(card, R.id.Item2txt)) {
                // getChildAdapterPosition maps the view back to its entry, so the check follows
                // the data and not the view's first use.
                MixEntry entry = MainActivity.items.get(list.getChildAdapterPosition(card));
                assertTrue(entry.secondItems.contains(Launcher.text(card, R.id.Item2txt)));
            }
        }
    }

    /** Lays the card list out about two cards high, so scrolling recycles the cards' views. */
    private static void layOut(RecyclerView list) {
        Launcher.layOut(list, 200);
    }

    private static void scrollDown(RecyclerView list) {
        // Each step moves 100 pixels and lays the list out again, so views leaving the top are
        // recycled for cards entering below.
        list.scrollBy(0, 100);
        layOut(list);
    }

    @Test
    public void searchKeepsEachEntryWithAMatchingFirstItemOnceAndClearingShowsAll() {
        SearchView search = activity.findViewById(R.id.searchView);
        // Matching ignores case and looks at first items. "am" matches "Amber Seed". "A" keeps
        // four entries, and Ember Burst appears once even though all three of its first items
        // contain an a.
        search.setQuery("am", false);
        assertEquals(Arrays.asList("Ember Burst", "Storm Spark"), names());
        search.setQuery("A", false);
        assertEquals(Arrays.asList("Ember Burst", "Frost Lance", "Storm Spark", "Wild Flare"), names());
        // An empty query brings back all 8 cards.
        search.setQuery("", false);
        assertEquals(8, names().size());
    }

    @Test
    public void eachFilterKeepsNamesEndingInItsSuffix() {
        int[] ids = {R.id.fire, R.id.ice, R.id.electric, R.id.nonelemental, R.id.recovery, R.id.enchant, R.id.water};
        String[][] kept = {{"Ember Burst", "Wild Flare"}, {"Frost Lance"}, {"Storm Spark"}, {"Iron Fist"},
                {"Soft Glow"}, {"Bright Ward"}, {"Tide Wave"}};
        // Each filter keeps Storm Spark or Bright Ward from the full list even after an earlier
        // filter removed them, so every filter starts from all entries, not from the previous
        // result.
        for (int i = 0; i < ids.length; i++) {
            menu(ids[i]);
            assertEquals(Arrays.asList(kept[i]), names());
        }
    }

    @Test
    public void correctionsShowsToastAndOpensAddress() {
        menu(R.id.corrections);
        // getNextStartedActivity returns the next intent the activity started, here the view
        // intent for the corrections address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://ffx-mixing.example/corrections", intent.getDataString());
        assertEquals("Corrections", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        menu(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, so the share text is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.melnevan"));
    }

    @Test
    public void pauseAndResumeKeepTheCards() {
        // Pausing and resuming must leave all 8 cards in place.
        controller.pause().resume();
        assertEquals(8, names().size());
    }
}
