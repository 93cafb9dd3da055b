/*
 * Supplies an Android Context, which NewRxJavaUtil uses to launch activities.
 */
package renvodor.com.network;

import android.content.Context;

public interface BaseView {
    Context getcontext();
}
