/*
 * onActivityCreated injects navigator and eventBus, fills the version label, fills the list with
 * four screen rows and wires the two web pages. A click passes its row position to the navigator
 * as a screen number. refreshSelection checks the row at the navigator's current screen. While
 * started, bus events set the FAQ item's badge count, which its row shows through data binding.
 */
package com.rentelio.pocketflip.presentation.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.data.event.ClearMessagesEvent;
import com.rentelio.pocketflip.data.event.UnreadCountEvent;
import com.rentelio.pocketflip.databinding.FragmentDrawerBinding;
import com.rentelio.pocketflip.databinding.ListItemDrawerBinding;
import com.rentelio.pocketflip.presentation.a.BaseFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's drawer: the app's screens, in the order of their numbers, with the current one
 * marked, and the terms of use and privacy policy pages. The FAQ row shows the unread count.
 */
public class DrawerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  /**
   * Set by the inject call in onActivityCreated and null before it; onStart and refreshSelection
   * depend on that call having run.
   */
  MainRouter navigator;
  EventBus eventBus;

  private FragmentDrawerBinding binding;
  /**
   * Kept so badge events can reach the FAQ row's item. It is created in onActivityCreated, which
   * runs before onStart registers for those events.
   */
  private DrawerItem faqItem;

  public static DrawerFragment newInstance() {
    return new DrawerFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getComponent(MainComponent.class).inject(this);

    try {
      // The version shown comes from the installed package; if the lookup fails, the label keeps
      // its layout text.
      String versionName = getContext().getPackageManager()
          .getPackageInfo(getContext().getPackageName(), 0).versionName;
      binding.versionLabel.setText(getString(R.string.drawer_version, versionName));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    faqItem = new DrawerItem(getString(R.string.faq));
    // List order is the screen numbering, and both onItemClick and refreshSelection rely on it:
    // position 0 tasks, 1 rewards, 2 profile, 3 FAQ. Arrays.asList gives a fixed-size list, so the
    // adapter's add or remove would throw UnsupportedOperationException.
    List<DrawerItem> items = Arrays.asList(new DrawerItem(getString(R.string.tasks)),
        new DrawerItem(getString(R.string.rewards)), new DrawerItem(getString(R.string.your_profile)),
        faqItem);
    binding.list.setAdapter(new DrawerAdapter(getContext(), items));
    binding.list.setOnItemClickListener(this);
    binding.termsOfUse.setOnClickListener((v) -> WebViewActivity.start(getContext(),
        getString(R.string.terms_of_use), getString(R.string.terms_of_use_url)));
    binding.privacyPolicy.setOnClickListener((v) -> WebViewActivity.start(getContext(),
        getString(R.string.privacy_policy), getString(R.string.privacy_policy_url)));
    // Reads navigator, so it must stay after the inject call.
    refreshSelection();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so counts posted while stopped don't reach the
    // badge, which keeps its last value until the next event.
    eventBus.register(this);
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    navigator.selectScreen(position);
    navigator.setDrawerOpen(false);
  }

  /**
   * Marks the navigator's current screen.
   */
  public void refreshSelection() {
    binding.list.setItemChecked(navigator.getCurrentScreen(), true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnreadCount(UnreadCountEvent event) {
    // MAIN thread mode delivers on the main thread, where the row's bound view may be updated.
    faqItem.setBadgeCount(event.unreadCount);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClearMessages(ClearMessagesEvent event) {
    faqItem.setBadgeCount(0);
  }

  public static class DrawerItem extends BaseObservable {
    public String title;
    private int badgeCount;

    DrawerItem(String title) {
      this.title = title;
    }

    @Bindable
    public int getBadgeCount() {
      return badgeCount;
    }

    void setBadgeCount(int badgeCount) {
      this.badgeCount = badgeCount;
      // Notifying BR.badgeCount makes the bound FAQ row re-read getBadgeCount. title has no such
      // notice, so a changed title shows only when the row is bound again.
      notifyPropertyChanged(BR.badgeCount);
    }
  }

  private static class DrawerAdapter extends ArrayAdapter<DrawerItem> {
    private final LayoutInflater inflater;

    DrawerAdapter(Context context, List<DrawerItem> items) {
      // Resource 0 is never inflated by ArrayAdapter here, because getView is overridden and
      // inflates list_item_drawer itself.
      super(context, 0, items);
      inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ListItemDrawerBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.list_item_drawer, parent, false);
      // The row binds the observable DrawerItem itself, so it follows later badge changes.
      binding.setItem(getItem(position));
      binding.executePendingBindings();
      return binding.getRoot();
    }
  }
}
