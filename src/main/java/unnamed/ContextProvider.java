package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements sf1 {
    public final ni1 module;

    public ContextProvider(ni1 module) {
        this.module = module;
    }

    public final Context getContext() {
        Context context = this.module.a;
        // A null module.a fails here with this message instead of reaching callers as null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Returns the same Context as getContext(), with the same null check.
     */
    @Override
    public final Object zza() {
        Context context = this.module.a;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
