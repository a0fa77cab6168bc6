/*
 * Helpers for checking runtime permissions and the system accessibility setting. An instance
 * method tests a permission array through the private lacksPermission check. Companion functions
 * read Settings.Secure for accessibility and build a permission explanation dialog on the current
 * activity, showing it only when EasyPermissions reports a missing permission.
 */
package com.zentalio.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import pub.devrel.easypermissions.EasyPermissions

class PermissionUtils {
    /**
     * 存储权限
     */
    private val mPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true only when every listed permission is granted, and false at the first denied
     * one; an empty array gives true.
     */
    fun lacksPermissions(mContexts: Context, mPermissions: Array<String>): Boolean {
        for (permission in mPermissions) {
            if (lacksPermission(mContexts, permission)) {
                return false
            }
        }
        return true
    }

    //判断是否缺少权限 缺权限返回true
    companion object{
        private fun lacksPermission(mContexts: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                mContexts,
                permission
            ) == PackageManager.PERMISSION_DENIED
        }

        //判断is辅助服务是否开启
        fun isAccessibilityServiceEnabled(context: Context): Int {
            // Returns 1 only when accessibility is on and the enabled-services list contains
            // AccessibilityMenuService. A failed read counts as 0, and a setting value other than
            // 0 or 1 is returned unchanged.
            var accessibilityEnabled = 0
            accessibilityEnabled = try {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.ACCESSIBILITY_ENABLED
                )
            } catch (e: Exception) {
                0
            }
            if (accessibilityEnabled == 1) {
                val services: String? = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                if (services != null) {
                    return if (services.contains("AccessibilityMenuService")) {
                        1
                    } else 0
                }
                return 0
            }
            return accessibilityEnabled
        }

        @SuppressLint("MissingPermission")
        fun checkPermissionWithDialog(
            ctx: Context,
            permsArray: Array<String>,
            strContent: String
        ): PermissInfoAlertDialog {
            // The dialog is always created on the activity from ActivityPageManager, not on ctx,
            // but shown only if a permission is missing; it is returned either way so the caller
            // can dismiss or inspect it.
            val permissionCamera = PermissInfoAlertDialog(
                ActivityPageManager.getInstance().currentActivity, strContent
            ) { }
            //使用库的权限判断
            if (!EasyPermissions.hasPermissions(ctx, *permsArray)) {
                //开启弹框
                permissionCamera.show()
            }
            return permissionCamera
        }
    }


}
