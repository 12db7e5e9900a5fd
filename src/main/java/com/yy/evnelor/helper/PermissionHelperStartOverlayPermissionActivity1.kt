/*
 * Callable object returning the constant text "startOverlayPermissionActivity" on every
 * invocation.
 */
package com.yy.evnelor.helper

 object PermissionHelperStartOverlayPermissionActivity1: () -> String {
     override fun invoke(): String {
       return "startOverlayPermissionActivity"
     }
 }
