package androidx.databinding;

/**
 * The component interface the bindings pass around. Every binding adapter of the app is a
 * static (top-level) function, so there is no adapter instance to hand out.
 */
public interface DataBindingComponent {
}
