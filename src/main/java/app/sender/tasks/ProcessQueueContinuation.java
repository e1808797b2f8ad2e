/*
 * Saves the state of SenderService.processQueue across suspensions, mainly its iterator. On
 * resume, i() stores the result, sets the sign bit of label to mark a re-entry, and calls
 * processQueue with this frame.
 */
package app.sender.tasks;

import O1.c_2;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import uz.ownsms.sender.service.SenderService;

public final class ProcessQueueContinuation extends c_2 {
    public SenderService service;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SenderService owner;

    public ProcessQueueContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int counter = SenderService.counter;
        return this.owner.processQueue(this);
    }
}
