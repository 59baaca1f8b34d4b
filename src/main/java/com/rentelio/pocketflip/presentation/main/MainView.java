/*
 * Holds a single field, deviceListView, which MainViewMembersInjector fills.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.domain.common.DeviceListView;

/**
 * Takes the device list view through AppComponent.inject(MainView).
 */
public class MainView {

  DeviceListView deviceListView;
}
