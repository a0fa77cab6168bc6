// Stand-in for Huawei HMS com.huawei.hmf.tasks.Task: an already finished, successful task.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
