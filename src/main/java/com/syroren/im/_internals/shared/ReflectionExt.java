/*
 * Gathers candidate class names into one set from up to three sources, then filters and loads
 * them. The sources are the entries of the app's code file, the class-path directories under the
 * package path, and the jar entries under it. Names found by more than one source collapse in the
 * set. Scanning and loading errors are logged instead of thrown, so a failing source gives a
 * smaller or empty result. The classes resolved so far are still returned.
 */
package com.syroren.im._internals.shared;

import android.content.Context;

import com.syroren.im._internals.log.Log;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package (and its sub-packages) whose names a filter accepts and that are
 * assignable to a base class. Where the app runs from its dex (a dex class loader) it scans the
 * app's dex files; else the class path of the app's class loader (folders and jars). version only
 * names the scan in the log.
 */
public final class ReflectionExt {
    public interface Filter {
        boolean shouldAccept(String className);
    }

    private ReflectionExt() {
    }

    public static Set<Class<?>> loadClasses(Context context, String version, String packagePrefix,
                                            Class<?> base, Filter filter) {
        Set<Class<?>> result = new HashSet<>();
        // Without a context, or when the context reports no loader, the loader of this class is
        // used so the scan still has a place to look.
        ClassLoader loader = context != null ? context.getClassLoader() : ReflectionExt.class.getClassLoader();
        if (loader == null) loader = ReflectionExt.class.getClassLoader();
        // packagePrefix must not be null; it is converted before the try block, so a null fails
        // here. Example: com.a.b becomes com/a/b, the resource path searched below.
        String path = packagePrefix.replace('.', '/');
        Set<String> names = new HashSet<>();
        try {
            // The dex scan needs the context's code path, so it runs only with a context; the
            // resource scan below still runs afterwards and adds to the same set.
            if (loader instanceof BaseDexClassLoader && context != null) {
                scanDex(context.getPackageCodePath(), packagePrefix, names);
            }
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    scanDir(new File(URLDecoder.decode(url.getPath(), "UTF-8")), packagePrefix, names);
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            // Requiring the path plus a slash takes sub-packages too and keeps
                            // com/ab out of a com/a scan; cutting six characters drops .class, so
                            // com/a/X.class becomes com.a.X.
                            if (n.startsWith(path + "/") && n.endsWith(".class")) {
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One catch covers every source, so an exception in the dex scan also skips the
            // resource scan; names collected before it are still loaded below.
            Log.e("ReflectionExt", "scan " + packagePrefix + " (" + version + ") failed: " + e);
        }
        for (String name : names) {
            // Names with a dollar sign, which marks nested and anonymous classes, are dropped
            // before the filter is asked.
            if (name.contains("$") || !filter.shouldAccept(name)) continue;
            try {
                // Passing false loads the class without running its static initializers; a failure
                // for one name is logged and the other names still load.
                Class<?> c = Class.forName(name, false, loader);
                // isAssignableFrom also accepts base itself and any interface or abstract subtype
                // found in the package.
                if (base.isAssignableFrom(c)) result.add(c);
            } catch (Throwable t) {
                Log.e("ReflectionExt", "load " + name + " failed: " + t);
            }
        }
        return result;
    }

    /**
     * The DexFile is closed in finally, so its file is released even when reading the entries
     * throws.
     */
    @SuppressWarnings("deprecation")
    private static void scanDex(String apk, String pkg, Set<String> names) throws java.io.IOException {
        DexFile dex = new DexFile(apk);
        try {
            for (Enumeration<String> e = dex.entries(); e.hasMoreElements(); ) {
                String n = e.nextElement();
                // The trailing dot keeps com.ab.X out of a com.a scan, while sub-packages such as
                // com.a.b.X still match.
                if (n.startsWith(pkg + ".")) names.add(n);
            }
        } finally {
            dex.close();
        }
    }

    private static void scanDir(File dir, String pkg, Set<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a directory or cannot be read; that folder
        // is skipped rather than failing the scan.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // Each sub-folder extends the dotted package name by its own name, so classes in
                // nested folders get their full names.
                scanDir(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith(".class")) {
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
