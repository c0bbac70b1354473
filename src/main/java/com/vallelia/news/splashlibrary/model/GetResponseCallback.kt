/*
 * Adapts an OkGo string response to HttpCallBack, sending a non-null body to onSuccess and
 * reporting a missing body or request error through onFail.
 */
package com.vallelia.news.splashlibrary.model

import com.vallelia.news.splashlibrary.callback.HttpCallBack
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 *
 * @FileName:  com.vallelia.news.splashlibrary.model.GetResponseCallback.kt
 * @Description:网络请求的回调
 */
class GetResponseCallback(val callback: HttpCallBack) : StringCallback(){
    override fun onSuccess(response: Response<String>?) {
        val body = response?.body()
        if(body != null){
            callback.onSuccess(body)
        }else{
            callback.onFail("FaildException: response.body() is Null")
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)
        // The message reads "null" after code= when the response or its exception is absent.
        callback.onFail("FaildException:code="+response?.exception)
    }
}
