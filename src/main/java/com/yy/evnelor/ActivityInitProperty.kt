/*
 * Exposes the sActivityContext field of RuntimeContext as a bound mutable property reference. The
 * name, owner and JVM getter signature that identify the field are given explicitly.
 */
package com.yy.evnelor

import android.app.Activity
import app.shared.core.RuntimeContext
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to sActivityContext, used to check whether it has been initialized. */
class ActivityInitProperty(receiver: RuntimeContext) : MutablePropertyReference0(receiver) {

    override val name: String
        get() = "sActivityContext"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RuntimeContext::class.java)
    }

    override fun getSignature(): String {
        return "getSActivityContext()Landroid/app/Activity;"
    }

    override fun get(): Any? {
        // Reads from the bound receiver, so the instance passed at construction decides which
        // RuntimeContext is inspected.
        return (receiver as RuntimeContext).sActivityContext
    }

    override fun set(value: Any?) {
        (receiver as RuntimeContext).sActivityContext = value as Activity
    }

}
