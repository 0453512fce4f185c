package com.talrora.ifarmer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talrora.ifarmer.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Shows one Buy/Sell listing, with call and SMS to its mobile number.
 */
public class BuyDetailActivity extends AppCompatActivity {


    String in_dpname,in_dppic,in_comname,in_quantity,in_price,in_mobile,in_image;

    TextView iv_dpname,iv_comname,iv_mobile,iv_qty,iv_price;
    ImageView iv_dppic,iv_comimage;

    Context ctx;

    Intent intent;

    TextView iv_call, iv_message;
    ActionBar actionbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = new DataManager(getApplicationContext()).get_lang().get(DataManager.LANG);

        Locale locale = new Locale(data);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_detailbuy);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
        }


        iv_dppic=(ImageView) findViewById(R.id.id_dppic);
        iv_dpname=(TextView) findViewById(R.id.id_dpname);
        iv_comname=(TextView) findViewById(R.id.id_comname);
        iv_qty=(TextView) findViewById(R.id.id_qty);
        iv_price=(TextView) findViewById(R.id.id_price);
        iv_comimage=(ImageView) findViewById(R.id.id_comimage);
        iv_mobile=(TextView) findViewById(R.id.id_mobile);
        iv_call = (TextView)findViewById(R.id.id_call);
        iv_message = (TextView)findViewById(R.id.id_message);

        intent = getIntent();
        in_dpname = intent.getStringExtra("in_dpname");
        in_dppic = intent.getStringExtra("in_dppic");
        in_comname = intent.getStringExtra("in_comname");
        in_quantity = intent.getStringExtra("in_quantity");
        in_price = intent.getStringExtra("in_price");
        in_mobile = intent.getStringExtra("in_mobile");
        in_image = intent.getStringExtra("in_image");

        iv_dpname.setText(in_dpname);
        iv_comname.setText(in_comname);
        iv_qty.setText(in_quantity + " kg");
        iv_price.setText("\u20B9 " + in_price);
        iv_mobile.setText(in_mobile);
        Picasso.get().load(in_dppic).into(iv_dppic);
        Picasso.get().load(in_image).into(iv_comimage);

        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + in_mobile));
                startActivity(intent);

            }
        });

        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("smsto:"+in_mobile);
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                    i.putExtra("sms_body", "Welcome to ifarmer App - ");
                    startActivity(i);
                }
                catch (Exception e) {
                    Toast.makeText(BuyDetailActivity.this, "SMS faild, please try again later!", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
}
