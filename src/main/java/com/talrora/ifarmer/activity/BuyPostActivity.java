package com.talrora.ifarmer.activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrora.ifarmer.R;

import java.util.Locale;

/**
 * The form for a listing, pushed under ifarmers/Buy with the signed-in user's name and photo.
 */
public class BuyPostActivity extends AppCompatActivity {

    private EditText iv_comname, iv_quantity, iv_price, iv_mobile, iv_image;

    private Button iv_submitbtn;

    private DatabaseReference mDatabase;

    private ProgressDialog mprogress;
    ActionBar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);

        Locale locale = new Locale(data);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_postbuy);

        mDatabase = FirebaseDatabase.getInstance().getReference().child("ifarmers/Buy");

        mprogress = new ProgressDialog(this);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_buy));
        }

        iv_comname = (EditText) findViewById(R.id.id_commodityname);
        iv_quantity = (EditText) findViewById(R.id.id_quantity);
        iv_price = (EditText) findViewById(R.id.id_price);
        iv_mobile = (EditText) findViewById(R.id.id_mobile);
        iv_image = (EditText) findViewById(R.id.id_imageurl);
        iv_submitbtn = (Button) findViewById(R.id.id_submitbtn);

        iv_submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                databuy();
            }
        });
    }

    private void databuy() {

        mprogress.setMessage("Please Wait...");
        mprogress.show();

        String comname = iv_comname.getText().toString().trim();
        String qty = iv_quantity.getText().toString().trim();
        String price = iv_price.getText().toString().trim();
        String mobile = iv_mobile.getText().toString().trim();
        String image = iv_image.getText().toString().trim();

        if (!TextUtils.isEmpty(comname) && !TextUtils.isEmpty(qty) && !TextUtils.isEmpty(price)
                && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(image)) {

            DatabaseReference newPost = mDatabase.push();

            newPost.child("Username").setValue(DataManager.DISPLAY_NAME);
            newPost.child("Photourl").setValue(DataManager.PHOTO_URL);
            newPost.child("Commodityname").setValue(comname);
            newPost.child("Quantity").setValue(qty);
            newPost.child("Price").setValue(price);
            newPost.child("Mobile").setValue(mobile);
            newPost.child("Image").setValue(image);

            BuyPostActivity.this.onBackPressed();
            mprogress.dismiss();
        } else {
            Toast.makeText(this, "Please fill all the details above...", Toast.LENGTH_SHORT).show();
            mprogress.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
