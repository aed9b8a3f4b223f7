// Stand-in for androidx.databinding:databinding-runtime (not served): the binding component type (none is used here).
package androidx.databinding;

public interface DataBindingComponent {
}
