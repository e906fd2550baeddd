package androidx.databinding;

/**
 * The app's data binding component, which an Android build generates with the data binding
 * compiler: it hands generated bindings the instances of binding adapters that have instance
 * methods. The app's binding adapters are all static, so it declares no getters; the bindings
 * pass it (or null) through to ViewDataBinding.
 */
public interface DataBindingComponent {
}
