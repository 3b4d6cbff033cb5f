package androidx.databinding;

/**
 * The app binds through static adapters only, so the component declares nothing.
 */
public interface DataBindingComponent {
}
