/*
 * Runs the foreground SMS sender as two coroutine loops. One loop pulls the server's jobs into the
 * local store and reports their states. The other moves queued jobs into an in-memory queue and
 * sends them one at a time through a SIM that its pause, rate and quota limits allow. The send
 * queue lives in the service's pending, pendingIds and current, and sendTimes holds each SIM's
 * past send times, read by withinLimits and pauseLeft and appended by recordSend. Both loops start
 * once in onStartCommand on the main dispatcher and end when onDestroy cancels their scope.
 */
package uz.ownsms.sender.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import app.campaign.ClientProfile;
import app.notify.compat.NotificationActionBuilder;
import app.notify.compat.NotificationManagerHolder;
import app.sender.tasks.DispatchWithSimsContinuation;
import app.sender.tasks.FetchJobsContinuation;
import app.sender.tasks.HandleJobsContinuation;
import app.sender.tasks.ProcessQueueContinuation;
import app.sender.tasks.ProcessTaskContinuation;
import app.sender.tasks.RunSendLoopContinuation;
import app.sender.tasks.RunSyncLoopContinuation;
import app.sender.tasks.SendTask;
import app.sender.tasks.TimeQuotaStore;
import app.settings.AppSettings;
import app.db.dao.JobDao;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import uz.ownsms.sender.data.db.AppDatabase;
import uz.ownsms.sender.data.db.JobEntity;
import uz.ownsms.sender.data.remote.ApiClient;
import uz.ownsms.sender.data.remote.DevMessage;
import uz.ownsms.sender.data.remote.JobReport;
import uz.ownsms.sender.data.remote.OwnSmsApi;
import uz.ownsms.sender.data.remote.SimConfig;

/**
 * The foreground service that sends. Its send loop takes the queued jobs and sends each through a
 * SIM that the pause, the rates and the quota allow; its sync loop fetches the device's jobs from
 * the server and reports their states. The suspend functions are written in compiled form, so the
 * continuations in app.sender.tasks carry their state across each suspension.
 */
public final class SenderService extends Service {
    /** SMS sent since the service started. */
    public static int counter;

    /**
     * Action of the notification's stop button; onStartCommand answers it by disabling sending and
     * stopping the service.
     */
    public static final String ACTION_STOP = "uz.ownsms.sender.action.STOP";
    static final String CHANNEL_ID = "sender";
    static final int NOTIFICATION_ID = 1;
    /**
     * Wait of the send loop when it has sent nothing in a turn.
     */
    static final long SEND_POLL_MILLIS = 1_000L;
    /**
     * Gap between sync rounds; each round first fetches jobs, then reports states.
     */
    static final long SYNC_INTERVAL_MILLIS = 30_000L;
    /**
     * Floor for the pause between two sends from one SIM, in seconds; a smaller server or override
     * value is raised to it.
     */
    static final int MIN_PAUSE_SEC = 2;

    /** Each SIM's send times (SystemClock.elapsedRealtime), by subscription id. */
    public final TimeQuotaStore sendTimes = new TimeQuotaStore(0);
    /**
     * Tasks taken from the store and waiting to be sent, in the order the store listed them; a
     * task no SIM may send yet goes back to the front.
     */
    final ArrayDeque<SendTask> pending = new ArrayDeque<>();
    /**
     * Ids of jobs that are pending or being sent. Because processQueue rereads the store on every
     * send-loop turn, this set keeps a job from being queued twice. An id is removed only after
     * the job's outcome is stored.
     */
    final Set<Long> pendingIds = new HashSet<>();
    /**
     * The task that dispatchWithSims and send work on; processTask sets it before dispatching and
     * leaves it set afterwards.
     */
    SendTask current;
    JobDao dao;
    /**
     * Non-null once the loops have been launched; onStartCommand checks it so the loops are
     * launched only once per service instance.
     */
    private CoroutineScope scope;

