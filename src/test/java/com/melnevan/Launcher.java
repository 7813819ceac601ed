package com.melnevan;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: Robolectric, the app's host here, creates MainActivity as a device would, and
 * this prints what its screen shows. Run it with `mvn -q test -Dtest=Launcher`; its name keeps
 * `mvn test` from taking it for a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // setup() creates, starts, resumes and shows the activity, so the screen is drawn as it is
        // at launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println(((SearchView) activity.findViewById(R.id.searchView)).getQueryHint());
        for (View card : cards(activity)) {
            System.out.println(text(card, R.id.skill) + ": " + text(card, R.id.Description));
        }
    }

    /** Lays the card list out tall enough to hold every card, and returns the cards in order. */
    static List<View> cards(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        // At 100000 px tall every card is laid out at once. A shorter list leaves off-screen cards
        // without views, and they would be missing from the result.
        layOut(list, 100000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) cards.add(list.getChildAt(i));
        return cards;
    }

    /** Lays the card list out 1080 wide and the given height, running what is posted before and after. */
    static void layOut(RecyclerView list, int height) {
        // Running posted work first lets the adapter's data reach the list before it is measured.
        // The second run handles work that the layout itself posts.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        ShadowLooper.idleMainLooper();
    }

    static String text(View card, int id) {
        // This throws if the id is missing from the card or is not a TextView.
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
