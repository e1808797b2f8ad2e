/*
 * Holds the resume state of the sync loop. On resume, i() stores the result, sets the sign bit of
 * label, and re-enters the static SenderService.runSyncLoop with the owning service and this
 * frame.
 */
package app.sender.tasks;

import O1.c_2;

import kotlin.coroutines.Continuation;

import uz.ownsms.sender.service.SenderService;

public final class RunSyncLoopContinuation extends c_2 {

    public SenderService service;

    public Object result;
    public int label;
    public final SenderService owner;

    public RunSyncLoopContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SenderService.runSyncLoop(this.owner, this);
    }
}
