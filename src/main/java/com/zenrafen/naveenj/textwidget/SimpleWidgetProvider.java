/*
 * Shows a rotating quote on each home-screen widget and moves to the next one on every update.
 * onUpdate reads the text colour from the "myPrefsKey_rgb" preferences. It loads the quote list
 * through sharePerf, seeding defaults when none are stored. It then picks the next quote using the
 * static counters in curr and pushes a RemoteViews to each widget. Tapping the text triggers a new
 * update; the button opens MainActivity.
 */
package com.zenrafen.naveenj.textwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RemoteViews;

public class SimpleWidgetProvider extends AppWidgetProvider {
    /**
     * Static, so the counts survive between update broadcasts only while the process lives; they
     * are indexed by position in appWidgetIds, not by widget id.
     */
    static int[] curr = {0,0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,0,0};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        sharePerf sp = new sharePerf();
        String displayQuote = "Life is 10% what happens to me and 90% of how I react to it.";
        SharedPreferences settings_rgb = context.getSharedPreferences("myPrefsKey_rgb",Context.MODE_PRIVATE);
        // A channel that was never saved reads as 1, so unset colours give near-black text.
        int red = settings_rgb.getInt("r",1);
        int green = settings_rgb.getInt("g",1);
        int blue = settings_rgb.getInt("b",1);


        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            String[] quotes;
            // Size is read before defaults are saved, so on first run size stays 0, the wrap check
            // always fires and quotes[0] is shown.
            int size = sp.getPerfSize("quotes",context);
            if (size<=0){
                sp.saveDefaultArrayList("quotes",context);
            }
            quotes =sp.loadArray("quotes",context);
            // Wrap around to the first quote once the end is reached
            if(size<=curr[i]) {
                curr[i] = 0;
            }
            // curr counts quotes shown, so the index is curr-1; with 3 quotes it cycles 1,2,3 and
            // then wraps back to quotes[0].
            curr[i]++;
            displayQuote = quotes[curr[i]-1];

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);
            views.setTextViewText(R.id.textView, displayQuote);
            // Alpha 255 keeps the text fully opaque whatever colour is stored.
            views.setTextColor(R.id.textView, Color.argb(255, red, green, blue));
            Intent intent_click = new Intent(context, SimpleWidgetProvider.class);
            Intent intent_activity= new Intent(context, MainActivity.class);

            intent_click.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent_click.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            // The tap sends ACTION_APPWIDGET_UPDATE back here, rerunning onUpdate and advancing
            // every listed widget by one quote; request code 0 with FLAG_UPDATE_CURRENT makes
            // later calls replace the extras of the same pending intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent_click, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent_activity = PendingIntent.getActivity(context,0,intent_activity,PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.textView, pendingIntent);
            views.setOnClickPendingIntent(R.id.actionButton2,pendingIntent_activity);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }




}
