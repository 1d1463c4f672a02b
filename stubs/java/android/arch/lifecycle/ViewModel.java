// Stands in for android.arch.lifecycle:viewmodel 1.1.1 (not served): state kept across configuration changes.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
