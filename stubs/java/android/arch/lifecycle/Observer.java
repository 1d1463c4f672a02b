// Stands in for android.arch.lifecycle:livedata-core 1.1.1 (not served): the observer of a LiveData.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
