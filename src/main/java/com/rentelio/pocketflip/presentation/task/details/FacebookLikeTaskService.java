/*
 * Completes one task after a fixed delay, as an IntentService started with an Intent whose extras
 * carry the task id under EXTRA_TASK_ID. onHandleIntent checks the intent, then its extras, then
 * the id, and reports each failure through logger before returning early. With a valid id it
 * sleeps, then subscribes to taskCompleter.execute, whose result goes to onTaskCompleted or
 * onTaskFailed. Both fields are filled by App.getAppComponent().inject in the constructor, so they
 * are set before any intent is handled.
 */
package com.rentelio.pocketflip.presentation.task.details;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task2.CompleteTaskUseCase;
import com.rentelio.pocketflip.presentation.core.App;

import rx.functions.Action1;

public class FacebookLikeTaskService extends IntentService {

    DeviceListener logger;
    CompleteTaskUseCase taskCompleter;

    public FacebookLikeTaskService() {
        // The string names the IntentService worker thread, and injecting here means logger and
        // taskCompleter exist before onHandleIntent or onDestroy use them.
        super("FacebookLikeService");
        App.getAppComponent().inject(this);
    }

    @Override protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            logger.notifyDeviceAdded("Couldn't complete task. Null intent");
            return;
        }

        final Bundle extras = intent.getExtras();

        if (extras == null) {
            logger.notifyDeviceAdded("Couldn't complete task. Null extras");
            return;
        }

        // -1 is the default when the key is absent, so it also serves as the missing-id marker; a
        // task whose real id is -1 would be rejected too.
        final long taskId = extras.getLong("EXTRA_TASK_ID", -1);

        if (taskId == -1) {
            logger.notifyDeviceAdded("Couldn't complete task. No task id provided");
            return;
        }

        logger.notifyDeviceUpdated("Start facebook like timer");

        // IntentService handles intents one at a time on its worker thread, so further start
        // requests wait in its queue while this sleeps.
        try {
            // wait five minutes before completing the task
            Thread.sleep(300000);
            // The success value arrives as Object and is cast to Task; the id that gets logged is
            // the requested one, not one read from the task.
            taskCompleter.execute(taskId)
                    .subscribe(
                            new Action1() {
                                @Override
                                public void call(Object task) {
                                    onTaskCompleted(taskId, (Task) task);
                                }
                            },
                            new Action1() {
                                @Override
                                public void call(Object throwable) {
                                    onTaskFailed((Throwable) throwable);
                                }
                            }
                    );
        } catch (InterruptedException e) {
            // An interrupted sleep ends here without ever calling execute, so the task is not
            // completed.
            logger.notifyDeviceAdded("Couldn't complete task. Interrupted");
        }
    }

    final void onTaskCompleted(long id, Task task) {
        logger.notifyDeviceUpdated("Task {id=" + id + "} completed successfully");
    }

    final void onTaskFailed(Throwable e) {
        logger.notifyDeviceAdded("Couldn't complete task. Message:" + e.getMessage());
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // This runs after the base class has finished its own teardown.
        logger.notifyDeviceRemoved("Facebook like service destroyed");
    }
}
