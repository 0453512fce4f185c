package com.talrora.ifarmer.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the chosen language in SharedPreferences, so it lasts across starts, and holds the values
 * that the screens hand each other in static fields.
 */
public class DataManager {
    public static final String LANG = "lang";
    private static final String PREF_NAME = "ifarmer";

    public static String DISPLAY_NAME, PHOTO_URL, CATEGORY, TITLE, COMMODITY, STATE, DISTRICT, MARKET,
            MANDIS, MANDISURL, MAN_COM, MAN_VAR, DIS_COM, DIS_VAR;

    private final SharedPreferences pref;

    public DataManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * LANG holds the saved language code, "en" until one is chosen.
     */
    public HashMap<String, String> get_lang() {
        HashMap<String, String> lang = new HashMap<>();
        lang.put(LANG, pref.getString(LANG, "en"));
        return lang;
    }

    public void set_lang(String lang) {
        pref.edit().putString(LANG, lang).apply();
    }
}
