package bramelio.route.callback;

import com.bramelio.plugin.manager.route.dto.ResponseParams;

/**
 * 路由响应回调接口
 */
public interface ResponseCallback {
	/**
	 * 业务回调
	 */
	void onResponse(ResponseParams responseParams);
}
