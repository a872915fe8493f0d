package br.com.bridatra.sgmbusiness.testutil;

import android.content.Context;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * WorkManager for Robolectric tests (work-testing is not served): an in-memory WorkManager whose
 * work runs synchronously on the calling thread. Call in @Before; each call replaces the instance,
 * so it also works from the second test on.
 */
public final class TestWork {

    private TestWork() {
    }

    public static void init(Context context) {
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context.getApplicationContext(), cfg,
                new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
    }

    /**
     * One run of a worker the app schedules as periodic work (periodic and delayed work is left to
     * the system job scheduler, which does not run under Robolectric). Returns its final state.
     */
    public static WorkInfo.State executa(Context context, Class<? extends ListenableWorker> worker) throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager.getInstance(context).enqueue(request);
        shadowOf(Looper.getMainLooper()).idle();
        return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState();
    }
}
