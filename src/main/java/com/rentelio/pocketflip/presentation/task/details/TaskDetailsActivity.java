/*
 * Shows one task, chosen by the id passed in the launch intent, and drives its start and
 * completion by type. onCreate validates the id, injects the presenter, optionally waits for a
 * shared-element enter transition, and asks the presenter to load the task; the presenter answers
 * through the TaskDetailsView callbacks. showTask binds a Chrome custom tabs service to pre-load
 * URLs and, once both the transition and the task are ready, measures three views to place and
 * animate the coin container. A click on the start button either opens the task's page or starts
 * the task, and the started task decides whether a page opens, a background service starts or a
 * Twitter follow is signed and sent.
 */
package com.rentelio.pocketflip.presentation.task.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.data.task.TaskApiRepository;
import com.rentelio.pocketflip.databinding.TaskDetailsBinding;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.a.ImageLoader;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.util.ActivityUtils;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.rentelio.pocketflip.presentation.util.MathUtils;
import com.rentelio.pocketflip.presentation.util.TransitionListener;
import com.rentelio.pocketflip.presentation.util.ViewHelper;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

public class TaskDetailsActivity extends BaseActivity implements TaskDetailsView {

    private static final String TAG = TaskDetailsActivity.class.getSimpleName();

    /**
     * Extra keys shared by start(), onCreate and the service intent built in showUpdatedTask.
     */
    private static final String EXTRA_TASK_ID = "EXTRA_TASK_ID";
    private static final String EXTRA_TASK_ICON_URL = "EXTRA_TASK_ICON_URL";
    private static final String EXTRA_HAS_SHARED_ELEMENT = "EXTRA_HAS_SHARED_ELEMENT";
    /**
     * Sentinel for a missing id; getLong falls back to it when EXTRA_TASK_ID is absent.
     */
    private static final long TASK_ID_NONE = -1L;
    /**
     * Custom tabs are bound only to this package; if it cannot be bound, no session is created.
     */
    private static final String CHROME_PACKAGE = "com.android.chrome";
    private static final String FACEBOOK_LIKE = "FacebookLike";

    TaskDetailsPresenter presenter;

    DeviceListener analytics;

    private TaskDetailsBinding binding;
    private long taskId;

    /**
     * Set once the shared-element enter transition has ended, or at once when there is none; gates
     * the coin layout so it is measured after the transition.
     */
    private boolean enterTransitionDone;

    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;
    /**
     * Becomes true after the first successful bind and never goes back to false, so onDestroy
     * unbinds only when a bind took place.
     */
    private boolean customTabsBound;
    private com.twitter.sdk.android.core.identity.TwitterAuthClient identityManager;

