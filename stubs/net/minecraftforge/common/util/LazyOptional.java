// Stand-in for the game.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private final Supplier<?> supplier;

    private LazyOptional(Supplier<?> pSupplier) {
        supplier = pSupplier;
    }

    // Takes any supplier, as the mod's provider wraps its own instance for whichever capability is asked for.
    public static <T> LazyOptional<T> of(Supplier<?> pSupplier) {
        return new LazyOptional<>(pSupplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    @SuppressWarnings("unchecked")
    public Optional<T> resolve() {
        return supplier == null ? Optional.empty() : Optional.ofNullable((T) supplier.get());
    }
}
