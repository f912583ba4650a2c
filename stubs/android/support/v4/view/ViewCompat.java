// Stand-in for the old support library's android.support.v4.view.ViewCompat, which SmartRefreshLayout 2.0.6 was compiled
// against (Gradle's Jetifier would rename it): here it hands on to AndroidX.
package android.support.v4.view;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(android.view.View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
