/*
 * Shows a live list of dealers for one category, state and district, read from a Firebase Realtime
 * Database path, and lets the user dial or text each dealer. onCreate applies the saved language,
 * copies the selection from DataManager's static fields and builds the database reference. onStart
 * wraps that reference in a FirebaseRecyclerAdapter and starts it, and onStop stops it, so myRef
 * must be set in onCreate before onStart runs. Each row's call and message buttons build Intents
 * from the bound model's mobile number, and both the up arrow and the hardware back key go through
 * onBackPressed.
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

import java.util.HashMap;
import java.util.Locale;

public class GetDealers extends AppCompatActivity {

    ActionBar actionbar;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Copied from DataManager's static fields in onCreate; earlier screens fill them, for example
     * GetFerti writes DataManager.DISTRICT when a district is tapped.
     */
    public String category_name;
    public String stname;
    public String dstname;
    public String title;
    /**
     * Shared by both row buttons and overwritten on each click, so it holds the number of the last
     * row tapped.
     */
    String getmobile;
    Intent intent;

    private ProgressBar progressBar;

    RecyclerView iv_recyclerview;
    /**
     * Rebuilt on every onStart and stopped in onStop.
     */
    FirebaseRecyclerAdapter<DealersModel, DealersViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set and the resource configuration updated before setContentView, so the
        // inflated layout and later string lookups use the saved language. A null language from
        // get_lang would make the Locale constructor throw.
        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String,String> lange = dataManager.get_lang();
        String language = lange.get(DataManager.LANG);
        Locale mLocale = new Locale(language);
        Locale.setDefault(mLocale);
        Configuration mConfiguration = new Configuration();
        mConfiguration.locale = mLocale;
        getBaseContext().getResources().updateConfiguration(mConfiguration,getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_seed);

        category_name = DataManager.CATEGORY;
        title = DataManager.TITLE;
        stname = DataManager.STATE;
        dstname = DataManager.DISTRICT;

        // category_name builds the database path, while title is only shown in the action bar.
        // With category "Irrigation System", state "Kerala" and district "Idukki", the path
        // becomes dealers/category/Irrigation System/Kerala/Idukki. A null field is joined in as
        // the text "null".
        String dealer = category_name+"/"+stname+"/"+dstname;
        // Display text only: title takes the place of category_name, so with title "Irrigation",
        // state "Kerala" and district "Idukki" the action bar reads Irrigation/Kerala/Idukki.
        String dealers = title+"/"+stname+"/"+dstname;

        // getSupportActionBar is null when the theme has no action bar; in that case no title or
        // up arrow is set.
        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(dealers);
        }

        progressBar = findViewById(R.id.id_progressBar);
        // SRC_IN keeps the spinner's shape and replaces its colour with the primary colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(GetDealers.this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        iv_recyclerview = findViewById(R.id.id_recyclerview);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip re-measuring itself.
        iv_recyclerview.setHasFixedSize(true);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("dealers/category/"+dealer);
        // keepSynced keeps this location cached and updated locally even while no adapter is
        // listening. Reopening the screen can then show rows without waiting for a new download.
        myRef.keepSynced(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each child under myRef becomes one DealersModel and one row, and the adapter updates
        // rows as children are added, changed or removed.
        FirebaseRecyclerOptions<DealersModel> options = new FirebaseRecyclerOptions.Builder<DealersModel>()
                .setQuery(myRef,DealersModel.class)
                .build();

        adapter = new FirebaseRecyclerAdapter<DealersModel, DealersViewHolder>(options) {
            @Override
            @NonNull
            public GetDealers.DealersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_dealers,parent,false);
                return new DealersViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull GetDealers.DealersViewHolder holder, int position, @NonNull final DealersModel model) {
                // setMobilenumber must run before the click listeners are attached. It is the step
                // that looks up iv_call and iv_message, which are null on a new holder until then.
                holder.setDealer(model.getDealer());
                holder.setMobilenumber(String.valueOf(model.getMobilenumber()));

                holder.iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getmobile = String.valueOf(model.getMobilenumber());
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call, so no call permission is needed.
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+getmobile));
                        startActivity(intent);
                    }
                });

                holder.iv_message.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        getmobile = String.valueOf(model.getMobilenumber());
                        try {
                            // ACTION_SENDTO with an smsto: URI targets messaging apps, with
                            // sms_body as the prefilled text. If startActivity throws, for example
                            // when no app can handle it, the toast is shown instead of the screen
                            // closing on an error.
                            Uri uri = Uri.parse("smsto:"+getmobile);
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra("sms_body", "Welcome to ifarmer App - ");
                            startActivity(intent);
                        }catch (Exception e){
                            Toast.makeText(GetDealers.this, "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Listening starts before the adapter is attached, and rows appear once the first database
        // snapshot arrives.
        adapter.startListening();
        iv_recyclerview.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter stops following the database; the next onStart builds and starts a new one.
        adapter.stopListening();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow in the action bar behaves like the back key.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and returns true, which marks the event as
        // handled so the default key handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the inflated card_dealers view and looks up child views by id on each bind instead of
     * caching them in the constructor.
     */
    public static class DealersViewHolder extends RecyclerView.ViewHolder{

        View v_dealers;
        TextView iv_call, iv_message;

        public DealersViewHolder(@NonNull View itemView) {
            super(itemView);
            v_dealers = itemView;
        }

        public void setDealer(String dealer){
            TextView textView = v_dealers.findViewById(R.id.id_dlname);
            textView.setText(dealer);
        }

        public void setMobilenumber(String number){
            iv_call = v_dealers.findViewById(R.id.id_call);
            iv_message = v_dealers.findViewById(R.id.id_message);
            TextView textView = v_dealers.findViewById(R.id.id_dlmobile);
            textView.setText(number);
        }

    }
}
