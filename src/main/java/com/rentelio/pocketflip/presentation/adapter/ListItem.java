/*
 * getLayoutId gives the layout resource id a row is drawn with.
 */
package com.rentelio.pocketflip.presentation.adapter;

/**
 * A row of a list whose rows have different layouts.
 */
public interface ListItem {

    int getLayoutId();
}
