/*
 * Keeps a process-wide registry of services keyed by interface class and drives their lifecycle in
 * dependency order. Module loader classes found by reflection register their services, and
 * registering records static and dynamic dependency edges in shared static maps. Services are then
 * initialised in the background in static-dependency order. They are opened one at a time in
 * dynamic-dependency order, with rollback on failure, and closed in reverse dynamic order. All
 * state is static, so loadServicesIfNeeded has to run before get, openServices or closeServices
 * can find anything.
 */
package com.syroren.im._internals.shared;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.OnFailure;
import com.syroren.im.model.completion.OnSuccess;
import com.syroren.im.model.completion.RichCompletion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ServiceProvider {

    public static final String TAG = "ServiceProvider";

    // Maps each registered interface class to its implementation; get scans it for any key
    // assignable to the requested type.
    public static final HashMap<Class, Service> services = new HashMap<>();

    // Each service's required services, which set initialisation order; re-registering a key
    // replaces its set outright.
    public static final HashMap<Class, Set<Class>> staticDependencies = new HashMap<>();

    // Edges for opening and closing; these sets only grow, because other services can also plant
    // themselves into a key's set.
    public static final HashMap<Class, Set<Class>> dynamicDependencies = new HashMap<>();

    // Set after every load attempt, even one where a module loader threw, so a later call never
    // retries.
    public static boolean isLoaded = false;

    // Returns the live set stored for the service, creating and storing an empty one first, so
    // callers can add to it in place.
    public static Set<Class> acquireDynamicDependencies(Class<?> requiredService) {
        Set<Class> services = dynamicDependencies.get(requiredService);
        if (services == null) {
            services = new HashSet<>();
            dynamicDependencies.put(requiredService, services);
        }
        return services;
    }

    // Copies the outer map and every value set, so topologicalSort can remove edges without
    // touching the shared maps.
    public static Map<Class, Set<Class>> cloneDependencies(Map<Class, Set<Class>> dependencies) {
        Map<Class, Set<Class>> result = new HashMap<>();
        for (Map.Entry<Class, Set<Class>> entry : dependencies.entrySet()) {
            result.put(entry.getKey(), new HashSet<>(entry.getValue()));
        }
        return result;
    }

    public static void closeServices() {
        // Reversing the opening order closes each service before the services it depends on.
        List<Service> topologicalServices = topologicalSort(dynamicDependencies);
        Log.i(TAG, Trace.method("closeServices").msg(namesForServices(topologicalServices)));
        Collections.reverse(topologicalServices);
        for (Service service : topologicalServices) {
            service.closeService();
            Log.i(TAG, Trace.method("closeService").msg(service.getClass().getSimpleName()));
        }
    }

    // The scan returns the first service whose key is the requested class or a subtype of it, and
    // HashMap order decides when several match; a key equal to the request is always caught by the
    // scan, and no match logs an error and returns null.
    public static <Interface> Interface get(Class<Interface> interfaceClass) {
        if (interfaceClass == null)
            Log.e(TAG, Trace.method("get").info("get", interfaceClass));
        for (Map.Entry<Class, Service> entry : services.entrySet()) {
            if (interfaceClass.isAssignableFrom(entry.getKey())) {
                return (Interface) entry.getValue();
            }
        }
        Interface service = (Interface) services.get(interfaceClass);
        if (service == null)
            Log.e(TAG, Trace.method("get").info("Service Not Found:", interfaceClass.getName()));
        return service;
    }

    public static void loadServicesIfNeeded(Context context, String key) {
        if (isLoaded) return;

        HMRContext.recorder.start("ServiceProvider::loadServicesIfNeeded:loadClasses");
        // Only classes whose simple name starts with SP and ends with ModuleLoader are accepted;
        // for example com.x.SPChatModuleLoader passes and is later logged as Chat.
        Set<Class<?>> modules = ReflectionExt.loadClasses(context, "2.9.106", key, Object.class, new ReflectionExt.Filter() {
            @Override
            public boolean shouldAccept(String className) {
                String simpleClassName = className.substring(className.lastIndexOf(".") + 1);
                return simpleClassName.startsWith("SP") && simpleClassName.endsWith("ModuleLoader");
            }
        });
        // An exception from any loader stops registration of the remaining loaders, but loading
        // goes on with whatever was already registered.
        try {
            logLoadedModules(modules);
            HMRContext.recorder.stop("ServiceProvider::loadServicesIfNeeded:loadClasses");

            HMRContext.recorder.start("ServiceProvider::loadServicesIfNeeded:registerServicesByModuleLoaders");
            registerServicesByModuleLoaders(modules);
            HMRContext.recorder.stop("ServiceProvider::loadServicesIfNeeded:registerServicesByModuleLoaders");
        } catch (Exception e) {
            Log.e(TAG, new com.syroren.im.Error(1000, "Fail loading services"),
                    Trace.method("loadServicesIfNeeded").msg(e.getLocalizedMessage()));
        }
        HMRContext.recorder.start("ServiceProvider::loadServicesIfNeeded:logDependencies");
        logDependencies("Static", staticDependencies);
        logDependencies("Dynamic", dynamicDependencies);
        HMRContext.recorder.stop("ServiceProvider::loadServicesIfNeeded:logDependencies");

        HMRContext.recorder.start("ServiceProvider::loadServicesIfNeeded:topologicalSort");
        // Static order places each service after everything it requires, so each initService runs
        // after those of its requirements.
        final List<Service> sortedServices = topologicalSort(staticDependencies);
        HMRContext.recorder.stop("ServiceProvider::loadServicesIfNeeded:topologicalSort");
        if (sortedServices == null)
            Log.e(TAG, Trace.method("loadServicesIfNeeded").info("sortedServices", sortedServices));
        // Initialisation runs on the worker, and isLoaded is set without waiting for it to finish.
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                for (Service service : sortedServices) {
                    service.initService();
                    Log.i(TAG, Trace.method("initService").msg(simpleServiceName(service.getClass())));
                }
            }
        });

        isLoaded = true;
    }

    // Writes the graph as a Mermaid flowchart: a service with no requirements appears as a lone
    // node, otherwise one A-->B line per requirement, with names stripped of a Service suffix.
    public static void logDependencies(String title, Map<Class, Set<Class>> dependencies) {
        StringBuilder builder = new StringBuilder();

        builder.append("```mermaid\n");
        builder.append("graph TD\n");
        for (Map.Entry<Class, Set<Class>> entry : dependencies.entrySet()) {
            Class service = entry.getKey();
            if (entry.getValue().size() == 0) {
                builder.append(simpleServiceName(service));
                builder.append("\n");
            }
            for (Class requireService : entry.getValue()) {
                builder.append(simpleServiceName(service));
                builder.append("-->");
                builder.append(simpleServiceName(requireService));
                builder.append("\n");
            }
        }
        builder.append("```");
        Log.i(TAG, Trace.method("dependencies").msg("%s\n%s", title, builder.toString()));
    }

    public static void logLoadedModules(Set<Class<?>> modules) {
        List<String> moduleNames = new ArrayList<>();
        for (Class<?> module : modules) {
            moduleNames.add(simpleModuleName(module.getSimpleName()));
        }
        Log.i(TAG, Trace.method("loadedModules").msg(TextUtils.join(", ", moduleNames)));
    }

    public static String namesForServices(List<Service> services) {
        List<String> names = new ArrayList<>();
        for (Service service : services) {
            names.add(service.getClass().getSimpleName());
        }
        return TextUtils.join(", ", names);
    }

    // Sorting happens on the worker when the task runs, so it includes every registration made
    // before then; the result arrives through completion.
    public static void openServices(@Nullable final RichCompletion completion) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                final List<Service> serviceList =
                    topologicalSort(dynamicDependencies);
                Log.i(TAG, Trace.method("openServices").msg(namesForServices(serviceList)));
                openServices(serviceList, 0, completion);
            }
        });
    }

    // Re-registering replaces the service and its static set, but dynamic edges only accumulate.
    // Inherent dependencies are services this one requires; planting makes each listed service
    // require this one, so if A plants B, A joins B's set and B opens after A.
    public static void register(Class<?> serviceInterface, Service service) {
        services.put(serviceInterface, service);
        staticDependencies.put(serviceInterface, setFromArray(service.staticDependencies()));
        acquireDynamicDependencies(serviceInterface).addAll(setFromArray(service.inherentDynamicDependencies()));
        for (Class<?> each : setFromArray(service.plantingDynamicDependencies())) {
            acquireDynamicDependencies(each).add(serviceInterface);
        }
    }

    public static void registerServicesByModuleLoaders(Set<Class<?>> moduleLoaders)
        throws InstantiationException, IllegalAccessException {
        for (Class<?> clazz : moduleLoaders) {
            // Each loader class needs an accessible no-argument constructor; instantiation errors
            // propagate to the catch in loadServicesIfNeeded.
            ModuleLoader loader = (ModuleLoader) clazz.newInstance();
            if (loader == null)
                Log.e(TAG, Trace.method("registerServicesByModuleLoaders").info("loader", loader));
            loader.initModule();
            // A key already registered by an earlier loader is overwritten by this loader's
            // service.
            for (Map.Entry<Class, Service> entry : loader.getServices().entrySet()) {
                register(entry.getKey(), entry.getValue());
            }
        }
    }

    // A null array means no dependencies, and duplicate entries collapse into one.
    public static Set<Class> setFromArray(Class[] array) {
        if (array == null) return new HashSet<>();
        return new HashSet<>(Arrays.asList(array));
    }

    // Cuts the fixed prefix and suffix by length, so SPChatModuleLoader gives Chat; a name lacking
    // either is logged but still cut by the same lengths.
    public static String simpleModuleName(String className) {
        if (!className.startsWith("SP"))
            Log.e(TAG, Trace.method("simpleModuleName").info("SP", className));
        if (!className.endsWith("ModuleLoader"))
            Log.e(TAG, Trace.method("simpleModuleName").info("ModuleLoader", className));
        final String prefix = "SP";
        final String suffix = "ModuleLoader";
        return className.substring(prefix.length(), className.length() - suffix.length());
    }

    public static String simpleServiceName(Class clazz) {
        String className = clazz.getSimpleName();
        final String suffix = "Service";
        // UserService becomes User; any other name passes through unchanged.
        return className.endsWith(suffix) ? className.substring(0, className.length() - suffix.length()) : className;
    }

    @NonNull
    public static List<Service> topologicalSort(Map<Class, Set<Class>> dependencies) {
        Map<Class, Set<Class>> cloneDependencies = cloneDependencies(dependencies);
        Map<Class, Set<Class>> afterNodes = new HashMap<>();
        for (Class node : cloneDependencies.keySet()) {
            afterNodes.put(node, new HashSet<>());
        }
        List<Class>  ready = new ArrayList<>();
        int edgesCount = 0;
        for (Map.Entry<Class, Set<Class>> entry : cloneDependencies.entrySet()) {
            Class service = entry.getKey();
            for (Class require : entry.getValue()) {
                // afterNodes is the reverse graph: for each required service, the services waiting
                // on it.
                afterNodes.get(require).add(service);
                edgesCount ++;
            }
            if (entry.getValue().size() == 0) {
                ready.add(service);
            }
        }

        ArrayList<Class> sortedServices = new ArrayList<>();
        while (!ready.isEmpty()) {
            // Removing from the front emits nodes in the order they became ready.
            Class service = ready.remove(0);
            sortedServices.add(service);
            for (Class afterService : afterNodes.get(service)) {
                cloneDependencies.get(afterService).remove(service);
                edgesCount --;
                if (cloneDependencies.get(afterService).size() == 0) {
                    ready.add(afterService);
                }
            }
        }

        // Unresolved edges, for example from a cycle, leave their services out of the returned
        // list.
        if (edgesCount != 0)
            Log.e(TAG, Trace.method("topologicalSort").info("服务依赖异常，请检查它们的依赖关系", ""));

        ArrayList<Service> result = new ArrayList<>();
        for (Class clazz : sortedServices) {
            result.add(services.get(clazz));
        }
        return result;
    }

    // Opens services strictly one at a time: the next starts only from the previous one's success
    // callback, and passing the end reports success. On failure, services fromIndex-1 down to 0
    // are closed in that order before the error is passed on; the failing service itself is not
    // closed.
    public static void openServices(final List<Service> sortedServices, final int fromIndex,
                                     final RichCompletion completion) {
        if (fromIndex >= sortedServices.size()) {
            CompletionUtils.dispatchSuccess(completion);
            return;
        }

        final Service service = sortedServices.get(fromIndex);
        service.openService(new RichCompletion()
            .onSuccess(new OnSuccess() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, String.format("openService | Success - %s", service.getClass().getSimpleName()));
                    openServices(sortedServices, fromIndex + 1, completion);
                }
            })
            .onFailure(new OnFailure() {
                @Override
                public void onFailure(com.syroren.im.Error error) {
                    Log.e(TAG, error, Trace.method("openService").msg("Failed - %s", service.getClass().getSimpleName()));
                    for (int i = fromIndex - 1; i >= 0; i--) {
                        sortedServices.get(i).closeService();
                    }
                    CompletionUtils.dispatchFailure(completion, error);
                }
            }));
    }

    // initService runs after loading, openService has to call its completion for the open chain to
    // move on, and closeService runs at shutdown or rollback. The arrays list interface classes,
    // and null means none.
    public interface Service {

        void initService();

        void openService(@NonNull RichCompletion completion);

        void closeService();

        Class[] staticDependencies();

        Class[] inherentDynamicDependencies();

        Class[] plantingDynamicDependencies();
    }

    // Found by class name through reflection; getServices is read after initModule returns and
    // maps interface classes to implementations.
    public interface ModuleLoader {
        Map<Class, Service> getServices();
        void initModule();
    }
}
