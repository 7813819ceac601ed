/*
 * Reads a CSV asset into grouped MixEntry records and shows them in a RecyclerView through
 * ItemAdapter. onCreate sets up the toolbar, the banner ad and the interstitial ad, then calls
 * loadItems. loadItems fills the static csvRows and items lists, builds skillNames for
 * skillAdapter, wires the search box and shows the full list. filterItems and the search listener
 * both read items and skillAdapter, so they depend on loadItems having run. Each filter puts a new
 * ItemAdapter and layout manager on the same RecyclerView. Menu choices open a page, show toasts
 * or filter by name suffix.
 */
package com.melnevan;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	private Toolbar toolbar;
	/**
	 * Static, so every activity instance shares one list; each load clears it before reading the
	 * file.
	 */
	public static ArrayList<String[]> csvRows = new ArrayList<String[]>();
	private AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * One name per entry, in entry order, backing skillAdapter.
	 */
	ArrayList<String> skillNames;
	ArrayAdapter<String> skillAdapter;
	/**
	 * Also static and cleared by each load, so entries do not repeat if the activity is made again.
	 */
	static ArrayList<MixEntry> items = new ArrayList<MixEntry>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);


		skillNames = new ArrayList<String>();
		ListView listview = findViewById(R.id.lv1);
		// The completion callback is empty, so nothing waits for the SDK to finish setting up.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		//load banner ad
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// load Interstitial Views
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest2);

