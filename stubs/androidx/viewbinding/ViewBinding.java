// Stand-in for androidx.viewbinding (the view binding runtime), which no registry here serves:
// the interface that the binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