    /**
     * Sets up the DAO, the notification channel and the foreground state before any start command
     * can launch the loops.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        dao = AppDatabase.Companion.get(this).jobDao();
        NotificationManager manager = new NotificationManagerHolder(this).manager;
        // The channel must exist before startForeground posts the notification on it; low
        // importance keeps it silent.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(uz.ownsms.sender.R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        // Enters the foreground at once, with the data-sync service type and the notification that
        // shows the sent counter.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stop action writes false to the "enabled" preference and stops the service.
        // START_NOT_STICKY asks the system not to recreate the service for this command.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            AppSettings.instance.getSp().edit().putBoolean("enabled", false).apply();
            stopSelf();
            return START_NOT_STICKY;
        }
        // Repeated start commands also reach this point; the null check keeps a single pair of
        // loops and resets the counter only when they are launched.
        if (scope == null) {
            counter = 0;
            // Both loops run on the main dispatcher, so the pending queue, pendingIds and
            // sendTimes are used by these loops from one thread only.
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> runSendLoop(this, continuation));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> runSyncLoop(this, continuation));
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // service gets a null intent, which falls through to launching the loops.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling the scope ends both loops at their next suspension; scope is still null if no
        // start command ever arrived.
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven by start commands.
        return null;
    }

    /**
     * Rebuilt after every send by processTask, so the text shows the current value of counter.
     */
    private Notification notification() {
        // An immutable PendingIntent that delivers ACTION_STOP back to this service.
        PendingIntent stop = PendingIntent.getService(this, 0,
                new Intent(this, SenderService.class).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
        NotificationActionBuilder action = new NotificationActionBuilder(getString(uz.ownsms.sender.R.string.notification_stop), stop);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(action.iconResId)
                .setContentTitle(getString(uz.ownsms.sender.R.string.notification_title))
                .setContentText(getString(uz.ownsms.sender.R.string.notification_text, counter))
                .setOngoing(true)
                .addAction(action.iconResId, action.title, action.intent)
                .build();
    }

    /** Takes the queued jobs, then sends one; waits a moment when there is nothing it may send. */
    public static Object runSendLoop(SenderService service, Continuation completion) {
        RunSendLoopContinuation c;
        // A call resumed after suspending arrives with its own continuation, whose label has the
        // sign bit set; clearing that bit restores the step to resume at. Any other completion
        // starts a new continuation at label 0.
        if (completion instanceof RunSendLoopContinuation && (((RunSendLoopContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (RunSendLoopContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new RunSendLoopContinuation(service, completion);
        }
        // A callee returns this marker when it suspends; this method then returns it too and is
        // entered again through c when the callee resumes.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        SenderService s = c.owner;
        for (;;) {
            switch (c.label) {
                case 0:
                    c.label = 1;
                    result = s.processQueue(c);
                    if (result == suspended) return suspended;
                    continue;
                case 1:
                    ResultKt.throwOnFailure(result);
                    c.label = 2;
                    result = s.processTask(c);
                    if (result == suspended) return suspended;
                    continue;
                case 2:
                    ResultKt.throwOnFailure(result);
                    // TRUE means a job was sent, so the loop goes straight back to refill the
                    // queue. FALSE, for an empty queue or no allowed SIM, waits SEND_POLL_MILLIS
                    // before the next turn.
                    if (Boolean.TRUE.equals(result)) {
                        c.label = 0;
                        continue;
                    }
                    c.label = 3;
                    result = DelayKt.delay(SEND_POLL_MILLIS, c);
                    if (result == suspended) return suspended;
                    continue;
                case 3:
                    ResultKt.throwOnFailure(result);
                    c.label = 0;
                    continue;
                default:
                    // Labels here run only from 0 to 3; any other value means the continuation was
                    // resumed out of order.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /** Fetches the device's jobs and reports their states, every SYNC_INTERVAL_MILLIS. */
    public static Object runSyncLoop(SenderService service, Continuation completion) {
        RunSyncLoopContinuation c;
        if (completion instanceof RunSyncLoopContinuation && (((RunSyncLoopContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (RunSyncLoopContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new RunSyncLoopContinuation(service, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        SenderService s = c.owner;
        for (;;) {
            switch (c.label) {
                case 0:
                    // Each round fetches new jobs, reports states, then waits
                    // SYNC_INTERVAL_MILLIS. fetchJobs and handleJobs log every non-cancellation
                    // exception and return normally, so a failed round does not end this loop.
                    c.label = 1;
                    result = s.fetchJobs(c);
                    if (result == suspended) return suspended;
                    continue;
                case 1:
                    ResultKt.throwOnFailure(result);
                    c.label = 2;
                    result = s.handleJobs(c);
                    if (result == suspended) return suspended;
                    continue;
                case 2:
                    ResultKt.throwOnFailure(result);
                    c.label = 3;
                    result = DelayKt.delay(SYNC_INTERVAL_MILLIS, c);
                    if (result == suspended) return suspended;
                    continue;
                case 3:
                    ResultKt.throwOnFailure(result);
                    c.label = 0;
                    continue;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /** Stores each job the server queued for this device that the store does not hold yet. */
    public final Object fetchJobs(Continuation completion) {
        FetchJobsContinuation c;
        if (completion instanceof FetchJobsContinuation && (((FetchJobsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (FetchJobsContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new FetchJobsContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        try {
            for (;;) {
                switch (c.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // A new API client is built each round from the current device key and
                        // base URL, so a change in settings takes effect on the next sync.
                        c.api = api();
                        c.label = 1;
                        // since is null, so the server is asked for all jobs it queued for the
                        // device; the check against the store happens per job at label 4.
                        result = c.api.jobs(null, c);
                        if (result == suspended) return suspended;
                        continue;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        // Jumps to label 4, the loop head that takes the next job from the
                        // iterator.
                        c.iterator = ((List<?>) result).iterator();
                        c.label = 4;
                        continue;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        // A job with this id is already stored, so the server's copy is skipped
                        // and the local state is kept rather than reset to queued.
                        if (result != null) {
                            c.label = 4;
                            continue;
                        }
                        c.label = 3;
                        // A new job is inserted as toJob builds it: state queued, both reported
                        // flags false.
                        result = dao.insertAll(Collections.singletonList(c.job), c);
                        if (result == suspended) return suspended;
                        continue;
                    case 3:
                        ResultKt.throwOnFailure(result);
                        c.label = 4;
                        continue;
                    case 4:
                        if (!c.iterator.hasNext()) {
                            // last_sync is written only after every job was examined; an exception
                            // on the way skips it.
                            AppSettings.instance.getSp().edit().putLong("last_sync", System.currentTimeMillis()).apply();
                            return Unit.INSTANCE;
                        }
                        c.item = c.iterator.next();
                        // toJob parses created_at as an ISO-8601 instant. A malformed value throws
                        // and ends the round in the catch below, while jobs inserted before it
                        // stay stored.
                        c.job = ((DevMessage) c.item).toJob();
                        c.label = 2;
                        result = dao.get(c.job.getId(), c);
                        if (result == suspended) return suspended;
                        continue;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            Log.w("SenderService", "fetching jobs failed", e);
            return Unit.INSTANCE;
        }
    }

    /** Reports the states the server has not heard of, then marks them reported. */
    public final Object handleJobs(Continuation completion) {
        HandleJobsContinuation c;
        if (completion instanceof HandleJobsContinuation && (((HandleJobsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (HandleJobsContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new HandleJobsContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        try {
            for (;;) {
                switch (c.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        c.label = 1;
                        result = dao.unreported(c);
                        if (result == suspended) return suspended;
                        continue;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        c.jobs = (List) result;
                        // With nothing to report, no request is sent.
                        if (c.jobs.isEmpty()) return Unit.INSTANCE;
                        List<JobReport> reports = new ArrayList<>();
                        for (Object job : c.jobs) {
                            JobEntity j = (JobEntity) job;
                            reports.add(new JobReport(j.getId(), j.getState(), j.getErrorCode()));
                        }
                        c.label = 2;
                        // All reports go out in one request. If it throws, nothing is marked, and
                        // the same jobs are reported again next round.
                        result = api().report(reports, c);
                        if (result == suspended) return suspended;
                        continue;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        c.label = 3;
                        // The jobs read at label 1 are kept in c.jobs across the suspension and
                        // marked only after the server accepted the batch.
                        result = dao.markReported(c.jobs, c);
                        if (result == suspended) return suspended;
                        continue;
                    case 3:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            Log.w("SenderService", "reporting failed", e);
            return Unit.INSTANCE;
        }
    }

    /** Takes the queued jobs that are not on their way yet and marks them "sending". */
    public final Object processQueue(Continuation completion) {
        ProcessQueueContinuation c;
        if (completion instanceof ProcessQueueContinuation && (((ProcessQueueContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (ProcessQueueContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ProcessQueueContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        for (;;) {
            switch (c.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    c.label = 1;
                    result = dao.queued(c);
                    if (result == suspended) return suspended;
                    continue;
                case 1:
                    ResultKt.throwOnFailure(result);
                    c.iterator = ((List<?>) result).iterator();
                    c.label = 3;
                    continue;
                case 2:
                    ResultKt.throwOnFailure(result);
                    c.label = 3;
                    continue;
                case 3:
                    while (c.iterator.hasNext()) {
                        JobEntity job = (JobEntity) c.iterator.next();
                        // add returns false for an id that is already pending or in flight, so
                        // each store read queues a job at most once.
                        if (!pendingIds.add(job.getId())) continue;
                        pending.add(new SendTask(job));
                        // A job whose stored state is already "sending" is queued without another
                        // store write.
                        if ("sending".equals(job.getState())) continue;
                        c.label = 2;
                        // Writes happen one at a time; when a write suspends, label 2 resumes and
                        // continues the same iterator at label 3.
                        result = dao.updateState(job.getId(), "sending", null, null, c);
                        if (result == suspended) return suspended;
                        break;
                    }
                    // label is 2 only when the break above followed a write that finished without
                    // suspending; the switch then resumes at case 2 and the scan goes on. An
                    // exhausted iterator leaves the label at 3 and returns.
                    if (c.label == 2) continue;
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /** Sends the next pending job and stores its state: true when sent, false when no SIM may send now. */
    public final Object processTask(Continuation completion) {
        ProcessTaskContinuation c;
        if (completion instanceof ProcessTaskContinuation && (((ProcessTaskContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (ProcessTaskContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ProcessTaskContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        for (;;) {
            switch (c.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Takes the oldest pending task; an empty queue returns FALSE, so the send
                    // loop waits.
                    c.task = pending.pollFirst();
                    if (c.task == null) return Boolean.FALSE;
                    c.target = this;
                    // current is what dispatchWithSims and send read.
                    current = c.task;
                    c.label = 1;
                    result = dispatchWithSims(c);
                    if (result == suspended) return suspended;
                    continue;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // null means no SIM may send now. The task goes back to the front and its id
                    // stays in pendingIds, so processQueue does not queue it a second time.
                    if (result == null) {
                        pending.addFirst(c.task);
                        return Boolean.FALSE;
                    }
                    c.time = SystemClock.elapsedRealtime();
                    String error = c.task.getErrorCode();
                    c.label = 2;
                    // A send error recorded by send stores the job as failed with that code, for
                    // example SecurityException; without an error it is stored as sent. The
                    // subscription id used is stored in both cases.
                    result = dao.updateState(c.task.getJob().getId(), error == null ? "sent" : "failed", error, (Integer) result, c);
                    if (result == suspended) return suspended;
                    continue;
                case 2:
                    ResultKt.throwOnFailure(result);
                    // The id leaves pendingIds only after the outcome has been stored.
                    pendingIds.remove(c.task.getJob().getId());
                    // counter counts successful sends only; a failure still refreshes the
                    // notification.
                    if (c.task.getErrorCode() == null) counter++;
                    new NotificationManagerHolder(c.target).manager.notify(NOTIFICATION_ID, c.target.notification());
                    return Boolean.TRUE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /**
     * Sends the current task through the first SIM whose rates and quota allow it, after waiting
     * out that SIM's pause; returns its subscription id, or null when no SIM may send now.
     */
    public final Object dispatchWithSims(Continuation completion) {
        DispatchWithSimsContinuation c;
        if (completion instanceof DispatchWithSimsContinuation && (((DispatchWithSimsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (DispatchWithSimsContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new DispatchWithSimsContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        for (;;) {
            switch (c.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // The settings and the clock reading taken here serve every SIM checked in
                    // this pass.
                    c.settings = AppSettings.instance;
                    c.time = SystemClock.elapsedRealtime();
                    // A job that names a subscription is tried only on that SIM; otherwise each
                    // SIM in the list is tried in order.
                    c.iterator = simConfigs(current.getJob().getSubscriptionId()).iterator();
                    c.label = 3;
                    continue;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // The clock is read again after waiting out the pause, so recordSend stores a
                    // time after the wait.
                    c.time = SystemClock.elapsedRealtime();
                    c.label = 2;
                    continue;
                case 2:
                    // send catches RuntimeException, so a failure shows up as the task's error
                    // code rather than as an exception here.
                    send(current, c.slot);
                    // Only a send without an error is recorded, so failed sends count toward none
                    // of the SIM's pause, rates or quota.
                    if (current.getErrorCode() == null) recordSend(c.slot, c.time);
                    // The value returned is the subscription id, not the SIM slot index.
                    return c.slot;
                case 3:
                    // No SIM passed its limits, or there was none, so null makes processTask put
                    // the task back.
                    if (!c.iterator.hasNext()) return null;
                    c.item = c.iterator.next();
                    c.sim = (SimConfig) c.item;
                    c.slot = c.sim.getSubscription_id();
                    // A SIM that has reached any limit is skipped for the next one; its pause
                    // alone does not skip a SIM, it makes the dispatch wait on that SIM.
                    if (!withinLimits(c.sim, c.settings, c.time)) continue;
                    long wait = pauseLeft(c.sim, c.settings, c.time);
                    // wait is the pause left in milliseconds. For example, a last send at 10000
                    // with a 5 s pause and a clock reading of 12000 gives 10000 + 5000 − 12000 =
                    // 3000 ms.
                    if (wait <= 0) {
                        c.label = 2;
                        continue;
                    }
                    c.label = 1;
                    // The whole send loop waits out this pause; other SIMs are not tried
                    // meanwhile.
                    result = DelayKt.delay(wait, c);
                    if (result == suspended) return suspended;
                    continue;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /**
     * Built again on every call; a null device key means requests carry no X-Device-Key header.
     */
    private OwnSmsApi api() {
        return ApiClient.INSTANCE.device(AppSettings.instance.deviceKey(), ClientProfile.DEFAULT);
    }

    /** The server's SIM limits, else the phone's SIMs without limits; only the job's SIM when it names one. */
    private List<SimConfig> simConfigs(Integer subscriptionId) {
        // The settings' list is copied, so removeIf below leaves the original unchanged.
        List<SimConfig> configs = new ArrayList<>(AppSettings.instance.simConfigs());
        // With no server limits stored, the phone's active SIMs are used with every limit null, so
        // only local overrides and the minimum pause apply to them.
        if (configs.isEmpty()) {
            List<SubscriptionInfo> sims = null;
            try {
                // Reading the active SIMs needs phone-state permission. Without it, the
                // SecurityException is logged and the list stays empty, so dispatch finds no SIM.
                sims = getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
            } catch (SecurityException e) {
                Log.w("SenderService", "no phone-state permission", e);
            }
            if (sims != null) for (SubscriptionInfo sim : sims) {
                configs.add(new SimConfig(sim.getSubscriptionId(), sim.getSimSlotIndex(), null, null, null, null, null, null));
            }
        }
        // The Integer is unboxed for the comparison. For example, subscriptionId 3 keeps only
        // entries with id 3, and the list is empty when no SIM has that id.
        if (subscriptionId != null) configs.removeIf(sim -> sim.getSubscription_id() != subscriptionId);
        return configs;
    }

    @SuppressWarnings("unchecked")
    private void recordSend(int subscriptionId, long time) {
        // Times are appended in call order, so the last entry of a SIM's deque is its latest
        // recorded send.
        HashMap<Integer, kotlin.collections.ArrayDeque<Long>> values = sendTimes.values;
        kotlin.collections.ArrayDeque<Long> times = values.get(subscriptionId);
        // A SIM's first recorded send creates its deque.
        if (times == null) values.put(subscriptionId, times = new kotlin.collections.ArrayDeque<>());
        times.addLast(time);
    }

    private boolean withinLimits(SimConfig sim, AppSettings settings, long now) {
        int key = sim.getSubscription_id();
        // The minute, hour and day windows end at now, and the quota window starts at the latest
        // reset time; && stops at the first limit that is reached.
        return under(key, limit(settings, "ovr_rate_min", sim.getRate_per_min()), now - 60_000L, now)
                && under(key, limit(settings, "ovr_rate_hour", sim.getRate_per_hour()), now - 3_600_000L, now)
                && under(key, limit(settings, "ovr_rate_day", sim.getRate_per_day()), now - 86_400_000L, now)
                && under(key, limit(settings, "ovr_quota", sim.getQuota()), quotaSince(sim, now), now);
    }

    private boolean under(int key, Integer limit, long since, long now) {
        // A null limit means no limit. Otherwise the SIM may send while the count
        // countRecentEntries gives for the window is below the limit; for example, limit 5 with 4
        // sends allows, and 5 sends blocks.
        return limit == null || sendTimes.countRecentEntries(key, since, now) < limit;
    }

    private static Integer limit(AppSettings settings, String key, Integer fromServer) {
        // A local override in settings wins over the server's value, including when the server
        // sets none.
        Integer override = settings.getOverride(key);
        return override != null ? override : fromServer;
    }

    /** When today's quota started ("hh:mm", midnight by default), on the send-time clock. */
    private static long quotaSince(SimConfig sim, long now) {
        ZonedDateTime wallNow = ZonedDateTime.now();
        int minutes = TimeQuotaStore.parseMinutes(sim.getQuota_reset() != null ? sim.getQuota_reset() : "00:00");
        // minutes / 60 % 24 keeps the hour in 0..23. For example, 450 minutes gives 07:30 today in
        // the device's zone.
        ZonedDateTime start = wallNow.with(LocalTime.of(minutes / 60 % 24, minutes % 60));
        // A reset time still ahead today means the current period began yesterday; for example,
        // reset 07:30 with the wall clock at 06:00 gives yesterday 07:30.
        if (start.isAfter(wallNow)) start = start.minusDays(1);
        // The wall-clock age of the period start is subtracted from the elapsedRealtime reading,
        // so the result is on the same clock as the stored send times. For example, now =
        // 500000000 and 2 h since the reset gives 492800000.
        return now - (wallNow.toInstant().toEpochMilli() - start.toInstant().toEpochMilli());
    }

    private long pauseLeft(SimConfig sim, AppSettings settings, long now) {
        // An override replaces the server's pause, and either is raised to MIN_PAUSE_SEC. For
        // example, 1 becomes 2 s, null becomes 2 s, and 10 stays 10 s.
        Integer pause = limit(settings, "ovr_pause_sec", sim.getPause_sec());
        kotlin.collections.ArrayDeque<?> times = (kotlin.collections.ArrayDeque<?>) sendTimes.values.get(sim.getSubscription_id());
        // A SIM with no recorded send may send at once.
        if (times == null || times.isEmpty()) return 0;
        // The result is negative once the pause is over; dispatchWithSims treats any value of 0 or
        // less as no wait.
        return (Long) times.last() + 1000L * Math.max(MIN_PAUSE_SEC, pause != null ? pause : MIN_PAUSE_SEC) - now;
    }

    /** Sends the task's text through the SIM, in as many parts as it needs. */
    private void send(SendTask task, int subscriptionId) {
        try {
            // An SmsManager bound to the subscription, so the message goes out from that SIM.
            SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
            // divideMessage splits the text to fit SMS size limits; a single part takes the plain
            // send path.
            ArrayList<String> parts = sms.divideMessage(task.getJob().getText());
            // The intents carry the job id, so SmsResultReceiver can match the radio's results to
            // the job.
            PendingIntent sent = resultIntent(task.getJob().getId(), SmsResultReceiver.ACTION_SENT);
            PendingIntent delivered = resultIntent(task.getJob().getId(), SmsResultReceiver.ACTION_DELIVERED);
            if (parts.size() > 1) {
                sms.sendMultipartTextMessage(task.getJob().getTo(), null, parts,
                        new ArrayList<>(Collections.nCopies(parts.size(), sent)), new ArrayList<>(Collections.nCopies(parts.size(), delivered)));
            } else {
                sms.sendTextMessage(task.getJob().getTo(), null, task.getJob().getText(), sent, delivered);
            }
        } catch (RuntimeException e) {
            Log.w("SenderService", "sending failed", e);
            // The error code is the exception's simple class name; processTask then stores the job
            // as failed with it.
            task.setErrorCode(e.getClass().getSimpleName());
        }
    }

    /** The broadcast the radio sends back for the job: its sent result or its delivery report. */
    private PendingIntent resultIntent(long jobId, String action) {
        // The receiver is named explicitly, and the job id travels in EXTRA_JOB_ID.
        Intent intent = new Intent(action, null, this, SmsResultReceiver.class).putExtra(SmsResultReceiver.EXTRA_JOB_ID, jobId);
        // The request code is the job id cast to int; together with the action it keeps one job's
        // intents apart from another's. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // matching intent.
        return PendingIntent.getBroadcast(this, (int) jobId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
