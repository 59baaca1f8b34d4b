package com.rentelio.pocketflip.presentation.core;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.core.di.AppModule;
import com.rentelio.pocketflip.presentation.core.di.DatabaseModule;
import com.rentelio.pocketflip.presentation.core.di.NetworkModule;
import com.rentelio.pocketflip.presentation.core.di.ThreadModule;
import com.helpshift.exceptions.InstallException;
import com.onesignal.z;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.n;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {

	private static App instance;
	private AppComponent component;

	public static App getInstance() {
		return instance;
	}

	public AppComponent getComponent() {
		return component;
	}

	/**
	 * Only valid once onCreate has run; before that getInstance() returns null and this throws
	 * NullPointerException.
	 */
	public static AppComponent getAppComponent() {
		return getInstance().getComponent();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the component and SDKs are set up, so anything they reach through
		// getInstance() sees this object.
		instance = this;
		component = createComponent();

		d.a.a_2.a(new d.a.a_2.a_3());

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
				.setFontAttrId(R.attr.fontPath)
				.build()
		);

		// OneSignal setup
		z.a(this).a();

		// Fabric with the Twitter kit and Crashlytics
		TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
		io.fabric.sdk.android.c_2.a(this, new n(authConfig), new Crashlytics());

		// Helpshift configuration and install
		com.helpshift.d_2 hsConfig = new com.helpshift.d_2.a_2()
				.a(getString(R.string.regular))
				.b(R.mipmap.ic_launcher)
				.a(R.drawable.ic_white_letter_c).a();
		com.helpshift.b_2.a(com.helpshift.a_2.a());

		// A failed Helpshift install is only logged, so startup continues and the remaining
		// initialization still runs.
		try {
			com.helpshift.b_2.a(this, getString(R.string.helpshift_api_key), getString(R.string.helpshift_domain), getString(R.string.helpshift_app_id), hsConfig);
		} catch (InstallException e) {
			e.printStackTrace();
		}

		b.a.a.a.a_2.a(this);
	}

	/**
	 * AppModule is handed this Application; the other modules take no arguments.
	 */
	private AppComponent createComponent() {
		return CoreComponent.builder()
				.initialize(new AppModule(this))
				.networkModule(new NetworkModule())
				.databaseModule(new DatabaseModule())
				.threadModule(new ThreadModule())
				.build();
	}

}
