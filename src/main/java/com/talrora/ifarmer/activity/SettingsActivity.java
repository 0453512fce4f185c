/*
 * Shows the saved language as a checked radio button and acts on three taps. A language tap stores
 * "en" or "ta" through DataManager, then reopens WelcomeActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes, so the start screen is built again in that language. Sign-out ends the Firebase
 * session and only finishes this screen. The up arrow in the action bar behaves like Back.
 */
package com.talrora.ifarmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.talrora.ifarmer.R;

import java.util.Objects;

/**
 * Chooses the app's language, English or Tamil, and signs the user out.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionbar;
    RadioButton iv_english, iv_tamil;
    Button iv_signout;
    DataManager dataManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (getSupportActionBar() != null) {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.tx_settings));
        }
        dataManager = new DataManager(getApplicationContext());
        iv_english = (RadioButton) findViewById(R.id.id_english);
        iv_tamil = (RadioButton) findViewById(R.id.id_tamil);
        iv_signout = (Button) findViewById(R.id.id_signout);
        // If the saved value is neither "en" nor "ta", or there is none, both buttons stay
        // unchecked, because Objects.equals accepts null.
        String lang = dataManager.get_lang().get(DataManager.LANG);
        iv_english.setChecked(Objects.equals(lang, "en"));
        iv_tamil.setChecked(Objects.equals(lang, "ta"));
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        iv_english.setOnClickListener(this);
        iv_tamil.setOnClickListener(this);
        iv_signout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the language that is already checked still calls setlang, so the start screen is
        // reopened even when nothing changes.
        switch (v.getId()) {
            case R.id.id_english:
                setlang("en");
                break;
            case R.id.id_tamil:
                setlang("ta");
                break;
            case R.id.id_signout:
                // The start screen's auth listener opens LoginActivity when it comes back.
                FirebaseAuth.getInstance().signOut();
                finish();
                break;
        }
    }

    /**
     * Saves the language and opens the start screen anew, so that it shows that language.
     */
    private void setlang(String lang) {
        dataManager.set_lang(lang);
        Intent intent = new Intent(this, WelcomeActivity.class);
        // CLEAR_TOP closes every activity above an existing WelcomeActivity in the task, instead
        // of stacking a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. It goes back like the Back key
        // rather than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
