/*
 * Lists the three targets this component can fill: the activity, its drawer fragment and the
 * rewards list fragment.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragment;

/**
 * Child component of the main screen, made by AppComponent.plus(MainModule). Besides the app's
 * bindings it gives the navigator, which is the MainActivity it was made for.
 */
public interface MainComponent {

  void inject(MainActivity activity);

  void inject(DrawerFragment fragment);

  void inject(RewardsListFragment fragment);
}
