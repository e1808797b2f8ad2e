/*
 * Saves the state of SenderService.processTask across suspensions: the target service, the time
 * and the current SendTask. On resume, i() stores the result, sets the sign bit of label to mark a
 * re-entry, and calls processTask with this frame.
 */
package app.sender.tasks;

import O1.c_2;

import kotlin.coroutines.Continuation;

import uz.ownsms.sender.service.SenderService;

public final class ProcessTaskContinuation extends c_2 {

    public SenderService service;

    public SenderService target;
    public long time;
    public SendTask task;
    public Object result;
    public int label;
    public final SenderService owner;

    public ProcessTaskContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int counter = SenderService.counter;
        return this.owner.processTask(this);
    }
}
