/*
 * Holds the process-wide Application instance and the dependency graph built from four modules,
 * both set at the start of onCreate and read through static and instance getters. Once the graph
 * exists, onCreate starts logging, the default font, push notifications, the Fabric kits, the
 * help-desk SDK and the date-time library in that order.
 */
package com.rentelio.pocketflip.presentation.core;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.core.di.AppModule;
import com.rentelio.pocketflip.presentation.core.di.DatabaseModule;
import com.rentelio.pocketflip.presentation.core.di.NetworkModule;
import com.rentelio.pocketflip.presentation.core.di.ThreadModule;
import com.helpshift.exceptions.InstallException;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {

	/**
	 * Null until onCreate runs, so calling getAppComponent earlier throws a NullPointerException.
	 */
	private static App instance;
	private AppComponent component;

	public static App getInstance() {
		return instance;
	}

	public AppComponent getComponent() {
		return component;
	}

	public static AppComponent getAppComponent() {
		return getInstance().getComponent();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the graph is built, so for a moment getComponent still returns null.
		instance = this;
		component = createComponent();

		timber.log.Timber.plant(new timber.log.Timber.DebugTree());

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
				.setFontAttrId(R.attr.fontPath)
				.build()
		);

		// OneSignal setup
		OneSignal.startInit(this).init();

		// Fabric with the Twitter kit and Crashlytics
		TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
		io.fabric.sdk.android.Fabric.with(this, new TwitterCore(authConfig), new Crashlytics());

		// Helpshift configuration and install
		com.helpshift.InstallConfig hsConfig = new com.helpshift.InstallConfig.Builder()
				.setFont(getString(R.string.regular))
				.setLargeNotificationIcon(R.mipmap.ic_launcher)
				.setNotificationIcon(R.drawable.ic_white_letter_c).build();
		// Core is initialised here; the config built above is used only by the install call below.
		com.helpshift.Core.init(com.helpshift.All.getInstance());

		try {
			com.helpshift.Core.install(this, getString(R.string.helpshift_api_key), getString(R.string.helpshift_domain), getString(R.string.helpshift_app_id), hsConfig);
		} catch (InstallException e) {
			e.printStackTrace();
		}

		net.danlew.android.joda.JodaTimeAndroid.init(this);
	}

	/**
	 * Each call creates fresh module instances, and only AppModule receives the Application.
	 */
	private AppComponent createComponent() {
		return CoreComponent.builder()
				.setAppModule(new AppModule(this))
				.setNetworkModule(new NetworkModule())
				.setDatabaseModule(new DatabaseModule())
				.setThreadModule(new ThreadModule())
				.build();
	}

}
