/*
 * Adapts requests whose service method returns a Deferred into values that coroutines can await.
 * The factory's get reads the declared return type and returns null for anything that is not
 * Deferred. Deferred<IResponse<X>> gets a ResponseCallAdapter, which resolves with the whole
 * response; any other Deferred<X> gets a BodyCallAdapter, which resolves with only the result.
 * Each adapter enqueues the request and turns its callback into a CompletableDeferred, and
 * cancelling that Deferred cancels the request.
 */
package tv.athena.http

import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import app.http.util.getParameterUpperBound
import app.http.util.getRawType

import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.RequestAdapter
import tv.athena.http.api.callback.ICallback

class CoroutineCallAdapterFactory : RequestAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }

    override fun get(returnType: Type,
                     annotations: Array<out Annotation>,
                     httpService: IHttpService): RequestAdapter<*, *>? {
        val rawDeferredType = getRawType(returnType)
        // Only Deferred is handled here; null means this factory does not apply to the return
        // type.
        if (Deferred::class.java != rawDeferredType) {
            return null
        }
        check(returnType is ParameterizedType) {
            "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
        }
        // For Deferred<IResponse<User>>, this yields IResponse<User>, which takes the first branch
        // with bodyType User; for Deferred<User>, it yields User and takes the second branch.
        val responseType = getParameterUpperBound(0, returnType)

        val rawType = getRawType(responseType)
        return if (rawType == IResponse::class.java) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            val bodyType = getParameterUpperBound(0, responseType)
            // The adapter reports the body type rather than IResponse, so responseType describes
            // the result inside the response.
            ResponseCallAdapter<Any>(bodyType)
        } else {
            BodyCallAdapter<Any>(responseType)
        }
    }

    class BodyCallAdapter<T>(private val responseType: Type) : RequestAdapter<T, Deferred<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(request: IRequest<T>): Deferred<T> {
            val deferred: CompletableDeferred<T> = CompletableDeferred()
            // This runs on every completion, but the request is cancelled only when the Deferred
            // itself was cancelled, so success or failure leaves the request alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) request.cancel() }
            request.enqueue(object : ICallback<T> {
                override fun onFailure(request: IRequest<T>, e: Throwable?) {
                    // A null throwable is replaced, so the Deferred always fails with a non-null
                    // cause.
                    deferred.completeExceptionally(e ?: Exception("http request error $request"))
                }

                override fun onResponse(response: IResponse<T>) {
                    val t = response.getResult()
                    // A null result counts as a failure, so the Deferred only ever completes
                    // normally with a non-null value.
                    if (t != null) {
                        deferred.complete(t)
                    } else {
                        deferred.completeExceptionally(Exception("http response error $response"))
                    }
                }
            })
            return deferred
        }
    }

    /**
     * Uses the same callback bridging as BodyCallAdapter, but resolves with the full IResponse, so
     * headers and status code stay available.
     */
    class ResponseCallAdapter<T>(private val responseType: Type) : RequestAdapter<T, Deferred<IResponse<T>>> {

        override fun responseType(): Type = responseType

        override fun adapt(request: IRequest<T>): Deferred<IResponse<T>> {
            val deferred: CompletableDeferred<IResponse<T>> = CompletableDeferred()
            deferred.invokeOnCompletion { if (deferred.isCancelled) request.cancel() }
            request.enqueue(object : ICallback<T> {
                override fun onFailure(request: IRequest<T>, e: Throwable?) {
                    deferred.completeExceptionally(e ?: Exception("http request error $request"))
                }

                override fun onResponse(response: IResponse<T>) {
                    // Any response completes normally, even one with a null result, and the caller
                    // checks it.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
