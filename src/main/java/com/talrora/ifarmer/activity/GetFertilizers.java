/*
 * Lists the dealers stored in the Firebase Realtime Database for one category, state and district,
 * and lets the user dial or text each one. onCreate reads the selection from static fields of
 * DataManager, builds the database path from it and points myRef there. onStart then builds a
 * FirebaseRecyclerAdapter over myRef, starts it and attaches it to the list, and onStop stops it.
 * Each bound card wires its call and message buttons to the number from its own model object.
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
import com.talrora.ifarmer.model.FertilizersModel;

import java.util.Locale;

public class GetFertilizers extends AppCompatActivity {
    ActionBar  actionbar;
    /**
     * Copied from DataManager in onCreate; stname and dstname become the last two segments of the
     * database path.
     */
    public  String category_name, title, stname, dstname;
    Intent intent;
    DatabaseReference myRef;
    private ProgressBar progressBar;
    RecyclerView iv_recyclerview;
    FirebaseDatabase database;
    /**
     * Rewritten by each call or message tap just before it is used, so it carries nothing from one
     * tap to the next.
     */
    String getmobile;
    /**
     * A new instance is built on every onStart; onStop relies on onStart having run so that this
     * is not null.
     */
    FirebaseRecyclerAdapter<FertilizersModel, FertilizersViewHolder> firebaseRecyclerAdapter;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen always uses English
        //Set Locale langiage
        Locale localeSet = new Locale("en");
        // Locale.setDefault changes the default for the whole process, so Locale.getDefault()
        // returns English for code that runs afterwards until something sets it again.
        Locale.setDefault(localeSet);
        Configuration config = new Configuration();
        config.locale = localeSet;
        // This runs before setContentView so the layout inflates with English strings; text that
        // is already inflated would not change.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_seed);


        // Earlier screens must fill these static fields before this one starts; a null value turns
        // into the text "null" in the path and the title.
        category_name=DataManager.CATEGORY;
        title=DataManager.TITLE;
        stname=DataManager.STATE;
        dstname=DataManager.DISTRICT;


        // For example, category X, state Goa and district D give X/Goa/D, which is read below as
        // dealers/category/X/Goa/D.
        String path =  category_name + "/" + stname + "/"+dstname;
        String title_msg=  title + "/" + stname + "/"+dstname;

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(title_msg);
        }
        progressBar = findViewById(R.id.id_progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        iv_recyclerview = findViewById(R.id.id_recyclerview);
        iv_recyclerview.setHasFixedSize(true);
        iv_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        database = FirebaseDatabase.getInstance();
        myRef=database.getReference("dealers/category/"+path);
        // With keepSynced the client keeps this location's data in its local cache even while no
        // adapter is listening.
        myRef.keepSynced(true);

}

    public void onStart() {
        super.onStart();
        // The adapter shows one card per child node under myRef, and each child is deserialized
        // into a FertilizersModel.
        FirebaseRecyclerOptions<FertilizersModel> options
                = new FirebaseRecyclerOptions.Builder<FertilizersModel>()
                .setQuery(myRef, FertilizersModel.class)
                .build();
        firebaseRecyclerAdapter
                = new FirebaseRecyclerAdapter<FertilizersModel, FertilizersViewHolder>(options) {
            @NonNull
            @Override
            public FertilizersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_dealers, parent, false);
                return new GetFertilizers.FertilizersViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull final FertilizersViewHolder holder, final int position,
                                            @NonNull final FertilizersModel model) {
                holder.setAgency_name(model.getAgency_name());
                // setMobilenumber also looks up iv_call and iv_message, so it must run before the
                // listeners below are set or those fields are still null on a fresh holder.
                holder.setMobilenumber(String.valueOf(model.getMobilenumber()));
                // The listener captures this bind's model, so after a holder is recycled its
                // button uses the number of the row it now shows.
                holder.iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getmobile=String.valueOf(model.getMobilenumber());
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + getmobile));
                        startActivity(intent);
                    }
                });
                holder.iv_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getmobile=String.valueOf(model.getMobilenumber());
                        // If no app handles the smsto URI, startActivity throws, and the catch
                        // shows a toast instead of letting the screen crash.
                        try{
                            Uri sms_uri = Uri.parse( "smsto:"+getmobile);
                            Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                            // sms_body pre-fills the message text in apps that read this extra.
                            sms_intent.putExtra( "sms_body", "Welcome to ifarmer App - ");
                            startActivity( sms_intent );

                        }catch (Exception e)
                        {
                            Toast.makeText(GetFertilizers.this ,"SMS faild, please try again later!", Toast.LENGTH_LONG).show();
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
    /**
     * The name and mobile TextViews are looked up again on every bind; the call and message views
     * are stored only when setMobilenumber runs.
     */
    public static class FertilizersViewHolder extends RecyclerView.ViewHolder {
        View v_dealers;
        TextView iv_call;
        TextView iv_message;

        public FertilizersViewHolder(View itemView) {
            super(itemView);
            v_dealers = itemView;
        }

        public void setAgency_name(String agency_name) {
            TextView name = v_dealers.findViewById(R.id.id_dlname);
            name.setText(agency_name);
        }
        public void setMobilenumber(String mobilenumber) {
            iv_call=v_dealers.findViewById(R.id.id_call);
            iv_message=v_dealers.findViewById(R.id.id_message);
            TextView name = v_dealers.findViewById(R.id.id_dlmobile);
            name.setText(mobilenumber);
        }
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow takes the same path as the back key.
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
        // The back key is consumed here and sent to onBackPressed, which finishes the screen
        // through the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
