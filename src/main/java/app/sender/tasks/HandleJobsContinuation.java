/*
 * Saves the state of SenderService.handleJobs across suspensions, mainly the job list. On resume,
 * i() stores the result, sets the sign bit of label to mark a re-entry, and calls handleJobs with
 * this frame.
 */
package app.sender.tasks;

import O1.c_2;

import kotlin.coroutines.Continuation;

import java.util.List;

import uz.ownsms.sender.service.SenderService;

public final class HandleJobsContinuation extends c_2 {
    public SenderService service;
    public List jobs;
    public Object result;
    public int label;
    public final SenderService owner;

    public HandleJobsContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int counter = SenderService.counter;
        return this.owner.handleJobs(this);
    }
}
