/*
 * Builds the app-wide objects from one held Application: the preferences store, the device
 * listener, the event-bus-backed DeviceListView and the session repository. The factories in this
 * package call these methods and null-check each result. getApplication feeds the stored
 * Application into the methods that take one.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.app.Application;

import com.rentelio.pocketflip.data.event.MessageEventPublisher;
import com.rentelio.pocketflip.data.logging.LoggerAdapter;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.core.PreferencesStore;

import org.greenrobot.eventbus.EventBus;

public class AppModule {

  private Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  Application getApplication(){
    return application;
  }

  Preferences providePreferences(Application application) {
    return new PreferencesStore(application);
  }

  /**
   * Returns the data-layer LoggerAdapter, not the SqlBrite logger of the same name in this
   * package.
   */
  DeviceListener provideDeviceListener() {
    return new LoggerAdapter();
  }

  DeviceListView provideEventBusRepository(EventBus eventBus) {
    return new MessageEventPublisher(eventBus);
  }

  /**
   * Returns greenrobot's process-wide default bus, so every consumer shares one instance however
   * often this is called.
   */
  EventBus provideEventBus() {
    return EventBus.getDefault();
  }

  SessionRepository provideSessionRepository(Application application) {
    return new com.rentelio.pocketflip.data.AdvertisingIdDataSource(application);
  }
}
