/*
 * Lists the objects the application graph can fill with dependencies: the splash screen, the main
 * view, two Firebase services, the task and reward screens, and a like-task service. Callers reach
 * it through App.getAppComponent and pass themselves to the matching inject overload.
 */
package com.rentelio.pocketflip.presentation.core;

import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseInstanceIdService;
import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseMessagingService;
import com.rentelio.pocketflip.presentation.main.MainComponent;
import com.rentelio.pocketflip.presentation.main.MainModule;
import com.rentelio.pocketflip.presentation.main.MainView;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardsListFragment;
import com.rentelio.pocketflip.presentation.splash.SplashActivity;
import com.rentelio.pocketflip.presentation.task.details.FacebookLikeTaskService;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsActivity;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;

public interface AppComponent {

	/**
	 * Overloads are chosen by the argument's static type, so each target class needs its own
	 * method here.
	 */
	void inject(SplashActivity activity);
	void inject(MainView mainView);
	void inject(PocketFlipFirebaseInstanceIdService service);
	void inject(PocketFlipFirebaseMessagingService service);
	void inject(TaskListFragment fragment);
	void inject(OwnedRewardsListFragment fragment);
	void inject(TaskDetailsActivity activity);
	void inject(RewardDetailsActivity activity);
	void inject(OwnedRewardDetailsActivity activity);
	void inject(InviteTaskActivity activity);
	void inject(FacebookLikeTaskService service);

	/**
	 * Returns a MainComponent set up with the given MainModule.
	 */
	MainComponent plus(MainModule module);

}
