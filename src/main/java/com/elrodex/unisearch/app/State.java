/*
 * Base of the bound values in the view models, adding forced notification and a non-null read.
 */
package com.elrodex.unisearch.app;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

/**
 * An ObservableField whose set always notifies, even when the new value equals the old one, so
 * flags set to true again and lists changed in place reach the bindings each time.
 */
public class State<T> extends ObservableField<T> {

    public State() {
        super();
    }

    public State(@Nullable T value) {
        super(value);
    }

    @Override
    public void set(@Nullable T value) {
        // Compared by reference before storing: ObservableField notifies only when the reference
        // changes, so an identical reference is notified here instead.
        boolean same = get() == value;
        super.set(value);
        if (same) {
            notifyChange();
        }
    }

    /**
     * The value for callers that know it has been set; Kotlin sees it as the property notN.
     */
    public T getNotN() {
        T value = get();
        if (value == null) {
            throw new NullPointerException("State value is not set");
        }
        return value;
    }
}
