/*
 * Navigation calls that DrawerFragment makes through its navigator field, without holding a
 * reference to the activity itself.
 */
package com.rentelio.pocketflip.presentation.main;

import android.widget.AdapterView;

import com.rentelio.pocketflip.domain.entity.Country;

import java.util.List;

/**
 * Navigation of the main screen, implemented by MainActivity. Screens are numbered by their place
 * in the drawer: tasks, rewards, owned rewards, FAQ.
 */
public interface MainRouter {

  void selectScreen(int screen);

  void showCountries(List<Country> countries, AdapterView.OnItemSelectedListener listener);

  void setDrawerOpen(boolean open);

  int getCurrentScreen();
}