    /**
     * Bound only from showTask, after the task is set, so binding.getTask() is non-null here. If
     * warmup returns false, no session is made and customTabsSession stays null.
     */
    CustomTabsServiceConnection customTabsConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName,
                                                 CustomTabsClient client) {
            customTabsClient = client;
            // Pre-loading happens only when warmup succeeds; otherwise customTabsSession stays
            // null and later launches go through ClipboardHelper.launchUrl with a null session.
            if (customTabsClient.warmup(0L)) {
                Task task = binding.getTask();
                String url = task.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    TaskDetailsActivity.this.customTabsSession = customTabsClient.newSession(null);
                    if (TaskDetailsActivity.this.customTabsSession != null) {
                        Uri uri = Uri.parse(url);
                        // Both mayLaunchUrl calls hint pages that may be opened next: the task's
                        // own URL and the fixed Facebook page opened for FacebookLike tasks.
                        TaskDetailsActivity.this.customTabsSession.mayLaunchUrl(uri, null, new ArrayList<Bundle>());

                        Uri uri2 = Uri.parse("https://www.facebook.com/examplepage");
                        TaskDetailsActivity.this.customTabsSession.mayLaunchUrl(uri2, null, new ArrayList<Bundle>());
                    } else { // No session could be created
                        ClipboardHelper.openUrl(TaskDetailsActivity.this, url);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // No need to do anything.
        }
    };

    public static void start(Context context, long taskId, String taskIconUrl,
            ImageView transitionImageView) {
        // A shared element needs both an image to animate from and API 21 or later, where scene
        // transitions exist.
        final boolean sharedElement = transitionImageView != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        final Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        if (!TextUtils.isEmpty(taskIconUrl)) {
            intent.putExtra(EXTRA_TASK_ICON_URL, taskIconUrl);
        }
        if (sharedElement) {
            // The flag tells onCreate to wait for the enter transition before laying out the coin
            // container.
            intent.putExtra(EXTRA_HAS_SHARED_ELEMENT, true);
            // Scene transition options need an Activity; if the context does not resolve to one,
            // the task still opens without the animation.
            Activity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        Pair.create(transitionImageView,
                                activity.getString(R.string.transition_task_details_image))).toBundle();
                activity.startActivity(intent, options);
            } else {
                Log.e(TAG, "Couldn't extract activity from context");
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a valid task id there is nothing to show
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finishWithError();
            return;
        }

        // An absent id and an explicit -1 both end up equal to TASK_ID_NONE and close the screen.
        taskId = extras.getLong(EXTRA_TASK_ID, TASK_ID_NONE);
        if (taskId == TASK_ID_NONE) {
            finishWithError();
            return;
        }

        // Injection comes after the id checks and before anything that uses presenter or
        // analytics, namely attachView, loadTask and connectCustomTabs.
        App.getAppComponent().inject(this);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_task_details);
        identityManager = new com.twitter.sdk.android.core.identity.TwitterAuthClient();

        final String taskIconUrl = extras.getString(EXTRA_TASK_ICON_URL);
        if (!TextUtils.isEmpty(taskIconUrl)) {
            ImageLoader.loadTaskImage(binding.iconImage, taskIconUrl);
        }

        final boolean hasSharedElement = extras.getBoolean(EXTRA_HAS_SHARED_ELEMENT, false)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // Without a shared element there is nothing to wait for, so showTask may lay out the coin
        // container as soon as the task arrives.
        this.enterTransitionDone = !hasSharedElement;
        if (hasSharedElement) {
            getWindow().getSharedElementEnterTransition().addListener(
                    new TransitionListener() {
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            // The listener removes itself so the coin layout runs once per
                            // transition end.
                            getWindow().getSharedElementEnterTransition().removeListener(this);
                            TaskDetailsActivity.this.enterTransitionDone = true;

                            // The transition is done - make sure offsets are updated
                            if (binding.getTask() != null) {
                                // If the task is still loading, showTask runs subscribeTopMargin
                                // instead, because the flag is now true; whichever of the two
                                // events comes second does the layout.
                                subscribeTopMargin();
                            }
                        }
                    });
        }

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle(null);
        binding.toolbar.titleText.setText(R.string.task);
        styleToolbar(true, R.drawable.ic_arrow_back_white_24dp);

        // Scroll distance over which the toolbar shadow fades in, 16 dp converted to pixels.
        final int toolbarVisibilityThreshold = ClipboardHelper.dpToPx(this, 16);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll listener first moves the coin container and reshapes the background's
                // diagonal, then fades the toolbar shadow; the early return skips only the shadow
                // update.
                int scrollOffset = v.computeVerticalScrollOffset();
                // The diagonal of the background image flattens as the content scrolls over it
                float offsetRatio = ((float) scrollOffset) / binding.backgroundImage.getHeight();
                updateImageTranslation(scrollOffset);
                // The ratio is scroll offset over background height; for example, 200 px scrolled
                // over a 400 px image passes 0.5 to interpolate between 0.85 and 1.00.
                binding.backgroundImage.setBottomDiagonalCoefficient(MathUtils.interpolate(0.85F, 1.00F, offsetRatio));
                offsetRatio = ((float) scrollOffset) / toolbarVisibilityThreshold;
                // Past the threshold with the shadow already shown, there is nothing to change.
                // For example, with a 32 px threshold, scrolling 16 px gives alpha 0.5, while
                // scrolling 64 px after the shadow is visible returns here.
                if (offsetRatio > 1.0F
                        && binding.toolbarShadow.getVisibility() == View.VISIBLE) {
                    return;
                }

                // The shadow is hidden only when the content is exactly at the top.
                binding.toolbarShadow.setVisibility(scrollOffset == 0 ? View.GONE : View.VISIBLE);
                binding.toolbarShadow.setAlpha(offsetRatio);
            }
        });

        presenter.attachView(this);
        // loadTask answers through showTask on success or showLoadError on failure.
        presenter.loadTask(taskId);
    }

    @Override
    @SuppressLint("NewApi")
    public void showTask(Task task) {
        binding.setTask(task);
        // Binding happens only after setTask, because the connection callback reads the bound
        // task's URL.
        connectCustomTabs();

        // There is a chance the transition finished before the task was loaded
        if (enterTransitionDone) {
            subscribeTopMargin();
        }
    }

    private void connectCustomTabs() {
        // bindCustomTabsService returns false when the Chrome package's custom tabs service cannot
        // be bound, for example when it is not installed.
        final boolean connected = CustomTabsClient.bindCustomTabsService(this, CHROME_PACKAGE, customTabsConnection);
        // The OR keeps the flag true if any earlier call in this activity succeeded.
        customTabsBound |= connected;
        if (!connected) {
            // A failed bind is only reported through the DeviceListener; the screen keeps working
            // and launches later run without a session.
            analytics.notifyDeviceAdded("Error connecting to custom tabs service");
        }
    }

    @Override
    public void showLoadError() {
        // A load error closes the screen only when no task is shown yet; once a task is displayed,
        // the error leaves the screen as it is.
        if (binding.getTask() == null) {
            finishWithError();
        }
    }

    /* Task has been started, continue with the action for its type */
    @Override
    public void showUpdatedTask(Task task) {
        binding.setTask(task);   // update UI

        // A switch on a String throws NullPointerException for a null type; types not listed only
        // refresh the bound task.
        switch (task.getTaskableType()) {
            case "TwitterFollow": {
                followTwitterUser(task);
                break;
            }
            case "FacebookLike": {
                // On failure the toast names the page that could not be opened, and the activity
                // still finishes below.
                if (!ClipboardHelper.launchUrl(this, customTabsSession, "https://www.facebook.com/examplepage")) {
                    showToast(getString(R.string.error_facebook_like, "https://www.facebook.com/examplepage"));
                }
                // The service receives the task id under the same extra key that onCreate reads,
                // and runs on after this activity finishes.
                if (FACEBOOK_LIKE.equals(task.getTaskableType())) {
                    Intent i = new Intent(this, FacebookLikeTaskService.class);
                    i.putExtra(EXTRA_TASK_ID, task.getId());
                    startService(i);
                }
                finish();
                break;
            }
            case "ExternalTask": {
                // The activity finishes whether or not the URL could be opened.
                if (!ClipboardHelper.launchUrl(this, customTabsSession, task.getUrl())) {
                    showToast(R.string.error_start_task);
                }
                finish();
                break;
            }
        }

    }

    @Override
    public void showStartError() {
        showToast(R.string.error_start_task);
    }

    @Override
    public void showTaskCompleted() {
        showToast(R.string.task_completed);
        finish();
    }

    @Override
    public void showFollowError() {
        showToast(R.string.error_twitter_follow);

    }

    /**
     * Only the task currently bound to the layout is acted on; a click before loading finishes
     * does nothing.
     */
    public void onStartTaskClick(View view) {
        Task task = binding.getTask();
        if (task != null) {
            switch (task.getTaskableType()) {
                case "ExternalTask": {
                    // A non-zero startedAt means the task was already started, so the click
                    // reopens its page instead of starting it again.
                    if (task.getStartedAt() != 0) { // complete task
                        if (!ClipboardHelper.launchUrl(this, customTabsSession, task.getUrl())) {
                            showToast(R.string.error_start_task);
                        }
                        finish();
                    } else { // start task
                        presenter.startTask(task.getId());
                    }
                    break;
                }
                case "FacebookLike": {
                    if (task.getStartedAt() != 0) { // complete task
                        if (!ClipboardHelper.launchUrl(this, customTabsSession, "https://www.facebook.com/examplepage")) {
                            showToast(getString(R.string.error_facebook_like, "https://www.facebook.com/examplepage"));
                        }
                        finish();
                    } else { // start task
                        presenter.startTask(task.getId());
                    }
                    break;
                }
                case "TwitterFollow": {
                    // An already started TwitterFollow task ignores the click.
                    if (task.getStartedAt() == 0) { // start task
                        if (isTwitterLoggedIn()) {
                            presenter.startTask(task.getId());
                        } else {
                            // Starting waits for a successful login, because followTwitterUser,
                            // reached after the start, signs with the active session.
                            identityManager.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                                @Override
                                public void success(com.twitter.sdk.android.core.Result<TwitterSession> result) {
                                    presenter.startTask(task.getId());
                                }

                                @Override
                                public void failure(TwitterException e) {
                                    showToast(R.string.error_twitter_authorization);
                                }
                            });

                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Reached only after a TwitterFollow task starts, which needs a login first, so the session
     * here is non-null. The same lookup in isTwitterLoggedIn returning null would fail on
     * session.getAuthToken().
     */
    private void followTwitterUser(Task task) {
        TwitterAuthConfig authConfig = com.twitter.sdk.android.core.TwitterCore.getInstance().getAuthConfig();

        TwitterSession session = com.twitter.sdk.android.core.TwitterCore.getInstance().getSessionManager().getActiveSession();
        TwitterAuthToken authToken = session.getAuthToken();

        // OAuth 1.0a signs the method, URL and parameters, so the follow request must be a POST to
        // twitterFollowUrl carrying this same user_id.
        com.twitter.sdk.android.core.OAuthSigning OAuthHeader = new com.twitter.sdk.android.core.OAuthSigning(authConfig, authToken);

        String user_id = "123456789012345678";
        // TreeMap keeps the parameters in key order.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        String authorizationHeaderValue = OAuthHeader.getAuthorizationHeader(io.fabric.sdk.android.services.network.HttpMethod.POST.name(),
                TaskApiRepository.twitterFollowUrl(), params);

        // The presenter answers with showTaskCompleted on success or showFollowError on failure.
        presenter.followTwitter(authorizationHeaderValue, user_id, task.getId());
    }

    public static boolean isTwitterLoggedIn() {
        // True when the Twitter SDK has an active session; it does not check whether that
        // session's token is still accepted by the server.
        return com.twitter.sdk.android.core.TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter authorize flow returns its result here, so this call is what lets the
        // authorize callback in onStartTaskClick run.
        identityManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the attach in onCreate, the view is attached from creation through each
        // resume and detached at each pause.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // One unbind releases every bind that showTask made with this connection.
        if (customTabsBound) {
            unbindService(customTabsConnection);
        }
        super.onDestroy();
    }

    private void subscribeTopMargin() {
        // zip emits once, after all three views have reported their height, and then places the
        // coin container.
        Observable
                .zip(observeHeight(binding.toolbar.getRoot()),
                        observeHeight(binding.header),
                        observeHeight(binding.coinContainer),
                        (toolbarHeight, headerHeight, imageHeight) -> computeOffset(toolbarHeight, headerHeight, imageHeight))
                .subscribe(offsetHeight -> setTopMargin(offsetHeight));
    }

    static Integer computeOffset(Integer toolbarHeight, Integer headerHeight,
                                 Integer imageHeight) {
        // Example: toolbar 56, header 200 and coin container 80 give 56 + 200 - 40 = 216. Integer
        // division drops the half for odd heights, so 81 also subtracts 40.
        return toolbarHeight + headerHeight - (imageHeight / 2);
    }

    private void setTopMargin(Integer topMargin) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) binding.coinContainer.getLayoutParams();
        // The new layout params are set back on the view so the margin change takes effect before
        // the entrance animation starts.
        layoutParams.topMargin = topMargin;
        binding.coinContainer.setLayoutParams(layoutParams);

        animateImageIn();
    }

    /**
     * Each subscription registers its own after-layout callback on the view.
     */
    private Observable<Integer> observeHeight(View view) {
        // Emits the view's height once it has been laid out
        return Observable.create(subscriber -> ViewHelper.afterLayout(view,
                () -> emitHeight(subscriber, view)));
    }

    private static void emitHeight(rx.Subscriber subscriber, View view) {
        // One value followed by completion, so zip sees a single height from each view.
        subscriber.onNext(view.getHeight());
        subscriber.onCompleted();
    }

    private void animateImageIn() {
        // The container is made visible and shrunk to zero together, so it appears only through
        // the scale animation.
        binding.coinContainer.setVisibility(View.VISIBLE);
        binding.coinContainer.setScaleX(0.0F);
        binding.coinContainer.setScaleY(0.0F);
        binding
                .coinContainer
                .animate()
                .scaleX(1.0F)
                .scaleY(1.0F)
                .setDuration(250)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    private void updateImageTranslation(int scrollOffset) {
        // The offset is clamped to the range from 0 to the background height. For a 400 px image,
        // a 500 px scroll moves the coin up 400 px and stops there.
        scrollOffset = Math.max(0, Math.min(scrollOffset, binding.backgroundImage.getHeight()));
        binding.coinContainer.setTranslationY(-scrollOffset);
    }

    private void finishWithError() {
        showToast(R.string.error_open_task);
        // supportFinishAfterTransition plays the shared-element return transition when there is
        // one, instead of closing at once.
        supportFinishAfterTransition();
    }
}
