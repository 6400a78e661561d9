package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Serving picker panel of the add-order screen. The add-order screen creates it but never opens
 * it, so it only keeps its hosts.
 */
public class MenuSelectServingScreen extends View {

    private Activity activity;
    private MenuAddOrderScreen menuAddOrderScreen;

    public MenuSelectServingScreen(Context context, Activity activity, MenuAddOrderScreen menuAddOrderScreen) {
        super(context);
        this.activity = activity;
        this.menuAddOrderScreen = menuAddOrderScreen;
    }
}
