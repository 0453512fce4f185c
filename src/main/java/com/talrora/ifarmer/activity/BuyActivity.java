/*
 * Shows the posts stored under the Firebase Realtime Database node ifarmers/Buy as cards in a
 * two-column grid. It also shows a web banner and a floating button that opens BuyPostActivity.
 * onCreate applies the saved language, builds the layout, and creates the database reference and
 * the banner. onStart then builds a FirebaseRecyclerAdapter over that reference and starts it, and
 * onStop stops it. Each card is filled through BuyViewHolder, and tapping a card copies that
 * post's fields into extras and opens BuyDetailActivity.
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
import com.talrora.ifarmer.model.BuyModel;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class BuyActivity extends AppCompatActivity {
    private RecyclerView iv_rvbuy;
    GridLayoutManager buyLayoutManager;
    FloatingActionButton fab_post;
    ActionBar actionbar;
    WebView wv_small=null;
    FirebaseDatabase database;
    /**
     * Fields of the last tapped post, overwritten in the card click handler just before they go
     * into the detail intent.
     */
    String in_dpname,in_dppic,in_comname,in_quantity,in_price,in_mobile,in_image;
    /**
     * Page loaded into the small banner web view in onCreate.
     */
    public String Small_URL="http://ads.example/ad/buyad.html";
    Intent imageurl;
    /**
     * Points at ifarmers/Buy; set in onCreate and used as the adapter query in onStart, which the
     * lifecycle always runs afterwards.
     */
    DatabaseReference myRef;
    /**
     * A new adapter is built on every onStart.
     */
    FirebaseRecyclerAdapter<BuyModel,BuyViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

        //get locale:
        DataManager dataManager = new DataManager(getApplicationContext());
        HashMap<String, String> lang = dataManager.get_lang();
        String defaultlang = lang.get(DataManager.LANG);
        // The stored language code must not be null, because the Locale constructor rejects null.
        Locale locale = new Locale(defaultlang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Runs before setContentView, so the layout inflated next and the getString title use the
        // chosen language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_buy);

        // The action bar is null when the theme has none, so the up button and title are set only
        // when it exists.
        if(getSupportActionBar() != null) {
            actionbar=getSupportActionBar();
            // showing the back button in action bar
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_buy));
        }

        // A span count of 2 places two cards on each row.
        buyLayoutManager=new GridLayoutManager(this,2);
        iv_rvbuy=(RecyclerView)findViewById(R.id.id_rvbuy);
        if (iv_rvbuy != null) {
            // Adapter updates do not change the RecyclerView's own size, so it can skip relayout
            // of itself when items change.
            iv_rvbuy.setHasFixedSize(true); // fixed size recycler views
            iv_rvbuy.setLayoutManager(buyLayoutManager);
        }

        database= FirebaseDatabase.getInstance();

        fab_post=(FloatingActionButton) findViewById(R.id.fab);
        fab_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent buypost_intent = new Intent(BuyActivity.this, BuyPostActivity.class);
                BuyActivity.this.startActivity(buypost_intent);
            }
        });

        // The slash path reaches the Buy child nested under ifarmers in one call.
        myRef=database.getReference().child("ifarmers/Buy");
        // Keeps this node's data synchronized locally even while no adapter is listening, so a
        // restarted list has data sooner.
        myRef.keepSynced(true);
        
        wv_small = (WebView) findViewById(R.id.id_smallbanner);
        // Cache and history are cleared first so the banner is fetched fresh each time the screen
        // is created.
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

        // Every child of ifarmers/Buy is read and mapped to a BuyModel, one card per child, in the
        // node's order.
        FirebaseRecyclerOptions<BuyModel> options =
                new FirebaseRecyclerOptions.Builder<BuyModel>()
                        .setQuery(myRef, BuyModel.class)
                        .build();
        adapter=new FirebaseRecyclerAdapter<BuyModel, BuyViewHolder>(options) {
            @NonNull
            @Override
            public BuyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Passing the parent supplies layout params, while attachToRoot false leaves
                // attaching the view to the RecyclerView.
                View v=LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_buy,parent,false);
                return new BuyViewHolder(v);
            }

            @Override
            protected void onBindViewHolder(@NonNull BuyViewHolder holder, int position, @NonNull final BuyModel model) {
                // Each setter looks up its own view inside the card on every bind.
                holder.setUsername(model.getUsername());
                holder.setPhotourl(getApplicationContext(),model.getPhotourl());
                holder.setCommodityname(model.getCommodityname());
                holder.setQuantity(model.getQuantity());
                holder.setPrice(model.getPrice());
                holder.setImage(getApplicationContext(),model.getImage());
                // A recycled card gets a new listener on each bind, replacing the old one; the
                // captured model makes a tap send the post currently shown.
                holder.v_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        in_dpname=model.getUsername();
                        in_dppic=model.getPhotourl();
                        in_comname=model.getCommodityname();
                        in_quantity=model.getQuantity();
                        in_price=model.getPrice();
                        in_mobile=model.getMobile();
                        in_image=model.getImage();

                        // BuyDetailActivity gets the post's data only through these seven string
                        // extras and their key names.
                        imageurl = new Intent(BuyActivity.this, BuyDetailActivity.class);
                        imageurl.putExtra("in_dpname", in_dpname);
                        imageurl.putExtra("in_dppic", in_dppic);
                        imageurl.putExtra("in_comname", in_comname);
                        imageurl.putExtra("in_quantity", in_quantity);
                        imageurl.putExtra("in_price", in_price);
                        imageurl.putExtra("in_mobile", in_mobile);
                        imageurl.putExtra("in_image", in_image);

                        BuyActivity.this.startActivity(imageurl);
                    }
                });
            }
        };

     // Rows appear as the database listener delivers data; this must be matched by stopListening
     // in onStop.
     adapter.startListening();
        // Setting the new adapter replaces the one from the previous start.
        iv_rvbuy.setAdapter(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter stops following the database; the next onStart builds and starts a new one.
        adapter.stopListening();
    }


    // Specifies the MenuItem and call the super method of action bar item selected

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it is handled exactly like Back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // It handles a user action of back button pressed

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Switch back to the previous page while using a key like BACK_KEY

  @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the Back key, so the default key handling does not run a second
        // time after onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Static, so a holder keeps no reference to the activity.
     */
    public static class  BuyViewHolder extends RecyclerView.ViewHolder
    {
        View v_buy;
        ImageView iv_dppic,iv_comimage;

        BuyViewHolder(View itemView) {
            super(itemView);
            // The whole card view is both the click target and the root for every findViewById
            // below.
            v_buy=itemView;
        }

        void setUsername(String username)
        {
            TextView tv_dpname= v_buy.findViewById(R.id.id_dpname);
            tv_dpname.setText(username);
        }

        void setPhotourl(Context ctx, String photourl)
        {
            iv_dppic=(ImageView) v_buy.findViewById(R.id.id_dppic);
            // Picasso loads the image in the background and sets it on the view when it arrives.
            Picasso.get().load(photourl).into(iv_dppic);
        }

        void setCommodityname(String commodityname)
        {
            TextView tv_comname= v_buy.findViewById(R.id.id_comname);
            tv_comname.setText(commodityname);
        }
        public void setQuantity(String quantity) {
            TextView tv_qty = v_buy.findViewById(R.id.id_qty);
            // Shows the stored text with a kg unit, e.g. "25" becomes "25 kg"; the value is not
            // parsed.
            tv_qty.setText(quantity + " kg");
        }

        public void setPrice(String price) {
            TextView tv_price = v_buy.findViewById(R.id.id_price);
            // Prefixes the rupee sign, e.g. "40" becomes "₹ 40".
            tv_price.setText("₹ "+price);
        }

      void setImage(Context ctx, String image)
      {
          iv_comimage=(ImageView) v_buy.findViewById(R.id.id_comimage);
          Picasso.get().load(image).into(iv_comimage);
      }
    }
}
