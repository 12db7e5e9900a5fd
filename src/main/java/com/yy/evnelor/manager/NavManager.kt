package com.yy.evnelor.manager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.solbevio.allstudy.module.main.MainFragment
import shared.base.common.navigation.NavOptionsHelper
import kotlin.reflect.KClass

/**
 * The app's screens as a stack of fragments in one NavHostFragment. Each fragment class is a
 * destination whose id is its class's hashCode, added to the graph when it is first started;
 * MainFragment is the root.
 */
object NavManager {

    @JvmStatic
    val instance get() = this

    private var host: NavHostFragment? = null

    private val controller: NavController? get() = host?.navController

    /** Screens asked for before init (a link in the launch intent); opened after the root's own. */
    private val pending = ArrayList<() -> Unit>()

    /** Puts a NavHostFragment into the activity's container and shows MainFragment in it. */
    fun init(activity: FragmentActivity, containerId: Int) {
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        host = navHost
        val provider = navHost.navController.navigatorProvider
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        val root = destination(graph, MainFragment::class)
        graph.startDestination = root
        navHost.navController.graph = graph
        val asked = pending.toList()
        pending.clear()
        Handler(Looper.getMainLooper()).post { asked.forEach { it() } }
    }

    private fun destination(graph: NavGraph, clazz: KClass<out Fragment>): Int {
        val id = clazz.hashCode()
        if (graph.findNode(id) == null) {
            val navigator = host!!.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            graph.addDestination(navigator.createDestination().apply {
                this.id = id
                className = clazz.java.name
            })
        }
        return id
    }

    fun startFragment(
        clazz: KClass<out Fragment>,
        bundle: Bundle? = null,
        navOptions: NavOptions? = NavOptionsHelper.defaultOptions()
    ) {
        val nav = controller ?: return run { pending.add { startFragment(clazz, bundle, navOptions) } }
        nav.navigate(destination(nav.graph, clazz), bundle, navOptions)
    }

    fun start(fragmentClazz: KClass<out Fragment>, bundle: Bundle? = null) = startFragment(fragmentClazz, bundle)

    fun navigate(clazz: KClass<out Fragment>, args: Bundle? = null) = startFragment(clazz, args)

    /** Leaves the current flow for the screen it began on: pops the screens above the root's first one. */
    fun navigate(): Boolean {
        val nav = controller ?: return false
        val ids = nav.backStack.map { it.destination.id }.dropWhile { it != MainFragment::class.hashCode() }
        return ids.size > 2 && nav.popBackStack(ids[1], false)
    }

    fun getCurrentFragment(): Fragment? = host?.childFragmentManager?.primaryNavigationFragment

    fun currentFragment(): Fragment? = getCurrentFragment()

    fun popBack(): Boolean = controller?.popBackStack() ?: false

    /** Pops the screens down to and including the one whose destination id is given. */
    fun popBack(destinationId: Int): Boolean = controller?.popBackStack(destinationId, true) ?: false

    fun popFragment(destinationId: Int): Boolean = popBack(destinationId)

    /** Pops every screen above the root. */
    fun reset() {
        controller?.popBackStack(MainFragment::class.hashCode(), false)
    }
}
