/*
 * Wraps an Either as a bound one-argument Kotlin function reference. Invoking it forwards the
 * value to the receiver's right method and returns the result. The owner, name and signature
 * overrides give Kotlin reflection its metadata.
 */
package tv.athena.util

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import lib.core.util.Either

class EitherRightFunction(receiver: Either): FunctionReference(1, receiver), Function1<Any?, Either.Right<*>> {
  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Either::class.java)
  override fun getSignature() = "right(Ljava/lang/Object;)Ltv/athena/util/Either${"$"}Right;"
  override val name: String
    get() = "right"
  override fun invoke(value: Any?): Either.Right<*> = (receiver as Either).right(value)
}
