/*
 * Keeps a list of quotes as one newline-joined string under a caller-chosen key in the private
 * "myPrefsKey_quotes" preferences file, and reads it back split into lines.
 */
package com.zenrafen.naveenj.textwidget;

import android.content.Context;
import android.content.SharedPreferences;

public class sharePerf {
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPrefsKey_quotes", Context.MODE_PRIVATE);
    }

    public int getPerfSize(String name, Context context) {
        // Returns 0 when the key is absent, otherwise the line count, such as 3 after
        // saveDefaultArrayList.
        return prefs(context).contains(name) ? loadArray(name, context).length : 0;
    }

    public void saveDefaultArrayList(String name, Context context) {
        prefs(context).edit().putString(name, "Life is 10% what happens to me and 90% of how I react to it.\nLess is more.\nWell begun is half done.").apply();
    }

    public String[] loadArray(String name, Context context) {
        // A missing key yields "", which split turns into a one-element array, not an empty one.
        return prefs(context).getString(name, "").split("\n");
    }
}