//Load items
		try {
			// If opening or reading the asset throws IOException, the trace is printed and
			// onCreate returns normally.
			loadItems();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//Search Filters Components
	private void filterItems(String skill) {
		// Keeps the entries whose name ends with the given text, ignoring case. For example, "rcv"
		// matches a name ending in "RCV".
		ArrayList<MixEntry> newl = new ArrayList<MixEntry>();
		newl.clear();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).name.toUpperCase().endsWith(skill.toUpperCase())) {
				newl.add(items.get(i));
			}
		}

		ArrayList<String> intemList = new ArrayList<>();
		ArrayList<MixEntry> fullCSVlist = items;
		MixEntry fullCSVitem = new MixEntry();
		ArrayList<MixEntry> chosenitems = new ArrayList<>();
			for (int j = 0; j < newl.size(); j++) {
				for (int l = 0; l < fullCSVlist.size(); l++) {
					if (newl.equals(fullCSVlist.get(l).name)) {
						chosenitems.add(fullCSVlist.get(l));
					}

				}
			}
	skillAdapter.getFilter().filter(skill);
	RecyclerView recyclerView = findViewById(R.id.recyclerv_view);
		// The filtered list goes into a new adapter. The static selectedPosition still refers to
		// positions from the earlier list.
		recyclerView.setAdapter(new ItemAdapter(newl, this));

		recyclerView.setLayoutManager(new LinearLayoutManager(this));

}
	private void loadItems() throws IOException {
		Log.d("Make it gooo", "initRecyclerView: init recyclerview.");
		// Both static lists are emptied before reading, so the grouping below starts from nothing.
		csvRows.clear();
		items.clear();

		AssetManager am = this.getAssets();
		InputStream is = am.open("ffxdata.csv");
		InputStreamReader isr = new InputStreamReader(is);

		CSVReader cr = new CSVReader(isr);
		String[] csvlines;

		//FullCSV in an arraylist of skills
		while ((csvlines =cr.readNext()) != null) {
			Log.d("fullCSVlist", csvlines[0]);
			csvRows.add(csvlines);
		}
		cr.close();

		// Groups consecutive rows that share the first-column id. For rows with ids 1,1,2: both
		// rows with id 1 fill one entry, and the row with id 2 appends that entry and starts a new
		// one. Every first column must parse as an int, or Integer.valueOf throws. A row whose
		// third column starts with "aaaa" sets the name and description. Any other row adds its
		// third column to firstItems and its fourth column to secondItems, which keeps the two
		// lists index-aligned.
		MixEntry fullCSVitem = new MixEntry();
		int ID=1;
		for (int l = 0; l < MainActivity.csvRows.size(); l++) {
			// Reads column 1 of every row, so each row needs at least two columns. Rows that are
			// not headers need four.
			Log.d("Rikkuitms ", csvRows.get(l)[1]);
			if (ID == Integer.valueOf(csvRows.get(l)[0])) {
				if (csvRows.get(l)[2].startsWith("aaaa")) {
					fullCSVitem.name = csvRows.get(l)[1];
					fullCSVitem.description = csvRows.get(l)[2];
				} else {
					fullCSVitem.firstItems.add(csvRows.get(l)[2]);
					fullCSVitem.secondItems.add(csvRows.get(l)[3]);
				}
			} else {
				items.add(fullCSVitem);
				ID = Integer.valueOf(csvRows.get(l)[0]);
				fullCSVitem = new MixEntry();
				if (csvRows.get(l)[2].startsWith("aaaa")) {
					fullCSVitem.name = csvRows.get(l)[1];
					fullCSVitem.description = csvRows.get(l)[2];
				} else {
					fullCSVitem.firstItems.add(csvRows.get(l)[2]);
					fullCSVitem.secondItems.add(csvRows.get(l)[3]);
				}
			}

		}

		// The last group is added here because no later change of id triggers its add inside the
		// loop.
		items.add(fullCSVitem);

		SearchView searchView = findViewById(R.id.searchView);
		searchView.setQueryHint("Search Item");


		for (int i = 0; i < items.size(); i++) {

			Log.d(String.valueOf(i) + " Skillset ", items.get(i).name + "/n" + items.get(i).firstItems.toString() + "  " + items.get(i).secondItems.toString()+ "/n/n"+ items.get(i).description);
			skillNames.add(items.get(i).name);
		}
		// items has at least one entry at this point, because of the add after the loop, so get(0)
		// does not throw even for an empty file.
		ArrayList<String> items2= items.get(0).secondItems;
		for( int i = 0; i<items2.size(); i++) {
			Log.d("item2 ", items2.get(i));
		}

		skillAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, skillNames);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves the submit action to SearchView's default handling.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				RecyclerView recyclerView;
				//if text is empty, show list of all skills
				if (newText.isEmpty()) {
					skillAdapter.getFilter().filter(newText);
					recyclerView = findViewById(R.id.recyclerv_view);
					recyclerView.setAdapter(new ItemAdapter(items, MainActivity.this));

					recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));

				}
				//else return filterd List
				else{
				ArrayList<MixEntry> newl = new ArrayList<MixEntry>();
				newl.clear();
				for (int i =0; i < items.size(); i++) {
					// Matches when any firstItems value starts with the query, ignoring case. For
					// example, "ab" matches "Abc".
					for (int j = 0; j < items.get(i).firstItems.size(); j++) {
						// An entry is added once, at its first matching first item.
						if (items.get(i).firstItems.get(j).toUpperCase().startsWith(newText.toUpperCase())) {
							newl.add(items.get(i));
							break;
						}
					}
				}
				ArrayList<String> intemList = new ArrayList<>();
				ArrayList<MixEntry> fullCSVlist = items;
				MixEntry fullCSVitem = new MixEntry();
				ArrayList<MixEntry> chosenitems = new ArrayList<>();
				for (int j = 0; j < newl.size(); j++) {
					for (int l = 0; l < fullCSVlist.size(); l++) {
						if (newl.equals(fullCSVlist.get(l).name)) {
							chosenitems.add(fullCSVlist.get(l));
						}

					}
				}
				skillAdapter.getFilter().filter(newText);
				recyclerView = findViewById(R.id.recyclerv_view);
				recyclerView.setAdapter(new ItemAdapter(newl, MainActivity.this));

				recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
			}
				// Returning false leaves SearchView's own handling of the text change to run as
				// well.
				return false;
		}
		});

		Log.d("MainActivity", "initRecyclerView: init recyclerview.");
		// Shows the full list once loading finishes, before any search text is typed.
		RecyclerView recyclerView = findViewById(R.id.recyclerv_view);
		recyclerView.setAdapter(new ItemAdapter(items, MainActivity.this));

		recyclerView.setLayoutManager(new LinearLayoutManager(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// Shows a toast, then opens the corrections page in a viewer chosen by ACTION_VIEW.
		if (id == R.id.corrections) {
			String urlKeyword ="https://ffx-mixing.example/corrections";
			Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlKeyword));
			Toast.makeText(this, "Corrections", Toast.LENGTH_LONG).show();
			startActivity(urlIntent);
			return true;
		}
		// Shows only a toast. The share intent is built in shareapp.
		if (id == R.id.share) {
			Toast.makeText(this, "Share", Toast.LENGTH_LONG).show();
			return true;
		}
		else if(id ==R.id.fire) {
			// The filter branches show their result and then fall through to the super call below
			// without returning true.
			filterItems("fire");
			Toast.makeText(this, "Fire!", Toast.LENGTH_LONG).show();
		}
		else if(id ==R.id.ice) {
			filterItems("ice");
			Toast.makeText(this, "Ice!", Toast.LENGTH_LONG).show();
		}
		else if(id ==R.id.electric) {
			filterItems("light");
			Toast.makeText(this, "Electric!", Toast.LENGTH_LONG).show();
		}
		else if(id ==R.id.nonelemental) {
			filterItems("!= ele");
			Toast.makeText(this, "Nonelemental!", Toast.LENGTH_LONG).show();
		}
		else if(id ==R.id.recovery) {
			filterItems("rcv");
		}
		else if(id ==R.id.enchant) {
			filterItems("enchant");
		}
		else if(id ==R.id.water) {
			filterItems("water");
		}
		return super.onOptionsItemSelected(item);
	}

//Reload interstitial when app is resumed
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("Resume: ", "OnResume");
		// Shows the interstitial loaded earlier, then requests a new one for the next resume.
		interstitialAd.show();
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest2);
	}
//This is from the menu item, share this app with friends

	public void shareapp(MenuItem item) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "FFX-Mix");
			String shareMessage= "\nLet me recommend you this application\n\n";
			shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.melnevan" +"\n\n";
			intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(Intent.createChooser(intent, "choose one"));
		} catch(Exception e) {
		}
	}
}
