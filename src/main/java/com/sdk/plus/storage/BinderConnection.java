/*
 * Turns an asynchronous Android service binding into a blocking hand-off: onServiceConnected puts
 * the received IBinder into a queue of capacity one, where another thread can take it.
 * Disconnection does nothing.
 */
package com.sdk.plus.storage;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection
{
    final LinkedBlockingQueue binderQueue;
    boolean bound;

    BinderConnection()
    {
        bound = false;
        binderQueue = new LinkedBlockingQueue(1);
    }

    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        try
        {
            // put blocks while the queue still holds an earlier binder.
            binderQueue.put(ibinder);
        }
        catch (Exception exceptionIgnored) { }
    }

    public final void onServiceDisconnected(ComponentName componentname)
    {
    }
}
