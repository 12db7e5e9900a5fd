package sdk.base.core.service.finder

import android.content.Context
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import shared.core.kit.AppEnv
import tv.athena.core.axis.AxisProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The service lookup: finds the one implementation of a service interface, either through its
 * `<interface>$$AxisBinder` or through the route table that ARouter's annotation processor makes
 * of the `@Route` services, and keeps it for later lookups.
 */
object ServiceFinder {

    private const val PROVIDERS = "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"

    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val routes: Map<String, RouteMeta> by lazy {
        val table = HashMap<String, RouteMeta>()
        try {
            (Class.forName(PROVIDERS).newInstance() as IProviderGroup).loadInto(table)
        } catch (e: ClassNotFoundException) {
            // no @Route service in the build
        }
        table
    }

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? {
        services[clazz]?.let { return clazz.cast(it) }
        val service = fromAxis(clazz) ?: fromRoutes(clazz) ?: return null
        @Suppress("UNCHECKED_CAST")
        return services.putIfAbsent(clazz, service as Any) as T? ?: service
    }

    @JvmStatic
    fun <T> findService(clazz: Class<T>): T? = getService(clazz)

    @JvmStatic
    fun <T> find(clazz: Class<T>): T? = getService(clazz)

    private fun <T> fromAxis(clazz: Class<T>): T? {
        val binder = try {
            Class.forName(clazz.name + "\$\$AxisBinder")
        } catch (e: ClassNotFoundException) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return (binder.newInstance() as AxisProvider<T>).buildAxisPoint(clazz)
    }

    private fun <T> fromRoutes(clazz: Class<T>): T? {
        val meta = routes[clazz.name] ?: return null
        val provider = meta.destination.newInstance() as IProvider
        provider.init(AppEnv.sApplicationContext as Context?)
        return clazz.cast(provider)
    }
}
