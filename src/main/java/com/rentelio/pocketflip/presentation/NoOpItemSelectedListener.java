/*
 * Empty implementations of both spinner selection callbacks, so an abstract subclass overrides
 * only the callback it needs and inherits silence for the other.
 */
package com.rentelio.pocketflip.presentation;

import android.view.View;
import android.widget.AdapterView;

public abstract class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // no op
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no op
    }
}
