package com.talrora.ifarmer.activity;

import androidx.appcompat.app.AppCompatActivity;

// SCAFFOLD: placeholder until written.
public class OrganicFarming extends AppCompatActivity {
}
