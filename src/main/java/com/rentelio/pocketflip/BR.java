/*
 * Each constant is a binding variable or bindable property id, numbered 0 to 11 with no gaps. The
 * value doubles as the index of the same name in DataBinderMapper's name table, so the two lists
 * must change together.
 */
package com.rentelio.pocketflip;

/**
 * Variable and property ids of the data bindings, in the form the data-binding compiler generates.
 * The list rows take their variable under id 4 whatever they call it.
 */
public class BR {
    public static final int _all = 0;
    public static final int authorized = 1;
    public static final int giftCard = 2;
    public static final int country = 3;
    public static final int item = 4;
    public static final int device = 5;
    public static final int viewModel = 6;
    public static final int badgeCount = 7;
    public static final int invite = 8;
    public static final int provider = 9;
    public static final int reservation = 10;
    public static final int task = 11;
}
