/*
 * Factory contract in which each provider creates a non-null T from a Context and lists other
 * provider classes.
 */
package plugin.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface ModuleProvider<T> {
    @NonNull
    List<Class<? extends ModuleProvider<?>>> getProviderClasses();
    @NonNull
    T create(@NonNull Context context);
}
