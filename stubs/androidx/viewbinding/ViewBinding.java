// Stand-in for androidx.viewbinding (not served from Maven Central): the interface that every
// generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
