/*
 * Turns a string HTTP response into a typed bean for subclasses: onResponse first reads a status
 * through EmptyBean, drops a few status values, then parses the same text as the class given to
 * the constructor and passes it to onBeanResponse. Outcomes other than those early returns dismiss
 * the small loading dialog, and a subclass can keep the dialog open by overriding ifDismissDialog.
 */
package com.dorvalia.schedule.net;

import com.google.gson.Gson;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.db.bean.EmptyBean;
import com.dorvalia.schedule.util.DialogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseBeanCallBack<T> extends StringCallback {

	private Class<T> responseClass;

	public BaseBeanCallBack(Class responseClass) { // 传一个class
		this.responseClass = responseClass;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		DialogUtil.dismissLoadingSmall();
		LogUtil.e(AppConfig.APP_TAG, call.request().method() + "__" + e.getMessage());
	}

	@Override
	public void onResponse(String response, int id) {
		LogUtil.i(AppConfig.APP_TAG + "HTTP_RESULT_", response);
		// Exceptions from either parse or from a subclass's onBeanResponse land in the catch
		// below, which dismisses the dialog and logs instead of propagating.
		try {
			EmptyBean emptyBean = new Gson().fromJson(response, EmptyBean.class);
			// Status 101, 102 or 404 returns before onBeanResponse runs and before the dialog is
			// dismissed.
			if (emptyBean.getStatus() == 101) return;
			if (emptyBean.getStatus() == 102) return;
			if (emptyBean.getStatus() == 404) return;
			onBeanResponse(new Gson().fromJson(response, responseClass), id);
			if (ifDismissDialog()) DialogUtil.dismissLoadingSmall();
		} catch (Exception e) {
			DialogUtil.dismissLoadingSmall();
			LogUtil.e(AppConfig.APP_TAG, "数据解析失败_" + e.getMessage());
		}
	}

	@Override
	public void onBefore(Request request, int id) {
		super.onBefore(request, id);
	}

	protected boolean ifDismissDialog() {
		return true;
	}

	public void onBeanResponse(T response, int id) {

	}
}
