/*
 * Lists the want posts stored under ifarmers/Want in the Firebase Realtime Database as a
 * two-column grid of cards, with a button that opens the posting form and a small web banner.
 * onCreate sets the locale, the views and the database reference. onStart builds a
 * FirebaseRecyclerAdapter over that reference and starts it listening, and onStop stops it, so the
 * list follows live database changes only while the screen is visible. Each bound card shows a
 * post's user, photo, commodity and quantity. Tapping a card passes that post's fields as string
 * extras to WantDetailActivity.
 */
package com.talrora.ifarmer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.R;
import com.talrora.ifarmer.model.WantModel;
import com.squareup.picasso.Picasso;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class WantActivity extends AppCompatActivity {

    private RecyclerView iv_rvwant;
    GridLayoutManager sellLayoutManager;

    FirebaseDatabase database;
    DatabaseReference myRef;
    FirebaseRecyclerAdapter<WantModel, SellViewHolder> adapter;


    /**
     * Scratch copies of the tapped post's fields. The card click handler fills them just before it
     * builds the detail intent.
     */
    String in_dpname,in_dppic,in_comname,in_quantity,in_mobile,image_url;

    Intent imageurl;
    FloatingActionButton fab_post;

    ActionBar actionbar;

    public  String Small_URL="http://adhost.example/banners/wantad.html";
    WebView wv_small=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);

        // The saved language is applied before setContentView, so the layout and the toolbar title
        // use it.
        Locale locale = new Locale(data);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_want);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_want));
        }

        /*Layout Manager*/
        sellLayoutManager = new GridLayoutManager(this, 2);

        /*Recycler View*/
        iv_rvwant = (RecyclerView)findViewById(R.id.id_rvwant);
        if (iv_rvwant != null) {
            // setHasFixedSize(true) tells the RecyclerView that changes to its items do not change
            // its own size, so it can skip a full relayout when the data changes.
            iv_rvwant.setHasFixedSize(true);
            iv_rvwant.setLayoutManager(sellLayoutManager);
        }

        /*Database reference*/
        database = FirebaseDatabase.getInstance();
        fab_post = (FloatingActionButton)findViewById(R.id.fab);

        fab_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WantActivity.this,WantPostActivity.class);
                startActivity(intent);

            }
        });

        // This is the same path WantPostActivity pushes to, so posts created there appear in this
        // list.
        myRef = database.getReference().child("ifarmers/Want");
        // keepSynced(true) keeps the local copy of this node up to date even while no listener is
        // attached, so the list can fill from the local cache when onStart runs again.
        myRef.keepSynced(true);


        wv_small = (WebView)findViewById(R.id.id_smallbanner);
        wv_small.clearCache(true);
        wv_small.clearHistory();

        wv_small.loadUrl(Small_URL);
        wv_small.getSettings().setLoadsImagesAutomatically(true);
        wv_small.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_small.getSettings().setJavaScriptEnabled(true);

    }


    @Override
    protected void onStart() {
        super.onStart();


        // The query is the whole node, with no ordering or limit. Every child under ifarmers/Want
        // becomes one card, in the database's default key order.
        FirebaseRecyclerOptions<WantModel> options =
                new FirebaseRecyclerOptions.Builder<WantModel>()
                        .setQuery(myRef, WantModel.class)
                        .build();

        // A new adapter is built on every onStart. It depends on myRef, which onCreate sets, and
        // it replaces the adapter that onStop stopped.
        adapter =
                new FirebaseRecyclerAdapter<WantModel, SellViewHolder>(options) {
                    @NonNull
                    @Override
                    public SellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // Passing the parent with attachToRoot false gives the card correct layout
                        // params while leaving it to the RecyclerView to attach the view.
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.card_sell, parent, false);

                        return new SellViewHolder(view);
                    }

                    @Override
                    protected void onBindViewHolder(@NonNull SellViewHolder holder, int position, @NonNull WantModel model) {
                        holder.setUsername(model.getUsername());
                        holder.setPhotourl(getApplicationContext(),model.getPhotourl());
                        holder.setCommodityname(model.getCommodityname());
                        holder.setQuantity(model.getQuantity());

                        // The listener is set again on every bind so that it captures the model
                        // for this position. A recycled holder's listener for its earlier post is
                        // replaced.
                        holder.v_sell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                in_dpname=model.getUsername();
                                in_dppic=model.getPhotourl();
                                in_comname=model.getCommodityname();
                                in_quantity=model.getQuantity();
                                in_mobile=model.getMobile();

                                // These extra keys must match the getStringExtra keys in
                                // WantDetailActivity, or the detail screen gets null for the
                                // fields that differ.
                                imageurl = new Intent(WantActivity.this,WantDetailActivity.class);
                                imageurl.putExtra("in_dpname",in_dpname);
                                imageurl.putExtra("in_dppic",in_dppic);
                                imageurl.putExtra("in_comname",in_comname);
                                imageurl.putExtra("in_quantity",in_quantity);
                                imageurl.putExtra("in_mobile",in_mobile);
                                startActivity(imageurl);

                            }
                        });
                    }
                };
        // startListening attaches the database listener that fills the adapter. It is paired with
        // stopListening in onStop.
        adapter.startListening();
        iv_rvwant.setAdapter(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter stops following the database; the next onStart builds and starts a new one.
        adapter.stopListening();
    }


    /**
     * Static, so the holder keeps no reference to the activity. Each setter looks up its child
     * view inside the card by id each time it is bound.
     */
    public static class SellViewHolder extends RecyclerView.ViewHolder{
        View v_sell;

        ImageView iv_dppic;

        public SellViewHolder(View itemView) {
            super(itemView);
            v_sell = itemView;
        }

        public void setUsername(String username) {
            TextView iv_dpname = (TextView) v_sell.findViewById(R.id.id_dpname);
            iv_dpname.setText(username);
        }

        public void setPhotourl(Context ctx, String dppic) {

            iv_dppic = (ImageView) v_sell.findViewById(R.id.id_dppic);
            // Picasso loads the image in the background and sets it on the view when it arrives.
            Picasso.get().load(dppic).into(iv_dppic);
        }

        public void setCommodityname(String comname){
            TextView iv_comname = (TextView) v_sell.findViewById(R.id.id_comname);
            iv_comname.setText(comname);
        }

        public void setQuantity(String qty){
            TextView iv_qty = (TextView) v_sell.findViewById(R.id.id_qty);
            iv_qty.setText(qty);
        }

    }

    // Methods to go back to previous activity on keyDown and onBackpressed.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate is handled the same way as the back key.
        if (id == android.R.id.home) {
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
        // The back key is consumed here and sent through onBackPressed, like the up arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
