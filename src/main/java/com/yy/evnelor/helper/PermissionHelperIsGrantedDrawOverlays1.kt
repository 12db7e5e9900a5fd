/*
 * Callable object returning the constant text "isGrantedDrawOverlays fail" on every invocation.
 */
package com.yy.evnelor.helper

 object PermissionHelperIsGrantedDrawOverlays1: () -> String {
     override fun invoke(): String {
       return "isGrantedDrawOverlays fail"
     }
 }
