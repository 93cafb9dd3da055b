/*
 * Integer task type codes, starting at zero, kept in a source-retained annotation.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskType {
    int TASK_TYPE_DEW = 0; // 露水
    int TASK_TYPE_DEVOTE = 1;// 付出
}
