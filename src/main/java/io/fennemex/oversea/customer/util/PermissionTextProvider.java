/*
 * Supplies PermissionUtil with the texts for its install prompt, its confirm and cancel buttons
 * and its go-to-settings dialog, each read from Resource.string.
 */
package io.fennemex.oversea.customer.util;

import io.fennemex.oversea.customer.util.permission.PermissionUtil;

public class PermissionTextProvider implements PermissionUtil.ExtraResourceProvider {
	@Override
	public String getInstallAppMsg() {
		return Resource.string.dgcs_permission_allow_install();
	}
	@Override
	public String getEnsureBtnText() {
		return Resource.string.dgcs_permission_ensure();
	}
	@Override
	public String getCancelBtnText() {
		return Resource.string.dgcs_permission_cancel();
	}
	@Override
	public String getSettingMsg() {
		return Resource.string.dgcs_permission_open_setting();
	}
	/**
	 * Reuses the same string as the general cancel button.
	 */
	@Override
	public String getSettingCancelText() {
		return Resource.string.dgcs_permission_cancel();
	}
	@Override
	public String getSettingEnsureText() {
		return Resource.string.dgcs_permission_setting();
	}
}
