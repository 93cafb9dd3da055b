/*
 * Source-retained annotation holding two integer filter kinds: status and source.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterType {
    int STATUS = 1;
    int SOURCE = 2;
}
