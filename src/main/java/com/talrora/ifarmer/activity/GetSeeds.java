/*
 * Lists seed dealers for one category and state from the Firebase Realtime Database and lets the
 * user call or text each dealer. onCreate forces English, builds the path
 * "dealers/category/<category>/<state>" from static DataManager fields and keeps that location
 * synced. onStart builds a FirebaseRecyclerAdapter on the reference and starts listening, and
 * onStop stops it, so the list follows live database changes only while the screen is visible.
 * Each card shows the dealer's name and number, and its call and message icons open the dialer or
 * a messaging app with that number. DealersViewHolder finds the icons only inside setMobilenumber,
 * so that call must come before the listeners are attached.
 */
package com.talrora.ifarmer.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.R;
import com.talrora.ifarmer.model.DealersModel;

import java.util.Locale;

public class GetSeeds extends AppCompatActivity {
    public String title;
    /**
     * category_name and stname form the database path; title is used only for the action bar
     * header.
     */
    public String category_name;
    public String stname;
    FirebaseDatabase database;
    DatabaseReference myRef;
    ActionBar actionbar;
    Intent intent;
    RecyclerView iv_recyclerview;
    private ProgressBar progressBar;
    /**
     * Shared by both icon listeners and overwritten with the number of whichever card was tapped
     * last.
     */
    String getmobile;
    /**
     * Created again on every onStart and paired with stopListening in onStop.
     */
    FirebaseRecyclerAdapter<DealersModel, DealersViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {//Called when the activity is starting.
        super.onCreate(savedInstanceState);
        //Language
        Locale mylocale = new Locale("en");
        Locale.setDefault(mylocale);
        Configuration config = new Configuration();
        config.locale = mylocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_seed);
        category_name = DataManager.CATEGORY;
        title = DataManager.TITLE;
        stname = DataManager.STATE;
        // For example, category "Vegetables" and state "S" give "Vegetables/S", so the reference
        // below points at "dealers/category/Vegetables/S".
        String allpath = category_name + "/" + stname;
        // The header uses the display title rather than the category key, for example "T/S" for
        // title "T" and state "S".
        String headpath = title + "/" + stname;
        //Check SupportActionBar is not null then go inside
        if (getSupportActionBar() != null){
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(headpath);
        }
        progressBar  = (ProgressBar) findViewById(R.id.id_progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        iv_recyclerview = (RecyclerView) findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //Firebase Database
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("dealers/category/"+allpath);
        // keepSynced(true) makes the Firebase client keep a local copy of this location up to date
        // even with no active listener, so rows can appear from the cache.
        myRef.keepSynced(true);
    }
/*
OnStart Code
 */
    @Override
    public void onStart() {
        super.onStart();
        // The query is the whole reference; each child under it becomes one row deserialized into
        // DealersModel.
        FirebaseRecyclerOptions<DealersModel> options =
                new FirebaseRecyclerOptions.Builder<DealersModel>()
                        .setQuery(myRef, DealersModel.class)
                        .build();
        adapter = new FirebaseRecyclerAdapter<DealersModel, DealersViewHolder>(options) {
            @Override
            @NonNull
            public DealersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                // attachToRoot is false because the RecyclerView adds the row view to the parent
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_dealers, parent, false);
                return new DealersViewHolder(view);

            }

            @Override
            protected void onBindViewHolder(@NonNull DealersViewHolder holder, int position, @NonNull  DealersModel model) {

                // setMobilenumber, next, also looks up iv_call and iv_message, which the listeners
                // below need; the order of these calls matters.
                holder.setDealer(model.getDealer());
                 // String.valueOf turns a numeric value into its decimal text, and a null into
                 // "null".
                 holder.setMobilenumber(String.valueOf(model.getMobilenumber()));

                holder.iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is read again at click time from the model bound to this
                        // card; ACTION_DIAL only fills in the dialer and does not place the call.
                        getmobile = String.valueOf(model.getMobilenumber());
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+getmobile));
                        startActivity(intent);
                    }
                });
                holder.iv_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getmobile = String.valueOf(model.getMobilenumber());
                        try {
                            // ACTION_SENDTO with an "smsto:" URI is aimed at messaging apps, and
                            // the sms_body extra pre-fills the message text.
                            Uri smsUri = Uri.parse("smsto:"+getmobile);
                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                            sendIntent.putExtra("sms_body", "Welcome to ifarmer App - ");
                            startActivity(sendIntent);
                        } catch (Exception e) {
                            Toast.makeText(GetSeeds.this, "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    }
                });
            }
        };

        // Listening starts before the adapter is attached, so database events begin flowing into
        // it straight away.
        adapter.startListening();
        iv_recyclerview.setAdapter(adapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter stops following the database; the next onStart builds and starts a new one.
        adapter.stopListening();
    }
    /*
    Handle the home button of the action bar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /*
    Keyboard Navigation Backbutton
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed, and returning true consumes the event so the
        // default handling does not run as well.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /*
    Holds the views of a dealer card
     */
    public static class DealersViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card's root view, kept so the setters can find child views inside it.
         */
        View v_dealers;
        /**
         * These stay null until setMobilenumber runs for this holder.
         */
        TextView iv_call,iv_message;


        public DealersViewHolder(View Itemview) {
            super(Itemview);
            v_dealers = Itemview;
        }
        public void setDealer(String dealer){
            // The child view is looked up again on every bind.
            TextView txv_dealer = v_dealers.findViewById(R.id.id_dlname);
            txv_dealer.setText(dealer);
        }
        public void setMobilenumber(String mobilenumber){
            iv_call = v_dealers.findViewById(R.id.id_call);
            iv_message = v_dealers.findViewById(R.id.id_message);
          TextView  txv_mobile = v_dealers.findViewById(R.id.id_dlmobile);
          txv_mobile.setText(mobilenumber);
        }

    }
}
