// Stand-in for the old support library's android.support.v4.view.NestedScrollingParent, which
// SmartRefreshLayout 2.0.6 names as a supertype (Gradle's Jetifier would rename it). The methods are
// ViewGroup's own since API 21.
package android.support.v4.view;

public interface NestedScrollingParent {
}
