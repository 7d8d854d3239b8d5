/*
 * Robolectric tests create SimpleWidgetProvider widgets through the shadow AppWidgetManager, then
 * read, click and check their rendered views.
 */
package com.zenrafen.naveenj.textwidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleWidgetProviderTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    TextView quote(int id) {
        return widgets.getViewFor(id).findViewById(R.id.textView);
    }

    @Test
    public void tapsStepEveryWidgetThroughQuotes() {
        // commit writes r=200 at once, before any widget exists; the colour check below expects
        // unset g and b to come out as 1.
        app.getSharedPreferences("myPrefsKey_rgb", Context.MODE_PRIVATE).edit().putInt("r", 200).commit();
        int[] ids = widgets.createWidgets(SimpleWidgetProvider.class, R.layout.activity_main, 2);
        assertEquals(Color.rgb(200, 1, 1), quote(ids[1]).getCurrentTextColor());
        // Read after the widgets are created, so the quotes stored under "quotes" are already
        // present; i % 3 assumes three of them.
        String[] quotes = new sharePerf().loadArray("quotes", app);
        // Four passes (i = 0..3), so the last pass checks the wrap back to quotes[0] after three
        // clicks.
        for (int i = 0; i <= 3; i++) {
            for (int id : ids) assertEquals(quotes[i % 3], quote(id).getText());
            // Only the first widget is clicked, yet every widget's text is expected to advance.
            quote(ids[0]).performClick();
            // Runs the queued main-looper work so the click's update lands before the next check.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void buttonOpensMainActivity() {
        widgets.getViewFor(widgets.createWidget(SimpleWidgetProvider.class, R.layout.activity_main))
                .findViewById(R.id.actionButton2).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.textView));
    }
}
