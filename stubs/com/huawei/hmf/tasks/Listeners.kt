// Stand-in for Huawei's task listeners, which no registry serves.
package com.huawei.hmf.tasks

interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

interface OnFailureListener {
    fun onFailure(e: Exception)
}
