/*
 * Shows four screens (task list, rewards list, owned rewards, FAQ) in one container, switching
 * between them by hiding and showing fragments rather than replacing them. onCreate builds the
 * MainComponent, injects the fields, sets up the drawer and toolbar, restores or picks the current
 * screen and shows it. currentScreen and the position-to-fragment map are the shared state that
 * every navigation method reads and updates. The presenter is attached only between onResume and
 * onPause and calls back with the device and the country list. Messages posted on the event bus
 * while the activity is started become task-completed or purchase-status dialogs.
 */
package com.rentelio.pocketflip.presentation.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.data.event.MessagesEvent;
import com.rentelio.pocketflip.databinding.ActivityMainBinding;
import com.rentelio.pocketflip.databinding.DialogPurchaseStatusBinding;
import com.rentelio.pocketflip.databinding.DialogTaskCompletedBinding;
import com.rentelio.pocketflip.databinding.ListItemCountryBinding;
import com.rentelio.pocketflip.databinding.ListItemCountryDropdownBinding;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Message;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.core.ComponentProvider;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragment;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardsListFragment;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main activity class. Hosts fragments of the app
 */
public class MainActivity extends BaseActivity implements ComponentProvider,
    MainRouter, MainPresenter.MainPresenterListener {

  /**
   * Bundle key for currentScreen; it must stay distinct from the "0".."3" keys that saveFragments
   * uses for the fragments.
   */
  private static final String KEY_CURRENT_SCREEN = "SS_CURRENT_SCREEN";
  MainPresenter presenter;
  Preferences settings;
  EventBus eventBus;
  DeviceListener logger;

  private ActivityMainBinding binding;
  /**
   * Created on the first showCountries call and reused after that, so later calls only swap its
   * contents.
   */
  private CountryAdapter countryAdapter;
  /**
   * The dialog shown most recently from a bus message, kept so onStop can dismiss it.
   */
  private Dialog currentDialog;
  // Needed for the hamburger icon in the drawer
  private ActionBarDrawerToggle drawerToggle;
  /**
   * Maps a FragmentPositions value to its fragment. It is filled lazily by showFragment or from
   * saved state, so a screen that was never opened has no entry.
   */
  private Map<Integer, Fragment> fragments;
  /**
   * Defaults to 0, which is FragmentPositions.TASKS.
   */
  private int currentScreen;
  private MainComponent component;

  public Object provideComponent() {
    return getComponent();
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      currentScreen = savedInstanceState.getInt(KEY_CURRENT_SCREEN);
    }
    // Injection has to happen before settings is read further down in onCreate and before onResume
    // uses presenter.
    component = App.getAppComponent().plus(new MainModule(this));
    component.inject(this);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.open_drawer, R.string.close_drawer);
    binding.drawerLayout.addDrawerListener(drawerToggle);

    super.setSupportActionBar(binding.toolbar);
    // Remove title from toolbar since another title is displayed
    getSupportActionBar().setTitle(null);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    // With no saved state on the first launch, the first launch is marked done and REWARDS is
    // shown. With no state on a later launch, currentScreen stays 0 (TASKS).
    if (savedInstanceState != null) {
      currentScreen = savedInstanceState.getInt(KEY_CURRENT_SCREEN);
    } else if (settings.isFirstLaunch()) {
      settings.setFirstLaunchDone();
      currentScreen = FragmentPositions.REWARDS;
    }

    replaceFragmentByClass(DrawerFragment.newInstance(), R.id.drawerContainer, false);

    fragments = new ArrayMap<>();
    // Restoring must follow the map's creation. Fragments reattached by the FragmentManager after
    // recreation go back into the map, so showFragment reuses them instead of adding duplicates.
    restoreFragments(savedInstanceState);
    // Every attached fragment starts hidden, so only the one showFragment reveals is visible. For
    // example, after rotation on REWARDS, the restored rewards fragment is hidden here, then
    // hidden again and faded back in by showFragment.
    hideAttachedFragments();

    updateToolbarTitle(currentScreen);
    showFragment(currentScreen);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 with RESULT_OK is the only result handled; the EXTRA_RESULT value picks the
    // follow-up, and any value other than 0 or 1, including the default -1, does nothing.
    if (requestCode == 1
        && resultCode == Activity.RESULT_OK) {
      Bundle extras = data.getExtras();
      int result = extras.getInt("EXTRA_RESULT", -1);
      switch (result) {
        case 0:
          selectScreen(FragmentPositions.OWNED_REWARDS);
          break;

        case 1:
          long cardId = extras.getLong("EXTRA_CARD_ID", -1);
          // selectScreen has to run before the cast below, because showFragment is what creates
          // and stores the owned-rewards fragment. If that screen is already current, its fragment
          // is already in the map.
          selectScreen(FragmentPositions.OWNED_REWARDS);
          showLongToast(R.string.reward_pending, Gravity.CENTER);
          ((OwnedRewardsListFragment) fragments.get(FragmentPositions.OWNED_REWARDS))
              .setPendingReservation(cardId);
          break;

        default:
          break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Attached on every resume and detached in onPause, so presenter callbacks reach this activity
    // only while it is in the foreground. The device is loaded from disk first and then from the
    // cloud.
    presenter.attachView(this);
    presenter.loadDevice(DataSource.FROM_DISK_THEN_FROM_CLOUD);
  }

  @Override
  protected void onPause() {
    presenter.detachView();
    super.onPause();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registering while started delivers any sticky MessagesEvent posted while the activity was
    // away.
    eventBus.register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    eventBus.unregister(this);
    // The open dialog is dismissed and the reference cleared so a dialog does not outlive the
    // visible activity.
    if (currentDialog != null) {
      currentDialog.dismiss();
      currentDialog = null;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onNewMessagesReceived(MessagesEvent event) {
    // Removing the sticky event stops it from being delivered again at the next onStart
    // registration.
    eventBus.removeStickyEvent(event); // Consume message
    for (Message message : event.messages) {
      showMessage(message);
    }
  }

  private void showMessage(Message message) {
    // Message types other than the two strings below are ignored, and each handled message
    // replaces currentDialog.
    switch (message.getMessageType()) {
      case "TaskTransaction":
        currentDialog = createTaskCompletedDialog(createTask(message));
        currentDialog.show();
        break;
      case "GiftCardCodeReservation":
        currentDialog = createPurchaseStatusDialog(createGiftCard(message), createProvider(message),
            message.isAccepted());
        currentDialog.show();
        break;
    }
  }

  private Task createTask(Message m) {
    Task task = new Task();
    task.setCredits(m.getCredits());
    task.setTitle(m.getTitle());
    task.setTaskableType(m.getTaskType());
    task.setIconUrl(m.getImageUrl());
    return task;
  }

  /**
   * Only the title, credits, image URL, value, currency, description and color code come from the
   * message; the remaining arguments are 0, false or null.
   */
  private GiftCard createGiftCard(Message m) {
    return GiftCard.create(0, false, m.getTitle(), m.getCredits(), m.getImageUrl(), 0, m.getValue(),
        m.getCurrency(), m.getDescription(), null, m.getColorCode());
  }

  private Provider createProvider(Message m) {
    return Provider.create(0, null, m.getImageUrl(), null, null, null, null, null);
  }

  private Dialog createPurchaseStatusDialog(GiftCard card, Provider provider, boolean authorized) {
    Dialog dialog = new Dialog(this, R.style.PurchaseStatusDialog);
    DialogPurchaseStatusBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_purchase_status, null, false);
    binding.setGiftCard(card);
    binding.setProvider(provider);
    binding.setAuthorized(authorized);
    binding.actionButton.setOnClickListener((v) ->
        onPurchaseStatusAction(dialog, authorized, v)
    );
    dialog.setContentView(binding.getRoot());
    // The icon starts at zero scale, tilted -20 degrees, then grows to full size with an overshoot
    // over 500 ms. The delay is the dialog's enter duration plus 400 ms, so an enter duration of
    // 300 ms would start it at 700 ms.
    binding.statusIcon.setVisibility(View.VISIBLE);
    binding.statusIcon.setScaleX(0.0f);
    binding.statusIcon.setScaleY(0.0f);
    binding.statusIcon.setRotation(-20.0f);
    binding.statusIcon.animate()
        .setStartDelay(getResources().getInteger(R.integer.dialog_purchase_status_enter_duration)
            + 400) // Enter animation of the dialog
        .setDuration(500)
        .scaleY(1.0f)
        .scaleX(1.0f)
        .rotation(0)
        .setInterpolator(new OvershootInterpolator())
        .start();
    return dialog;
  }


  private void onPurchaseStatusAction(Dialog d, boolean authorized, View v) {
    d.dismiss();
    // The dialog always closes, but only an authorized purchase moves to the owned-rewards screen.
    if (authorized) {
      selectScreen(FragmentPositions.OWNED_REWARDS);
    }
  }

  private Dialog createTaskCompletedDialog(Task task) {
    Dialog dialog = new Dialog(this, R.style.TaskCompletedDialog);
    DialogTaskCompletedBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_task_completed, null, false);
    binding.setTask(task);
    binding.collectCoinsButton.setOnClickListener((v) -> dismissDialog(dialog, v));
    dialog.setContentView(binding.getRoot());
    return dialog;
  }

  static void dismissDialog(Dialog d, View v) {
    d.dismiss();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the screen index first, then every fragment currently added, so onCreate can restore
    // both.
    outState.putInt(KEY_CURRENT_SCREEN, currentScreen);
    saveFragments(outState);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Sync the toggle state after onRestoreInstanceState has occurred.
    drawerToggle.syncState();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Pass the event to ActionBarDrawerToggle, if it returns true then it has handled the app icon touch event
    if (drawerToggle.onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showDevice(Device device) {
    // The data binding renders the device in the layout.
    binding.setDevice(device);
  }

  @Override
  public void onDeviceLoadFailed() {
    // Do nothing, nothing to show here
  }

  public MainComponent getComponent() {
    return component;
  }

  @Override
  public void setDrawerOpen(boolean open) {
    if (open) {
      binding.drawerLayout.openDrawer(GravityCompat.START);
    } else {
      binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
  }

  public DrawerFragment getDrawerFragment() {
    // Found by its container id; the result is null if no fragment is attached there.
    return (DrawerFragment) getSupportFragmentManager()
        .findFragmentById(R.id.drawerContainer);
  }

  @Override
  public void selectScreen(int screen) {
    // Choosing the screen already shown does nothing. Otherwise showFragment updates currentScreen
    // before the toolbar and the drawer selection are refreshed.
    if (currentScreen != screen) {
      showFragment(screen);
      updateToolbarTitle(screen);
      getDrawerFragment().refreshSelection();
    }
  }

  @Override
  public void showCountries(List<Country> countries,
      AdapterView.OnItemSelectedListener listener) {

    // On the first call, the spinner preselects the first country whose code() equals
    // settings.getRewardsCountryCode(). No match or a null value leaves the default selection.
    if (countryAdapter == null) {
      countryAdapter = new CountryAdapter(this, countries);
      binding.countrySpinner.setAdapter(countryAdapter);

      // Select user's country
      final String countryCode = settings.getRewardsCountryCode();
      if (countryCode != null) {
        for (int i = 0; i < countries.size(); i++) {
          if (countries.get(i).code().equals(countryCode)) {
            binding.countrySpinner.setSelection(i);
            break;
          }
        }
      }
    } else {
      List<Country> currentCountries = countryAdapter.getCountries();
      // Replace the adapter's countries only when the new list differs
      if (currentCountries == null || !currentCountries.equals(countries)) {
        countryAdapter.clear();
        countryAdapter.addAll(countries);
        countryAdapter.notifyDataSetChanged();
      }
    }
    // The listener is replaced on every call, whether or not the adapter's contents changed.
    binding.countrySpinner.setOnItemSelectedListener(listener);
  }

  private void updateToolbarTitle(int screen) {
    // Only REWARDS shows the country spinner and hides the toolbar shadow. Any value not listed
    // leaves the views unchanged.
    switch (screen) {
      case FragmentPositions.TASKS:
        binding.toolbarShadow.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.tasks));
        binding.countrySpinner.setVisibility(View.GONE);
        break;
      case FragmentPositions.REWARDS:
        binding.toolbarShadow.setVisibility(View.GONE);
        binding.titleText.setText(getString(R.string.rewards));
        binding.countrySpinner.setVisibility(View.VISIBLE);
        break;
      case FragmentPositions.OWNED_REWARDS:
        binding.toolbarShadow.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.your_profile));
        binding.countrySpinner.setVisibility(View.GONE);
        break;
      case FragmentPositions.FAQ:
        binding.toolbarShadow.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.faq));
        binding.countrySpinner.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public int getCurrentScreen() {
    return currentScreen;
  }

  /**
   * Instantiates the fragment and adds it to the container. In case a fragment already exists,
   * just show it
   */
  private void showFragment(int position) {
    // The current fragment is hidden before the target is shown. When both are the same fragment,
    // as in onCreate, it is hidden and then shown again.
    Fragment fragment = getCurrentFragment();
    if (fragment != null) {
      hideFragmentFaded(fragment);
    }
    fragment = fragments.get(position);
    // A screen is created and added only the first time it is opened; after that the cached
    // instance is faded back in.
    if (fragment == null) {
      fragments.put(position, createFragment(position));
      addFragment(fragments.get(position), false);
    } else {
      showFragmentFaded(fragment);
    }
    // currentScreen is set last, so getCurrentFragment above still returned the screen being left.
    currentScreen = position;
  }

  public Fragment getCurrentFragment() {
    return fragments.get(currentScreen);
  }

  private Fragment createFragment(int position) {
    Fragment fragment;
    switch (position) {
      case FragmentPositions.TASKS:
        fragment = TaskListFragment.newInstance();
        break;
      case FragmentPositions.REWARDS:
        fragment = RewardsListFragment.newInstance();
        break;
      case FragmentPositions.OWNED_REWARDS:
        fragment = OwnedRewardsListFragment.newInstance();
        break;
      case FragmentPositions.FAQ:
        // FAQ gets a bare Fragment, and any position outside 0..3 throws.
        fragment = new Fragment();
        break;
      default:
        throw new IllegalArgumentException("Wrong bottom skip position: {" + position + "}");
    }
    return fragment;
  }

  private void saveFragments(Bundle bundle) {
    // Only fragments still added to the FragmentManager are stored, under the key
    // String.valueOf(position), for example "2" for owned rewards.
    if (this.fragments != null && !this.fragments.isEmpty()) {
      FragmentManager fm = getSupportFragmentManager();
      for (Map.Entry<Integer, Fragment> entry : this.fragments.entrySet()) {
        Fragment fragment = entry.getValue();
        if (fragment.isAdded()) {
          fm.putFragment(bundle, String.valueOf(entry.getKey()), fragment);
        }
      }
    }
  }

  private void restoreFragments(Bundle bundle) {
    if (bundle != null) {
      FragmentManager fm = getSupportFragmentManager();
      // Looks up the keys "0" through "3" that saveFragments wrote; positions that were never
      // saved are skipped.
      for (int i = 0; i < FragmentPositions.COUNT; i++) {
        Fragment fragment = fm.getFragment(bundle, String.valueOf(i));
        if (fragment != null) {
          this.fragments.put(i, fragment);
        }
      }
    }
  }

  /**
   * Hide all fragments attached to this activity
   */
  protected void hideAttachedFragments() {
    FragmentManager fm = getSupportFragmentManager();
    List<Fragment> attachedFragments = fm.getFragments();
    // The list and its entries are checked for null before use.
    if (attachedFragments != null) {
      for (Fragment fragment : attachedFragments) {
        if (fragment != null) {
          hideFragment(fragment);
        }
      }
      // The hides run at once rather than later, so they finish before showFragment starts its own
      // transactions.
      fm.executePendingTransactions();
    }
  }

  private void addFragment(Fragment f, boolean addToBackStack) {
    validateAdd(f);
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // Skips the add when the fragment found in the container has the same class as the new one.
    // Otherwise the fragment is added with fade animations for entering, exiting and both
    // back-stack directions.
    if (fragment == null || !fragment.getClass().equals(f.getClass())) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(
          R.anim.fade_in,
          R.anim.fade_out,
          R.anim.fade_in,
          R.anim.fade_out);
      transaction.add(R.id.fragmentContainer, f);
      if (addToBackStack) {
        // A back-stack entry is named after the fragment's class; showFragment always passes
        // false, so screen switches add none.
        transaction.addToBackStack(f.getClass().getName());
      }
      transaction.commit();
    }
  }

  private void showFragmentFaded(Fragment fragment) {
    showFragmentAnimated(fragment, R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
  }

  private void hideFragmentFaded(Fragment fragment) {
    hideFragmentAnimated(fragment, R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
  }

  /**
   * Backs the country spinner. It always returns a Country from getItem and inflates a fresh
   * data-bound row for both the closed view and the dropdown.
   */
  private static class CountryAdapter extends ArrayAdapter {
    private final List<Country> countries;
    private final LayoutInflater inflater;

    CountryAdapter(Context context, List<Country> countries) {
      super(context, 0, countries);
      this.countries = countries;
      inflater = LayoutInflater.from(context);
    }

    public List<Country> getCountries() {
      return countries;
    }

    public Country getCountry(int position) {
      return countries.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ListItemCountryBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.list_item_country, parent, false);
      binding.setCountry(getCountry(position));
      // Binding is executed right away so the returned row already shows the country when the
      // spinner draws it.
      binding.executePendingBindings();
      return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      ListItemCountryDropdownBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.list_item_country_dropdown, parent, false);
      binding.setCountry(getCountry(position));
      binding.executePendingBindings();
      return binding.getRoot();
    }

    @Override
    public Object getItem(int position) {
      return getCountry(position);
    }
  }

  /**
   * Skip fragment positions
   */
  private static class FragmentPositions {
    /**
     * These values serve as map keys, as saved-state keys and as the bounds for restoreFragments.
     * A new screen needs a new value, a higher COUNT and cases in createFragment and
     * updateToolbarTitle.
     */
    private static final int TASKS = 0;
    private static final int REWARDS = 1;
    private static final int OWNED_REWARDS = 2;
    private static final int FAQ = 3;
    private static final int COUNT = 4;

    private FragmentPositions() {
    }
  }
}
