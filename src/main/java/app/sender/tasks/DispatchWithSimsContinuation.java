/*
 * Saves the local state of SenderService.dispatchWithSims between suspension points (the iterator,
 * settings, current item, SIM config, slot and time) so the call can pick up where it stopped. On
 * resume, i() stores the incoming result, sets the sign bit of label to mark a re-entry, and calls
 * dispatchWithSims again with this same frame.
 */
package app.sender.tasks;

import O1.c_2;

import app.settings.AppSettings;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import uz.ownsms.sender.data.remote.SimConfig;
import uz.ownsms.sender.service.SenderService;

public final class DispatchWithSimsContinuation extends c_2 {
    public SenderService service;

    public Iterator iterator;
    public AppSettings settings;
    public Object item;
    public Object result;
    public SimConfig sim;
    public Integer slot;
    public long time;
    public int label;
    public final SenderService owner;

    public DispatchWithSimsContinuation(SenderService senderService, Continuation completion) {
        super(completion);
        this.owner = senderService;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int counter = SenderService.counter;
        return this.owner.dispatchWithSims(this);
    }
}
