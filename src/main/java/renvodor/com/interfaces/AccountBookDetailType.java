/*
 * Source-retained annotation holding the string codes used to filter account book detail entries.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountBookDetailType {
    String ALL = "";
    String INCOME = "1";
    String EXPAND = "2";
}
