/*
 * Lists the dealers stored in the Firebase Realtime Database for one category and state, and lets
 * the user dial or text each one. Unlike GetFertilizers, the path stops at the state: onCreate
 * builds it from DataManager.CATEGORY and DataManager.STATE and points myRef there. onStart
 * creates and starts a FirebaseRecyclerAdapter over myRef and attaches it to the list, and onStop
 * stops it. Each bound card wires its call and message buttons to its own model's number.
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
import com.talrora.ifarmer.model.MachineriesModel;

import java.util.Locale;

public class GetMachineries extends AppCompatActivity {
    ActionBar  actionbar;
    /**
     * Copied from DataManager; no district is read, so this list covers a whole state.
     */
    public  String category_name, title, stname;
    Intent intent;
    DatabaseReference myRef;
    private ProgressBar progressBar;
    RecyclerView iv_recyclerview;
    FirebaseDatabase database;
    /**
     * Rewritten by each tap just before it is used.
     */
    String getmobile;
    /**
     * A new instance is built on every onStart; onStop needs onStart to have run first or this is
     * null.
     */
    FirebaseRecyclerAdapter<MachineriesModel, MachineriesViewHolder> firebaseRecyclerAdapter;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen always uses English
        //Set Locale langiage
        Locale localeSet = new Locale("en");
        // Sets the process-wide default locale to English, so later Locale.getDefault() calls see
        // English until another screen changes it.
        Locale.setDefault(localeSet);
        Configuration config = new Configuration();
        config.locale = localeSet;
        // This runs before setContentView so inflated text comes from English resources.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_seed);


        // Earlier screens must fill these fields; a null value turns into the text "null" in the
        // path and the title.
        category_name=DataManager.CATEGORY;
        title=DataManager.TITLE;
        stname=DataManager.STATE;


        // For example, category X and state Punjab give dealers/category/X/Punjab below.
        String path =  category_name + "/" + stname ;
        String title_msg=  title + "/" + stname;

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(title_msg);
        }
        progressBar = findViewById(R.id.id_progressBar);
        // Tints the indeterminate spinner with the app's primary colour through a SRC_IN filter.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        iv_recyclerview = findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        database = FirebaseDatabase.getInstance();
        myRef=database.getReference("dealers/category/"+path);
        // The client keeps this location's data in its local cache even while no adapter is
        // listening.
        myRef.keepSynced(true);

    }

    public void onStart() {
        super.onStart();
        // The adapter shows one card per child node of myRef, and each child is deserialized into
        // a MachineriesModel.
        FirebaseRecyclerOptions<MachineriesModel> options
                = new FirebaseRecyclerOptions.Builder<MachineriesModel>()
                .setQuery(myRef, MachineriesModel.class)
                .build();
        firebaseRecyclerAdapter
                = new FirebaseRecyclerAdapter<MachineriesModel, MachineriesViewHolder>(options) {
            @NonNull
            @Override
            public MachineriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_dealers, parent, false);
                return new MachineriesViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull final MachineriesViewHolder holder, final int position,
                                            @NonNull final MachineriesModel model) {
                holder.setDealer(model.getDealer());
                // getMobilenumber is passed straight in, so it must yield a String. This call also
                // finds iv_call and iv_message, which the next lines need to be non-null.
                holder.setMobilenumber(model.getMobilenumber());
                // The click handlers capture this bind's model, so a recycled card uses the number
                // of the row it now shows.
                holder.iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getmobile=String.valueOf(model.getMobilenumber());
                        // Opens the dialer with the number filled in; the call itself is not
                        // placed.
                        intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + getmobile));
                        startActivity(intent);
                    }
                });
                holder.iv_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getmobile=String.valueOf(model.getMobilenumber());
                        // When no app handles smsto, startActivity throws and the user sees a
                        // toast instead of a crash.
                        try{
                            Uri sms_uri = Uri.parse( "smsto:"+getmobile);
                            Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                            sms_intent.putExtra( "sms_body", "Welcome to ifarmer App - ");
                            startActivity( sms_intent );

                        }catch (Exception e)
                        {
                            Toast.makeText(GetMachineries.this ,"SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        firebaseRecyclerAdapter.startListening();
        iv_recyclerview.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter stops following the database; the next onStart builds and starts a new one.
        firebaseRecyclerAdapter.stopListening();
    }
    public static class MachineriesViewHolder extends RecyclerView.ViewHolder {
        View v_dealers;
        TextView iv_call;
        TextView iv_message;
        /**
         * Stores only the card root; the child views are found again on each bind.
         */
        public MachineriesViewHolder(View itemView) {
            super(itemView);
            v_dealers = itemView;
        }

        public void setDealer(String dealer) {
            TextView name = v_dealers.findViewById(R.id.id_dlname);
            name.setText(dealer);
        }
        public void setMobilenumber(String mobilenumber) {
            iv_call=v_dealers.findViewById(R.id.id_call);
            iv_message=v_dealers.findViewById(R.id.id_message);
            TextView name = v_dealers.findViewById(R.id.id_dlmobile);
            name.setText(mobilenumber);
        }
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same handling as the back key.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();  // Always call the superclass method first
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and finishes the screen through onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
