// Stand-in for androidx.databinding:viewbinding, which no package registry reachable here serves:
// the one interface that the classes under databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
