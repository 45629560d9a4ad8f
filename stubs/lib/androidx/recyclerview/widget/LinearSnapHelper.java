// Stand-in for the support library's LinearSnapHelper: a snap helper whose subclass picks the view
// and distance.
package androidx.recyclerview.widget;

public abstract class LinearSnapHelper extends SnapHelper {
}
