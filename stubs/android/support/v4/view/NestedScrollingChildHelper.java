// Stand-in for the old support library's android.support.v4.view.NestedScrollingChildHelper, which SmartRefreshLayout 2.0.6 was compiled
// against (Gradle's Jetifier would rename it): here it hands on to AndroidX.
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
