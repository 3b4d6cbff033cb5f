/*
 * Merges the app package's binding mapper into the merged mapper during construction, its only
 * setup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it knows this app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrodex.unisearch.DataBinderMapperImpl());
    }
}
