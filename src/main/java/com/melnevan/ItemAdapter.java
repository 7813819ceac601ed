/*
 * Binds each MixEntry to a card in a RecyclerView. Two spinners are filled from the entry's
 * firstItems and secondItems, with each string trimmed. Picking a value in the first spinner
 * copies the second spinner's value at the same index into a text view. Tapping a card switches
 * that spinner and text between visible and gone, and hides them on the card tapped before it. The
 * last tapped card is tracked in selectedView and in the static selectedPosition. The ending of
 * the entry name picks the card's icon, background and text colours.
 */
package com.melnevan;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    /**
     * Card view that was tapped last. A later tap on a different card reads it to hide that card's
     * spinner and text.
     */
    private View selectedView;
    /**
     * The constructor stores the caller's list reference and does not copy it, so MainActivity's
     * static items list can be passed in directly.
     */
    private ArrayList<MixEntry> items;
    private Context context;
    /**
     * Static, so every ItemAdapter instance shares one value, including the new adapters that
     * searches and filters create. -1 means no card has been tapped yet.
     */
    static int selectedPosition = -1;

    public ItemAdapter(ArrayList<MixEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutlistitem, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        Log.d("RecyclerViewAdapter", "onBindViewHolder: called.");

        // Any exception while the spinners are filled is caught and ignored, and binding goes on
        // with the listeners and styling below.
        try {
            List<String> newlist = new ArrayList<String>(items.get(position).firstItems);
            Log.d("newlist ", newlist.toString());
            final List<String> newl = new ArrayList<String>();
            // Removes leading and trailing spaces from each CSV cell, so " Abc " shows in the
            // spinner as "Abc".
            for (String items : newlist) newl.add(items.trim());
            // The first spinner uses the app's spinner_layout row. The second spinner uses the
            // platform simple_spinner_item.
            ArrayAdapter<String> adaptor = new ArrayAdapter<String>(context, R.layout.spinner_layout, newl);
            holder.firstSpinner.setAdapter(adaptor);

        List<String> secondSpinnerlist = new ArrayList<String>(items.get(position).secondItems);
        Log.d("newlist ", newl.toString());

        final List<String> secondletter = new ArrayList<String>();
        for (String items : secondSpinnerlist) secondletter.add(items.trim());

            ArrayAdapter<String> adaptor2 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, secondletter);
            holder.secondSpinner.setAdapter(adaptor2);}
        catch (Exception e){
        }

        // Setting the listener on every bind replaces the one left by the holder's earlier
        // binding.
        holder.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text2 = parent.getItemAtPosition(position).toString();
                Spinner spinner = holder.secondSpinner;

                // Reads the second spinner by the index chosen in the first spinner. loadItems
                // adds one firstItems value and one secondItems value per CSV row, so the two
                // lists line up. For example, choosing index 2 shows secondItems[2].
                String secondItemname = spinner.getItemAtPosition(position).toString();
                holder.secondText.setText(secondItemname);
                Log.d("Spinner:", text2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The captured position is the one from this bind, and it is compared with the shared
        // selectedPosition to decide which card to collapse.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A failure while hiding views on the earlier card is ignored, and the new
                // selection is still recorded below.
                try {
                    if (selectedPosition == position) {
                        Log.d("Position1isthesame", "worrrrked");
                    } else if (selectedPosition != -1) {
                        // item1 is the first spinner and Item2txt is the paired text view, the
                        // same views this card toggles.
                        selectedView.findViewById(R.id.item1).setVisibility(View.GONE);
                        selectedView.findViewById(R.id.Item2txt).setVisibility(View.GONE);
                    } else Log.d("LOOKSlikeFIRSTsel", "Good its working");
                } catch (Exception e){

                }
                // Records the tap before toggling, so the next tap on another card can collapse
                // this one.
                selectedPosition = position;
                selectedView = view;


                // Toggles on the spinner's visibility alone. A first tap on a card shows both
                // views, and a second tap on the same card hides both.
                if (view.findViewById(R.id.item1).getVisibility() == view.VISIBLE) {
                    view.findViewById(R.id.item1).setVisibility(View.GONE);
                    selectedView.findViewById(R.id.Item2txt).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.item1).setVisibility(view.VISIBLE);
                    view.findViewById(R.id.Item2txt).setVisibility(view.VISIBLE);
                }


            }
        });

//To make the skill name shorter
       holder.skillName.setText(items.get(position).name.replaceFirst(" -.*",""));
        // Strips every "aaaa" from the description. loadItems picks as headers the rows whose
        // third column starts with that text.
        holder.descriptionText.setText(items.get(position).description.replace("aaaa",""));
        // Suffixes are compared in upper case, so a name ending in "Ele", "ELE" or "ele" all
        // match. The branches are tried in order and only the first match applies.
        if (items.get(position).name.toUpperCase().endsWith("ele".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.nonele);
            holder.cardView.setBackgroundResource(R.drawable.darkness3color);
            // Text is white on this branch's background. It is the only branch that also sets
            // secondText's colour.
            holder.skillName.setTextColor(Color.rgb(255,255,255));
            holder.descriptionText.setTextColor(Color.rgb(255,255,255));
            holder.secondText.setTextColor(Color.rgb(255,255,255));
            holder.descriptionText.setTextColor(Color.rgb(255,255,255));
        }
        else if (items.get(position).name.toUpperCase().endsWith("fire".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.fire);
            holder.cardView.setBackgroundResource(R.drawable.fire3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }
        else if (items.get(position).name.toUpperCase().endsWith("ice".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.ice);
            holder.cardView.setBackgroundResource(R.drawable.ice3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }
        else if (items.get(position).name.toUpperCase().endsWith("Enchant".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.enchant);
            holder.cardView.setBackgroundResource(R.drawable.grad3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }
        else if (items.get(position).name.toUpperCase().endsWith("RCV".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.heal);
            holder.cardView.setBackgroundResource(R.drawable.recovery3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }
        else if (items.get(position).name.toUpperCase().endsWith("Light".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.light);
            holder.cardView.setBackgroundResource(R.drawable.electric3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }
        else if (items.get(position).name.toUpperCase().endsWith("water".toUpperCase())) {
            holder.iconView.setImageResource(R.drawable.water);
            holder.cardView.setBackgroundResource(R.drawable.support3color);
            holder.skillName.setTextColor(Color.rgb(0,0,0));
            holder.descriptionText.setTextColor(Color.rgb(0,0,0));
        }


    }

    /**
     * Looks up each child view once when the row is inflated, so later binds reuse the references
     * instead of searching the layout again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView skillName;
        TextView descriptionText;
        CardView cardView;
        ImageView iconView;
        Spinner firstSpinner;
        RelativeLayout parentLayout;
        Spinner secondSpinner;
        TextView secondText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            skillName = itemView.findViewById(R.id.skill);
            descriptionText = itemView.findViewById(R.id.Description);
            cardView = itemView.findViewById(R.id.cardview);
            // The spinner's id, item1, is the id the click handler toggles and reads to decide
            // visibility.
            firstSpinner = itemView.findViewById(R.id.item1);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            secondSpinner = itemView.findViewById(R.id.Item2);
            // Item2txt shows the second spinner's value and is toggled together with item1.
            secondText = itemView.findViewById(R.id.Item2txt);
            iconView= itemView.findViewById(R.id.imageView);
        }
    }
}
