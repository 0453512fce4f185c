/*
 * Collects a commodity name, a quantity and a mobile number and writes them, with the display name
 * and photo URL held in DataManager, as a new child under ifarmers/Want, the node WantActivity
 * lists. The submit button calls datawant. If all three trimmed fields are non-empty, datawant
 * pushes the post and closes the form; otherwise it shows a toast and keeps the form open. A
 * progress dialog covers the form during that call and is dismissed in both branches.
 */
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

public class WantPostActivity extends AppCompatActivity {

    private EditText iv_comname, iv_mobile, iv_quantity;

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

        setContentView(R.layout.activity_postwant);

        // The same path that WantActivity reads, so a post pushed here appears in that list.
        mDatabase= FirebaseDatabase.getInstance().getReference().child("ifarmers/Want");

        mprogress=  new ProgressDialog(this);


        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
        }


        iv_comname = (EditText)findViewById(R.id.id_commodityname);
        iv_quantity = (EditText)findViewById(R.id.id_quantity);
        iv_mobile = (EditText)findViewById(R.id.id_mobile);
        iv_submitbtn = (Button)findViewById(R.id.id_submitbtn);

        iv_submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datawant();
            }
        });

    }

    private void datawant() {

        // The dialog is shown before validation, so each branch below has to dismiss it.
        mprogress.setMessage("Please Wait...");
        mprogress.show();


        String comname = iv_comname.getText().toString().trim();
        String qty = iv_quantity.getText().toString().trim();
        String mobile = iv_mobile.getText().toString().trim();

        // The inputs are trimmed first, so a field holding only spaces counts as empty. For
        // example, "  " becomes "", and the post is refused.
        if(!TextUtils.isEmpty(comname) && !TextUtils.isEmpty(qty) && !TextUtils.isEmpty(mobile)){

            // push() creates a child with a unique key generated on the device, so two posts never
            // overwrite each other.
            DatabaseReference newPost =  mDatabase.push();

            // These are five separate writes, not one combined update. Firebase applies each write
            // locally and sends it in the background, so the screen closes without waiting for the
            // server.
            newPost.child("Username").setValue(DataManager.DISPLAY_NAME);
            newPost.child("Photourl").setValue(DataManager.PHOTO_URL);
            newPost.child("Commodityname").setValue(comname);
            newPost.child("Quantity").setValue(qty);
            newPost.child("Mobile").setValue(mobile);

            // Closing the form returns to WantActivity, whose live adapter shows the new post once
            // the local write reaches its listener.
            WantPostActivity.this.onBackPressed();
            mprogress.dismiss();

        }
        else{
            // The form stays open with what the user typed, so a missing field can be filled in
            // and submitted again.
            Toast.makeText(this,"Please fill all the details above...",Toast.LENGTH_SHORT).show();
            mprogress.dismiss();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the form without saving anything.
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
