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
 * The form for a post: title, description and image link, pushed under ifarmer/Post.
 */
public class PostActivity extends AppCompatActivity {

    private EditText iv_title, iv_desc, iv_image;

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

        setContentView(R.layout.activity_post);

        mDatabase = FirebaseDatabase.getInstance().getReference().child("ifarmer/Post");

        mprogress = new ProgressDialog(this);

        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_post));
        }

        iv_title = (EditText) findViewById(R.id.id_posttitle);
        iv_desc = (EditText) findViewById(R.id.id_postdesc);
        iv_image = (EditText) findViewById(R.id.id_imageurl);
        iv_submitbtn = (Button) findViewById(R.id.id_submitbtn);

        iv_submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datapost();
            }
        });
    }

    private void datapost() {

        mprogress.setMessage("Please Wait...");
        mprogress.show();

        String title = iv_title.getText().toString().trim();
        String desc = iv_desc.getText().toString().trim();
        String image = iv_image.getText().toString().trim();

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc) && !TextUtils.isEmpty(image)) {

            DatabaseReference newPost = mDatabase.push();

            newPost.child("Title").setValue(title);
            newPost.child("Desc").setValue(desc);
            newPost.child("Image").setValue(image);

            PostActivity.this.onBackPressed();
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
