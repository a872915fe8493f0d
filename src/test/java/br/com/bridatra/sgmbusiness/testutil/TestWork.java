package br.com.bridatra.sgmbusiness.testutil;

import android.content.Context;

import androidx.work.Configuration;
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
}
