// Stands in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout):
// a(position) when another tab is selected, b(position) when the selected tab is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void a(int position);

    void b(int position);
}
