/*
 * Saves the local state of SenderService.fetchJobs between suspension points, including the API
 * client, current job and item, and both the outer and inner iterators. On resume, i() stores the
 * incoming result, sets the sign bit of label to mark a re-entry, and hands this frame back to
 * fetchJobs.
 */
package app.sender.tasks;

import O1.c_2;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import uz.ownsms.sender.data.db.JobEntity;
import uz.ownsms.sender.data.remote.OwnSmsApi;
import uz.ownsms.sender.service.SenderService;

public final class FetchJobsContinuation extends c_2 {

    public SenderService service;

    public Iterator iterator;
    public OwnSmsApi api;
    public Object item;
    public Object result;
    public JobEntity job;
    public Iterator innerIterator;
    public int label;
    public final SenderService owner;

    public FetchJobsContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int counter = SenderService.counter;
        return this.owner.fetchJobs(this);
    }
}
