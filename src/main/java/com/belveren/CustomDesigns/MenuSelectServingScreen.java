/*
 * Shows nothing; the constructor passes only the context on to View and does not keep the activity
 * or the add-order screen it is given.
 */
package com.belveren.CustomDesigns;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Serving picker panel of the add-order screen. The add-order screen creates it but never opens
 * it, so it has no content of its own.
 */
public class MenuSelectServingScreen extends View {

    public MenuSelectServingScreen(Context context, Activity activity, MenuAddOrderScreen menuAddOrderScreen) {
        super(context);
    }
}
